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
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

/**
 * Typed holder for activity_add_device: a next button, a type image, four text views and a nested
 * title-bar binding under a ConstraintLayout root. bind checks each id in declaration order and
 * throws an exception naming the first one that is missing; inflate only creates the layout and
 * then delegates to bind.
 */
public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textEsn;

  @NonNull
  public final TextView textModel;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView imageType, @NonNull TextView textCancel, @NonNull TextView textEsn,
      @NonNull TextView textModel, @NonNull TextView textShare,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageType = imageType;
    this.textCancel = textCancel;
    this.textEsn = textEsn;
    this.textModel = textModel;
    this.textShare = textShare;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand when requested, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each findViewById lets any break carry the missing view's id out of the
    // block.
    missingId: {
      // This layout names the button id btnNext in camel case, while text_esn and the other ids
      // use underscores.
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = rootView.findViewById(id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_esn;
      TextView textEsn = rootView.findViewById(id);
      if (textEsn == null) {
        break missingId;
      }

      id = R.id.text_model;
      TextView textModel = rootView.findViewById(id);
      if (textModel == null) {
        break missingId;
      }

      id = R.id.textShare;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is first found as a plain View and then wrapped in its own binding, which
      // checks its children separately.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Only reachable after all seven lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, btnNext, imageType,
          textCancel, textEsn, textModel, textShare, binding_titleBar);
    }
    // Resolves the stored id to its "package:id/entry" name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
