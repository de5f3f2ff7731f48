/*
 * Declares typed access to the views of the activity_add_wrk_connect_view layout, plus one
 * bindable AddWrkConnectActivityModel, on top of the data-binding library's ViewDataBinding.
 * Callers get an instance only through the static inflate and bind factories, which pass the
 * layout resource id to the library. The library builds the concrete subclass, which fills the
 * final view fields through the protected constructor. The model is read back through
 * getViewModel, while storing it is left to the subclass's setViewModel.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.addwrk.AddWrkConnectActivityModel;

public abstract class ActivityAddWrkConnectViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityWifiConnect1Anim;

  @NonNull
  public final ImageView activityWifiConnect2Anim;

  @NonNull
  public final ImageView activityWifiConnect3Anim;

  @NonNull
  public final ImageView activityWifiConnect4Anim;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textView;

  /**
   * Holds the model last stored by the concrete subclass's setViewModel; getViewModel returns null
   * until that happens.
   */
  @Bindable
  protected AddWrkConnectActivityModel mViewModel;

  /**
   * Called by the concrete subclass with views it has already located in the inflated tree;
   * _localFieldCount tells the superclass how many observable fields it tracks.
   */
  protected ActivityAddWrkConnectViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityWifiConnect1Anim, ImageView activityWifiConnect2Anim,
      ImageView activityWifiConnect3Anim, ImageView activityWifiConnect4Anim,
      ImageView imageCenter, ImageView imageLeft, ImageView imageRight, RelativeLayout rlTitle,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWifiConnect1Anim = activityWifiConnect1Anim;
    this.activityWifiConnect2Anim = activityWifiConnect2Anim;
    this.activityWifiConnect3Anim = activityWifiConnect3Anim;
    this.activityWifiConnect4Anim = activityWifiConnect4Anim;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.rlTitle = rlTitle;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable AddWrkConnectActivityModel viewModel);

  @Nullable
  public AddWrkConnectActivityModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the application-wide default binding component; with attachToRoot false, the root still
   * supplies layout parameters but the view is not added to it.
   */
  @NonNull
  public static ActivityAddWrkConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddWrkConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one library call keyed on the layout id, so the returned
    // object is whichever binding the library maps to that layout.
    return ViewDataBinding.<ActivityAddWrkConnectViewBinding>inflateInternal(inflater, R.layout.activity_add_wrk_connect_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddWrkConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddWrkConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no container layout parameters and stays
    // detached.
    return ViewDataBinding.<ActivityAddWrkConnectViewBinding>inflateInternal(inflater, R.layout.activity_add_wrk_connect_view, null, false, component);
  }

  @NonNull
  public static ActivityAddWrkConnectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddWrkConnectViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated tree; the library looks up the binding for this layout id and the
    // result is cast to this type, so the view must come from that layout.
    return (ActivityAddWrkConnectViewBinding)bind(component, view, R.layout.activity_add_wrk_connect_view);
  }
}
