package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/api/device/set-auto-lock-time: how many seconds after closing lock esn locks itself.
 */
public class SetLockAutoTimeReq {
    private String esn;
    private int autoLockTime;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setAutoLockTime(int autoLockTime) {
        this.autoLockTime = autoLockTime;
    }
}
