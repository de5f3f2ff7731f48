/*
 * Declares the binding for activity_agree_linked_google_assistant: the title bar's binding, the
 * agree and cancel text views, and the view model variable. Callers get an instance from an
 * inflate overload for new views or from bind for existing ones. Either way, ViewDataBinding picks
 * the concrete subclass, which sets these fields through the protected constructor.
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
import com.example.revsetgoogle.activity.AgreeLinkedGoogleAssistantViewModel;

/**
 * Abstract binding for activity_agree_linked_google_assistant; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivityAgreeLinkedGoogleAssistantBinding extends ViewDataBinding {
  /**
   * Holds the included title bar's own binding, not its root view, so its child views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  /**
   * Null until a subclass's setViewModel stores it; getViewModel hands it back unchanged.
   */
  @Bindable
  protected AgreeLinkedGoogleAssistantViewModel mViewModel;

  protected ActivityAgreeLinkedGoogleAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      TextView tvAgree,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
  }

  /**
   * Each concrete subclass decides what storing the view model sets off; the getter below only
   * reads the field.
   */
  public abstract void setViewModel(@Nullable AgreeLinkedGoogleAssistantViewModel viewModel);

  @Nullable
  public AgreeLinkedGoogleAssistantViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot true adds the new root to root; false uses
   * root only for layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static ActivityAgreeLinkedGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreeLinkedGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreeLinkedGoogleAssistantBinding>inflateInternal(inflater, R.layout.activity_agree_linked_google_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreeLinkedGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreeLinkedGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root gets no layout parameters from a parent and stays unattached
    // until the caller adds it.
    return ViewDataBinding.<ActivityAgreeLinkedGoogleAssistantBinding>inflateInternal(inflater, R.layout.activity_agree_linked_google_assistant, null, false, component);
  }

  @NonNull
  public static ActivityAgreeLinkedGoogleAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreeLinkedGoogleAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // For views already inflated from this layout; the cast holds only because this layout id maps
    // to this class.
    return (ActivityAgreeLinkedGoogleAssistantBinding)bind(component, view, R.layout.activity_agree_linked_google_assistant);
  }
}
