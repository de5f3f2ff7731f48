package com.example.revbaseview.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Time and date pickers for the PIN code validity screens, over the platform picker dialogs.
 */
public class TimerPickHelper {

    /** Only the hour counts: the minute handed back is always 0. */
    public static final int TIME_TO_HOUR = 0;
    /** Hour and minute. */
    public static final int TIME_TO_MINUTE = 1;

    public interface OnTimePickListener {
        void onTimePick(int hour, int min);
    }

    /**
     * month is zero-based, as in Calendar: 0 is January.
     */
    public interface OnDatePickListener {
        void onDatePick(int year, int month, int day);
    }

    /**
     * A 24-hour picker starting at the current time.
     */
    public static void showTimePicker(Context context, int mode, OnTimePickListener listener) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context,
                (view, hourOfDay, minute) -> listener.onTimePick(hourOfDay, mode == TIME_TO_HOUR ? 0 : minute),
                now.get(Calendar.HOUR_OF_DAY), mode == TIME_TO_HOUR ? 0 : now.get(Calendar.MINUTE), true).show();
    }

    /**
     * A date picker starting at today.
     */
    public static void showDatePicker(Context context, OnDatePickListener listener) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context,
                (view, year, month, dayOfMonth) -> listener.onDatePick(year, month, dayOfMonth),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
