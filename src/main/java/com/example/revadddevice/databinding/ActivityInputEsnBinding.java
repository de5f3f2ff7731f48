/*
 * Gives typed, non-null references to the three views of the activity_input_esn layout: an
 * EditText, a Button and the included title bar wrapped as a nested LayoutTitleBarBinding. inflate
 * builds the tree and calls bind, which checks each id in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityInputEsnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etESN;

  /**
   * Nested binding for the included title bar; its field name follows the include's id, include11,
   * not the layout it wraps.
   */
  @NonNull
  public final LayoutTitleBarBinding include11;

  @NonNull
  public final Button textNext;

  private ActivityInputEsnBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etESN,
      @NonNull LayoutTitleBarBinding include11, @NonNull Button textNext) {
    this.rootView = rootView;
    this.etESN = etESN;
    this.include11 = include11;
    this.textNext = textNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputEsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputEsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_esn, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputEsnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etESN;
      EditText etESN = (EditText) rootView.findViewById(id);
      if (etESN == null) {
        break missingId;
      }

      id = R.id.include11;
      // Fetched as a plain View because it roots an included layout, then wrapped as its own
      // binding.
      View include11 = rootView.findViewById(id);
      if (include11 == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_include11 = LayoutTitleBarBinding.bind(include11);

      // Looked up last, so its absence is reported only when etESN and include11 were both found.
      id = R.id.text_next;
      Button textNext = (Button) rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      return new ActivityInputEsnBinding((ConstraintLayout) rootView, etESN, binding_include11,
          textNext);
    }
    // id still holds the failed lookup, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
