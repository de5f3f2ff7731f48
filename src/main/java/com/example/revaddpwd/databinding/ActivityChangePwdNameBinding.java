/*
 * Binds the activity_change_pwd_name layout, exposing an EditText for a name, a text view and an
 * embedded title bar. inflate creates the tree from that layout and delegates to bind. bind finds
 * each required view by id and wraps the title bar in its own binding. A missing id aborts
 * construction with a NullPointerException carrying that id's resource name.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityChangePwdNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwdName;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityChangePwdNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPwdName, @NonNull TextView textNext,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.etPwdName = etPwdName;
    this.textNext = textNext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always this layout's root, never the
    // parent. Attaching, when requested, is done with addView below.
    View root = inflater.inflate(R.layout.activity_change_pwd_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdNameBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets every failed lookup share one exit path: break jumps straight to the
    // error code after the block.
    missingId: {
      id = R.id.etPwdName;
      EditText etPwdName = rootView.findViewById(id);
      if (etPwdName == null) {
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
      // The title bar's children are resolved inside its own subtree by the nested binding's bind.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The root is cast to ConstraintLayout, so a layout with a different root element throws
      // ClassCastException here.
      return new ActivityChangePwdNameBinding((ConstraintLayout) rootView, etPwdName, textNext,
          binding_titleBar);
    }
    // Example: if etPwdName and text_next are found but titleBar is not, id equals R.id.titleBar
    // and the message ends with "<package>:id/titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
