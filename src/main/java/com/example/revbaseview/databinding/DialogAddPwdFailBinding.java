/*
 * Gives typed access to the dialog_add_pwd_fail layout: four numbered text views, a confirm label
 * and a plain view, under a LinearLayout root. Both inflate overloads end in bind on the detached
 * root, and callers can also call bind on an already inflated view. bind looks up the six ids in
 * order, stops at the first one not found, and throws a NullPointerException carrying that id's
 * resource name. The root is cast rather than looked up.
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

public final class DialogAddPwdFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as plain View, so any view class under that id passes.
   */
  @NonNull
  public final View view;

  private DialogAddPwdFailBinding(@NonNull LinearLayout rootView, @NonNull TextView textView56,
      @NonNull TextView textView57, @NonNull TextView textView58, @NonNull TextView textView59,
      @NonNull TextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPwdFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPwdFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here; attachToParent is honoured by
    // the addView call.
    View root = inflater.inflate(R.layout.dialog_add_pwd_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPwdFailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this exit, so the first gap is reported even if later views are also
    // absent.
    missingId: {
      id = R.id.textView56;
      TextView textView56 = rootView.findViewById(id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = rootView.findViewById(id);
      if (textView59 == null) {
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

      // The cast to LinearLayout happens only after all six lookups succeed.
      return new DialogAddPwdFailBinding((LinearLayout) rootView, textView56, textView57,
          textView58, textView59, tvConfirm, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
