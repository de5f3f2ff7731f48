/*
 * Binds the views of the activity_add_new_pwd_name layout, whose root is a ConstraintLayout, to
 * final fields. inflate builds the layout and hands its root to bind. bind searches the six
 * required ids in order and wraps the include14 view in a LayoutTitleBarBinding. It builds the
 * object only if all six were found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddNewPwdNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwdName;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LayoutTitleBarBinding include14;

  @NonNull
  public final Button textNext;

  @NonNull
  public final TextView textView18;

  /**
   * tvShare is looked up and stored as a Button, so the layout must declare a Button-compatible
   * view under that id. Any other type fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Button tvShare;

  private ActivityAddNewPwdNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPwdName, @NonNull ImageView imageView8,
      @NonNull LayoutTitleBarBinding include14, @NonNull Button textNext,
      @NonNull TextView textView18, @NonNull Button tvShare) {
    this.rootView = rootView;
    this.etPwdName = etPwdName;
    this.imageView8 = imageView8;
    this.include14 = include14;
    this.textNext = textNext;
    this.textView18 = textView18;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewPwdNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewPwdNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_new_pwd_name, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewPwdNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etPwdName;
      EditText etPwdName = rootView.findViewById(id);
      if (etPwdName == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      // If etPwdName or imageView8 is missing, the method throws before this lookup, so the nested
      // title bar is bound only once both earlier views exist.
      id = R.id.include14;
      View include14 = rootView.findViewById(id);
      if (include14 == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_include14 = LayoutTitleBarBinding.bind(include14);

      id = R.id.text_next;
      Button textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tvShare;
      Button tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Any other root type throws ClassCastException
      // even though every lookup succeeded.
      return new ActivityAddNewPwdNameBinding((ConstraintLayout) rootView, etPwdName, imageView8,
          binding_include14, textNext, textView18, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
