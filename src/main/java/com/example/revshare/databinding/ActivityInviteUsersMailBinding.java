/*
 * Binds the activity_invite_users_mail layout: a complete button, an email input, the title bar
 * and a tip label, each behind a final public field. The inflate overloads produce the layout root
 * and pass it to bind. bind checks the four ids in order and throws on the first missing one, so a
 * built instance holds all of them.
 */
package com.example.revshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revshare.R;

public final class ActivityInviteUsersMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  /**
   * Typed EditText; bind casts the view under id etEmail to it. Another view class there throws
   * ClassCastException.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvTipName;

  private ActivityInviteUsersMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull EditText etEmail, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvTipName) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etEmail = etEmail;
    this.titleBar = titleBar;
    this.tvTipName = tvTipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteUsersMailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteUsersMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the layout root itself; a parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_invite_users_mail, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and then the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteUsersMailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnComplete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // tvTipName is checked only after this returns, so a missing tip label is reported last.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvTipName;
      TextView tvTipName = rootView.findViewById(id);
      if (tvTipName == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // after every lookup passed.
      return new ActivityInviteUsersMailBinding((ConstraintLayout) rootView, btnComplete, etEmail,
          binding_titleBar, tvTipName);
    }
    // Example: if etEmail is missing, id is R.id.etEmail when the block is left. The message then
    // names it in package:id/etEmail form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
