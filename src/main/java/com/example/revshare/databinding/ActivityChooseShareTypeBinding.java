/*
 * Gives typed access to the views of the activity_choose_share_type layout: a next button, two
 * image-and-row pairs named for code and email, a text view and the title bar. Both inflate
 * overloads hand the layout root to bind. bind checks seven ids in order and builds the instance
 * only if each is present. The title bar include is stored as a LayoutTitleBarBinding, so its own
 * children are reached through that nested object.
 */
package com.example.revshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revshare.R;

public final class ActivityChooseShareTypeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the view passed to it here after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final ImageView imageEmail;

  /**
   * Found under id linear_code; bind requires it, as it does every other field.
   */
  @NonNull
  public final LinearLayout linearCode;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityChooseShareTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ImageView imageCode, @NonNull ImageView imageEmail,
      @NonNull LinearLayout linearCode, @NonNull LinearLayout linearEmail,
      @NonNull TextView textView, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageCode = imageCode;
    this.imageEmail = imageEmail;
    this.linearCode = linearCode;
    this.linearEmail = linearEmail;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseShareTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params come from no parent and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseShareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root itself, even when a
    // parent is supplied only for layout params. Forwarding attachToParent would instead return
    // the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_choose_share_type, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseShareTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id btn_next is stored in field btnNext. Lookup order here decides which id is reported
      // when several views are missing.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_code;
      ImageView imageCode = rootView.findViewById(id);
      if (imageCode == null) {
        break missingId;
      }

      id = R.id.image_email;
      ImageView imageEmail = rootView.findViewById(id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.linear_code;
      LinearLayout linearCode = rootView.findViewById(id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.linear_email;
      LinearLayout linearEmail = rootView.findViewById(id);
      if (linearEmail == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Converted to a nested binding before the constructor call. A failure inside
      // LayoutTitleBarBinding.bind propagates out of this method.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires the root passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException after all lookups passed.
      return new ActivityChooseShareTypeBinding((ConstraintLayout) rootView, btnNext, imageCode,
          imageEmail, linearCode, linearEmail, textView, binding_titleBar);
    }
    // Example: if both image_email and textView are missing, only image_email is reported. The
    // block is left at the first failed check, while id still equals R.id.image_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
