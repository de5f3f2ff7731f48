/*
 * Gives typed access to the activity_fitting_ringtone layout, a RecyclerView plus the included
 * title bar's binding, and holds a FittingRingtoneViewModel variable. The static inflate overloads
 * build the tree for R.layout.activity_fitting_ringtone through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap one already inflated. A subclass supplies the looked-up views
 * through the protected constructor and implements setViewModel.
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
import com.example.revfitting.vm.FittingRingtoneViewModel;

public abstract class ActivityFittingRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ringtoneList;

  /**
   * The included title bar's own binding; its child views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @Bindable
  protected FittingRingtoneViewModel mViewModel;

  /**
   * Views are copied into final fields in parameter order, once.
   */
  protected ActivityFittingRingtoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ringtoneList, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ringtoneList = ringtoneList;
    this.titleBar = titleBar;
  }

  /**
   * How a new model affects the views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable FittingRingtoneViewModel viewModel);

  @Nullable
  public FittingRingtoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFittingRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFittingRingtoneBinding>inflateInternal(inflater, R.layout.activity_fitting_ringtone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFittingRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the root element's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ActivityFittingRingtoneBinding>inflateInternal(inflater, R.layout.activity_fitting_ringtone, null, false, component);
  }

  public static ActivityFittingRingtoneBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFittingRingtoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_fitting_ringtone.
    return (ActivityFittingRingtoneBinding)bind(component, view, R.layout.activity_fitting_ringtone);
  }
}
