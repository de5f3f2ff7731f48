/*
 * Binds the activity_private_mode layout: imageView, the text views textView37 and textView38, and
 * an included title bar, all under a ConstraintLayout root. inflate creates the layout and hands
 * its root to bind. bind resolves the four ids one by one and either builds the binding or throws
 * naming the first absent id. The object only keeps the references.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

/**
 * The private constructor is called only from bind, so every instance has all of its views
 * resolved.
 */
public final class ActivityPrivateModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityPrivateModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView37, @NonNull TextView textView38,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflated root its layout params. Adding to parent happens here rather
   * than in the inflater, so a null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ActivityPrivateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is imageView, textView37, textView38, titleBar. Example: with textView37 and titleBar
    // both missing, id stops at R.id.textView37 and titleBar is never looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's root View is wrapped in its own typed binding before the object is built.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ActivityPrivateModeBinding((ConstraintLayout) rootView, imageView, textView37,
          textView38, binding_titleBar);
    }
    // Reached only after a break; the failing numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
