/*
 * Binds the activity_add_offline_pwd_suc layout, which has a ConstraintLayout root, to typed
 * fields: a CardView, an EditText, two ImageViews, four TextViews, a plain View and the included
 * title bar. Callers use inflate, which builds the layout and delegates to bind, or call bind on a
 * root that already exists. bind searches ten ids in a fixed order and wraps include14 in a
 * LayoutTitleBarBinding. It constructs the object only when all ten views exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityAddOfflinePwdSucBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so the view under card_share must be a CardView or a subclass of it. The
   * field name is the camel-case form of that id.
   */
  @NonNull
  public final CardView cardShare;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LayoutTitleBarBinding include14;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvSave;

  /**
   * Here tvShare is a TextView, while the name-entry binding types the same field name as a
   * Button. Each binding follows its own layout.
   */
  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewLine;

  /**
   * Private: instances come only from bind, after all ten lookups have succeeded.
   */
  private ActivityAddOfflinePwdSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardShare, @NonNull EditText etCode, @NonNull ImageView imageView8,
      @NonNull LayoutTitleBarBinding include14, @NonNull ImageView ivEdit, @NonNull TextView tvPwd,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvTip,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardShare = cardShare;
    this.etCode = etCode;
    this.imageView8 = imageView8;
    this.include14 = include14;
    this.ivEdit = ivEdit;
    this.tvPwd = tvPwd;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOfflinePwdSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOfflinePwdSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_offline_pwd_suc, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOfflinePwdSucBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_share;
      CardView cardShare = rootView.findViewById(id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.include14;
      View include14 = rootView.findViewById(id);
      if (include14 == null) {
        break missingId;
      }
      // Runs before ivEdit and the later ids are searched, so the title bar gets bound even if a
      // later lookup then fails and no outer object is returned.
      LayoutTitleBarBinding binding_include14 = LayoutTitleBarBinding.bind(include14);

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TextView tvPwd = rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Example: if view_line is absent, the nine earlier lookups succeed and this one returns
      // null. id stays R.id.view_line, and the exception message ends with that id's resource
      // name.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityAddOfflinePwdSucBinding((ConstraintLayout) rootView, cardShare, etCode,
          imageView8, binding_include14, ivEdit, tvPwd, tvSave, tvShare, tvTip, viewLine);
    }
    // getResourceName formats the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
