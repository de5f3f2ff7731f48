/*
 * Holds an esn plus autoLockBeginTime and autoLockEndTime as plain ints. Nothing here orders or
 * bounds the two values, so a begin after the end, or negative numbers, pass through unchanged.
 */
package com.example.servicedata.manager.http.request;

public class SetAutoLockScheduleParamsReq extends BaseBeanReq {

    private int autoLockEndTime;
    private int autoLockBeginTime;
    private String esn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getAutoLockEndTime() {
        return autoLockEndTime;
    }

    public void setAutoLockEndTime(int autoLockEndTime) {
        this.autoLockEndTime = autoLockEndTime;
    }

    public int getAutoLockBeginTime() {
        return autoLockBeginTime;
    }

    public void setAutoLockBeginTime(int autoLockBeginTime) {
        this.autoLockBeginTime = autoLockBeginTime;
    }
}
