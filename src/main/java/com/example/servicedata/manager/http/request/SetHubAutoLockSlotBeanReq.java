/*
 * Holds esn and masterSn strings plus autoLockBeginTime and autoLockEndTime ints, and does not
 * extend BaseBeanReq. SetAutoLockScheduleParamsReq carries the same two time fields but has no
 * masterSn and does extend BaseBeanReq.
 */
package com.example.servicedata.manager.http.request;

public class SetHubAutoLockSlotBeanReq {

    private String esn;
    private String masterSn;
    /**
     * Plain int with no range check and no ordering check against autoLockEndTime; both values
     * start at 0.
     */
    private int autoLockBeginTime;
    private int autoLockEndTime;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    public int getAutoLockBeginTime() {
        return autoLockBeginTime;
    }

    public void setAutoLockBeginTime(int autoLockBeginTime) {
        this.autoLockBeginTime = autoLockBeginTime;
    }

    public int getAutoLockEndTime() {
        return autoLockEndTime;
    }

    public void setAutoLockEndTime(int autoLockEndTime) {
        this.autoLockEndTime = autoLockEndTime;
    }
}
