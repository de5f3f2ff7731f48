/*
 * Gives typed access to the views of the activity_fitting_information layout and holds a
 * FittingInformationViewModel variable for it. The static inflate overloads create the view tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is already
 * inflated. A subclass receives the looked-up views in the protected constructor and implements
 * setViewModel. Every view field is final and assigned once, so callers read views straight off
 * the binding instead of searching the hierarchy.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.revfitting.vm.FittingInformationViewModel;

/**
 * Abstract because the way setViewModel reacts to a new model is left to the subclass, which also
 * does the view lookup.
 */
public abstract class ActivityFittingInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout linearVersion;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvLockEsnLabel;

  @NonNull
  public final TextView tvLockEsnValue;

  @NonNull
  public final TextView tvMcuVersionLabel;

  @NonNull
  public final TextView tvMcuVersionValue;

  @NonNull
  public final TextView tvModelLabel;

  @NonNull
  public final TextView tvModelValue;

  @NonNull
  public final TextView tvWifiIpLabel;

  @NonNull
  public final TextView tvWifiIpValue;

  @NonNull
  public final TextView tvWifiMacLabel;

  @NonNull
  public final TextView tvWifiMacValue;

  @NonNull
  public final TextView tvWifiSignalLabel;

  @NonNull
  public final TextView tvWifiSignalValue;

  @NonNull
  public final View vVersion;

  @Bindable
  protected FittingInformationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will track. The view arguments
   * are copied one-for-one into the final fields, so their order must match the subclass's call.
   */
  protected ActivityFittingInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSignal, LinearLayout linearVersion,
      LayoutTitleBarBinding titleBar, TextView tvLockEsnLabel, TextView tvLockEsnValue,
      TextView tvMcuVersionLabel, TextView tvMcuVersionValue, TextView tvModelLabel,
      TextView tvModelValue, TextView tvWifiIpLabel, TextView tvWifiIpValue,
      TextView tvWifiMacLabel, TextView tvWifiMacValue, TextView tvWifiSignalLabel,
      TextView tvWifiSignalValue, View vVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSignal = ivSignal;
    this.linearVersion = linearVersion;
    this.titleBar = titleBar;
    this.tvLockEsnLabel = tvLockEsnLabel;
    this.tvLockEsnValue = tvLockEsnValue;
    this.tvMcuVersionLabel = tvMcuVersionLabel;
    this.tvMcuVersionValue = tvMcuVersionValue;
    this.tvModelLabel = tvModelLabel;
    this.tvModelValue = tvModelValue;
    this.tvWifiIpLabel = tvWifiIpLabel;
    this.tvWifiIpValue = tvWifiIpValue;
    this.tvWifiMacLabel = tvWifiMacLabel;
    this.tvWifiMacValue = tvWifiMacValue;
    this.tvWifiSignalLabel = tvWifiSignalLabel;
    this.tvWifiSignalValue = tvWifiSignalValue;
    this.vVersion = vVersion;
  }

  /**
   * Whether setting a model schedules a rebind depends on the subclass; the Impl for this layout
   * only stores it.
   */
  public abstract void setViewModel(@Nullable FittingInformationViewModel viewModel);

  @Nullable
  public FittingInformationViewModel getViewModel() {
    // Returns null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static ActivityFittingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root, and
    // with false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_fitting_information and returns the binding created for that
    // layout.
    return ViewDataBinding.<ActivityFittingInformationBinding>inflateInternal(inflater, R.layout.activity_fitting_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFittingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the root element's layout params are not resolved against
    // any parent.
    return ViewDataBinding.<ActivityFittingInformationBinding>inflateInternal(inflater, R.layout.activity_fitting_information, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityFittingInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFittingInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_fitting_information.
    return (ActivityFittingInformationBinding)bind(component, view, R.layout.activity_fitting_information);
  }
}
