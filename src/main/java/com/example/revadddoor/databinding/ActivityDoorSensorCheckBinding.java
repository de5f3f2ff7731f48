/*
 * Holds typed references to the views of the door sensor check screen layout, so callers reach
 * them as fields instead of by ID lookups. Either inflate overload creates the layout and hands
 * its root to bind. bind resolves every required view, wraps the included title bar in its own
 * binding, and builds the instance. bind can also be called on a view tree inflated elsewhere. The
 * object does not change after construction, and getRoot returns the ConstraintLayout that was
 * passed to bind.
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

public final class ActivityDoorSensorCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imageStep;

  @NonNull
  public final LayoutTitleBarBinding include10;

  @NonNull
  public final ImageView ivDoorState;

  @NonNull
  public final TextView stepHint;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so instances only come from bind, which has already found every argument in the tree.
   */
  private ActivityDoorSensorCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView imageStep, @NonNull LayoutTitleBarBinding include10,
      @NonNull ImageView ivDoorState, @NonNull TextView stepHint, @NonNull TextView tvSkip,
      @NonNull TextView tvStep, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageStep = imageStep;
    this.include10 = include10;
    this.ivDoorState = ivDoorState;
    this.stepHint = stepHint;
    this.tvSkip = tvSkip;
    this.tvStep = tvStep;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorSensorCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorSensorCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would then return the
    // parent rather than the layout's own root; adding the root by hand below means bind always
    // receives the layout root. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_door_sensor_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorSensorCheckBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_step;
      ImageView imageStep = rootView.findViewById(id);
      if (imageStep == null) {
        break missingId;
      }

      id = R.id.include10;
      View include10 = rootView.findViewById(id);
      if (include10 == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_include10 = LayoutTitleBarBinding.bind(include10);

      id = R.id.ivDoorState;
      ImageView ivDoorState = rootView.findViewById(id);
      if (ivDoorState == null) {
        break missingId;
      }

      id = R.id.step_hint;
      TextView stepHint = rootView.findViewById(id);
      if (stepHint == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityDoorSensorCheckBinding((ConstraintLayout) rootView, btnNext, imageStep,
          binding_include10, ivDoorState, stepHint, tvSkip, tvStep, tvTip);
    }
    // Reached only by a break, so id still holds the lookup that failed; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
