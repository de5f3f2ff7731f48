/*
 * Pairs an esn with a timeZone string. The zone text is stored as given, with no parsing or
 * validation here.
 */
package com.example.servicedata.manager.http.request;

public class SetDeviceZoneReq extends BaseBeanReq {

    private String esn;
    private String timeZone;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
