/*
 * Gives typed access to the views of the activity_wfv_add_wifi_suc layout: a redistribution
 * button, an image, an included title bar and one text view under a ConstraintLayout root. Both
 * inflate overloads build the tree from that layout and call bind. bind resolves the four children
 * by id in order and binds the title bar through LayoutTitleBarBinding.bind. It throws at the
 * first id it cannot find, so any instance has all fields set.
 */
package com.example.revaddwifi.databinding;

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

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityWfvAddWifiSucBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReDistribution;

  @NonNull
  public final ImageView imageView5;

  /**
   * Holds the binding built from the include8 view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding include8;

  @NonNull
  public final TextView textView14;

  private ActivityWfvAddWifiSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReDistribution, @NonNull ImageView imageView5,
      @NonNull LayoutTitleBarBinding include8, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.btnReDistribution = btnReDistribution;
    this.imageView5 = imageView5;
    this.include8 = include8;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWfvAddWifiSucBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWfvAddWifiSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_wfv_add_wifi_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWfvAddWifiSucBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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
      // Runs before textView14 is looked up, so if only that view is missing, the title bar is
      // already bound when bind throws.
      LayoutTitleBarBinding binding_include8 = LayoutTitleBarBinding.bind(include8);

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      // Requires the top view of the tree to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ActivityWfvAddWifiSucBinding((ConstraintLayout) rootView, btnReDistribution,
          imageView5, binding_include8, textView14);
    }
    // Converts the id that failed into its resource name, e.g. imageView5 when the button resolves
    // but the image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
