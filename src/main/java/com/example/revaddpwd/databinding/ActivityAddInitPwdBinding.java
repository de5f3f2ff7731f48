/*
 * View binding for the first password-entry layout. inflate builds the view tree and passes it to
 * bind, which finds the next button, password field, two image views, type label, included title
 * bar and skip text by id. bind checks them in a fixed order and throws on the first missing one,
 * naming its resource. The title bar include is wrapped by its own binding before tvSkip is looked
 * up.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddInitPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView textType;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSkip;

  private ActivityAddInitPwdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText editPwd, @NonNull ImageView imageView7, @NonNull ImageView ivEye,
      @NonNull TextView textType, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editPwd = editPwd;
    this.imageView7 = imageView7;
    this.ivEye = ivEye;
    this.textType = textType;
    this.titleBar = titleBar;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInitPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInitPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; it is handled after inflating so bind always
    // gets the new root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_init_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInitPwdBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Lookup order decides which id is reported when several are missing: btnNext, edit_pwd,
      // imageView7, ivEye, text_type, titleBar, tvSkip.
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the tvSkip check, so a layout missing tvSkip still binds the title bar first
      // and then throws.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityAddInitPwdBinding((ConstraintLayout) rootView, btnNext, editPwd, imageView7,
          ivEye, textType, binding_titleBar, tvSkip);
    }
    // id holds the id whose lookup came back null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
