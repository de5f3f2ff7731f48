/*
 * Holds direct references to the views of the acitivty_wrk_device_list_item_view layout, whose
 * root is a ConstraintLayout. inflate loads the layout and hands the root to bind, which looks up
 * each required child by id and builds the holder. Callers then use the public fields instead of
 * repeating findViewById. If a child is missing, bind throws rather than returning a partial
 * holder.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revfitting.R;

public final class AcitivtyWrkDeviceListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivPwdState;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPwdName;

  private AcitivtyWrkDeviceListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivPwdState,
      @NonNull TextView textType, @NonNull TextView tvDelete, @NonNull TextView tvPwdName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivPwdState = ivPwdState;
    this.textType = textType;
    this.tvDelete = tvDelete;
    this.tvPwdName = tvPwdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyWrkDeviceListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params apply and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtyWrkDeviceListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.acitivty_wrk_device_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyWrkDeviceListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so after a break id names the first view not
    // found, and the exception reports that resource name.
    missingId: {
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

      id = R.id.text_type;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvPwdName;
      TextView tvPwdName = rootView.findViewById(id);
      if (tvPwdName == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's ConstraintLayout root; any
      // other view type fails with ClassCastException.
      return new AcitivtyWrkDeviceListItemViewBinding((ConstraintLayout) rootView,
          constraintLayout, ivPwdState, textType, tvDelete, tvPwdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
