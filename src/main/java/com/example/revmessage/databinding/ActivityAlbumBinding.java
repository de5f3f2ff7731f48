/*
 * Holds typed references to the views of the activity_album layout so callers need not look each
 * one up. inflate builds the view tree and passes it to bind. bind finds each required child by
 * ID, wraps the title bar in its own LayoutTitleBarBinding, and only then constructs the instance,
 * so every public field is non-null once an object exists. getRoot returns the root
 * ConstraintLayout.
 */
package com.example.revmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revmessage.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearDevice;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final CardView selectLayout;

  @NonNull
  public final TextView textView;

  /**
   * A nested binding rather than a raw View, so the title bar's own children are reached through
   * it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivShare, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout linearDate, @NonNull LinearLayout linearDelete,
      @NonNull LinearLayout linearDevice, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView pictureRecycler, @NonNull CardView selectLayout,
      @NonNull TextView textView, @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvAll,
      @NonNull TextView tvPicture, @NonNull TextView tvVideo, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linearDate = linearDate;
    this.linearDelete = linearDelete;
    this.linearDevice = linearDevice;
    this.linearLayout = linearLayout;
    this.pictureRecycler = pictureRecycler;
    this.selectLayout = selectLayout;
    this.textView = textView;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvPicture = tvPicture;
    this.tvVideo = tvVideo;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root takes the parent's layout
    // parameters, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linear_date;
      LinearLayout linearDate = rootView.findViewById(id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.linear_delete;
      LinearLayout linearDelete = rootView.findViewById(id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linear_device;
      LinearLayout linearDevice = rootView.findViewById(id);
      if (linearDevice == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.picture_recycler;
      RecyclerView pictureRecycler = rootView.findViewById(id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.select_layout;
      CardView selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is found as a plain View first and bound afterwards, so a missing include is
      // reported the same way as any other missing ID.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the title bar inside this block means an error from its own lookups surfaces
      // before the album binding is built.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvPicture;
      TextView tvPicture = rootView.findViewById(id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException when handed a root
      // of another type.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, ivDelete, ivShare, line1, line2,
          line3, linearDate, linearDelete, linearDevice, linearLayout, pictureRecycler, selectLayout,
          textView, binding_titleBar, tvAll, tvPicture, tvVideo, vLine);
    }
    // id still holds the ID that failed, so the message names that view. If ivDelete is found but
    // ivShare is not, the message names the ivShare resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
