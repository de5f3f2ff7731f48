/*
 * Pairs a device serial string with an integer power status in a mutable bean. The accessors pass
 * values in and out unchecked, so an unset status reads as 0 and an unset esn as null.
 */
package com.example.servicedata.manager.http.request;

public class SetHubPowerBeanReq {

    /**
     * esn : 11328122
     * powerStatus : 1
     */

    private String esn;
    private int powerStatus;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }
}
