/*
 * Gives typed access to the views of the activity_short_connect_success layout: a success image,
 * an included title bar and two text views under a ConstraintLayout root. Both inflate overloads
 * build the view tree from that layout and pass it to bind. bind looks up each required child by
 * id, wraps the title bar view with LayoutTitleBarBinding.bind, and throws as soon as one lookup
 * comes back empty. Callers use getRoot as the content view and the public fields to change what
 * is shown.
 */
package com.example.revaddwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityShortConnectSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTip;

  private ActivityShortConnectSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvSuccess, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.titleBar = titleBar;
    this.tvSuccess = tvSuccess;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against any
    // parent, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so a non-null parent only supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_short_connect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortConnectSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before tvSuccess and tvTip are looked up, so a layout missing only one of those still
      // has its title bar bound when the exception is thrown.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvSuccess;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; binding a different root
      // that happens to contain all four ids throws ClassCastException here.
      return new ActivityShortConnectSuccessBinding((ConstraintLayout) rootView, ivSuccess,
          binding_titleBar, tvSuccess, tvTip);
    }
    // Turns the int id back into its resource name so the message says which view is absent, e.g.
    // the name of R.id.tvTip if only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
