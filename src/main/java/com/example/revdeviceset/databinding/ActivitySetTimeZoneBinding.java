/*
 * Exposes the views of the activity_set_time_zone layout as typed fields. inflate builds the view
 * tree and passes its root to bind. bind finds the edit text, the recycler view, the relative
 * layout and the title bar by id, and stops at the first one that is absent. Only when all four
 * are present does it call the private constructor. The title bar is kept as its own
 * LayoutTitleBarBinding rather than as a bare view.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

public final class ActivitySetTimeZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTimeZone;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivitySetTimeZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTimeZone, @NonNull RecyclerView recycleList,
      @NonNull RelativeLayout relative, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.etTimeZone = etTimeZone;
    this.recycleList = recycleList;
    this.relative = relative;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can shape the root's layout params, but attachment is done by
    // hand. With attachToRoot true, LayoutInflater would return the parent instead of the layout
    // root that bind must search. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTimeZoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Example: if etTimeZone is present and recycle_list is absent, id still holds
    // R.id.recycle_list at the break. The message then names that id, and relative and titleBar
    // are never looked up.
    missingId: {
      id = R.id.etTimeZone;
      EditText etTimeZone = (EditText) rootView.findViewById(id);
      if (etTimeZone == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = (RecyclerView) rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = (RelativeLayout) rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivitySetTimeZoneBinding((ConstraintLayout) rootView, etTimeZone, recycleList,
          relative, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
