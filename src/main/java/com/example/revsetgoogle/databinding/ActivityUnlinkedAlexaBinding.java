/*
 * Declares the typed handle to the layout with a title bar and a single unlink TextView. The
 * constructor keeps the title bar's binding and the TextView in public final fields, filled in by
 * the generated subclass. Every inflate and bind method passes R.layout.activity_unlinked_alexa to
 * the data binding library, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.example.revsetgoogle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.activity.UnLinkedAlexaViewModel;

/**
 * Abstract binding for activity_unlinked_alexa; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivityUnlinkedAlexaBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvUnlink;

  /**
   * Holds whatever the subclass's setViewModel stored; getViewModel returns null before that.
   */
  @Bindable
  protected UnLinkedAlexaViewModel mViewModel;

  protected ActivityUnlinkedAlexaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      TextView tvUnlink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvUnlink = tvUnlink;
  }

  public abstract void setViewModel(@Nullable UnLinkedAlexaViewModel viewModel);

  @Nullable
  public UnLinkedAlexaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the tree to root; false inflates it detached, with root giving only
   * layout parameters.
   */
  @NonNull
  public static ActivityUnlinkedAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlinkedAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlinkedAlexaBinding>inflateInternal(inflater, R.layout.activity_unlinked_alexa, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated views carry no parent layout parameters until they are
   * added somewhere.
   */
  @NonNull
  public static ActivityUnlinkedAlexaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlinkedAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlinkedAlexaBinding>inflateInternal(inflater, R.layout.activity_unlinked_alexa, null, false, component);
  }

  /**
   * Expects a view inflated from activity_unlinked_alexa and casts the library's binding to this
   * type.
   */
  @NonNull
  public static ActivityUnlinkedAlexaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlinkedAlexaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnlinkedAlexaBinding)bind(component, view, R.layout.activity_unlinked_alexa);
  }
}
