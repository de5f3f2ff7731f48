package com.jalvivia.media.sdk;

import android.content.Context;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.Arrays;

/**
 * Stand-in for the camera's native codec library (libXMMedia), which no machine here has: the
 * library is not loaded, a codec handle is a plain number, every frame decodes to a 1280x720
 * picture (reported even when the test's SurfaceView gives no Surface), the last frame is a grey
 * RGB picture of that size, and audio passes through unchanged. Tests use it with
 * {@code @Config(shadows = ShadowCodecWrapper.class, instrumentedPackages = "com.jalvivia.media.sdk")}.
 */
@Implements(value = CodecWrapper.class, isInAndroidSdk = false)
public class ShadowCodecWrapper {
    static final int WIDTH = 1280;
    static final int HEIGHT = 720;

    @RealObject
    private CodecWrapper real;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected long getCodec(Context context) {
        return 1L;
    }

    @Implementation
    protected void openLog(long handle, boolean on) {
    }

    @Implementation
    protected void decodeStream(byte[] data, int size, int type) {
        if (data == null) {
            return;
        }
        decodeH264(data, size, 1L, null, real.getFrameSize(), type);
    }

    @Implementation
    protected void decodeH264(byte[] data, int size, long code, Surface surface, int[] videoSize, int fmt) {
        if (videoSize != null && videoSize.length >= 2) {
            videoSize[0] = WIDTH;
            videoSize[1] = HEIGHT;
        }
    }

    @Implementation
    protected void decodeH264ToRGB(byte[] data, int size, long code) {
        int[] videoSize = real.getFrameSize();
        if (videoSize != null) {
            videoSize[0] = WIDTH;
            videoSize[1] = HEIGHT;
        }
    }

    @Implementation
    protected byte[] getLastFrameVideo(long pointer, int[] size) {
        if (size == null || size[0] <= 0 || size[1] <= 0) {
            return null;
        }
        byte[] rgb = new byte[size[0] * size[1] * 3];
        Arrays.fill(rgb, (byte) 0x80);
        return rgb;
    }

    @Implementation
    protected byte[] encodeH264(byte[] yuv, int len, int fmt) {
        return Arrays.copyOf(yuv, len);
    }

    @Implementation
    protected byte[] decodeG711a(byte[] in, int len, long code) {
        return Arrays.copyOf(in, len);
    }

    @Implementation
    protected byte[] encodePCM(byte[] pcmIn, int len, long code) {
        return Arrays.copyOf(pcmIn, len);
    }

    @Implementation
    protected byte[] decodePCM(byte[] pcm, int len, long code) {
        return Arrays.copyOf(pcm, len);
    }

    @Implementation
    protected byte[] initData(byte[] in, int len, int mode) {
        return Arrays.copyOf(in, len);
    }

    @Implementation
    protected void setRotate(int angle) {
    }

    @Implementation
    protected void releaseCodec(long pointer) {
    }
}
