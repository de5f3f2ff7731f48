/*
 * Binds the activity_password_hint_view layout, whose root is a LinearLayout. It holds a button, a
 * GifImageView, an included title bar and a text view. inflate creates the tree and delegates to
 * bind, which resolves each id in order and wraps the title bar in its own binding. The binding is
 * built only when every view is present. Otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package com.example.revaddpwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revaddpwd.R;
import com.example.revbaseview.databinding.LayoutTitleBarBinding;
import com.example.revbaseview.view.GifImageView;

public final class ActivityPasswordHintViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as the custom GifImageView, so the element with id imageView8 must be that class or a
   * subclass of it.
   */
  @NonNull
  public final GifImageView imageView8;

  @NonNull
  public final LayoutTitleBarBinding include14;

  @NonNull
  public final TextView textView3;

  private ActivityPasswordHintViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull GifImageView imageView8, @NonNull LayoutTitleBarBinding include14,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imageView8 = imageView8;
    this.include14 = include14;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater always returns this layout's root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_password_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordHintViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imageView8;
      // The generic findViewById casts to the variable's type. If the view with this id is not a
      // GifImageView, the assignment throws ClassCastException instead of yielding null.
      GifImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.include14;
      View include14 = rootView.findViewById(id);
      if (include14 == null) {
        break missingId;
      }
      // Binding the include only after its root is confirmed non-null keeps a null out of
      // LayoutTitleBarBinding.bind.
      LayoutTitleBarBinding binding_include14 = LayoutTitleBarBinding.bind(include14);

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPasswordHintViewBinding((LinearLayout) rootView, btnNext, imageView8,
          binding_include14, textView3);
    }
    // Builds a readable message from the id still held from the failed lookup, e.g.
    // "<package>:id/textView3" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
