/*
 * Gives typed access to the success layout's next button, name field and included title bar, and
 * builds bindings for that layout either by inflating it or by wrapping a root that is already
 * inflated. Every path reaches the library's inflateInternal or bind, which select the generated
 * implementation by layout id. That implementation fills the final fields once through the
 * protected constructor.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.addwrk.AddWrkSuccessModel;

/**
 * Typed view holder for R.layout.activity_add_wrk_success_view. Its views are final and assigned
 * once in the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityAddWrkSuccessViewBinding extends ViewDataBinding {
  @NonNull
  public final Button addWrkBtnNext;

  @NonNull
  public final EditText addWrkSuccessName;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Filled only by the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until set.
   */
  @Bindable
  protected AddWrkSuccessModel mViewModel;

  /**
   * The subclass passes its count of registered observables as _localFieldCount, together with the
   * views it found by id. titleBar is a binding for the included layout, not a view.
   */
  protected ActivityAddWrkSuccessViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addWrkBtnNext, EditText addWrkSuccessName, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWrkBtnNext = addWrkBtnNext;
    this.addWrkSuccessName = addWrkSuccessName;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable AddWrkSuccessModel viewModel);

  @Nullable
  public AddWrkSuccessModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root, and the binding still refers to the
   * layout's own root view.
   */
  @NonNull
  public static ActivityAddWrkSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWrkSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWrkSuccessViewBinding>inflateInternal(inflater, R.layout.activity_add_wrk_success_view, root, attachToRoot, component);
  }

  /**
   * Forwards the default component. The result is inflated with no parent and is not attached.
   */
  @NonNull
  public static ActivityAddWrkSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWrkSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWrkSuccessViewBinding>inflateInternal(inflater, R.layout.activity_add_wrk_success_view, null, false, component);
  }

  /**
   * Wraps a root that is already inflated, using the default component, instead of inflating
   * again.
   */
  public static ActivityAddWrkSuccessViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWrkSuccessViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_add_wrk_success_view, because the binding is chosen by that layout id.
    return (ActivityAddWrkSuccessViewBinding)bind(component, view, R.layout.activity_add_wrk_success_view);
  }
}
