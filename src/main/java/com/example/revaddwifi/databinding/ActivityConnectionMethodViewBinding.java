/*
 * Wraps one inflated copy of the activity_connection_method_view layout, holding direct references
 * to its ConstraintLayout root, to every child view named in its fields and to the included title
 * bar's own binding. Both inflate overloads build the view tree and hand it to bind. bind resolves
 * each view by id in a fixed order and either returns a fully populated instance or throws on the
 * first id it cannot find. The constructor is private, so every instance comes out of bind with
 * all its public final fields non-null.
 */
package com.example.revaddwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityConnectionMethodViewBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout; getRoot hands it out so a
   * caller can place the whole tree on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The connectionMethodBle group is looked up first in bind, then the connectionMethodWifi group;
   * each field is a live reference, so changing it changes the displayed view tree.
   */
  @NonNull
  public final ConstraintLayout connectionMethodBle;

  @NonNull
  public final ImageView connectionMethodBle1Point;

  @NonNull
  public final ImageView connectionMethodBle2Point;

  @NonNull
  public final TextView connectionMethodBle2PointContext;

  @NonNull
  public final ImageView connectionMethodBle3Point;

  @NonNull
  public final TextView connectionMethodBle3PointContext;

  @NonNull
  public final ImageView connectionMethodBleBatIcon;

  @NonNull
  public final ImageView connectionMethodBleCheck;

  @NonNull
  public final TextView connectionMethodBleModeTitle;

  @NonNull
  public final TextView connectionMethodBlePoint1Text;

  @NonNull
  public final TextView connectionMethodBlePoint1TextContent;

  @NonNull
  public final TextView connectionMethodBlePoint2Text;

  @NonNull
  public final TextView connectionMethodBlePoint3Text;

  /**
   * Each declared field type has to match the view class in the layout, because bind assigns the
   * generic findViewById result to that type, and a mismatch fails with ClassCastException when
   * bind runs.
   */
  @NonNull
  public final ConstraintLayout connectionMethodWifi;

  @NonNull
  public final ImageView connectionMethodWifiBatIcon;

  @NonNull
  public final TextView connectionMethodWifiBut;

  @NonNull
  public final ImageView connectionMethodWifiCheck;

  @NonNull
  public final TextView connectionMethodWifiMode;

  @NonNull
  public final TextView connectionMethodWifiName;

  @NonNull
  public final ImageView connectionMethodWifiPoint1;

  @NonNull
  public final TextView connectionMethodWifiPoint1Text;

  @NonNull
  public final TextView connectionMethodWifiPoint1TextContent;

  @NonNull
  public final ImageView connectionMethodWifiPoint2;

  @NonNull
  public final TextView connectionMethodWifiPoint2Text;

  @NonNull
  public final TextView connectionMethodWifiPoint2TextContent;

  @NonNull
  public final RelativeLayout connectionMethodWifiUpdate;

  @NonNull
  public final RelativeLayout connectionMethodWifiUpdateView;

  /**
   * A nested binding rather than a View: bind finds the included layout's root by R.id.titleBar
   * and wraps it, so the title bar's inner views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Reached only from bind after every lookup succeeded; the arguments come in field declaration
   * order, so adding a view means editing the field list, this parameter list and the call in bind
   * together.
   */
  private ActivityConnectionMethodViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout connectionMethodBle,
      @NonNull ImageView connectionMethodBle1Point, @NonNull ImageView connectionMethodBle2Point,
      @NonNull TextView connectionMethodBle2PointContext,
      @NonNull ImageView connectionMethodBle3Point,
      @NonNull TextView connectionMethodBle3PointContext,
      @NonNull ImageView connectionMethodBleBatIcon, @NonNull ImageView connectionMethodBleCheck,
      @NonNull TextView connectionMethodBleModeTitle,
      @NonNull TextView connectionMethodBlePoint1Text,
      @NonNull TextView connectionMethodBlePoint1TextContent,
      @NonNull TextView connectionMethodBlePoint2Text,
      @NonNull TextView connectionMethodBlePoint3Text,
      @NonNull ConstraintLayout connectionMethodWifi,
      @NonNull ImageView connectionMethodWifiBatIcon, @NonNull TextView connectionMethodWifiBut,
      @NonNull ImageView connectionMethodWifiCheck, @NonNull TextView connectionMethodWifiMode,
      @NonNull TextView connectionMethodWifiName, @NonNull ImageView connectionMethodWifiPoint1,
      @NonNull TextView connectionMethodWifiPoint1Text,
      @NonNull TextView connectionMethodWifiPoint1TextContent,
      @NonNull ImageView connectionMethodWifiPoint2,
      @NonNull TextView connectionMethodWifiPoint2Text,
      @NonNull TextView connectionMethodWifiPoint2TextContent,
      @NonNull RelativeLayout connectionMethodWifiUpdate,
      @NonNull RelativeLayout connectionMethodWifiUpdateView,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.connectionMethodBle = connectionMethodBle;
    this.connectionMethodBle1Point = connectionMethodBle1Point;
    this.connectionMethodBle2Point = connectionMethodBle2Point;
    this.connectionMethodBle2PointContext = connectionMethodBle2PointContext;
    this.connectionMethodBle3Point = connectionMethodBle3Point;
    this.connectionMethodBle3PointContext = connectionMethodBle3PointContext;
    this.connectionMethodBleBatIcon = connectionMethodBleBatIcon;
    this.connectionMethodBleCheck = connectionMethodBleCheck;
    this.connectionMethodBleModeTitle = connectionMethodBleModeTitle;
    this.connectionMethodBlePoint1Text = connectionMethodBlePoint1Text;
    this.connectionMethodBlePoint1TextContent = connectionMethodBlePoint1TextContent;
    this.connectionMethodBlePoint2Text = connectionMethodBlePoint2Text;
    this.connectionMethodBlePoint3Text = connectionMethodBlePoint3Text;
    this.connectionMethodWifi = connectionMethodWifi;
    this.connectionMethodWifiBatIcon = connectionMethodWifiBatIcon;
    this.connectionMethodWifiBut = connectionMethodWifiBut;
    this.connectionMethodWifiCheck = connectionMethodWifiCheck;
    this.connectionMethodWifiMode = connectionMethodWifiMode;
    this.connectionMethodWifiName = connectionMethodWifiName;
    this.connectionMethodWifiPoint1 = connectionMethodWifiPoint1;
    this.connectionMethodWifiPoint1Text = connectionMethodWifiPoint1Text;
    this.connectionMethodWifiPoint1TextContent = connectionMethodWifiPoint1TextContent;
    this.connectionMethodWifiPoint2 = connectionMethodWifiPoint2;
    this.connectionMethodWifiPoint2Text = connectionMethodWifiPoint2Text;
    this.connectionMethodWifiPoint2TextContent = connectionMethodWifiPoint2TextContent;
    this.connectionMethodWifiUpdate = connectionMethodWifiUpdate;
    this.connectionMethodWifiUpdateView = connectionMethodWifiUpdateView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout instead of the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached copy with no parent, so the root's XML layout parameters are not resolved
   * against any container and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityConnectionMethodViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionMethodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always false here and done separately below, so the parent never receives the
    // view twice.
    View root = inflater.inflate(R.layout.activity_connection_method_view, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here; the
    // view is added before bind runs, so if bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views, only looks them up beneath rootView and in rootView itself, so it also works
   * on a tree inflated elsewhere, as long as the root is a ConstraintLayout for the cast at the
   * end.
   */
  @NonNull
  public static ActivityConnectionMethodViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Example: if the layout lacks connection_method_wifi_name, every ble lookup and the earlier
    // wifi lookups succeed, id is left at R.id.connection_method_wifi_name, and later ids such as
    // connection_method_wifi_point_1 are never checked, so only the first absence is reported.
    missingId: {
      id = R.id.connection_method_ble;
      // If an id occurs more than once in the tree, findViewById returns just one of those views,
      // and only that one is bound.
      ConstraintLayout connectionMethodBle = rootView.findViewById(id);
      if (connectionMethodBle == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_1_point;
      ImageView connectionMethodBle1Point = rootView.findViewById(id);
      if (connectionMethodBle1Point == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_2_point;
      ImageView connectionMethodBle2Point = rootView.findViewById(id);
      if (connectionMethodBle2Point == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_2_point_context;
      TextView connectionMethodBle2PointContext = rootView.findViewById(id);
      if (connectionMethodBle2PointContext == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_3_point;
      ImageView connectionMethodBle3Point = rootView.findViewById(id);
      if (connectionMethodBle3Point == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_3_point_context;
      TextView connectionMethodBle3PointContext = rootView.findViewById(id);
      if (connectionMethodBle3PointContext == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_bat_icon;
      ImageView connectionMethodBleBatIcon = rootView.findViewById(id);
      if (connectionMethodBleBatIcon == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_check;
      ImageView connectionMethodBleCheck = rootView.findViewById(id);
      if (connectionMethodBleCheck == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_mode_title;
      TextView connectionMethodBleModeTitle = rootView.findViewById(id);
      if (connectionMethodBleModeTitle == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_point_1_text;
      TextView connectionMethodBlePoint1Text = rootView.findViewById(id);
      if (connectionMethodBlePoint1Text == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_point_1_text_content;
      TextView connectionMethodBlePoint1TextContent = rootView.findViewById(id);
      if (connectionMethodBlePoint1TextContent == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_point_2_text;
      TextView connectionMethodBlePoint2Text = rootView.findViewById(id);
      if (connectionMethodBlePoint2Text == null) {
        break missingId;
      }

      id = R.id.connection_method_ble_point_3_text;
      TextView connectionMethodBlePoint3Text = rootView.findViewById(id);
      if (connectionMethodBlePoint3Text == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi;
      ConstraintLayout connectionMethodWifi = rootView.findViewById(id);
      if (connectionMethodWifi == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_bat_icon;
      ImageView connectionMethodWifiBatIcon = rootView.findViewById(id);
      if (connectionMethodWifiBatIcon == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_but;
      TextView connectionMethodWifiBut = rootView.findViewById(id);
      if (connectionMethodWifiBut == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_check;
      ImageView connectionMethodWifiCheck = rootView.findViewById(id);
      if (connectionMethodWifiCheck == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_mode;
      TextView connectionMethodWifiMode = rootView.findViewById(id);
      if (connectionMethodWifiMode == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_name;
      TextView connectionMethodWifiName = rootView.findViewById(id);
      if (connectionMethodWifiName == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_point_1;
      ImageView connectionMethodWifiPoint1 = rootView.findViewById(id);
      if (connectionMethodWifiPoint1 == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_point_1_text;
      TextView connectionMethodWifiPoint1Text = rootView.findViewById(id);
      if (connectionMethodWifiPoint1Text == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_point_1_text_content;
      TextView connectionMethodWifiPoint1TextContent = rootView.findViewById(id);
      if (connectionMethodWifiPoint1TextContent == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_point_2;
      ImageView connectionMethodWifiPoint2 = rootView.findViewById(id);
      if (connectionMethodWifiPoint2 == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_point_2_text;
      TextView connectionMethodWifiPoint2Text = rootView.findViewById(id);
      if (connectionMethodWifiPoint2Text == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_point_2_text_content;
      TextView connectionMethodWifiPoint2TextContent = rootView.findViewById(id);
      if (connectionMethodWifiPoint2TextContent == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_update;
      RelativeLayout connectionMethodWifiUpdate = rootView.findViewById(id);
      if (connectionMethodWifiUpdate == null) {
        break missingId;
      }

      id = R.id.connection_method_wifi_update_view;
      RelativeLayout connectionMethodWifiUpdateView = rootView.findViewById(id);
      if (connectionMethodWifiUpdateView == null) {
        break missingId;
      }

      // The title bar is first fetched as a plain View and null-checked like the others before its
      // own binding class takes over.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check and as the last lookup, so every view of this layout is
      // already confirmed; any requirement of the included layout is checked inside that class,
      // not here.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast succeeds only when rootView is a ConstraintLayout; any other root type fails with
      // ClassCastException even after all lookups have passed.
      return new ActivityConnectionMethodViewBinding((ConstraintLayout) rootView,
          connectionMethodBle, connectionMethodBle1Point, connectionMethodBle2Point,
          connectionMethodBle2PointContext, connectionMethodBle3Point,
          connectionMethodBle3PointContext, connectionMethodBleBatIcon, connectionMethodBleCheck,
          connectionMethodBleModeTitle, connectionMethodBlePoint1Text,
          connectionMethodBlePoint1TextContent, connectionMethodBlePoint2Text,
          connectionMethodBlePoint3Text, connectionMethodWifi, connectionMethodWifiBatIcon,
          connectionMethodWifiBut, connectionMethodWifiCheck, connectionMethodWifiMode,
          connectionMethodWifiName, connectionMethodWifiPoint1, connectionMethodWifiPoint1Text,
          connectionMethodWifiPoint1TextContent, connectionMethodWifiPoint2,
          connectionMethodWifiPoint2Text, connectionMethodWifiPoint2TextContent,
          connectionMethodWifiUpdate, connectionMethodWifiUpdateView, binding_titleBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
