/*
 * Holds typed references to the views of the activity_select_share_authority layout so callers
 * reach them as fields instead of by ID. Both inflate methods end in bind, and bind can also take
 * a tree that already exists. bind resolves each required view once, wraps the included title bar
 * in its own LayoutTitleBarBinding and hands everything to the private constructor. A missing view
 * stops it with a NullPointerException that names the resource.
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
import com.example.revshare.R;

/**
 * Instances come only from bind, which has already rejected null for every view, so each public
 * field is non-null and final for the life of the object.
 */
public final class ActivitySelectShareAuthorityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ConstraintLayout clFamily;

  @NonNull
  public final ConstraintLayout clGuest;

  @NonNull
  public final ImageView imageFamily;

  @NonNull
  public final ImageView imageGuest;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFamily;

  @NonNull
  public final ImageView ivGuest;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvUserName;

  private ActivitySelectShareAuthorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull ConstraintLayout clFamily,
      @NonNull ConstraintLayout clGuest, @NonNull ImageView imageFamily,
      @NonNull ImageView imageGuest, @NonNull ImageView ivAvatar, @NonNull ImageView ivFamily,
      @NonNull ImageView ivGuest, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvSn,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.clFamily = clFamily;
    this.clGuest = clGuest;
    this.imageFamily = imageFamily;
    this.imageGuest = imageGuest;
    this.ivAvatar = ivAvatar;
    this.ivFamily = ivFamily;
    this.ivGuest = ivGuest;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.titleBar = titleBar;
    this.tvSn = tvSn;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectShareAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectShareAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and not the
    // parent. The parent is passed only so the root gets layout parameters that suit it, and any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_select_share_authority, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException, so
      // callers must supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectShareAuthorityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, and id still holds the ID that was just tried. For
    // example, if clGuest is absent, the exception below names R.id.clGuest even though
    // btnComplete and clFamily were found.
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.clFamily;
      ConstraintLayout clFamily = rootView.findViewById(id);
      if (clFamily == null) {
        break missingId;
      }

      id = R.id.clGuest;
      ConstraintLayout clGuest = rootView.findViewById(id);
      if (clGuest == null) {
        break missingId;
      }

      id = R.id.image_family;
      ImageView imageFamily = rootView.findViewById(id);
      if (imageFamily == null) {
        break missingId;
      }

      id = R.id.image_guest;
      ImageView imageGuest = rootView.findViewById(id);
      if (imageGuest == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFamily;
      ImageView ivFamily = rootView.findViewById(id);
      if (ivFamily == null) {
        break missingId;
      }

      id = R.id.ivGuest;
      ImageView ivGuest = rootView.findViewById(id);
      if (ivGuest == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // This is fetched as a plain View because it is the root of an included layout.
      // LayoutTitleBarBinding.bind then resolves the title bar's own children and fails by itself
      // if one of them is missing.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvSn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root type
      // throws a ClassCastException here, after every lookup has passed.
      return new ActivitySelectShareAuthorityBinding((ConstraintLayout) rootView, btnComplete,
          clFamily, clGuest, imageFamily, imageGuest, ivAvatar, ivFamily, ivGuest, textView22,
          textView23, textView25, textView26, binding_titleBar, tvSn, tvUserName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
