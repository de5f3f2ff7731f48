/*
 * Binds the activity_notification layout: an included title bar kept under the id include17, a
 * RecyclerView and a TextView, all inside a ConstraintLayout root. inflate creates the layout and
 * hands its root to bind. bind looks up the three ids in turn and returns the binding, or throws
 * naming the first absent id.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revdeviceset.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed binding of the included title bar, stored under the include's id include17 rather than
   * titleBar.
   */
  @NonNull
  public final LayoutTitleBarBinding include17;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding include17, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.include17 = include17;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params; attaching happens after inflation, so
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The include is resolved first here. Its binding is built even when recyclerView or textView
    // turns out to be missing, and is then dropped when the exception is thrown.
    missingId: {
      id = R.id.include17;
      View include17 = rootView.findViewById(id);
      if (include17 == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_include17 = LayoutTitleBarBinding.bind(include17);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, binding_include17,
          recyclerView, textView);
    }
    // id holds whichever of include17, recyclerView or textView failed first, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
