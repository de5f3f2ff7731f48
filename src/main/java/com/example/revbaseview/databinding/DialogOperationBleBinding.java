/*
 * Turns the dialog_operation_ble layout into a holder of typed view references. inflate builds the
 * tree and hands its root to bind, which finds the confirm text, the content text and a plain view
 * by id. The fields and getRoot then give direct access for the life of the holder.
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

public final class DialogOperationBleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View view;

  private DialogOperationBleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull View view) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperationBleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and the caller adds getRoot() to its dialog or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToParent true the parent must be
    // non-null, because the root is added to it explicitly.
    View root = inflater.inflate(R.layout.dialog_operation_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationBleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if tvConfirm and view are both absent, only tvConfirm is
      // named.
      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to obtain an instance, and every field
      // is non-null.
      return new DialogOperationBleBinding((ConstraintLayout) rootView, tvConfirm, tvContent, view);
    }
    // Runs only after a break. It turns the stored int id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
