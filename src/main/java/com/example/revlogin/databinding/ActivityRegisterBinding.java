/*
 * Gives typed access to the ten views of the registration screen and to the RegisterViewModel
 * bound to it, and offers the static ways to get such a binding. Every inflate and bind overload
 * ends in the ViewDataBinding base with R.layout.activity_register. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() for it. The concrete subclass
 * passes the views into the constructor and implements setViewModel, and that call drives the
 * refresh of the email, code and password fields.
 */
package com.example.revlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revlogin.R;
import com.example.revlogin.register.RegisterViewModel;

/**
 * Abstract binding for activity_register; the subclass keeps etEmail, etCode and etPwd in step with the view model.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartCreating;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTip;

  /**
   * getViewModel and the subclass's binding pass both read this field. Change it through
   * setViewModel, because only that call sets a dirty bit and schedules a rebind. Assigning it
   * directly leaves the three EditTexts showing the old model's values.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The view parameters come in name order, not layout order. The subclass passes etCode from slot
   * 2 before etEmail from slot 1, so a new view must take the same position here and in the
   * subclass's super call. _localFieldCount is 3 there, one slot per bound field.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartCreating, EditText etCode, EditText etEmail, EditText etPwd, ImageView ivEye, ImageView ivSelect, LayoutTitleBarBinding titleBar, TextView tvAgreement, TextView tvGetCode, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCreating = btnStartCreating;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.ivSelect = ivSelect;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is not attached anywhere and
   * gets no layout params from a parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_register layout, and the base
   * result is cast to this type.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
