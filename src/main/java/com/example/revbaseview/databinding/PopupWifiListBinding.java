/*
 * Binds the popup_wifi_list layout, rooted at a ConstraintLayout, to its single RecyclerView. bind
 * is the one place instances are made, and the inflate overloads only prepare a root for it.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class PopupWifiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWifiSnList;

  private PopupWifiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWifiSnList) {
    this.rootView = rootView;
    this.rvWifiSnList = rvWifiSnList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWifiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // With a single lookup the labeled block still gives the same failure path as the larger
      // bindings: a missing rvWifiSnList leaves id at its value and the message names it.
      id = R.id.rvWifiSnList;
      RecyclerView rvWifiSnList = rootView.findViewById(id);
      if (rvWifiSnList == null) {
        break missingId;
      }

      return new PopupWifiListBinding((ConstraintLayout) rootView, rvWifiSnList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
