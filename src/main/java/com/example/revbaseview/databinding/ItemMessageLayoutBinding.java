/*
 * Binds the message list row layout item_message_layout to typed view references. inflate creates
 * the row tree, bind resolves eight required children by id, and the private constructor stores
 * them together with the ConstraintLayout root. tvAccepting is typed as Button, a TextView
 * subclass, while the other text fields are plain TextView. A binding cannot change after
 * construction and stays tied to the one row tree it was built from.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class ItemMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button tvAccepting;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull ConstraintLayout constraintLayout,
      @NonNull Button tvAccepting, @NonNull TextView tvDelete, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.constraintLayout = constraintLayout;
    this.tvAccepting = tvAccepting;
    this.tvDelete = tvDelete;
    this.tvMessageTitle = tvMessageTitle;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted to LayoutParams; the
    // three-argument form avoids this by passing the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attachToRoot stays false so that inflate returns the
    // row root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLayoutBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it identifies the first child
    // that was missing.
    int id;
    // Lookups stop at the first miss. If tvState is absent, cl_message through tvMessageTitle
    // resolve, the block is left, and tvTime and tvTitle are never searched for.
    missingId: {
      id = R.id.cl_message;
      ConstraintLayout clMessage = rootView.findViewById(id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tvAccepting;
      // findViewById is generic, so its result is assigned straight to Button. A view with this id
      // but of another type throws ClassCastException here instead of returning null.
      Button tvAccepting = rootView.findViewById(id);
      if (tvAccepting == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view whose root is of another
      // type.
      return new ItemMessageLayoutBinding((ConstraintLayout) rootView, clMessage, constraintLayout,
          tvAccepting, tvDelete, tvMessageTitle, tvState, tvTime, tvTitle);
    }
    // The int id is mapped back to its package:type/name string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
