/*
 * Declares the binding for activity_set_google_assistant_code: the title bar's binding, four edit
 * fields, a confirm text view, and the view model variable. The protected constructor takes the
 * views in slot order from a concrete subclass. The static inflate overloads build new views from
 * the layout, and bind wraps views already inflated from it; ViewDataBinding picks the subclass in
 * both cases.
 */
package com.example.revsetgoogle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.activity.SetGoogleAssistantCodeViewModel;

/**
 * Abstract binding for activity_set_google_assistant_code; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivitySetGoogleAssistantCodeBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar layout, so the title bar's own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * etOne to etFour are four separate EditText views with the ids etOne, etTwo, etThree and
   * etFour; the binding reads and writes none of their text.
   */
  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etTwo;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etFour;

  /**
   * The text view with id tvConfirm; this binding attaches no click handling to it.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * Null until a subclass's setViewModel stores it; getViewModel returns this field as is.
   */
  @Bindable
  protected SetGoogleAssistantCodeViewModel mViewModel;

  /**
   * The arguments follow the field order from titleBar through the four edit fields to tvConfirm.
   */
  protected ActivitySetGoogleAssistantCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      EditText etOne,
      EditText etTwo,
      EditText etThree,
      EditText etFour,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.etOne = etOne;
    this.etTwo = etTwo;
    this.etThree = etThree;
    this.etFour = etFour;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setViewModel(@Nullable SetGoogleAssistantCodeViewModel viewModel);

  @Nullable
  public SetGoogleAssistantCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component overload. attachToRoot true adds the new root to root, while false keeps it
   * detached and uses root only for layout parameters.
   */
  @NonNull
  public static ActivitySetGoogleAssistantCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetGoogleAssistantCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetGoogleAssistantCodeBinding>inflateInternal(inflater, R.layout.activity_set_google_assistant_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetGoogleAssistantCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetGoogleAssistantCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivitySetGoogleAssistantCodeBinding>inflateInternal(inflater, R.layout.activity_set_google_assistant_code, null, false, component);
  }

  @NonNull
  public static ActivitySetGoogleAssistantCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetGoogleAssistantCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from activity_set_google_assistant_code; the cast depends on
    // this layout id mapping to this class.
    return (ActivitySetGoogleAssistantCodeBinding)bind(component, view, R.layout.activity_set_google_assistant_code);
  }
}
