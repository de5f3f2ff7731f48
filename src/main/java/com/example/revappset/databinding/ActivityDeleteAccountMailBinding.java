/*
 * Gives typed access to the views of activity_delete_account_mail. The inflate and bind factories
 * build that layout through ViewDataBinding, which returns the concrete subclass. The constructor
 * only stores the views that subclass found. The view model is read back through getViewModel, and
 * setting it is left to the subclass, which decides what the layout recomputes.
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
import com.example.revappset.account.DeleteAccountMailViewModel;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * Abstract binding for activity_delete_account_mail; the subclass keeps etCode in step with viewModel.getCode in both directions.
 */
public abstract class ActivityDeleteAccountMailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGetCode;

  @Bindable
  protected DeleteAccountMailViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's slots for watched observables; the subclass passes 1,
   * for its code field.
   */
  protected ActivityDeleteAccountMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, LayoutTitleBarBinding titleBar, TextView tvDelete, TextView tvEmail, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvEmail = tvEmail;
    this.tvGetCode = tvGetCode;
  }

  public abstract void setViewModel(@Nullable DeleteAccountMailViewModel viewModel);

  @Nullable
  public DeleteAccountMailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the component set through DataBindingUtil. When attachToRoot is true the layout
   * is added to root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDeleteAccountMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteAccountMailBinding>inflateInternal(inflater, R.layout.activity_delete_account_mail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityDeleteAccountMailBinding>inflateInternal(inflater, R.layout.activity_delete_account_mail, null, false, component);
  }

  @NonNull
  public static ActivityDeleteAccountMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountMailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_delete_account_mail for this cast to hold.
    return (ActivityDeleteAccountMailBinding)bind(component, view, R.layout.activity_delete_account_mail);
  }
}
