package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/api/device/set-am-mode: auto-lock of lock esn, amMode 0 on, 1 off.
 */
public class SetLockAutoOpenReq {
    private String esn;
    private int amMode;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setAmMode(int amMode) {
        this.amMode = amMode;
    }
}
