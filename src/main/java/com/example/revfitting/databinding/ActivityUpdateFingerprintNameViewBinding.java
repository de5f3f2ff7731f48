/*
 * Typed view holder for activity_update_fingerprint_name_view: a complete button, a text field and
 * the included title bar, plus a @Bindable view-model slot. The static bind and inflate factories
 * pass the layout id to the data-binding library, which returns the concrete subclass. That
 * subclass fills the fields through the protected constructor and implements setViewModel.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.fingerprint.UpdateWrkFingerPrintNameModel;

public abstract class ActivityUpdateFingerprintNameViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText etPwdName;

  /**
   * Binding of the included title-bar layout, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Null until setViewModel stores a model; getViewModel reads it back.
   */
  @Bindable
  protected UpdateWrkFingerPrintNameModel mViewModel;

  /**
   * Arguments arrive in the order btnComplete, etPwdName, titleBar and must keep that order to
   * land in the right fields; the first three go to ViewDataBinding.
   */
  protected ActivityUpdateFingerprintNameViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnComplete, EditText etPwdName, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.etPwdName = etPwdName;
    this.titleBar = titleBar;
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#setContentView(android.app.Activity,
   * int)} with the root view ID instead
   */
  @Deprecated
  public static ActivityUpdateFingerprintNameViewBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Asks the library for the binding of an already inflated view of this layout; the cast relies
    // on the layout id mapping to this class.
    return (ActivityUpdateFingerprintNameViewBinding)bind(component, view, R.layout.activity_update_fingerprint_name_view);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_update_fingerprint_name_view, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateFingerprintNameViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // added to it.
    return ViewDataBinding.<ActivityUpdateFingerprintNameViewBinding>inflateInternal(inflater, R.layout.activity_update_fingerprint_name_view, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_update_fingerprint_name_view, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateFingerprintNameViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityUpdateFingerprintNameViewBinding>inflateInternal(inflater, R.layout.activity_update_fingerprint_name_view, null, false, component);
  }

  @NonNull
  public static ActivityUpdateFingerprintNameViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Supplies the default component, then uses the deprecated overload above.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateFingerprintNameViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateFingerprintNameViewBinding bind(@NonNull final View view) {
    // Binds with the default component, for a view inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable UpdateWrkFingerPrintNameModel viewModel);

  @Nullable
  public UpdateWrkFingerPrintNameModel getViewModel() {
    return mViewModel;
  }
}
