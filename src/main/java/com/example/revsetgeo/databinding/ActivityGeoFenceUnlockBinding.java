/*
 * Binds the activity_geo_fence_unlock layout to typed fields, one per required view, plus a
 * LayoutTitleBarBinding for the included title bar. inflate builds the layout detached and passes
 * its root to bind, which may also be called on a root inflated elsewhere. bind looks up every
 * view under the root in a fixed order, stops at the first one not found, and constructs the
 * binding only after all lookups succeed. Each field is therefore non-null for the life of the
 * object and keeps pointing at the view found at bind time. A missing view ends in
 * NullPointerException whose message carries that view's resource name.
 */
package com.example.revsetgeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.GeoFenceNextView;
import com.example.revsetgeo.R;

public final class ActivityGeoFenceUnlockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under btn_quick_experience_test may be any TextView subclass, a
   * Button included; a view of another class fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView btnQuickExperienceTest;

  @NonNull
  public final ConstraintLayout clDistanceRangeSetting;

  @NonNull
  public final ConstraintLayout clGeoFenceUnlock;

  @NonNull
  public final ConstraintLayout clQuickExperience;

  @NonNull
  public final ConstraintLayout clSensitivity;

  @NonNull
  public final ConstraintLayout clSetTime;

  /**
   * This field and the four numbered ones below come from the ids constraintLayout and
   * constraintLayout_2 through constraintLayout_5; the field names drop the underscore, so search
   * the layout by id, not by field name.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Declared as GeoFenceNextView, so the layout must place that class or a subclass under
   * geo_fence_hint_view for the lookup in bind to pass its cast.
   */
  @NonNull
  public final GeoFenceNextView geoFenceHintView;

  /**
   * Plain View: bind accepts any view class under this id, and callers need their own cast to use
   * widget-specific methods.
   */
  @NonNull
  public final View geoFenceUnlockBottomView;

  @NonNull
  public final LinearLayout geoFenceUnlockLoadHint;

  @NonNull
  public final LinearLayout geoFenceUnlockNextHint;

  @NonNull
  public final LinearLayout geoFenceUnlockTimeHint;

  @NonNull
  public final ImageView imageView20;

  /**
   * A nested binding rather than a View, built in bind from the view found under include16; the
   * title bar's own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding include16;

  @NonNull
  public final ImageView ivGeoFenceUnlockEnable;

  @NonNull
  public final TextView mapFragmentText;

  /**
   * Also a plain View: no widget type is checked for map_fragment_view, so it can hold any view
   * class the layout puts there.
   */
  @NonNull
  public final View mapFragmentView;

  /**
   * Both SeekBar fields are only references; this class sets no range, progress or listener on
   * them.
   */
  @NonNull
  public final SeekBar seekBarSensitivity;

  @NonNull
  public final SeekBar seekBarTime;

  @NonNull
  public final TextView seekBarTimeText;

  @NonNull
  public final TextView sendGeoCmTextView23;

  @NonNull
  public final ConstraintLayout sendGeoCmd;

  /**
   * Must be a Button or a subclass of it in the layout, a stricter type than
   * btnQuickExperienceTest.
   */
  @NonNull
  public final Button sendGeoCmdButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvKnockUnlockTestNotificationTips;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type, so reordering them here or in the call in bind still compiles but wires views to
   * the wrong fields.
   */
  private ActivityGeoFenceUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnQuickExperienceTest, @NonNull ConstraintLayout clDistanceRangeSetting,
      @NonNull ConstraintLayout clGeoFenceUnlock, @NonNull ConstraintLayout clQuickExperience,
      @NonNull ConstraintLayout clSensitivity, @NonNull ConstraintLayout clSetTime,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull GeoFenceNextView geoFenceHintView,
      @NonNull View geoFenceUnlockBottomView, @NonNull LinearLayout geoFenceUnlockLoadHint,
      @NonNull LinearLayout geoFenceUnlockNextHint, @NonNull LinearLayout geoFenceUnlockTimeHint,
      @NonNull ImageView imageView20, @NonNull LayoutTitleBarBinding include16,
      @NonNull ImageView ivGeoFenceUnlockEnable, @NonNull TextView mapFragmentText,
      @NonNull View mapFragmentView, @NonNull SeekBar seekBarSensitivity,
      @NonNull SeekBar seekBarTime, @NonNull TextView seekBarTimeText,
      @NonNull TextView sendGeoCmTextView23, @NonNull ConstraintLayout sendGeoCmd,
      @NonNull Button sendGeoCmdButton, @NonNull TextView text, @NonNull TextView text2,
      @NonNull TextView textView1, @NonNull TextView textView23, @NonNull TextView textView31,
      @NonNull TextView textView35, @NonNull TextView textView4, @NonNull TextView textView57,
      @NonNull TextView textView61, @NonNull TextView textView62,
      @NonNull TextView tvIntroduceContent, @NonNull TextView tvKnockUnlockTestNotificationTips,
      @NonNull TextView tvSensitivity, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnQuickExperienceTest = btnQuickExperienceTest;
    this.clDistanceRangeSetting = clDistanceRangeSetting;
    this.clGeoFenceUnlock = clGeoFenceUnlock;
    this.clQuickExperience = clQuickExperience;
    this.clSensitivity = clSensitivity;
    this.clSetTime = clSetTime;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.geoFenceHintView = geoFenceHintView;
    this.geoFenceUnlockBottomView = geoFenceUnlockBottomView;
    this.geoFenceUnlockLoadHint = geoFenceUnlockLoadHint;
    this.geoFenceUnlockNextHint = geoFenceUnlockNextHint;
    this.geoFenceUnlockTimeHint = geoFenceUnlockTimeHint;
    this.imageView20 = imageView20;
    this.include16 = include16;
    this.ivGeoFenceUnlockEnable = ivGeoFenceUnlockEnable;
    this.mapFragmentText = mapFragmentText;
    this.mapFragmentView = mapFragmentView;
    this.seekBarSensitivity = seekBarSensitivity;
    this.seekBarTime = seekBarTime;
    this.seekBarTimeText = seekBarTimeText;
    this.sendGeoCmTextView23 = sendGeoCmTextView23;
    this.sendGeoCmd = sendGeoCmd;
    this.sendGeoCmdButton = sendGeoCmdButton;
    this.text = text;
    this.text2 = text2;
    this.textView1 = textView1;
    this.textView23 = textView23;
    this.textView31 = textView31;
    this.textView35 = textView35;
    this.textView4 = textView4;
    this.textView57 = textView57;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvKnockUnlockTestNotificationTips = tvKnockUnlockTestNotificationTips;
    this.tvSensitivity = tvSensitivity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeoFenceUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a container; the caller is responsible for
    // placing getRoot() in the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeoFenceUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout's own root instead of parent, which
    // bind needs; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_geo_fence_unlock, parent, false);
    // Attaching by hand needs a non-null parent; asking to attach with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeoFenceUnlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this block skips the return and lands on the error path, with id still
    // holding the id of the lookup that failed; the block cannot fall off its end because it
    // finishes with a return.
    missingId: {
      // Lookups run in the same order as the fields, and the first missing view decides the
      // message: if both clSetTime and tvTime were absent, only clSetTime would be reported.
      id = R.id.btn_quick_experience_test;
      TextView btnQuickExperienceTest = rootView.findViewById(id);
      if (btnQuickExperienceTest == null) {
        break missingId;
      }

      id = R.id.clDistanceRangeSetting;
      ConstraintLayout clDistanceRangeSetting = rootView.findViewById(id);
      if (clDistanceRangeSetting == null) {
        break missingId;
      }

      id = R.id.clGeoFenceUnlock;
      ConstraintLayout clGeoFenceUnlock = rootView.findViewById(id);
      if (clGeoFenceUnlock == null) {
        break missingId;
      }

      id = R.id.cl_quick_experience;
      ConstraintLayout clQuickExperience = rootView.findViewById(id);
      if (clQuickExperience == null) {
        break missingId;
      }

      id = R.id.clSensitivity;
      ConstraintLayout clSensitivity = rootView.findViewById(id);
      if (clSensitivity == null) {
        break missingId;
      }

      id = R.id.clSetTime;
      ConstraintLayout clSetTime = rootView.findViewById(id);
      if (clSetTime == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout_2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_5;
      ConstraintLayout constraintLayout5 = rootView.findViewById(id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.geo_fence_hint_view;
      // The assignment casts findViewById's result, so a view of another class under this id
      // throws ClassCastException instead of taking the null branch.
      GeoFenceNextView geoFenceHintView = rootView.findViewById(id);
      if (geoFenceHintView == null) {
        break missingId;
      }

      id = R.id.geo_fence_unlock_bottom_view;
      View geoFenceUnlockBottomView = rootView.findViewById(id);
      if (geoFenceUnlockBottomView == null) {
        break missingId;
      }

      id = R.id.geo_fence_unlock_load_hint;
      LinearLayout geoFenceUnlockLoadHint = rootView.findViewById(id);
      if (geoFenceUnlockLoadHint == null) {
        break missingId;
      }

      id = R.id.geo_fence_unlock_next_hint;
      LinearLayout geoFenceUnlockNextHint = rootView.findViewById(id);
      if (geoFenceUnlockNextHint == null) {
        break missingId;
      }

      id = R.id.geo_fence_unlock_time_hint;
      LinearLayout geoFenceUnlockTimeHint = rootView.findViewById(id);
      if (geoFenceUnlockTimeHint == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      // include16 is looked up as a plain View because its binding, not the view, is what gets
      // stored.
      id = R.id.include16;
      View include16 = rootView.findViewById(id);
      if (include16 == null) {
        break missingId;
      }
      // Built before the remaining lookups run; if a later view is missing, this binding is simply
      // discarded along with the others.
      LayoutTitleBarBinding binding_include16 = LayoutTitleBarBinding.bind(include16);

      id = R.id.ivGeoFenceUnlockEnable;
      ImageView ivGeoFenceUnlockEnable = rootView.findViewById(id);
      if (ivGeoFenceUnlockEnable == null) {
        break missingId;
      }

      id = R.id.mapFragment_text;
      TextView mapFragmentText = rootView.findViewById(id);
      if (mapFragmentText == null) {
        break missingId;
      }

      id = R.id.map_fragment_view;
      View mapFragmentView = rootView.findViewById(id);
      if (mapFragmentView == null) {
        break missingId;
      }

      id = R.id.seekBarSensitivity;
      SeekBar seekBarSensitivity = rootView.findViewById(id);
      if (seekBarSensitivity == null) {
        break missingId;
      }

      id = R.id.seekBarTime;
      SeekBar seekBarTime = rootView.findViewById(id);
      if (seekBarTime == null) {
        break missingId;
      }

      id = R.id.seekBarTime_text;
      TextView seekBarTimeText = rootView.findViewById(id);
      if (seekBarTimeText == null) {
        break missingId;
      }

      // Its id send_geo_cm_textView23 is distinct from the textView23 looked up further down, so
      // the layout must contain both.
      id = R.id.send_geo_cm_textView23;
      TextView sendGeoCmTextView23 = rootView.findViewById(id);
      if (sendGeoCmTextView23 == null) {
        break missingId;
      }

      id = R.id.send_geo_cmd;
      ConstraintLayout sendGeoCmd = rootView.findViewById(id);
      if (sendGeoCmd == null) {
        break missingId;
      }

      // Here the declared type is Button, so a TextView under send_geo_cmd_button that is not a
      // Button fails the cast.
      id = R.id.send_geo_cmd_button;
      Button sendGeoCmdButton = rootView.findViewById(id);
      if (sendGeoCmdButton == null) {
        break missingId;
      }

      // Field names are these ids without underscores, as in
      // tv_knock_unlock_test_notification_tips becoming tvKnockUnlockTestNotificationTips.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = rootView.findViewById(id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = rootView.findViewById(id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.tvIntroduceContent;
      TextView tvIntroduceContent = rootView.findViewById(id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_knock_unlock_test_notification_tips;
      TextView tvKnockUnlockTestNotificationTips = rootView.findViewById(id);
      if (tvKnockUnlockTestNotificationTips == null) {
        break missingId;
      }

      id = R.id.tvSensitivity;
      TextView tvSensitivity = rootView.findViewById(id);
      if (tvSensitivity == null) {
        break missingId;
      }

      // tvTime is the last lookup; once it passes, every required view has been found and control
      // reaches the return.
      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the nested title-bar binding goes in as
      // binding_include16, not as the raw include16 view.
      return new ActivityGeoFenceUnlockBinding((ConstraintLayout) rootView, btnQuickExperienceTest,
          clDistanceRangeSetting, clGeoFenceUnlock, clQuickExperience, clSensitivity, clSetTime,
          constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4,
          constraintLayout5, geoFenceHintView, geoFenceUnlockBottomView, geoFenceUnlockLoadHint,
          geoFenceUnlockNextHint, geoFenceUnlockTimeHint, imageView20, binding_include16,
          ivGeoFenceUnlockEnable, mapFragmentText, mapFragmentView, seekBarSensitivity, seekBarTime,
          seekBarTimeText, sendGeoCmTextView23, sendGeoCmd, sendGeoCmdButton, text, text2, textView1,
          textView23, textView31, textView35, textView4, textView57, textView61, textView62,
          tvIntroduceContent, tvKnockUnlockTestNotificationTips, tvSensitivity, tvTime);
    }
    // getResourceName turns the failed id into a full name of the form package:id/entry, so a
    // missing seekBarTime yields a message ending in id/seekBarTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly filled binding; a layout
    // edit that removes or renames any of these ids breaks bind at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
