/*
 * Holds typed references to the views of the add-Wi-Fi layout: name and password inputs, an eye
 * icon, an SSID list, refresh, next and skip controls, and an embedded title bar. A screen calls
 * inflate, or calls bind on a view that is already inflated. bind looks up each required id once
 * and builds the holder, so callers read final fields instead of searching the tree again. If any
 * id is absent, no binding is built and an exception names the missing resource.
 */
package com.example.revaddwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddWifiBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned by getRoot. bind casts it to ConstraintLayout, so
   * a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityAddWifiNameLayout;

  @NonNull
  public final ImageView activityAddWifiNoSsid;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ConstraintLayout etPwdLayout;

  @NonNull
  public final EditText etWifiName;

  /**
   * The included title bar gets its own binding, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final LayoutTitleBarBinding include7;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final RecyclerView ssidListView;

  @NonNull
  public final TextView textNetwork;

  @NonNull
  public final TextView tvSkip;

  private ActivityAddWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityAddWifiNameLayout,
      @NonNull ImageView activityAddWifiNoSsid, @NonNull Button btnNext,
      @NonNull ImageView btnRefresh, @NonNull EditText etPwd,
      @NonNull ConstraintLayout etPwdLayout, @NonNull EditText etWifiName,
      @NonNull LayoutTitleBarBinding include7, @NonNull ImageView ivEye,
      @NonNull RecyclerView ssidListView, @NonNull TextView textNetwork, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.activityAddWifiNameLayout = activityAddWifiNameLayout;
    this.activityAddWifiNoSsid = activityAddWifiNoSsid;
    this.btnNext = btnNext;
    this.btnRefresh = btnRefresh;
    this.etPwd = etPwd;
    this.etPwdLayout = etPwdLayout;
    this.etWifiName = etWifiName;
    this.include7 = include7;
    this.ivEye = ivEye;
    this.ssidListView = ssidListView;
    this.textNetwork = textNetwork;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller attaches it, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind needs. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_add_wifi, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned binding rooted at the layout view, not at the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view,
    // so the constructor call is skipped.
    missingId: {
      id = R.id.activity_add_wifi_name_layout;
      ConstraintLayout activityAddWifiNameLayout = rootView.findViewById(id);
      if (activityAddWifiNameLayout == null) {
        break missingId;
      }

      id = R.id.activity_add_wifi_no_ssid;
      ImageView activityAddWifiNoSsid = rootView.findViewById(id);
      if (activityAddWifiNoSsid == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwd_layout;
      ConstraintLayout etPwdLayout = rootView.findViewById(id);
      if (etPwdLayout == null) {
        break missingId;
      }

      id = R.id.etWifiName;
      EditText etWifiName = rootView.findViewById(id);
      if (etWifiName == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its nested binding needs its
      // concrete type.
      id = R.id.include7;
      View include7 = rootView.findViewById(id);
      if (include7 == null) {
        break missingId;
      }
      // This line is reached only after the include is found, so the title bar binding always
      // receives a non-null view.
      LayoutTitleBarBinding binding_include7 = LayoutTitleBarBinding.bind(include7);

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ssid_list_view;
      RecyclerView ssidListView = rootView.findViewById(id);
      if (ssidListView == null) {
        break missingId;
      }

      id = R.id.text_network;
      TextView textNetwork = rootView.findViewById(id);
      if (textNetwork == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed.
      return new ActivityAddWifiBinding((ConstraintLayout) rootView, activityAddWifiNameLayout,
          activityAddWifiNoSsid, btnNext, btnRefresh, etPwd, etPwdLayout, etWifiName,
          binding_include7, ivEye, ssidListView, textNetwork, tvSkip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the inflated layout lacks a view this binding requires, for
    // example after an id is changed only in the XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
