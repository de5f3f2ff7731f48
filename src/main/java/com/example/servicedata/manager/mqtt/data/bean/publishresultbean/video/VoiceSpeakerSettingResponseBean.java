/*
 * Holds the camera's speaker reply; the inherited code tells whether the setting took effect.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishresultbean.video;

import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;

/**
 * Reply to "setSpeaker": the camera speaker volume as the lock now holds it.
 */
public class VoiceSpeakerSettingResponseBean extends WifiLockBaseResponseBean {
    /**
     * Null when the reply has no params object.
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    @Override
    public String toString() {
        return super.toString() + "{params=" + params + "}";
    }

    public static class ParamsBean {
        /**
         * The underscore name matches the JSON key; it reads 0 if the key is missing, which looks
         * the same as a real 0.
         */
        private int speaker_vol;

        public int getSpeaker_vol() {
            return speaker_vol;
        }

        @Override
        public String toString() {
            return "ParamsBean{speaker_vol=" + speaker_vol + "}";
        }
    }
}
