/*
 * Gives typed access to the views of R.layout.activity_wifi_connect: seven ImageViews and a nested
 * title-bar binding, with no text field. inflate creates the tree and delegates to bind. bind
 * resolves every required ID under the root in a fixed order before constructing the object. The
 * result is either a binding whose fields are all set or a NullPointerException naming the first
 * absent ID.
 */
package com.example.revaddwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityWifiConnectBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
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
   * Stores the binding for the included title bar rather than the view itself, so its inner views
   * are read through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Only bind calls this, and only once all eight lookups have returned non-null views.
   */
  private ActivityWifiConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAnimFour, @NonNull ImageView imageAnimOne,
      @NonNull ImageView imageAnimThree, @NonNull ImageView imageAnimTwo,
      @NonNull ImageView imageCenter, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageAnimFour = imageAnimFour;
    this.imageAnimOne = imageAnimOne;
    this.imageAnimThree = imageAnimThree;
    this.imageAnimTwo = imageAnimTwo;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps LayoutInflater returning the inflated root rather than the parent;
    // attaching is then done separately so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_wifi_connect, parent, false);
    // A true flag with a null parent cannot be attached; the single-argument overload never passes
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConnectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view that
    // was missing; for example, a tree lacking image_right but containing the earlier views stops
    // at that lookup.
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

      id = R.id.titleBar;
      // A plain View is enough here, since the typed access comes from the nested binding created
      // on the next line.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The bound root must be a ConstraintLayout, or this cast fails with ClassCastException
      // after every lookup has already succeeded.
      return new ActivityWifiConnectBinding((ConstraintLayout) rootView, imageAnimFour,
          imageAnimOne, imageAnimThree, imageAnimTwo, imageCenter, imageLeft, imageRight,
          binding_titleBar);
    }
    // Only reachable by breaking out of the block; the resource name turns the numeric id into a
    // readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
