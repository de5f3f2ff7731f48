/*
 * Gives typed access to the activity_fitting_list layout and holds a FittingListViewModel
 * variable. The layout's views include an empty-state LinearLayout, a SlideRecyclerView, a
 * SmartRefreshLayout, an add Button and the included title bar's binding. The inflate overloads
 * build the tree for R.layout.activity_fitting_list, and bind wraps a tree that is already
 * inflated. A subclass supplies the looked-up views and implements setViewModel.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.SlideRecyclerView;
import com.example.revfitting.R;
import com.example.revfitting.vm.FittingListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFittingListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearNull;

  @NonNull
  public final SlideRecyclerView recycleList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The included title bar's binding, not a View; its children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final Button tvAdd;

  /**
   * Null until the subclass's setViewModel writes it.
   */
  @Bindable
  protected FittingListViewModel mViewModel;

  /**
   * Views are copied in parameter order into final fields, so the subclass must pass them in
   * exactly this order.
   */
  protected ActivityFittingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearNull, SlideRecyclerView recycleList, SmartRefreshLayout refreshLayout,
      LayoutTitleBarBinding titleBar, Button tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearNull = linearNull;
    this.recycleList = recycleList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
  }

  public abstract void setViewModel(@Nullable FittingListViewModel viewModel);

  @Nullable
  public FittingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFittingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFittingListBinding>inflateInternal(inflater, R.layout.activity_fitting_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFittingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the root element's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ActivityFittingListBinding>inflateInternal(inflater, R.layout.activity_fitting_list, null, false, component);
  }

  public static ActivityFittingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFittingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_fitting_list.
    return (ActivityFittingListBinding)bind(component, view, R.layout.activity_fitting_list);
  }
}
