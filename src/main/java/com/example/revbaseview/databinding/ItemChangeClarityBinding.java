/*
 * Binds a layout whose root is a single TextView with no children, so the binding holds only that
 * root.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class ItemChangeClarityBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemChangeClarityBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChangeClarityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangeClarityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the TextView root its layout params without attaching it, so the
        // returned view is the TextView itself and can be cast in bind.
        View root = inflater.inflate(R.layout.item_change_clarity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChangeClarityBinding bind(@NonNull View rootView) {
        // With no child lookups, a null argument is the only failure checked here; it throws
        // NullPointerException with message rootView, and a root that is not a TextView throws
        // ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemChangeClarityBinding((TextView) rootView);
    }
}
