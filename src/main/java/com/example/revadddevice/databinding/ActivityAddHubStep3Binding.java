/*
 * Binds the activity_add_hub_step3 layout to typed fields. inflate builds the tree and hands its
 * root to bind, which resolves two ImageViews, a TextView and the title bar include. The include
 * becomes a nested LayoutTitleBarBinding, and any absent id makes bind throw.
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

public final class ActivityAddHubStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHubIcon;

  @NonNull
  public final ImageView imageHubStep3;

  @NonNull
  public final TextView textNext;

  /**
   * Nested binding for the title bar include rather than a plain View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private, so holders come only from bind after all four lookups pass.
   */
  private ActivityAddHubStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHubIcon, @NonNull ImageView imageHubStep3, @NonNull TextView textNext,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageHubIcon = imageHubIcon;
    this.imageHubStep3 = imageHubStep3;
    this.textNext = textNext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHubStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHubStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_hub_step3, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHubStep3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups go in the order below; a break leaves with id set to the first one missing.
    missingId: {
      id = R.id.image_hub_icon;
      ImageView imageHubIcon = rootView.findViewById(id);
      if (imageHubIcon == null) {
        break missingId;
      }

      id = R.id.image_hub_step3;
      ImageView imageHubStep3 = rootView.findViewById(id);
      if (imageHubStep3 == null) {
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
      // The include's root is found as a View, then wrapped by LayoutTitleBarBinding.bind.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Requires rootView to be a ConstraintLayout; otherwise a ClassCastException is thrown.
      return new ActivityAddHubStep3Binding((ConstraintLayout) rootView, imageHubIcon,
          imageHubStep3, textNext, binding_titleBar);
    }
    // Example: if image_hub_step3 and text_next are both absent, id is R.id.image_hub_step3, the
    // earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
