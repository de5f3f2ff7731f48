/*
 * Binds the empty_view_share_user_list layout, whose single required child is the image view held
 * as ivEmptyData. The inflate methods create and optionally attach the layout before handing it to
 * bind.
 */
package com.example.revshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revshare.R;

public final class EmptyViewShareUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyData;

  private EmptyViewShareUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyData) {
    this.rootView = rootView;
    this.ivEmptyData = ivEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewShareUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewShareUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_share_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewShareUserListBinding bind(@NonNull View rootView) {
    // With only one required view, a single null check takes the place of the labeled-block
    // pattern, and a missing iv_empty_data throws at once, with its resource name.
    int id = R.id.iv_empty_data;
    ImageView ivEmptyData = rootView.findViewById(id);
    if (ivEmptyData == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise.
    return new EmptyViewShareUserListBinding((ConstraintLayout) rootView, ivEmptyData);
  }
}
