/*
 * Binds the activity_video_record_item_view layout. inflate builds the view tree and hands its
 * root to bind, which finds five child views by id and stores them with the root in final fields.
 * bind either returns a fully filled binding or throws, so no child field is ever null.
 */
package com.example.revxm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revxm.R;

public final class ActivityVideoRecordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recordItemView;

  @NonNull
  public final TextView recordItemViewAllTime;

  @NonNull
  public final TextView recordItemViewCurrTime;

  @NonNull
  public final ImageView recordItemViewPlay;

  @NonNull
  public final SeekBar recordItemViewSeek;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private ActivityVideoRecordItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recordItemView, @NonNull TextView recordItemViewAllTime,
      @NonNull TextView recordItemViewCurrTime, @NonNull ImageView recordItemViewPlay,
      @NonNull SeekBar recordItemViewSeek) {
    this.rootView = rootView;
    this.recordItemView = recordItemView;
    this.recordItemViewAllTime = recordItemViewAllTime;
    this.recordItemViewCurrTime = recordItemViewCurrTime;
    this.recordItemViewPlay = recordItemViewPlay;
    this.recordItemViewSeek = recordItemViewSeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // expects. Attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_video_record_item_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this block with id still holding the missing view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.record_item_view;
      LinearLayout recordItemView = rootView.findViewById(id);
      if (recordItemView == null) {
        break missingId;
      }

      id = R.id.record_item_view_all_time;
      TextView recordItemViewAllTime = rootView.findViewById(id);
      if (recordItemViewAllTime == null) {
        break missingId;
      }

      id = R.id.record_item_view_curr_time;
      TextView recordItemViewCurrTime = rootView.findViewById(id);
      if (recordItemViewCurrTime == null) {
        break missingId;
      }

      id = R.id.record_item_view_play;
      ImageView recordItemViewPlay = rootView.findViewById(id);
      if (recordItemViewPlay == null) {
        break missingId;
      }

      id = R.id.record_item_view_seek;
      SeekBar recordItemViewSeek = rootView.findViewById(id);
      if (recordItemViewSeek == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException if
      // another kind of view is passed to bind.
      return new ActivityVideoRecordItemViewBinding((LinearLayout) rootView, recordItemView,
          recordItemViewAllTime, recordItemViewCurrTime, recordItemViewPlay, recordItemViewSeek);
    }
    // Turns the id into its full name, for example com.example.revxm:id/record_item_view_seek, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
