/*
 * Wraps the view tree of the device detail screen in one object that holds a typed reference to
 * each named view and to the root. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an existing tree straight to bind. bind
 * looks up every id in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name, so a binding object exists only when every lookup succeeded. All fields are
 * final and are set once by the private constructor, so the references never change for the life
 * of the object.
 */
package com.example.revdeviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceinfo.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root view
 * through getRoot.
 */
public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * The root is private and is exposed only through getRoot. It is typed as ConstraintLayout
   * because bind casts the passed view to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field points into the tree under rootView. None can be null after construction,
   * because bind breaks out and throws before calling the constructor if any lookup returned null.
   */
  @NonNull
  public final ConstraintLayout activityDeviceDetailView;

  @NonNull
  public final ImageView activityDeviceDetailWrkIcon;

  @NonNull
  public final LinearLayout activityDeviceSetView;

  @NonNull
  public final ImageView activityDeviceWfvVideoView;

  @NonNull
  public final CardView cardPwd;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageAnim;

  @NonNull
  public final ImageView imageCopy;

  @NonNull
  public final ImageView imageFitting;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView itemDeviceDetailAddFingerBat;

  @NonNull
  public final ImageView itemDeviceDetailAddFingerFail;

  @NonNull
  public final ImageView ivBatteryState;

  @NonNull
  public final ImageView ivDoorState;

  @NonNull
  public final ImageView ivLockState;

  @NonNull
  public final ImageView ivNetState;

  @NonNull
  public final LinearLayout linearConnectWifi;

  @NonNull
  public final LinearLayout linearFitting;

  @NonNull
  public final LinearLayout linearVideo;

  @NonNull
  public final LinearLayout llActivities;

  /**
   * The field llFingerprint is bound to the id ll_fingerprint, while llFingerprint1 below is bound
   * to the separate id llFingerprint. Field names therefore do not map one to one onto id names,
   * so check the id in bind before relying on a field.
   */
  @NonNull
  public final LinearLayout llFingerprint;

  @NonNull
  public final LinearLayout llFingerprint1;

  @NonNull
  public final LinearLayout llNotification;

  /**
   * The same split applies here: llPwd is bound to the id ll_pwd, and llPwd1 is bound to the id
   * llPwd.
   */
  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llPwd1;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView password1;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final TextView textFitting;

  @NonNull
  public final TextView timeOut;

  /**
   * Holds a nested binding rather than a View. The title bar's inner views are reached through
   * that binding's own fields, and its root is the view found under the id titleBar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvLockState;

  @NonNull
  public final TextView tvVideoState;

  /**
   * Private so that only bind creates instances, which guarantees every argument has already been
   * null-checked. The constructor itself only stores the references and performs no checks.
   */
  private ActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityDeviceDetailView,
      @NonNull ImageView activityDeviceDetailWrkIcon,
      @NonNull LinearLayout activityDeviceSetView, @NonNull ImageView activityDeviceWfvVideoView,
      @NonNull CardView cardPwd, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageAnim, @NonNull ImageView imageCopy, @NonNull ImageView imageFitting,
      @NonNull ImageView imageShare, @NonNull ImageView itemDeviceDetailAddFingerBat,
      @NonNull ImageView itemDeviceDetailAddFingerFail, @NonNull ImageView ivBatteryState,
      @NonNull ImageView ivDoorState, @NonNull ImageView ivLockState, @NonNull ImageView ivNetState,
      @NonNull LinearLayout linearConnectWifi, @NonNull LinearLayout linearFitting,
      @NonNull LinearLayout linearVideo, @NonNull LinearLayout llActivities,
      @NonNull LinearLayout llFingerprint, @NonNull LinearLayout llFingerprint1,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llPwd1, @NonNull TextView password, @NonNull TextView password1,
      @NonNull RelativeLayout relative, @NonNull RelativeLayout relative1,
      @NonNull TextView textFitting, @NonNull TextView timeOut, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvLockState, @NonNull TextView tvVideoState) {
    this.rootView = rootView;
    this.activityDeviceDetailView = activityDeviceDetailView;
    this.activityDeviceDetailWrkIcon = activityDeviceDetailWrkIcon;
    this.activityDeviceSetView = activityDeviceSetView;
    this.activityDeviceWfvVideoView = activityDeviceWfvVideoView;
    this.cardPwd = cardPwd;
    this.constraintLayout = constraintLayout;
    this.imageAnim = imageAnim;
    this.imageCopy = imageCopy;
    this.imageFitting = imageFitting;
    this.imageShare = imageShare;
    this.itemDeviceDetailAddFingerBat = itemDeviceDetailAddFingerBat;
    this.itemDeviceDetailAddFingerFail = itemDeviceDetailAddFingerFail;
    this.ivBatteryState = ivBatteryState;
    this.ivDoorState = ivDoorState;
    this.ivLockState = ivLockState;
    this.ivNetState = ivNetState;
    this.linearConnectWifi = linearConnectWifi;
    this.linearFitting = linearFitting;
    this.linearVideo = linearVideo;
    this.llActivities = llActivities;
    this.llFingerprint = llFingerprint;
    this.llFingerprint1 = llFingerprint1;
    this.llNotification = llNotification;
    this.llPwd = llPwd;
    this.llPwd1 = llPwd1;
    this.password = password;
    this.password1 = password1;
    this.relative = relative;
    this.relative1 = relative1;
    this.textFitting = textFitting;
    this.timeOut = timeOut;
    this.titleBar = titleBar;
    this.tvLockState = tvLockState;
    this.tvVideoState = tvVideoState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call. It is the view that was passed to bind or produced
    // by inflate.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The inflated root therefore gets no layout params from a
    // parent, and the caller is left to place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater. The parent, when given, is used only to build the
    // root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. A missing view therefore throws while the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup just failed. The code after the block needs that id for the error message.
    missingId: {
      // The order of these lookups decides what gets reported when several views are absent: only
      // the first missing id in this sequence reaches the exception. findViewById also matches
      // rootView itself, not only its descendants.
      id = R.id.activity_device_detail_view;
      ConstraintLayout activityDeviceDetailView = rootView.findViewById(id);
      if (activityDeviceDetailView == null) {
        break missingId;
      }

      id = R.id.activity_device_detail_wrk_icon;
      ImageView activityDeviceDetailWrkIcon = rootView.findViewById(id);
      if (activityDeviceDetailWrkIcon == null) {
        break missingId;
      }

      id = R.id.activity_device_set_view;
      LinearLayout activityDeviceSetView = rootView.findViewById(id);
      if (activityDeviceSetView == null) {
        break missingId;
      }

      id = R.id.activity_device_wfv_video_view;
      ImageView activityDeviceWfvVideoView = rootView.findViewById(id);
      if (activityDeviceWfvVideoView == null) {
        break missingId;
      }

      id = R.id.card_pwd;
      CardView cardPwd = rootView.findViewById(id);
      if (cardPwd == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_anim;
      ImageView imageAnim = rootView.findViewById(id);
      if (imageAnim == null) {
        break missingId;
      }

      id = R.id.image_copy;
      ImageView imageCopy = rootView.findViewById(id);
      if (imageCopy == null) {
        break missingId;
      }

      id = R.id.image_fitting;
      ImageView imageFitting = rootView.findViewById(id);
      if (imageFitting == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.item_device_detail_add_finger_bat;
      ImageView itemDeviceDetailAddFingerBat = rootView.findViewById(id);
      if (itemDeviceDetailAddFingerBat == null) {
        break missingId;
      }

      id = R.id.item_device_detail_add_finger_fail;
      ImageView itemDeviceDetailAddFingerFail = rootView.findViewById(id);
      if (itemDeviceDetailAddFingerFail == null) {
        break missingId;
      }

      id = R.id.ivBatteryState;
      ImageView ivBatteryState = rootView.findViewById(id);
      if (ivBatteryState == null) {
        break missingId;
      }

      id = R.id.ivDoorState;
      ImageView ivDoorState = rootView.findViewById(id);
      if (ivDoorState == null) {
        break missingId;
      }

      id = R.id.ivLockState;
      ImageView ivLockState = rootView.findViewById(id);
      if (ivLockState == null) {
        break missingId;
      }

      id = R.id.ivNetState;
      ImageView ivNetState = rootView.findViewById(id);
      if (ivNetState == null) {
        break missingId;
      }

      id = R.id.linear_connect_wifi;
      LinearLayout linearConnectWifi = rootView.findViewById(id);
      if (linearConnectWifi == null) {
        break missingId;
      }

      id = R.id.linear_fitting;
      LinearLayout linearFitting = rootView.findViewById(id);
      if (linearFitting == null) {
        break missingId;
      }

      id = R.id.linear_video;
      LinearLayout linearVideo = rootView.findViewById(id);
      if (linearVideo == null) {
        break missingId;
      }

      id = R.id.ll_activities;
      LinearLayout llActivities = rootView.findViewById(id);
      if (llActivities == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint;
      LinearLayout llFingerprint = rootView.findViewById(id);
      if (llFingerprint == null) {
        break missingId;
      }

      // This is a different id from ll_fingerprint above; both must exist in the layout for
      // binding to succeed.
      id = R.id.llFingerprint;
      LinearLayout llFingerprint1 = rootView.findViewById(id);
      if (llFingerprint1 == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      // Distinct from ll_pwd above, and it fills the field llPwd1.
      id = R.id.llPwd;
      LinearLayout llPwd1 = rootView.findViewById(id);
      if (llPwd1 == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_1;
      TextView password1 = rootView.findViewById(id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.relative_1;
      RelativeLayout relative1 = rootView.findViewById(id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.text_fitting;
      TextView textFitting = rootView.findViewById(id);
      if (textFitting == null) {
        break missingId;
      }

      id = R.id.time_out;
      TextView timeOut = rootView.findViewById(id);
      if (timeOut == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because its contents are bound by LayoutTitleBarBinding on the
      // next step rather than here.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later view is missing,
      // this object is simply discarded along with the others.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvLockState;
      TextView tvLockState = rootView.findViewById(id);
      if (tvLockState == null) {
        break missingId;
      }

      id = R.id.tv_video_state;
      TextView tvVideoState = rootView.findViewById(id);
      if (tvVideoState == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the passed root to be a
      // ConstraintLayout; any other type throws ClassCastException here, after all child lookups
      // have already passed.
      return new ActivityDeviceDetailBinding((ConstraintLayout) rootView,
          activityDeviceDetailView, activityDeviceDetailWrkIcon, activityDeviceSetView,
          activityDeviceWfvVideoView, cardPwd, constraintLayout, imageAnim, imageCopy,
          imageFitting, imageShare, itemDeviceDetailAddFingerBat, itemDeviceDetailAddFingerFail,
          ivBatteryState, ivDoorState, ivLockState, ivNetState, linearConnectWifi, linearFitting,
          linearVideo, llActivities, llFingerprint, llFingerprint1, llNotification, llPwd, llPwd1,
          password, password1, relative, relative1, textFitting, timeOut, binding_titleBar,
          tvLockState, tvVideoState);
    }
    // Runs only after a break. For example, if image_copy is absent, the six lookups before it
    // succeed, id is left at R.id.image_copy, and getResourceName yields a string in the form
    // package:id/image_copy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // that is only partly filled in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
