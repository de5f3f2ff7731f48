/*
 * Gives typed access to the activity_main layout: four views with ids are held as final fields,
 * and one MainViewModel is kept as the layout's variable. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_main, and
 * that call picks the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to the subclass, so the subclass
 * alone decides whether storing a model schedules a rebind.
 */
package com.example.revappset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revappset.MainViewModel;
import com.example.revappset.R;

/**
 * Abstract binding for activity_main; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTabDevice;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabUser;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Only the subclass calls this, after its views are found. Views are assigned in parameter
   * order, so a caller that swaps two TextViews would wire the wrong tab fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, TextView tvTabDevice, TextView tvTabMine, TextView tvTabUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tvTabDevice = tvTabDevice;
    this.tvTabMine = tvTabMine;
    this.tvTabUser = tvTabUser;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Returns the field the subclass's setViewModel writes, or null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
