/* Stand-in for the camera media SDK (native audio processing/codecs, not served by any registry); only what the app calls. */
package com.privotia.audio;

public class JNISoundTouch {
    /** Whether the native SoundTouch library is loaded; it is not in this stand-in. */
    public static boolean isLoadSo = false;
}
