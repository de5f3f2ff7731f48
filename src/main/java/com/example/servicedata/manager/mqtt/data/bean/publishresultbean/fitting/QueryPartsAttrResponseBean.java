/*
 * Holds the accessory's current attributes in the reply. The numbers read 0 and the strings read
 * null for any key the reply leaves out.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishresultbean.fitting;

import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;

/**
 * Reply to "queryPartsAttr": the accessory firmware, ringtone, beep switch, volume and Wi-Fi
 * signal.
 */
public class QueryPartsAttrResponseBean extends WifiLockBaseResponseBean {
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
         * Kept as text exactly as the accessory reports it.
         */
        private String version;
        private int bellTick;
        /**
         * The name is used as it stands to match the JSON key.
         */
        private int soundNode;
        private int volumeValue;
        /**
         * A String rather than a number, so any numeric use needs parsing first.
         */
        private String wifiSignal;

        public String getVersion() {
            return version;
        }

        public int getBellTick() {
            return bellTick;
        }

        public int getSoundNode() {
            return soundNode;
        }

        public int getVolumeValue() {
            return volumeValue;
        }

        public String getWifiSignal() {
            return wifiSignal;
        }

        @Override
        public String toString() {
            return "ParamsBean{version=" + version + ", bellTick=" + bellTick
                    + ", soundNode=" + soundNode + ", volumeValue=" + volumeValue
                    + ", wifiSignal=" + wifiSignal + "}";
        }
    }
}
