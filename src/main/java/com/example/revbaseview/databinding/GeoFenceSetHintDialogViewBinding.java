/*
 * Binds the geo-fence hint dialog layout, rooted in a LinearLayout, to four TextViews under
 * geo_fence_set_hint_dialog ids. Callers inflate through either overload or hand an existing root
 * to bind. bind checks the four ids in order and throws a NullPointerException carrying the
 * resource name of the first one missing.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class GeoFenceSetHintDialogViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView geoFenceSetHintDialog1View;

    @NonNull
    public final TextView geoFenceSetHintDialog2HView;

    @NonNull
    public final TextView geoFenceSetHintDialog2View;

    /**
     * The confirm text is bound like the others and bind attaches no click handling, so any click
     * behaviour has to be added through this field after binding.
     */
    @NonNull
    public final TextView geoFenceSetHintDialogConfirmView;

    private GeoFenceSetHintDialogViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView geoFenceSetHintDialog1View,
            @NonNull TextView geoFenceSetHintDialog2HView,
            @NonNull TextView geoFenceSetHintDialog2View,
            @NonNull TextView geoFenceSetHintDialogConfirmView) {
        this.rootView = rootView;
        this.geoFenceSetHintDialog1View = geoFenceSetHintDialog1View;
        this.geoFenceSetHintDialog2HView = geoFenceSetHintDialog2HView;
        this.geoFenceSetHintDialog2View = geoFenceSetHintDialog2View;
        this.geoFenceSetHintDialogConfirmView = geoFenceSetHintDialogConfirmView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeoFenceSetHintDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeoFenceSetHintDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the inflater returns the layout root
        // because attaching is false. Attachment happens below if requested, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.geo_fence_set_hint_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeoFenceSetHintDialogViewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each findViewById so that a break leaves the failing identifier
        // for the message. With the first three found and the confirm view absent, the message
        // names geo_fence_set_hint_dialog_confirm_view.
        missingId: {
            id = R.id.geo_fence_set_hint_dialog_1_view;
            TextView geoFenceSetHintDialog1View = (TextView) rootView.findViewById(id);
            if (geoFenceSetHintDialog1View == null) {
                break missingId;
            }

            id = R.id.geo_fence_set_hint_dialog_2_h_view;
            TextView geoFenceSetHintDialog2HView = (TextView) rootView.findViewById(id);
            if (geoFenceSetHintDialog2HView == null) {
                break missingId;
            }

            id = R.id.geo_fence_set_hint_dialog_2_view;
            TextView geoFenceSetHintDialog2View = (TextView) rootView.findViewById(id);
            if (geoFenceSetHintDialog2View == null) {
                break missingId;
            }

            id = R.id.geo_fence_set_hint_dialog_confirm_view;
            TextView geoFenceSetHintDialogConfirmView = (TextView) rootView.findViewById(id);
            if (geoFenceSetHintDialogConfirmView == null) {
                break missingId;
            }

            return new GeoFenceSetHintDialogViewBinding((LinearLayout) rootView,
                    geoFenceSetHintDialog1View, geoFenceSetHintDialog2HView,
                    geoFenceSetHintDialog2View, geoFenceSetHintDialogConfirmView);
        }
        // getResourceName resolves the id through the root's resources, giving the package, type
        // and entry name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
