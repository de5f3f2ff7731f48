/*
 * Abstract binding for the user-list layout: a recycler view and an empty-list text as public
 * final fields, plus the bindable view model. The static inflate and bind methods all resolve
 * R.layout.fragment_user through ViewDataBinding, using DataBindingUtil's default component when
 * none is passed. The generated subclass fills the fields in its constructor and stores the view
 * model when setViewModel or setVariable is called.
 */
package com.example.revappset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.revappset.R;
import com.example.revappset.UserViewModel;

/**
 * Abstract binding for fragment_user; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvNoUser;

  /**
   * Written only by the subclass's setViewModel and null until set. getViewModel returns it.
   */
  @Bindable
  protected UserViewModel mViewModel;

  /**
   * The subclass passes 0 local fields and hands over rvUser and then tvNoUser in this parameter
   * order.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvUser, TextView tvNoUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUser = rvUser;
    this.tvNoUser = tvNoUser;
  }

  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_user and builds the binding registered for it. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_user.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
