/*
 * Gives typed, non-null references to the views of the activity_hub_device_discovery layout: a
 * connect button, an image, a RecyclerView, two text views and the included title bar. inflate
 * builds the tree and hands it to bind, which looks up each id, wraps the title bar in a nested
 * LayoutTitleBarBinding and builds the instance. The first id not found ends bind with a
 * NullPointerException naming it, so fields are never null.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityHubDeviceDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button; the layout element at btn_connect must be a Button or subclass for bind's
   * cast to succeed.
   */
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSkip;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityHubDeviceDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnect, @NonNull ImageView imageDevice,
      @NonNull RecyclerView recycleList, @NonNull TextView textName, @NonNull TextView textSkip,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.imageDevice = imageDevice;
    this.recycleList = recycleList;
    this.textName = textName;
    this.textSkip = textSkip;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHubDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHubDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_hub_device_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHubDeviceDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both text_name and text_skip are absent, the message names
    // text_name.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.image_device;
      ImageView imageDevice = (ImageView) rootView.findViewById(id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = (RecyclerView) rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_skip;
      TextView textSkip = (TextView) rootView.findViewById(id);
      if (textSkip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Root of an included layout, so it is kept as a plain View and wrapped by
      // LayoutTitleBarBinding.bind.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The root cast needs a ConstraintLayout at the top of the layout.
      return new ActivityHubDeviceDiscoveryBinding((ConstraintLayout) rootView, btnConnect,
          imageDevice, recycleList, textName, textSkip, binding_titleBar);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
