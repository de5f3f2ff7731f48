/* Stand-in for the camera media SDK (native audio processing/codecs, not served by any registry); only what the app calls. */
package com.jalvivia.sdk.bean;

import java.util.Arrays;

/** Byte FIFO for audio: append at the end, take from the front. */
public class AudioBuffer {
    private byte[] buf;
    private int size;

    public AudioBuffer() {
        this(4096);
    }

    public AudioBuffer(int capacity) {
        buf = new byte[Math.max(capacity, 16)];
    }

    public synchronized void append(byte[] data) {
        if (data == null) {
            return;
        }
        if (size + data.length > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, size + data.length));
        }
        System.arraycopy(data, 0, buf, size, data.length);
        size += data.length;
    }

    public synchronized byte[] take(int n) {
        n = Math.min(n, size);
        byte[] out = Arrays.copyOf(buf, n);
        System.arraycopy(buf, n, buf, 0, size - n);
        size -= n;
        return out;
    }

    public synchronized int size() {
        return size;
    }

    public synchronized void clear() {
        size = 0;
    }
}
