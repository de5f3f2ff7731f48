/*
 * Binds the activity_short_connect_input_wifi layout: a Button, two EditTexts, two LinearLayouts,
 * a TextView and the included title bar, under a ConstraintLayout root. Both inflate overloads
 * lead to bind. bind checks each id in field order, constructs the binding once all are present,
 * and otherwise throws with the name of the first missing one.
 */
package com.example.revaddwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityShortConnectInputWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNext;

  /**
   * Holds the live EditText instances, so text read through them reflects what is currently typed,
   * not a value captured at bind time.
   */
  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final LinearLayout llInputName;

  @NonNull
  public final LinearLayout llInputPwd;

  /**
   * A nested binding for the included title bar; its inner views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvTip;

  private ActivityShortConnectInputWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNext, @NonNull EditText etWifiName, @NonNull EditText etWifiPwd,
      @NonNull LinearLayout llInputName, @NonNull LinearLayout llInputPwd,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.llInputName = llInputName;
    this.llInputPwd = llInputPwd;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortConnectInputWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortConnectInputWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_short_connect_input_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortConnectInputWifiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Example: if llInputPwd is missing, btNext through llInputName resolve, id stays at
    // R.id.llInputPwd, and the title bar and tvTip are never looked up.
    missingId: {
      id = R.id.btNext;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.etWifiName;
      EditText etWifiName = rootView.findViewById(id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.etWifiPwd;
      EditText etWifiPwd = rootView.findViewById(id);
      if (etWifiPwd == null) {
        break missingId;
      }

      id = R.id.llInputName;
      LinearLayout llInputName = rootView.findViewById(id);
      if (llInputName == null) {
        break missingId;
      }

      id = R.id.llInputPwd;
      LinearLayout llInputPwd = rootView.findViewById(id);
      if (llInputPwd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before tvTip is checked, so a missing tvTip discards this nested binding and the
      // message names tvTip.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast; the argument order matches the
      // private constructor, with binding_titleBar before tvTip.
      return new ActivityShortConnectInputWifiBinding((ConstraintLayout) rootView, btNext,
          etWifiName, etWifiPwd, llInputName, llInputPwd, binding_titleBar, tvTip);
    }
    // Throws rather than returning null, carrying the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
