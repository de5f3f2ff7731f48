/*
 * Plain holder that groups a device esn, an int key type and attribute, long start and end times,
 * an int week value, the key string, a request time kept as a string, and a part's serial, MAC and
 * mode. It does not extend BaseBeanReq, and no accessor relates one field to another, so nothing
 * here checks that startTime precedes endTime.
 */
package com.example.servicedata.manager.http.request;

public class HttpInsertPwdBean {
    private String esn;
    private int keyType;
    private int attribute;
    /**
     * Both times are longs, unlike reqTime, which is a String; no unit or epoch is fixed in this
     * class.
     */
    private long startTime;
    private long endTime;
    /**
     * Primitive int defaulting to 0; its encoding is not defined here.
     */
    private int week;
    private String key;
    private String reqTime;
    private String partSn;
    private String partMac;
    /**
     * Public, unlike the other fields, so it can be set directly as well as through setPartMode.
     */
    public String partMode;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getAttribute() {
        return attribute;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getReqTime() {
        return reqTime;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public String getPartSn() {
        return partSn;
    }

    public void setPartSn(String partSn) {
        this.partSn = partSn;
    }

    public String getPartMac() {
        return partMac;
    }

    public void setPartMac(String partMac) {
        this.partMac = partMac;
    }

    public String getPartMode() {
        return partMode;
    }

    public void setPartMode(String partMode) {
        this.partMode = partMode;
    }
}
