/*
 * Declares typed access to the activity_fitting_setting layout: four row containers, a beep icon,
 * two text views, an unbind button and the included title bar. A subclass finds each view in the
 * inflated tree and passes them to the protected constructor in name order, and each is assigned
 * exactly once. The inflate overloads build the layout with or without a parent, while bind adopts
 * a root that is already inflated. Overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.vm.FittingSettingViewModel;

/**
 * Typed view holder for R.layout.activity_fitting_setting. Its views are final and assigned once
 * in the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityFittingSettingBinding extends ViewDataBinding {
  /**
   * The container under the accessories_information id, which is slot 8 in the concrete binding.
   */
  @NonNull
  public final LinearLayout accessoriesInformation;

  /**
   * The container under accessory_name, slot 2, which holds the tvName text view at slot 3 in the
   * same order.
   */
  @NonNull
  public final LinearLayout accessoryName;

  /**
   * The image under iv_beep, slot 7 in the concrete binding.
   */
  @NonNull
  public final ImageView ivBeep;

  /**
   * The container under ringtone_setting, slot 4, followed by tvRingtone at slot 5.
   */
  @NonNull
  public final LinearLayout ringtoneSetting;

  /**
   * The binding for the included title bar, or null from the concrete binding when no view with
   * that id is found.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Text view under tv_name, slot 3.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Text view under tv_ringtone, slot 5.
   */
  @NonNull
  public final TextView tvRingtone;

  /**
   * Button under the unbind id, slot 9 and the highest slot, which sets the concrete array size to
   * 10.
   */
  @NonNull
  public final Button unbind;

  /**
   * Container under volume_setting, slot 6.
   */
  @NonNull
  public final LinearLayout volumeSetting;

  /**
   * Backs BR.viewModel. Only a subclass's setViewModel writes it, and getViewModel returns it
   * unchanged, possibly null.
   */
  @Bindable
  protected FittingSettingViewModel mViewModel;

  /**
   * Parameters come in field name order, so four LinearLayouts share neighbouring positions.
   * Swapping any two would still compile but bind the wrong rows.
   */
  protected ActivityFittingSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accessoriesInformation, LinearLayout accessoryName, ImageView ivBeep,
      LinearLayout ringtoneSetting, LayoutTitleBarBinding titleBar, TextView tvName,
      TextView tvRingtone, Button unbind, LinearLayout volumeSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessoriesInformation = accessoriesInformation;
    this.accessoryName = accessoryName;
    this.ivBeep = ivBeep;
    this.ringtoneSetting = ringtoneSetting;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvRingtone = tvRingtone;
    this.unbind = unbind;
    this.volumeSetting = volumeSetting;
  }

  public abstract void setViewModel(@Nullable FittingSettingViewModel viewModel);

  @Nullable
  public FittingSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFittingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for that layout, cast
    // to this type.
    return ViewDataBinding.<ActivityFittingSettingBinding>inflateInternal(inflater, R.layout.activity_fitting_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFittingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout parameters until it is attached.
    return ViewDataBinding.<ActivityFittingSettingBinding>inflateInternal(inflater, R.layout.activity_fitting_setting, null, false, component);
  }

  public static ActivityFittingSettingBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFittingSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_fitting_setting, because the binding is chosen by that layout id.
    return (ActivityFittingSettingBinding)bind(component, view, R.layout.activity_fitting_setting);
  }
}
