/*
 * Turns the dialog_out_range_geo_fence layout into a holder with its root and one confirm text
 * view. inflate builds the tree and bind finds that single view by id, failing with its resource
 * name when it is absent. Callers set text or listeners on the field directly.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class DialogOutRangeGeoFenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView geoFenceSetHintDialogConfirmView;

  private DialogOutRangeGeoFenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView geoFenceSetHintDialogConfirmView) {
    this.rootView = rootView;
    this.geoFenceSetHintDialogConfirmView = geoFenceSetHintDialogConfirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutRangeGeoFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root. Showing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutRangeGeoFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing attachToParent true with a null parent is not
    // supported, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_out_range_geo_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutRangeGeoFenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With one lookup, id can only hold this value when the error below is raised.
      id = R.id.geo_fence_set_hint_dialog_confirm_view;
      TextView geoFenceSetHintDialogConfirmView = rootView.findViewById(id);
      if (geoFenceSetHintDialogConfirmView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogOutRangeGeoFenceBinding((LinearLayout) rootView,
          geoFenceSetHintDialogConfirmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
