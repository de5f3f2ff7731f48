/*
 * Ties the views of the activity_add_input_new_pwd layout to typed fields, so callers reach them
 * without doing their own lookups. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or calls bind directly on a root that already exists. bind looks up
 * each required id under that root in a fixed order. It wraps the include14 view in its own
 * LayoutTitleBarBinding and passes every result to the private constructor, which stores them in
 * final fields. If any lookup returns null, no instance is made and a NullPointerException names
 * the first id that was missing.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddInputNewPwdBinding implements ViewBinding {
  /**
   * The layout's root view. It stays private and is exposed only through getRoot. bind casts the
   * view it is given to LinearLayout, so a root of any other type fails there with a
   * ClassCastException, after every lookup has already passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSchedule;

  @NonNull
  public final ConstraintLayout clTemporary;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imageView7;

  /**
   * Holds a nested LayoutTitleBarBinding built from the view with id include14, not that view
   * itself. The views inside the included layout are reached through that object's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding include14;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llFri;

  @NonNull
  public final LinearLayout llMon;

  @NonNull
  public final LinearLayout llSat;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llSun;

  @NonNull
  public final LinearLayout llThur;

  @NonNull
  public final LinearLayout llTues;

  @NonNull
  public final LinearLayout llWed;

  @NonNull
  public final Button textNext;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThur;

  @NonNull
  public final TextView tvTues;

  @NonNull
  public final TextView tvWed;

  @NonNull
  public final View vLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewPoint;

  private ActivityAddInputNewPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSchedule, @NonNull ConstraintLayout clTemporary,
      @NonNull EditText etPwd, @NonNull ImageView imageView7,
      @NonNull LayoutTitleBarBinding include14, @NonNull ImageView ivEye,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llFri, @NonNull LinearLayout llMon,
      @NonNull LinearLayout llSat, @NonNull LinearLayout llStartTime, @NonNull LinearLayout llSun,
      @NonNull LinearLayout llThur, @NonNull LinearLayout llTues, @NonNull LinearLayout llWed,
      @NonNull Button textNext, @NonNull TextView textType, @NonNull TextView textView6,
      @NonNull TextView textView60, @NonNull TextView textView63, @NonNull TextView textView7,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvFri, @NonNull TextView tvMon, @NonNull TextView tvSat,
      @NonNull TextView tvSkip, @NonNull TextView tvStartDate, @NonNull TextView tvStartDateTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvSun, @NonNull TextView tvThur,
      @NonNull TextView tvTues, @NonNull TextView tvWed, @NonNull View vLine,
      @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.clSchedule = clSchedule;
    this.clTemporary = clTemporary;
    this.etPwd = etPwd;
    this.imageView7 = imageView7;
    this.include14 = include14;
    this.ivEye = ivEye;
    this.llEndTime = llEndTime;
    this.llFri = llFri;
    this.llMon = llMon;
    this.llSat = llSat;
    this.llStartTime = llStartTime;
    this.llSun = llSun;
    this.llThur = llThur;
    this.llTues = llTues;
    this.llWed = llWed;
    this.textNext = textNext;
    this.textType = textType;
    this.textView6 = textView6;
    this.textView60 = textView60;
    this.textView63 = textView63;
    this.textView7 = textView7;
    this.tvEndDate = tvEndDate;
    this.tvEndDateTime = tvEndDateTime;
    this.tvEndTime = tvEndTime;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvSat = tvSat;
    this.tvSkip = tvSkip;
    this.tvStartDate = tvStartDate;
    this.tvStartDateTime = tvStartDateTime;
    this.tvStartTime = tvStartTime;
    this.tvSun = tvSun;
    this.tvThur = tvThur;
    this.tvTues = tvTues;
    this.tvWed = tvWed;
    this.vLine = vLine;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewPoint = viewPoint;
  }

  /**
   * Returns the same root view that was passed to bind, typed as LinearLayout to match the cast
   * made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the new root is attached nowhere and gets no layout
   * parameters from a container. It then goes through the same checks in bind.
   */
  @NonNull
  public static ActivityAddInputNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it goes to the inflater even though attachment is always off there, so
   * the root gets layout parameters suited to that parent before it is added.
   */
  @NonNull
  public static ActivityAddInputNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps one path for both cases. The view that
    // is bound is always the inflated layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_add_input_new_pwd, parent, false);
    // When attachToParent is true the parent must not be null; otherwise addView is called on null
    // and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView one id at a time, in the order the fields are
   * declared, and stops at the first lookup that returns null. When every id resolves, all the
   * views and the nested title bar binding go to the constructor. Otherwise nothing is built and
   * the method throws.
   */
  @NonNull
  public static ActivityAddInputNewPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup a single exit. Each check sets id just before
    // its search, so after a break id still holds the id that failed, and the ids after it are
    // never searched.
    missingId: {
      id = R.id.clSchedule;
      ConstraintLayout clSchedule = rootView.findViewById(id);
      if (clSchedule == null) {
        break missingId;
      }

      id = R.id.clTemporary;
      ConstraintLayout clTemporary = rootView.findViewById(id);
      if (clTemporary == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.include14;
      // Found as a plain View because it is passed on to LayoutTitleBarBinding.bind, which takes
      // the included layout's root rather than one typed widget.
      View include14 = rootView.findViewById(id);
      if (include14 == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it is reached only if every earlier
      // id was found. The outer constructor stores the binding it returns.
      LayoutTitleBarBinding binding_include14 = LayoutTitleBarBinding.bind(include14);

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.llFri;
      LinearLayout llFri = rootView.findViewById(id);
      if (llFri == null) {
        break missingId;
      }

      id = R.id.llMon;
      LinearLayout llMon = rootView.findViewById(id);
      if (llMon == null) {
        break missingId;
      }

      id = R.id.llSat;
      LinearLayout llSat = rootView.findViewById(id);
      if (llSat == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llSun;
      LinearLayout llSun = rootView.findViewById(id);
      if (llSun == null) {
        break missingId;
      }

      id = R.id.llThur;
      LinearLayout llThur = rootView.findViewById(id);
      if (llThur == null) {
        break missingId;
      }

      id = R.id.llTues;
      LinearLayout llTues = rootView.findViewById(id);
      if (llTues == null) {
        break missingId;
      }

      id = R.id.llWed;
      LinearLayout llWed = rootView.findViewById(id);
      if (llWed == null) {
        break missingId;
      }

      // Field names do not always match the ids. text_next becomes textNext here, and v_line,
      // view_line_1 and similar ids below become camel-case fields, so match fields to the layout
      // file by id.
      id = R.id.text_next;
      Button textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = rootView.findViewById(id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = rootView.findViewById(id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateTime;
      TextView tvEndDateTime = rootView.findViewById(id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvFri;
      TextView tvFri = rootView.findViewById(id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tvMon;
      TextView tvMon = rootView.findViewById(id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tvSat;
      TextView tvSat = rootView.findViewById(id);
      if (tvSat == null) {
        break missingId;
      }

      // Example: if the layout has no view with id tvSkip, every check from clSchedule through
      // tvSat passes and this search returns null. id is left as R.id.tvSkip, and the thrown
      // message ends with that id's full resource name. tvStartDate and the ids after it are not
      // searched.
      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateTime;
      TextView tvStartDateTime = rootView.findViewById(id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSun;
      TextView tvSun = rootView.findViewById(id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tvThur;
      TextView tvThur = rootView.findViewById(id);
      if (tvThur == null) {
        break missingId;
      }

      id = R.id.tvTues;
      TextView tvTues = rootView.findViewById(id);
      if (tvTues == null) {
        break missingId;
      }

      id = R.id.tvWed;
      TextView tvWed = rootView.findViewById(id);
      if (tvWed == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned views. The cast to LinearLayout happens as
      // the first argument is evaluated, and the nested title bar binding is passed in place of
      // the raw include14 view.
      return new ActivityAddInputNewPwdBinding((LinearLayout) rootView, clSchedule, clTemporary,
          etPwd, imageView7, binding_include14, ivEye, llEndTime, llFri, llMon, llSat, llStartTime,
          llSun, llThur, llTues, llWed, textNext, textType, textView6, textView60, textView63,
          textView7, tvEndDate, tvEndDateTime, tvEndTime, tvFri, tvMon, tvSat, tvSkip, tvStartDate,
          tvStartDateTime, tvStartTime, tvSun, tvThur, tvTues, tvWed, vLine, viewLine, viewLine1,
          viewLine2, viewPoint);
    }
    // Resources.getResourceName turns the numeric id into a readable name of the form
    // package:type/entry, so the message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
