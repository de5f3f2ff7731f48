/*
 * Gives callers typed access to the add-finger-success screen's views and to its
 * AddFingerSuccessActivityModel. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass finds each view in the tree
 * and hands it to the constructor here. Callers then read the public view fields directly, and can
 * store a model with setViewModel and read it back with getViewModel.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.fingerprint.AddFingerSuccessActivityModel;

/**
 * Typed view holder for R.layout.activity_add_finger_success_view. Its views are final and
 * assigned once in the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityAddFingerSuccessViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText addFingerName;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReDistribution;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  /**
   * The title bar comes from an included layout, so it is held as that layout's own binding rather
   * than as a bare view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @Bindable
  protected AddFingerSuccessActivityModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected ActivityAddFingerSuccessViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addFingerName, Button btnCancel, Button btnReDistribution, TextView textView14,
      TextView textView15, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFingerName = addFingerName;
    this.btnCancel = btnCancel;
    this.btnReDistribution = btnReDistribution;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.titleBar = titleBar;
  }

  /**
   * In the subclass this only stores the model, and it requests no rebind.
   */
  public abstract void setViewModel(@Nullable AddFingerSuccessActivityModel viewModel);

  @Nullable
  public AddFingerSuccessActivityModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddFingerSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default DataBindingComponent,
    // which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFingerSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the inflated root view is
    // not added to it.
    return ViewDataBinding.<ActivityAddFingerSuccessViewBinding>inflateInternal(inflater, R.layout.activity_add_finger_success_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFingerSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params derived from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFingerSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityAddFingerSuccessViewBinding>inflateInternal(inflater, R.layout.activity_add_finger_success_view, null, false, component);
  }

  public static ActivityAddFingerSuccessViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFingerSuccessViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_add_finger_success_view, because the binding is chosen by that layout id.
    return (ActivityAddFingerSuccessViewBinding)bind(component, view, R.layout.activity_add_finger_success_view);
  }
}
