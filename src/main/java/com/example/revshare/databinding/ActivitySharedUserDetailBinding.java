/*
 * Gives typed access to the views of the activity_shared_user_detail layout. It follows the same
 * flow as the other activity bindings: inflate creates the layout, bind looks up each required
 * view and nests a LayoutTitleBarBinding for the included title bar, and the private constructor
 * stores the results. Because no setters exist, a caller that needs fresh references must call
 * bind again on the tree.
 */
package com.example.revshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revshare.R;

/**
 * Every public field is non-null and final, since the constructor is private and its only caller,
 * bind, checks each view first.
 */
public final class ActivitySharedUserDetailBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, narrowed to ConstraintLayout by the cast there;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clEnable;

  @NonNull
  public final ConstraintLayout clFamily;

  @NonNull
  public final ConstraintLayout clGuest;

  @NonNull
  public final ImageView imageFamily;

  @NonNull
  public final ImageView imageGuest;

  /**
   * This field holds a binding and not a raw view, so the title bar's children are reached through
   * include15's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding include15;

  @NonNull
  public final ImageView ivEnable;

  @NonNull
  public final ImageView ivFamily;

  @NonNull
  public final ImageView ivGuest;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvEsn;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor does no checks of its own and trusts bind to supply views from one tree with
   * no nulls.
   */
  private ActivitySharedUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull ConstraintLayout clEnable,
      @NonNull ConstraintLayout clFamily, @NonNull ConstraintLayout clGuest,
      @NonNull ImageView imageFamily, @NonNull ImageView imageGuest,
      @NonNull LayoutTitleBarBinding include15, @NonNull ImageView ivEnable,
      @NonNull ImageView ivFamily, @NonNull ImageView ivGuest, @NonNull ImageView ivUser,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull TextView textView28, @NonNull TextView tvEsn,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clEnable = clEnable;
    this.clFamily = clFamily;
    this.clGuest = clGuest;
    this.imageFamily = imageFamily;
    this.imageGuest = imageGuest;
    this.include15 = include15;
    this.ivEnable = ivEnable;
    this.ivFamily = ivFamily;
    this.ivGuest = ivGuest;
    this.ivUser = ivUser;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.tvEsn = tvEsn;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always using attachToRoot false keeps the returned view as this
    // layout's root, with layout parameters matched to the parent.
    View root = inflater.inflate(R.layout.activity_shared_user_detail, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and then parent must not be null, or
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedUserDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that failed. For
    // example, if ivEnable is missing, the lookups of btnDelete through include15 have already
    // succeeded and the message names R.id.ivEnable.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.clEnable;
      ConstraintLayout clEnable = rootView.findViewById(id);
      if (clEnable == null) {
        break missingId;
      }

      id = R.id.clFamily;
      ConstraintLayout clFamily = rootView.findViewById(id);
      if (clFamily == null) {
        break missingId;
      }

      id = R.id.clGuest;
      ConstraintLayout clGuest = rootView.findViewById(id);
      if (clGuest == null) {
        break missingId;
      }

      id = R.id.image_family;
      ImageView imageFamily = rootView.findViewById(id);
      if (imageFamily == null) {
        break missingId;
      }

      id = R.id.image_guest;
      ImageView imageGuest = rootView.findViewById(id);
      if (imageGuest == null) {
        break missingId;
      }

      id = R.id.include15;
      // The included title bar is fetched as a plain View. LayoutTitleBarBinding.bind then binds
      // its children, and a view missing inside it throws from that call rather than from the
      // check below.
      View include15 = rootView.findViewById(id);
      if (include15 == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_include15 = LayoutTitleBarBinding.bind(include15);

      id = R.id.ivEnable;
      ImageView ivEnable = rootView.findViewById(id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.ivFamily;
      ImageView ivFamily = rootView.findViewById(id);
      if (ivFamily == null) {
        break missingId;
      }

      id = R.id.ivGuest;
      ImageView ivGuest = rootView.findViewById(id);
      if (ivGuest == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.tvEsn;
      TextView tvEsn = rootView.findViewById(id);
      if (tvEsn == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the root handed to bind is not a
      // ConstraintLayout, even when every child view was found.
      return new ActivitySharedUserDetailBinding((ConstraintLayout) rootView, btnDelete, clEnable,
          clFamily, clGuest, imageFamily, imageGuest, binding_include15, ivEnable, ivFamily, ivGuest,
          ivUser, textView22, textView23, textView25, textView26, textView28, tvEsn, tvUserName);
    }
    // This line runs only after a break. It turns the numeric ID into its resource name, and an ID
    // these resources do not know would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
