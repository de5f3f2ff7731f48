/*
 * Holds typed references to the views of the activity_add_once_time_pwd layout: an image, three
 * text views and an embedded title bar. Callers reach these views through the fields instead of
 * searching for them again. Both inflate overloads build the view tree and pass it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves every required id under the
 * root before building the instance. If any lookup fails, it throws a NullPointerException naming
 * that id, so a returned instance never has a null field.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddOnceTimePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textPwd;

  /**
   * Stored as a nested binding rather than a raw View, so the title bar's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityAddOnceTimePwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull TextView textNext, @NonNull TextView textPwd,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.textNext = textNext;
    this.textPwd = textPwd;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOnceTimePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOnceTimePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it, and attachToRoot
    // is always false. That way inflate returns the layout's own root rather than the parent, and
    // attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_add_once_time_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOnceTimePwdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_pwd;
      TextView textPwd = rootView.findViewById(id);
      if (textPwd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is bound from its own root, so its children are looked up inside
      // that subtree only.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityAddOnceTimePwdBinding((ConstraintLayout) rootView, image, text, textNext,
          textPwd, binding_titleBar);
    }
    // Example: if image is found but text is not, id still equals R.id.text, so the message ends
    // with a full resource name of the form "<package>:id/text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
