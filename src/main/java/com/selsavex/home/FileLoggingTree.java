/*
 * Forwards Timber messages to an SLF4J logger, mapping debug, info, warn and error to the SLF4J
 * levels of the same name and dropping verbose and assert.
 */
package com.selsavex.home;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

/**
 * 日志
 */

class FileLoggingTree extends Timber.Tree {

    /**
     * One logger is shared by every instance and named after this class.
     */
    static Logger mLogger = LoggerFactory.getLogger(FileLoggingTree.class);

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Only the message is passed on; the tag and throwable are not forwarded.
        switch (priority) {
            case Log.VERBOSE:
                break;
            case Log.DEBUG:
                mLogger.debug(message);
                break;
            case Log.INFO:
                mLogger.info(message);
                break;
            case Log.WARN:
                mLogger.warn(message);
                break;
            case Log.ERROR:
                mLogger.error(message);
                break;
            case Log.ASSERT:
                break;
            default:

        }

    }
}
