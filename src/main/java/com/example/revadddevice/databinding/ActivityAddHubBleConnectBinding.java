/*
 * Binds the activity_add_hub_ble_connect layout to typed fields. inflate builds the tree and
 * passes its root to bind, which resolves seven ImageViews and the included title bar by id. The
 * title bar becomes a nested LayoutTitleBarBinding. Any absent id makes bind throw, so no holder
 * exists with a missing view.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * Fields are final, so callers read the views directly but cannot swap them after bind.
 */
public final class ActivityAddHubBleConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAnimFour;

  @NonNull
  public final ImageView imageAnimOne;

  @NonNull
  public final ImageView imageAnimThree;

  @NonNull
  public final ImageView imageAnimTwo;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  /**
   * Nested binding for the title bar include, giving access to its own views.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Only bind calls this, after confirming that every view was found.
   */
  private ActivityAddHubBleConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAnimFour, @NonNull ImageView imageAnimOne,
      @NonNull ImageView imageAnimThree, @NonNull ImageView imageAnimTwo,
      @NonNull ImageView imageCenter, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageAnimFour = imageAnimFour;
    this.imageAnimOne = imageAnimOne;
    this.imageAnimThree = imageAnimThree;
    this.imageAnimTwo = imageAnimTwo;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHubBleConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHubBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself; parent, when non-null, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_add_hub_ble_connect, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHubBleConnectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order below: four, one, three, two, then center, left, right and title
    // bar. That order decides which absent id is reported first.
    missingId: {
      id = R.id.image_anim_four;
      ImageView imageAnimFour = rootView.findViewById(id);
      if (imageAnimFour == null) {
        break missingId;
      }

      // Example: if image_anim_one and image_anim_two are both absent, the break happens here
      // first, so the message names image_anim_one.
      id = R.id.image_anim_one;
      ImageView imageAnimOne = rootView.findViewById(id);
      if (imageAnimOne == null) {
        break missingId;
      }

      id = R.id.image_anim_three;
      ImageView imageAnimThree = rootView.findViewById(id);
      if (imageAnimThree == null) {
        break missingId;
      }

      id = R.id.image_anim_two;
      ImageView imageAnimTwo = rootView.findViewById(id);
      if (imageAnimTwo == null) {
        break missingId;
      }

      id = R.id.image_center;
      ImageView imageCenter = rootView.findViewById(id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's root is found as a View and then wrapped by LayoutTitleBarBinding.bind.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires a ConstraintLayout root; any other root type raises ClassCastException.
      return new ActivityAddHubBleConnectBinding((ConstraintLayout) rootView, imageAnimFour,
          imageAnimOne, imageAnimThree, imageAnimTwo, imageCenter, imageLeft, imageRight,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resource name, not as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
