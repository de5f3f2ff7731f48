/*
 * Binds the upload-success dialog layout the same way as the in-progress dialog, except that the
 * view under progressBar1 is an ImageView rather than a ProgressBar. The root LinearLayout is
 * reused as the loading view, and bind throws a NullPointerException naming the first child it
 * cannot find.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class DialogUploadFileSucBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogLoadingView;

    /**
     * Typed as an ImageView: bind casts the view found under R.id.progressBar1 to that type, so
     * any other widget under that id makes bind throw ClassCastException.
     */
    @NonNull
    public final ImageView progressBar1;

    @NonNull
    public final TextView tipTextView;

    private DialogUploadFileSucBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dialogLoadingView, @NonNull ImageView progressBar1,
            @NonNull TextView tipTextView) {
        this.rootView = rootView;
        this.dialogLoadingView = dialogLoadingView;
        this.progressBar1 = progressBar1;
        this.tipTextView = tipTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadFileSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadFileSucBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_upload_file_suc, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException,
            // because addView is called on parent directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadFileSucBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            LinearLayout dialogLoadingView = (LinearLayout) rootView;

            id = R.id.progressBar1;
            ImageView progressBar1 = (ImageView) rootView.findViewById(id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.tipTextView;
            TextView tipTextView = (TextView) rootView.findViewById(id);
            if (tipTextView == null) {
                break missingId;
            }

            return new DialogUploadFileSucBinding((LinearLayout) rootView, dialogLoadingView,
                    progressBar1, tipTextView);
        }
        // This is reached only through a break, so id holds whichever lookup came back null;
        // getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
