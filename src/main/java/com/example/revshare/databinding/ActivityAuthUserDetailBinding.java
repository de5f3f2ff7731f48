/*
 * Turns the view tree of the activity_auth_user_detail layout into one object with twelve typed
 * child references plus the root. The inflate overloads produce the root view and delegate to
 * bind. bind walks the twelve ids one by one and stops at the first that findViewById cannot
 * resolve; otherwise it builds the instance through the private constructor. The share list is
 * typed as SlideRecyclerView, and the titleBar include becomes a LayoutTitleBarBinding during
 * binding. Every field is final, so a fresh tree needs a fresh call to bind or inflate.
 */
package com.example.revshare.databinding;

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

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.SlideRecyclerView;
import com.example.revshare.R;

public final class ActivityAuthUserDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clDeviceNum;

  @NonNull
  public final ConstraintLayout clUserName;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * findViewById in bind casts whatever view carries id shareList to SlideRecyclerView. A view of
   * another class under that id fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SlideRecyclerView shareList;

  @NonNull
  public final TextView textView45;

  /**
   * Holds the nested binding made from the include found under id titleBar, not the included view
   * itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvUserName;

  private ActivityAuthUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull ConstraintLayout clDeviceNum,
      @NonNull ConstraintLayout clUserName, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView2, @NonNull ImageView ivAvatar,
      @NonNull SlideRecyclerView shareList, @NonNull TextView textView45,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvAccount,
      @NonNull TextView tvDeviceNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clDeviceNum = clDeviceNum;
    this.clUserName = clUserName;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.ivAvatar = ivAvatar;
    this.shareList = shareList;
    this.textView45 = textView45;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvDeviceNum = tvDeviceNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The inflater then returns the layout's root even when a
    // parent is given, and the parent serves only to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_auth_user_detail, parent, false);
    if (attachToParent) {
      // A caller asking to attach must pass a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthUserDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.clDeviceNum;
      ConstraintLayout clDeviceNum = rootView.findViewById(id);
      if (clDeviceNum == null) {
        break missingId;
      }

      id = R.id.clUserName;
      ConstraintLayout clUserName = rootView.findViewById(id);
      if (clUserName == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.shareList;
      SlideRecyclerView shareList = rootView.findViewById(id);
      if (shareList == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because only LayoutTitleBarBinding.bind needs it. The lookups
      // for tvAccount, tvDeviceNum and tvUserName run only if that call returns.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvDeviceNum;
      TextView tvDeviceNum = rootView.findViewById(id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException at this point, not with the
      // missing-view message.
      return new ActivityAuthUserDetailBinding((ConstraintLayout) rootView, btnDelete, clDeviceNum,
          clUserName, constraintLayout, imageView2, ivAvatar, shareList, textView45,
          binding_titleBar, tvAccount, tvDeviceNum, tvUserName);
    }
    // Example: with btnDelete and clDeviceNum present but clUserName absent, the block is left
    // while id equals R.id.clUserName. The exception then names that id in package:id/clUserName
    // form, and the two views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
