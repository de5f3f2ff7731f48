/*
 * Binds one item_device_discovery row, a LinearLayout holding two images and a text view, so a
 * caller can set them without lookups. inflate builds the row, and bind looks up image_icon,
 * image_state and text_esn in that order. bind returns a binding only when all three exist and
 * throws on the first one it cannot find.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;

@SuppressWarnings("all")
public final class ItemDeviceDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final TextView textEsn;

  private ItemDeviceDiscoveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ImageView imageState, @NonNull TextView textEsn) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageState = imageState;
    this.textEsn = textEsn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row the parent's layout params without
    // adding it. Passing true adds the row at once and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDiscoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so if only text_esn is absent, the exception names text_esn
    // after both images were found.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_state;
      ImageView imageState = rootView.findViewById(id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.text_esn;
      TextView textEsn = rootView.findViewById(id);
      if (textEsn == null) {
        break missingId;
      }

      // The cast holds only while the layout root is a LinearLayout.
      return new ItemDeviceDiscoveryBinding((LinearLayout) rootView, imageIcon, imageState,
          textEsn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
