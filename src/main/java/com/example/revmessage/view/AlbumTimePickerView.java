/*
 * Builds a bottom-anchored Dialog from a PickerOptions. The constructor applies the options' texts
 * and colours, shows the wheels that type asks for, and sets up the year, month and day wheels.
 * The range is held in chooseStart and chooseEnd, and isEditStart selects which of them the wheels
 * edit. Each wheel change goes through readWheels, then toDay to clamp, then updateRows. Switching
 * rows or confirming first saves the wheels into the date being edited.
 */
package com.example.revmessage.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.example.baserev.util.ZoneUtil;
import com.example.revmessage.R;

import java.util.Calendar;

/**
 * The album's date-range picker, shown from the bottom of the screen: the layout of the options
 * (dialog_picker_view_time_album) with a start-date and an end-date row above year/month/day
 * wheels. A tap on a row makes the wheels edit that date; confirm hands both days (each at 00:00
 * in the phone's zone) to the OnSelectTimeListener. Days outside the options' range are moved to
 * its nearest end.
 */
public class AlbumTimePickerView extends Dialog {

    public interface OnSelectTimeListener {
        void onSelectTime(long startTime, long endTime);
    }

    private final PickerOptions mPickerOptions;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final TextView tvTitle;
    private final TextView tvStartValue;
    private final TextView tvEndValue;
    /**
     * Both are kept at 00:00 and inside the range by toDay; the two are not ordered against each
     * other until submit.
     */
    private final Calendar chooseStart = Calendar.getInstance();
    private final Calendar chooseEnd = Calendar.getInstance();
    /**
     * The year of the year wheel's first item, so year = startYear + wheel index.
     */
    private final int startYear;
    private boolean isEditStart = true;
    private OnSelectTimeListener onSelectTimeListener;

    public AlbumTimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        View view = LayoutInflater.from(pickerOptions.context).inflate(pickerOptions.layoutRes, null);
        // The custom listener gets the inflated view before any lookups, so it can set up its own
        // parts of the layout.
        if (pickerOptions.customListener != null) {
            pickerOptions.customListener.customLayout(view);
        }
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(pickerOptions.cancelable);

        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(pickerOptions.textContentTitle);
        tvTitle.setTextColor(pickerOptions.textColorTitle);
        view.findViewById(R.id.rv_topbar).setBackgroundColor(pickerOptions.bgColorTitle);
        view.findViewById(R.id.timepicker).setBackgroundColor(pickerOptions.bgColorWheel);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnSubmit = view.findViewById(R.id.btnSubmit);
        if (pickerOptions.textContentCancel != null) {
            btnCancel.setText(pickerOptions.textContentCancel);
        }
        if (pickerOptions.textContentConfirm != null) {
            btnSubmit.setText(pickerOptions.textContentConfirm);
        }
        btnCancel.setTextColor(pickerOptions.textColorCancel);
        btnSubmit.setTextColor(pickerOptions.textColorConfirm);
        btnCancel.setOnClickListener(v -> {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
            // The cancel listener runs before the dialog closes, and the chosen dates are not
            // passed on.
            dismiss();
        });
        btnSubmit.setOnClickListener(v -> submit());

        // the wheels and labels shown, in the order of PickerOptions.type
        int[] wheels = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        int[] labels = {R.id.yearlabel, R.id.monthlabel, R.id.daylabel, R.id.hourlabel, R.id.minuteslabel, R.id.secondlabel};
        String[] labelTexts = {pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds};
        // type must have at least six flags, in year, month, day, hour, minute, second order; each
        // flag hides or shows the wheel's parent container.
        for (int i = 0; i < wheels.length; i++) {
            ((View) view.findViewById(wheels[i]).getParent()).setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            if (labelTexts[i] != null) {
                ((TextView) view.findViewById(labels[i])).setText(labelTexts[i]);
            }
        }

        startYear = pickerOptions.startDate.get(Calendar.YEAR);
        wvYear = view.findViewById(R.id.year);
        wvMonth = view.findViewById(R.id.month);
        wvDay = view.findViewById(R.id.day);
        // The year wheel covers startDate's through endDate's year inclusive; the day wheel gets
        // its adapter later, in showOnWheels.
        wvYear.setAdapter(new NumberAdapter(startYear, pickerOptions.endDate.get(Calendar.YEAR)));
        // Shown as 1..12, but the wheel's 0-based index is used directly as the Calendar.MONTH
        // value.
        wvMonth.setAdapter(new NumberAdapter(1, 12));
        // A year or month change rebuilds the day wheel, because the month's length may change; a
        // day change does not.
        wvYear.setOnItemSelectedListener(index -> onWheelChanged(true));
        wvMonth.setOnItemSelectedListener(index -> onWheelChanged(true));
        wvDay.setOnItemSelectedListener(index -> onWheelChanged(false));

