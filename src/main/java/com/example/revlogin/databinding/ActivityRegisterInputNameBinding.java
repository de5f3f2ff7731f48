/*
 * Gives typed access to the views of the nickname registration screen and to the view model bound
 * to it, and offers the static ways to get such a binding. Every inflate and bind overload ends in
 * the ViewDataBinding base with R.layout.activity_register_input_name. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() for it. The concrete subclass
 * fills the view fields and implements setViewModel, which refreshes the nickname text.
 */
package com.example.revlogin.databinding;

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

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revlogin.R;
import com.example.revlogin.register.RegisterInputNameViewModel;

/**
 * Abstract binding for activity_register_input_name; the subclass keeps etNickName in step with the view model.
 */
public abstract class ActivityRegisterInputNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * getViewModel and the subclass's binding pass both read this field. Change it through
   * setViewModel, because only that call sets a dirty bit and schedules a rebind, so etNickName
   * reflects the new model.
   */
  @Bindable
  protected RegisterInputNameViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass passes
   * 1, for viewModel.nickName.
   */
  protected ActivityRegisterInputNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDone, EditText etNickName, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.etNickName = etNickName;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable RegisterInputNameViewModel viewModel);

  @Nullable
  public RegisterInputNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterInputNameBinding>inflateInternal(inflater, R.layout.activity_register_input_name, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is not attached anywhere and
   * gets no layout params from a parent.
   */
  @NonNull
  public static ActivityRegisterInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterInputNameBinding>inflateInternal(inflater, R.layout.activity_register_input_name, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_register_input_name layout, and
   * the base result is cast to this type.
   */
  @NonNull
  public static ActivityRegisterInputNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterInputNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterInputNameBinding)bind(component, view, R.layout.activity_register_input_name);
  }
}
