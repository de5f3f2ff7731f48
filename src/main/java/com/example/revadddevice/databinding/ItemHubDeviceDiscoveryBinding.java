/*
 * Binds one item_hub_device_discovery row, which has the same shape as the device discovery row: a
 * LinearLayout root holding image_icon, image_state and text_esn. The two bindings point at
 * different layout resources, so a change to one layout alters only its own binding. inflate and
 * bind work the same way in both, and bind throws on the first view it cannot find.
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
public final class ItemHubDeviceDiscoveryBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final TextView textEsn;

  private ItemHubDeviceDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull ImageView imageState, @NonNull TextView textEsn) {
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
  public static ItemHubDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHubDeviceDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is attached only by the explicit addView below, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_hub_device_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHubDeviceDiscoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so the message names exactly one missing id, the earliest in
    // the order image_icon, image_state, text_esn.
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

      // Valid only while the row's root element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemHubDeviceDiscoveryBinding((LinearLayout) rootView, imageIcon, imageState,
          textEsn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
