/*
 * Binds the door lock list row layout item_home_lock_list_rv to typed view references. inflate
 * builds the view tree and hands it to bind; bind looks up each required child by id and passes
 * them to the private constructor; getRoot returns the ConstraintLayout root. Callers can also
 * pass an already inflated row straight to bind, and both paths end in the same lookups. The
 * fields are final and set once, so each binding holds the views of exactly one row tree. The row
 * carries two sets of lock views, the second with ids ending in _2, plus one video icon and one
 * line view.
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

/**
 * 门锁列表Item
 */
public final class ItemHomeLockListRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivDoorBattery;

  @NonNull
  public final ImageView ivDoorBattery2;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final ImageView ivLockIcon2;

  @NonNull
  public final ImageView ivLockState;

  @NonNull
  public final ImageView ivLockState2;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvDoorState;

  @NonNull
  public final TextView tvDoorState2;

  @NonNull
  public final TextView tvLockName;

  @NonNull
  public final TextView tvLockName2;

  @NonNull
  public final View vLine;

  private ItemHomeLockListRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView ivDoorBattery, @NonNull ImageView ivDoorBattery2,
      @NonNull ImageView ivLockIcon, @NonNull ImageView ivLockIcon2, @NonNull ImageView ivLockState,
      @NonNull ImageView ivLockState2, @NonNull ImageView ivVideo, @NonNull TextView tvDoorState,
      @NonNull TextView tvDoorState2, @NonNull TextView tvLockName, @NonNull TextView tvLockName2,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.ivDoorBattery = ivDoorBattery;
    this.ivDoorBattery2 = ivDoorBattery2;
    this.ivLockIcon = ivLockIcon;
    this.ivLockIcon2 = ivLockIcon2;
    this.ivLockState = ivLockState;
    this.ivLockState2 = ivLockState2;
    this.ivVideo = ivVideo;
    this.tvDoorState = tvDoorState;
    this.tvDoorState2 = tvDoorState2;
    this.tvLockName = tvLockName;
    this.tvLockName2 = tvLockName2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLockListRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so they
    // are dropped until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLockListRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because LayoutInflater would then
    // return the parent instead of the row root and bind would search the wrong view. The parent
    // is still passed so that the row's layout_ attributes become LayoutParams.
    View root = inflater.inflate(R.layout.item_home_lock_list_rv, parent, false);
    // Attaching by hand keeps the returned root as the row itself; parent must be non-null when
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLockListRvBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup fails and the block is left, id still
    // names the view that was not found.
    int id;
    // Leaving this labeled block early is the only path to the exception below; reaching the
    // return means every child was found. Lookups run in order and stop at the first miss. For
    // example, if tvDoorState is absent, the nine lookups before it succeed and the error names
    // tvDoorState only, even if later views are also absent.
    missingId: {
      id = R.id.constraintLayout;
      // findViewById checks the root and then its descendants, and returns null when no view in
      // the tree carries the id.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout_2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ivDoorBattery;
      ImageView ivDoorBattery = rootView.findViewById(id);
      if (ivDoorBattery == null) {
        break missingId;
      }

      id = R.id.ivDoorBattery_2;
      ImageView ivDoorBattery2 = rootView.findViewById(id);
      if (ivDoorBattery2 == null) {
        break missingId;
      }

      id = R.id.ivLockIcon;
      ImageView ivLockIcon = rootView.findViewById(id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.ivLockIcon_2;
      ImageView ivLockIcon2 = rootView.findViewById(id);
      if (ivLockIcon2 == null) {
        break missingId;
      }

      id = R.id.ivLockState;
      ImageView ivLockState = rootView.findViewById(id);
      if (ivLockState == null) {
        break missingId;
      }

      id = R.id.ivLockState_2;
      ImageView ivLockState2 = rootView.findViewById(id);
      if (ivLockState2 == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvDoorState;
      TextView tvDoorState = rootView.findViewById(id);
      if (tvDoorState == null) {
        break missingId;
      }

      id = R.id.tvDoorState_2;
      TextView tvDoorState2 = rootView.findViewById(id);
      if (tvDoorState2 == null) {
        break missingId;
      }

      id = R.id.tvLockName;
      TextView tvLockName = rootView.findViewById(id);
      if (tvLockName == null) {
        break missingId;
      }

      id = R.id.tvLockName_2;
      TextView tvLockName2 = rootView.findViewById(id);
      if (tvLockName2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a ConstraintLayout, so bind
      // needs a view whose root has that type.
      return new ItemHomeLockListRvBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, ivDoorBattery, ivDoorBattery2, ivLockIcon, ivLockIcon2, ivLockState,
          ivLockState2, ivVideo, tvDoorState, tvDoorState2, tvLockName, tvLockName2, vLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
