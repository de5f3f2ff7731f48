package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/fence/update-status: geofence unlock on (1) or off (0); the device list reads it back as elecFence.
 */
public class FenceUpdateOpenStateBeanReq {
    private String esn;
    private int elecFence;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getElecFence() {
        return elecFence;
    }

    public void setElecFence(int elecFence) {
        this.elecFence = elecFence;
    }
}
