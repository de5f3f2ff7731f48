/*
 * Holds one lock record as returned by the server; every field is read-only except createTime,
 * which alone has a setter.
 */
package com.example.servicedata.manager.http.respone;

/**
 * One record of /v3/device/operation-list. timesTamp and timesTamp2 are in seconds; createTime is
 * filled in by the screen from one of them.
 */
public class LockRecordBeanRsp {
    private String esn;
    private String deviceName;
    private String userNickname;
    private int eventType;
    private int eventCode;
    /**
     * Both timestamps are longs and read 0 when absent; timeZone is kept beside them as a string.
     */
    private long timesTamp;
    private long timesTamp2;
    private String timeZone;
    /**
     * Starts at 0 and changes only through setCreateTime, so a screen that reads it before that
     * call sees 0.
     */
    private long createTime;

    public String getEsn() {
        return esn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getEventType() {
        return eventType;
    }

    public int getEventCode() {
        return eventCode;
    }

    public long getTimesTamp() {
        return timesTamp;
    }

    public long getTimesTamp2() {
        return timesTamp2;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
