/*
 * Gives typed, non-null access to the four named views of the
 * activity_add_wrk_device_list_item_view layout, whose root must be a ConstraintLayout. Both
 * inflate overloads end in bind, which looks up each id in turn and either builds the binding or
 * throws on the first view that is absent.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revfitting.R;

public final class ActivityAddWrkDeviceListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView wrkDeviceEsn;

  @NonNull
  public final ImageView wrkDeviceIcon;

  private ActivityAddWrkDeviceListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView image,
      @NonNull TextView wrkDeviceEsn, @NonNull ImageView wrkDeviceIcon) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.wrkDeviceEsn = wrkDeviceEsn;
    this.wrkDeviceIcon = wrkDeviceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWrkDeviceListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWrkDeviceListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind always receives the layout's own root; a given
    // parent only supplies layout parameters. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_wrk_device_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWrkDeviceListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was missing.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.wrk_device_esn;
      TextView wrkDeviceEsn = rootView.findViewById(id);
      if (wrkDeviceEsn == null) {
        break missingId;
      }

      id = R.id.wrk_device_icon;
      ImageView wrkDeviceIcon = rootView.findViewById(id);
      if (wrkDeviceIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActivityAddWrkDeviceListItemViewBinding((ConstraintLayout) rootView,
          constraintLayout, image, wrkDeviceEsn, wrkDeviceIcon);
    }
    // Turns the numeric id into its resource name, so a missing image view reports a full resource
    // name ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
