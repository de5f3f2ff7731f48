/*
 * Holds the single label text view of the custom_setting_label_button layout. inflate adds the
 * layout's views to the given parent and passes that parent to bind, which finds the label by id
 * or fails with its resource name.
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

public final class CustomSettingLabelButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLabel;

  private CustomSettingLabelButtonBinding(@NonNull View rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSettingLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_setting_label_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomSettingLabelButtonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new CustomSettingLabelButtonBinding(rootView, tvLabel);
    }
    // Reached only when the label lookup returned null, so id still holds R.id.tvLabel here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
