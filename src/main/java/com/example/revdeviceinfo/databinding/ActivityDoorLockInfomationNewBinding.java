/*
 * Binds the views of the activity_door_lock_infomation_new layout to typed final fields, so
 * callers reach each view without repeating id lookups. Both inflate methods end in bind, and a
 * caller holding an already inflated root can call bind directly. bind looks up every required id
 * under the root in a fixed order. It then either builds the object through the private
 * constructor or throws on the first id it cannot find. The fields never change after
 * construction, and getRoot returns the ConstraintLayout that the lookups ran against.
 */
package com.example.revdeviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceinfo.R;
import com.example.revdeviceinfo.view.OTAVersionView;

/**
 * Holds one reference for each id-bearing view the screen needs, plus the nested title bar
 * binding; instances come only from bind, because the constructor is private.
 */
public final class ActivityDoorLockInfomationNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every OTAVersionView field, this one included, is typed to the custom view, so callers can use
   * its own methods without casting.
   */
  @NonNull
  public final OTAVersionView bleBtMac;

  @NonNull
  public final OTAVersionView bleLockFirmwareVersion;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clWifiSignal;

  @NonNull
  public final LinearLayout constraintLayoutOne;

  @NonNull
  public final LinearLayout constraintLayoutThree;

  @NonNull
  public final LinearLayout constraintLayoutTwo;

  @NonNull
  public final OTAVersionView frontVersion;

  @NonNull
  public final OTAVersionView gatewayBleVersion;

  @NonNull
  public final OTAVersionView ipAddress;

  /**
   * Both Guideline fields are layout anchors, but they are looked up and required like any other
   * view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final OTAVersionView lockEsn;

  @NonNull
  public final OTAVersionView lockModel;

  @NonNull
  public final OTAVersionView rearVersion;

  @NonNull
  public final Guideline rightGuideLine;

  /**
   * Stores the nested binding rather than the View, so callers reach the title bar's children
   * through this object's fields and its getRoot.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final OTAVersionView touchVersion;

  @NonNull
  public final OTAVersionView videoMcuVersion;

  @NonNull
  public final OTAVersionView videoModuleVersion;

  @NonNull
  public final OTAVersionView wifiLockVersion;

  @NonNull
  public final OTAVersionView wifiMac;

  @NonNull
  public final TextView wifiSignalText;

  @NonNull
  public final ImageView wifiSignalValueIv;

  @NonNull
  public final TextView wifiSignalValueText;

  @NonNull
  public final OTAVersionView wifiVersion;

  private ActivityDoorLockInfomationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OTAVersionView bleBtMac, @NonNull OTAVersionView bleLockFirmwareVersion,
      @NonNull Button btnNext, @NonNull ConstraintLayout clWifiSignal,
      @NonNull LinearLayout constraintLayoutOne, @NonNull LinearLayout constraintLayoutThree,
      @NonNull LinearLayout constraintLayoutTwo, @NonNull OTAVersionView frontVersion,
      @NonNull OTAVersionView gatewayBleVersion, @NonNull OTAVersionView ipAddress,
      @NonNull Guideline leftGuideLine, @NonNull OTAVersionView lockEsn,
      @NonNull OTAVersionView lockModel, @NonNull OTAVersionView rearVersion,
      @NonNull Guideline rightGuideLine, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull OTAVersionView touchVersion, @NonNull OTAVersionView videoMcuVersion,
      @NonNull OTAVersionView videoModuleVersion, @NonNull OTAVersionView wifiLockVersion,
      @NonNull OTAVersionView wifiMac, @NonNull TextView wifiSignalText,
      @NonNull ImageView wifiSignalValueIv, @NonNull TextView wifiSignalValueText,
      @NonNull OTAVersionView wifiVersion) {
    this.rootView = rootView;
    this.bleBtMac = bleBtMac;
    this.bleLockFirmwareVersion = bleLockFirmwareVersion;
    this.btnNext = btnNext;
    this.clWifiSignal = clWifiSignal;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutThree = constraintLayoutThree;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.frontVersion = frontVersion;
    this.gatewayBleVersion = gatewayBleVersion;
    this.ipAddress = ipAddress;
    this.leftGuideLine = leftGuideLine;
    this.lockEsn = lockEsn;
    this.lockModel = lockModel;
    this.rearVersion = rearVersion;
    this.rightGuideLine = rightGuideLine;
    this.titleBar = titleBar;
    this.touchVersion = touchVersion;
    this.videoMcuVersion = videoMcuVersion;
    this.videoModuleVersion = videoModuleVersion;
    this.wifiLockVersion = wifiLockVersion;
    this.wifiMac = wifiMac;
    this.wifiSignalText = wifiSignalText;
    this.wifiSignalValueIv = wifiSignalValueIv;
    this.wifiSignalValueText = wifiSignalValueText;
    this.wifiVersion = wifiVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorLockInfomationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorLockInfomationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view, so attaching depends only on the caller's flag; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_door_lock_infomation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding refers to the same view tree that parent
    // now holds.
    return bind(root);
  }

  @NonNull
  public static ActivityDoorLockInfomationNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found, and the checks stop at the first miss. For example, if btn_next is absent, the two
    // earlier lookups succeed, id becomes R.id.btn_next, and the break skips every later lookup
    // and the constructor.
    missingId: {
      id = R.id.ble_bt_mac;
      // findViewById searches rootView and all of its descendants, so a required view may sit at
      // any depth in the layout.
      OTAVersionView bleBtMac = rootView.findViewById(id);
      if (bleBtMac == null) {
        break missingId;
      }

      id = R.id.ble_lock_firmware_version;
      OTAVersionView bleLockFirmwareVersion = rootView.findViewById(id);
      if (bleLockFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clWifiSignal;
      ConstraintLayout clWifiSignal = rootView.findViewById(id);
      if (clWifiSignal == null) {
        break missingId;
      }

      id = R.id.constraintLayout_one;
      LinearLayout constraintLayoutOne = rootView.findViewById(id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.constraintLayout_three;
      LinearLayout constraintLayoutThree = rootView.findViewById(id);
      if (constraintLayoutThree == null) {
        break missingId;
      }

      id = R.id.constraintLayout_two;
      LinearLayout constraintLayoutTwo = rootView.findViewById(id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = R.id.front_version;
      OTAVersionView frontVersion = rootView.findViewById(id);
      if (frontVersion == null) {
        break missingId;
      }

      id = R.id.gateway_ble_version;
      OTAVersionView gatewayBleVersion = rootView.findViewById(id);
      if (gatewayBleVersion == null) {
        break missingId;
      }

      id = R.id.ip_address;
      OTAVersionView ipAddress = rootView.findViewById(id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.left_guide_line;
      Guideline leftGuideLine = rootView.findViewById(id);
      if (leftGuideLine == null) {
        break missingId;
      }

      id = R.id.lock_esn;
      OTAVersionView lockEsn = rootView.findViewById(id);
      if (lockEsn == null) {
        break missingId;
      }

      id = R.id.lock_model;
      OTAVersionView lockModel = rootView.findViewById(id);
      if (lockModel == null) {
        break missingId;
      }

      id = R.id.rear_version;
      OTAVersionView rearVersion = rootView.findViewById(id);
      if (rearVersion == null) {
        break missingId;
      }

      id = R.id.right_guide_line;
      Guideline rightGuideLine = rootView.findViewById(id);
      if (rightGuideLine == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The included title bar is found as a plain View and wrapped by LayoutTitleBarBinding.bind
      // at once, before the remaining lookups run.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.touch_version;
      OTAVersionView touchVersion = rootView.findViewById(id);
      if (touchVersion == null) {
        break missingId;
      }

      id = R.id.video_mcu_version;
      OTAVersionView videoMcuVersion = rootView.findViewById(id);
      if (videoMcuVersion == null) {
        break missingId;
      }

      id = R.id.video_module_version;
      OTAVersionView videoModuleVersion = rootView.findViewById(id);
      if (videoModuleVersion == null) {
        break missingId;
      }

      id = R.id.wifi_lock_version;
      OTAVersionView wifiLockVersion = rootView.findViewById(id);
      if (wifiLockVersion == null) {
        break missingId;
      }

      id = R.id.wifi_mac;
      OTAVersionView wifiMac = rootView.findViewById(id);
      if (wifiMac == null) {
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

      id = R.id.wifi_version;
      OTAVersionView wifiVersion = rootView.findViewById(id);
      if (wifiVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after every lookup has succeeded.
      return new ActivityDoorLockInfomationNewBinding((ConstraintLayout) rootView, bleBtMac,
          bleLockFirmwareVersion, btnNext, clWifiSignal, constraintLayoutOne, constraintLayoutThree,
          constraintLayoutTwo, frontVersion, gatewayBleVersion, ipAddress, leftGuideLine, lockEsn,
          lockModel, rearVersion, rightGuideLine, binding_titleBar, touchVersion, videoMcuVersion,
          videoModuleVersion, wifiLockVersion, wifiMac, wifiSignalText, wifiSignalValueIv,
          wifiSignalValueText, wifiVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in, for example, id/btn_next rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, when bind runs, instead of leaving a null in a
    // field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
