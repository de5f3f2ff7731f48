/*
 * Binds the activity_password_list layout: a SmartRefreshLayout, a SlideRecyclerView and an
 * embedded title bar under a ConstraintLayout root. The inflate overloads create this tree and
 * pass it to bind. bind resolves the three required views in order and wraps the title bar in its
 * own binding. If any view is absent, it throws a NullPointerException naming that id, so a
 * returned binding always has all three views set.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPasswordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SlideRecyclerView rvPwdList;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityPasswordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SlideRecyclerView rvPwdList,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvPwdList = rvPwdList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated standalone and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned and can be cast to
    // ConstraintLayout in bind.
    View root = inflater.inflate(R.layout.activity_password_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked in this order; if several ids are missing, only the first one in this sequence
      // appears in the error.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvPwdList;
      SlideRecyclerView rvPwdList = rootView.findViewById(id);
      if (rvPwdList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding resolves the title bar's inner views within the subtree found here.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityPasswordListBinding((ConstraintLayout) rootView, refreshLayout, rvPwdList,
          binding_titleBar);
    }
    // Example: if refreshLayout exists but rvPwdList does not, id equals R.id.rvPwdList and the
    // message ends with "<package>:id/rvPwdList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
