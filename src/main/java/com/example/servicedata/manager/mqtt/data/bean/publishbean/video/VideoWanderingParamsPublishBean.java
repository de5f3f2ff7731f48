/*
 * Defines the shape of the loitering-alarm settings as a nested ParamBean.
 * VideoWanderingResponseBean also uses it as its params type, so any change here changes how the
 * reply is read.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishbean.video;

/**
 * Loitering-alarm settings of a camera lock: on/off (stay_status) and the PIR sensitivity and
 * stay time in setPir.
 */
public class VideoWanderingParamsPublishBean {

    public static class ParamBean {
        /**
         * The underscore names match the JSON keys as they stand; a missing key reads 0.
         */
        private int stay_status;
        /**
         * Null when the payload has no setPir object.
         */
        private SetPirBean setPir;

        public int getStay_status() {
            return stay_status;
        }

        public SetPirBean getSetPir() {
            return setPir;
        }

        @Override
        public String toString() {
            return "ParamBean{stay_status=" + stay_status + ", setPir=" + setPir + "}";
        }

        public static class SetPirBean {
            private int pir_sen;
            private int stay_time;

            public int getPir_sen() {
                return pir_sen;
            }

            public int getStay_time() {
                return stay_time;
            }

            @Override
            public String toString() {
                return "SetPirBean{pir_sen=" + pir_sen + ", stay_time=" + stay_time + "}";
            }
        }
    }
}
