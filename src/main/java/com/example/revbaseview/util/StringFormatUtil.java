package com.example.revbaseview.util;

import android.text.TextUtils;

/**
 * Display formats for codes shown to the user.
 */
public class StringFormatUtil {

    /**
     * Splits an offline password into groups of three for reading, e.g. "123456789" becomes
     * "123 456 789" and "1234567890" becomes "123 456 789 0". Null or empty gives "".
     */
    public static String formatOfflinePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return "";
        }
        return password.replaceAll("(.{3})", "$1 ").trim();
    }
}
