/*
 * Gives typed access to the views of the activity_short_hot_spot_connect layout: a
 * ConnectAndVerifyView, an included title bar, a tip text view and a ConnectWaveView, all under a
 * ConstraintLayout root. The inflate overloads create the view tree from that layout and hand it
 * to bind. bind resolves the children one id at a time in a fixed order, wraps the title bar with
 * LayoutTitleBarBinding.bind, and stops with an exception at the first id it cannot find. The
 * resulting object is immutable, and callers reach the screen through getRoot and its public
 * fields.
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
import com.example.revbaseview.view.ConnectAndVerifyView;
import com.example.revbaseview.view.ConnectWaveView;

public final class ActivityShortHotSpotConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConnectAndVerifyView connectAndVerifyView;

  /**
   * Holds the result of LayoutTitleBarBinding.bind for the titleBar view rather than the raw view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ConnectWaveView waveView;

  private ActivityShortHotSpotConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectAndVerifyView connectAndVerifyView, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvTip, @NonNull ConnectWaveView waveView) {
    this.rootView = rootView;
    this.connectAndVerifyView = connectAndVerifyView;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortHotSpotConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root is left for the caller
    // to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortHotSpotConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false; when it is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_short_hot_spot_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortHotSpotConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.connectAndVerifyView;
      // findViewById is generic, so if the view with this id is not a ConnectAndVerifyView the
      // assignment throws ClassCastException instead of reaching the null check.
      ConnectAndVerifyView connectAndVerifyView = rootView.findViewById(id);
      if (connectAndVerifyView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the tvTip and waveView lookups, so the title bar is already bound if one of
      // those later turns out missing.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.waveView;
      ConnectWaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind only accepts a tree whose top view is a
      // ConstraintLayout.
      return new ActivityShortHotSpotConnectBinding((ConstraintLayout) rootView,
          connectAndVerifyView, binding_titleBar, tvTip, waveView);
    }
    // The resource name makes the failure readable, e.g. it names waveView when the first three
    // lookups succeed and the fourth returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
