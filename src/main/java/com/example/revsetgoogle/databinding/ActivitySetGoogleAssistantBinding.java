/*
 * Declares the binding for activity_set_google_assistant: the title bar's binding, two image
 * views, an inner LinearLayout, three text views, and the view model variable. The protected
 * constructor receives each of them in slot order from the concrete subclass. The static inflate
 * overloads create the views, and bind wraps existing ones; both defer to ViewDataBinding to
 * choose that subclass.
 */
package com.example.revsetgoogle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.activity.SetGoogleAssistantViewModel;

/**
 * Abstract binding for activity_set_google_assistant; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivitySetGoogleAssistantBinding extends ViewDataBinding {
  /**
   * Holds the included title bar's binding, through which its own views are reached.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView ivOpenAssistant;

  /**
   * An inner LinearLayout with its own id, held separately from the root, which gets no public
   * field.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * tvCode and tvChangeCode are the views with ids tvCode and tvChangeCode; their text is set from
   * code, since the binding itself writes none.
   */
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvChangeCode;

  /**
   * ivOnceTip and tvOnceTip are the image and text views with the ids ivOnceTip and tvOnceTip.
   */
  @NonNull
  public final ImageView ivOnceTip;

  @NonNull
  public final TextView tvOnceTip;

  /**
   * Null until a subclass's setViewModel stores it; getViewModel returns this field.
   */
  @Bindable
  protected SetGoogleAssistantViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the slots in the subclass's id table, from title bar to
   * tvOnceTip.
   */
  protected ActivitySetGoogleAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      ImageView ivOpenAssistant,
      LinearLayout linearLayout,
      TextView tvCode,
      TextView tvChangeCode,
      ImageView ivOnceTip,
      TextView tvOnceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.ivOpenAssistant = ivOpenAssistant;
    this.linearLayout = linearLayout;
    this.tvCode = tvCode;
    this.tvChangeCode = tvChangeCode;
    this.ivOnceTip = ivOnceTip;
    this.tvOnceTip = tvOnceTip;
  }

  public abstract void setViewModel(@Nullable SetGoogleAssistantViewModel viewModel);

  @Nullable
  public SetGoogleAssistantViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component overload; attachToRoot true adds the new root to root, false only borrows
   * root's layout parameters.
   */
  @NonNull
  public static ActivitySetGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetGoogleAssistantBinding>inflateInternal(inflater, R.layout.activity_set_google_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root stays detached, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivitySetGoogleAssistantBinding>inflateInternal(inflater, R.layout.activity_set_google_assistant, null, false, component);
  }

  @NonNull
  public static ActivitySetGoogleAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetGoogleAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // For views already inflated from this layout; the cast relies on this layout id mapping to
    // this class.
    return (ActivitySetGoogleAssistantBinding)bind(component, view, R.layout.activity_set_google_assistant);
  }
}
