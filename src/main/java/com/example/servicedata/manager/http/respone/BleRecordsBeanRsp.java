/*
 * Holds two strings, lastRecord and timevalue, behind plain getters and setters, with no parsing;
 * both are null until set.
 */
package com.example.servicedata.manager.http.respone;

public class BleRecordsBeanRsp {
    private String lastRecord;
    private String timevalue;

    public String getLastRecord() {
        return lastRecord;
    }

    public void setLastRecord(String lastRecord) {
        this.lastRecord = lastRecord;
    }

    public String getTimevalue() {
        return timevalue;
    }

    public void setTimevalue(String timevalue) {
        this.timevalue = timevalue;
    }
}
