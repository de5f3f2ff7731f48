/*
 * Plain view-binding holder for activity_wrk_input_esn_view, with no data-binding variables or
 * rebind cycle. inflate loads the layout and passes its root to bind. bind looks up each required
 * view by id and builds the holder, or throws an exception naming the first id it cannot find.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;

public final class ActivityWrkInputEsnViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etESN;

  @NonNull
  public final LayoutTitleBarBinding include11;

  private ActivityWrkInputEsnViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull EditText etESN, @NonNull LayoutTitleBarBinding include11) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etESN = etESN;
    this.include11 = include11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrkInputEsnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrkInputEsnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the returned view so bind
    // can cast it; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_wrk_input_esn_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrkInputEsnViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so it names the missing view on failure.
    int id;
    // Leaving the block by break skips the return, so reaching the code after it always means a
    // lookup failed.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etESN;
      EditText etESN = rootView.findViewById(id);
      if (etESN == null) {
        break missingId;
      }

      id = R.id.include11;
      View include11 = rootView.findViewById(id);
      if (include11 == null) {
        break missingId;
      }
      // The include's root is handed to LayoutTitleBarBinding.bind to get a binding for its inner
      // views.
      LayoutTitleBarBinding binding_include11 = LayoutTitleBarBinding.bind(include11);

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityWrkInputEsnViewBinding((ConstraintLayout) rootView, btnNext, etESN,
          binding_include11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
