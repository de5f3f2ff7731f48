/*
 * Collects typed references to the views of the add-Wi-Fi failure layout: a cancel text, a
 * redistribution button, an image, four text views and an embedded title bar. inflate builds the
 * layout and passes its root to bind. bind resolves each id in declaration order and either
 * returns the filled holder or throws, naming the first id it could not find. Every field is final
 * and set once in the private constructor, so a binding refers to exactly one inflated tree.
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

public final class ActivityAddWifiFailBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so any other root type fails the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a TextView, so the layout may use any TextView subclass here.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnReDistribution;

  @NonNull
  public final ImageView imageView6;

  /**
   * Binding for the included title bar, built from the include's root view.
   */
  @NonNull
  public final LayoutTitleBarBinding include9;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  private ActivityAddWifiFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnReDistribution,
      @NonNull ImageView imageView6, @NonNull LayoutTitleBarBinding include9,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReDistribution = btnReDistribution;
    this.imageView6 = imageView6;
    this.include9 = include9;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWifiFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no parent layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWifiFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value at the layout root. Attaching separately below
    // still lets the parent size the root.
    View root = inflater.inflate(R.layout.activity_add_wifi_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWifiFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break jumps past the constructor to the error path, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReDistribution;
      Button btnReDistribution = rootView.findViewById(id);
      if (btnReDistribution == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      // The include is fetched as a plain View and typed only through its own binding.
      id = R.id.include9;
      View include9 = rootView.findViewById(id);
      if (include9 == null) {
        break missingId;
      }
      // Reached only after the include is present.
      LayoutTitleBarBinding binding_include9 = LayoutTitleBarBinding.bind(include9);

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ActivityAddWifiFailBinding((ConstraintLayout) rootView, btnCancel, btnReDistribution,
          imageView6, binding_include9, textView15, textView16, textView17, textView18);
    }
    // Converts the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
