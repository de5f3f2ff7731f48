/*
 * Declares the typed view fields of the geofence check-status dialog and the static ways to obtain
 * one: inflate builds a fresh view tree from dialog_geofence_check_status, and bind wraps a view
 * tree that was already inflated from it. Every route ends in ViewDataBinding, which finds the
 * layout's views and hands them to a subclass constructor such as
 * DialogGeofenceCheckStatusBindingImpl, which then fills these final fields. Callers read the
 * fields to set icons and texts and to attach the button's click listener.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.R;

/**
 * Base binding for the dialog_geofence_check_status layout: the three check rows (icon and text
 * each), the notes group with its text and the "got it" button.
 */
public abstract class DialogGeofenceCheckStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final Group groupNotes;

  @NonNull
  public final ImageView ivActiveKnockUnlock;

  @NonNull
  public final ImageView ivCheckLocationPermission;

  @NonNull
  public final ImageView ivIdentityVerification;

  @NonNull
  public final TextView tvActiveKnockUnlock;

  @NonNull
  public final TextView tvComparativeGeographicalLocation;

  @NonNull
  public final TextView tvIdentityVerification;

  @NonNull
  public final TextView tvNotesContent;

  /**
   * Each view is stored as passed; _localFieldCount is how many observable fields the subclass
   * watches, which is 0 for this layout.
   */
  protected DialogGeofenceCheckStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGotIt, Group groupNotes, ImageView ivActiveKnockUnlock,
      ImageView ivCheckLocationPermission, ImageView ivIdentityVerification,
      TextView tvActiveKnockUnlock, TextView tvComparativeGeographicalLocation,
      TextView tvIdentityVerification, TextView tvNotesContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.groupNotes = groupNotes;
    this.ivActiveKnockUnlock = ivActiveKnockUnlock;
    this.ivCheckLocationPermission = ivCheckLocationPermission;
    this.ivIdentityVerification = ivIdentityVerification;
    this.tvActiveKnockUnlock = tvActiveKnockUnlock;
    this.tvComparativeGeographicalLocation = tvComparativeGeographicalLocation;
    this.tvIdentityVerification = tvIdentityVerification;
    this.tvNotesContent = tvNotesContent;
  }

  /**
   * Same as the four-argument form with the default binding component; with attachToRoot true the
   * dialog's root is also added to root.
   */
  @NonNull
  public static DialogGeofenceCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGeofenceCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, since there is no parent to attach to.
    return ViewDataBinding.<DialogGeofenceCheckStatusBinding>inflateInternal(inflater, R.layout.dialog_geofence_check_status, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root view goes.
   */
  @NonNull
  public static DialogGeofenceCheckStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGeofenceCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGeofenceCheckStatusBinding>inflateInternal(inflater, R.layout.dialog_geofence_check_status, null, false, component);
  }

  /**
   * For a view already inflated from dialog_geofence_check_status; passing the layout id lets the
   * binding library choose this layout's binding class.
   */
  public static DialogGeofenceCheckStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGeofenceCheckStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogGeofenceCheckStatusBinding)bind(component, view, R.layout.dialog_geofence_check_status);
  }
}
