/*
 * Turns the dialog_ota_loading layout into typed references to its progress bar and two text
 * views. inflate builds the tree and bind checks it. The layout's root LinearLayout is exposed
 * twice, as getRoot and as dialogLoadingView, while the other three views are found by id. Once
 * built the holder never changes, so callers read progress and text views straight from its
 * fields.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class DialogOtaLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root itself rather than searching by id,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView tipTextViewHint;

  private DialogOtaLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull ProgressBar progressBar1,
      @NonNull TextView tipTextView, @NonNull TextView tipTextViewHint) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.progressBar1 = progressBar1;
    this.tipTextView = tipTextView;
    this.tipTextViewHint = tipTextViewHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller attaches getRoot() wherever the dialog shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent requires a non-null parent for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_ota_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id lookup happens here. The only failure is a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout dialogLoadingView = (LinearLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = rootView.findViewById(id);
      if (tipTextView == null) {
        break missingId;
      }

      // The id is tipTextView_hint while the field is tipTextViewHint; renaming either breaks this
      // step.
      id = R.id.tipTextView_hint;
      TextView tipTextViewHint = rootView.findViewById(id);
      if (tipTextViewHint == null) {
        break missingId;
      }

      return new DialogOtaLoadingBinding((LinearLayout) rootView, dialogLoadingView, progressBar1,
          tipTextView, tipTextViewHint);
    }
    // id holds whichever of the three lookups failed, e.g. tipTextView when a layout lacks both
    // text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
