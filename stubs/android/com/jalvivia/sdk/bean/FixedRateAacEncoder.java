/* Stand-in for the camera media SDK (native audio processing/codecs, not served by any registry); only what the app calls. */
package com.jalvivia.sdk.bean;

/** AAC encoder at a fixed rate; the stand-in passes PCM through. */
public class FixedRateAacEncoder {

    public byte[] encode(byte[] pcm) {
        return pcm;
    }

    public void release() {
    }
}
