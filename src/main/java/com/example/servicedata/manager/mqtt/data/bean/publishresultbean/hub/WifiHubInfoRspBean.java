/*
 * Holds the hub's state report; the inherited header says which hub sent it.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishresultbean.hub;

import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;

/**
 * Hub state report ("gwInfo"): LED (1 on) and plug power (1 on).
 */
public class WifiHubInfoRspBean extends WifiLockBaseResponseBean {
    /**
     * Null if the report has no eventparams.
     */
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
         * Both fields read 0 when missing, so an absent key counts as not on rather than on.
         */
        private int ledStatus;
        private int powerStatus;

        public int getLedStatus() {
            return ledStatus;
        }

        public int getPowerStatus() {
            return powerStatus;
        }

        @Override
        public String toString() {
            return "EventparamsBean{ledStatus=" + ledStatus + ", powerStatus=" + powerStatus + "}";
        }
    }
}
