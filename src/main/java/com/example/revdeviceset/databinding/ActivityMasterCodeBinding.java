/*
 * Binds the views of the activity_master_code layout: btnSave, the edit fields editPwd and
 * editSurePwd, the images imageEye and imageSureEye, the text views textTip and textView, and the
 * included title bar. inflate creates the layout and forwards its root to bind. bind resolves the
 * ids one after another and either returns a binding holding all eight or throws naming the first
 * one that is absent. The object only stores the references.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

/**
 * Built only inside bind through the private constructor; every view field is final and was
 * checked for null before construction.
 */
public final class ActivityMasterCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editSurePwd;

  @NonNull
  public final ImageView imageEye;

  @NonNull
  public final ImageView imageSureEye;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textView;

  /**
   * Binding of the included title bar layout, not the raw View found under R.id.titleBar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityMasterCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editPwd, @NonNull EditText editSurePwd, @NonNull ImageView imageEye,
      @NonNull ImageView imageSureEye, @NonNull TextView textTip, @NonNull TextView textView,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editPwd = editPwd;
    this.editSurePwd = editSurePwd;
    this.imageEye = imageEye;
    this.imageSureEye = imageSureEye;
    this.textTip = textTip;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; when attachToParent is true, parent
   * must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMasterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_master_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_save, edit_pwd, edit_sure_pwd, image_eye, image_sure_eye,
   * text_tip, textView, titleBar. If edit_pwd and text_tip are both absent, only edit_pwd is
   * reported, because the first break ends the block.
   */
  @NonNull
  public static ActivityMasterCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_sure_pwd;
      EditText editSurePwd = rootView.findViewById(id);
      if (editSurePwd == null) {
        break missingId;
      }

      id = R.id.image_eye;
      ImageView imageEye = rootView.findViewById(id);
      if (imageEye == null) {
        break missingId;
      }

      id = R.id.image_sure_eye;
      ImageView imageSureEye = rootView.findViewById(id);
      if (imageSureEye == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding before construction, so the field exposes
      // typed children instead of a View.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityMasterCodeBinding((ConstraintLayout) rootView, btnSave, editPwd,
          editSurePwd, imageEye, imageSureEye, textTip, textView, binding_titleBar);
    }
    // Runs only after a break; id still holds the lookup that failed, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
