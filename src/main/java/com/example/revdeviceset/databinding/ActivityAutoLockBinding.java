/*
 * Ties the views of the auto-lock layout to typed final fields so callers reach them without their
 * own lookups. A caller either inflates the layout through one of the two inflate overloads or
 * hands an existing root to bind. Both paths end in bind, which looks up each required child by
 * id, wraps the title bar child in its own binding class and builds a holder. getRoot then gives
 * the top view to set as the screen's content. Lookup stops at the first absent id and throws, so
 * a returned binding never has a view that was not found.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

public final class ActivityAutoLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSetLockTime;

  @NonNull
  public final TextView contentHintTitleTime;

  @NonNull
  public final TextView endHintTitleTime;

  @NonNull
  public final ImageView ivAutoLockEnable;

  @NonNull
  public final LinearLayout layoutAuto;

  @NonNull
  public final LinearLayout layoutSchedule;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView startHintTitleTime;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  /**
   * Holds a nested binding, not a raw view: bind finds the title bar container by id and passes it
   * to LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself only stores references and checks nothing.
   */
  private ActivityAutoLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSetLockTime, @NonNull TextView contentHintTitleTime,
      @NonNull TextView endHintTitleTime, @NonNull ImageView ivAutoLockEnable,
      @NonNull LinearLayout layoutAuto, @NonNull LinearLayout layoutSchedule,
      @NonNull SeekBar seekBar, @NonNull TextView startHintTitleTime, @NonNull TextView textView34,
      @NonNull TextView textView36, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvIntroduceContent, @NonNull TextView tvIntroduceTitle,
      @NonNull TextView tvSchedule, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clSetLockTime = clSetLockTime;
    this.contentHintTitleTime = contentHintTitleTime;
    this.endHintTitleTime = endHintTitleTime;
    this.ivAutoLockEnable = ivAutoLockEnable;
    this.layoutAuto = layoutAuto;
    this.layoutSchedule = layoutSchedule;
    this.seekBar = seekBar;
    this.startHintTitleTime = startHintTitleTime;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.titleBar = titleBar;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvSchedule = tvSchedule;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to size against and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given, because with true the
    // inflater would return the parent and bind would then search and cast the wrong view; the
    // parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_auto_lock, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoLockBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found, and
    // the error message below reads it.
    int id;
    // The labelled block works as an early exit: each break skips the final return and falls to
    // the throw after the block, so the first missing id in lookup order is the one reported.
    missingId: {
      id = R.id.clSetLockTime;
      // findViewById searches rootView and all its descendants and returns the first match, so if
      // two views share an id the earlier one in the tree is bound.
      ConstraintLayout clSetLockTime = rootView.findViewById(id);
      if (clSetLockTime == null) {
        break missingId;
      }

      id = R.id.content_hint_title_time;
      TextView contentHintTitleTime = rootView.findViewById(id);
      if (contentHintTitleTime == null) {
        break missingId;
      }

      id = R.id.end_hint_title_time;
      TextView endHintTitleTime = rootView.findViewById(id);
      if (endHintTitleTime == null) {
        break missingId;
      }

      id = R.id.ivAutoLockEnable;
      ImageView ivAutoLockEnable = rootView.findViewById(id);
      if (ivAutoLockEnable == null) {
        break missingId;
      }

      id = R.id.layout_auto;
      LinearLayout layoutAuto = rootView.findViewById(id);
      if (layoutAuto == null) {
        break missingId;
      }

      id = R.id.layout_schedule;
      LinearLayout layoutSchedule = rootView.findViewById(id);
      if (layoutSchedule == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.start_hint_title_time;
      TextView startHintTitleTime = rootView.findViewById(id);
      if (startHintTitleTime == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LayoutTitleBarBinding.bind is never handed a null
      // view.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvIntroduceContent;
      TextView tvIntroduceContent = rootView.findViewById(id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tvIntroduceTitle;
      TextView tvIntroduceTitle = rootView.findViewById(id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; passing any other root to
      // bind fails here with a ClassCastException, after every id has been found.
      return new ActivityAutoLockBinding((ConstraintLayout) rootView, clSetLockTime,
          contentHintTitleTime, endHintTitleTime, ivAutoLockEnable, layoutAuto, layoutSchedule,
          seekBar, startHintTitleTime, textView34, textView36, binding_titleBar, tvIntroduceContent,
          tvIntroduceTitle, tvSchedule, tvTime, tvTip, vLine);
    }
    // getResourceName turns the numeric id back into its package:type/entry name; for example, if
    // tvTime is absent, id still holds R.id.tvTime and the message ends with id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception carrying the resource name, rather than returned
    // as a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
