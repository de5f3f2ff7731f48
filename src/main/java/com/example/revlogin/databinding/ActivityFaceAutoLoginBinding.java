/*
 * Gives typed access to the two required views of the activity_face_auto_login layout, a wrapped
 * title bar and a TextView, under a ConstraintLayout root. inflate produces the tree and bind
 * resolves both IDs. bind throws on the first ID that is absent instead of returning a partly
 * filled holder.
 */
package com.example.revlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revlogin.R;

public final class ActivityFaceAutoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvMoreUnlock;

  private ActivityFaceAutoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvMoreUnlock) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvMoreUnlock = tvMoreUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_auto_login, parent, false);
    if (attachToParent) {
      // Attachment is done here rather than by the inflater, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAutoLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_more_unlock;
      TextView tvMoreUnlock = rootView.findViewById(id);
      if (tvMoreUnlock == null) {
        break missingId;
      }

      // Only two lookups are needed because the root itself is passed in. The cast still fails if
      // the root is not a ConstraintLayout.
      return new ActivityFaceAutoLoginBinding((ConstraintLayout) rootView, binding_titleBar,
          tvMoreUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
