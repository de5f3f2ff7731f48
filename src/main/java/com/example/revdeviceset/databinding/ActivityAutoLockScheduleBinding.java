/*
 * Binds the auto-lock schedule layout: a save TextView, two ImageViews, two LinearLayouts, a
 * ConstraintLayout holding start and end time texts, a label, a divider and the shared title bar.
 * Both inflate overloads funnel into bind. bind checks each id in turn and either returns a holder
 * with every field set or throws, naming the first id it could not find. getRoot hands back the
 * top ConstraintLayout for the caller to display.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

public final class ActivityAutoLockScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so any TextView subclass in the layout, a Button included, satisfies
   * the lookup.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivAlways;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final LinearLayout layoutAlways;

  @NonNull
  public final LinearLayout layoutSchedule;

  @NonNull
  public final ConstraintLayout layoutTime;

  /**
   * Holds the title bar as its own binding object, so its inner views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaching it is null.
   */
  private ActivityAutoLockScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull ImageView ivAlways, @NonNull ImageView ivSchedule,
      @NonNull LinearLayout layoutAlways, @NonNull LinearLayout layoutSchedule,
      @NonNull ConstraintLayout layoutTime, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvEndTime, @NonNull TextView tvLabel, @NonNull TextView tvStartTime,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivAlways = ivAlways;
    this.ivSchedule = ivSchedule;
    this.layoutAlways = layoutAlways;
    this.layoutSchedule = layoutSchedule;
    this.layoutTime = layoutTime;
    this.titleBar = titleBar;
    this.tvEndTime = tvEndTime;
    this.tvLabel = tvLabel;
    this.tvStartTime = tvStartTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoLockScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoLockScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root; attaching
    // happens manually below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_lock_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoLockScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still set to the view that failed, which skips the
    // constructor call and goes to the throw below.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_always;
      ImageView ivAlways = rootView.findViewById(id);
      if (ivAlways == null) {
        break missingId;
      }

      id = R.id.iv_schedule;
      ImageView ivSchedule = rootView.findViewById(id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.layout_always;
      LinearLayout layoutAlways = rootView.findViewById(id);
      if (layoutAlways == null) {
        break missingId;
      }

      id = R.id.layout_schedule;
      // layout_schedule is also an id in the auto-lock layout; each bind searches only the
      // rootView it is given, so the two never clash.
      LinearLayout layoutSchedule = rootView.findViewById(id);
      if (layoutSchedule == null) {
        break missingId;
      }

      id = R.id.layout_time;
      ConstraintLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound only after its container is known to exist.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails on this cast.
      return new ActivityAutoLockScheduleBinding((ConstraintLayout) rootView, btnSave, ivAlways,
          ivSchedule, layoutAlways, layoutSchedule, layoutTime, binding_titleBar, tvEndTime,
          tvLabel, tvStartTime, vLine);
    }
    // For example, if tv_label is missing, id still holds R.id.tv_label and the message ends with
    // id/tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
