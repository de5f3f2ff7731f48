/*
 * Binds the operation record list row item_operation_record_list_rv, which exposes one required
 * TextView, tvTimeTitle, beneath a ConstraintLayout root. inflate creates the tree and calls bind,
 * bind finds tvTimeTitle by id and builds the binding, and getRoot returns the row root.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class ItemOperationRecordListRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeTitle;

  private ItemOperationRecordListRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationRecordListRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationRecordListRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row root, not the parent, is returned and can be bound;
    // addView below handles attaching.
    View root = inflater.inflate(R.layout.item_operation_record_list_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationRecordListRvBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block either returns the binding or, if tvTimeTitle is
    // absent, falls through to the exception that names it.
    missingId: {
      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // tvTimeTitle was found.
      return new ItemOperationRecordListRvBinding((ConstraintLayout) rootView, tvTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
