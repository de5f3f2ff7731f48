/*
 * Gives typed access to the activity_message_list layout: an empty-state image and text, a
 * SlideRecyclerView inside a SmartRefreshLayout, and an included title bar held as its own
 * LayoutTitleBarBinding. A MessageListViewModel is kept as the layout's one variable, and the
 * subclass's setViewModel decides what happens when it is set. Each static inflate and bind method
 * resolves to R.layout.activity_message_list through ViewDataBinding, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.example.revappset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revappset.R;
import com.example.revappset.message.MessageListViewModel;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for activity_message_list; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivityMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoMessage;

  @NonNull
  public final SlideRecyclerView rvMessage;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * This field holds a binding for the included title bar rather than a view; the subclass creates
   * it with LayoutTitleBarBinding.bind on the included view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNoMessage;

  @Bindable
  protected MessageListViewModel mViewModel;

  /**
   * The subclass calls this once the views are found. Arguments are assigned in parameter order,
   * so ivNoMessage and tvNoMessage must not be exchanged.
   */
  protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoMessage, SlideRecyclerView rvMessage, SmartRefreshLayout smartRefresh, LayoutTitleBarBinding titleBar, TextView tvNoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoMessage = ivNoMessage;
    this.rvMessage = rvMessage;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvNoMessage = tvNoMessage;
  }

  public abstract void setViewModel(@Nullable MessageListViewModel viewModel);

  @Nullable
  public MessageListViewModel getViewModel() {
    // Returns the last model the subclass stored, or null before any is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is created without a container's layout parameters.
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, null, false, component);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_message_list layout.
    return (ActivityMessageListBinding)bind(component, view, R.layout.activity_message_list);
  }
}
