/*
 * Holds typed references to the fingerprint setup screen: two LinearLayout groups, each with an
 * ImageView and a TextView, plus a GifImageView, a next Button and an included title bar. Static
 * factories either inflate activity_add_wfv_finger_set_view or wrap a root that is already
 * inflated. Both paths end in the library's inflateInternal or bind, which pick the generated
 * implementation from the layout id, and that implementation fills the fields once through the
 * protected constructor. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.GifImageView;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.fingerprint.wfv_f.AddFingerSetModel;

/**
 * Typed view holder for R.layout.activity_add_wfv_finger_set_view. Its views are final and
 * assigned once in the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityAddWfvFingerSetViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addFingerLeft;

  @NonNull
  public final ImageView addFingerLeftIcon;

  @NonNull
  public final TextView addFingerLeftText;

  @NonNull
  public final LinearLayout addFingerRight;

  @NonNull
  public final ImageView addFingerRightIcon;

  @NonNull
  public final TextView addFingerRightText;

  @NonNull
  public final Button addFingerprintBtnNext;

  @NonNull
  public final GifImageView addFingerprintHintIcon;

  /**
   * Wraps the included title bar as its own binding rather than as a plain view, so the title
   * bar's inner views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Set only through the subclass's setViewModel and returned unchanged by getViewModel; it is
   * null until then.
   */
  @Bindable
  protected AddFingerSetModel mViewModel;

  /**
   * Parameters follow the field declaration order, and the Impl maps its slot indexes onto this
   * order, so adding a view means updating both classes. The Impl passes 0 for _localFieldCount
   * because it registers no observables.
   */
  protected ActivityAddWfvFingerSetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addFingerLeft, ImageView addFingerLeftIcon, TextView addFingerLeftText,
      LinearLayout addFingerRight, ImageView addFingerRightIcon, TextView addFingerRightText,
      Button addFingerprintBtnNext, GifImageView addFingerprintHintIcon,
      LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFingerLeft = addFingerLeft;
    this.addFingerLeftIcon = addFingerLeftIcon;
    this.addFingerLeftText = addFingerLeftText;
    this.addFingerRight = addFingerRight;
    this.addFingerRightIcon = addFingerRightIcon;
    this.addFingerRightText = addFingerRightText;
    this.addFingerprintBtnNext = addFingerprintBtnNext;
    this.addFingerprintHintIcon = addFingerprintHintIcon;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable AddFingerSetModel viewModel);

  @Nullable
  public AddFingerSetModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddWfvFingerSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWfvFingerSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWfvFingerSetViewBinding>inflateInternal(inflater, R.layout.activity_add_wfv_finger_set_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ActivityAddWfvFingerSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWfvFingerSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWfvFingerSetViewBinding>inflateInternal(inflater, R.layout.activity_add_wfv_finger_set_view, null, false, component);
  }

  /**
   * For a layout inflated elsewhere, for example by setContentView. Only the binding is created
   * and no views are inflated.
   */
  public static ActivityAddWfvFingerSetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWfvFingerSetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_add_wfv_finger_set_view, because the binding is chosen by that layout id.
    return (ActivityAddWfvFingerSetViewBinding)bind(component, view, R.layout.activity_add_wfv_finger_set_view);
  }
}
