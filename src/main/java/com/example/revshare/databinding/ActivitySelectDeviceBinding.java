/*
 * Gives typed access to the activity_select_device layout: a next button, two constraint layouts
 * named for data and no-data states, an image, the include3 title bar, a device list and a text
 * view. inflate builds the tree and passes its root to bind. bind looks the seven ids up in a
 * fixed order and calls the private constructor only when every one resolves. The include3 view is
 * wrapped as a LayoutTitleBarBinding before construction.
 */
package com.example.revshare.databinding;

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

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revshare.R;

public final class ActivitySelectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * clData and clNoData are both required. findViewById also finds views that are not visible, so
   * bind needs each of them to exist in the layout, whatever its visibility.
   */
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LayoutTitleBarBinding include3;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView textView;

  private ActivitySelectDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clNoData,
      @NonNull ImageView imageView, @NonNull LayoutTitleBarBinding include3,
      @NonNull RecyclerView rvDevice, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clData = clData;
    this.clNoData = clNoData;
    this.imageView = imageView;
    this.include3 = include3;
    this.rvDevice = rvDevice;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. The parent serves
    // only for layout params.
    View root = inflater.inflate(R.layout.activity_select_device, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = rootView.findViewById(id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_no_data;
      ConstraintLayout clNoData = rootView.findViewById(id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Wrapping happens after include3 is found. rvDevice and textView are looked up only if this
      // call returns.
      LayoutTitleBarBinding binding_include3 = LayoutTitleBarBinding.bind(include3);

      id = R.id.rvDevice;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; a different type
      // throws ClassCastException.
      return new ActivitySelectDeviceBinding((ConstraintLayout) rootView, btnNext, clData, clNoData,
          imageView, binding_include3, rvDevice, textView);
    }
    // Example: if cl_no_data is missing, btnNext and clData were found and are dropped. id equals
    // R.id.cl_no_data, so the message ends in package:id/cl_no_data form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
