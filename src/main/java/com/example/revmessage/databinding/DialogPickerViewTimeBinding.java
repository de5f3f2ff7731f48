/*
 * Gives typed access to the dialog_picker_view_time layout, thirteen views in all. Its
 * LinearLayout root holds six WheelView fields (year, month, day, hour, min, second), a label
 * TextView named after each, and a timepicker LinearLayout. These match the time album binding
 * without its start and end date views. Instances are built only by bind, called directly or
 * through either inflate overload, and only once every child has been found.
 */
package com.example.revmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.example.revmessage.R;

public final class DialogPickerViewTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final TextView daylabel;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final TextView hourlabel;

  @NonNull
  public final WheelView min;

  @NonNull
  public final TextView minuteslabel;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView monthlabel;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TextView secondlabel;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  @NonNull
  public final TextView yearlabel;

  /**
   * Six WheelView and six TextView arguments are passed by position. If this order and the call in
   * bind ever differ, the code still compiles but binds the wrong views.
   */
  private DialogPickerViewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull TextView daylabel, @NonNull WheelView hour, @NonNull TextView hourlabel,
      @NonNull WheelView min, @NonNull TextView minuteslabel, @NonNull WheelView month,
      @NonNull TextView monthlabel, @NonNull WheelView second, @NonNull TextView secondlabel,
      @NonNull LinearLayout timepicker, @NonNull WheelView year, @NonNull TextView yearlabel) {
    this.rootView = rootView;
    this.day = day;
    this.daylabel = daylabel;
    this.hour = hour;
    this.hourlabel = hourlabel;
    this.min = min;
    this.minuteslabel = minuteslabel;
    this.month = month;
    this.monthlabel = monthlabel;
    this.second = second;
    this.secondlabel = secondlabel;
    this.timepicker = timepicker;
    this.year = year;
    this.yearlabel = yearlabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerViewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a null parent without attaching, so the root gets no layout params
    // from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerViewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is left to addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_picker_view_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerViewTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. If only yearlabel is missing, the twelve earlier
    // lookups succeed, id ends at R.id.yearlabel, and that name is reported.
    missingId: {
      id = R.id.day;
      // findViewById checks the root and its descendants. A match of another class would throw
      // ClassCastException on this assignment rather than take the break.
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.daylabel;
      TextView daylabel = rootView.findViewById(id);
      if (daylabel == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hourlabel;
      TextView hourlabel = rootView.findViewById(id);
      if (hourlabel == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.minuteslabel;
      TextView minuteslabel = rootView.findViewById(id);
      if (minuteslabel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthlabel;
      TextView monthlabel = rootView.findViewById(id);
      if (monthlabel == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondlabel;
      TextView secondlabel = rootView.findViewById(id);
      if (secondlabel == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearlabel;
      TextView yearlabel = rootView.findViewById(id);
      if (yearlabel == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen lookups succeed. A layout with a
      // different root type fails here rather than with the missing-view message.
      return new DialogPickerViewTimeBinding((LinearLayout) rootView, day, daylabel, hour,
          hourlabel, min, minuteslabel, month, monthlabel, second, secondlabel, timepicker, year,
          yearlabel);
    }
    // getResourceName converts the int id into a string of the form package:id/name, so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
