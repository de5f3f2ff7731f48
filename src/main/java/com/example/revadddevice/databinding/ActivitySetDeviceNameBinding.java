/*
 * Holds typed references to the views of the activity_set_device_name layout, so callers need no
 * lookups of their own. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each required view by id, wraps the title bar include in its own LayoutTitleBarBinding and
 * passes everything to the private constructor. A binding exists only when every view was found:
 * the first missing one aborts bind with an exception that names it. All fields are final, so a
 * binding always points at the view tree it was built from.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

@SuppressWarnings("all")
public final class ActivitySetDeviceNameBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot as its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout hintLayout;

  /**
   * A binding object for the included title bar rather than a plain view, so the title bar's
   * children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding include6;

  @NonNull
  public final EditText setDeviceNameEdit;

  @NonNull
  public final TextView setDeviceNameHint1Text;

  @NonNull
  public final TextView setDeviceNameHint2Text;

  @NonNull
  public final TextView setDeviceNameHint3Text;

  @NonNull
  public final TextView setDeviceNameHint4Text;

  @NonNull
  public final ImageView setDeviceNameIcon;

  private ActivitySetDeviceNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout hintLayout, @NonNull LayoutTitleBarBinding include6,
      @NonNull EditText setDeviceNameEdit, @NonNull TextView setDeviceNameHint1Text,
      @NonNull TextView setDeviceNameHint2Text, @NonNull TextView setDeviceNameHint3Text,
      @NonNull TextView setDeviceNameHint4Text, @NonNull ImageView setDeviceNameIcon) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.hintLayout = hintLayout;
    this.include6 = include6;
    this.setDeviceNameEdit = setDeviceNameEdit;
    this.setDeviceNameHint1Text = setDeviceNameHint1Text;
    this.setDeviceNameHint2Text = setDeviceNameHint2Text;
    this.setDeviceNameHint3Text = setDeviceNameHint3Text;
    this.setDeviceNameHint4Text = setDeviceNameHint4Text;
    this.setDeviceNameIcon = setDeviceNameIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is always left to the next
    // step; a true attachToParent therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_set_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDeviceNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is set before each one, so on a break id holds the first
    // missing view. For example, if btnNext and hint_layout exist but include6 does not, the
    // exception names include6 and the views after it are never searched.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      LinearLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.include6;
      View include6 = rootView.findViewById(id);
      if (include6 == null) {
        break missingId;
      }
      // Reached only once include6 was found, so the nested bind never receives null.
      LayoutTitleBarBinding binding_include6 = LayoutTitleBarBinding.bind(include6);

      id = R.id.set_device_name_edit;
      EditText setDeviceNameEdit = rootView.findViewById(id);
      if (setDeviceNameEdit == null) {
        break missingId;
      }

      id = R.id.set_device_name_hint_1_text;
      TextView setDeviceNameHint1Text = rootView.findViewById(id);
      if (setDeviceNameHint1Text == null) {
        break missingId;
      }

      id = R.id.set_device_name_hint_2_text;
      TextView setDeviceNameHint2Text = rootView.findViewById(id);
      if (setDeviceNameHint2Text == null) {
        break missingId;
      }

      id = R.id.set_device_name_hint_3_text;
      TextView setDeviceNameHint3Text = rootView.findViewById(id);
      if (setDeviceNameHint3Text == null) {
        break missingId;
      }

      id = R.id.set_device_name_hint_4_text;
      TextView setDeviceNameHint4Text = rootView.findViewById(id);
      if (setDeviceNameHint4Text == null) {
        break missingId;
      }

      id = R.id.set_device_name_icon;
      ImageView setDeviceNameIcon = rootView.findViewById(id);
      if (setDeviceNameIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySetDeviceNameBinding((ConstraintLayout) rootView, btnNext, hintLayout,
          binding_include6, setDeviceNameEdit, setDeviceNameHint1Text, setDeviceNameHint2Text,
          setDeviceNameHint3Text, setDeviceNameHint4Text, setDeviceNameIcon);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
