/*
 * Pairs an esn with an int ledStatus through plain accessors. It has no base class, and ledStatus
 * reads 0 until it is set.
 */
package com.example.servicedata.manager.http.request;

public class SetHubLightBeanReq {

    private String esn;
    private int ledStatus;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getLedStatus() {
        return ledStatus;
    }

    public void setLedStatus(int ledStatus) {
        this.ledStatus = ledStatus;
    }
}
