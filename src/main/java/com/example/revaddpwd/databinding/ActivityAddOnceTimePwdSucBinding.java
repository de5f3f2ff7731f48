/*
 * Binds the activity_add_once_time_pwd_suc layout: a card view, an image, five text views and an
 * embedded title bar. The root must be a ConstraintLayout. The inflate overloads create the tree
 * from that layout and hand it to bind. bind checks each required id in a fixed sequence and stops
 * at the first one that is absent. The result is either a fully populated, immutable binding or a
 * NullPointerException naming the missing id. The fields are public and final, so callers read
 * views directly but can never swap them out.
 */
package com.example.revaddpwd.databinding;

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

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddOnceTimePwdSucBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textPwd;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityAddOnceTimePwdSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView image, @NonNull TextView text,
      @NonNull TextView textCancel, @NonNull TextView textNext, @NonNull TextView textPwd,
      @NonNull TextView textTime, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.text = text;
    this.textCancel = textCancel;
    this.textNext = textNext;
    this.textPwd = textPwd;
    this.textTime = textTime;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOnceTimePwdSucBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOnceTimePwdSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that root is always the layout's own top view, which bind
    // needs to cast to ConstraintLayout. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_once_time_pwd_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOnceTimePwdSucBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and only the first absent id is reported. If both cardView and
      // text_time are missing, the exception names cardView alone.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_pwd;
      TextView textPwd = rootView.findViewById(id);
      if (textPwd == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the included layout happens only after its root view is confirmed present, so
      // LayoutTitleBarBinding.bind is never handed null.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAddOnceTimePwdSucBinding((ConstraintLayout) rootView, cardView, image, text,
          textCancel, textNext, textPwd, textTime, binding_titleBar);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
