/*
 * Binds the show-model screen layout to typed fields. inflate builds the tree from
 * activity_add_device_show_model and passes its root to bind, which resolves six required views
 * and wraps the title bar in a LayoutTitleBarBinding. If any id is absent, bind throws, so every
 * holder has all of its fields set.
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
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddDeviceShowModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHubIcon;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textDeviceEsn;

  @NonNull
  public final TextView textDeviceName;

  /**
   * Typed as Button despite its name; the view at text_next must be a Button or the lookup's cast
   * fails.
   */
  @NonNull
  public final Button textNext;

  /**
   * Nested binding for the included title bar, not a plain View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private, so only bind creates instances, after its checks.
   */
  private ActivityAddDeviceShowModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHubIcon, @NonNull TextView textCancel,
      @NonNull TextView textDeviceEsn, @NonNull TextView textDeviceName, @NonNull Button textNext,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageHubIcon = imageHubIcon;
    this.textCancel = textCancel;
    this.textDeviceEsn = textDeviceEsn;
    this.textDeviceName = textDeviceName;
    this.textNext = textNext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceShowModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceShowModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a given parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_add_device_show_model, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceShowModelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break here skips to the error path with id set to the view that was not found.
    missingId: {
      id = R.id.image_hub_icon;
      ImageView imageHubIcon = rootView.findViewById(id);
      if (imageHubIcon == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_device_esn;
      TextView textDeviceEsn = rootView.findViewById(id);
      if (textDeviceEsn == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = rootView.findViewById(id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_next;
      Button textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's root View is found first, then wrapped by LayoutTitleBarBinding.bind.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddDeviceShowModelBinding((ConstraintLayout) rootView, imageHubIcon,
          textCancel, textDeviceEsn, textDeviceName, textNext, binding_titleBar);
    }
    // Example: if text_device_esn is missing after the first two lookups succeed, id is
    // R.id.text_device_esn and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
