/* Stand-in for the camera media SDK (native audio processing/codecs, not served by any registry); only what the app calls. */
package com.jalvivia.sdk.bean;

import java.util.Arrays;

/** Short FIFO (obfuscated name kept as the callers use it). */
public class f {
    private short[] buf = new short[0];

    public synchronized void a(short[] data) {
        short[] n = Arrays.copyOf(buf, buf.length + data.length);
        System.arraycopy(data, 0, n, buf.length, data.length);
        buf = n;
    }

    public synchronized int c() {
        return buf.length;
    }

    public synchronized short[] a(int n) {
        n = Math.min(n, buf.length);
        short[] out = Arrays.copyOf(buf, n);
        buf = Arrays.copyOfRange(buf, n, buf.length);
        return out;
    }

    public synchronized void a() {
        buf = new short[0];
    }
}
