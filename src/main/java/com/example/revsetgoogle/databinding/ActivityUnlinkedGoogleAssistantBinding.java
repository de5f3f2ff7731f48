/*
 * Declares the typed handle to the layout with a title bar, an unlink TextView and a sign-in-again
 * TextView. The generated subclass passes the title bar's binding and both TextViews to the
 * constructor, which stores them in public final fields. The inflate and bind methods all go
 * through the data binding library with R.layout.activity_unlinked_google_assistant, and those
 * without a component parameter use DataBindingUtil.getDefaultComponent().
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
import com.example.revsetgoogle.activity.UnLinkedGoogleAssistantViewModel;

/**
 * Abstract binding for activity_unlinked_google_assistant; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivityUnlinkedGoogleAssistantBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvUnlinkGoogleAssistant;

  @NonNull
  public final TextView tvReLogin;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel, which gives null before any
   * model is set.
   */
  @Bindable
  protected UnLinkedGoogleAssistantViewModel mViewModel;

  protected ActivityUnlinkedGoogleAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      TextView tvUnlinkGoogleAssistant,
      TextView tvReLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvUnlinkGoogleAssistant = tvUnlinkGoogleAssistant;
    this.tvReLogin = tvReLogin;
  }

  public abstract void setViewModel(@Nullable UnLinkedGoogleAssistantViewModel viewModel);

  @Nullable
  public UnLinkedGoogleAssistantViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false leaves it detached and uses root only
   * for layout parameters.
   */
  @NonNull
  public static ActivityUnlinkedGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlinkedGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlinkedGoogleAssistantBinding>inflateInternal(inflater, R.layout.activity_unlinked_google_assistant, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to the screen.
   */
  @NonNull
  public static ActivityUnlinkedGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlinkedGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlinkedGoogleAssistantBinding>inflateInternal(inflater, R.layout.activity_unlinked_google_assistant, null, false, component);
  }

  /**
   * For a view inflated from activity_unlinked_google_assistant; the binding the library returns
   * is cast to this type.
   */
  @NonNull
  public static ActivityUnlinkedGoogleAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlinkedGoogleAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnlinkedGoogleAssistantBinding)bind(component, view, R.layout.activity_unlinked_google_assistant);
  }
}
