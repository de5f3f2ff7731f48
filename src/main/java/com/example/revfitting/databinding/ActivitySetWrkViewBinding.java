/*
 * Declares the typed view holder for the activity_set_wrk_view layout. It has one final field per
 * view with an id, a nested binding for the included title bar, and a @Bindable view-model slot.
 * Callers get instances from the static bind and inflate factories. Each factory passes
 * R.layout.activity_set_wrk_view to the data-binding library's bind or inflateInternal, and the
 * library returns the concrete subclass, which fills the fields through the protected constructor.
 * The subclass's setViewModel stores the model, and getViewModel reads it back.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.WrkSetActivityModel;

/**
 * Abstract, so the library can return a subclass that knows how to map this layout's views while
 * callers only hold this type.
 */
public abstract class ActivitySetWrkViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMute;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView ivMuteEnable;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView setWrkAccessoryName;

  @NonNull
  public final LinearLayout setWrkAccessoryNameLayout;

  @NonNull
  public final TextView setWrkAccessoryNameValue;

  @NonNull
  public final TextView setWrkBtMac;

  @NonNull
  public final TextView setWrkBtMacValue;

  @NonNull
  public final LinearLayout setWrkElectricityLayout;

  @NonNull
  public final TextView setWrkElectricityValue;

  @NonNull
  public final TextView setWrkElectricityVersion;

  @NonNull
  public final View setWrkElectricityvVersion;

  @NonNull
  public final TextView setWrkEsn;

  @NonNull
  public final TextView setWrkEsnValue;

  @NonNull
  public final TextView setWrkFingerprintVersion;

  @NonNull
  public final LinearLayout setWrkFingerprintVersionLayout;

  @NonNull
  public final TextView setWrkFingerprintVersionValue;

  @NonNull
  public final TextView setWrkMcuVersion;

  @NonNull
  public final LinearLayout setWrkMcuVersionLayout;

  @NonNull
  public final View setWrkMcuVersionVVersion;

  @NonNull
  public final TextView setWrkMcuVersionvalue;

  @NonNull
  public final TextView setWrkModel;

  @NonNull
  public final TextView setWrkModelValue;

  @NonNull
  public final TextView textView26;

  /**
   * Holds the binding of the included title-bar layout rather than a raw View, so the title bar's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final Button unbind;

  @NonNull
  public final View vVersion;

  @Bindable
  protected WrkSetActivityModel mViewModel;

  /**
   * Receives the views already located, in a fixed order, and stores them. The three leading
   * arguments go to ViewDataBinding, where _localFieldCount sizes the table of observed fields
   * (the subclass passes 0). The argument order must match the assignments exactly: many
   * neighbours share a type, so a swap would still compile.
   */
  protected ActivitySetWrkViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMute, LinearLayout contentView, ImageView imageView15,
      ImageView ivMuteEnable, RelativeLayout rlTitle, TextView setWrkAccessoryName,
      LinearLayout setWrkAccessoryNameLayout, TextView setWrkAccessoryNameValue,
      TextView setWrkBtMac, TextView setWrkBtMacValue, LinearLayout setWrkElectricityLayout,
      TextView setWrkElectricityValue, TextView setWrkElectricityVersion,
      View setWrkElectricityvVersion, TextView setWrkEsn, TextView setWrkEsnValue,
      TextView setWrkFingerprintVersion, LinearLayout setWrkFingerprintVersionLayout,
      TextView setWrkFingerprintVersionValue, TextView setWrkMcuVersion,
      LinearLayout setWrkMcuVersionLayout, View setWrkMcuVersionVVersion,
      TextView setWrkMcuVersionvalue, TextView setWrkModel, TextView setWrkModelValue,
      TextView textView26, LayoutTitleBarBinding titleBar, Button unbind, View vVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMute = clMute;
    this.contentView = contentView;
    this.imageView15 = imageView15;
    this.ivMuteEnable = ivMuteEnable;
    this.rlTitle = rlTitle;
    this.setWrkAccessoryName = setWrkAccessoryName;
    this.setWrkAccessoryNameLayout = setWrkAccessoryNameLayout;
    this.setWrkAccessoryNameValue = setWrkAccessoryNameValue;
    this.setWrkBtMac = setWrkBtMac;
    this.setWrkBtMacValue = setWrkBtMacValue;
    this.setWrkElectricityLayout = setWrkElectricityLayout;
    this.setWrkElectricityValue = setWrkElectricityValue;
    this.setWrkElectricityVersion = setWrkElectricityVersion;
    this.setWrkElectricityvVersion = setWrkElectricityvVersion;
    this.setWrkEsn = setWrkEsn;
    this.setWrkEsnValue = setWrkEsnValue;
    this.setWrkFingerprintVersion = setWrkFingerprintVersion;
    this.setWrkFingerprintVersionLayout = setWrkFingerprintVersionLayout;
    this.setWrkFingerprintVersionValue = setWrkFingerprintVersionValue;
    this.setWrkMcuVersion = setWrkMcuVersion;
    this.setWrkMcuVersionLayout = setWrkMcuVersionLayout;
    this.setWrkMcuVersionVVersion = setWrkMcuVersionVVersion;
    this.setWrkMcuVersionvalue = setWrkMcuVersionvalue;
    this.setWrkModel = setWrkModel;
    this.setWrkModelValue = setWrkModelValue;
    this.textView26 = textView26;
    this.titleBar = titleBar;
    this.unbind = unbind;
    this.vVersion = vVersion;
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#setContentView(android.app.Activity,
   * int)} with the root view ID instead
   */
  @Deprecated
  public static ActivitySetWrkViewBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Asks the library for the binding of a view already inflated from activity_set_wrk_view; the
    // cast relies on that layout mapping to this class.
    return (ActivitySetWrkViewBinding)bind(component, view, R.layout.activity_set_wrk_view);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_wrk_view, root,
   * attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivitySetWrkViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates the layout and binds it in one step; with attachToRoot false, root only lends
    // layout parameters and the tree is not added to it.
    return ViewDataBinding.<ActivitySetWrkViewBinding>inflateInternal(inflater, R.layout.activity_set_wrk_view, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_wrk_view, null, false,
   * component)
   */
  @Deprecated
  @NonNull
  public static ActivitySetWrkViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same as the four-argument form with no parent and no attachment, so the returned root is
    // detached from any container.
    return ViewDataBinding.<ActivitySetWrkViewBinding>inflateInternal(inflater, R.layout.activity_set_wrk_view, null, false, component);
  }

  @NonNull
  public static ActivitySetWrkViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Fills in the library's default component, which is null when none has been set, then
    // delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetWrkViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Chains to the two-argument overload, which in turn inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetWrkViewBinding bind(@NonNull final View view) {
    // Default-component shortcut for binding a view that was already inflated elsewhere, such as
    // by an activity's setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete binding decides how storing the model fits its rebind bookkeeping.
   */
  public abstract void setViewModel(@Nullable WrkSetActivityModel viewModel);

  @Nullable
  public WrkSetActivityModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }
}
