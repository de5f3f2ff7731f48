/*
 * Gives typed access to the pager and title bar of the activity_picture layout. Both inflate
 * overloads end in bind. Only bind calls the private constructor, and only after it finds each
 * required child, so every field of an instance is set. Callers can also call bind directly on a
 * view that is already inflated.
 */
package com.example.revmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revmessage.R;
import com.example.revmessage.picture.PreviewViewPager;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewViewPager pictureViewPager;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewViewPager pictureViewPager, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.pictureViewPager = pictureViewPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a fixed false lets a non-null parent supply layout params without attaching the
    // view. If attachToParent is true and parent is null, addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pictureViewPager;
      PreviewViewPager pictureViewPager = rootView.findViewById(id);
      if (pictureViewPager == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar view is passed to LayoutTitleBarBinding.bind, so the field holds that nested
      // binding rather than the raw View.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivityPictureBinding((ConstraintLayout) rootView, pictureViewPager,
          binding_titleBar);
    }
    // This line is reached only through a break, and id still holds the failed lookup. A missing
    // pager is reported before titleBar is ever searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
