/*
 * Binds the activity_set_hub_name layout, giving callers direct references to its name field, hub
 * icon, three text views and title bar. inflate creates the tree, and bind resolves each view by
 * id in a fixed order. bind wraps the titleBar include in a LayoutTitleBarBinding before building
 * the instance. A missing view stops bind with a NullPointerException that names its id.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

@SuppressWarnings("all")
public final class ActivitySetHubNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imageHubIcon;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textTab;

  /**
   * Nested binding for the included title bar, whose root is the view found under titleBar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivitySetHubNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editName,
      @NonNull ImageView imageHubIcon, @NonNull TextView textCancel, @NonNull TextView textNext,
      @NonNull TextView textTab, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.editName = editName;
    this.imageHubIcon = imageHubIcon;
    this.textCancel = textCancel;
    this.textNext = textNext;
    this.textTab = textTab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetHubNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetHubNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the view tree is complete before bind
    // runs; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_set_hub_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetHubNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check stores its id before the lookup, so breaking out leaves id on the first missing
    // view. For example, the exception names text_next when edit_name, image_hub_icon and
    // text_cancel were all found.
    missingId: {
      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.image_hub_icon;
      ImageView imageHubIcon = rootView.findViewById(id);
      if (imageHubIcon == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_tab;
      TextView textTab = rootView.findViewById(id);
      if (textTab == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Needs a ConstraintLayout root; the cast fails for any other root type.
      return new ActivitySetHubNameBinding((ConstraintLayout) rootView, editName, imageHubIcon,
          textCancel, textNext, textTab, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
