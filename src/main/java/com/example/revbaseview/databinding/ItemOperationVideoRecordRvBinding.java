/*
 * Binds the video operation record row item_operation_video_record_rv. inflate builds the tree,
 * bind collects the root and five children, and the private constructor stores them. The root
 * ConstraintLayout doubles as itemOperationVideoView, so getRoot and that field hold the same
 * object. Each of the five children (two image views, one line view and two text views) must be
 * present or binding stops with an exception naming the first one missing.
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

public final class ItemOperationVideoRecordRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind assigns it the root view itself.
   */
  @NonNull
  public final ConstraintLayout itemOperationVideoView;

  @NonNull
  public final ImageView videoIvPicture;

  @NonNull
  public final ImageView videoIvPlay;

  @NonNull
  public final View videoLine;

  @NonNull
  public final TextView videoTvMessage;

  @NonNull
  public final TextView videoTvTime;

  private ItemOperationVideoRecordRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemOperationVideoView, @NonNull ImageView videoIvPicture,
      @NonNull ImageView videoIvPlay, @NonNull View videoLine, @NonNull TextView videoTvMessage,
      @NonNull TextView videoTvTime) {
    this.rootView = rootView;
    this.itemOperationVideoView = itemOperationVideoView;
    this.videoIvPicture = videoIvPicture;
    this.videoIvPlay = videoIvPlay;
    this.videoLine = videoLine;
    this.videoTvMessage = videoTvMessage;
    this.videoTvTime = videoTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationVideoRecordRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationVideoRecordRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root LayoutParams while the returned view
    // stays the row root that bind expects.
    View root = inflater.inflate(R.layout.item_operation_video_record_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationVideoRecordRvBinding bind(@NonNull View rootView) {
    // Every break follows an assignment to id, so id is set whenever the exception path reads it,
    // even though the first step assigns nothing.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be the missing view. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched.
      ConstraintLayout itemOperationVideoView = (ConstraintLayout) rootView;

      id = R.id.video_ivPicture;
      // The first failing lookup ends the block. If video_iv_play is missing, only video_ivPicture
      // has been resolved and the message names video_iv_play.
      ImageView videoIvPicture = rootView.findViewById(id);
      if (videoIvPicture == null) {
        break missingId;
      }

      id = R.id.video_iv_play;
      ImageView videoIvPlay = rootView.findViewById(id);
      if (videoIvPlay == null) {
        break missingId;
      }

      id = R.id.video_line;
      View videoLine = rootView.findViewById(id);
      if (videoLine == null) {
        break missingId;
      }

      id = R.id.video_tvMessage;
      TextView videoTvMessage = rootView.findViewById(id);
      if (videoTvMessage == null) {
        break missingId;
      }

      id = R.id.video_tvTime;
      TextView videoTvTime = rootView.findViewById(id);
      if (videoTvTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemOperationVideoView.
      return new ItemOperationVideoRecordRvBinding((ConstraintLayout) rootView,
          itemOperationVideoView, videoIvPicture, videoIvPlay, videoLine, videoTvMessage,
          videoTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
