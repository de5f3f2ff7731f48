/*
 * Declares the typed view fields and the ForgetPwdViewModel variable of the
 * activity_forget_the_pwd data-binding layout. setViewModel and the actual update logic are left
 * to a concrete subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with that layout ID. The overloads without a component supply DataBindingUtil's default
 * component.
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
import com.example.revlogin.pwd.ForgetPwdViewModel;

public abstract class ActivityForgetThePwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTip;

  /**
   * Backing value for getViewModel. The subclass's setViewModel writes it and executeBindings
   * reads it, so it stays null until a model is set.
   */
  @Bindable
  protected ForgetPwdViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments are
   * stored exactly as given, with no checks.
   */
  protected ActivityForgetThePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDone, EditText etCode, EditText etEmail, EditText etPwd, ImageView ivEye,
      LayoutTitleBarBinding titleBar, TextView tvGetCode, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvTip = tvTip;
  }

  /**
   * ActivityForgetThePwdBindingImpl stores the model, marks it dirty and schedules a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable ForgetPwdViewModel viewModel);

  @Nullable
  public ForgetPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetThePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes above, attachToRoot is passed straight through to inflation
    // instead of being applied afterwards with addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetThePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetThePwdBinding>inflateInternal(inflater, R.layout.activity_forget_the_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetThePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetThePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated detached and without a parent, so the caller attaches the root.
    return ViewDataBinding.<ActivityForgetThePwdBinding>inflateInternal(inflater, R.layout.activity_forget_the_pwd, null, false, component);
  }

  @NonNull
  public static ActivityForgetThePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetThePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_forget_the_pwd.
    return (ActivityForgetThePwdBinding)bind(component, view, R.layout.activity_forget_the_pwd);
  }
}
