/*
 * Wraps the view tree of the activity_add_device_for_shared_user layout so callers reach its
 * required children through typed final fields. Both inflate overloads end in bind, which looks
 * each child up by id in a fixed order. It calls the private constructor only when all four were
 * found. The title bar include is handed to LayoutTitleBarBinding.bind, so callers get a nested
 * binding rather than a raw view.
 */
package com.example.revshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revshare.R;

public final class ActivityAddDeviceForSharedUserBinding implements ViewBinding {
  /**
   * Not public; getRoot exposes it. bind fills it by casting the view it was given, so that view
   * must itself be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutNoData;

  @NonNull
  public final LayoutTitleBarBinding include3;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView textView43;

  private ActivityAddDeviceForSharedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutNoData, @NonNull LayoutTitleBarBinding include3,
      @NonNull RecyclerView rvDevice, @NonNull TextView textView43) {
    this.rootView = rootView;
    this.constraintLayoutNoData = constraintLayoutNoData;
    this.include3 = include3;
    this.rvDevice = rvDevice;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceForSharedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are built for the inflated root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceForSharedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching: the parent only supplies layout params.
    // The call then returns the layout's own root rather than the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_add_device_for_shared_user, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceForSharedUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayout_no_data;
      ConstraintLayout constraintLayoutNoData = rootView.findViewById(id);
      if (constraintLayoutNoData == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_include3 = LayoutTitleBarBinding.bind(include3);

      id = R.id.rvDevice;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      return new ActivityAddDeviceForSharedUserBinding((ConstraintLayout) rootView,
          constraintLayoutNoData, binding_include3, rvDevice, textView43);
    }
    // Example: if rvDevice is absent, id still holds R.id.rvDevice when the block is left, so the
    // message ends with that id's name in package:id/rvDevice form. The two views already found
    // are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
