/*
 * Declares the binding for activity_agree_linked_alexa: the title bar's binding, one text view
 * found by id, and the view model variable. The static inflate overloads create new views from the
 * layout, and bind attaches to views that already exist. Both go through ViewDataBinding, which
 * chooses the concrete subclass that fills these fields through the protected constructor.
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
import com.example.revsetgoogle.activity.AgreeLinkedAlexaViewModel;

/**
 * Abstract binding for activity_agree_linked_alexa; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivityAgreeLinkedAlexaBinding extends ViewDataBinding {
  /**
   * Typed as the binding of the included title bar layout, so its inner views are reached through
   * this object instead of being looked up again.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAgree;

  /**
   * Stays null until a subclass stores a value in setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  protected AgreeLinkedAlexaViewModel mViewModel;

  protected ActivityAgreeLinkedAlexaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      TextView tvAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvAgree = tvAgree;
  }

  public abstract void setViewModel(@Nullable AgreeLinkedAlexaViewModel viewModel);

  @Nullable
  public AgreeLinkedAlexaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the new root is added to root;
   * with false, root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityAgreeLinkedAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreeLinkedAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreeLinkedAlexaBinding>inflateInternal(inflater, R.layout.activity_agree_linked_alexa, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreeLinkedAlexaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreeLinkedAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is unattached, so the caller must add
    // getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityAgreeLinkedAlexaBinding>inflateInternal(inflater, R.layout.activity_agree_linked_alexa, null, false, component);
  }

  @NonNull
  public static ActivityAgreeLinkedAlexaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreeLinkedAlexaBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast relies on this layout id mapping to
    // this class.
    return (ActivityAgreeLinkedAlexaBinding)bind(component, view, R.layout.activity_agree_linked_alexa);
  }
}
