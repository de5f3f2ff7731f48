/*
 * Binds the activity_auto_unlock_load_activity layout to typed fields; its LinearLayout root holds
 * a ViewPager and an included title bar. inflate builds the layout and passes its root to bind,
 * which looks up the pager first and then the title bar, wrapping the title bar in
 * LayoutTitleBarBinding. The private constructor runs only when both are found, so neither field
 * is ever null. A missing view ends in NullPointerException naming its id.
 */
package com.example.revsetgeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revsetgeo.R;

public final class ActivityAutoUnlockLoadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager autoLockLoadViewpager;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityAutoUnlockLoadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager autoLockLoadViewpager, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.autoLockLoadViewpager = autoLockLoadViewpager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoUnlockLoadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller must place getRoot() in the view tree itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoUnlockLoadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_unlock_load_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoUnlockLoadActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.auto_lock_load_viewpager;
      ViewPager autoLockLoadViewpager = rootView.findViewById(id);
      if (autoLockLoadViewpager == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Casting rootView ties bind to a LinearLayout root; titleBar is passed as its binding, not
      // as the raw included view.
      return new ActivityAutoUnlockLoadActivityBinding((LinearLayout) rootView,
          autoLockLoadViewpager, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
