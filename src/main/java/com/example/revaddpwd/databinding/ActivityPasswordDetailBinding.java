/*
 * Binds the activity_password_detail layout: two card views, an image, an included title bar named
 * include14, and eight text views. The inflate overloads produce the view tree from that layout
 * and pass it to bind. bind looks up each id in turn and wraps the included title bar in its own
 * binding as soon as it is found. Once all the lookups succeed, every reference is stored in
 * public final fields. The first missing id stops the process with a NullPointerException naming
 * it.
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

public final class ActivityPasswordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final CardView cvShare;

  @NonNull
  public final ImageView imageView8;

  /**
   * Holds a binding for the included title bar rather than the raw include root, so the bar's
   * inner views are reachable as fields.
   */
  @NonNull
  public final LayoutTitleBarBinding include14;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvPwdCharacteristic;

  @NonNull
  public final TextView tvPwdName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTipPwd;

  @NonNull
  public final TextView tvTipPwdCharacteristic;

  @NonNull
  public final TextView tvTipPwdName;

  private ActivityPasswordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardDelete, @NonNull CardView cvShare, @NonNull ImageView imageView8,
      @NonNull LayoutTitleBarBinding include14, @NonNull TextView textNext, @NonNull TextView tvPwd,
      @NonNull TextView tvPwdCharacteristic, @NonNull TextView tvPwdName,
      @NonNull TextView tvShare, @NonNull TextView tvTipPwd,
      @NonNull TextView tvTipPwdCharacteristic, @NonNull TextView tvTipPwdName) {
    this.rootView = rootView;
    this.cardDelete = cardDelete;
    this.cvShare = cvShare;
    this.imageView8 = imageView8;
    this.include14 = include14;
    this.textNext = textNext;
    this.tvPwd = tvPwd;
    this.tvPwdCharacteristic = tvPwdCharacteristic;
    this.tvPwdName = tvPwdName;
    this.tvShare = tvShare;
    this.tvTipPwd = tvTipPwd;
    this.tvTipPwdCharacteristic = tvTipPwdCharacteristic;
    this.tvTipPwdName = tvTipPwdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attaching happens only through the
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow this fixed sequence, and the first absent id is the only one reported, even
      // if several are missing.
      id = R.id.card_delete;
      CardView cardDelete = rootView.findViewById(id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.cvShare;
      CardView cvShare = rootView.findViewById(id);
      if (cvShare == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so the include's root is found by
      // the id set on the include element.
      id = R.id.include14;
      View include14 = rootView.findViewById(id);
      if (include14 == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. Any exception it throws surfaces
      // before text_next and the later ids are checked.
      LayoutTitleBarBinding binding_include14 = LayoutTitleBarBinding.bind(include14);

      id = R.id.text_next;
      TextView textNext = rootView.findViewById(id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TextView tvPwd = rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tvPwdCharacteristic;
      TextView tvPwdCharacteristic = rootView.findViewById(id);
      if (tvPwdCharacteristic == null) {
        break missingId;
      }

      id = R.id.tvPwdName;
      TextView tvPwdName = rootView.findViewById(id);
      if (tvPwdName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTipPwd;
      TextView tvTipPwd = rootView.findViewById(id);
      if (tvTipPwd == null) {
        break missingId;
      }

      id = R.id.tvTipPwdCharacteristic;
      TextView tvTipPwdCharacteristic = rootView.findViewById(id);
      if (tvTipPwdCharacteristic == null) {
        break missingId;
      }

      id = R.id.tvTipPwdName;
      TextView tvTipPwdName = rootView.findViewById(id);
      if (tvTipPwdName == null) {
        break missingId;
      }

      // All twelve views were found at this point, so every constructor argument is non-null. The
      // cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ActivityPasswordDetailBinding((ConstraintLayout) rootView, cardDelete, cvShare,
          imageView8, binding_include14, textNext, tvPwd, tvPwdCharacteristic, tvPwdName, tvShare,
          tvTipPwd, tvTipPwdCharacteristic, tvTipPwdName);
    }
    // Example: if every view up to tvShare exists but tvTipPwd does not, id equals R.id.tvTipPwd
    // and the message ends with "<package>:id/tvTipPwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
