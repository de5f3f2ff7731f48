/*
 * Wraps a native codec library, loaded once when the class is initialized, behind a long handle
 * that is zero when no codec exists. init creates the handle from the shared static context, so
 * setContext must run first. setSurface stores the surface, allocates a fresh two-int frame size
 * array and then calls init. The decode and snapshot methods pass the stored handle, surface and
 * array to the native calls. release hands the handle to releaseCodec and then clears it, so a
 * later init builds a new one.
 */
package com.jalvivia.media.sdk;

import android.content.Context;
import android.view.Surface;

import com.jalvivia.sdk.bean.MediaEngine;

public abstract class CodecWrapper {

    /**
     * Two-element array allocated by setSurface and passed to the native decode and last-frame
     * calls; null until setSurface runs.
     */
    private int[] frameSize;
    /**
     * Zero means no codec; init sets it and release clears it, and the short audio/video overloads
     * pass it as-is even when zero.
     */
    private long codecHandle;

    private Surface surface;

    static {
        // Runs once, before any native method can be called; if the library is missing, class
        // initialization fails.
        System.loadLibrary("XMMedia");
    }

    /**
     * Static, so one context is shared by every instance; getCodec receives whatever is set here,
     * or null if setContext never ran.
     */
    private static Context appContext;

    public static void setContext(Context c) {
        appContext = c;
    }

    protected int[] getFrameSize() {
        return frameSize;
    }

    public native void openLog(long handle, boolean on);

    public native long getCodec(Context context);

    public native byte[] encodeH264(byte[] yuv, int len, int fmt);

    public native byte[] decodeG711a(byte[] in, int len, long code);

    public native byte[] encodePCM(byte[] pcmIn, int len, long _code);

    public native byte[] decodePCM(byte[] pcm, int len, long _code);

    public native byte[] getLastFrameVideo(long pointer, int[] size);

    public native void decodeH264(byte[] data, int size, long code, Surface mSurface, int[] videoSize, int fmt);

    public native void decodeH264ToRGB(byte[] data, int size, long code);

    public native byte[] initData(byte[] in, int len, int mode);

    public native void setRotate(int angle);

    public native void releaseCodec(long pointer);

    /**
     * @see #encodePCM(byte[], int, long)
     */
    public byte[] encodePCM(byte[] pcm, int len) {
        return encodePCM(pcm, len, codecHandle);
    }

    /**
     * @see #decodeG711a(byte[], int, long)
     */
    public byte[] decodeG711a(byte[] g711, int len) {
        return decodeG711a(g711, len, codecHandle);
    }

    /**
     * @see #decodePCM(byte[], int, long)
     */
    public byte[] decodePCM(byte[] in, int len) {
        return decodePCM(in, len, codecHandle);
    }

    /**
     * @see #decodeH264ToRGB(byte[], int, long)
     */
    public void h264ToRGB(byte[] in, int len) {
        decodeH264ToRGB(in, len, codecHandle);
    }

    public synchronized void release() {
        try {
            // Errors are caught and printed so the handle below is still cleared.
            releaseCodec(codecHandle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        codecHandle = 0;
    }

    public String getVersion() {
        return MediaEngine.getVersion();
    }

    public synchronized void init() {
        // The zero check makes repeated init or setSurface calls keep the existing codec rather
        // than create another.
        if (codecHandle == 0) {
            codecHandle = getCodec(appContext);
        }
    }

    public void openCodecLog(boolean on) {
        openLog(codecHandle, on);
    }

    /**
     * @see #decodeH264(byte[], int, long, Surface, int[], int)
     */
    public synchronized void decodeStream(byte[] data, int size, int type) {
        // Frames are silently dropped when there is no data, no surface or no codec; this method,
        // init, release and getFrame share the instance lock.
        if (data == null || surface == null || codecHandle == 0) {
            return;
        }
        decodeH264(data, size, codecHandle, surface, frameSize, type);
    }

    public synchronized byte[] getFrame() {
        // Returns null instead of calling native code with a released or never-created handle.
        if (codecHandle == 0) {
            return null;
        }
        return getLastFrameVideo(codecHandle, frameSize);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        // Each call replaces the array, so a reference from an earlier getFrameSize is no longer
        // passed to native code.
        this.frameSize = new int[2];
        init();
    }
}
