/*
 * Typed view binding for the activity_add_device_step2_view layout. It holds references to the
 * root ConstraintLayout, a next button, an inner ConstraintLayout, an included title bar, a text
 * view and a NiceVideoPlayer. Both inflate overloads build the view tree and hand it to bind,
 * which looks up each child by id. bind returns a binding only when every child is found, so each
 * public field is non-null. This layout has no guide image, unlike the door step-2 layout.
 */
package com.example.revadddoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddoor.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.vp.NiceVideoPlayer;

public final class ActivityAddDeviceStep2ViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds the included title bar wrapped in its own binding class rather than the raw include
   * view.
   */
  @NonNull
  public final LayoutTitleBarBinding include3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final NiceVideoPlayer videoPlayer;

  private ActivityAddDeviceStep2ViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ConstraintLayout constraintLayout,
      @NonNull LayoutTitleBarBinding include3, @NonNull TextView textView7,
      @NonNull NiceVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.include3 = include3;
    this.textView7 = textView7;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceStep2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceStep2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind gets the layout's own root
    // rather than the parent. Passing true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_add_device_step2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceStep2ViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id into id before the null check. A break therefore leaves id
    // holding the first missing view, which the code after the block reports.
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
      LayoutTitleBarBinding binding_include3 = LayoutTitleBarBinding.bind(include3);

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

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAddDeviceStep2ViewBinding((ConstraintLayout) rootView, btnNext,
          constraintLayout, binding_include3, textView7, videoPlayer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
