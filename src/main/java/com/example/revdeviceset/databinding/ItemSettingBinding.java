/*
 * Wraps the item_setting layout, whose root LinearLayout is also the container exposed to callers,
 * so the binding does no child lookups. inflate builds a detached root, adds it to parent only
 * when asked, and passes it to bind.
 */
package com.example.revdeviceset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revdeviceset.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSettingContainer;

  private ItemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettingContainer) {
    this.rootView = rootView;
    this.llSettingContainer = llSettingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // This null check is the only failure tested here; a root that is not a LinearLayout fails
    // instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llSettingContainer = (LinearLayout) rootView;

    return new ItemSettingBinding((LinearLayout) rootView, llSettingContainer);
  }
}
