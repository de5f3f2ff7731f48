// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves. Written from
// the project's callers (revmessage AlbumTimePickBuilder): the option fields the builder writes,
// with the defaults a picker starts from.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Holds a picker's settings as public fields with starting defaults, which a builder sets and a
 * picker reads.
 */
public class PickerOptions {

    /** 2 is a time picker. */
    public final int buildType;

    public Context context;
    public ViewGroup decorView;
    public int layoutRes;
    public CustomListener customListener;
    public View.OnClickListener cancelListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public boolean isDialog;
    public boolean cancelable = true;
    public int outSideColor = -1;

    /** Wheels shown, in the order year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public boolean isLunarCalendar;

    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public int textColorTitle = Color.BLACK;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = Color.LTGRAY;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;

    public int textGravity = Gravity.CENTER;
    public int textColorCenter = Color.DKGRAY;
    public int textColorOut = Color.GRAY;
    public int dividerColor = Color.LTGRAY;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;
    public boolean isAlphaGradient;
    public boolean isCenterLabel = true;

    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;

    /**
     * In this stub layoutRes stays 0, unlike the library, which picks its own options or time
     * layout from buildType.
     */
    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
