/*
 * Holds typed references to the views of the door lock information screen, so screen code can
 * reach them without repeated lookups. An instance comes either from inflate, which inflates the
 * layout resource and hands its root to bind, or from bind on a root that is already inflated.
 * bind looks up each required id in a fixed sequence and calls the private constructor only once
 * every lookup has succeeded, wrapping the included title bar in its own LayoutTitleBarBinding. If
 * any id cannot be found, bind throws a NullPointerException naming the first missing resource, so
 * a half-filled binding is never returned.
 */
package com.example.revdeviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.MarqueeTextView;
import com.example.revdeviceinfo.R;

/**
 * Implements ViewBinding so generic code can call getRoot. Every field is final and set once in
 * the constructor. Because bind rejects any null lookup, no field is null on a constructed
 * instance.
 */
public final class ActivityDoorLockInfomationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the inflated root to
   * ConstraintLayout, so the layout's top element must be one, or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWifiSignal;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final LinearLayout constraintLayoutTwo;

  @NonNull
  public final TextView doorLockInfoSalesModelText;

  @NonNull
  public final TextView doorLockInfoWifi;

  @NonNull
  public final TextView doorLockInfoWifiText;

  @NonNull
  public final LinearLayout liearFirmware;

  @NonNull
  public final LinearLayout liearWifi;

  /**
   * Declared as plain View, so any view class in the layout satisfies this lookup; only a missing
   * id can make it fail.
   */
  @NonNull
  public final View lineRear;

  @NonNull
  public final View lineTouch;

  @NonNull
  public final LinearLayout linearFront;

  @NonNull
  public final LinearLayout linearRear;

  @NonNull
  public final LinearLayout linearTouch;

  @NonNull
  public final LinearLayout linearWifiMac;

  @NonNull
  public final TextView textView46;

  /**
   * A nested binding object rather than a View. It is built from the included title bar's root,
   * and code reaches the title bar's children through this object's own members.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBleMacLabel;

  @NonNull
  public final TextView tvBleMacValue;

  /**
   * The MarqueeTextView fields must match the class used in the layout for that id. findViewById's
   * result is assigned to a typed local in bind, so a different class there throws
   * ClassCastException during binding.
   */
  @NonNull
  public final MarqueeTextView tvFirmwareVersion;

  @NonNull
  public final TextView tvFrontTips;

  @NonNull
  public final MarqueeTextView tvFrontVersion;

  @NonNull
  public final TextView tvLockEsnLabel;

  @NonNull
  public final TextView tvLockEsnValue;

  @NonNull
  public final TextView tvModelValue;

  @NonNull
  public final TextView tvRearTips;

  @NonNull
  public final MarqueeTextView tvRearVersion;

  @NonNull
  public final TextView tvTouchTips;

  @NonNull
  public final MarqueeTextView tvTouchVersion;

  @NonNull
  public final TextView tvWifiVersionLabel;

  @NonNull
  public final TextView tvWifiVersionValue;

  @NonNull
  public final View vFirmwareVersion;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vVersion;

  @NonNull
  public final View vWifiLine;

  @NonNull
  public final View viewFrontVersionPoint;

  @NonNull
  public final View viewRearVersionPoint;

  @NonNull
  public final View viewTouchVersionPoint;

  @NonNull
  public final TextView wifiSignalText;

  @NonNull
  public final ImageView wifiSignalValueIv;

  @NonNull
  public final TextView wifiSignalValueText;

  /**
   * Private so that bind is the only way to build an instance, which keeps the all-non-null
   * guarantee. Many parameters share a type, so the argument order in bind must follow this
   * parameter list exactly; swapping two TextViews would still compile but wire the wrong views.
   */
  private ActivityDoorLockInfomationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWifiSignal, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull LinearLayout constraintLayoutTwo, @NonNull TextView doorLockInfoSalesModelText,
      @NonNull TextView doorLockInfoWifi, @NonNull TextView doorLockInfoWifiText,
      @NonNull LinearLayout liearFirmware, @NonNull LinearLayout liearWifi, @NonNull View lineRear,
      @NonNull View lineTouch, @NonNull LinearLayout linearFront,
      @NonNull LinearLayout linearRear, @NonNull LinearLayout linearTouch,
      @NonNull LinearLayout linearWifiMac, @NonNull TextView textView46,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvBleMacLabel,
      @NonNull TextView tvBleMacValue, @NonNull MarqueeTextView tvFirmwareVersion,
      @NonNull TextView tvFrontTips, @NonNull MarqueeTextView tvFrontVersion,
      @NonNull TextView tvLockEsnLabel, @NonNull TextView tvLockEsnValue,
      @NonNull TextView tvModelValue, @NonNull TextView tvRearTips,
      @NonNull MarqueeTextView tvRearVersion, @NonNull TextView tvTouchTips,
      @NonNull MarqueeTextView tvTouchVersion, @NonNull TextView tvWifiVersionLabel,
      @NonNull TextView tvWifiVersionValue, @NonNull View vFirmwareVersion, @NonNull View vLine,
      @NonNull View vVersion, @NonNull View vWifiLine, @NonNull View viewFrontVersionPoint,
      @NonNull View viewRearVersionPoint, @NonNull View viewTouchVersionPoint,
      @NonNull TextView wifiSignalText, @NonNull ImageView wifiSignalValueIv,
      @NonNull TextView wifiSignalValueText) {
    // Plain one-to-one stores with no copying or checks; validation has already happened in bind.
    this.rootView = rootView;
    this.clWifiSignal = clWifiSignal;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.doorLockInfoSalesModelText = doorLockInfoSalesModelText;
    this.doorLockInfoWifi = doorLockInfoWifi;
    this.doorLockInfoWifiText = doorLockInfoWifiText;
    this.liearFirmware = liearFirmware;
    this.liearWifi = liearWifi;
    this.lineRear = lineRear;
    this.lineTouch = lineTouch;
    this.linearFront = linearFront;
    this.linearRear = linearRear;
    this.linearTouch = linearTouch;
    this.linearWifiMac = linearWifiMac;
    this.textView46 = textView46;
    this.titleBar = titleBar;
    this.tvBleMacLabel = tvBleMacLabel;
    this.tvBleMacValue = tvBleMacValue;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvFrontTips = tvFrontTips;
    this.tvFrontVersion = tvFrontVersion;
    this.tvLockEsnLabel = tvLockEsnLabel;
    this.tvLockEsnValue = tvLockEsnValue;
    this.tvModelValue = tvModelValue;
    this.tvRearTips = tvRearTips;
    this.tvRearVersion = tvRearVersion;
    this.tvTouchTips = tvTouchTips;
    this.tvTouchVersion = tvTouchVersion;
    this.tvWifiVersionLabel = tvWifiVersionLabel;
    this.tvWifiVersionValue = tvWifiVersionValue;
    this.vFirmwareVersion = vFirmwareVersion;
    this.vLine = vLine;
    this.vVersion = vVersion;
    this.vWifiLine = vWifiLine;
    this.viewFrontVersionPoint = viewFrontVersionPoint;
    this.viewRearVersionPoint = viewRearVersionPoint;
    this.viewTouchVersionPoint = viewTouchVersionPoint;
    this.wifiSignalText = wifiSignalText;
    this.wifiSignalValueIv = wifiSignalValueIv;
    this.wifiSignalValueText = wifiSignalValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorLockInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters from XML are not applied
    // until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorLockInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind would then search and
    // cast the wrong view. The parent is still passed so matching layout parameters can be
    // generated.
    View root = inflater.inflate(R.layout.activity_door_lock_infomation, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws a NullPointerException. Attaching manually after inflation keeps root
    // pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all lookups, so inflate fails in the same way as bind when the resource lacks
    // an expected id.
    return bind(root);
  }

  @NonNull
  public static ActivityDoorLockInfomationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // A labelled block rather than a loop: any break skips the final return and falls through to
    // the error path after the block. For example, if only tv_model_value were absent, every
    // earlier lookup would succeed, id would hold R.id.tv_model_value at the break, and the
    // message would name that resource.
    missingId: {
      // id is reassigned before each lookup rather than kept per view, because the error path
      // after the block reads only the last value written.
      id = R.id.clWifiSignal;
      ConstraintLayout clWifiSignal = rootView.findViewById(id);
      if (clWifiSignal == null) {
        break missingId;
      }

      id = R.id.constraintLayout_one;
      ConstraintLayout constraintLayoutOne = rootView.findViewById(id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.constraintLayout_two;
      LinearLayout constraintLayoutTwo = rootView.findViewById(id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = R.id.door_lock_info_sales_model_text;
      TextView doorLockInfoSalesModelText = rootView.findViewById(id);
      if (doorLockInfoSalesModelText == null) {
        break missingId;
      }

      id = R.id.door_lock_info_wifi;
      TextView doorLockInfoWifi = rootView.findViewById(id);
      if (doorLockInfoWifi == null) {
        break missingId;
      }

      id = R.id.door_lock_info_wifi_text;
      TextView doorLockInfoWifiText = rootView.findViewById(id);
      if (doorLockInfoWifiText == null) {
        break missingId;
      }

      id = R.id.liear_firmware;
      LinearLayout liearFirmware = rootView.findViewById(id);
      if (liearFirmware == null) {
        break missingId;
      }

      id = R.id.liear_wifi;
      LinearLayout liearWifi = rootView.findViewById(id);
      if (liearWifi == null) {
        break missingId;
      }

      id = R.id.line_rear;
      View lineRear = rootView.findViewById(id);
      if (lineRear == null) {
        break missingId;
      }

      id = R.id.line_touch;
      View lineTouch = rootView.findViewById(id);
      if (lineTouch == null) {
        break missingId;
      }

      id = R.id.linear_front;
      LinearLayout linearFront = rootView.findViewById(id);
      if (linearFront == null) {
        break missingId;
      }

      id = R.id.linear_rear;
      LinearLayout linearRear = rootView.findViewById(id);
      if (linearRear == null) {
        break missingId;
      }

      id = R.id.linear_touch;
      LinearLayout linearTouch = rootView.findViewById(id);
      if (linearTouch == null) {
        break missingId;
      }

      id = R.id.linear_wifi_mac;
      LinearLayout linearWifiMac = rootView.findViewById(id);
      if (linearWifiMac == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = rootView.findViewById(id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The included title bar is first found as a plain View, so this check only confirms that
      // the include's root exists.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Hands the included root to the title bar's own binding. Whatever that bind does about
      // missing children happens here, before the remaining lookups in this method run.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_ble_mac_label;
      TextView tvBleMacLabel = rootView.findViewById(id);
      if (tvBleMacLabel == null) {
        break missingId;
      }

      id = R.id.tv_ble_mac_value;
      TextView tvBleMacValue = rootView.findViewById(id);
      if (tvBleMacValue == null) {
        break missingId;
      }

      id = R.id.tvFirmwareVersion;
      MarqueeTextView tvFirmwareVersion = rootView.findViewById(id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_front_tips;
      TextView tvFrontTips = rootView.findViewById(id);
      if (tvFrontTips == null) {
        break missingId;
      }

      id = R.id.tv_front_version;
      MarqueeTextView tvFrontVersion = rootView.findViewById(id);
      if (tvFrontVersion == null) {
        break missingId;
      }

      id = R.id.tv_lock_esn_label;
      TextView tvLockEsnLabel = rootView.findViewById(id);
      if (tvLockEsnLabel == null) {
        break missingId;
      }

      id = R.id.tv_lock_esn_value;
      TextView tvLockEsnValue = rootView.findViewById(id);
      if (tvLockEsnValue == null) {
        break missingId;
      }

      id = R.id.tv_model_value;
      TextView tvModelValue = rootView.findViewById(id);
      if (tvModelValue == null) {
        break missingId;
      }

      id = R.id.tv_rear_tips;
      TextView tvRearTips = rootView.findViewById(id);
      if (tvRearTips == null) {
        break missingId;
      }

      id = R.id.tv_rear_version;
      MarqueeTextView tvRearVersion = rootView.findViewById(id);
      if (tvRearVersion == null) {
        break missingId;
      }

      id = R.id.tv_touch_tips;
      TextView tvTouchTips = rootView.findViewById(id);
      if (tvTouchTips == null) {
        break missingId;
      }

      id = R.id.tv_touch_version;
      MarqueeTextView tvTouchVersion = rootView.findViewById(id);
      if (tvTouchVersion == null) {
        break missingId;
      }

      id = R.id.tv_wifi_version_label;
      TextView tvWifiVersionLabel = rootView.findViewById(id);
      if (tvWifiVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_version_value;
      TextView tvWifiVersionValue = rootView.findViewById(id);
      if (tvWifiVersionValue == null) {
        break missingId;
      }

      id = R.id.vFirmwareVersion;
      View vFirmwareVersion = rootView.findViewById(id);
      if (vFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vVersion;
      View vVersion = rootView.findViewById(id);
      if (vVersion == null) {
        break missingId;
      }

      id = R.id.v_wifi_line;
      View vWifiLine = rootView.findViewById(id);
      if (vWifiLine == null) {
        break missingId;
      }

      id = R.id.view_front_version_point;
      View viewFrontVersionPoint = rootView.findViewById(id);
      if (viewFrontVersionPoint == null) {
        break missingId;
      }

      id = R.id.view_rear_version_point;
      View viewRearVersionPoint = rootView.findViewById(id);
      if (viewRearVersionPoint == null) {
        break missingId;
      }

      id = R.id.view_touch_version_point;
      View viewTouchVersionPoint = rootView.findViewById(id);
      if (viewTouchVersionPoint == null) {
        break missingId;
      }

      id = R.id.wifi_signal_text;
      TextView wifiSignalText = rootView.findViewById(id);
      if (wifiSignalText == null) {
        break missingId;
      }

      id = R.id.wifi_signal_value_iv;
      ImageView wifiSignalValueIv = rootView.findViewById(id);
      if (wifiSignalValueIv == null) {
        break missingId;
      }

      id = R.id.wifi_signal_value_text;
      TextView wifiSignalValueText = rootView.findViewById(id);
      if (wifiSignalValueText == null) {
        break missingId;
      }

      // The unchecked cast is where a root of a different type fails. This produces a
      // ClassCastException rather than the missing-view message, and only after all lookups have
      // passed.
      return new ActivityDoorLockInfomationBinding((ConstraintLayout) rootView, clWifiSignal,
          constraintLayoutOne, constraintLayoutTwo, doorLockInfoSalesModelText, doorLockInfoWifi,
          doorLockInfoWifiText, liearFirmware, liearWifi, lineRear, lineTouch, linearFront,
          linearRear, linearTouch, linearWifiMac, textView46, binding_titleBar, tvBleMacLabel,
          tvBleMacValue, tvFirmwareVersion, tvFrontTips, tvFrontVersion, tvLockEsnLabel,
          tvLockEsnValue, tvModelValue, tvRearTips, tvRearVersion, tvTouchTips, tvTouchVersion,
          tvWifiVersionLabel, tvWifiVersionValue, vFirmwareVersion, vLine, vVersion, vWifiLine,
          viewFrontVersionPoint, viewRearVersionPoint, viewTouchVersionPoint, wifiSignalText,
          wifiSignalValueIv, wifiSignalValueText);
    }
    // Reached only through a break, so id names a view that was not found. getResourceName turns
    // the numeric id into its package, type and entry name for a readable message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need null checks on the binding or
    // its fields. The exception surfaces at bind or inflate time, not later on first access to a
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
