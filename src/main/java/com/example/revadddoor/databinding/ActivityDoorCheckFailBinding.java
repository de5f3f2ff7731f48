/*
 * Typed view binding for the activity_door_check_fail layout. It gives non-null access to a cancel
 * and a try-again control, a card, a failure icon, an included title bar and a tip text. inflate
 * builds the tree without attaching it, optionally adds it to the parent, then calls bind. bind
 * checks the six ids in field order and throws a NullPointerException naming the first one not
 * found.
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

public final class ActivityDoorCheckFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so any view acting as this button must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * Also a TextView, like btnCancel.
   */
  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView doorCheckFailViewIcon;

  /**
   * Title bar include, exposed through its own binding class rather than as a plain View.
   */
  @NonNull
  public final LayoutTitleBarBinding include10;

  @NonNull
  public final TextView tvTip;

  private ActivityDoorCheckFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnTryAgain, @NonNull CardView cardView,
      @NonNull ImageView doorCheckFailViewIcon, @NonNull LayoutTitleBarBinding include10,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTryAgain = btnTryAgain;
    this.cardView = cardView;
    this.doorCheckFailViewIcon = doorCheckFailViewIcon;
    this.include10 = include10;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorCheckFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorCheckFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, when asked for, happens through addView so
    // the returned root is the layout's own.
    View root = inflater.inflate(R.layout.activity_door_check_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorCheckFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in field order. If both cardView and tvTip are missing, only cardView is
    // reported, because the first break ends the block.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      TextView btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.door_check_fail_view_icon;
      ImageView doorCheckFailViewIcon = rootView.findViewById(id);
      if (doorCheckFailViewIcon == null) {
        break missingId;
      }

      id = R.id.include10;
      View include10 = rootView.findViewById(id);
      if (include10 == null) {
        break missingId;
      }
      // Bound only after include10 is confirmed non-null.
      LayoutTitleBarBinding binding_include10 = LayoutTitleBarBinding.bind(include10);

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout, otherwise the cast throws.
      return new ActivityDoorCheckFailBinding((ConstraintLayout) rootView, btnCancel, btnTryAgain,
          cardView, doorCheckFailViewIcon, binding_include10, tvTip);
    }
    // Only a break reaches here; a full successful lookup returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
