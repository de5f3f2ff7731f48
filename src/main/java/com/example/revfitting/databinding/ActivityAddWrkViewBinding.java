/*
 * Declares the typed fields for the activity_add_wrk_view layout and the static factories that
 * produce them. Each inflate overload without a component fills in DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload inflates the layout through
 * inflateInternal, while bind instead wraps a root that is already inflated. A concrete subclass
 * locates the views, passes them to the protected constructor and implements setViewModel.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.addwrk.AddWrkActivityModel;

/**
 * Typed view holder for R.layout.activity_add_wrk_view. Its views are final and assigned once in
 * the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityAddWrkViewBinding extends ViewDataBinding {
  /**
   * The button registered under the add_fingerprint_btnNext id, which is slot 2 in the concrete
   * binding.
   */
  @NonNull
  public final Button addFingerprintBtnNext;

  /**
   * The binding for the included title bar, built by the subclass from the root view of that
   * include.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @Bindable
  protected AddWrkActivityModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete binding
   * passes 0. The views arrive already found and are stored once.
   */
  protected ActivityAddWrkViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addFingerprintBtnNext, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFingerprintBtnNext = addFingerprintBtnNext;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable AddWrkActivityModel viewModel);

  @Nullable
  public AddWrkActivityModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddWrkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWrkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWrkViewBinding>inflateInternal(inflater, R.layout.activity_add_wrk_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddWrkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWrkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root receives no layout parameters until it is added to some
    // container.
    return ViewDataBinding.<ActivityAddWrkViewBinding>inflateInternal(inflater, R.layout.activity_add_wrk_view, null, false, component);
  }

  public static ActivityAddWrkViewBinding bind(@NonNull View view) {
    // Uses the default component, as the first inflate overload does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWrkViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_add_wrk_view, because the binding is chosen by that layout id.
    return (ActivityAddWrkViewBinding)bind(component, view, R.layout.activity_add_wrk_view);
  }
}
