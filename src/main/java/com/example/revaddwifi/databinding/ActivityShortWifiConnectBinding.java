/*
 * Gives typed access to the views of the activity_short_wifi_connect layout: an included title
 * bar, a progress text view and a ConnectWaveView under a ConstraintLayout root. The inflate
 * overloads build the tree from that layout and delegate to bind. bind fetches the three children
 * by id in order and wraps the title bar with LayoutTitleBarBinding.bind. A missing child stops
 * construction with an exception, so any instance that exists has every field set.
 */
package com.example.revaddwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.ConnectWaveView;

public final class ActivityShortWifiConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the binding object made from the titleBar view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ConnectWaveView waveView;

  private ActivityShortWifiConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvProgress,
      @NonNull ConnectWaveView waveView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvProgress = tvProgress;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens below only when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_short_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortWifiConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped before tvProgress and waveView are checked, so it is already
      // bound even when a later lookup fails.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.waveView;
      ConnectWaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ActivityShortWifiConnectBinding((ConstraintLayout) rootView, binding_titleBar,
          tvProgress, waveView);
    }
    // Maps the id of the first failed lookup to its resource name, e.g. that of tvProgress when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
