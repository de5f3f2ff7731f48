/*
 * Typed view binding for the activity_door_check_ok_view layout. It exposes a next control, a skip
 * text, a tip text, a card, a success icon and an included title bar. inflate creates the view
 * tree unattached, adds it to the parent only on request, and delegates to bind. bind resolves
 * each id in turn and either returns a fully populated binding or throws naming the first absent
 * view.
 */
package com.example.revadddoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddoor.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityDoorCheckOkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, not a Button, in this layout.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView doorCheckOkViewIcon;

  @NonNull
  public final LayoutTitleBarBinding include10;

  /**
   * Separate from btnNext; callers attach their own listeners to each.
   */
  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTip;

  private ActivityDoorCheckOkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull CardView cardView,
      @NonNull ImageView doorCheckOkViewIcon, @NonNull LayoutTitleBarBinding include10,
      @NonNull TextView tvSkip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.doorCheckOkViewIcon = doorCheckOkViewIcon;
    this.include10 = include10;
    this.tvSkip = tvSkip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorCheckOkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorCheckOkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_door_check_ok_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorCheckOkViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id pointing at that view. With tvSkip missing, the
    // message names tvSkip even if tvTip is also missing.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.door_check_ok_view_icon;
      ImageView doorCheckOkViewIcon = rootView.findViewById(id);
      if (doorCheckOkViewIcon == null) {
        break missingId;
      }

      id = R.id.include10;
      View include10 = rootView.findViewById(id);
      if (include10 == null) {
        break missingId;
      }
      // The title bar include is wrapped in its own binding once the include view is known to
      // exist.
      LayoutTitleBarBinding binding_include10 = LayoutTitleBarBinding.bind(include10);

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast means bind must be given a ConstraintLayout.
      return new ActivityDoorCheckOkViewBinding((ConstraintLayout) rootView, btnNext, cardView,
          doorCheckOkViewIcon, binding_include10, tvSkip, tvTip);
    }
    // getResourceName converts the failed id to a readable name; the exception text ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
