/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.bean;

import java.util.Arrays;

/** Growing byte buffer: append at the end, read from the front. */
public class ByteStream {
    private byte[] buf = new byte[0];

    public synchronized void reset() {
        buf = new byte[0];
    }

    public synchronized void append(byte[] data) {
        byte[] n = Arrays.copyOf(buf, buf.length + data.length);
        System.arraycopy(data, 0, n, buf.length, data.length);
        buf = n;
    }

    /** Takes up to len bytes from the front. */
    public synchronized byte[] read(int len) {
        int n = Math.min(len, buf.length);
        byte[] out = Arrays.copyOf(buf, n);
        buf = Arrays.copyOfRange(buf, n, buf.length);
        return out;
    }
}
