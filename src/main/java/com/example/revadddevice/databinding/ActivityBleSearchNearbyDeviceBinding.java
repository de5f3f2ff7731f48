/*
 * Gives typed, non-null references to the views of the activity_ble_search_nearby_device layout,
 * so a screen can reach its buttons, groups, images, list and texts without looking each one up
 * again. A caller gets an instance from either inflate overload, which builds the view tree and
 * passes it to bind, or by calling bind on a tree that already exists. bind finds every required
 * view by id, wraps the included title bar in its own LayoutTitleBarBinding and hands everything
 * to the private constructor. A missing view stops construction with a NullPointerException that
 * names the first absent id, so an instance never holds a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * Instances cannot change: every field is final and set once, and because the constructor is
 * private, bind is the only way to create one.
 */
public final class ActivityBleSearchNearbyDeviceBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value returned by getRoot; bind passes this same object as
   * clRoot too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResearch;

  @NonNull
  public final Button btnScanCode;

  @NonNull
  public final Button btnSearchNearbyDevice;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so clRoot and getRoot()
   * are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * ConstraintLayout Group helpers: setting a Group's visibility applies it to every view the
   * group references in the layout, so the screen can show or hide each of these three sections
   * with one call.
   */
  @NonNull
  public final Group groupSearchEmpty;

  @NonNull
  public final Group groupSearchList;

  @NonNull
  public final Group groupSearchNearbyDevice;

  @NonNull
  public final ImageView imageAnimOne;

  @NonNull
  public final ImageView imageAnimThree;

  @NonNull
  public final ImageView imageAnimTwo;

  @NonNull
  public final ImageView ivBleSearchAngle;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvDeviceList;

  /**
   * Nested binding for the included title bar, so its child views are reached through
   * LayoutTitleBarBinding rather than through a raw View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNotFindDevice;

  @NonNull
  public final TextView tvNotFindDeviceTwo;

  @NonNull
  public final TextView tvSearchTips;

  /**
   * Stores the views exactly as bind supplies them and checks nothing itself, so the non-null
   * guarantee rests entirely on bind.
   */
  private ActivityBleSearchNearbyDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResearch, @NonNull Button btnScanCode,
      @NonNull Button btnSearchNearbyDevice, @NonNull ConstraintLayout clRoot,
      @NonNull Group groupSearchEmpty, @NonNull Group groupSearchList,
      @NonNull Group groupSearchNearbyDevice, @NonNull ImageView imageAnimOne,
      @NonNull ImageView imageAnimThree, @NonNull ImageView imageAnimTwo,
      @NonNull ImageView ivBleSearchAngle, @NonNull ImageView ivCenter, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvDeviceList, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvNotFindDevice, @NonNull TextView tvNotFindDeviceTwo,
      @NonNull TextView tvSearchTips) {
    this.rootView = rootView;
    this.btnResearch = btnResearch;
    this.btnScanCode = btnScanCode;
    this.btnSearchNearbyDevice = btnSearchNearbyDevice;
    this.clRoot = clRoot;
    this.groupSearchEmpty = groupSearchEmpty;
    this.groupSearchList = groupSearchList;
    this.groupSearchNearbyDevice = groupSearchNearbyDevice;
    this.imageAnimOne = imageAnimOne;
    this.imageAnimThree = imageAnimThree;
    this.imageAnimTwo = imageAnimTwo;
    this.ivBleSearchAngle = ivBleSearchAngle;
    this.ivCenter = ivCenter;
    this.ivEmpty = ivEmpty;
    this.rvDeviceList = rvDeviceList;
    this.titleBar = titleBar;
    this.tvNotFindDevice = tvNotFindDevice;
    this.tvNotFindDeviceTwo = tvNotFindDeviceTwo;
    this.tvSearchTips = tvSearchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the root gets no layout params from a parent; the result
   * suits passing getRoot() to an activity's setContentView.
   */
  @NonNull
  public static ActivityBleSearchNearbyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleSearchNearbyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root
    // and attaching is left to the next step; when attachToParent is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ble_search_nearby_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBleSearchNearbyDeviceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labelled block it holds exactly the id
    // that was not found.
    int id;
    // A failed lookup breaks out of this block to the throw below, and reaching the return at its
    // end means every required view was found. Lookups run in a fixed order: if both btn_scan_code
    // and iv_empty are absent, the message names btn_scan_code because it is checked first.
    missingId: {
      id = R.id.btn_research;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the id belongs to a view of another type.
      Button btnResearch = (Button) rootView.findViewById(id);
      if (btnResearch == null) {
        break missingId;
      }

      id = R.id.btn_scan_code;
      Button btnScanCode = (Button) rootView.findViewById(id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.btn_search_nearby_device;
      Button btnSearchNearbyDevice = (Button) rootView.findViewById(id);
      if (btnSearchNearbyDevice == null) {
        break missingId;
      }

      // Taken as-is rather than searched for; the cast requires the layout's top-level element to
      // be a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.group_search_empty;
      Group groupSearchEmpty = (Group) rootView.findViewById(id);
      if (groupSearchEmpty == null) {
        break missingId;
      }

      id = R.id.group_search_list;
      Group groupSearchList = (Group) rootView.findViewById(id);
      if (groupSearchList == null) {
        break missingId;
      }

      id = R.id.group_search_nearby_device;
      Group groupSearchNearbyDevice = (Group) rootView.findViewById(id);
      if (groupSearchNearbyDevice == null) {
        break missingId;
      }

      id = R.id.image_anim_one;
      ImageView imageAnimOne = (ImageView) rootView.findViewById(id);
      if (imageAnimOne == null) {
        break missingId;
      }

      id = R.id.image_anim_three;
      ImageView imageAnimThree = (ImageView) rootView.findViewById(id);
      if (imageAnimThree == null) {
        break missingId;
      }

      id = R.id.image_anim_two;
      ImageView imageAnimTwo = (ImageView) rootView.findViewById(id);
      if (imageAnimTwo == null) {
        break missingId;
      }

      id = R.id.iv_ble_search_angle;
      ImageView ivBleSearchAngle = (ImageView) rootView.findViewById(id);
      if (ivBleSearchAngle == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = (ImageView) rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Kept as a plain View because it is the root of an included layout, then wrapped by
      // LayoutTitleBarBinding.bind into a nested binding.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_not_find_device;
      TextView tvNotFindDevice = (TextView) rootView.findViewById(id);
      if (tvNotFindDevice == null) {
        break missingId;
      }

      id = R.id.tv_not_find_device_two;
      TextView tvNotFindDeviceTwo = (TextView) rootView.findViewById(id);
      if (tvNotFindDeviceTwo == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextView tvSearchTips = (TextView) rootView.findViewById(id);
      if (tvSearchTips == null) {
        break missingId;
      }

      // The root is cast again here although clRoot already holds it, so both constructor
      // arguments are the same object.
      return new ActivityBleSearchNearbyDeviceBinding((ConstraintLayout) rootView, btnResearch,
          btnScanCode, btnSearchNearbyDevice, clRoot, groupSearchEmpty, groupSearchList,
          groupSearchNearbyDevice, imageAnimOne, imageAnimThree, imageAnimTwo, ivBleSearchAngle,
          ivCenter, ivEmpty, rvDeviceList, binding_titleBar, tvNotFindDevice, tvNotFindDeviceTwo,
          tvSearchTips);
    }
    // Turns the numeric id into its resource name (package:type/entry) so the message names the
    // view as the layout does. This local missingId does not clash with the label, because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
