/*
 * Gives callers typed access to the add-fitting screen's list, refresh container and title bar,
 * plus an AddFittingViewModel. The inflate overloads pass this screen's layout id to
 * ViewDataBinding, and the bind overloads wrap an existing view tree. In both cases the concrete
 * subclass supplies the resolved views to the constructor here. The list and refresh layout are
 * exposed as public final fields, so calling code can attach adapters and listeners to them
 * directly.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.vm.AddFittingViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view holder for R.layout.activity_add_fitting. Its views are final and assigned once in
 * the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityAddFittingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleList;

  /**
   * The refresh container comes from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Exposed as the included layout's binding, so its inner views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @Bindable
  protected AddFittingViewModel mViewModel;

  /**
   * The subclass passes _localFieldCount 0 and the views in exactly this order.
   */
  protected ActivityAddFittingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleList, SmartRefreshLayout refreshLayout, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleList = recycleList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the model without marking the binding dirty.
   */
  public abstract void setViewModel(@Nullable AddFittingViewModel viewModel);

  @Nullable
  public AddFittingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddFittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only provides layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityAddFittingBinding>inflateInternal(inflater, R.layout.activity_add_fitting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFittingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no container-derived layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityAddFittingBinding>inflateInternal(inflater, R.layout.activity_add_fitting, null, false, component);
  }

  public static ActivityAddFittingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFittingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_add_fitting, because the binding is chosen by that layout id.
    return (ActivityAddFittingBinding)bind(component, view, R.layout.activity_add_fitting);
  }
}
