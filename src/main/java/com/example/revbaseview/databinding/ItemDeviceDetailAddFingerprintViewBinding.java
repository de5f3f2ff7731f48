/*
 * Binds a layout with a ConstraintLayout root and no identified children, so the binding carries
 * only the root view.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class ItemDeviceDetailAddFingerprintViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemDeviceDetailAddFingerprintViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceDetailAddFingerprintViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceDetailAddFingerprintViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets it supply layout params while attaching stays manual;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_device_detail_add_fingerprint_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceDetailAddFingerprintViewBinding bind(@NonNull View rootView) {
        // The only check is for a null root, reported with the message rootView; a root of another
        // type fails at the ConstraintLayout cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDeviceDetailAddFingerprintViewBinding((ConstraintLayout) rootView);
    }
}
