package com.example.servicedata.manager.mqtt.data.bean.publishbean;

/**
 * "addPwdAttr" request to a Wi-Fi lock; its params say which PIN slot gets which rule (attribute
 * 1 validity window, 5 weekly schedule) with start and end in seconds and the week bit mask.
 */
public class WifiLockAddPwdAttrPublishBean {

    public static class ParamsBean {
        private int keyType;
        private int keyNum;
        private int attribute;
        private int week;
        private long startTime;
        private long endTime;

        public void setKeyType(int keyType) {
            this.keyType = keyType;
        }

        public void setKeyNum(int keyNum) {
            this.keyNum = keyNum;
        }

        public void setAttribute(int attribute) {
            this.attribute = attribute;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
