/*
 * Gives typed, non-null access to the activity_add_wrk_fail_view layout: a button, an image, three
 * text views and the included title bar, which is wrapped in its own LayoutTitleBarBinding. The
 * inflate overloads delegate to bind. Bind checks every id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.example.revfitting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revfitting.R;

public final class ActivityAddWrkFailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReDistribution;

  @NonNull
  public final ImageView imageView5;

  /**
   * Wraps the included title bar rather than exposing its root view, so its child views are
   * reached through this nested binding.
   */
  @NonNull
  public final LayoutTitleBarBinding include8;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvCancel;

  private ActivityAddWrkFailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReDistribution, @NonNull ImageView imageView5,
      @NonNull LayoutTitleBarBinding include8, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnReDistribution = btnReDistribution;
    this.imageView5 = imageView5;
    this.include8 = include8;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWrkFailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWrkFailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterward, so bind sees the layout root;
    // a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_add_wrk_fail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWrkFailViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the block leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.btnReDistribution;
      Button btnReDistribution = rootView.findViewById(id);
      if (btnReDistribution == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.include8;
      View include8 = rootView.findViewById(id);
      if (include8 == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before textView14, textView15 and tvCancel
      // are checked, so any failure inside that nested bind comes first.
      LayoutTitleBarBinding binding_include8 = LayoutTitleBarBinding.bind(include8);

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root throws ClassCastException.
      return new ActivityAddWrkFailViewBinding((ConstraintLayout) rootView, btnReDistribution,
          imageView5, binding_include8, textView14, textView15, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
