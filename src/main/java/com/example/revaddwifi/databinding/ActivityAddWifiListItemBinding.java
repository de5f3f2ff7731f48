/*
 * Holds typed references to one Wi-Fi list row: a container, a check-mark image, a signal image
 * and a name text. A row comes from inflate, or an existing view is passed to bind. bind finds
 * each of the four ids and returns the holder, or throws naming the first missing id. These are
 * the same ids the list adapter uses to set the text, icon, visibility and background of a row.
 */
package com.example.revaddwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddwifi.R;

public final class ActivityAddWifiListItemBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also checks the root itself, so this field can be the root if the root carries
   * this id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView wifiListItemWifiname;

  private ActivityAddWifiListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageChoose,
      @NonNull ImageView imageView, @NonNull TextView wifiListItemWifiname) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageChoose = imageChoose;
    this.imageView = imageView;
    this.wifiListItemWifiname = wifiListItemWifiname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root itself. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_wifi_list_item, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned binding wrapped around the row root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWifiListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any failed lookup breaks out here, leaving id at the missing view.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_choose;
      ImageView imageChoose = rootView.findViewById(id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.wifi_list_item_wifiname;
      TextView wifiListItemWifiname = rootView.findViewById(id);
      if (wifiListItemWifiname == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new ActivityAddWifiListItemBinding((ConstraintLayout) rootView, constraintLayout,
          imageChoose, imageView, wifiListItemWifiname);
    }
    // Gets the resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
