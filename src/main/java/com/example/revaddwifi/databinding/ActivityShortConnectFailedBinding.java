/*
 * Binds the activity_short_connect_failed layout: two Buttons, an ImageView, two TextViews and the
 * included title bar, under a ConstraintLayout root. inflate creates the tree and defers to bind,
 * which checks ids in field order and either constructs the binding or throws, naming the first
 * missing view.
 */
package com.example.revaddwifi.databinding;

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

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityShortConnectFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final ImageView ivFailed;

  /**
   * A nested binding placed between ivFailed and tvFailed in field order; bind and the constructor
   * follow the same order.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvTip;

  private ActivityShortConnectFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btnReconnect, @NonNull ImageView ivFailed,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvFailed, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btnReconnect = btnReconnect;
    this.ivFailed = ivFailed;
    this.titleBar = titleBar;
    this.tvFailed = tvFailed;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortConnectFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortConnectFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_short_connect_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortConnectFailedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.btCancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btnReconnect;
      Button btnReconnect = rootView.findViewById(id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.ivFailed;
      ImageView ivFailed = rootView.findViewById(id);
      if (ivFailed == null) {
        break missingId;
      }

      // The title bar is wrapped in its own binding as soon as it is found, before tvFailed and
      // tvTip are checked; if either of those is missing, the nested binding just built is
      // discarded and the message names the later id.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvFailed;
      TextView tvFailed = rootView.findViewById(id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the arguments follow field order, with the nested
      // title bar binding fourth.
      return new ActivityShortConnectFailedBinding((ConstraintLayout) rootView, btCancel,
          btnReconnect, ivFailed, binding_titleBar, tvFailed, tvTip);
    }
    // Only the first missing id in the lookup order above reaches the message; any later gaps stay
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
