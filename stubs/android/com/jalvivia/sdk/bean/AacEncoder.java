/* Stand-in for the camera media SDK (native audio processing/codecs, not served by any registry); only what the app calls. */
package com.jalvivia.sdk.bean;

/** AAC encoder; the stand-in passes PCM through. */
public class AacEncoder {

    public AacEncoder(int sampleRate) {
    }

    public byte[] encode(byte[] pcm) throws Exception {
        return pcm;
    }

    public void release() {
    }
}
