/*
 * Binds the row layout item_popup_wifi_sn_list_rv, whose whole layout is a single TextView. bind
 * does no id lookups: it casts the root to TextView and stores it both as the private root and as
 * tvWifiSn, so both references point at one view.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class ItemPopupWifiSnListRvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWifiSn;

  private ItemPopupWifiSnListRvBinding(@NonNull TextView rootView, @NonNull TextView tvWifiSn) {
    this.rootView = rootView;
    this.tvWifiSn = tvWifiSn;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupWifiSnListRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupWifiSnListRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the TextView root itself is returned for bind; addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_popup_wifi_sn_list_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupWifiSnListRvBinding bind(@NonNull View rootView) {
    // A null rootView would pass both casts unchanged, so this check is what prevents a binding
    // whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; this class has no missing-id
    // message path.
    TextView tvWifiSn = (TextView) rootView;

    return new ItemPopupWifiSnListRvBinding((TextView) rootView, tvWifiSn);
  }
}
