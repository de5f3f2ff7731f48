/*
 * Gives typed references to the views of the activity_lab_features layout, so callers need no ID
 * lookups of their own. inflate builds the view tree from that layout and hands its root to bind.
 * bind looks up each of the six required children by ID and builds the binding only when every one
 * is found. Otherwise it throws a NullPointerException naming the first missing ID. The root must
 * itself be a ConstraintLayout, because bind casts it to that type.
 */
package com.example.revsetgeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revsetgeo.R;

/**
 * A view binding class for the layout file activity_lab_features.xml
 */
public final class ActivityLabFeaturesBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGeoFenceLock;

  @NonNull
  public final ImageView geoLocationErr;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final TextView textGeoFence;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; each field
   * is therefore non-null.
   */
  private ActivityLabFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGeoFenceLock, @NonNull ImageView geoLocationErr,
      @NonNull ImageView imageView22, @NonNull TextView textGeoFence,
      @NonNull TextView textView24, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.clGeoFenceLock = clGeoFenceLock;
    this.geoLocationErr = geoLocationErr;
    this.imageView22 = imageView22;
    this.textGeoFence = textGeoFence;
    this.textView24 = textView24;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the parent only supplies layout
    // parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_lab_features, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabFeaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so one throw path below reports it.
    missingId: {
      id = R.id.clGeoFenceLock;
      ConstraintLayout clGeoFenceLock = rootView.findViewById(id);
      if (clGeoFenceLock == null) {
        break missingId;
      }

      id = R.id.geo_location_err;
      ImageView geoLocationErr = rootView.findViewById(id);
      if (geoLocationErr == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.text_geo_fence;
      TextView textGeoFence = rootView.findViewById(id);
      if (textGeoFence == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new ActivityLabFeaturesBinding((ConstraintLayout) rootView, clGeoFenceLock,
          geoLocationErr, imageView22, textGeoFence, textView24, titleBar);
    }
    // Turns the int ID into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
