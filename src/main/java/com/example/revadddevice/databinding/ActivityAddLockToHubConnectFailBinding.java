/*
 * Gives typed access to the views of the activity_add_lock_to_hub_connect_fail layout: a card, an
 * image, two text views and a nested title-bar binding. The inflate overloads create the tree and
 * delegate to bind. bind checks each id in turn and only then builds the title-bar binding and
 * this object. A missing id ends the sequence with a NullPointerException carrying that id's
 * resource name.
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

public final class ActivityAddLockToHubConnectFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageConnectSuccess;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textNext;

  /**
   * A nested binding for the title bar, created by LayoutTitleBarBinding.bind from the view with
   * id titleBar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityAddLockToHubConnectFailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAddLockToHubConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it carries no container layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLockToHubConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attachment happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_lock_to_hub_connect_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLockToHubConnectFailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups go cardView, image_connect_success, text_cancel, text_next, then titleBar. That
      // order fixes which id is reported when more than one is absent.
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
      // Called only once titleBar has been found. Exceptions from this nested bind are not caught
      // and so reach the caller as they are.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast means the layout's root must be a ConstraintLayout, or a ClassCastException is
      // thrown even though all lookups passed.
      return new ActivityAddLockToHubConnectFailBinding((ConstraintLayout) rootView, cardView,
          imageConnectSuccess, textCancel, textNext, binding_titleBar);
    }
    // id holds the last value assigned before the break. For example, a layout without text_next
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
