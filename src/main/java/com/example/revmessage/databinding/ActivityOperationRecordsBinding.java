/*
 * Gives typed fields for the views of the activity_operation_records layout, including an
 * ExpandableListView, a SmartRefreshLayout, an empty-record LinearLayout and a nested title bar
 * binding. Both inflate overloads end in bind, which resolves every child by ID and builds the
 * object only when all of them exist, so no public field is ever null. getRoot exposes the root
 * ConstraintLayout for the caller to display.
 */
package com.example.revmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revmessage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOperationRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOperation;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ConstraintLayout clVisitor;

  @NonNull
  public final ExpandableListView elOperationRecords;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView64;

  /**
   * Wraps the included title bar in its own binding class, so its children are reached through
   * this field.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVisitor;

  /**
   * Only bind calls this, after each view has been found, so the constructor does no checks of its
   * own.
   */
  private ActivityOperationRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOperation, @NonNull ConstraintLayout clVideo,
      @NonNull ConstraintLayout clVisitor, @NonNull ExpandableListView elOperationRecords,
      @NonNull ImageView imageView, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llNoRecord,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView64,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvOperation,
      @NonNull TextView tvVideo, @NonNull TextView tvVisitor) {
    this.rootView = rootView;
    this.clOperation = clOperation;
    this.clVideo = clVideo;
    this.clVisitor = clVisitor;
    this.elOperationRecords = elOperationRecords;
    this.imageView = imageView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linearLayout = linearLayout;
    this.llNoRecord = llNoRecord;
    this.refreshLayout = refreshLayout;
    this.textView64 = textView64;
    this.titleBar = titleBar;
    this.tvOperation = tvOperation;
    this.tvVideo = tvVideo;
    this.tvVisitor = tvVisitor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout parameters and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters;
    // adding the view is a separate step.
    View root = inflater.inflate(R.layout.activity_operation_records, parent, false);
    // A null parent together with attachToParent true fails here, because addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one in this
    // order is reported.
    missingId: {
      id = R.id.clOperation;
      ConstraintLayout clOperation = rootView.findViewById(id);
      if (clOperation == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = rootView.findViewById(id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.clVisitor;
      ConstraintLayout clVisitor = rootView.findViewById(id);
      if (clVisitor == null) {
        break missingId;
      }

      id = R.id.elOperationRecords;
      ExpandableListView elOperationRecords = rootView.findViewById(id);
      if (elOperationRecords == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llNoRecord;
      LinearLayout llNoRecord = rootView.findViewById(id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View and then handed to LayoutTitleBarBinding.bind, which resolves
      // the title bar's own children.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvOperation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      TextView tvVisitor = rootView.findViewById(id);
      if (tvVisitor == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for a root of another type.
      return new ActivityOperationRecordsBinding((ConstraintLayout) rootView, clOperation, clVideo,
          clVisitor, elOperationRecords, imageView, line1, line2, line3, linearLayout, llNoRecord,
          refreshLayout, textView64, binding_titleBar, tvOperation, tvVideo, tvVisitor);
    }
    // getResourceName turns the ID that failed into its resource name. If clOperation and clVideo
    // exist but clVisitor does not, the message names clVisitor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
