/*
 * Gives typed access to the device_fragment_hint_open_blue_view layout: a content text, cancel and
 * confirm labels, and a plain view. inflate creates the layout detached, adds it to parent only
 * when asked, and hands the root to bind. bind treats the root itself as
 * deviceFragmentHintOpenView, so that field and rootView are the same object. It checks only the
 * four child ids before building the object.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class DeviceFragmentHintOpenBlueViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same RelativeLayout as rootView; both come from casting the root in bind.
   */
  @NonNull
  public final RelativeLayout deviceFragmentHintOpenView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * A plain View, so any view type carrying the view id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private DeviceFragmentHintOpenBlueViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceFragmentHintOpenView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull View view) {
    this.rootView = rootView;
    this.deviceFragmentHintOpenView = deviceFragmentHintOpenView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentHintOpenBlueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentHintOpenBlueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; if attachment is requested, it happens through addView below.
    View root = inflater.inflate(R.layout.device_fragment_hint_open_blue_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentHintOpenBlueViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, so it can never take the missing-id path; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout deviceFragmentHintOpenView = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new DeviceFragmentHintOpenBlueViewBinding((RelativeLayout) rootView,
          deviceFragmentHintOpenView, tvCancel, tvConfirm, tvContent, view);
    }
    // The id left from the last lookup names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
