/*
 * A stateless singleton; each call reopens the file through Utils.getApp(), so
 * Utils.Companion.init must run first, or getPackageName is called on null. remove writes
 * synchronously with commit when isCommit is true and otherwise queues the write with apply.
 */
package com.cs.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application's default preferences file, opened through the application that
 * Utils.Companion.init received.
 */
public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        Context context = Utils.getApp();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A key that was never stored, or was removed, reads as "".
        return sp().getString(key, "");
    }

    public void remove(String key, boolean isCommit) {
        SharedPreferences.Editor editor = sp().edit().remove(key);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
