/*
 * Wraps the view tree inflated from R.layout.activity_wfv_wifi_connect in an object holding typed
 * references to one TextView, seven ImageViews and a nested title-bar binding. inflate builds the
 * tree and passes its root to bind. bind looks up each required ID under that root in a fixed
 * order. It either returns a fully populated instance or throws an exception naming the first ID
 * it could not find. Callers can then use getRoot as the view to display and read the public
 * fields without searching the tree again.
 */
package com.example.revaddwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityWfvWifiConnectBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectionStateNum;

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
   * Holds the nested binding built from the included title-bar view rather than the raw view, so
   * that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded; that is what
   * lets each field be marked NonNull.
   */
  private ActivityWfvWifiConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectionStateNum, @NonNull ImageView imageAnimFour,
      @NonNull ImageView imageAnimOne, @NonNull ImageView imageAnimThree,
      @NonNull ImageView imageAnimTwo, @NonNull ImageView imageCenter, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.connectionStateNum = connectionStateNum;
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
  public static ActivityWfvWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere and has no container to resolve
    // its layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWfvWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because with true LayoutInflater returns the
    // parent instead of the inflated root and bind would search the wrong view; a given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_wfv_wifi_connect, parent, false);
    // Attaching needs a non-null parent; the one-argument overload passes false, so it never
    // reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWfvWifiConnectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // Lookups run in field order, so when several views are absent the exception names the
    // earliest one; for example, if both image_anim_one and image_center are missing, id still
    // holds R.id.image_anim_one when the block is left.
    missingId: {
      id = R.id.connection_state_num;
      TextView connectionStateNum = rootView.findViewById(id);
      if (connectionStateNum == null) {
        break missingId;
      }

      id = R.id.image_anim_four;
      ImageView imageAnimFour = rootView.findViewById(id);
      if (imageAnimFour == null) {
        break missingId;
      }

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
      // Found as a plain View because only the nested binding needs its concrete type;
      // LayoutTitleBarBinding.bind receives it next.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires the root of the bound tree to be a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityWfvWifiConnectBinding((ConstraintLayout) rootView, connectionStateNum,
          imageAnimFour, imageAnimOne, imageAnimThree, imageAnimTwo, imageCenter, imageLeft,
          imageRight, binding_titleBar);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // the package:type/entry form, so the message reads like "Missing required view with ID:
    // ...:id/image_center".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
