/*
 * Exposes the views of the activity_time_setting layout as typed fields. Both inflate overloads
 * end in bind, which resolves ten child ids under the root in a fixed order and wraps the included
 * title bar in a LayoutTitleBarBinding. Only then does it call the private constructor. The first
 * id that yields no view aborts the whole binding with an exception naming that id. Callers then
 * read the label and value views through the public final fields for as long as they hold the
 * binding.
 */
package com.example.revdeviceset.databinding;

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
import com.example.revdeviceset.R;

public final class ActivityTimeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSummerTimeValue;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvSummerTimeLabel;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTimeZoneLabel;

  @NonNull
  public final TextView tvTimeZoneValue;

  private ActivityTimeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivNext,
      @NonNull ImageView ivSummerTimeValue, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvIntroduceContent, @NonNull TextView tvSummerTimeLabel,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTimeValue,
      @NonNull TextView tvTimeZoneLabel, @NonNull TextView tvTimeZoneValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivNext = ivNext;
    this.ivSummerTimeValue = ivSummerTimeValue;
    this.titleBar = titleBar;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvSummerTimeLabel = tvSummerTimeLabel;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
    this.tvTimeZoneLabel = tvTimeZoneLabel;
    this.tvTimeZoneValue = tvTimeZoneValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root that bind searches, and attaching is
    // done just below. That requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // These ids use underscores, iv_next and iv_summer_time_value, while their fields are
      // camelCase, so the layout name and the Java name differ for the same view.
      id = R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_summer_time_value;
      ImageView ivSummerTimeValue = (ImageView) rootView.findViewById(id);
      if (ivSummerTimeValue == null) {
        break missingId;
      }

      // The views after the title bar are looked up only if it is found. When titleBar is missing,
      // tvIntroduceContent and the five label and value views are never reached, and the message
      // names titleBar.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvIntroduceContent;
      TextView tvIntroduceContent = (TextView) rootView.findViewById(id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_summer_time_label;
      TextView tvSummerTimeLabel = (TextView) rootView.findViewById(id);
      if (tvSummerTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = (TextView) rootView.findViewById(id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = (TextView) rootView.findViewById(id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_time_zone_label;
      TextView tvTimeZoneLabel = (TextView) rootView.findViewById(id);
      if (tvTimeZoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_zone_value;
      TextView tvTimeZoneValue = (TextView) rootView.findViewById(id);
      if (tvTimeZoneValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then fails on this cast with
      // ClassCastException, not with the missing-view message.
      return new ActivityTimeSettingBinding((ConstraintLayout) rootView, constraintLayout, ivNext,
          ivSummerTimeValue, binding_titleBar, tvIntroduceContent, tvSummerTimeLabel, tvTimeLabel,
          tvTimeValue, tvTimeZoneLabel, tvTimeZoneValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
