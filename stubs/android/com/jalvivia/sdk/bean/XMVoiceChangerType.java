/* Stand-in for the camera media SDK (native audio processing/codecs, not served by any registry); only what the app calls. */
package com.jalvivia.sdk.bean;

public enum XMVoiceChangerType {
    XMVoiceChangerTypeNone, XMVoiceChangerTypeMale, XMVoiceChangerTypeFemale, XMVoiceChangerTypeCustomize
}
