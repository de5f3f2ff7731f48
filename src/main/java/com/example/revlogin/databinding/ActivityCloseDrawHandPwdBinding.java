/*
 * Gives typed access to the views of the activity_close_draw_hand_pwd layout: a FrameLayout
 * container, a wrapped title bar and a TextView. Both inflate overloads build the view tree and
 * pass it to bind. bind finds every required view by ID and returns one immutable holder. getRoot
 * then hands back the top ConstraintLayout to set as the screen content.
 */
package com.example.revlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revlogin.R;

public final class ActivityCloseDrawHandPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gestureContainer;

  /**
   * Holds the title bar's own binding, built from the R.id.titleBar view, not that view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDrawTip;

  private ActivityCloseDrawHandPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout gestureContainer, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvDrawTip) {
    this.rootView = rootView;
    this.gestureContainer = gestureContainer;
    this.titleBar = titleBar;
    this.tvDrawTip = tvDrawTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseDrawHandPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseDrawHandPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind works on a complete tree. A non-null parent still supplies
    // layout params, and attaching happens afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_close_draw_hand_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseDrawHandPwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.gesture_container;
      FrameLayout gestureContainer = rootView.findViewById(id);
      if (gestureContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvDrawTip;
      TextView tvDrawTip = rootView.findViewById(id);
      if (tvDrawTip == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's top ConstraintLayout; any other view type
      // fails here with ClassCastException.
      return new ActivityCloseDrawHandPwdBinding((ConstraintLayout) rootView, gestureContainer,
          binding_titleBar, tvDrawTip);
    }
    // Example: if tvDrawTip is absent, id still holds R.id.tvDrawTip, so the message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
