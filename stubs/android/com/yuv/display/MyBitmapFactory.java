/* Stand-in for the camera media SDK (native YUV/RGB and MP4 code, not served by any registry); only what the app calls. */
package com.yuv.display;

import android.graphics.Bitmap;

/** Frame buffers here are RGB, 3 bytes a pixel. */
public class MyBitmapFactory {

    public static Bitmap createMyBitmap(int[] rgb, int width, int height) {
        if (rgb == null || width <= 0 || height <= 0 || rgb.length < width * height) {
            return null;
        }
        return Bitmap.createBitmap(rgb, width, height, Bitmap.Config.ARGB_8888);
    }

    public static int[] convertByteToColor(byte[] data) {
        if (data == null || data.length < 3) {
            return null;
        }
        int[] color = new int[data.length / 3];
        for (int i = 0; i < color.length; i++) {
            color[i] = 0xff000000 | (data[i * 3] & 0xff) << 16 | (data[i * 3 + 1] & 0xff) << 8
                    | (data[i * 3 + 2] & 0xff);
        }
        return color;
    }

    public static byte[] createRGB(byte[] frame, int width, int height) {
        if (frame == null) {
            return null;
        }
        byte[] rgb = new byte[width * height * 3];
        System.arraycopy(frame, 0, rgb, 0, Math.min(frame.length, rgb.length));
        return rgb;
    }
}
