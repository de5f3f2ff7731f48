/*
 * Exposes the views of the activity_voice_setting layout, including a SeekBar, as typed fields.
 * inflate creates the tree and always routes it through bind. bind finds nine child ids in order,
 * turns the title bar view into a LayoutTitleBarBinding last, and then builds the binding, or
 * throws naming the first id that found no view. Because every field is final, listeners and
 * values set through them act on the one tree this binding was made from.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

public final class ActivityVoiceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSeekBarSpeaker;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutVoice;

  @NonNull
  public final ImageView imageMute;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final SeekBar seekBarSpeaker;

  @NonNull
  public final TextView textSpeakerMoveLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityVoiceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSeekBarSpeaker, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutVoice, @NonNull ImageView imageMute,
      @NonNull ImageView ivSpeaker, @NonNull SeekBar seekBarSpeaker,
      @NonNull TextView textSpeakerMoveLayout, @NonNull TextView textView,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.clSeekBarSpeaker = clSeekBarSpeaker;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutVoice = constraintLayoutVoice;
    this.imageMute = imageMute;
    this.ivSpeaker = ivSpeaker;
    this.seekBarSpeaker = seekBarSpeaker;
    this.textSpeakerMoveLayout = textSpeakerMoveLayout;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, and that root is
    // what bind must receive. The optional attachment that follows calls addView on parent, so a
    // null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_voice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.clSeekBarSpeaker;
      ConstraintLayout clSeekBarSpeaker = (ConstraintLayout) rootView.findViewById(id);
      if (clSeekBarSpeaker == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Ids with underscores, such as constraintLayout_voice here and image_mute below, map to
      // camelCase fields. Searching the Java code for the layout id will therefore not find the
      // field.
      id = R.id.constraintLayout_voice;
      ConstraintLayout constraintLayoutVoice = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutVoice == null) {
        break missingId;
      }

      id = R.id.image_mute;
      ImageView imageMute = (ImageView) rootView.findViewById(id);
      if (imageMute == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = (ImageView) rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.seekBarSpeaker;
      SeekBar seekBarSpeaker = (SeekBar) rootView.findViewById(id);
      if (seekBarSpeaker == null) {
        break missingId;
      }

      id = R.id.textSpeakerMoveLayout;
      TextView textSpeakerMoveLayout = (TextView) rootView.findViewById(id);
      if (textSpeakerMoveLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The title bar is the last lookup here, so the LayoutTitleBarBinding.bind call runs only
      // after all eight earlier views were found.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // rootView is cast to ConstraintLayout only at this point, so a root of another type fails
      // with ClassCastException after every lookup has passed.
      return new ActivityVoiceSettingBinding((ConstraintLayout) rootView, clSeekBarSpeaker,
          constraintLayout, constraintLayoutVoice, imageMute, ivSpeaker, seekBarSpeaker,
          textSpeakerMoveLayout, textView, binding_titleBar);
    }
    // Example: if seekBarSpeaker is absent, id still holds R.id.seekBarSpeaker. The exception text
    // is then "Missing required view with ID: " followed by that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
