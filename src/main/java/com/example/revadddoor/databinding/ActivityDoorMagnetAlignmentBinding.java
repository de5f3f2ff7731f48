/*
 * Typed view binding for the activity_door_magnet_alignment layout. It holds eleven child
 * references: two ConstraintLayouts, a LinearLayout, two images, four texts, an included title bar
 * and a plain divider view. inflate produces the tree unattached and calls bind, adding it to the
 * parent first when asked. bind resolves the ids in the order of the fields and returns a binding
 * only if all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.revadddoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddoor.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityDoorMagnetAlignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAutoLock;

  /**
   * Typed as LinearLayout even though its resource id, clAutoLock_layout, shares the prefix of the
   * ConstraintLayout above. A layout that changes its container type breaks the assignment in
   * bind.
   */
  @NonNull
  public final LinearLayout clAutoLockLayout;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView ivDoorMagneticEnable;

  @NonNull
  public final TextView textView23;

  /**
   * The title bar include, stored as its binding rather than as the raw View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvSettingTip;

  @NonNull
  public final TextView tvSettingTitle;

  /**
   * Plain View with resource id v_line; no widget-specific type is needed.
   */
  @NonNull
  public final View vLine;

  private ActivityDoorMagnetAlignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoLock, @NonNull LinearLayout clAutoLockLayout,
      @NonNull ConstraintLayout clTip, @NonNull ImageView imageView22,
      @NonNull ImageView ivDoorMagneticEnable, @NonNull TextView textView23,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvIntroduceContent,
      @NonNull TextView tvSettingTip, @NonNull TextView tvSettingTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clAutoLock = clAutoLock;
    this.clAutoLockLayout = clAutoLockLayout;
    this.clTip = clTip;
    this.imageView22 = imageView22;
    this.ivDoorMagneticEnable = ivDoorMagneticEnable;
    this.textView23 = textView23;
    this.titleBar = titleBar;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvSettingTip = tvSettingTip;
    this.tvSettingTitle = tvSettingTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorMagnetAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflate with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorMagnetAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, so bind always gets this layout's
    // root.
    View root = inflater.inflate(R.layout.activity_door_magnet_alignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorMagnetAlignmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block stands in for nested null checks. Each lookup sets id first, so on a break
    // id names the view that failed.
    missingId: {
      id = R.id.clAutoLock;
      ConstraintLayout clAutoLock = rootView.findViewById(id);
      if (clAutoLock == null) {
        break missingId;
      }

      // Resource id clAutoLock_layout maps to the camelCase field clAutoLockLayout.
      id = R.id.clAutoLock_layout;
      LinearLayout clAutoLockLayout = rootView.findViewById(id);
      if (clAutoLockLayout == null) {
        break missingId;
      }

      id = R.id.clTip;
      ConstraintLayout clTip = rootView.findViewById(id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.ivDoorMagneticEnable;
      ImageView ivDoorMagneticEnable = rootView.findViewById(id);
      if (ivDoorMagneticEnable == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Bound only after the include view is confirmed non-null.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvIntroduceContent;
      TextView tvIntroduceContent = rootView.findViewById(id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tvSettingTip;
      TextView tvSettingTip = rootView.findViewById(id);
      if (tvSettingTip == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextView tvSettingTitle = rootView.findViewById(id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // The last lookup. If clTip and v_line were both missing, the error would still name clTip,
      // because checks stop at the first miss in this order.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. All eleven children are
      // passed in field order.
      return new ActivityDoorMagnetAlignmentBinding((ConstraintLayout) rootView, clAutoLock,
          clAutoLockLayout, clTip, imageView22, ivDoorMagneticEnable, textView23, binding_titleBar,
          tvIntroduceContent, tvSettingTip, tvSettingTitle, vLine);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
