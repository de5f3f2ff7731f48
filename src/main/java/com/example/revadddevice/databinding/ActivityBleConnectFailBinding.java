/*
 * Exposes the views of the activity_ble_connect_fail layout as typed fields: a button, an image,
 * three text views and a nested title-bar binding stored as include5. The inflate overloads create
 * the tree and call bind. bind checks the ids in order and builds the include5 binding in the
 * middle of the sequence rather than at the end. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package com.example.revadddevice.databinding;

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

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityBleConnectFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final ImageView imageView3;

  /**
   * A nested binding for the title bar, built from the view with id include5 by
   * LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding include5;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances exist only after bind has found every view and built the nested binding.
   */
  private ActivityBleConnectFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReconnect, @NonNull ImageView imageView3,
      @NonNull LayoutTitleBarBinding include5, @NonNull TextView textTip,
      @NonNull TextView textView2, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnReconnect = btnReconnect;
    this.imageView3 = imageView3;
    this.include5 = include5;
    this.textTip = textTip;
    this.textView2 = textView2;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters at inflation. The addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ble_connect_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleConnectFailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnReconnect;
      Button btnReconnect = rootView.findViewById(id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.include5;
      View include5 = rootView.findViewById(id);
      if (include5 == null) {
        break missingId;
      }
      // The nested bind runs before text_tip, textView2 and tvCancel are checked. So a failure
      // inside the title bar surfaces first, even if one of those later views is also missing.
      LayoutTitleBarBinding binding_include5 = LayoutTitleBarBinding.bind(include5);

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout. Otherwise the cast throws after all
      // lookups have passed.
      return new ActivityBleConnectFailBinding((ConstraintLayout) rootView, btnReconnect,
          imageView3, binding_include5, textTip, textView2, tvCancel);
    }
    // id holds the lookup that broke out. For example, a layout without tvCancel yields that
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
