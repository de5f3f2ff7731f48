/*
 * Gives typed access to the switch image, label text and divider of the
 * custom_setting_label_switch layout. inflate puts the layout into a required parent and binds
 * against that parent. bind resolves ivSwitch, tvLabel and vLine in that order and stops at the
 * first one not found.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.revdeviceset.R;

import java.util.Objects;

public final class CustomSettingLabelSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vLine;

  private CustomSettingLabelSwitchBinding(@NonNull View rootView, @NonNull ImageView ivSwitch,
      @NonNull TextView tvLabel, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tvLabel = tvLabel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSettingLabelSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // parent must be non-null, as checked just above, because the layout is attached into it and
    // the parent then serves as the binding's root.
    inflater.inflate(R.layout.custom_setting_label_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomSettingLabelSwitchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The field ivSwitch is resolved from R.id.iv_switch; the names differ, so a layout that
      // uses another id for this image fails here.
      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new CustomSettingLabelSwitchBinding(rootView, ivSwitch, tvLabel, vLine);
    }
    // Converts the id left by the failed lookup into its resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
