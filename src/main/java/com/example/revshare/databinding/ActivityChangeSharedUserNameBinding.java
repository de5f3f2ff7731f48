/*
 * Binds the activity_change_shared_user_name layout, exposing its complete button, first-name
 * input and label, and the include14 title bar through final fields. inflate builds the tree and
 * passes its root to bind. bind resolves the four children in declaration order and throws on the
 * first one missing. An instance therefore always holds non-null references to every field.
 */
package com.example.revshare.databinding;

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
import com.example.revshare.R;

public final class ActivityChangeSharedUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  /**
   * Typed as EditText, so bind casts the view under id etFirstName to it. A view of another class
   * there throws ClassCastException.
   */
  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final LayoutTitleBarBinding include14;

  @NonNull
  public final TextView tvFirstName;

  private ActivityChangeSharedUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull EditText etFirstName,
      @NonNull LayoutTitleBarBinding include14, @NonNull TextView tvFirstName) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etFirstName = etFirstName;
    this.include14 = include14;
    this.tvFirstName = tvFirstName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeSharedUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so no parent layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeSharedUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind expects.
    // Attaching is done by the next step when asked for.
    View root = inflater.inflate(R.layout.activity_change_shared_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSharedUserNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.include14;
      View include14 = rootView.findViewById(id);
      if (include14 == null) {
        break missingId;
      }
      // The include is wrapped only after its view was found. tvFirstName is looked up after this
      // call returns.
      LayoutTitleBarBinding binding_include14 = LayoutTitleBarBinding.bind(include14);

      id = R.id.tvFirstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast is reached only once all four lookups
      // passed.
      return new ActivityChangeSharedUserNameBinding((ConstraintLayout) rootView, btnComplete,
          etFirstName, binding_include14, tvFirstName);
    }
    // Example: if only etFirstName is missing, the block is left after btnComplete was found, with
    // id set to R.id.etFirstName. The message then carries that id's name in
    // package:id/etFirstName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
