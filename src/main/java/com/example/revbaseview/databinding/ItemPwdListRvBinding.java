/*
 * Binds the password list row item_pwd_list_rv to typed view references. inflate builds the row
 * tree, bind resolves five required children by id below the ConstraintLayout root, and the
 * private constructor stores them for use through the public fields and getRoot. A missing child
 * stops binding with a NullPointerException naming its id. A root of another type stops it with a
 * ClassCastException.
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

public final class ItemPwdListRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivPwdState;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPwdName;

  private ItemPwdListRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivPwdState,
      @NonNull TextView tvDelete, @NonNull TextView tvDetail, @NonNull TextView tvPwdName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivPwdState = ivPwdState;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvPwdName = tvPwdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPwdListRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted to LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPwdListRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root; if it returned the parent, bind
    // would search the parent's whole tree.
    View root = inflater.inflate(R.layout.item_pwd_list_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPwdListRvBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that the exception path can report which id was last
    // attempted.
    int id;
    missingId: {
      // Lookups stop at the first null. With tv_delete missing, constraintLayout and ivPwdState
      // resolve, and tvDetail and tvPwdName are never searched.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivPwdState;
      ImageView ivPwdState = rootView.findViewById(id);
      if (ivPwdState == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvPwdName;
      TextView tvPwdName = rootView.findViewById(id);
      if (tvPwdName == null) {
        break missingId;
      }

      // The root cast is the last check and runs only after all five children were found.
      return new ItemPwdListRvBinding((ConstraintLayout) rootView, constraintLayout, ivPwdState,
          tvDelete, tvDetail, tvPwdName);
    }
    // getResourceName maps the int id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
