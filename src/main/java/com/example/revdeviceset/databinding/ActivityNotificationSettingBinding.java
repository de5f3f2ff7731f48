/*
 * Binds the activity_notification_setting layout: imageNotification, a TextView named text and an
 * included title bar, inside a ConstraintLayout root. inflate creates the layout and forwards its
 * root to bind. bind resolves the ids in order and either returns a binding with all three or
 * throws naming the first one not found.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

/**
 * Made only by bind; each field is final and assigned once in the private constructor.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field imageNotification comes from the snake_case layout id image_notification.
   */
  @NonNull
  public final ImageView imageNotification;

  @NonNull
  public final TextView text;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageNotification, @NonNull TextView text,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageNotification = imageNotification;
    this.text = text;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, and the root is added afterwards; attachToParent true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is image_notification, text, titleBar; when several are missing, the message names the
    // earliest in that order.
    missingId: {
      id = R.id.image_notification;
      ImageView imageNotification = rootView.findViewById(id);
      if (imageNotification == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because it is an included layout's root, then wrapped by
      // LayoutTitleBarBinding.bind.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ActivityNotificationSettingBinding((ConstraintLayout) rootView, imageNotification,
          text, binding_titleBar);
    }
    // Reached only by a break; the failing id becomes a package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
