package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * Typed holder for activity_add_device_check_reset: a next button, two images, a clickable row,
 * two text views and a nested title bar under a ConstraintLayout root. inflate creates the layout
 * and hands it to bind. bind checks the ids in a fixed order and throws an exception for the first
 * one not found, so a holder never has a missing view.
 */
public final class ActivityAddDeviceCheckResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imageClick;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final LinearLayout linearClick;

  @NonNull
  public final TextView textReset;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityAddDeviceCheckResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ImageView imageClick, @NonNull ImageView imageTop,
      @NonNull LinearLayout linearClick, @NonNull TextView textReset, @NonNull TextView textTip,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageClick = imageClick;
    this.imageTop = imageTop;
    this.linearClick = linearClick;
    this.textReset = textReset;
    this.textTip = textTip;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceCheckResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceCheckResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added manually afterwards, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_add_device_check_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceCheckResetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up, so a break leaves the failing id ready for
    // the message below.
    missingId: {
      // Here the button id is btn_next, unlike the btnNext id in activity_add_device, although
      // both bindings expose the field btnNext.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_click;
      ImageView imageClick = rootView.findViewById(id);
      if (imageClick == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = rootView.findViewById(id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.linear_click;
      LinearLayout linearClick = rootView.findViewById(id);
      if (linearClick == null) {
        break missingId;
      }

      id = R.id.text_reset;
      TextView textReset = rootView.findViewById(id);
      if (textReset == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View and then wrapped in a nested binding that checks the title bar's
      // own children.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Built only after every lookup succeeds; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ActivityAddDeviceCheckResetBinding((ConstraintLayout) rootView, btnNext,
          imageClick, imageTop, linearClick, textReset, textTip, binding_titleBar);
    }
    // Turns the stored id into its full "package:id/entry" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
