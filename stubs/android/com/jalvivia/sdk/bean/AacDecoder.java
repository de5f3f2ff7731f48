/* Stand-in for the camera media SDK (native audio processing/codecs, not served by any registry); only what the app calls. */
package com.jalvivia.sdk.bean;

/** AAC decoder; the stand-in hands each frame on as it is. */
public class AacDecoder {

    public interface OutputListener {
        void onDecoded(byte[] buffer, int offset, int length);
    }

    private OutputListener listener;
    private boolean running;

    public static AacDecoder create() {
        return new AacDecoder();
    }

    public void restart(int sampleRate) {
        running = true;
    }

    public void decode(byte[] data, int offset, int length) {
        OutputListener l = listener;
        if (running && l != null && data != null) {
            byte[] out = new byte[length];
            System.arraycopy(data, offset, out, 0, length);
            l.onDecoded(out, 0, length);
        }
    }

    public void stop() {
        running = false;
    }

    public void setOutputListener(OutputListener listener) {
        this.listener = listener;
    }
}
