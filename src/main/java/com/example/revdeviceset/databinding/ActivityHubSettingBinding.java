/*
 * Gives typed access to the views of the activity_hub_setting layout. A caller gets an instance
 * either from an inflate method, which inflates the layout and hands its root to bind, or by
 * calling bind on a view already inflated from that layout. bind looks up every required view by
 * id in a fixed order. It either builds the binding from all of them or throws on the first one it
 * cannot find, so none of the looked-up views in a returned object is null. The object only holds
 * references and keeps no other state.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.MarqueeTextView;
import com.example.revdeviceset.R;

/**
 * The constructor is private, so bind is the only place instances are made; every field is final
 * and set once there.
 */
public final class ActivityHubSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clDoorLockInformation;

  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clTimeSetting;

  @NonNull
  public final ConstraintLayout clUnbind;

  @NonNull
  public final ConstraintLayout clWifi;

  @NonNull
  public final ImageView imageLight;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView ivLockName;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView44;

  /**
   * Holds a binding for the included title bar layout rather than a raw View, so that layout's
   * children are reached through titleBar's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as the custom MarqueeTextView; if the layout puts a view of another class under
   * tvWifiName, the assignment in bind fails with ClassCastException instead of yielding null.
   */
  @NonNull
  public final MarqueeTextView tvWifiName;

  /**
   * Only stores references. The parameter order must match the call at the end of bind, and many
   * neighbouring parameters share a type, so a swapped argument would still compile.
   */
  private ActivityHubSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clDoorLockInformation,
      @NonNull ConstraintLayout clLight, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clNotification, @NonNull ConstraintLayout clTimeSetting,
      @NonNull ConstraintLayout clUnbind, @NonNull ConstraintLayout clWifi,
      @NonNull ImageView imageLight, @NonNull ImageView imageView, @NonNull ImageView imageView15,
      @NonNull ImageView imageView20, @NonNull ImageView imageView42, @NonNull ImageView ivLockName,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView28, @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull TextView textView33, @NonNull TextView textView44,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvName,
      @NonNull MarqueeTextView tvWifiName) {
    this.rootView = rootView;
    this.clDelete = clDelete;
    this.clDoorLockInformation = clDoorLockInformation;
    this.clLight = clLight;
    this.clName = clName;
    this.clNotification = clNotification;
    this.clTimeSetting = clTimeSetting;
    this.clUnbind = clUnbind;
    this.clWifi = clWifi;
    this.imageLight = imageLight;
    this.imageView = imageView;
    this.imageView15 = imageView15;
    this.imageView20 = imageView20;
    this.imageView42 = imageView42;
    this.ivLockName = ivLockName;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView28 = textView28;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView44 = textView44;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvWifiName = tvWifiName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so a caller gets the root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a window or parent itself.
   */
  @NonNull
  public static ActivityHubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are generated for that
   * container. Attaching is done separately below, so attachToParent true needs a non-null parent,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityHubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hub_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks each id in declaration order. Example: if clDelete and clDoorLockInformation are found
   * but clLight is not, id stays at R.id.clLight and only that id is reported, whatever else is
   * missing later.
   */
  @NonNull
  public static ActivityHubSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets every failed lookup jump past the return to the shared throw below, with id
    // already holding the failing lookup.
    missingId: {
      id = R.id.clDelete;
      // findViewById searches rootView and its descendants. The result type is taken from the
      // local variable, so a view of another class under this id throws ClassCastException here.
      ConstraintLayout clDelete = rootView.findViewById(id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.clDoorLockInformation;
      ConstraintLayout clDoorLockInformation = rootView.findViewById(id);
      if (clDoorLockInformation == null) {
        break missingId;
      }

      id = R.id.clLight;
      ConstraintLayout clLight = rootView.findViewById(id);
      if (clLight == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.clNotification;
      ConstraintLayout clNotification = rootView.findViewById(id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.clTimeSetting;
      ConstraintLayout clTimeSetting = rootView.findViewById(id);
      if (clTimeSetting == null) {
        break missingId;
      }

      id = R.id.clUnbind;
      ConstraintLayout clUnbind = rootView.findViewById(id);
      if (clUnbind == null) {
        break missingId;
      }

      id = R.id.clWifi;
      ConstraintLayout clWifi = rootView.findViewById(id);
      if (clWifi == null) {
        break missingId;
      }

      // The layout id is snake_case image_light while the field is imageLight; changing the id in
      // the layout means changing this R.id reference too.
      id = R.id.image_light;
      ImageView imageLight = rootView.findViewById(id);
      if (imageLight == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = rootView.findViewById(id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.ivLockName;
      ImageView ivLockName = rootView.findViewById(id);
      if (ivLockName == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because it is the root of an included layout, and then handed to
      // LayoutTitleBarBinding.bind to get a typed binding.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This wrapper is created before tvName and tvWifiName are checked; if either is missing, it
      // is discarded and the exception reports the later id.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      MarqueeTextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; passing any other view that happens to
      // contain all these ids throws ClassCastException here.
      return new ActivityHubSettingBinding((ConstraintLayout) rootView, clDelete,
          clDoorLockInformation, clLight, clName, clNotification, clTimeSetting, clUnbind, clWifi,
          imageLight, imageView, imageView15, imageView20, imageView42, ivLockName, textView21,
          textView22, textView23, textView28, textView31, textView32, textView33, textView44,
          binding_titleBar, tvName, tvWifiName);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into its
    // package:type/entry name, for example ending in id/clLight, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
