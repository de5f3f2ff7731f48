/*
 * Binds the activity_add_lock_to_hub_connect_success layout: one image, one text view and a nested
 * title-bar binding. The inflate overloads create the tree and pass it to bind. bind resolves the
 * ids in order and throws a NullPointerException naming the first one it cannot find. The title
 * bar is bound last, only after both direct lookups succeed.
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

public final class ActivityAddLockToHubConnectSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageConnectSuccess;

  @NonNull
  public final TextView textNext;

  /**
   * A nested binding rather than a view, produced by LayoutTitleBarBinding.bind from the titleBar
   * view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityAddLockToHubConnectSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAddLockToHubConnectSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLockToHubConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters. The explicit addView below does the
    // attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_lock_to_hub_connect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLockToHubConnectSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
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
      // Looked up as a plain View, because only the binding built from it on the next line is
      // stored.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Succeeds only when the layout root is a ConstraintLayout. Any other root type makes the
      // cast throw a ClassCastException.
      return new ActivityAddLockToHubConnectSuccessBinding((ConstraintLayout) rootView,
          imageConnectSuccess, textNext, binding_titleBar);
    }
    // id is still the lookup that failed. For example, a layout without text_next yields that
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
