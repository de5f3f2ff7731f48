/*
 * Binds the activity_add_new_pwd_select layout, which holds a RecyclerView, a Button and an
 * included title bar under a ConstraintLayout root. bind checks the three ids in order:
 * recyclerView, text_next, then titleBar. It throws a NullPointerException naming the first one
 * that is absent. Otherwise it wraps titleBar in a LayoutTitleBarBinding and builds the object.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddNewPwdSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button textNext;

  /**
   * Unlike the other bindings in this package, the included title bar sits under the id titleBar
   * rather than include14, so this field keeps that name.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityAddNewPwdSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button textNext,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textNext = textNext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewPwdSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewPwdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. It is attached below by addView when
    // attachToParent is true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.activity_add_new_pwd_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewPwdSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_next;
      Button textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      // Searched last, so if the RecyclerView or the Button is missing, the title bar is never
      // bound.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Reached only after all three views were found. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityAddNewPwdSelectBinding((ConstraintLayout) rootView, recyclerView, textNext,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
