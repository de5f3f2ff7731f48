package com.example.baserev.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time and time-zone helpers. A zone is written as an offset such as "+08:00" (the form stored
 * on a device and sent to the server); an empty zone means the phone's own zone.
 */
public class ZoneUtil {
    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String PHONE_PATTERN = "MM-dd-yyyy HH:mm:ss";

    /**
     * The phone's current offset, e.g. "+08:00".
     */
    public static String getZone() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * The phone's zone id, e.g. "Asia/Shanghai".
     */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * "MM-dd-yyyy HH:mm:ss" in the phone's zone, as ms; 0 when it can't be read.
     */
    public static long getTime(String date) {
        return parse(date, PHONE_PATTERN, TimeZone.getDefault());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" in the given zone, as ms; 0 when it can't be read.
     */
    public static long getTime(String zone, String date) {
        return parse(date, FULL_PATTERN, toTimeZone(zone));
    }

    /**
     * The zone's offset from UTC in ms.
     */
    public static long getZoneOffsetMillis(String zone) {
        return toTimeZone(zone).getOffset(System.currentTimeMillis());
    }

    public static String getDate(String zone, long time) {
        return getDate(zone, time, FULL_PATTERN);
    }

    public static String getDate(String zone, long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(toTimeZone(zone));
        return format.format(new Date(time));
    }

    public static String getTestDate(String zone, long time, String pattern) {
        return getDate(zone, time, pattern);
    }

    /**
     * ms in the phone's zone, formatted with pattern.
     */
    public static String getTimeDate(long time, String pattern) {
        return getDate(null, time, pattern);
    }

    /**
     * Now, in ms, at UTC.
     */
    public static long getZeroTime() {
        return System.currentTimeMillis();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" read at UTC, as ms.
     */
    public static long getZeroTime(String date) {
        return parse(date, FULL_PATTERN, TimeZone.getTimeZone("UTC"));
    }

    public static long getZeroMillsByTime(String date) {
        return getZeroTime(date);
    }

    /**
     * Now on the wall clock of the given zone, counted as if it were UTC: the form the locks keep
     * their key creation times in.
     */
    public static long getCreatePwdTime(String zone) {
        return System.currentTimeMillis() + getZoneOffsetMillis(zone);
    }

    private static TimeZone toTimeZone(String zone) {
        if (TextUtils.isEmpty(zone)) {
            return TimeZone.getDefault();
        }
        if (zone.startsWith("+") || zone.startsWith("-")) {
            return TimeZone.getTimeZone("GMT" + zone);
        }
        return TimeZone.getTimeZone(zone);
    }

    private static long parse(String date, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        try {
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
