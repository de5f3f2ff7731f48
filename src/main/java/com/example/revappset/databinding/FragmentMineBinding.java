/*
 * Abstract binding for the profile-tab layout. It holds the views as public final fields, set once
 * by the generated subclass's constructor, plus the bindable view-model field that the subclass
 * writes. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_mine, which return the generated implementation for
 * that layout. The forms without a component argument pass DataBindingUtil's default component. A
 * caller inflates or binds through these, then sets the view model either directly or by variable
 * id.
 */
package com.example.revappset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.revappset.R;
import com.example.revappset.user.MineViewModel;

/**
 * Abstract binding for fragment_mine; the fields are the layout's views with ids, and the view model is its one variable.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShareMessage;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVoiceServices;

  /**
   * Written only by the subclass's setViewModel, which setVariable with BR.viewModel also reaches.
   * It stays null until then.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The base class uses _localFieldCount to size its tracking of observable fields; the subclass
   * passes 0. The thirteen views arrive in alphabetical order of field name, and the subclass's
   * casts must follow that order.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUser, ImageView ivAvatar, TextView tvAbout, TextView tvAlbum, TextView tvEmailAddress, TextView tvFeedback, TextView tvHelp, TextView tvMessage, TextView tvSetting, TextView tvShareMessage, TextView tvSupport, TextView tvUserName, TextView tvVoiceServices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUser = clUser;
    this.ivAvatar = ivAvatar;
    this.tvAbout = tvAbout;
    this.tvAlbum = tvAlbum;
    this.tvEmailAddress = tvEmailAddress;
    this.tvFeedback = tvFeedback;
    this.tvHelp = tvHelp;
    this.tvMessage = tvMessage;
    this.tvSetting = tvSetting;
    this.tvShareMessage = tvShareMessage;
    this.tvSupport = tvSupport;
    this.tvUserName = tvUserName;
    this.tvVoiceServices = tvVoiceServices;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine and builds the binding registered for it. The generic
    // type makes the result this class.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_mine, such as one a fragment received in
    // onViewCreated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only when view really comes from
    // fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
