/*
 * Gives typed, non-null references to the views of the activity_device_step2_ble_connect layout:
 * nine image views, two linear layouts, three text views and the included title bar. Both inflate
 * overloads end in bind, which resolves every required id in a fixed order, wraps the title bar in
 * a nested LayoutTitleBarBinding and passes the results to the private constructor. If any lookup
 * returns null, bind skips construction and throws a NullPointerException that names the missing
 * id, so a finished binding has all fields set.
 */
package com.example.revadddevice.databinding;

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

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * Each field is final and set once by the private constructor, which bind alone calls.
 */
public final class ActivityDeviceStep2BleConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAnimFour;

  @NonNull
  public final ImageView imageAnimOne;

  @NonNull
  public final ImageView imageAnimThree;

  @NonNull
  public final ImageView imageAnimTwo;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  /**
   * Field names come from the layout ids with underscores dropped and following words capitalised,
   * so image_anim_four becomes imageAnimFour and linear_1 becomes linear1, while ids already in
   * camel case, such as imageView1, keep their spelling.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as LinearLayout; bind's cast requires the linear_1 and linear_2 elements to be
   * LinearLayout or a subclass, else ClassCastException.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Assigns arguments straight to fields without checks; the guarantee that none is null comes
   * from bind.
   */
  private ActivityDeviceStep2BleConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAnimFour, @NonNull ImageView imageAnimOne,
      @NonNull ImageView imageAnimThree, @NonNull ImageView imageAnimTwo,
      @NonNull ImageView imageCenter, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageAnimFour = imageAnimFour;
    this.imageAnimOne = imageAnimOne;
    this.imageAnimThree = imageAnimThree;
    this.imageAnimTwo = imageAnimTwo;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceStep2BleConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceStep2BleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only lends layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_device_step2_ble_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws, the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceStep2BleConnectBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      // Checked first, so if it is missing the message names image_anim_four even when later views
      // are missing as well.
      id = R.id.image_anim_four;
      ImageView imageAnimFour = (ImageView) rootView.findViewById(id);
      if (imageAnimFour == null) {
        break missingId;
      }

      id = R.id.image_anim_one;
      ImageView imageAnimOne = (ImageView) rootView.findViewById(id);
      if (imageAnimOne == null) {
        break missingId;
      }

      id = R.id.image_anim_three;
      ImageView imageAnimThree = (ImageView) rootView.findViewById(id);
      if (imageAnimThree == null) {
        break missingId;
      }

      id = R.id.image_anim_two;
      ImageView imageAnimTwo = (ImageView) rootView.findViewById(id);
      if (imageAnimTwo == null) {
        break missingId;
      }

      id = R.id.image_center;
      ImageView imageCenter = (ImageView) rootView.findViewById(id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = (ImageView) rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = (ImageView) rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linear_1;
      LinearLayout linear1 = (LinearLayout) rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_2;
      LinearLayout linear2 = (LinearLayout) rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The included layout's root is fetched as a plain View and wrapped as its own binding.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Reached only when all fifteen lookups succeeded; the root cast requires a ConstraintLayout
      // at the top of the layout.
      return new ActivityDeviceStep2BleConnectBinding((ConstraintLayout) rootView, imageAnimFour,
          imageAnimOne, imageAnimThree, imageAnimTwo, imageCenter, imageLeft, imageRight, imageView1,
          imageView2, linear1, linear2, textView, textView1, textView2, binding_titleBar);
    }
    // Resolves the numeric id to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
