/*
 * Holds the auto-lock window that the lock echoes back after a change.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishresultbean;

/**
 * Reply to "setLockAttr" with an auto-lock window: seconds after midnight as the lock now holds
 * them.
 */
public class WifiLockSetLockAttrAutoScheduleRspBean extends WifiLockBaseResponseBean {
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
         * For example, 79200 / 3600 = 22, so 79200 means 22:00 and 21600 means 06:00. A full day
         * is 86400, which fits in an int.
         */
        private int autoLockBeginTime;
        private int autoLockEndTime;

        public int getAutoLockBeginTime() {
            return autoLockBeginTime;
        }

        public int getAutoLockEndTime() {
            return autoLockEndTime;
        }

        @Override
        public String toString() {
            return "ParamsBean{autoLockBeginTime=" + autoLockBeginTime
                    + ", autoLockEndTime=" + autoLockEndTime + "}";
        }
    }
}
