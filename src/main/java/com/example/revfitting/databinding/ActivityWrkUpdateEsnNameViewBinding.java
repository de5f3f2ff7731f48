/*
 * Typed view holder for activity_wrk_update_esn_name_view: a next button, the etESN field, a text
 * view and the included title bar, with a @Bindable slot for the model. The static factories pass
 * the layout id to the data-binding library. The library returns the concrete subclass, which
 * fills the fields and implements setViewModel.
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
import com.example.revfitting.activity.wrk.WrkUpdateEsnNameActivityModel;

public abstract class ActivityWrkUpdateEsnNameViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etESN;

  /**
   * Binding of the included title bar, not a raw View, so its inner views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding include11;

  @NonNull
  public final TextView textView17;

  /**
   * Null until the concrete setViewModel stores a model.
   */
  @Bindable
  protected WrkUpdateEsnNameActivityModel mViewModel;

  /**
   * Stores the located views; the three leading arguments go to ViewDataBinding, where
   * _localFieldCount sizes its table of observed fields.
   */
  protected ActivityWrkUpdateEsnNameViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText etESN, LayoutTitleBarBinding include11,
      TextView textView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etESN = etESN;
    this.include11 = include11;
    this.textView17 = textView17;
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#setContentView(android.app.Activity,
   * int)} with the root view ID instead
   */
  @Deprecated
  public static ActivityWrkUpdateEsnNameViewBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Binds a view already inflated from this layout; the cast relies on the layout id mapping to
    // this class.
    return (ActivityWrkUpdateEsnNameViewBinding)bind(component, view, R.layout.activity_wrk_update_esn_name_view);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_wrk_update_esn_name_view, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityWrkUpdateEsnNameViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot false, root only lends layout parameters and the tree is not added to it.
    return ViewDataBinding.<ActivityWrkUpdateEsnNameViewBinding>inflateInternal(inflater, R.layout.activity_wrk_update_esn_name_view, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_wrk_update_esn_name_view, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityWrkUpdateEsnNameViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent, so the returned root is detached.
    return ViewDataBinding.<ActivityWrkUpdateEsnNameViewBinding>inflateInternal(inflater, R.layout.activity_wrk_update_esn_name_view, null, false, component);
  }

  @NonNull
  public static ActivityWrkUpdateEsnNameViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWrkUpdateEsnNameViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWrkUpdateEsnNameViewBinding bind(@NonNull final View view) {
    // Binds with the default component, for a view inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete class controls what storing the model does.
   */
  public abstract void setViewModel(@Nullable WrkUpdateEsnNameActivityModel viewModel);

  @Nullable
  public WrkUpdateEsnNameActivityModel getViewModel() {
    return mViewModel;
  }
}
