/*
 * Builds a record upload: setRecords attaches a list of Records, each a set of ints read from the
 * lock, next to the lock's esn.
 */
package com.example.servicedata.manager.http.request;

import java.util.List;

/**
 * Body of /v3/device/upload-record: records read from lock esn.
 */
public class PushLockRecordBeanReq {
    private String esn;
    /**
     * Null until setRecords is called; the caller's list is kept by reference.
     */
    private List<Records> records;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    /**
     * One lock record; timestamp is in seconds.
     */
    public static class Records {
        private int appID;
        private int userID;
        private int eventCode;
        private int eventSource;
        private int eventType;
        /**
         * An int holds seconds only up to 2147483647, so a caller starting from milliseconds
         * divides by 1000 before the cast: 1500000000000 ms gives 1500000000.
         */
        private int timestamp;

        public void setAppID(int appID) {
            this.appID = appID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public void setEventCode(int eventCode) {
            this.eventCode = eventCode;
        }

        public void setEventSource(int eventSource) {
            this.eventSource = eventSource;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }
}
