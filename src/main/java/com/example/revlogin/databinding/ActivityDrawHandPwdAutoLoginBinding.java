/*
 * Gives typed access to the views of the activity_draw_hand_pwd_auto_login layout: a FrameLayout
 * container, a wrapped title bar and two TextViews. inflate creates the tree and delegates to
 * bind, which checks each required ID in field order and either builds the holder or throws. The
 * holder's fields are final, so a new tree needs a new bind call.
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

public final class ActivityDrawHandPwdAutoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gestureContainer;

  /**
   * Binding of the included title bar, created in bind from the R.id.titleBar view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDrawTip;

  @NonNull
  public final TextView tvMoreUnlock;

  private ActivityDrawHandPwdAutoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout gestureContainer, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvDrawTip, @NonNull TextView tvMoreUnlock) {
    this.rootView = rootView;
    this.gestureContainer = gestureContainer;
    this.titleBar = titleBar;
    this.tvDrawTip = tvDrawTip;
    this.tvMoreUnlock = tvMoreUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawHandPwdAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawHandPwdAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation and attachment separate; the optional parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_draw_hand_pwd_auto_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawHandPwdAutoLoginBinding bind(@NonNull View rootView) {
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

      // Checked last. When several views are missing, the exception names only the first in this
      // order, so a missing gesture_container is reported ahead of tv_more_unlock.
      id = R.id.tv_more_unlock;
      TextView tvMoreUnlock = rootView.findViewById(id);
      if (tvMoreUnlock == null) {
        break missingId;
      }

      return new ActivityDrawHandPwdAutoLoginBinding((ConstraintLayout) rootView, gestureContainer,
          binding_titleBar, tvDrawTip, tvMoreUnlock);
    }
    // id still holds the ID that failed, so getResourceName yields its full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
