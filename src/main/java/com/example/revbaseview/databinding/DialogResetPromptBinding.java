/*
 * Turns the dialog_reset_prompt layout into typed references to three text views and a plain view
 * under a LinearLayout root. inflate builds the tree and bind looks each view up by id, throwing
 * with the resource name of the first absent one. The resulting holder gives callers getRoot and
 * fixed fields.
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

public final class DialogResetPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after its layout id, textView58, which bind looks up as is.
   */
  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View view;

  private DialogResetPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView textView58,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.textView58 = textView58;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true needs a non-null parent, because the root
    // is added to it below.
    View root = inflater.inflate(R.layout.dialog_reset_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run textView58, tvCancel, tvConfirm, then view. A layout lacking both tvCancel and
      // view reports tvCancel.
      id = R.id.textView58;
      TextView textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout dialogs, this one needs a LinearLayout root, or the cast
      // throws.
      return new DialogResetPromptBinding((LinearLayout) rootView, textView58, tvCancel, tvConfirm,
          view);
    }
    // Reached only by a break. id still holds the failed lookup for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
