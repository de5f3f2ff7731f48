/*
 * Gives typed access to the nineteen views of the dialog_picker_view_time_album layout, whose root
 * is a LinearLayout. These are six WheelView fields (year, month, day, hour, min, second), each
 * with a label TextView named after it, a timepicker LinearLayout, and separate label, value and
 * LinearLayout fields for a start date and an end date. Either inflate overload ends in bind. bind
 * is the only caller of the private constructor and finds every child before it builds the
 * instance, so all fields are non-null once an instance exists.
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

public final class DialogPickerViewTimeAlbumBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout rather than ConstraintLayout, so both getRoot and the cast
   * in bind assume the layout's top element is a LinearLayout.
   */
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
  public final TextView labelEndDate;

  @NonNull
  public final TextView labelStartDate;

  @NonNull
  public final LinearLayout linearEndDate;

  @NonNull
  public final LinearLayout linearStartDate;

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
  public final TextView valueEndDate;

  @NonNull
  public final TextView valueStartDate;

  @NonNull
  public final WheelView year;

  @NonNull
  public final TextView yearlabel;

  /**
   * Arguments are matched by position, and many share the type TextView or WheelView. Swapping two
   * of them in the call from bind would still compile but would bind the wrong views, so keep this
   * list and that call in the same order.
   */
  private DialogPickerViewTimeAlbumBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull TextView daylabel, @NonNull WheelView hour, @NonNull TextView hourlabel,
      @NonNull TextView labelEndDate, @NonNull TextView labelStartDate,
      @NonNull LinearLayout linearEndDate, @NonNull LinearLayout linearStartDate,
      @NonNull WheelView min, @NonNull TextView minuteslabel, @NonNull WheelView month,
      @NonNull TextView monthlabel, @NonNull WheelView second, @NonNull TextView secondlabel,
      @NonNull LinearLayout timepicker, @NonNull TextView valueEndDate,
      @NonNull TextView valueStartDate, @NonNull WheelView year, @NonNull TextView yearlabel) {
    this.rootView = rootView;
    this.day = day;
    this.daylabel = daylabel;
    this.hour = hour;
    this.hourlabel = hourlabel;
    this.labelEndDate = labelEndDate;
    this.labelStartDate = labelStartDate;
    this.linearEndDate = linearEndDate;
    this.linearStartDate = linearStartDate;
    this.min = min;
    this.minuteslabel = minuteslabel;
    this.month = month;
    this.monthlabel = monthlabel;
    this.second = second;
    this.secondlabel = secondlabel;
    this.timepicker = timepicker;
    this.valueEndDate = valueEndDate;
    this.valueStartDate = valueStartDate;
    this.year = year;
    this.yearlabel = yearlabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerViewTimeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so no layout params from a container
    // are applied to the root when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerViewTimeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps attachment under this method's
    // control. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_picker_view_time_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerViewTimeAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The nineteen lookups run in field order, and each break skips all the later ones. For
    // example, if day and daylabel are found but hour is absent, id is left at R.id.hour and the
    // message names that id; hourlabel and everything after it are never checked.
    missingId: {
      id = R.id.day;
      // findViewById searches the root and its descendants. A view with this id but a different
      // class would throw ClassCastException at this assignment instead of taking the break.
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

      id = R.id.label_end_date;
      TextView labelEndDate = rootView.findViewById(id);
      if (labelEndDate == null) {
        break missingId;
      }

      id = R.id.label_start_date;
      TextView labelStartDate = rootView.findViewById(id);
      if (labelStartDate == null) {
        break missingId;
      }

      id = R.id.linear_end_date;
      LinearLayout linearEndDate = rootView.findViewById(id);
      if (linearEndDate == null) {
        break missingId;
      }

      id = R.id.linear_start_date;
      LinearLayout linearStartDate = rootView.findViewById(id);
      if (linearStartDate == null) {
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

      id = R.id.value_end_date;
      TextView valueEndDate = rootView.findViewById(id);
      if (valueEndDate == null) {
        break missingId;
      }

      id = R.id.value_start_date;
      TextView valueStartDate = rootView.findViewById(id);
      if (valueStartDate == null) {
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

      // The root is cast to LinearLayout only after all children are found. A layout whose top
      // element is another type therefore fails here with ClassCastException, not in the lookups.
      return new DialogPickerViewTimeAlbumBinding((LinearLayout) rootView, day, daylabel, hour,
          hourlabel, labelEndDate, labelStartDate, linearEndDate, linearStartDate, min, minuteslabel,
          month, monthlabel, second, secondlabel, timepicker, valueEndDate, valueStartDate, year,
          yearlabel);
    }
    // getResourceName turns the int id left by the failed lookup into a string of the form
    // package:id/name; for the case above it ends in id/hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
