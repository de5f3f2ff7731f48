/*
 * Typed view binding for activity_add_door_step2_view, the layout DoorSensorStepActivity sets
 * through bindLayout. The activity itself looks up the same ids with findViewById. inflate builds
 * the view tree and bind resolves btnNext, constraintLayout, include3, iv_guide, textView7 and
 * video_player in that order. The first id not found aborts with a NullPointerException naming it.
 * It matches the device step-2 binding except for the extra ivGuide image.
 */
package com.example.revadddoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddoor.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.vp.NiceVideoPlayer;

public final class ActivityAddDoorStep2ViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LayoutTitleBarBinding include3;

  /**
   * The guide image view; its resource id is iv_guide, while the field uses the camelCase name.
   */
  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final NiceVideoPlayer videoPlayer;

  private ActivityAddDoorStep2ViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ConstraintLayout constraintLayout,
      @NonNull LayoutTitleBarBinding include3, @NonNull ImageView ivGuide,
      @NonNull TextView textView7, @NonNull NiceVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.include3 = include3;
    this.ivGuide = ivGuide;
    this.textView7 = textView7;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDoorStep2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDoorStep2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so addView afterwards is the only attach
    // step. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_door_step2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDoorStep2ViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a missing view breaks out with id still set to the id that failed. For
    // example, if iv_guide is absent but the views before it exist, the message names iv_guide.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // The include is bound with the shared title bar binding from the base view module.
      LayoutTitleBarBinding binding_include3 = LayoutTitleBarBinding.bind(include3);

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.video_player;
      NiceVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so bind only accepts a root of that type.
      return new ActivityAddDoorStep2ViewBinding((ConstraintLayout) rootView, btnNext,
          constraintLayout, binding_include3, ivGuide, textView7, videoPlayer);
    }
    // Converts the failed numeric id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
