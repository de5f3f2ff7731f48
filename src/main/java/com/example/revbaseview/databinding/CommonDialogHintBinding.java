/*
 * Declares typed view fields for the common_dialog_hint layout on top of ViewDataBinding, and
 * leaves the binding logic to a subclass. The inflate and bind factories go through
 * ViewDataBinding.inflateInternal or the static bind with this layout id. When callers pass no
 * component, the factories supply DataBindingUtil's default one. The fields are set once in the
 * constructor and are final afterwards.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.R;

public abstract class CommonDialogHintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWarningTitle;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final View lineVerticalLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Takes the views the subclass has already located; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected CommonDialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWarningTitle, ImageView ivWarning, View lineVerticalLine, TextView tvCancel,
      TextView tvConfirm, TextView tvContent, TextView tvTitle, View viewHorizontalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWarningTitle = clWarningTitle;
    this.ivWarning = ivWarning;
    this.lineVerticalLine = lineVerticalLine;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @NonNull
  public static CommonDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogHintBinding>inflateInternal(inflater, R.layout.common_dialog_hint, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting as above, routed to the no-parent overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<CommonDialogHintBinding>inflateInternal(inflater, R.layout.common_dialog_hint, null, false, component);
  }

  public static CommonDialogHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding mapping this layout id to a CommonDialogHintBinding
    // subclass.
    return (CommonDialogHintBinding)bind(component, view, R.layout.common_dialog_hint);
  }
}
