/*
 * Wraps the custom_setting_label layout, holding its two text views and divider line so callers
 * reach them without repeated lookups. inflate attaches the layout's views to the given parent and
 * hands that parent to bind, which finds each child by id and builds the holder. bind can also be
 * called directly on any view that already contains those children.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.revdeviceset.R;

import java.util.Objects;

public final class CustomSettingLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelValue;

  @NonNull
  public final View vLine;

  private CustomSettingLabelBinding(@NonNull View rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvLabelValue, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvLabelValue = tvLabelValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSettingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the layout's views to parent, so bind searches parent rather
    // than a new root.
    inflater.inflate(R.layout.custom_setting_label, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomSettingLabelBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order: with tvLabel present and tvLabelValue absent, id stays at
      // R.id.tvLabelValue and the exception names that resource.
      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelValue;
      TextView tvLabelValue = (TextView) rootView.findViewById(id);
      if (tvLabelValue == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new CustomSettingLabelBinding(rootView, tvLabel, tvLabelValue, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
