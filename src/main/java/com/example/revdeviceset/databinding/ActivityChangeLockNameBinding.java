/*
 * Binds the change-lock-name layout: an EditText for the name, a cancel TextView, a next Button, a
 * tip TextView and the title bar, found under the id include14. Callers either inflate the layout
 * or pass an existing root to bind. bind resolves each id in order and stores the views in final
 * fields. It throws with the resource name of the first id it cannot find.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

public final class ActivityChangeLockNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLockName;

  /**
   * Named after its id include14 rather than titleBar, but it holds the same LayoutTitleBarBinding
   * type as the title bars of the other screens.
   */
  @NonNull
  public final LayoutTitleBarBinding include14;

  @NonNull
  public final TextView textCancel;

  /**
   * Typed Button, so the view with id text_next must be a Button or a subclass; a plain TextView
   * there fails the assignment from findViewById with a ClassCastException.
   */
  @NonNull
  public final Button textNext;

  @NonNull
  public final TextView tvTipName;

  /**
   * Private; bind is the only way to build an instance, and it supplies only views it has already
   * found.
   */
  private ActivityChangeLockNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLockName, @NonNull LayoutTitleBarBinding include14,
      @NonNull TextView textCancel, @NonNull Button textNext, @NonNull TextView tvTipName) {
    this.rootView = rootView;
    this.etLockName = etLockName;
    this.include14 = include14;
    this.textCancel = textCancel;
    this.textNext = textNext;
    this.tvTipName = tvTipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLockNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLockNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root and not the parent; addView
    // follows only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_lock_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLockNameBinding bind(@NonNull View rootView) {
    int id;
    // Each break below jumps past the return to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.etLockName;
      EditText etLockName = rootView.findViewById(id);
      if (etLockName == null) {
        break missingId;
      }

      id = R.id.include14;
      View include14 = rootView.findViewById(id);
      if (include14 == null) {
        break missingId;
      }
      // The include container is wrapped in its own binding only after its null check has passed.
      LayoutTitleBarBinding binding_include14 = LayoutTitleBarBinding.bind(include14);

      id = R.id.text_cancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_next;
      Button textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.tvTipName;
      TextView tvTipName = rootView.findViewById(id);
      if (tvTipName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityChangeLockNameBinding((ConstraintLayout) rootView, etLockName,
          binding_include14, textCancel, textNext, tvTipName);
    }
    // For example, a missing tvTipName leaves id at R.id.tvTipName, so the message ends with
    // id/tvTipName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
