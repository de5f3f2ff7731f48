/*
 * Binds the activity_add_hub_ble_connect_success layout to typed fields. inflate builds the tree,
 * and bind resolves an ImageView, a TextView and the title bar include, wrapping the include in
 * LayoutTitleBarBinding. A missing id makes bind throw instead of returning a partial holder.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddHubBleConnectSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageConnectSuccess;

  @NonNull
  public final TextView textNext;

  /**
   * Nested binding for the title bar include, not a plain View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Only bind creates instances, after all three lookups have succeeded.
   */
  private ActivityAddHubBleConnectSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageConnectSuccess, @NonNull TextView textNext,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageConnectSuccess = imageConnectSuccess;
    this.textNext = textNext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHubBleConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHubBleConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a non-null parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.activity_add_hub_ble_connect_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHubBleConnectSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id holding the id that was not found.
    missingId: {
      id = R.id.image_connect_success;
      ImageView imageConnectSuccess = rootView.findViewById(id);
      if (imageConnectSuccess == null) {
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
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires rootView to be a ConstraintLayout.
      return new ActivityAddHubBleConnectSuccessBinding((ConstraintLayout) rootView,
          imageConnectSuccess, textNext, binding_titleBar);
    }
    // Example: if only titleBar is absent, id is R.id.titleBar and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
