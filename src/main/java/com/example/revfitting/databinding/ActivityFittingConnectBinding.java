/*
 * Declares typed access to the activity_fitting_connect layout: four animation image views, a
 * centre image, a text view and the included title bar. A subclass finds these views in the
 * inflated tree and passes them to the protected constructor in name order, and each is assigned
 * exactly once. The static inflate overloads either inflate the layout themselves or, in bind,
 * adopt a root that is already inflated. The overloads without a component argument substitute
 * DataBindingUtil's default component.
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
import com.example.revfitting.vm.FittingConnectViewModel;

/**
 * Typed view holder for R.layout.activity_fitting_connect. Its views are final and assigned once
 * in the constructor; the model is kept for the layout but no view reads it.
 */
public abstract class ActivityFittingConnectBinding extends ViewDataBinding {
  /**
   * This and the next three image views correspond to the activity_wifi_connect_1 to 4 anim ids,
   * which sit in slots 2 to 5 of the concrete binding in the same order.
   */
  @NonNull
  public final ImageView activityWifiConnect1Anim;

  @NonNull
  public final ImageView activityWifiConnect2Anim;

  @NonNull
  public final ImageView activityWifiConnect3Anim;

  @NonNull
  public final ImageView activityWifiConnect4Anim;

  /**
   * The image registered under image_center, slot 6 in the concrete binding.
   */
  @NonNull
  public final ImageView imageCenter;

  /**
   * The text view registered under the textView id, slot 7 in the concrete binding.
   */
  @NonNull
  public final TextView textView;

  /**
   * The binding for the included title bar. The concrete binding passes null when no view with
   * that id is found.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * The property behind BR.viewModel. It is written only through setViewModel in a subclass, and
   * getViewModel returns it unchanged, possibly null.
   */
  @Bindable
  protected FittingConnectViewModel mViewModel;

  /**
   * Parameters follow field name order, not slot order. A subclass must keep each view in its
   * matching position, because swapping two ImageView arguments would compile but bind the wrong
   * views.
   */
  protected ActivityFittingConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityWifiConnect1Anim, ImageView activityWifiConnect2Anim,
      ImageView activityWifiConnect3Anim, ImageView activityWifiConnect4Anim, ImageView imageCenter,
      TextView textView, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWifiConnect1Anim = activityWifiConnect1Anim;
    this.activityWifiConnect2Anim = activityWifiConnect2Anim;
    this.activityWifiConnect3Anim = activityWifiConnect3Anim;
    this.activityWifiConnect4Anim = activityWifiConnect4Anim;
    this.imageCenter = imageCenter;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable FittingConnectViewModel viewModel);

  @Nullable
  public FittingConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFittingConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityFittingConnectBinding>inflateInternal(inflater, R.layout.activity_fitting_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFittingConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFittingConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters until added somewhere.
    return ViewDataBinding.<ActivityFittingConnectBinding>inflateInternal(inflater, R.layout.activity_fitting_connect, null, false, component);
  }

  public static ActivityFittingConnectBinding bind(@NonNull View view) {
    // Forwards with the default component, matching the parameterless inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFittingConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_fitting_connect, because the binding is chosen by that layout id.
    return (ActivityFittingConnectBinding)bind(component, view, R.layout.activity_fitting_connect);
  }
}
