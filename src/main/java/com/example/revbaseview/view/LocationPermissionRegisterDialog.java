package com.example.revbaseview.view;

import android.content.Context;

import com.example.revbaseview.R;
import com.example.revbaseview.view.dialog.BaseTipDialog;

/**
 * Explains why a refused permission is needed and offers to open the app's settings (layout
 * location_permission_hint_view). Either button closes the dialog before telling the listener.
 */
public class LocationPermissionRegisterDialog extends BaseTipDialog {

    public interface LocationPermissionRegisterDialogLinstener {
        /** "Go to settings". */
        void onPermissionListener();

        void onPermissionCancal();
    }

    /**
     * type says which permission is explained; the callers pass 1, the location permission, which
     * is what the layout describes.
     */
    public LocationPermissionRegisterDialog(Context context, int type, LocationPermissionRegisterDialogLinstener listener) {
        super(context, R.layout.location_permission_hint_view);
        setConfirmClick(v -> {
            dismiss();
            listener.onPermissionListener();
        });
        setCancelClick(v -> {
            dismiss();
            listener.onPermissionCancal();
        });
    }

    /**
     * The text shown under the title.
     */
    public void settTitleText(String text) {
        setMessageText(text);
    }
}
