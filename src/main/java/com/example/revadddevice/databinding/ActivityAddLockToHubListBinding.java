/*
 * Wraps the views of the activity_add_lock_to_hub_list layout, including a linear layout, a
 * RecyclerView, a Button, three text views and a nested title-bar binding. The inflate overloads
 * create the view tree from that layout and pass the root to bind. bind looks up each id in a
 * fixed order and aborts on the first miss with a NullPointerException naming it. It builds the
 * title-bar binding only after all other views have been found.
 */
package com.example.revadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.revadddevice.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddLockToHubListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final TextView textAdd;

  /**
   * Typed as Button even though its id is text_next, so the view with that id in this layout must
   * be a Button or a subclass of it.
   */
  @NonNull
  public final Button textNext;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private constructor, reached only from bind after every lookup has returned a non-null view.
   */
  private ActivityAddLockToHubListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearEmpty, @NonNull RecyclerView recycleList,
      @NonNull TextView textAdd, @NonNull Button textNext, @NonNull TextView textTip,
      @NonNull TextView textView, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.linearEmpty = linearEmpty;
    this.recycleList = recycleList;
    this.textAdd = textAdd;
    this.textNext = textNext;
    this.textTip = textTip;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLockToHubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so no container layout parameters are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLockToHubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout parameters even when attachToParent is false.
    // Attaching relies on parent being non-null.
    View root = inflater.inflate(R.layout.activity_add_lock_to_hub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLockToHubListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.linear_empty;
      LinearLayout linearEmpty = rootView.findViewById(id);
      if (linearEmpty == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type. A view of another class under this id
      // throws a ClassCastException instead of reaching the null check.
      id = R.id.recycle_list;
      RecyclerView recycleList = rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.text_add;
      TextView textAdd = rootView.findViewById(id);
      if (textAdd == null) {
        break missingId;
      }

      // The same rule applies here: if text_next exists but is not a Button, the assignment fails
      // with a ClassCastException rather than breaking out to the missing-view message.
      id = R.id.text_next;
      Button textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs last, after six successful lookups. An exception from this nested bind is not caught
      // and propagates to the caller.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The layout's root must itself be a ConstraintLayout, or the cast throws.
      return new ActivityAddLockToHubListBinding((ConstraintLayout) rootView, linearEmpty,
          recycleList, textAdd, textNext, textTip, textView, binding_titleBar);
    }
    // id keeps the value assigned just before the failed lookup. For example, a layout missing
    // text_tip reports that name even if textView is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
