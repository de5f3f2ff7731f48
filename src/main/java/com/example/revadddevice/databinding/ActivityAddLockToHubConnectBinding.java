/*
 * Holds typed references to the views of the activity_add_lock_to_hub_connect layout: nine images,
 * two linear layouts, three text views and a nested title-bar binding. Both inflate overloads
 * create the tree from that layout and hand its root to bind. bind resolves each id in a fixed
 * order and stops at the first miss, throwing a NullPointerException with that id's resource name.
 * When every lookup succeeds, it also binds the title bar through LayoutTitleBarBinding and passes
 * all results to the private constructor. getRoot then returns the same ConstraintLayout that bind
 * received.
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

public final class ActivityAddLockToHubConnectBinding implements ViewBinding {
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

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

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

  /**
   * Unlike the other fields, this is a nested binding rather than a view. It is built from the
   * view with id titleBar, so callers reach the title bar's children through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private, so every instance comes from bind, which guarantees that all sixteen arguments are
   * non-null before construction.
   */
  private ActivityAddLockToHubConnectBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAddLockToHubConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout parameters from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLockToHubConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned root
    // equal to the inflated layout rather than to parent. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_add_lock_to_hub_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLockToHubConnectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both image_anim_one and textView are absent, only image_anim_one is named.
      id = R.id.image_anim_four;
      ImageView imageAnimFour = rootView.findViewById(id);
      if (imageAnimFour == null) {
        break missingId;
      }

      id = R.id.image_anim_one;
      ImageView imageAnimOne = rootView.findViewById(id);
      if (imageAnimOne == null) {
        break missingId;
      }

      id = R.id.image_anim_three;
      ImageView imageAnimThree = rootView.findViewById(id);
      if (imageAnimThree == null) {
        break missingId;
      }

      id = R.id.image_anim_two;
      ImageView imageAnimTwo = rootView.findViewById(id);
      if (imageAnimTwo == null) {
        break missingId;
      }

      id = R.id.image_center;
      ImageView imageCenter = rootView.findViewById(id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linear_1;
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_2;
      LinearLayout linear2 = rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View, because only its binding is kept. Its own children are resolved
      // by LayoutTitleBarBinding.bind on the next line.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after all fourteen direct lookups have succeeded. Any failure inside the nested
      // bind propagates unchanged, because this method does not catch it.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The root must itself be a ConstraintLayout. Otherwise the cast throws a ClassCastException
      // after all lookups have passed.
      return new ActivityAddLockToHubConnectBinding((ConstraintLayout) rootView, imageAnimFour,
          imageAnimOne, imageAnimThree, imageAnimTwo, imageCenter, imageLeft, imageRight, imageView1,
          imageView2, linear1, linear2, textView, textView1, textView2, binding_titleBar);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
