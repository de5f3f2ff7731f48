/*
 * Binds the activity_video_record_view layout, whose root is a ConstraintLayout. inflate builds
 * the view tree, then bind finds six child views by id and wraps an included title bar in its own
 * LayoutTitleBarBinding. The lookups run in a fixed order and stop at the first missing view, so
 * the error names only the first absent id even if several are gone. bind either returns a binding
 * with every field set or throws.
 */
package com.example.revxm.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revxm.R;

public final class ActivityVideoRecordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityVideoRecordHintBack;

  @NonNull
  public final ImageView activityVideoRecordPlayBack;

  @NonNull
  public final ProgressBar activityVideoRecordProgressBar1;

  @NonNull
  public final RelativeLayout activityVideoReturnView;

  @NonNull
  public final VideoView imageViewVoice;

  @NonNull
  public final SurfaceView surfaceView1;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private ActivityVideoRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityVideoRecordHintBack,
      @NonNull ImageView activityVideoRecordPlayBack,
      @NonNull ProgressBar activityVideoRecordProgressBar1,
      @NonNull RelativeLayout activityVideoReturnView, @NonNull VideoView imageViewVoice,
      @NonNull SurfaceView surfaceView1, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.activityVideoRecordHintBack = activityVideoRecordHintBack;
    this.activityVideoRecordPlayBack = activityVideoRecordPlayBack;
    this.activityVideoRecordProgressBar1 = activityVideoRecordProgressBar1;
    this.activityVideoReturnView = activityVideoReturnView;
    this.imageViewVoice = imageViewVoice;
    this.surfaceView1 = surfaceView1;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than the parent. Attaching
    // is done by hand below, after which bind still gets the layout root.
    View root = inflater.inflate(R.layout.activity_video_record_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the view it was looking for. The
    // code after the block turns that id into an error.
    missingId: {
      id = R.id.activity_video_record_hint_back;
      ImageView activityVideoRecordHintBack = rootView.findViewById(id);
      if (activityVideoRecordHintBack == null) {
        break missingId;
      }

      id = R.id.activity_video_record_play_back;
      ImageView activityVideoRecordPlayBack = rootView.findViewById(id);
      if (activityVideoRecordPlayBack == null) {
        break missingId;
      }

      id = R.id.activity_video_record_progressBar1;
      ProgressBar activityVideoRecordProgressBar1 = rootView.findViewById(id);
      if (activityVideoRecordProgressBar1 == null) {
        break missingId;
      }

      id = R.id.activity_video_return_view;
      RelativeLayout activityVideoReturnView = rootView.findViewById(id);
      if (activityVideoReturnView == null) {
        break missingId;
      }

      id = R.id.imageView_voice;
      VideoView imageViewVoice = rootView.findViewById(id);
      if (imageViewVoice == null) {
        break missingId;
      }

      id = R.id.surfaceView1;
      SurfaceView surfaceView1 = rootView.findViewById(id);
      if (surfaceView1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View and only then wrapped, so the title bar's own binding receives
      // just this subtree, not the whole screen.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast assumes the root is a ConstraintLayout; any other root view throws
      // ClassCastException.
      return new ActivityVideoRecordViewBinding((ConstraintLayout) rootView,
          activityVideoRecordHintBack, activityVideoRecordPlayBack,
          activityVideoRecordProgressBar1, activityVideoReturnView, imageViewVoice, surfaceView1,
          binding_titleBar);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the id
    // is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
