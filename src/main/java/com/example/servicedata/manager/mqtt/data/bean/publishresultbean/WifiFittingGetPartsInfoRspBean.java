/*
 * Holds an accessory report: the inherited header names the hub or lock and the code, and
 * eventparams holds the part's state.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishresultbean;

/**
 * Accessory report ("partsEvent"): which part (partSn or sn), whether it is online (partsState 0 =
 * offline), its ringtone and volume.
 */
public class WifiFittingGetPartsInfoRspBean extends WifiLockBaseResponseBean {
    private EventparamsBean eventparams;

    public EventparamsBean getEventparams() {
        return eventparams;
    }

    @Override
    public String toString() {
        return super.toString() + "{eventparams=" + eventparams + "}";
    }

    public static class EventparamsBean {
        /**
         * The part's serial can arrive as either sn or partSn, and the key that is not sent stays
         * null.
         */
        private String sn;
        private String partSn;
        /**
         * A missing key also reads 0, so an absent partsState looks the same as offline.
         */
        private int partsState;
        private int bellTick;
        /**
         * Reads 0 when it is not reported.
         */
        private int volumeValue;

        public String getSn() {
            return sn;
        }

        public String getPartSn() {
            return partSn;
        }

        public int getPartsState() {
            return partsState;
        }

        public int getBellTick() {
            return bellTick;
        }

        public int getVolumeValue() {
            return volumeValue;
        }

        @Override
        public String toString() {
            return "EventparamsBean{sn=" + sn + ", partSn=" + partSn + ", partsState=" + partsState
                    + ", bellTick=" + bellTick + ", volumeValue=" + volumeValue + "}";
        }
    }
}
