/*
 * Binds the views of the activity_auto_unlock layout to typed fields so callers need no lookups of
 * their own. Either inflate call builds the layout and hands its root to bind, and bind can also
 * take a root inflated elsewhere. bind finds each required view in a fixed order and turns the
 * included title bar into its own LayoutTitleBarBinding. It reaches the private constructor only
 * when all views were found; otherwise it throws NullPointerException naming the first missing id.
 */
package com.example.revsetgeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revsetgeo.R;

public final class ActivityAutoUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGeoFenceUnlock;

  /**
   * A binding object for the included title bar rather than a View; the title bar's views are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding include;

  @NonNull
  public final ImageView ivGeoFenceUnlockEnable;

  @NonNull
  public final TextView textView23;

  private ActivityAutoUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGeoFenceUnlock, @NonNull LayoutTitleBarBinding include,
      @NonNull ImageView ivGeoFenceUnlockEnable, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.clGeoFenceUnlock = clGeoFenceUnlock;
    this.include = include;
    this.ivGeoFenceUnlockEnable = ivGeoFenceUnlockEnable;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and parent only supplies layout params; attaching is then done by addView when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auto_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoUnlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clGeoFenceUnlock;
      ConstraintLayout clGeoFenceUnlock = rootView.findViewById(id);
      if (clGeoFenceUnlock == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_include = LayoutTitleBarBinding.bind(include);

      id = R.id.ivGeoFenceUnlockEnable;
      ImageView ivGeoFenceUnlockEnable = rootView.findViewById(id);
      if (ivGeoFenceUnlockEnable == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAutoUnlockBinding((ConstraintLayout) rootView, clGeoFenceUnlock,
          binding_include, ivGeoFenceUnlockEnable, textView23);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
