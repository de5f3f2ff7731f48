/*
 * Gives typed access to the PhotoView and RelativeLayout of the activity_single_picture layout.
 * Both inflate overloads end in bind. Only bind calls the private constructor, and only after it
 * finds both children.
 */
package com.example.revmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revmessage.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ActivitySinglePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivitySinglePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView previewImage, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to resolve the root's layout_* attributes against, so
    // its size comes from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. If preview_image is absent, the break leaves id at
      // R.id.preview_image and relativeLayout is never searched.
      id = R.id.preview_image;
      PhotoView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though both children were found.
      return new ActivitySinglePictureBinding((ConstraintLayout) rootView, previewImage,
          relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
