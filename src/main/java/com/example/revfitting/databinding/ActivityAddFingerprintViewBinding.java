/*
 * Gives callers typed access to the add-fingerprint screen's next button, hint icon and title bar,
 * plus an AddFingerprintMode model. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this screen's layout id. The bind overloads wrap a view that is already inflated. Either
 * way, the concrete subclass finds the three views and passes them to the constructor here, and
 * they stay fixed afterwards. setViewModel and getViewModel store and return the model.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.fingerprint.AddFingerprintMode;

/**
 * Typed view holder for R.layout.activity_add_fingerprint_view. Its views are final and assigned
 * once in the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityAddFingerprintViewBinding extends ViewDataBinding {
  @NonNull
  public final Button addFingerprintBtnNext;

  @NonNull
  public final ImageView addFingerprintHintIcon;

  /**
   * The included title bar is exposed as its own binding object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @Bindable
  protected AddFingerprintMode mViewModel;

  /**
   * The subclass calls this with _localFieldCount 0 and the views in this exact order.
   */
  protected ActivityAddFingerprintViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addFingerprintBtnNext, ImageView addFingerprintHintIcon,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFingerprintBtnNext = addFingerprintBtnNext;
    this.addFingerprintHintIcon = addFingerprintHintIcon;
    this.titleBar = titleBar;
  }

  /**
   * The subclass only stores the model here, without requesting a rebind.
   */
  public abstract void setViewModel(@Nullable AddFingerprintMode viewModel);

  @Nullable
  public AddFingerprintMode getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddFingerprintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFingerprintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root only supplies layout params and the view is not attached.
    return ViewDataBinding.<ActivityAddFingerprintViewBinding>inflateInternal(inflater, R.layout.activity_add_fingerprint_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFingerprintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFingerprintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach getRoot() to a container itself.
    return ViewDataBinding.<ActivityAddFingerprintViewBinding>inflateInternal(inflater, R.layout.activity_add_fingerprint_view, null, false, component);
  }

  public static ActivityAddFingerprintViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFingerprintViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_add_fingerprint_view, because the binding is chosen by that layout id.
    return (ActivityAddFingerprintViewBinding)bind(component, view, R.layout.activity_add_fingerprint_view);
  }
}
