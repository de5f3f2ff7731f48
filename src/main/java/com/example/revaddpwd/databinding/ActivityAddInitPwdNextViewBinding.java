/*
 * View binding for the layout shown after first password entry. inflate builds the view tree and
 * passes it to bind, which finds an icon, a retry button, a card, an included title bar and two
 * text views by id. bind checks them in a fixed order and throws on the first missing one, naming
 * its resource. The title bar include is wrapped by its own binding as soon as it is found, before
 * the two text views are checked.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddInitPwdNextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityAddInitPwdNextIcon;

  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LayoutTitleBarBinding include10;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTip;

  private ActivityAddInitPwdNextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityAddInitPwdNextIcon, @NonNull TextView btnTryAgain,
      @NonNull CardView cardView, @NonNull LayoutTitleBarBinding include10,
      @NonNull TextView tvSkip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.activityAddInitPwdNextIcon = activityAddInitPwdNextIcon;
    this.btnTryAgain = btnTryAgain;
    this.cardView = cardView;
    this.include10 = include10;
    this.tvSkip = tvSkip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInitPwdNextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInitPwdNextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so bind always receives the new root; a true flag
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_add_init_pwd_next_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInitPwdNextViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_add_init_pwd_next_icon;
      // Lookup order sets which id is reported when several are missing: the icon, btnTryAgain,
      // cardView, include10, tvSkip, tvTip.
      ImageView activityAddInitPwdNextIcon = rootView.findViewById(id);
      if (activityAddInitPwdNextIcon == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      TextView btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.include10;
      View include10 = rootView.findViewById(id);
      if (include10 == null) {
        break missingId;
      }
      // include10 is the title bar include; it is found as a plain View and then wrapped by that
      // layout's binding.
      LayoutTitleBarBinding binding_include10 = LayoutTitleBarBinding.bind(include10);

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityAddInitPwdNextViewBinding((ConstraintLayout) rootView,
          activityAddInitPwdNextIcon, btnTryAgain, cardView, binding_include10, tvSkip, tvTip);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
