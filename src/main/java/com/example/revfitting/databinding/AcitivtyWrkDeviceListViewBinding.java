/*
 * Declares the data-binding holder for acitivty_wrk_device_list_view. It holds a refresh layout, a
 * sliding recycler list, the included title bar's binding and a bindable
 * WrkFingerListActivityModel. The class is abstract: its inflate and bind helpers pass the layout
 * id to ViewDataBinding, which returns the concrete subclass. Overloads that take no component use
 * DataBindingUtil's default component.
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

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.SlideRecyclerView;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.fingerprint.WrkFingerListActivityModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcitivtyWrkDeviceListViewBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout addWrkFingerRefreshLayout;

  @NonNull
  public final SlideRecyclerView addWrkFingerRvPwdList;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected WrkFingerListActivityModel mViewModel;

  /**
   * Built by the subclass from the include view through LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding include14;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass shown
   * passes 0.
   */
  protected AcitivtyWrkDeviceListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout addWrkFingerRefreshLayout, SlideRecyclerView addWrkFingerRvPwdList,
      LayoutTitleBarBinding include14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWrkFingerRefreshLayout = addWrkFingerRefreshLayout;
    this.addWrkFingerRvPwdList = addWrkFingerRvPwdList;
    this.include14 = include14;
  }

  public abstract void setViewModel(@Nullable WrkFingerListActivityModel viewModel);

  @Nullable
  public WrkFingerListActivityModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcitivtyWrkDeviceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivtyWrkDeviceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaches it to root when requested and returns the
    // binding for the result.
    return ViewDataBinding.<AcitivtyWrkDeviceListViewBinding>inflateInternal(inflater, R.layout.acitivty_wrk_device_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static AcitivtyWrkDeviceListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivtyWrkDeviceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcitivtyWrkDeviceListViewBinding>inflateInternal(inflater, R.layout.acitivty_wrk_device_list_view, null, false, component);
  }

  @NonNull
  public static AcitivtyWrkDeviceListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivtyWrkDeviceListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding ViewDataBinding associates with view for this layout id, cast to this
    // type.
    return (AcitivtyWrkDeviceListViewBinding)bind(component, view, R.layout.acitivty_wrk_device_list_view);
  }
}
