/*
 * Sends messages to logcat when DEBUG is set, tagging each line with the calling class's simple
 * name and appending the time and the caller's class, method and line. log(int, String) picks the
 * logcat priority from a type constant, while log(String) picks it from the static logLevel.
 * log(String) also writes to the codec file through LogFileHelper, whatever DEBUG is. DEBUG and
 * logLevel are static state shared by every caller.
 */
package com.jalvivia.sdk.log;

import android.util.Log;

import com.jalvivia.sdk.utlis.LogFileHelper;

import java.text.SimpleDateFormat;

//a simple encapsulation of Logger
public class LogCodec {
    /**
     * Each type selects a priority in log(int, String): 1 verbose, 2 debug, 3 info, 4 warn, 5
     * error. Any other value prints nothing.
     */
    public static final int LOGCAT_DEV_INFO = 1;
    public static final int LOGCAT_CONNECT_TIME = 2;
    public static final int LOGCAT_FIRST_VIDEO = 3;
    public static final int LOGCAT_VIDEO_INFO = 4;
    public static final int LOGCAT_AUDIO_INFO = 5;

    /**
     * Gates all logcat output here. It does not affect the file write in log(String).
     */
    public static boolean DEBUG = false;
    /**
     * Resolves to "LogCodec" and prefixes every line written to the codec file.
     */
    private static String tag = LogCodec.class.getSimpleName();

    public static void log(int type, String msg) {
        // The stack walk and time formatting run before the DEBUG check, so they cost time even
        // when nothing is printed.
        String[] contents = getAutoJumpLogInfos();
        switch (type) {
            case LOGCAT_DEV_INFO:
                if (DEBUG) {
                    Log.v(contents[0], msg + "\n  " + contents[1]);
                }
                break;
            case LOGCAT_CONNECT_TIME:
                if (DEBUG) {
                    Log.d(contents[0], msg + "\n  " + contents[1]);
                }
                break;
            case LOGCAT_FIRST_VIDEO:
                if (DEBUG) {
                    Log.i(contents[0], msg + "\n  " + contents[1]);
                }
                break;
            case LOGCAT_VIDEO_INFO:
                if (DEBUG) {
                    Log.w(contents[0], msg + "\n  " + contents[1]);
                }
                break;
            case LOGCAT_AUDIO_INFO:
                if (DEBUG) {
                    Log.e(contents[0], msg + "\n  " + contents[1]);
                }
                break;
            default:
                break;
        }
    }

    public static void log(String msg) {
        // Written first and independent of DEBUG. It reaches disk only if LogFileHelper was
        // initialised with logging enabled.
        LogFileHelper.getInstance().logCodec(tag + ":" + msg);
        String[] contents = getAutoJumpLogInfos();
        if (DEBUG) {
            // Levels 0 to 4 map to v, d, i, w, e. With the default of 4 every message goes out as
            // an error, and any other value falls back to debug.
            switch (logLevel) {
                case 0:
                    Log.v(contents[0], msg + "\n  " + contents[1]);
                    break;
                case 1:
                    Log.d(contents[0], msg + "\n  " + contents[1]);
                    break;
                case 2:
                    Log.i(contents[0], msg + "\n  " + contents[1]);
                    break;
                case 3:
                    Log.w(contents[0], msg + "\n  " + contents[1]);
                    break;
                case 4:
                    Log.e(contents[0], msg + "\n  " + contents[1]);
                    break;
                default:
                    Log.d(contents[0], msg + "\n  " + contents[1]);
                    break;
            }
        }
    }

    /**
     * Prints the full stack trace of e at error priority, followed by the caller location.
     */
    public static void log(Exception e) {
        String[] contents = getAutoJumpLogInfos();
        if (DEBUG)
            Log.e(contents[0], Log.getStackTraceString(e) + "\n  " + contents[1]);
    }

    /**
     * format time by the given pattern
     *
     * @param time   time in milliseconds
     * @param format pattern (HH:mm:ss:SSS)
     * @return the formatted time
     */
    private static String formatTime(long time, String format) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(time);
    }

    /**
     * 不用导出包实现跳转到自己的代码，按住Ctrl（Command）点击控制台下方的
     * Log信息即可跳转到告诉你Log的代码的地方。
     *
     * @return [TAG, MSG]
     */
    public static String[] getAutoJumpLogInfos() {

        // Defaults used when the stack is too short: tag "Panda" and an empty suffix.
        String[] infos = new String[]{"Panda", ""};
        // 1、获取tag名
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        // With fewer than five frames, index 4 does not exist. The defaults are returned after
        // logging an error under the tag "MyLogger".
        if (traces.length < 5) {
            Log.e("MyLogger", "Stack is too shallow!!!");
            return infos;
        }

        // Takes frame 4 and strips the package, so com.jalvivia.sdk.Foo becomes Foo. Adding or
        // removing a wrapper between the caller and this method changes which frame is picked.
        infos[0] = traces[4].getClassName().
                substring(traces[4].getClassName().lastIndexOf(".") + 1);

        // 2、获取附加信息，实现AndroidStudio自动跳转到打印Log的地方
        infos[1] = " at " + formatTime(System.currentTimeMillis(), "HH:mm:ss") + "\n "
                + "(" + traces[4].getClassName() + "|" + traces[4].getMethodName()
                + "().java:" + traces[4].getLineNumber() + ")";
        // infos[1] has the form " at HH:mm:ss", a newline, then
        // "(fully.qualified.Class|method().java:line)".
        return infos;
    }

    /**
     * Declared after its users but still initialised to 4 when the class loads, before any log
     * call reads it.
     */
    private static int logLevel = 4;

    public static int getLogLevel() {
        return logLevel;
    }

    /**
     * There is no range check. Values outside 0 to 4 make log(String) print at debug priority.
     */
    public static void setLogLevel(int logLevel) {
        LogCodec.logLevel = logLevel;
    }
}
