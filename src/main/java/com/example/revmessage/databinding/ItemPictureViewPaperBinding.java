/*
 * Gives typed access to four views of the item_picture_view_paper layout under a FrameLayout root:
 * a play ImageView, a PhotoView, a VideoView and a duration TextView. Both inflate overloads end
 * in bind. bind calls the private constructor only after all four views are found, so each field
 * of an instance is non-null.
 */
package com.example.revmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revmessage.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ItemPictureViewPaperBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout, so the cast in bind requires the layout's top element to be
   * a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final VideoView previewVideo;

  @NonNull
  public final TextView tvDuration;

  private ItemPictureViewPaperBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
      @NonNull PhotoView previewImage, @NonNull VideoView previewVideo,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.previewImage = previewImage;
    this.previewVideo = previewVideo;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureViewPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureViewPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout params. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_picture_view_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureViewPaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_play, preview_image, preview_video, tv_duration. If
    // preview_video is missing, id holds R.id.preview_video at the break and tv_duration is never
    // searched.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_video;
      VideoView previewVideo = rootView.findViewById(id);
      if (previewVideo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups, so any other root type throws
      // ClassCastException here.
      return new ItemPictureViewPaperBinding((FrameLayout) rootView, ivPlay, previewImage,
          previewVideo, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
