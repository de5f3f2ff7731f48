/*
 * Declares typed access to the seventeen named views of the activity_add_wrk_scan_device_view
 * layout and one bindable AddScanWrkDeviceModel, on top of the data-binding library's
 * ViewDataBinding. The static inflate and bind factories pass the layout id to the library, which
 * creates the concrete subclass. The protected constructor receives every view field, and the
 * subclass implements setViewModel. getViewModel reads back the stored model.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.addwrk.AddScanWrkDeviceModel;

public abstract class ActivityAddWrkScanDeviceViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityWifiConnect1Anim;

  @NonNull
  public final ImageView activityWifiConnect2Anim;

  @NonNull
  public final ImageView activityWifiConnect3Anim;

  @NonNull
  public final ImageView activityWifiConnect4Anim;

  @NonNull
  public final ConstraintLayout addWrkContentView;

  @NonNull
  public final ImageView addWrkNoDeviceHintIcon;

  @NonNull
  public final TextView addWrkNoDeviceHintText;

  @NonNull
  public final Button addWrkSearBtnNext;

  @NonNull
  public final ConstraintLayout addWrkSearDeviceView;

  @NonNull
  public final TextView addWrkSearDevivceHint;

  @NonNull
  public final TextView addWrkSearFaq;

  @NonNull
  public final TextView addWrkSearInputEsn;

  /**
   * A ListView; this class sets no adapter on it, so its rows must be supplied elsewhere.
   */
  @NonNull
  public final ListView addWrkSearList;

  @NonNull
  public final TextView addWrkSearListSize;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Null until the concrete subclass stores a model through setViewModel; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected AddScanWrkDeviceModel mViewModel;

  /**
   * Each view is stored exactly as passed, in parameter order, and _localFieldCount goes to the
   * superclass to tell it how many observable fields it tracks.
   */
  protected ActivityAddWrkScanDeviceViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView activityWifiConnect1Anim,
      ImageView activityWifiConnect2Anim, ImageView activityWifiConnect3Anim,
      ImageView activityWifiConnect4Anim, ConstraintLayout addWrkContentView,
      ImageView addWrkNoDeviceHintIcon, TextView addWrkNoDeviceHintText, Button addWrkSearBtnNext,
      ConstraintLayout addWrkSearDeviceView, TextView addWrkSearDevivceHint,
      TextView addWrkSearFaq, TextView addWrkSearInputEsn, ListView addWrkSearList,
      TextView addWrkSearListSize, ImageView imageCenter, LinearLayout llRoot,
      RelativeLayout rlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWifiConnect1Anim = activityWifiConnect1Anim;
    this.activityWifiConnect2Anim = activityWifiConnect2Anim;
    this.activityWifiConnect3Anim = activityWifiConnect3Anim;
    this.activityWifiConnect4Anim = activityWifiConnect4Anim;
    this.addWrkContentView = addWrkContentView;
    this.addWrkNoDeviceHintIcon = addWrkNoDeviceHintIcon;
    this.addWrkNoDeviceHintText = addWrkNoDeviceHintText;
    this.addWrkSearBtnNext = addWrkSearBtnNext;
    this.addWrkSearDeviceView = addWrkSearDeviceView;
    this.addWrkSearDevivceHint = addWrkSearDevivceHint;
    this.addWrkSearFaq = addWrkSearFaq;
    this.addWrkSearInputEsn = addWrkSearInputEsn;
    this.addWrkSearList = addWrkSearList;
    this.addWrkSearListSize = addWrkSearListSize;
    this.imageCenter = imageCenter;
    this.llRoot = llRoot;
    this.rlTitle = rlTitle;
  }

  /**
   * Left abstract so the concrete binding decides what storing the model involves, for example
   * whether a rebind is requested.
   */
  public abstract void setViewModel(@Nullable AddScanWrkDeviceModel viewModel);

  @Nullable
  public AddScanWrkDeviceModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddWrkScanDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default component; when attachToRoot is false, root only
    // contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddWrkScanDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A single library call both inflates the layout by id and creates the binding, so no view
    // lookups happen in this class.
    return ViewDataBinding.<ActivityAddWrkScanDeviceViewBinding>inflateInternal(inflater, R.layout.activity_add_wrk_scan_device_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddWrkScanDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view receives no container layout parameters and is
    // left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddWrkScanDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument path with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAddWrkScanDeviceViewBinding>inflateInternal(inflater, R.layout.activity_add_wrk_scan_device_view, null, false, component);
  }

  @NonNull
  public static ActivityAddWrkScanDeviceViewBinding bind(@NonNull View view) {
    // For a tree inflated elsewhere; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddWrkScanDeviceViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding registered for this layout id, and the cast assumes the view
    // was inflated from that layout.
    return (ActivityAddWrkScanDeviceViewBinding)bind(component, view, R.layout.activity_add_wrk_scan_device_view);
  }
}
