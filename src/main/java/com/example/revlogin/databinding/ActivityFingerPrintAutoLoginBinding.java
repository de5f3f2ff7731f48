/*
 * Gives typed access to the activity_finger_print_auto_login layout's two ImageViews, wrapped
 * title bar and TextView under a ConstraintLayout root. inflate builds the tree and calls bind,
 * which resolves the four IDs in a fixed order. bind constructs the holder only when all four are
 * present and otherwise throws NullPointerException carrying the missing ID's resource name.
 */
package com.example.revlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revlogin.R;

public final class ActivityFingerPrintAutoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvMoreUnlock;

  private ActivityFingerPrintAutoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivAvatar,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvMoreUnlock) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.tvMoreUnlock = tvMoreUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerPrintAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerPrintAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the same bind path serves both attach choices.
    View root = inflater.inflate(R.layout.activity_finger_print_auto_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerPrintAutoLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run imageView, ivAvatar, titleBar, tv_more_unlock; that order decides which ID the
      // error names when more than one is absent.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Only reached once the titleBar view exists, so the wrapper is never built from null.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_more_unlock;
      TextView tvMoreUnlock = rootView.findViewById(id);
      if (tvMoreUnlock == null) {
        break missingId;
      }

      return new ActivityFingerPrintAutoLoginBinding((ConstraintLayout) rootView, imageView, ivAvatar,
          binding_titleBar, tvMoreUnlock);
    }
    // Example: with tv_more_unlock missing, id still equals R.id.tv_more_unlock here, and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
