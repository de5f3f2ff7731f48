/*
 * Binds the auto_lock_load_viewpager_new_item_view layout: a ConstraintLayout root holding a
 * button, an image, a GIF image view and three text views. inflate builds the layout and passes
 * its root to bind. bind checks every required ID in a fixed order and constructs the binding only
 * when all six are present. If any is missing, it throws a NullPointerException naming the first
 * missing ID in that order.
 */
package com.example.revsetgeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.view.GifImageView;
import com.example.revsetgeo.R;

/**
 * 视图绑定类，引用ID为auto_lock_load_viewpager_new_item_view布局中的view
 * A view binding class for the layout file auto_lock_load_viewpager_new_item_view.xml
 */
public final class AutoLockLoadViewpagerNewItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 下一步按钮
   */
  @NonNull
  public final Button autoLockLoadBtnNext;

  @NonNull
  public final ImageView autoLockLoadHintBack;

  /**
   * Uses the GifImageView class from the revbaseview module, so the view with this ID must be of
   * that type.
   */
  @NonNull
  public final GifImageView autoLockLoadHintIcon;

  @NonNull
  public final TextView autoLockLoadHintText;

  @NonNull
  public final TextView autoLockLoadHintText2;

  /**
   * 跳过TextView
   */
  @NonNull
  public final TextView tvSkip;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private AutoLockLoadViewpagerNewItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button autoLockLoadBtnNext, @NonNull ImageView autoLockLoadHintBack,
      @NonNull GifImageView autoLockLoadHintIcon, @NonNull TextView autoLockLoadHintText,
      @NonNull TextView autoLockLoadHintText2, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.autoLockLoadBtnNext = autoLockLoadBtnNext;
    this.autoLockLoadHintBack = autoLockLoadHintBack;
    this.autoLockLoadHintIcon = autoLockLoadHintIcon;
    this.autoLockLoadHintText = autoLockLoadHintText;
    this.autoLockLoadHintText2 = autoLockLoadHintText2;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoLockLoadViewpagerNewItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoLockLoadViewpagerNewItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; adding to it is done
    // separately below.
    View root = inflater.inflate(R.layout.auto_lock_load_viewpager_new_item_view, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoLockLoadViewpagerNewItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order written, so if both hint text views were absent, the error
    // would name auto_lock_load_hint_text, not auto_lock_load_hint_text_2.
    missingId: {
      id = R.id.auto_lock_load_btnNext;
      Button autoLockLoadBtnNext = rootView.findViewById(id);
      if (autoLockLoadBtnNext == null) {
        break missingId;
      }

      id = R.id.auto_lock_load_hint_back;
      ImageView autoLockLoadHintBack = rootView.findViewById(id);
      if (autoLockLoadHintBack == null) {
        break missingId;
      }

      id = R.id.auto_lock_load_hint_icon;
      // findViewById is generic, so if the view with this ID is not a GifImageView, this
      // assignment throws ClassCastException rather than returning null.
      GifImageView autoLockLoadHintIcon = rootView.findViewById(id);
      if (autoLockLoadHintIcon == null) {
        break missingId;
      }

      id = R.id.auto_lock_load_hint_text;
      TextView autoLockLoadHintText = rootView.findViewById(id);
      if (autoLockLoadHintText == null) {
        break missingId;
      }

      id = R.id.auto_lock_load_hint_text_2;
      TextView autoLockLoadHintText2 = rootView.findViewById(id);
      if (autoLockLoadHintText2 == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root view passed in must be a ConstraintLayout, or this cast fails.
      return new AutoLockLoadViewpagerNewItemViewBinding((ConstraintLayout) rootView,
          autoLockLoadBtnNext, autoLockLoadHintBack, autoLockLoadHintIcon, autoLockLoadHintText,
          autoLockLoadHintText2, tvSkip);
    }
    // Converts the failing int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