        tvStartValue = view.findViewById(R.id.value_start_date);
        tvEndValue = view.findViewById(R.id.value_end_date);
        view.findViewById(R.id.linear_start_date).setOnClickListener(v -> editDate(true));
        view.findViewById(R.id.linear_end_date).setOnClickListener(v -> editDate(false));
        // Starts as if nothing had been chosen, so both ends sit at the options' date or endDate
        // until a caller sets a range.
        setChooseTime(0, 0);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.onSelectTimeListener = onSelectTimeListener;
    }

    /**
     * The range chosen before (ms); 0 and 0 (nothing chosen yet) start both ends at the options'
     * date, or the end of the range. The wheels then edit the start.
     */
    public void setChooseTime(long startTime, long endTime) {
        // The pair 0 and 0 means nothing has been chosen yet; a real range at the epoch would be
        // read the same way.
        if (startTime == 0 && endTime == 0) {
            Calendar first = mPickerOptions.date != null ? mPickerOptions.date : mPickerOptions.endDate;
            startTime = first.getTimeInMillis();
            endTime = first.getTimeInMillis();
        }
        chooseStart.setTimeInMillis(startTime);
        chooseEnd.setTimeInMillis(endTime);
        toDay(chooseStart);
        toDay(chooseEnd);
        isEditStart = true;
        showOnWheels(chooseStart);
        updateRows();
    }

    private void editDate(boolean start) {
        // Saves the wheels into the date being left, so that edit is kept, before the other date
        // is loaded onto the wheels.
        readWheels(isEditStart ? chooseStart : chooseEnd);
        isEditStart = start;
        showOnWheels(isEditStart ? chooseStart : chooseEnd);
        updateRows();
    }

    private void onWheelChanged(boolean yearOrMonth) {
        if (yearOrMonth) {
            // The day index is kept across the rebuild; if it is now past the month's end,
            // readWheels caps it, so day 31 becomes 30 in a 30-day month.
            int day = wvDay.getCurrentItem();
            wvDay.setAdapter(new NumberAdapter(1, daysOf(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem())));
            wvDay.setCurrentItem(day);
        }
        Calendar edited = isEditStart ? chooseStart : chooseEnd;
        readWheels(edited);
        updateRows();
        // Gives the options' change listener the edited date, already clamped to 00:00 inside the
        // range.
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(edited.getTime());
        }
    }

    private void submit() {
        // Saves the wheels first so the last edit counts; min and max then order the pair, so a
        // start on the 10th and an end on the 5th are reported as the 5th to the 10th.
        readWheels(isEditStart ? chooseStart : chooseEnd);
        long start = chooseStart.getTimeInMillis();
        long end = chooseEnd.getTimeInMillis();
        if (onSelectTimeListener != null) {
            onSelectTimeListener.onSelectTime(Math.min(start, end), Math.max(start, end));
        }
        dismiss();
    }

    private void showOnWheels(Calendar c) {
        // c is already clamped to the range, so the year index stays between 0 and the last year
        // item.
        wvYear.setCurrentItem(c.get(Calendar.YEAR) - startYear);
        wvMonth.setCurrentItem(c.get(Calendar.MONTH));
        // The day adapter is built for c's own month before the day is set, so the index
        // DAY_OF_MONTH - 1 is always on the wheel.
        wvDay.setAdapter(new NumberAdapter(1, daysOf(c.get(Calendar.YEAR), c.get(Calendar.MONTH))));
        wvDay.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * The day on the wheels into c.
     */
    private void readWheels(Calendar c) {
        int year = startYear + wvYear.getCurrentItem();
        int month = wvMonth.getCurrentItem();
        // clear resets every field, including the time of day. The day is capped at the month's
        // length, so February with day index 30 gives 28, or 29 in a leap year.
        c.clear();
        c.set(year, month, Math.min(wvDay.getCurrentItem() + 1, daysOf(year, month)));
        toDay(c);
    }

    /**
     * c at 00:00 of its day, kept within the options' range.
     */
    private void toDay(Calendar c) {
        // Zeroes the time of day. A date outside the range takes the bound's exact milliseconds,
        // including any time of day the bound carries.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.before(mPickerOptions.startDate)) {
            c.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        } else if (c.after(mPickerOptions.endDate)) {
            c.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    private void updateRows() {
        tvStartValue.setText(ZoneUtil.getTimeDate(chooseStart.getTimeInMillis(), "MM/dd/yyyy"));
        tvEndValue.setText(ZoneUtil.getTimeDate(chooseEnd.getTimeInMillis(), "MM/dd/yyyy"));
        // The row being edited shows in the active colour and the other row in the idle colour.
        int active = getContext().getColor(R.color.c4893F0);
        int idle = getContext().getColor(R.color.c999999);
        tvStartValue.setTextColor(isEditStart ? active : idle);
        tvEndValue.setTextColor(isEditStart ? idle : active);
    }

    /**
     * month is 0-based as in Calendar; month 1 (February) gives 28 or 29 depending on the year.
     */
    private static int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The numbers min..max on a wheel.
     */
    private static class NumberAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            // Both ends are included, so 1..12 gives 12 items.
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            // indexOf is the inverse of getItem: index = value - min.
            return o - min;
        }
    }
}
