/*
 * Binds the activity_add_hub_step2 layout to typed fields. inflate builds the tree and passes the
 * root to bind, which resolves image_hub_icon, text_next and the title bar include by id. The
 * include becomes a nested LayoutTitleBarBinding, and an absent id makes bind throw.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddHubStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHubIcon;

  @NonNull
  public final TextView textNext;

  /**
   * Nested holder for the included title bar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private; called only from bind once every view is found.
   */
  private ActivityAddHubStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHubIcon, @NonNull TextView textNext,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageHubIcon = imageHubIcon;
    this.textNext = textNext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHubStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHubStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; parent, if non-null, still provides layout params.
    View root = inflater.inflate(R.layout.activity_add_hub_step2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHubStep2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break exits this block with id holding the lookup that failed.
    missingId: {
      id = R.id.image_hub_icon;
      ImageView imageHubIcon = rootView.findViewById(id);
      if (imageHubIcon == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityAddHubStep2Binding((ConstraintLayout) rootView, imageHubIcon, textNext,
          binding_titleBar);
    }
    // Example: if text_next is absent, image_hub_icon was already found, so id is R.id.text_next
    // and that id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
