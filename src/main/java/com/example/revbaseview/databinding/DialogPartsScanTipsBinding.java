/*
 * Turns the dialog_parts_scan_tips layout into typed references to a guide image, three text views
 * and a divider view. inflate builds the tree and hands it to bind. bind looks each one up by its
 * snake_case id and stores it under the camelCase field of the same words, such as iv_guide into
 * ivGuide. Any absent view stops the whole binding, so the holder exists only when all five were
 * found.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class DialogPartsScanTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogPartsScanTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuide,
      @NonNull TextView tvContent, @NonNull TextView tvGotIt, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvContent = tvContent;
    this.tvGotIt = tvGotIt;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartsScanTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartsScanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params to the inflater. Attachment comes from
    // addView below, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_parts_scan_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartsScanTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run image, content, got-it, title, then line, so a layout missing tv_title and
      // view_line reports tv_title.
      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // The layout uses tv_content, not the tvContent id used by other dialogs. Sharing a field
      // name does not make the ids interchangeable.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast fails with ClassCastException.
      return new DialogPartsScanTipsBinding((ConstraintLayout) rootView, ivGuide, tvContent,
          tvGotIt, tvTitle, viewLine);
    }
    // The NullPointerException text carries the full resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
