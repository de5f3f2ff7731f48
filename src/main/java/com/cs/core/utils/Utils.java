package com.cs.core.utils;

import android.app.Application;

/**
 * Holds the application for the other utilities of this library; init is reached as
 * Utils.Companion.init(...), the form its Kotlin callers use.
 */
public class Utils {
    public static final Companion Companion = new Companion();

    private static Application sApplication;

    public static Application getApp() {
        return sApplication;
    }

    public static final class Companion {
        private Companion() {
        }

        public void init(Application application, Boolean isDebug) {
            sApplication = application;
        }
    }
}
