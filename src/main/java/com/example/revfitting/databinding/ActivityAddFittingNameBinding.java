/*
 * Holds the add-fitting-name screen's button, name field, label and included title bar, plus the
 * bound AddFittingNameViewModel. The static inflate methods build the view tree from
 * activity_add_fitting_name through ViewDataBinding.inflateInternal, and bind wraps a view tree
 * that already exists. setViewModel is left to ActivityAddFittingNameBindingImpl, which stores the
 * model in mViewModel and schedules a rebind; getViewModel only reads that field back.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.vm.AddFittingNameViewModel;

/**
 * Typed view holder for R.layout.activity_add_fitting_name. Its views are final and assigned once
 * in the constructor.
 */
public abstract class ActivityAddFittingNameBinding extends ViewDataBinding {
  @NonNull
  public final Button completed;

  @NonNull
  public final EditText etFittingName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @Bindable
  protected AddFittingNameViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the binding may watch; the implementation
   * passes 1, for the view model's fittingName field.
   */
  protected ActivityAddFittingNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button completed, EditText etFittingName, TextView textView, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completed = completed;
    this.etFittingName = etFittingName;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable AddFittingNameViewModel viewModel);

  @Nullable
  public AddFittingNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddFittingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component, which is whatever
    // the app registered, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFittingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFittingNameBinding>inflateInternal(inflater, R.layout.activity_add_fitting_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFittingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFittingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and not attached, so the caller must add
    // binding.getRoot() to its screen.
    return ViewDataBinding.<ActivityAddFittingNameBinding>inflateInternal(inflater, R.layout.activity_add_fitting_name, null, false, component);
  }

  public static ActivityAddFittingNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFittingNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_add_fitting_name, because the binding is resolved by that
    // layout id.
    return (ActivityAddFittingNameBinding)bind(component, view, R.layout.activity_add_fitting_name);
  }
}
