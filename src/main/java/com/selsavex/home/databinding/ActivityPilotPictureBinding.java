/*
 * Binds the pilot-picture screen layout to typed references for its pager, two text views, a
 * linear layout and two plain views. inflate builds the tree from R.layout.activity_pilot_picture
 * and calls bind, which checks each ID in turn. bind throws on the first one that is missing, or
 * returns a binding whose fields are all non-null and never reassigned.
 */
package com.selsavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsavex.home.R;

public final class ActivityPilotPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ViewPager2 pictureViewPager;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private ActivityPilotPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linear, @NonNull ViewPager2 pictureViewPager,
      @NonNull TextView textNext, @NonNull TextView textTop, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.linear = linear;
    this.pictureViewPager = pictureViewPager;
    this.textNext = textNext;
    this.textTop = textTop;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPilotPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPilotPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and attachToParent,
    // which needs a non-null parent, triggers a separate addView.
    View root = inflater.inflate(R.layout.activity_pilot_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPilotPictureBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one ends the lookup.
    int id;
    // A break leaves the block with id set to the ID whose lookup returned null; reaching the
    // return means all six were found.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.pictureViewPager;
      // The result is stored as ViewPager2 without a check, so a view of another class under this
      // ID throws ClassCastException instead of being reported as missing.
      ViewPager2 pictureViewPager = rootView.findViewById(id);
      if (pictureViewPager == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = rootView.findViewById(id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityPilotPictureBinding((ConstraintLayout) rootView, linear,
          pictureViewPager, textNext, textTop, viewOne, viewTwo);
    }
    // For example, if only text_top is absent, id still holds R.id.text_top here, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
