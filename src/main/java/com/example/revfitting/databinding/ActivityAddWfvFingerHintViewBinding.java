/*
 * Exposes the views of the fingerprint hint screen as typed final fields, with static factories
 * that either inflate the layout or attach to a root that is already inflated. Every factory ends
 * in the library's inflateInternal or bind, which pick the generated implementation by layout id.
 * That implementation then fills the fields once through the protected constructor. The overloads
 * without a component hand DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.GifImageView;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.fingerprint.wfv_f.AddFingerHintModel;

/**
 * Typed view holder for R.layout.activity_add_wfv_finger_hint_view. Its views are final and
 * assigned once in the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityAddWfvFingerHintViewBinding extends ViewDataBinding {
  @NonNull
  public final Button addFingerprintBtnNext;

  @NonNull
  public final GifImageView addFingerprintHintIcon;

  @NonNull
  public final TextView addFingerprintHintViewText;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel; it stays
   * null until a model is set.
   */
  @Bindable
  protected AddFingerHintModel mViewModel;

  /**
   * The Impl passes 0 for _localFieldCount because it registers no observables. It passes null for
   * titleBar when no title bar view was found in the tree.
   */
  protected ActivityAddWfvFingerHintViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addFingerprintBtnNext, GifImageView addFingerprintHintIcon,
      TextView addFingerprintHintViewText, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFingerprintBtnNext = addFingerprintBtnNext;
    this.addFingerprintHintIcon = addFingerprintHintIcon;
    this.addFingerprintHintViewText = addFingerprintHintViewText;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable AddFingerHintModel viewModel);

  @Nullable
  public AddFingerHintModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddWfvFingerHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWfvFingerHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWfvFingerHintViewBinding>inflateInternal(inflater, R.layout.activity_add_wfv_finger_hint_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params declared on the layout's root are not resolved against a
   * container, and the returned view is left unattached.
   */
  @NonNull
  public static ActivityAddWfvFingerHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWfvFingerHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWfvFingerHintViewBinding>inflateInternal(inflater, R.layout.activity_add_wfv_finger_hint_view, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating a new one.
   */
  public static ActivityAddWfvFingerHintViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWfvFingerHintViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_add_wfv_finger_hint_view, because the binding is chosen by that layout id.
    return (ActivityAddWfvFingerHintViewBinding)bind(component, view, R.layout.activity_add_wfv_finger_hint_view);
  }
}
