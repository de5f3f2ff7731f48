/*
 * Exposes the eight views of activity_delete_account_sure as fields. Its inflate and bind
 * factories build that layout through ViewDataBinding and return the concrete subclass. The
 * constructor only stores what that subclass found. The view model is read back here but set by
 * the subclass.
 */
package com.example.revappset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revappset.R;
import com.example.revappset.account.DeleteAccountSureViewModel;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * Abstract binding for activity_delete_account_sure; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivityDeleteAccountSureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Binding of the included title bar; the subclass passes null when mapBindings found no view for
   * it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDelete;

  /**
   * The subclass stores it without scheduling a rebind; getViewModel returns it as last set, or
   * null.
   */
  @Bindable
  protected DeleteAccountSureViewModel mViewModel;

  /**
   * _localFieldCount sizes the slots for watched observables; the subclass passes 0, as it
   * observes nothing.
   */
  protected ActivityDeleteAccountSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, TextView textView1, TextView textView2, TextView textView3, LayoutTitleBarBinding titleBar, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
  }

  public abstract void setViewModel(@Nullable DeleteAccountSureViewModel viewModel);

  @Nullable
  public DeleteAccountSureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeleteAccountSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, if any. attachToRoot
    // true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is the binding component handed on to the subclass constructor.
    return ViewDataBinding.<ActivityDeleteAccountSureBinding>inflateInternal(inflater, R.layout.activity_delete_account_sure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a view tree.
    return ViewDataBinding.<ActivityDeleteAccountSureBinding>inflateInternal(inflater, R.layout.activity_delete_account_sure, null, false, component);
  }

  @NonNull
  public static ActivityDeleteAccountSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountSureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_delete_account_sure for this cast to hold.
    return (ActivityDeleteAccountSureBinding)bind(component, view, R.layout.activity_delete_account_sure);
  }
}
