/*
 * Pairs an esn with timeDate kept as a String, so this class neither checks nor enforces any date
 * format.
 */
package com.example.servicedata.manager.http.request;

public class SetDeviceTimeReq extends BaseBeanReq {

    private String esn;
    private String timeDate;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getTimeDate() {
        return timeDate;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }
}
