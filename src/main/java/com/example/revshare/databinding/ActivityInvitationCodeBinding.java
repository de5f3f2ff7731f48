/*
 * Binds the activity_invitation_code layout into an object with eleven required child views, among
 * them a complete button, three constraint layouts, three images, three text views and the title
 * bar. inflate produces the layout root and delegates to bind. bind resolves each id in the order
 * the fields are declared and builds the instance through the private constructor only once all
 * are found. The titleBar include is wrapped in a LayoutTitleBarBinding, so the matching field
 * holds that nested binding. Fields are final and public, so callers read them directly after
 * binding.
 */
package com.example.revshare.databinding;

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

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revshare.R;

public final class ActivityInvitationCodeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Found under id constraintLayout_info; constraintLayoutShare below comes from
   * constraintLayout_share the same way.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutInfo;

  @NonNull
  public final ConstraintLayout constraintLayoutShare;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final ImageView imageShare;

  /**
   * Found under id img_refresh. Like every field, bind requires it, so a layout without that id
   * cannot be bound.
   */
  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutInfo,
      @NonNull ConstraintLayout constraintLayoutShare, @NonNull ImageView imageCode,
      @NonNull ImageView imageShare, @NonNull ImageView imgRefresh, @NonNull TextView textCode,
      @NonNull TextView textOne, @NonNull TextView textShare,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutInfo = constraintLayoutInfo;
    this.constraintLayoutShare = constraintLayoutShare;
    this.imageCode = imageCode;
    this.imageShare = imageShare;
    this.imgRefresh = imgRefresh;
    this.textCode = textCode;
    this.textOne = textOne;
    this.textShare = textShare;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root rather than the
    // parent even when one is given. That root is what bind needs.
    View root = inflater.inflate(R.layout.activity_invitation_code, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; null here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case, and each field name follows its id, for example
      // constraintLayout_info to constraintLayoutInfo.
      id = R.id.constraintLayout_info;
      ConstraintLayout constraintLayoutInfo = rootView.findViewById(id);
      if (constraintLayoutInfo == null) {
        break missingId;
      }

      id = R.id.constraintLayout_share;
      ConstraintLayout constraintLayoutShare = rootView.findViewById(id);
      if (constraintLayoutShare == null) {
        break missingId;
      }

      id = R.id.image_code;
      ImageView imageCode = rootView.findViewById(id);
      if (imageCode == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only after the ten earlier lookups succeeded. The title bar is the last view
      // checked, so its absence is reported only when all others exist.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast needs the bound root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here rather than the missing-view error.
      return new ActivityInvitationCodeBinding((ConstraintLayout) rootView, btnComplete,
          constraintLayout, constraintLayoutInfo, constraintLayoutShare, imageCode, imageShare,
          imgRefresh, textCode, textOne, textShare, binding_titleBar);
    }
    // Example: if img_refresh is absent, six views were already found and are discarded. id equals
    // R.id.img_refresh, and getResourceName turns it into a package:id/img_refresh string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
