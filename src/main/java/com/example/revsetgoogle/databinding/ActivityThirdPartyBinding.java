/*
 * Declares the typed handle to the layout with the Alexa and Google Assistant rows. A subclass
 * passes the title bar's binding and each view with an id to the constructor, which keeps them in
 * public final fields. The inflate and bind methods all hand R.layout.activity_third_party to the
 * data binding library, which builds the concrete binding; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.example.revsetgoogle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.activity.ThirdPartyVoiceServicesViewModel;

/**
 * Abstract binding for activity_third_party; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class ActivityThirdPartyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ConstraintLayout clJoinAlexa;

  @NonNull
  public final TextView alexaLinkedTip;

  @NonNull
  public final ConstraintLayout clGoogleAssistant;

  @NonNull
  public final TextView googleLinkedTip;

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected ThirdPartyVoiceServicesViewModel mViewModel;

  protected ActivityThirdPartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleBar,
      ConstraintLayout clJoinAlexa,
      TextView alexaLinkedTip,
      ConstraintLayout clGoogleAssistant,
      TextView googleLinkedTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.clJoinAlexa = clJoinAlexa;
    this.alexaLinkedTip = alexaLinkedTip;
    this.clGoogleAssistant = clGoogleAssistant;
    this.googleLinkedTip = googleLinkedTip;
  }

  public abstract void setViewModel(@Nullable ThirdPartyVoiceServicesViewModel viewModel);

  @Nullable
  public ThirdPartyVoiceServicesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdPartyBinding>inflateInternal(inflater, R.layout.activity_third_party, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is neither attached nor given a parent's layout
   * parameters.
   */
  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdPartyBinding>inflateInternal(inflater, R.layout.activity_third_party, null, false, component);
  }

  /**
   * For a view already inflated from activity_third_party; the library's result is cast to this
   * type.
   */
  @NonNull
  public static ActivityThirdPartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThirdPartyBinding)bind(component, view, R.layout.activity_third_party);
  }
}
