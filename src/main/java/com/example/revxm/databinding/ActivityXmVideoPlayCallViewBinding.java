/*
 * Holds typed references to the views of the activity_xm_video_play_call_view layout, so callers
 * can reach them without their own findViewById calls. The two inflate methods build the view tree
 * from that layout resource and pass its root to bind. bind can also be called directly on a tree
 * that is already inflated. It looks up each id in a fixed order and wraps the titleBar include in
 * its own binding. It then either builds an instance through the private constructor or throws an
 * exception that names the first absent id.
 */
package com.example.revxm.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revxm.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still get the root view
 * through getRoot.
 */
public final class ActivityXmVideoPlayCallViewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed ConstraintLayout because bind casts
   * the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and is non-null,
   * because bind builds an instance only after every lookup has found a view.
   */
  @NonNull
  public final ConstraintLayout activityVideoBottonView;

  @NonNull
  public final TextView activityVideoEsnView;

  @NonNull
  public final RelativeLayout activityVideoReturnView;

  @NonNull
  public final ImageView answerVideoAnswerView;

  @NonNull
  public final ConstraintLayout answerVideoCallView;

  @NonNull
  public final ImageView answerVideoHangUpView;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final ImageView loadVideoAnimView;

  @NonNull
  public final ImageView loadVideoView1Anim;

  @NonNull
  public final ImageView loadVideoView2Anim;

  @NonNull
  public final ImageView loadVideoView3Anim;

  @NonNull
  public final TextView loadVideoViewEsn;

  @NonNull
  public final TextView loadVideoViewHintText;

  @NonNull
  public final ConstraintLayout loadVoidoView;

  @NonNull
  public final TextView password;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView recordRecText;

  @NonNull
  public final TextView recordRecTime;

  @NonNull
  public final ConstraintLayout recordRecView;

  @NonNull
  public final RelativeLayout rlLoadBackView;

  @NonNull
  public final ImageView screenshotShowView;

  @NonNull
  public final SurfaceView surfaceView1;

  @NonNull
  public final TextView timeOut;

  /**
   * Holds the nested binding of the included title bar layout rather than a View; that layout's
   * own views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView videoAlbumView;

  @NonNull
  public final TextView videoAlbumViewText;

  @NonNull
  public final ImageView videoConnectTestP;

  @NonNull
  public final ImageView videoIntercomView;

  @NonNull
  public final TextView videoIntercomViewText;

  @NonNull
  public final LinearLayout videoLockLayout;

  @NonNull
  public final ImageView videoLockView;

  @NonNull
  public final TextView videoLockViewText;

  @NonNull
  public final ImageView videoMuteView;

  @NonNull
  public final TextView videoMuteViewText;

  @NonNull
  public final ImageView videoRecordingScreenView;

  @NonNull
  public final TextView videoRecordingScreenViewText;

  @NonNull
  public final ImageView videoScreenshotView;

  @NonNull
  public final TextView videoScreenshotViewText;

  @NonNull
  public final ConstraintLayout videoVideoView;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * lookups succeed. Argument order at the call in bind must match this parameter list exactly:
   * adjacent parameters of the same type, such as the ImageView runs, would still compile if
   * swapped but would silently attach fields to the wrong views.
   */
  private ActivityXmVideoPlayCallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityVideoBottonView, @NonNull TextView activityVideoEsnView,
      @NonNull RelativeLayout activityVideoReturnView, @NonNull ImageView answerVideoAnswerView,
      @NonNull ConstraintLayout answerVideoCallView, @NonNull ImageView answerVideoHangUpView,
      @NonNull RelativeLayout linear, @NonNull ImageView loadVideoAnimView,
      @NonNull ImageView loadVideoView1Anim, @NonNull ImageView loadVideoView2Anim,
      @NonNull ImageView loadVideoView3Anim, @NonNull TextView loadVideoViewEsn,
      @NonNull TextView loadVideoViewHintText, @NonNull ConstraintLayout loadVoidoView,
      @NonNull TextView password, @NonNull ProgressBar progressBar1, @NonNull TextView recordRecText,
      @NonNull TextView recordRecTime, @NonNull ConstraintLayout recordRecView,
      @NonNull RelativeLayout rlLoadBackView, @NonNull ImageView screenshotShowView,
      @NonNull SurfaceView surfaceView1, @NonNull TextView timeOut,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull ImageView videoAlbumView,
      @NonNull TextView videoAlbumViewText, @NonNull ImageView videoConnectTestP,
      @NonNull ImageView videoIntercomView, @NonNull TextView videoIntercomViewText,
      @NonNull LinearLayout videoLockLayout, @NonNull ImageView videoLockView,
      @NonNull TextView videoLockViewText, @NonNull ImageView videoMuteView,
      @NonNull TextView videoMuteViewText, @NonNull ImageView videoRecordingScreenView,
      @NonNull TextView videoRecordingScreenViewText, @NonNull ImageView videoScreenshotView,
      @NonNull TextView videoScreenshotViewText, @NonNull ConstraintLayout videoVideoView) {
    this.rootView = rootView;
    this.activityVideoBottonView = activityVideoBottonView;
    this.activityVideoEsnView = activityVideoEsnView;
    this.activityVideoReturnView = activityVideoReturnView;
    this.answerVideoAnswerView = answerVideoAnswerView;
    this.answerVideoCallView = answerVideoCallView;
    this.answerVideoHangUpView = answerVideoHangUpView;
    this.linear = linear;
    this.loadVideoAnimView = loadVideoAnimView;
    this.loadVideoView1Anim = loadVideoView1Anim;
    this.loadVideoView2Anim = loadVideoView2Anim;
    this.loadVideoView3Anim = loadVideoView3Anim;
    this.loadVideoViewEsn = loadVideoViewEsn;
    this.loadVideoViewHintText = loadVideoViewHintText;
    this.loadVoidoView = loadVoidoView;
    this.password = password;
    this.progressBar1 = progressBar1;
    this.recordRecText = recordRecText;
    this.recordRecTime = recordRecTime;
    this.recordRecView = recordRecView;
    this.rlLoadBackView = rlLoadBackView;
    this.screenshotShowView = screenshotShowView;
    this.surfaceView1 = surfaceView1;
    this.timeOut = timeOut;
    this.titleBar = titleBar;
    this.videoAlbumView = videoAlbumView;
    this.videoAlbumViewText = videoAlbumViewText;
    this.videoConnectTestP = videoConnectTestP;
    this.videoIntercomView = videoIntercomView;
    this.videoIntercomViewText = videoIntercomViewText;
    this.videoLockLayout = videoLockLayout;
    this.videoLockView = videoLockView;
    this.videoLockViewText = videoLockViewText;
    this.videoMuteView = videoMuteView;
    this.videoMuteViewText = videoMuteViewText;
    this.videoRecordingScreenView = videoRecordingScreenView;
    this.videoRecordingScreenViewText = videoRecordingScreenViewText;
    this.videoScreenshotView = videoScreenshotView;
    this.videoScreenshotViewText = videoScreenshotViewText;
    this.videoVideoView = videoVideoView;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached anywhere; the caller must attach it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityXmVideoPlayCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXmVideoPlayCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed here so LayoutInflater can build layout params for the root.
    // Attaching is deferred because inflating with attachToRoot true would return the parent
    // instead of the layout's own root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_xm_video_play_call_view, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView below throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the freshly inflated tree surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and contains every required id; the
   * tree does not need to come from inflate above.
   */
  @NonNull
  public static ActivityXmVideoPlayCallViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Every break in this labeled block jumps past the return to the error path after it. So
    // reaching the code after the block means id still holds the resource id whose lookup just
    // returned null.
    missingId: {
      id = R.id.activity_video_botton_view;
      // findViewById searches rootView and all its descendants. If the view found under an id has
      // a different class than the declared local, the typed assignment throws ClassCastException
      // instead of breaking to the missing-id path.
      ConstraintLayout activityVideoBottonView = rootView.findViewById(id);
      if (activityVideoBottonView == null) {
        break missingId;
      }

      id = R.id.activity_video_esn_view;
      TextView activityVideoEsnView = rootView.findViewById(id);
      if (activityVideoEsnView == null) {
        break missingId;
      }

      id = R.id.activity_video_return_view;
      RelativeLayout activityVideoReturnView = rootView.findViewById(id);
      if (activityVideoReturnView == null) {
        break missingId;
      }

      id = R.id.answer_video_answer_view;
      ImageView answerVideoAnswerView = rootView.findViewById(id);
      if (answerVideoAnswerView == null) {
        break missingId;
      }

      id = R.id.answer_video_call_view;
      ConstraintLayout answerVideoCallView = rootView.findViewById(id);
      if (answerVideoCallView == null) {
        break missingId;
      }

      id = R.id.answer_video_hang_up_view;
      ImageView answerVideoHangUpView = rootView.findViewById(id);
      if (answerVideoHangUpView == null) {
        break missingId;
      }

      // R.id constant names mirror the layout's ids exactly, so renaming or removing an id in the
      // layout breaks the matching reference here at build time rather than at run time.
      id = R.id.linear;
      RelativeLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.load_video_anim_view;
      ImageView loadVideoAnimView = rootView.findViewById(id);
      if (loadVideoAnimView == null) {
        break missingId;
      }

      id = R.id.load_video_view_1_anim;
      ImageView loadVideoView1Anim = rootView.findViewById(id);
      if (loadVideoView1Anim == null) {
        break missingId;
      }

      id = R.id.load_video_view_2_anim;
      ImageView loadVideoView2Anim = rootView.findViewById(id);
      if (loadVideoView2Anim == null) {
        break missingId;
      }

      id = R.id.load_video_view_3_anim;
      ImageView loadVideoView3Anim = rootView.findViewById(id);
      if (loadVideoView3Anim == null) {
        break missingId;
      }

      id = R.id.load_video_view_esn;
      TextView loadVideoViewEsn = rootView.findViewById(id);
      if (loadVideoViewEsn == null) {
        break missingId;
      }

      id = R.id.load_video_view_hint_text;
      TextView loadVideoViewHintText = rootView.findViewById(id);
      if (loadVideoViewHintText == null) {
        break missingId;
      }

      // The id is used exactly as spelled in the layout; the field name is derived from it, so a
      // change to one must be matched in the other.
      id = R.id.load_voido_view;
      ConstraintLayout loadVoidoView = rootView.findViewById(id);
      if (loadVoidoView == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.record_rec_text;
      TextView recordRecText = rootView.findViewById(id);
      if (recordRecText == null) {
        break missingId;
      }

      id = R.id.record_rec_time;
      TextView recordRecTime = rootView.findViewById(id);
      if (recordRecTime == null) {
        break missingId;
      }

      id = R.id.record_rec_view;
      ConstraintLayout recordRecView = rootView.findViewById(id);
      if (recordRecView == null) {
        break missingId;
      }

      id = R.id.rl_load_back_view;
      RelativeLayout rlLoadBackView = rootView.findViewById(id);
      if (rlLoadBackView == null) {
        break missingId;
      }

      id = R.id.screenshot_show_view;
      ImageView screenshotShowView = rootView.findViewById(id);
      if (screenshotShowView == null) {
        break missingId;
      }

      // This is the only SurfaceView in the layout; like the others, it is just looked up here and
      // nothing about its surface is touched.
      id = R.id.surfaceView1;
      SurfaceView surfaceView1 = rootView.findViewById(id);
      if (surfaceView1 == null) {
        break missingId;
      }

      id = R.id.time_out;
      TextView timeOut = rootView.findViewById(id);
      if (timeOut == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because this class never uses it directly; it is only handed to
      // the title bar's own binding below.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // An exception thrown inside LayoutTitleBarBinding.bind, for example for a view missing from
      // the included layout, is not caught here. It propagates straight to the caller instead of
      // going through the missingId path.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.video_album_view;
      ImageView videoAlbumView = rootView.findViewById(id);
      if (videoAlbumView == null) {
        break missingId;
      }

      id = R.id.video_album_view_text;
      TextView videoAlbumViewText = rootView.findViewById(id);
      if (videoAlbumViewText == null) {
        break missingId;
      }

      id = R.id.video_connect_test_p;
      ImageView videoConnectTestP = rootView.findViewById(id);
      if (videoConnectTestP == null) {
        break missingId;
      }

      id = R.id.video_Intercom_view;
      ImageView videoIntercomView = rootView.findViewById(id);
      if (videoIntercomView == null) {
        break missingId;
      }

      id = R.id.video_Intercom_view_text;
      TextView videoIntercomViewText = rootView.findViewById(id);
      if (videoIntercomViewText == null) {
        break missingId;
      }

      id = R.id.video_lock_layout;
      LinearLayout videoLockLayout = rootView.findViewById(id);
      if (videoLockLayout == null) {
        break missingId;
      }

      id = R.id.video_lock_view;
      ImageView videoLockView = rootView.findViewById(id);
      if (videoLockView == null) {
        break missingId;
      }

      id = R.id.video_lock_view_text;
      TextView videoLockViewText = rootView.findViewById(id);
      if (videoLockViewText == null) {
        break missingId;
      }

      id = R.id.video_mute_view;
      ImageView videoMuteView = rootView.findViewById(id);
      if (videoMuteView == null) {
        break missingId;
      }

      id = R.id.video_mute_view_text;
      TextView videoMuteViewText = rootView.findViewById(id);
      if (videoMuteViewText == null) {
        break missingId;
      }

      id = R.id.video_recording_screen_view;
      ImageView videoRecordingScreenView = rootView.findViewById(id);
      if (videoRecordingScreenView == null) {
        break missingId;
      }

      id = R.id.video_recording_screen_view_text;
      TextView videoRecordingScreenViewText = rootView.findViewById(id);
      if (videoRecordingScreenViewText == null) {
        break missingId;
      }

      id = R.id.video_screenshot_view;
      ImageView videoScreenshotView = rootView.findViewById(id);
      if (videoScreenshotView == null) {
        break missingId;
      }

      id = R.id.video_screenshot_view_text;
      TextView videoScreenshotViewText = rootView.findViewById(id);
      if (videoScreenshotViewText == null) {
        break missingId;
      }

      id = R.id.video_video_view;
      ConstraintLayout videoVideoView = rootView.findViewById(id);
      if (videoVideoView == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed, so a missing view is reported before
      // any wrong root type. If the root is not a ConstraintLayout, this line throws
      // ClassCastException.
      return new ActivityXmVideoPlayCallViewBinding((ConstraintLayout) rootView,
          activityVideoBottonView, activityVideoEsnView, activityVideoReturnView,
          answerVideoAnswerView, answerVideoCallView, answerVideoHangUpView, linear,
          loadVideoAnimView, loadVideoView1Anim, loadVideoView2Anim, loadVideoView3Anim,
          loadVideoViewEsn, loadVideoViewHintText, loadVoidoView, password, progressBar1,
          recordRecText, recordRecTime, recordRecView, rlLoadBackView, screenshotShowView,
          surfaceView1, timeOut, binding_titleBar, videoAlbumView, videoAlbumViewText,
          videoConnectTestP, videoIntercomView, videoIntercomViewText, videoLockLayout,
          videoLockView, videoLockViewText, videoMuteView, videoMuteViewText,
          videoRecordingScreenView, videoRecordingScreenViewText, videoScreenshotView,
          videoScreenshotViewText, videoVideoView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable. The id is always one this class looked up, so it resolves within these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named. For example, if both
    // load_video_view_2_anim and time_out are absent, the message names load_video_view_2_anim,
    // because it is checked earlier and its break ends the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
