/*
 * Gives typed access to the views of the activity_wfv_add_wifi_fail layout. The layout holds a
 * cancel text view, a redistribution button, an image, an included title bar, four LinearLayouts
 * and five text views under a ConstraintLayout root. The inflate overloads turn that layout into a
 * view tree and pass it to bind. bind looks up thirteen children by id in a fixed order, binds the
 * title bar through LayoutTitleBarBinding.bind, and throws naming the first id it cannot find. An
 * instance therefore exists only when every listed view is present.
 */
package com.example.revaddwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revaddwifi.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;

public final class ActivityWfvAddWifiFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, not a Button, so only TextView and View methods apply to it.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnReDistribution;

  @NonNull
  public final ImageView imageView6;

  /**
   * Holds the LayoutTitleBarBinding made from the view with id include9 rather than the raw view.
   */
  @NonNull
  public final LayoutTitleBarBinding include9;

  /**
   * Bound to the id linear_1; linear2 to linear4 likewise map to linear_2 to linear_4.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  /**
   * Bound to the id text_load.
   */
  @NonNull
  public final TextView textLoad;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  /**
   * Takes the root plus thirteen children in the order bind resolves them; it is private, so it is
   * reached only from bind after every lookup has succeeded.
   */
  private ActivityWfvAddWifiFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnReDistribution, @NonNull ImageView imageView6,
      @NonNull LayoutTitleBarBinding include9, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear3, @NonNull LinearLayout linear4,
      @NonNull TextView textLoad, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReDistribution = btnReDistribution;
    this.imageView6 = imageView6;
    this.include9 = include9;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.textLoad = textLoad;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWfvAddWifiFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWfvAddWifiFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when asked, and needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.activity_wfv_add_wifi_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWfvAddWifiFailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReDistribution;
      // findViewById is generic, so if this id belongs to a view that is not a Button, the
      // assignment throws ClassCastException before the null check.
      Button btnReDistribution = rootView.findViewById(id);
      if (btnReDistribution == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.include9;
      View include9 = rootView.findViewById(id);
      if (include9 == null) {
        break missingId;
      }
      // The title bar is bound fourth, so if one of the nine views looked up after it is missing,
      // this binding has already been made when the exception is thrown.
      LayoutTitleBarBinding binding_include9 = LayoutTitleBarBinding.bind(include9);

      id = R.id.linear_1;
      // The lookups use the ids with underscores, linear_1 to linear_4, while the fields drop
      // them.
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_2;
      LinearLayout linear2 = rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear_3;
      LinearLayout linear3 = rootView.findViewById(id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear_4;
      LinearLayout linear4 = rootView.findViewById(id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.text_load;
      TextView textLoad = rootView.findViewById(id);
      if (textLoad == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root view is a ConstraintLayout.
      return new ActivityWfvAddWifiFailBinding((ConstraintLayout) rootView, btnCancel,
          btnReDistribution, imageView6, binding_include9, linear1, linear2, linear3, linear4,
          textLoad, textView15, textView16, textView17, textView18);
    }
    // Reports the first failed lookup by resource name, e.g. textView17 when every earlier id
    // resolves and that one returns null, even if textView18 is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
