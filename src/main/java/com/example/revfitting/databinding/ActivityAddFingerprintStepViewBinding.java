/*
 * Gives callers typed access to the fingerprint-step screen: its image, its step and type texts,
 * its next control and its title bar, plus an AddFingerprintStepActivityMode. The inflate and bind
 * factories pass this screen's layout id to ViewDataBinding, which creates the concrete subclass.
 * The subclass resolves every view from the tree before calling the constructor here. After that,
 * each public field is fixed for the life of the binding. The model can be stored with
 * setViewModel and read back with getViewModel.
 */
package com.example.revfitting.databinding;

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

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.fingerprint.AddFingerprintStepActivityMode;

/**
 * Typed view holder for R.layout.activity_add_fingerprint_step_view. Its views are final and
 * assigned once in the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityAddFingerprintStepViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addFingerprintImageView;

  @NonNull
  public final TextView addFingerprintStepTextView;

  @NonNull
  public final TextView addFingerprintType;

  @NonNull
  public final TextView textView2;

  /**
   * Held as the included layout's binding, so its inner views are reached through titleBar rather
   * than through this class.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNext;

  @Bindable
  protected AddFingerprintStepActivityMode mViewModel;

  /**
   * The parameter order must match the subclass's super call, which passes views by position;
   * _localFieldCount arrives as 0.
   */
  protected ActivityAddFingerprintStepViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addFingerprintImageView, TextView addFingerprintStepTextView,
      TextView addFingerprintType, TextView textView2, LayoutTitleBarBinding titleBar,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFingerprintImageView = addFingerprintImageView;
    this.addFingerprintStepTextView = addFingerprintStepTextView;
    this.addFingerprintType = addFingerprintType;
    this.textView2 = textView2;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
  }

  /**
   * The subclass implementation just keeps the reference and does not mark the binding dirty.
   */
  public abstract void setViewModel(@Nullable AddFingerprintStepActivityMode viewModel);

  @Nullable
  public AddFingerprintStepActivityMode getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddFingerprintStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFingerprintStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params and, only if attachToRoot is true, as the parent the view is
    // added to.
    return ViewDataBinding.<ActivityAddFingerprintStepViewBinding>inflateInternal(inflater, R.layout.activity_add_fingerprint_step_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFingerprintStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so layout params from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFingerprintStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller owns attaching getRoot() to a view hierarchy.
    return ViewDataBinding.<ActivityAddFingerprintStepViewBinding>inflateInternal(inflater, R.layout.activity_add_fingerprint_step_view, null, false, component);
  }

  public static ActivityAddFingerprintStepViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFingerprintStepViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_add_fingerprint_step_view, because the binding is chosen by that layout id.
    return (ActivityAddFingerprintStepViewBinding)bind(component, view, R.layout.activity_add_fingerprint_step_view);
  }
}
