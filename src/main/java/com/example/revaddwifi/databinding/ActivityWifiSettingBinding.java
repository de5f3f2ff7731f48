/*
 * Binds the view tree of R.layout.activity_wifi_setting: an inner ConstraintLayout, two
 * ImageViews, two LinearLayouts, five TextViews, a plain View and a nested title-bar binding.
 * inflate creates the tree and hands its root to bind. bind searches for each of the twelve IDs in
 * a fixed order and stops at the first absent one. It then throws with that ID's resource name;
 * otherwise it returns an instance with every field set. The title-bar lookup sits in the middle
 * of the sequence rather than at the end.
 */
package com.example.revaddwifi.databinding;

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

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityWifiSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; distinct from constraintLayout, which is a
   * descendant found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by R.id.constraintLayout under the root; this is a separate lookup
   * from the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView ivWifiEnable;

  @NonNull
  public final LinearLayout linearWifiEnable;

  @NonNull
  public final LinearLayout linearWifiSetting;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textView;

  /**
   * Holds the nested binding created from the included title-bar view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSettingTip;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Typed as plain View, so any view class carrying R.id.v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; instances exist only after bind has found all twelve views, which is what keeps every
   * NonNull field non-null.
   */
  private ActivityWifiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView22,
      @NonNull ImageView ivWifiEnable, @NonNull LinearLayout linearWifiEnable,
      @NonNull LinearLayout linearWifiSetting, @NonNull TextView textName,
      @NonNull TextView textView, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvSettingTip, @NonNull TextView tvSettingTitle,
      @NonNull TextView tvWifiName, @NonNull View vLine) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView22 = imageView22;
    this.ivWifiEnable = ivWifiEnable;
    this.linearWifiEnable = linearWifiEnable;
    this.linearWifiSetting = linearWifiSetting;
    this.textName = textName;
    this.textView = textView;
    this.titleBar = titleBar;
    this.tvSettingTip = tvSettingTip;
    this.tvSettingTitle = tvSettingTitle;
    this.tvWifiName = tvWifiName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent; attaching
    // afterwards still lets a given parent supply layout params.
    View root = inflater.inflate(R.layout.activity_wifi_setting, parent, false);
    // Needs a non-null parent whenever the flag is true; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // If several IDs are absent, only the first in this order is reported; for example, with both
    // text_name and tvWifiName missing, id is left at R.id.text_name.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.ivWifiEnable;
      ImageView ivWifiEnable = rootView.findViewById(id);
      if (ivWifiEnable == null) {
        break missingId;
      }

      id = R.id.linear_wifi_enable;
      LinearLayout linearWifiEnable = rootView.findViewById(id);
      if (linearWifiEnable == null) {
        break missingId;
      }

      id = R.id.linear_wifi_setting;
      LinearLayout linearWifiSetting = rootView.findViewById(id);
      if (linearWifiSetting == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound before tvSettingTip, tvSettingTitle, tvWifiName and v_line are
      // checked, so LayoutTitleBarBinding.bind runs even when one of those later lookups goes on
      // to fail.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvSettingTip;
      TextView tvSettingTip = rootView.findViewById(id);
      if (tvSettingTip == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextView tvSettingTitle = rootView.findViewById(id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here instead
      // of the missing-view exception.
      return new ActivityWifiSettingBinding((ConstraintLayout) rootView, constraintLayout,
          imageView22, ivWifiEnable, linearWifiEnable, linearWifiSetting, textName, textView,
          binding_titleBar, tvSettingTip, tvSettingTitle, tvWifiName, vLine);
    }
    // id still holds the lookup that broke out of the block, so the message ends with a name such
    // as "...:id/v_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
