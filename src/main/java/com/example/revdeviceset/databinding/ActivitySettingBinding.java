/*
 * Exposes the views of the activity_setting layout as typed fields. Both inflate overloads end in
 * bind, which searches the inflated tree for fifteen child ids in a fixed order. It either builds
 * the binding or throws for the first id it cannot find. Each public field is final and set once
 * by the private constructor, so a binding always reflects the tree it was bound to, and a fresh
 * tree needs a fresh call to bind. The title bar is stored as a LayoutTitleBarBinding, not as a
 * view.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, unlike the child views, which callers
   * read directly as public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeGesturePassword;

  @NonNull
  public final ConstraintLayout clChangePwd;

  @NonNull
  public final ConstraintLayout clEnableTouchID;

  @NonNull
  public final ConstraintLayout clGestureCode;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivEnableTouchIDEnable;

  @NonNull
  public final ImageView ivGestureCodeEnable;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAccount;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeGesturePassword,
      @NonNull ConstraintLayout clChangePwd, @NonNull ConstraintLayout clEnableTouchID,
      @NonNull ConstraintLayout clGestureCode, @NonNull ImageView imageView2,
      @NonNull ImageView iv, @NonNull ImageView ivEnableTouchIDEnable,
      @NonNull ImageView ivGestureCodeEnable, @NonNull LinearLayout llAccount,
      @NonNull TextView textView4, @NonNull TextView textView49, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.clChangeGesturePassword = clChangeGesturePassword;
    this.clChangePwd = clChangePwd;
    this.clEnableTouchID = clEnableTouchID;
    this.clGestureCode = clGestureCode;
    this.imageView2 = imageView2;
    this.iv = iv;
    this.ivEnableTouchIDEnable = ivEnableTouchIDEnable;
    this.ivGestureCodeEnable = ivGestureCodeEnable;
    this.llAccount = llAccount;
    this.textView4 = textView4;
    this.textView49 = textView49;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given,
    // and that root is what bind needs. The parent only supplies layout params, and addView is
    // done here, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // The lookups run top to bottom and the first null wins. If both clChangePwd and textView9 are
    // missing, only clChangePwd is reported; once it is fixed, textView9 is reported on the next
    // run.
    missingId: {
      id = R.id.clChangeGesturePassword;
      ConstraintLayout clChangeGesturePassword = (ConstraintLayout) rootView.findViewById(id);
      if (clChangeGesturePassword == null) {
        break missingId;
      }

      id = R.id.clChangePwd;
      ConstraintLayout clChangePwd = (ConstraintLayout) rootView.findViewById(id);
      if (clChangePwd == null) {
        break missingId;
      }

      id = R.id.clEnableTouchID;
      ConstraintLayout clEnableTouchID = (ConstraintLayout) rootView.findViewById(id);
      if (clEnableTouchID == null) {
        break missingId;
      }

      id = R.id.clGestureCode;
      ConstraintLayout clGestureCode = (ConstraintLayout) rootView.findViewById(id);
      if (clGestureCode == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivEnableTouchIDEnable;
      ImageView ivEnableTouchIDEnable = (ImageView) rootView.findViewById(id);
      if (ivEnableTouchIDEnable == null) {
        break missingId;
      }

      id = R.id.ivGestureCodeEnable;
      ImageView ivGestureCodeEnable = (ImageView) rootView.findViewById(id);
      if (ivGestureCodeEnable == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = (LinearLayout) rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = (TextView) rootView.findViewById(id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Unlike the other children, the title bar is fetched as a plain View and not cast. It is
      // handed straight to LayoutTitleBarBinding.bind, and the binding that call returns is what
      // this class stores.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The layout id is tv_account, in underscores, while the field is tvAccount, so renaming the
      // id in the layout must be matched here.
      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      // This cast of rootView to ConstraintLayout is the only type check on the root itself. It
      // runs after all fifteen lookups succeed, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clChangeGesturePassword,
          clChangePwd, clEnableTouchID, clGestureCode, imageView2, iv, ivEnableTouchIDEnable,
          ivGestureCodeEnable, llAccount, textView4, textView49, textView8, textView9,
          binding_titleBar, tvAccount);
    }
    // getResourceName yields the full package:type/entry form, so the message names the missing id
    // as written in resources rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
