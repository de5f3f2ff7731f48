/*
 * Binds the activity_random_pwd layout: two buttons, two images, two text views, an embedded title
 * bar and a plain View, all under a ConstraintLayout root. The inflate overloads build the tree
 * and pass it to bind. bind resolves the eight required ids in a fixed sequence and wraps the
 * title bar in its own binding. The binding is built only when every lookup succeeds. Otherwise a
 * NullPointerException names the first id that was not found.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityRandomPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imageCopy;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textPwd;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final View view;

  private ActivityRandomPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull ImageView imageCopy, @NonNull ImageView imageView,
      @NonNull TextView textPwd, @NonNull TextView textTime,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imageCopy = imageCopy;
    this.imageView = imageView;
    this.textPwd = textPwd;
    this.textTime = textTime;
    this.titleBar = titleBar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container: no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's root, not the parent. Attaching, if
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_random_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomPwdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids are looked up in this order, and the first absent one ends the search and is the one
      // reported.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.image_copy;
      ImageView imageCopy = rootView.findViewById(id);
      if (imageCopy == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_pwd;
      TextView textPwd = rootView.findViewById(id);
      if (textPwd == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Bound only after the title bar root is confirmed present, and before view is checked. Any
      // exception from the nested bind is raised ahead of that last lookup.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.view;
      // Any view carrying this id satisfies the lookup, since the variable is a plain View.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown here.
      return new ActivityRandomPwdBinding((ConstraintLayout) rootView, btnSave, btnShare, imageCopy,
          imageView, textPwd, textTime, binding_titleBar, view);
    }
    // Example: if every view but view is found, id equals R.id.view and the message ends with
    // "<package>:id/view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
