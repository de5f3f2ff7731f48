/*
 * Gives typed access to the seven image views of custom_connect_wave: four anim images plus
 * center, left and right images. inflate requires a parent, adds the layout's children to it and
 * binds that parent, so all lookups run against the caller's container. bind tries the ids in a
 * fixed order (four, one, three, two, then center, left, right). It builds the object only when
 * all seven exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

import java.util.Objects;

public final class CustomConnectWaveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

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
   * The parameter order follows the alphabetical field order, not the one-two-three-four naming.
   */
  private CustomConnectWaveBinding(@NonNull View rootView, @NonNull ImageView imageAnimFour,
      @NonNull ImageView imageAnimOne, @NonNull ImageView imageAnimThree,
      @NonNull ImageView imageAnimTwo, @NonNull ImageView imageCenter, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight) {
    this.rootView = rootView;
    this.imageAnimFour = imageAnimFour;
    this.imageAnimOne = imageAnimOne;
    this.imageAnimThree = imageAnimThree;
    this.imageAnimTwo = imageAnimTwo;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConnectWaveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_connect_wave, parent);
    // Lookups search the whole parent subtree, and findViewById returns the first match there for
    // each id.
    return bind(parent);
  }

  @NonNull
  public static CustomConnectWaveBinding bind(@NonNull View rootView) {
    // Holds the last id tried; after the block, it names the missing view.
    int id;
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

      return new CustomConnectWaveBinding(rootView, imageAnimFour, imageAnimOne, imageAnimThree,
          imageAnimTwo, imageCenter, imageLeft, imageRight);
    }
    // getResourceName gives the full name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
