/*
 * Binds the activity_ble_connect_suc layout: a button, an image, three text views and a nested
 * title-bar binding held as include6. Both inflate overloads create the tree from that layout and
 * delegate to bind. bind resolves the ids one by one and constructs the include6 binding right
 * after include6 is found, before the remaining text views are checked. The first missing id makes
 * bind throw a NullPointerException carrying that id's resource name.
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

public final class ActivityBleConnectSucBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddWifi;

  @NonNull
  public final ImageView imageView4;

  /**
   * A nested binding for the title bar, created from the view with id include6 through
   * LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding include6;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Private constructor. bind is the only path to it, and bind supplies only non-null views.
   */
  private ActivityBleConnectSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddWifi, @NonNull ImageView imageView4,
      @NonNull LayoutTitleBarBinding include6, @NonNull TextView textCancel,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnAddWifi = btnAddWifi;
    this.imageView4 = imageView4;
    this.include6 = include6;
    this.textCancel = textCancel;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleConnectSucBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConnectSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout parameters here. Attaching is done below and
    // requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ble_connect_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleConnectSucBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnAddWifi;
      Button btnAddWifi = rootView.findViewById(id);
      if (btnAddWifi == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.include6;
      View include6 = rootView.findViewById(id);
      if (include6 == null) {
        break missingId;
      }
      // Runs before text_cancel, textView and textView2 are looked up. An exception from inside
      // the title-bar bind therefore reaches the caller ahead of any later missing-view error.
      LayoutTitleBarBinding binding_include6 = LayoutTitleBarBinding.bind(include6);

      id = R.id.text_cancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new ActivityBleConnectSucBinding((ConstraintLayout) rootView, btnAddWifi, imageView4,
          binding_include6, textCancel, textView, textView2);
    }
    // id still holds the value set before the failed lookup. For example, a layout lacking
    // btnAddWifi reports that name, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
