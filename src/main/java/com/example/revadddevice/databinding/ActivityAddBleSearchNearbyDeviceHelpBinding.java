/*
 * Holds typed references to the views of activity_add_ble_search_nearby_device_help: a nested
 * title-bar binding and seven text views under a ConstraintLayout root. inflate builds the layout
 * and passes it to bind. bind looks up each view by id in a fixed order and either builds the
 * holder or throws an exception naming the first id it could not find.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddBleSearchNearbyDeviceHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding include8;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView161;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView171;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityAddBleSearchNearbyDeviceHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding include8, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView151, @NonNull TextView textView16,
      @NonNull TextView textView161, @NonNull TextView textView17, @NonNull TextView textView171) {
    this.rootView = rootView;
    this.include8 = include8;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView151 = textView151;
    this.textView16 = textView16;
    this.textView161 = textView161;
    this.textView17 = textView17;
    this.textView171 = textView171;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBleSearchNearbyDeviceHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBleSearchNearbyDeviceHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the root still gets the parent's layout params, then
    // adds it by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_ble_search_nearby_device_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBleSearchNearbyDeviceHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing view's
    // id for the message below.
    missingId: {
        id = R.id.include8;
      View include8 = rootView.findViewById(id);
      if (include8 == null) {
        break missingId;
      }
      // The included title bar is wrapped in its own binding, whose bind checks that layout's
      // required children.
      LayoutTitleBarBinding binding_include8 = LayoutTitleBarBinding.bind(include8);

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      // Resource ids with an underscore suffix, such as textView15_1, map to fields without it,
      // such as textView151.
      id = R.id.textView15_1;
      TextView textView151 = rootView.findViewById(id);
      if (textView151 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView16_1;
      TextView textView161 = rootView.findViewById(id);
      if (textView161 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView17_1;
      TextView textView171 = rootView.findViewById(id);
      if (textView171 == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a ConstraintLayout, or the
      // cast fails.
      return new ActivityAddBleSearchNearbyDeviceHelpBinding((ConstraintLayout) rootView,
          binding_include8, textView14, textView15, textView151, textView16, textView161,
          textView17, textView171);
    }
    // Builds the message from the full resource name, in the form "package:id/entry", of the id
    // stored at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
