/*
 * Holds direct references to the views of the activity_hub_add_wifi_connect layout: seven
 * ImageViews, one TextView and the included title bar's binding, all under a ConstraintLayout
 * root. Either inflate overload builds the view tree and passes it to bind. bind looks each view
 * up by id in field order and returns a filled instance or throws on the first absent one. The
 * private constructor means every instance comes out of bind with all fields non-null.
 */
package com.example.revaddwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityHubAddWifiConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are ordered alphabetically by name, not by the number word in them, so imageAnimFour
   * precedes imageAnimOne here, in the constructor and in bind.
   */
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
  public final TextView textProgress;

  /**
   * The included title bar, reached through its own binding object rather than as a single View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityHubAddWifiConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAnimFour, @NonNull ImageView imageAnimOne,
      @NonNull ImageView imageAnimThree, @NonNull ImageView imageAnimTwo,
      @NonNull ImageView imageCenter, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull TextView textProgress, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageAnimFour = imageAnimFour;
    this.imageAnimOne = imageAnimOne;
    this.imageAnimThree = imageAnimThree;
    this.imageAnimTwo = imageAnimTwo;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textProgress = textProgress;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHubAddWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHubAddWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens in the next step, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hub_add_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants; rootView has to be a ConstraintLayout, which the cast
   * at construction enforces.
   */
  @NonNull
  public static ActivityHubAddWifiConnectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Example: a layout without text_progress passes the seven image lookups, leaves id at
    // R.id.text_progress and never reaches the title bar lookup.
    missingId: {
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

      id = R.id.text_progress;
      TextView textProgress = rootView.findViewById(id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Built after every other lookup has succeeded, so a failure inside it cannot hide an
      // earlier missing view.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivityHubAddWifiConnectBinding((ConstraintLayout) rootView, imageAnimFour,
          imageAnimOne, imageAnimThree, imageAnimTwo, imageCenter, imageLeft, imageRight,
          textProgress, binding_titleBar);
    }
    // The resource name, not the raw int, goes into the message thrown below, and no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
