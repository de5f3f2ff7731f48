/*
 * Binds the duress-code layout: a save Button, an enable icon, an email EditText inside its own
 * ConstraintLayout, two further ConstraintLayouts, three TextViews and the title bar. inflate
 * creates the view tree and passes its root to bind. bind looks each id up in a fixed order,
 * stopping at the first one absent with an exception. When every lookup succeeds, it fills the
 * final fields through the private constructor. getRoot returns the top ConstraintLayout for
 * display.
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

public final class ActivityDuressCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed Button, so the layout's btnSave view must be a Button or a subclass, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clDuressCode;

  /**
   * A container separate from etEmail; both are looked up independently by their own ids, not by
   * nesting.
   */
  @NonNull
  public final ConstraintLayout clInputEmail;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivDuressCodeEnable;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView25;

  /**
   * Holds the nested title bar binding built in bind from the view with id titleBar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores views that bind has already null-checked; nothing else can call it because it is
   * private.
   */
  private ActivityDuressCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clDuressCode, @NonNull ConstraintLayout clInputEmail,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etEmail,
      @NonNull ImageView ivDuressCodeEnable, @NonNull TextView textView,
      @NonNull TextView textView25, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clDuressCode = clDuressCode;
    this.clInputEmail = clInputEmail;
    this.constraintLayout = constraintLayout;
    this.etEmail = etEmail;
    this.ivDuressCodeEnable = ivDuressCodeEnable;
    this.textView = textView;
    this.textView25 = textView25;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuressCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuressCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done by hand so that bind
    // gets the layout root, and it needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_duress_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuressCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup; id then still holds the
    // failing lookup for the message.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clDuressCode;
      ConstraintLayout clDuressCode = rootView.findViewById(id);
      if (clDuressCode == null) {
        break missingId;
      }

      id = R.id.clInputEmail;
      ConstraintLayout clInputEmail = rootView.findViewById(id);
      if (clInputEmail == null) {
        break missingId;
      }

      // constraintLayout is also an id in the away-mode layout; the lookup stays within this
      // rootView, so the two do not interfere.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivDuressCodeEnable;
      ImageView ivDuressCodeEnable = rootView.findViewById(id);
      if (ivDuressCodeEnable == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Bound only after the null check, so LayoutTitleBarBinding.bind always receives a found
      // view.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityDuressCodeBinding((ConstraintLayout) rootView, btnSave, clDuressCode,
          clInputEmail, constraintLayout, etEmail, ivDuressCodeEnable, textView, textView25,
          binding_titleBar, tvTips);
    }
    // For example, if tv_tips is absent, id still holds R.id.tv_tips and the message ends with
    // id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
