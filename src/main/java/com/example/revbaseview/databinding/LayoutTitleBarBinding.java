/*
 * Holds typed references to the title bar root and its three children. inflate builds the view
 * tree from layout_title_bar and hands the root to bind. bind looks up the left icon, right icon
 * and title by ID in that order, and throws before any binding exists if one of them is absent.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;
import com.example.revbaseview.title.TitleBar;

/**
 * Binding for layout_title_bar: the TitleBar root with its back arrow, title and right icon. The
 * screens' bindings create it from the view of their &lt;include&gt;.
 */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final ImageView titleBarLeft;

  @NonNull
  public final ImageView titleBarRight;

  @NonNull
  public final TextView titleBarTitle;

  private LayoutTitleBarBinding(@NonNull TitleBar rootView, @NonNull ImageView titleBarLeft,
      @NonNull ImageView titleBarRight, @NonNull TextView titleBarTitle) {
    this.rootView = rootView;
    this.titleBarLeft = titleBarLeft;
    this.titleBarRight = titleBarRight;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached because, with attachToRoot true, the inflater returns the
    // parent rather than the title bar that bind needs. The parent still supplies the
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.title_bar_left;
      ImageView titleBarLeft = rootView.findViewById(id);
      if (titleBarLeft == null) {
        break missingId;
      }

      id = R.id.title_bar_right;
      ImageView titleBarRight = rootView.findViewById(id);
      if (titleBarRight == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleBarTitle = rootView.findViewById(id);
      if (titleBarTitle == null) {
        break missingId;
      }

      // The root must itself be a TitleBar, or this cast throws ClassCastException.
      return new LayoutTitleBarBinding((TitleBar) rootView, titleBarLeft, titleBarRight,
          titleBarTitle);
    }
    // getResourceName turns the ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
