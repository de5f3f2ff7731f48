/*
 * Binds the suppost_popup_pic_select layout, rooted at a ConstraintLayout, to two TextView fields.
 * Both inflate overloads finish in bind, which finds tvCancel and tvPicSelect in that order and
 * builds the object only when both are present.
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

public final class SuppostPopupPicSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPicSelect;

  private SuppostPopupPicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvPicSelect) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPicSelect = tvPicSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuppostPopupPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuppostPopupPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suppost_popup_pic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuppostPopupPicSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPicSelect;
      TextView tvPicSelect = rootView.findViewById(id);
      if (tvPicSelect == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookups, so a root of another type throws a
      // ClassCastException only when both views were found.
      return new SuppostPopupPicSelectBinding((ConstraintLayout) rootView, tvCancel, tvPicSelect);
    }
    // Reached only through a break; id names whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
