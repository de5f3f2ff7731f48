/*
 * Wraps the views of the activity_add_list_item_view layout so callers reach them as typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up all three child views and returns a binding only when every one is
 * present. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;

public final class ActivityAddListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ConstraintLayout llAddLock;

  @NonNull
  public final TextView textView51;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAddListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView29, @NonNull ConstraintLayout llAddLock,
      @NonNull TextView textView51) {
    this.rootView = rootView;
    this.imageView29 = imageView29;
    this.llAddLock = llAddLock;
    this.textView51 = textView51;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from parent, while leaving the insertion to the step below. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddListItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imageView29;
      ImageView imageView29 = rootView.findViewById(id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.llAddLock;
      ConstraintLayout llAddLock = rootView.findViewById(id);
      if (llAddLock == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, even when all three children were found.
      return new ActivityAddListItemViewBinding((ConstraintLayout) rootView, imageView29,
          llAddLock, textView51);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a
    // layout lacking llAddLock reports that name, not imageView29.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
