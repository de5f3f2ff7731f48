/*
 * Declares the data-binding holder for acitivty_wrk_fitting_connect. It exposes a completion text
 * view, three input fields for MAC, password and serial number, the title bar's binding and a
 * bindable WRKFittingConnectViewModel. Instances come from the static inflate and bind helpers,
 * which pass the layout id to ViewDataBinding. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.vm.WRKFittingConnectViewModel;

public abstract class AcitivtyWrkFittingConnectBinding extends ViewDataBinding {
  @NonNull
  public final TextView completed;

  @NonNull
  public final EditText etMac;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Set through the abstract setViewModel that the concrete subclass implements, and returned by
   * getViewModel; it is null until set.
   */
  @Bindable
  protected WRKFittingConnectViewModel mViewModel;

  /**
   * The subclass passes in the views it found in the inflated layout, and each final field is
   * assigned once here.
   */
  protected AcitivtyWrkFittingConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView completed, EditText etMac, EditText etPwd, EditText etSn,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completed = completed;
    this.etMac = etMac;
    this.etPwd = etPwd;
    this.etSn = etSn;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WRKFittingConnectViewModel viewModel);

  @Nullable
  public WRKFittingConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcitivtyWrkFittingConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivtyWrkFittingConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it also supplies the layout params for the inflated view.
    return ViewDataBinding.<AcitivtyWrkFittingConnectBinding>inflateInternal(inflater, R.layout.acitivty_wrk_fitting_connect, root, attachToRoot, component);
  }

  @NonNull
  public static AcitivtyWrkFittingConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivtyWrkFittingConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcitivtyWrkFittingConnectBinding>inflateInternal(inflater, R.layout.acitivty_wrk_fitting_connect, null, false, component);
  }

  @NonNull
  public static AcitivtyWrkFittingConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivtyWrkFittingConnectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be this layout's root; the cast returns the binding ViewDataBinding associates
    // with it.
    return (AcitivtyWrkFittingConnectBinding)bind(component, view, R.layout.acitivty_wrk_fitting_connect);
  }
}
