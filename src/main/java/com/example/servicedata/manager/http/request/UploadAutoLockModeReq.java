package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/upload-am-mode: the auto-lock a BLE lock took, of lock esn, amMode 0 on, 1 off.
 */
public class UploadAutoLockModeReq {
    private String esn;
    private int amMode;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setAmMode(int amMode) {
        this.amMode = amMode;
    }
}
