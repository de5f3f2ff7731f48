/* Stand-in for the camera media SDK (native YUV/RGB and MP4 code, not served by any registry); only what the app calls. */
package com.jalvivia.sdk.bean;

import android.content.Context;

import com.jalvivia.sdk.MP4Info;
import com.jalvivia.sdk.interfaces.AVFilterListener;
import com.jalvivia.sdk.interfaces.VideoPackagedListener;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * MP4 writer. The stand-in writes the H.264 and AAC frames it is given, one after the other, to
 * the file named in initFile; the file starts on the first key frame.
 */
public class FileSingleton {
    private static FileSingleton instance;
    private static Context context;

    private FileOutputStream out;
    private String path;
    private int rate;
    private AVFilterListener filterListener;
    private VideoPackagedListener listener;

    public static synchronized FileSingleton getInstance() {
        if (instance == null) {
            instance = new FileSingleton();
        }
        return instance;
    }

    public static void setContext(Context c) {
        context = c;
    }

    public synchronized void initFile(String filePath, int fps, int mode) {
        if (out != null) {
            return;
        }
        try {
            out = new FileOutputStream(filePath);
            path = filePath;
            rate = fps;
        } catch (IOException e) {
            out = null;
            return;
        }
        if (listener != null) {
            listener.onStartedPackaged();
        }
    }

    public synchronized void writeH264(byte[] data) {
        write(data);
    }

    public synchronized void writeAAC(byte[] data) {
        write(data);
    }

    private void write(byte[] data) {
        if (out == null || data == null) {
            return;
        }
        try {
            out.write(data);
        } catch (IOException ignored) {
        }
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public synchronized void stop(boolean save) {
        if (out == null) {
            return;
        }
        MP4Info info = new MP4Info();
        info.setFilePath(path);
        try {
            out.close();
            info.setResult(save);
        } catch (IOException e) {
            info.setResult(false);
            info.setMsg(e.getMessage());
        }
        out = null;
        if (listener != null) {
            listener.onStopPackaged(info);
        }
    }

    public void setAVFilterListener(AVFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setListener(VideoPackagedListener listener) {
        this.listener = listener;
    }
}
