/*
 * Binds the views of the activity_hub_detail layout to typed final fields, following the same
 * pattern as the door lock binding. inflate creates the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves each id in the order the fields are declared
 * and nests the title bar's own binding. It then builds the object, or stops at the first absent
 * id and throws with that id's resource name. The instance only holds references and has no state
 * of its own beyond them.
 */
package com.example.revdeviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceinfo.R;

/**
 * The fields are public and final, so callers read the views directly; the object can only come
 * from bind.
 */
public final class ActivityHubDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutDevice;

  @NonNull
  public final ConstraintLayout constraintLayoutRecord;

  /**
   * Declared as a LinearLayout despite its name; the field type and the lookup in bind must agree
   * with the element type in the layout, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayoutSmart;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imagePower;

  @NonNull
  public final ImageView imageRecord;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * linearData and linearEmpty are separate containers, each required, so both must exist in the
   * layout even if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout linearData;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearTwo;

  /**
   * Held as a RecyclerView; this binding only finds it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerRecord;

  @NonNull
  public final TextView textConnectDevice;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textWifi;

  /**
   * Nested binding for the included title bar, built inside bind from the view found under
   * R.id.titleBar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Typed as plain View, so the layout may use any view class for this id without the lookup
   * failing on type.
   */
  @NonNull
  public final View viewLine;

  /**
   * Arguments arrive in the same order as the fields are declared, and bind passes each one only
   * after its null check has passed.
   */
  private ActivityHubDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutDevice,
      @NonNull ConstraintLayout constraintLayoutRecord,
      @NonNull LinearLayout constraintLayoutSmart, @NonNull ImageView imageIcon,
      @NonNull ImageView imageMore, @NonNull ImageView imageOne, @NonNull ImageView imagePower,
      @NonNull ImageView imageRecord, @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
      @NonNull LinearLayout linearData, @NonNull LinearLayout linearEmpty,
      @NonNull LinearLayout linearOne, @NonNull LinearLayout linearThree,
      @NonNull LinearLayout linearTwo, @NonNull RecyclerView recyclerRecord,
      @NonNull TextView textConnectDevice, @NonNull TextView textOne, @NonNull TextView textState,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView textWifi,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.constraintLayoutDevice = constraintLayoutDevice;
    this.constraintLayoutRecord = constraintLayoutRecord;
    this.constraintLayoutSmart = constraintLayoutSmart;
    this.imageIcon = imageIcon;
    this.imageMore = imageMore;
    this.imageOne = imageOne;
    this.imagePower = imagePower;
    this.imageRecord = imageRecord;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.linearData = linearData;
    this.linearEmpty = linearEmpty;
    this.linearOne = linearOne;
    this.linearThree = linearThree;
    this.linearTwo = linearTwo;
    this.recyclerRecord = recyclerRecord;
    this.textConnectDevice = textConnectDevice;
    this.textOne = textOne;
    this.textState = textState;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.textWifi = textWifi;
    this.titleBar = titleBar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attach below is controlled only by attachToParent,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_hub_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach keeps the returned fields pointing at the views that are now in
    // parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityHubDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // The labelled block acts as a single exit: each lookup that returns null breaks out with id
    // still set to that view's id. For example, if image_power is absent, the six lookups before
    // it succeed, id is R.id.image_power, and the constructor is never reached.
    missingId: {
      id = R.id.constraintLayout_device;
      // The generic findViewById result is assigned to the declared type, so a view of another
      // class under this id throws ClassCastException rather than reaching the null check.
      ConstraintLayout constraintLayoutDevice = rootView.findViewById(id);
      if (constraintLayoutDevice == null) {
        break missingId;
      }

      id = R.id.constraintLayout_record;
      ConstraintLayout constraintLayoutRecord = rootView.findViewById(id);
      if (constraintLayoutRecord == null) {
        break missingId;
      }

      id = R.id.constraintLayout_smart;
      LinearLayout constraintLayoutSmart = rootView.findViewById(id);
      if (constraintLayoutSmart == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_power;
      ImageView imagePower = rootView.findViewById(id);
      if (imagePower == null) {
        break missingId;
      }

      id = R.id.image_record;
      ImageView imageRecord = rootView.findViewById(id);
      if (imageRecord == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.linear_data;
      LinearLayout linearData = rootView.findViewById(id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.linear_empty;
      LinearLayout linearEmpty = rootView.findViewById(id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = R.id.linear_one;
      LinearLayout linearOne = rootView.findViewById(id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linear_three;
      LinearLayout linearThree = rootView.findViewById(id);
      if (linearThree == null) {
        break missingId;
      }

      id = R.id.linear_two;
      LinearLayout linearTwo = rootView.findViewById(id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.recycler_record;
      RecyclerView recyclerRecord = rootView.findViewById(id);
      if (recyclerRecord == null) {
        break missingId;
      }

      id = R.id.text_connect_device;
      TextView textConnectDevice = rootView.findViewById(id);
      if (textConnectDevice == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = rootView.findViewById(id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_wifi;
      TextView textWifi = rootView.findViewById(id);
      if (textWifi == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar binding is created as soon as its root is found, before the view_line
      // lookup, so the order in which the two can fail follows the order of these statements.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed, so a root of
      // another type fails with ClassCastException here, not with the missing-view message.
      return new ActivityHubDetailBinding((ConstraintLayout) rootView, constraintLayoutDevice,
          constraintLayoutRecord, constraintLayoutSmart, imageIcon, imageMore, imageOne, imagePower,
          imageRecord, imageThree, imageTwo, linearData, linearEmpty, linearOne, linearThree,
          linearTwo, recyclerRecord, textConnectDevice, textOne, textState, textThree, textTwo,
          textWifi, binding_titleBar, viewLine);
    }
    // The resource name read here comes from the last id set before the break, so only the first
    // absent view is reported even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
