/*
 * Caches the icon, button and text views of the acitivty_wrk_device_list_no_pwd_view layout under
 * its ConstraintLayout root. Both inflate overloads end in bind. bind resolves the three children
 * by id in order and throws on the first one it cannot find.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revfitting.R;

public final class AcitivtyWrkDeviceListNoPwdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addWrkListNoFingerIcon;

  @NonNull
  public final Button textNext;

  @NonNull
  public final TextView textNoData;

  private AcitivtyWrkDeviceListNoPwdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addWrkListNoFingerIcon, @NonNull Button textNext,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.addWrkListNoFingerIcon = addWrkListNoFingerIcon;
    this.textNext = textNext;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyWrkDeviceListNoPwdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtyWrkDeviceListNoPwdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the view is inflated unattached
    // and then added with parent.addView.
    View root = inflater.inflate(R.layout.acitivty_wrk_device_list_no_pwd_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyWrkDeviceListNoPwdViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup. For example, if text_next is absent, the exception names
    // text_next and text_no_data is never searched.
    missingId: {
      id = R.id.add_wrk_list_no_finger_icon;
      ImageView addWrkListNoFingerIcon = rootView.findViewById(id);
      if (addWrkListNoFingerIcon == null) {
        break missingId;
      }

      id = R.id.text_next;
      Button textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = rootView.findViewById(id);
      if (textNoData == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new AcitivtyWrkDeviceListNoPwdViewBinding((ConstraintLayout) rootView,
          addWrkListNoFingerIcon, textNext, textNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
