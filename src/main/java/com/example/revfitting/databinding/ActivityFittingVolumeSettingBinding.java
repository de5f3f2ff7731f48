/*
 * Declares typed access to the activity_fitting_volume_setting layout: six image views, a speaker
 * SeekBar and the included title bar. A subclass finds each view in the inflated tree and passes
 * them to the protected constructor, which assigns each final field exactly once. The static
 * inflate overloads create the layout with or without a parent, while bind adopts a root that is
 * already inflated. Overloads that take no component fill in DataBindingUtil's default component
 * before forwarding.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.vm.FittingVolumeSettingViewModel;

/**
 * Typed view holder for R.layout.activity_fitting_volume_setting. Its views are final and assigned
 * once in the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityFittingVolumeSettingBinding extends ViewDataBinding {
  /**
   * The first of six image views whose fields are numbered 1 to 6. The constructor receives them
   * in that same numeric order.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  /**
   * The SeekBar behind seekBarSpeaker. It is assigned once here, and nothing in this class reads
   * or changes its progress.
   */
  @NonNull
  public final SeekBar seekBarSpeaker;

  /**
   * The binding for the included title bar, built by the subclass from the root of that include.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Backs BR.viewModel. A subclass writes it through setViewModel, and getViewModel returns it
   * unchanged, possibly null.
   */
  @Bindable
  protected FittingVolumeSettingViewModel mViewModel;

  /**
   * Images 1 to 6 come first, then the SeekBar, then the title bar. A subclass must keep this
   * order, since swapping two ImageView arguments compiles but binds the wrong views.
   */
  protected ActivityFittingVolumeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5,
      ImageView image6, SeekBar seekBarSpeaker, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.seekBarSpeaker = seekBarSpeaker;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable FittingVolumeSettingViewModel viewModel);

  @Nullable
  public FittingVolumeSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFittingVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityFittingVolumeSettingBinding>inflateInternal(inflater, R.layout.activity_fitting_volume_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFittingVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root gets no parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ActivityFittingVolumeSettingBinding>inflateInternal(inflater, R.layout.activity_fitting_volume_setting, null, false, component);
  }

  public static ActivityFittingVolumeSettingBinding bind(@NonNull View view) {
    // Falls back to the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFittingVolumeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_fitting_volume_setting, because the binding is chosen by that layout id.
    return (ActivityFittingVolumeSettingBinding)bind(component, view, R.layout.activity_fitting_volume_setting);
  }
}
