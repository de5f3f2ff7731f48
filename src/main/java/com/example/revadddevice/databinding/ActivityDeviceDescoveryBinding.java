/*
 * Gives typed, non-null references to the views of the activity_device_descovery layout: an image,
 * a RecyclerView, several text views, a button and the included title bar. inflate builds the view
 * tree and passes it to bind. bind looks up each required id in turn, wraps the title bar as a
 * nested LayoutTitleBarBinding and calls the private constructor. If any view is absent, bind
 * throws a NullPointerException naming the first missing id, so no instance ever has a null field.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * Only bind creates instances, and every field is final, so the references stay fixed for the life
 * of the binding.
 */
public final class ActivityDeviceDescoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textModel;

  @NonNull
  public final TextView textName;

  /**
   * Typed as Button, not TextView: bind casts the view at text_next to Button, so the layout
   * element there must be a Button or a subclass.
   */
  @NonNull
  public final Button textNext;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityDeviceDescoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDevice, @NonNull RecyclerView recycleList,
      @NonNull TextView textCancel, @NonNull TextView textModel, @NonNull TextView textName,
      @NonNull Button textNext, @NonNull TextView textView,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageDevice = imageDevice;
    this.recycleList = recycleList;
    this.textCancel = textCancel;
    this.textModel = textModel;
    this.textName = textName;
    this.textNext = textNext;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDescoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDescoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_descovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDescoveryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first id not found ends the block with id still set to
    // it, so the code after the block reports that view and no later one.
    missingId: {
      id = R.id.image_device;
      ImageView imageDevice = (ImageView) rootView.findViewById(id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = (RecyclerView) rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = (TextView) rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_model;
      TextView textModel = (TextView) rootView.findViewById(id);
      if (textModel == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_next;
      Button textNext = (Button) rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Root of an included layout, so it is fetched as a plain View and wrapped by
      // LayoutTitleBarBinding.bind.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast needs the layout's top-level element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityDeviceDescoveryBinding((ConstraintLayout) rootView, imageDevice,
          recycleList, textCancel, textModel, textName, textNext, textView, binding_titleBar);
    }
    // Throwing here rather than returning null is what lets every field be marked @NonNull.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
