/*
 * Binds a layout with a ConstraintLayout root and one TextView child with id device. bind makes a
 * single lookup, so it needs no labeled block and throws straight from the check.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class ItemDeviceInfoTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView device;

    private ItemDeviceInfoTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView device) {
        this.rootView = rootView;
        this.device = device;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attaching is left to addView below, keeping the
        // layout root as the value passed to bind.
        View root = inflater.inflate(R.layout.item_device_info_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceInfoTestBinding bind(@NonNull View rootView) {
        int id = R.id.device;
        TextView device = (TextView) rootView.findViewById(id);
        // A missing device view is reported by resource name, with a message ending in id/device,
        // rather than showing up later as a null field.
        if (device == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemDeviceInfoTestBinding((ConstraintLayout) rootView, device);
    }
}
