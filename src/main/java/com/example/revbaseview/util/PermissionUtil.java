package com.example.revbaseview.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * Remembers which runtime permissions the app has already asked for, so a later refusal with "don't
 * ask again" can be told from a first request. Keys are permission names without the
 * "android.permission." prefix, e.g. "ACCESS_FINE_LOCATION".
 */
public class PermissionUtil {

    private static final String SP_NAME = "PermissionRequested";

    public static boolean getPermission(String key) {
        return SPUtils.getInstance(SP_NAME).getBoolean(key, false);
    }

    public static void savePermission(String key) {
        SPUtils.getInstance(SP_NAME).put(key, true);
    }

    public static void deletePermission(String key) {
        SPUtils.getInstance(SP_NAME).remove(key);
    }
}
