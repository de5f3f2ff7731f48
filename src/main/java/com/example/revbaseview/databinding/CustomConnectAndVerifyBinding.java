/*
 * Gives typed access to the icon, label and container views of custom_connect_and_verify, which is
 * inflated straight into a required parent. inflate attaches the layout to parent and then binds
 * the parent itself. As a result, getRoot returns the caller's container rather than a view from
 * the layout. bind checks six ids in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

import java.util.Objects;

public final class CustomConnectAndVerifyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvVerify;

  private CustomConnectAndVerifyBinding(@NonNull View rootView, @NonNull ImageView ivConnect,
      @NonNull ImageView ivVerify, @NonNull LinearLayout llConnect, @NonNull LinearLayout llVerify,
      @NonNull TextView tvConnect, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.ivConnect = ivConnect;
    this.ivVerify = ivVerify;
    this.llConnect = llConnect;
    this.llVerify = llVerify;
    this.tvConnect = tvConnect;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConnectAndVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws at once with the message "parent" when parent is null, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's children directly to parent.
    inflater.inflate(R.layout.custom_connect_and_verify, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomConnectAndVerifyBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, id is left pointing at the missing view for the message below.
    missingId: {
      id = R.id.ivConnect;
      ImageView ivConnect = rootView.findViewById(id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = rootView.findViewById(id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayout llConnect = rootView.findViewById(id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.llVerify;
      LinearLayout llVerify = rootView.findViewById(id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      return new CustomConnectAndVerifyBinding(rootView, ivConnect, ivVerify, llConnect, llVerify,
          tvConnect, tvVerify);
    }
    // For example, if tvVerify is absent, the first five lookups pass, id stays at R.id.tvVerify,
    // and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
