/*
 * Binds the swipeable operation record row item_operation_record_rv, whose root is a
 * SwipeMenuLayout from swipemenulib. inflate builds the tree and calls bind. bind looks up six
 * children by id, takes swipeLayout from the root itself, and passes everything to the private
 * constructor. As a result, getRoot and swipeLayout return the same SwipeMenuLayout object.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemOperationRecordRvBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout itemOperationView;

  @NonNull
  public final ImageView ivLogState;

  /**
   * This is the same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  private ItemOperationRecordRvBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout itemOperationView, @NonNull ImageView ivLogState,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvDelete, @NonNull TextView tvMessage,
      @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.itemOperationView = itemOperationView;
    this.ivLogState = ivLogState;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationRecordRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationRecordRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the SwipeMenuLayout root that bind
    // casts; attaching, when asked, is done by addView.
    View root = inflater.inflate(R.layout.item_operation_record_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationRecordRvBinding bind(@NonNull View rootView) {
    // id is set before each findViewById so that a break leaves it naming the missing child; the
    // swipeLayout step sets nothing because it does no lookup.
    int id;
    missingId: {
      id = R.id.item_operation_view;
      ConstraintLayout itemOperationView = rootView.findViewById(id);
      if (itemOperationView == null) {
        break missingId;
      }

      id = R.id.ivLogState;
      ImageView ivLogState = rootView.findViewById(id);
      if (ivLogState == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for. A root of another type throws
      // ClassCastException here, after item_operation_view and ivLogState were found but before
      // tv_delete is checked.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the constructor receives the same instance
      // twice, as rootView and as swipeLayout.
      return new ItemOperationRecordRvBinding((SwipeMenuLayout) rootView, itemOperationView,
          ivLogState, swipeLayout, tvDelete, tvMessage, tvTime, vLine);
    }
    // This line is reached only through a break. For example, a missing tvMessage leaves id at
    // R.id.tvMessage, and the message ends in that view's package:id/tvMessage name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
