/*
 * Holds typed references to the views of activity_device_info_test, with one field per required
 * child plus the nested title-bar binding. Callers either inflate the layout through one of the
 * two inflate methods or wrap an already inflated view with bind, and both paths end in bind. bind
 * looks up each id in a fixed order and builds the object only once every lookup has succeeded.
 * The first id not found aborts the lookup and is reported by resource name in a
 * NullPointerException, so a layout that drops or renames a view fails at bind time rather than at
 * first use.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class ActivityDeviceInfoTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView esn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView pwd1;

  @NonNull
  public final TextView pwd2;

  /**
   * Nested binding built from the titleBar include by LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView v1;

  @NonNull
  public final TextView v2;

  private ActivityDeviceInfoTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView device,
      @NonNull TextView esn, @NonNull RecyclerView list, @NonNull TextView mac,
      @NonNull TextView pwd1, @NonNull TextView pwd2, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView type, @NonNull TextView v1, @NonNull TextView v2) {
    this.rootView = rootView;
    this.device = device;
    this.esn = esn;
    this.list = list;
    this.mac = mac;
    this.pwd1 = pwd1;
    this.pwd2 = pwd2;
    this.titleBar = titleBar;
    this.type = type;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that parent can still supply layout params, and the
    // view is added by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_info_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoTestBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the failure path after the labelled block can name it.
    int id;
    // Each failed lookup breaks out of this labelled block; only a full pass reaches the return
    // inside it.
    missingId: {
      id = R.id.device;
      TextView device = rootView.findViewById(id);
      if (device == null) {
        break missingId;
      }

      id = R.id.esn;
      TextView esn = rootView.findViewById(id);
      if (esn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = rootView.findViewById(id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.pwd1;
      TextView pwd1 = rootView.findViewById(id);
      if (pwd1 == null) {
        break missingId;
      }

      id = R.id.pwd2;
      TextView pwd2 = rootView.findViewById(id);
      if (pwd2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's own bind checks the included layout's children, so a missing view there is
      // reported from that call.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      return new ActivityDeviceInfoTestBinding((RelativeLayout) rootView, device, esn, list, mac,
          pwd1, pwd2, binding_titleBar, type, v1, v2);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
