/*
 * Process-wide singleton that writes timestamped lines to three files, codec, supper and
 * singleton, each named log.txt in its own subdirectory of a base path. initLog must run before
 * anything is written. Until then the streams are null and every log method does nothing. Each log
 * method appends one line to its own stream. release closes all three streams, and a later initLog
 * reopens them.
 */
package com.jalvivia.sdk.utlis;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogFileHelper {
    private boolean enabled;
    private String codecLogPath;
    private String singletonLogPath;
    private String supperLogPath;
    private FileOutputStream codecStream;
    private FileOutputStream supperStream;
    private FileOutputStream singletonStream;
    private String label = null;

    private static LogFileHelper instance;

    private LogFileHelper() {
    }

    /**
     * Pattern gives month-day, a space, then hours:minutes:seconds with milliseconds after an
     * underscore. A new formatter is made on every line.
     */
    private String formatTimestamp() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss_SSS");
        return formatter.format(date);
    }

    /**
     * Created lazily on the first call, then the same object is returned every time after.
     */
    public static LogFileHelper getInstance() {
        if (instance == null) {
            instance = new LogFileHelper();
        }
        return instance;
    }

    public void initLog(String baseLogPath, boolean enabled) {
        // Closes any streams from an earlier call before the paths and streams are replaced.
        release();
        this.enabled = enabled;
        // When disabled, the streams stay null after release, so all three log methods drop their
        // messages.
        if (enabled) {
            // For example, base "/data/x" gives "/data/x/codec/". A base ending in "/" yields a
            // doubled slash.
            codecLogPath = baseLogPath + "/codec/";
            supperLogPath = baseLogPath + "/supper/";
            singletonLogPath = baseLogPath + "/singleton/";
            try {
                File dir = new File(codecLogPath);
                // mkdirs signals failure by returning false rather than throwing. A missing
                // directory shows up later as a FileNotFoundException.
                dir.mkdirs();
            } catch (Exception e) {
            }
            try {
                File dir = new File(supperLogPath);
                dir.mkdirs();
            } catch (Exception e) {
            }
            try {
                File dir = new File(singletonLogPath);
                dir.mkdirs();
            } catch (Exception e) {
            }
            // The file name is appended only after the directories are made, so "log.txt" is never
            // created as a directory.
            codecLogPath += "log.txt";
            supperLogPath += "log.txt";
            singletonLogPath += "log.txt";
            try {
                // Opens without append, truncating any existing file, so each initLog starts an
                // empty log. On failure this stream stays null and logCodec skips silently.
                codecStream = new FileOutputStream(codecLogPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                supperStream = new FileOutputStream(supperLogPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                singletonStream = new FileOutputStream(singletonLogPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void logCodec(String msg) {
        // A null message, an unopened stream, or a disabled helper each drops the message.
        if (msg != null && codecStream != null && enabled) {
            try {
                // The line is encoded with the platform default charset.
                codecStream.write((formatTimestamp() + " " + msg + "\n").getBytes());
                codecStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void logSingleton(String msg) {
        // Same rules as logCodec, applied to the singleton file.
        if (msg != null && singletonStream != null && enabled) {
            try {
                singletonStream.write((formatTimestamp() + " " + msg + "\n").getBytes());
                singletonStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void logSupper(String msg) {
        // Same rules as logCodec, applied to the supper file.
        if (msg != null && supperStream != null && enabled) {
            try {
                supperStream.write((formatTimestamp() + " " + msg + "\n").getBytes());
                supperStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each stream is nulled only after it closes successfully. If close throws, the field keeps
     * the old stream. A second call finds nulls and does nothing.
     */
    public void release() {
        if (codecStream != null) {
            try {
                codecStream.close();
                codecStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (supperStream != null) {
            try {
                supperStream.close();
                supperStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (singletonStream != null) {
            try {
                singletonStream.close();
                singletonStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
