/*
 * Exposes the views of the activity_wandering_alarm layout, including two SeekBars and their text
 * views, as typed fields. The inflate overloads create the tree and pass its root to bind. bind
 * walks twelve child ids in order, wraps the title bar in a LayoutTitleBarBinding on the way, and
 * hands all of them to the private constructor. The first id without a view ends binding with a
 * NullPointerException naming it. The fields never change after construction, so each binding
 * stays tied to a single inflated tree.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

public final class ActivityWanderingAlarmBinding implements ViewBinding {
  /**
   * Kept private, the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWanderingAlarm;

  @NonNull
  public final ConstraintLayout clWanderingAlarmDistance;

  @NonNull
  public final ConstraintLayout clWanderingAlarmTime;

  @NonNull
  public final ImageView ivWanderingAlarmEnable;

  @NonNull
  public final SeekBar sbDetectionSensitivity;

  @NonNull
  public final TextView sbDetectionSensitivityText;

  @NonNull
  public final SeekBar sbWanderingTime;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDetectionText;

  @NonNull
  public final TextView tvWanderingAlarmEnableText;

  @NonNull
  public final TextView tvWanderingTimeText;

  /**
   * The parameter order matches the lookup order in bind and the call at its end. Several
   * parameters share a type, so swapping two SeekBar or TextView arguments would still compile and
   * bind the wrong views to the fields.
   */
  private ActivityWanderingAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWanderingAlarm,
      @NonNull ConstraintLayout clWanderingAlarmDistance,
      @NonNull ConstraintLayout clWanderingAlarmTime, @NonNull ImageView ivWanderingAlarmEnable,
      @NonNull SeekBar sbDetectionSensitivity, @NonNull TextView sbDetectionSensitivityText,
      @NonNull SeekBar sbWanderingTime, @NonNull TextView textView40,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvDetectionText,
      @NonNull TextView tvWanderingAlarmEnableText, @NonNull TextView tvWanderingTimeText) {
    this.rootView = rootView;
    this.clWanderingAlarm = clWanderingAlarm;
    this.clWanderingAlarmDistance = clWanderingAlarmDistance;
    this.clWanderingAlarmTime = clWanderingAlarmTime;
    this.ivWanderingAlarmEnable = ivWanderingAlarmEnable;
    this.sbDetectionSensitivity = sbDetectionSensitivity;
    this.sbDetectionSensitivityText = sbDetectionSensitivityText;
    this.sbWanderingTime = sbWanderingTime;
    this.textView40 = textView40;
    this.titleBar = titleBar;
    this.tvDetectionText = tvDetectionText;
    this.tvWanderingAlarmEnableText = tvWanderingAlarmEnableText;
    this.tvWanderingTimeText = tvWanderingTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWanderingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWanderingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, the view bind needs, while parent
    // still supplies layout params. addView below then needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_wandering_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWanderingAlarmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.clWanderingAlarm;
      ConstraintLayout clWanderingAlarm = (ConstraintLayout) rootView.findViewById(id);
      if (clWanderingAlarm == null) {
        break missingId;
      }

      id = R.id.clWanderingAlarmDistance;
      ConstraintLayout clWanderingAlarmDistance = (ConstraintLayout) rootView.findViewById(id);
      if (clWanderingAlarmDistance == null) {
        break missingId;
      }

      id = R.id.clWanderingAlarmTime;
      ConstraintLayout clWanderingAlarmTime = (ConstraintLayout) rootView.findViewById(id);
      if (clWanderingAlarmTime == null) {
        break missingId;
      }

      id = R.id.ivWanderingAlarmEnable;
      ImageView ivWanderingAlarmEnable = (ImageView) rootView.findViewById(id);
      if (ivWanderingAlarmEnable == null) {
        break missingId;
      }

      id = R.id.sbDetectionSensitivity;
      SeekBar sbDetectionSensitivity = (SeekBar) rootView.findViewById(id);
      if (sbDetectionSensitivity == null) {
        break missingId;
      }

      // The ids sbDetectionSensitivity_text and tvWanderingAlarmEnable_text become fields ending
      // in Text, so the layout names and Java names of these views differ.
      id = R.id.sbDetectionSensitivity_text;
      TextView sbDetectionSensitivityText = (TextView) rootView.findViewById(id);
      if (sbDetectionSensitivityText == null) {
        break missingId;
      }

      id = R.id.sbWanderingTime;
      SeekBar sbWanderingTime = (SeekBar) rootView.findViewById(id);
      if (sbWanderingTime == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = (TextView) rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      // Only the title bar is fetched as an untyped View, because the value kept is the
      // LayoutTitleBarBinding built from it, not the view itself.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The three text views after the title bar are reached only if it and all eight earlier
      // views were found. Example: with tvDetectionText missing, id holds R.id.tvDetectionText
      // when the block is left.
      id = R.id.tvDetectionText;
      TextView tvDetectionText = (TextView) rootView.findViewById(id);
      if (tvDetectionText == null) {
        break missingId;
      }

      id = R.id.tvWanderingAlarmEnable_text;
      TextView tvWanderingAlarmEnableText = (TextView) rootView.findViewById(id);
      if (tvWanderingAlarmEnableText == null) {
        break missingId;
      }

      id = R.id.tvWanderingTimeText;
      TextView tvWanderingTimeText = (TextView) rootView.findViewById(id);
      if (tvWanderingTimeText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout gets past every lookup and then fails on
      // this cast with ClassCastException.
      return new ActivityWanderingAlarmBinding((ConstraintLayout) rootView, clWanderingAlarm,
          clWanderingAlarmDistance, clWanderingAlarmTime, ivWanderingAlarmEnable,
          sbDetectionSensitivity, sbDetectionSensitivityText, sbWanderingTime, textView40,
          binding_titleBar, tvDetectionText, tvWanderingAlarmEnableText, tvWanderingTimeText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads as
    // the id in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
