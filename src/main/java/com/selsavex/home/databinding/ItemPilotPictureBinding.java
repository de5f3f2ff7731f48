/*
 * Binds the item_pilot_picture layout: inflate creates the view unattached, optionally adds it to
 * parent, then calls bind, which casts the root to ConstraintLayout and requires an imageView
 * child.
 */
package com.selsavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selsavex.home.R;

public final class ItemPilotPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ItemPilotPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPilotPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPilotPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding below keeps root as the layout root rather than parent; a null
        // parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_pilot_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPilotPictureBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break to the error path below with id still set
        // to the ID it was looking for.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            return new ItemPilotPictureBinding((ConstraintLayout) rootView, imageView);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/imageView for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
