/*
 * Gives typed access to the activity_modify_user_name layout: the nickname EditText, the textNext
 * TextView and the included title bar as a LayoutTitleBarBinding. It holds a
 * ModifyUserNameViewModel that the subclass ties to etNickName, with a rebind on every set. Each
 * static inflate and bind method resolves to R.layout.activity_modify_user_name through
 * ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.revappset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revappset.R;
import com.example.revappset.user.ModifyUserNameViewModel;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * Abstract binding for activity_modify_user_name; the subclass keeps etNickName in step with viewModel.nickName in both directions.
 */
public abstract class ActivityModifyUserNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickName;

  @NonNull
  public final TextView textNext;

  /**
   * The included title bar comes as its own binding, built by the subclass from the included view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @Bindable
  protected ModifyUserNameViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches, and it passes 1 here.
   */
  protected ActivityModifyUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickName, TextView textNext, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.textNext = textNext;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable ModifyUserNameViewModel viewModel);

  @Nullable
  public ModifyUserNameViewModel getViewModel() {
    // Returns the model last given to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityModifyUserNameBinding>inflateInternal(inflater, R.layout.activity_modify_user_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters.
    return ViewDataBinding.<ActivityModifyUserNameBinding>inflateInternal(inflater, R.layout.activity_modify_user_name, null, false, component);
  }

  @NonNull
  public static ActivityModifyUserNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyUserNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_modify_user_name layout.
    return (ActivityModifyUserNameBinding)bind(component, view, R.layout.activity_modify_user_name);
  }
}
