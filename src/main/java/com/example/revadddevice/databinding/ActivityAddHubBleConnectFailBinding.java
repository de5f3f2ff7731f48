/*
 * Binds the activity_add_hub_ble_connect_fail layout to typed fields. inflate builds the tree and
 * hands its root to bind, which looks up a CardView, an ImageView, two TextViews and the title bar
 * include. The title bar becomes a nested LayoutTitleBarBinding, and any missing id makes bind
 * throw.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddHubBleConnectFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An androidx CardView; the view at cardView must be that type or the lookup's cast fails.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageConnectSuccess;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textNext;

  /**
   * Nested holder for the included title bar rather than its root View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private ActivityAddHubBleConnectFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageConnectSuccess,
      @NonNull TextView textCancel, @NonNull TextView textNext,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageConnectSuccess = imageConnectSuccess;
    this.textCancel = textCancel;
    this.textNext = textNext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHubBleConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHubBleConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_hub_ble_connect_fail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHubBleConnectFailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break carries id, set to the view that was not found, out to the error path.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_connect_success;
      ImageView imageConnectSuccess = rootView.findViewById(id);
      if (imageConnectSuccess == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include root is resolved as a View, then wrapped by LayoutTitleBarBinding.bind.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Needs rootView to be a ConstraintLayout; other root types throw ClassCastException.
      return new ActivityAddHubBleConnectFailBinding((ConstraintLayout) rootView, cardView,
          imageConnectSuccess, textCancel, textNext, binding_titleBar);
    }
    // Example: with cardView present but image_connect_success absent, id is
    // R.id.image_connect_success and its name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
