/*
 * Declares the change-password screen's binding: final references to five views plus the wrapped
 * title bar binding, all fixed by the constructor, and a bindable view model whose setter the
 * subclass supplies. Every static inflate and bind helper targets
 * R.layout.activity_modify_password. The short overloads forward DataBindingUtil's default
 * component to the deprecated ones.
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
import com.example.revlogin.pwd.ModifyPassWordViewModel;

/**
 * Abstract binding for activity_modify_password; the subclass keeps etOldPwd and etPwd in step with the view model.
 */
public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivOldPwdEye;

  /**
   * Wraps the title bar view in its own binding; the subclass passes null when that view is not
   * found.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @Bindable
  protected ModifyPassWordViewModel mViewModel;

  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnComplete, EditText etOldPwd, EditText etPwd, ImageView ivEye, ImageView ivOldPwdEye, LayoutTitleBarBinding titleBar) {
    // _localFieldCount is the number of observable registration slots; the subclass uses 2, one
    // per password field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.etOldPwd = etOldPwd;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.ivOldPwdEye = ivOldPwdEye;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable ModifyPassWordViewModel viewModel);

  @Nullable
  public ModifyPassWordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, its layout params apply to the inflated view, and attachToRoot true also
    // adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, null, false, component);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on that layout id.
    return (ActivityModifyPasswordBinding)bind(component, view, R.layout.activity_modify_password);
  }
}
