/*
 * Gives typed access to the views of the add-avatar registration screen and to the view model
 * bound to it, and offers the static ways to get such a binding. Every inflate and bind overload
 * ends in the ViewDataBinding base with R.layout.activity_register_add_avatar. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() for it. The concrete
 * subclass fills the view fields through the constructor and implements setViewModel, and that
 * call is what refreshes the bound text.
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
import com.example.revlogin.register.RegisterAddAvatarViewModel;

/**
 * Abstract binding for activity_register_add_avatar; the subclass keeps etFirstName in step with the view model.
 */
public abstract class ActivityRegisterAddAvatarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * getViewModel and the subclass's binding pass both read this field. Change it through
   * setViewModel, because only that call sets a dirty bit and schedules a rebind. A direct
   * assignment would leave etFirstName unchanged until some other change forces a pass.
   */
  @Bindable
  protected RegisterAddAvatarViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the subclass passes
   * 1, for viewModel.firstName.
   */
  protected ActivityRegisterAddAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDone, EditText etFirstName, ImageView ivAvatar, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.etFirstName = etFirstName;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable RegisterAddAvatarViewModel viewModel);

  @Nullable
  public RegisterAddAvatarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterAddAvatarBinding>inflateInternal(inflater, R.layout.activity_register_add_avatar, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is not added to any view
   * group and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityRegisterAddAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterAddAvatarBinding>inflateInternal(inflater, R.layout.activity_register_add_avatar, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_register_add_avatar layout, and
   * the base result is cast to this type.
   */
  @NonNull
  public static ActivityRegisterAddAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterAddAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterAddAvatarBinding)bind(component, view, R.layout.activity_register_add_avatar);
  }
}
