/*
 * Turns the dialog_picker_view_time layout into typed references to six WheelView columns, each
 * with a TextView label, plus a timepicker LinearLayout. inflate builds the tree and bind resolves
 * all thirteen views by id before it creates the holder. bind fails on the first view it cannot
 * find. Callers drive the wheels and labels through the fields, and getRoot returns the outer
 * LinearLayout.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.example.revbaseview.R;

public final class DialogPickerViewTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wheel fields and their labels come in pairs: day with daylabel, hour with hourlabel, min with
   * minuteslabel, month with monthlabel, second with secondlabel, year with yearlabel.
   */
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

  /**
   * Found by id like the wheels, so it is checked separately from the root cast.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  @NonNull
  public final TextView yearlabel;

  /**
   * Parameters follow alphabetical field order, not any on-screen order. The bind call below must
   * pass them in exactly this sequence, because several share a type and a swap would still
   * compile.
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
    // Passes no parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerViewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_picker_view_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerViewTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups follow the same alphabetical order as the fields. If a layout lacks both year
      // and day, the error names day, because day is checked first.
      id = R.id.day;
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

      // The id is min, and its label's id is minuteslabel. The names are not built from a common
      // prefix, so each must match the layout exactly.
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

      // If the root itself carried this id, findViewById would return the root, because it checks
      // the view it is called on before its children.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPickerViewTimeBinding((LinearLayout) rootView, day, daylabel, hour, hourlabel,
          min, minuteslabel, month, monthlabel, second, secondlabel, timepicker, year, yearlabel);
    }
    // Only the first missing id of the thirteen is reported. Any others surface one at a time on
    // later runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
