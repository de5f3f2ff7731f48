package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/fence/update-validity-time: how long (minutes) after leaving home an arrival still unlocks.
 */
public class FenceLocationOpenBeanReq {
    private String esn;
    private int elecFenceTime;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getElecFenceTime() {
        return elecFenceTime;
    }

    public void setElecFenceTime(int elecFenceTime) {
        this.elecFenceTime = elecFenceTime;
    }
}
