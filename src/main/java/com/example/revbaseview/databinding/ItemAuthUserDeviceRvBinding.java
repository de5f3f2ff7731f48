/*
 * Binds one device row layout, rooted in a ConstraintLayout, to a check icon, a lock icon and a
 * device name text. Each inflate call ends in bind, which finds the three children in that order
 * and throws a NullPointerException naming the first absent one.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class ItemAuthUserDeviceRvBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageCheck;

    @NonNull
    public final ImageView imageLock;

    @NonNull
    public final TextView tvDeviceName;

    private ItemAuthUserDeviceRvBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageCheck, @NonNull ImageView imageLock,
            @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.imageCheck = imageCheck;
        this.imageLock = imageLock;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthUserDeviceRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent gives the root that container's layout params. With attachToParent true
     * the row is added at once, which needs a non-null parent.
     */
    @NonNull
    public static ItemAuthUserDeviceRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_auth_user_device_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthUserDeviceRvBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return with id set to the view that was not found; a layout
        // missing image_lock reports image_lock, and tvDeviceName is not searched.
        missingId: {
            id = R.id.image_check;
            ImageView imageCheck = (ImageView) rootView.findViewById(id);
            if (imageCheck == null) {
                break missingId;
            }

            id = R.id.image_lock;
            ImageView imageLock = (ImageView) rootView.findViewById(id);
            if (imageLock == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = (TextView) rootView.findViewById(id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after every child lookup has passed.
            return new ItemAuthUserDeviceRvBinding((ConstraintLayout) rootView, imageCheck,
                    imageLock, tvDeviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
