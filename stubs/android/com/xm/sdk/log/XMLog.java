/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.log;

import timber.log.Timber;

public class XMLog {
    public static boolean DEBUG = false;

    public static void log(int level, String msg) {
        if (DEBUG) {
            Timber.log(level, msg);
        }
    }

    public static void log(String msg) {
        log(3, msg);
    }

    public static void log(Exception e) {
        if (DEBUG) {
            Timber.e(e);
        }
    }
}
