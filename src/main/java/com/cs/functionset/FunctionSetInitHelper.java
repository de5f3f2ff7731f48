/*
 * Passes the application and the debug flag straight to Utils.Companion.init, adding no logic of
 * its own.
 */
package com.cs.functionset;

import android.app.Application;

import com.cs.core.utils.Utils;

public class FunctionSetInitHelper {
    public static void init(Application application, Boolean isDebug) {
        Utils.Companion.init(application, isDebug);
    }
}
