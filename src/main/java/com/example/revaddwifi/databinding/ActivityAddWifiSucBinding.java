/*
 * Holds typed references to the add-Wi-Fi success layout: a redistribution button, an image, a
 * text and an embedded title bar. inflate creates the layout without attaching it, optionally adds
 * it to a parent, then calls bind. bind resolves the four ids in order and returns the holder, or
 * throws with the name of the first missing one.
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

public final class ActivityAddWifiSucBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires it to be a ConstraintLayout and fails the cast
   * otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReDistribution;

  @NonNull
  public final ImageView imageView5;

  /**
   * Binding for the included title bar, created only after the include is found.
   */
  @NonNull
  public final LayoutTitleBarBinding include8;

  @NonNull
  public final TextView textView14;

  private ActivityAddWifiSucBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAddWifiSucBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWifiSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value at the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_add_wifi_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWifiSucBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves id at the view that was not found and skips to the exception.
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
      // Builds the nested binding from the include's root view, which the null check above
      // guarantees exists.
      LayoutTitleBarBinding binding_include8 = LayoutTitleBarBinding.bind(include8);

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new ActivityAddWifiSucBinding((ConstraintLayout) rootView, btnReDistribution,
          imageView5, binding_include8, textView14);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
