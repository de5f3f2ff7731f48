/*
 * Binds the activity_map layout: a RelativeLayout root, a RelativeLayout child and an included
 * title bar. inflate builds the layout and passes its root to bind. bind finds each required ID in
 * order and throws a NullPointerException naming the first one absent. The title bar is not kept
 * as a plain view; its root is handed to LayoutTitleBarBinding.bind, and the binding that returns
 * is stored.
 */
package com.example.revsetgeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revsetgeo.R;

/**
 * A view binding class for the layout file activity_map.xml
 * 视图绑定类，引用ID为activity_map的layout的view
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mapActivityAddLocation;

  /**
   * A nested binding for the included title bar layout rather than a single view, so its children
   * are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mapActivityAddLocation, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.mapActivityAddLocation = mapActivityAddLocation;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attachToParent below decides whether the root is added, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.map_activity_add_location;
      RelativeLayout mapActivityAddLocation = rootView.findViewById(id);
      if (mapActivityAddLocation == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because it is only the root of the included layout, handed to
      // the nested binding next.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Delegates the lookups inside the title bar to that layout's own binding class.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The root view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMapBinding((RelativeLayout) rootView, mapActivityAddLocation,
          binding_titleBar);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
