/*
 * Gives typed access to the activity_user_page layout: two ConstraintLayout rows for the avatar
 * and the user name, the avatar ImageView, three TextViews for the name, the email and delete, and
 * the included title bar as a LayoutTitleBarBinding. A UserPageViewModel is held as the layout's
 * one variable, and what setting it does is left to the subclass. Each static inflate and bind
 * method resolves to R.layout.activity_user_page through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.example.revappset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revappset.R;
import com.example.revappset.user.UserPageViewModel;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * Abstract binding for activity_user_page; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivityUserPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clUserName;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The title bar field is itself a binding, made by the subclass from the included view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected UserPageViewModel mViewModel;

  /**
   * The subclass calls this once the views are found. The three TextViews and the two
   * ConstraintLayouts share types, so passing them out of parameter order would compile and still
   * wire the wrong fields.
   */
  protected ActivityUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAvatar, ConstraintLayout clUserName, ImageView ivAvatar, LayoutTitleBarBinding titleBar, TextView tvDelete, TextView tvEmailAddress, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.clUserName = clUserName;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvEmailAddress = tvEmailAddress;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(@Nullable UserPageViewModel viewModel);

  @Nullable
  public UserPageViewModel getViewModel() {
    // Returns the model the subclass last stored, or null before any was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityUserPageBinding>inflateInternal(inflater, R.layout.activity_user_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the inflated root has no container layout parameters.
    return ViewDataBinding.<ActivityUserPageBinding>inflateInternal(inflater, R.layout.activity_user_page, null, false, component);
  }

  @NonNull
  public static ActivityUserPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_user_page layout.
    return (ActivityUserPageBinding)bind(component, view, R.layout.activity_user_page);
  }
}
