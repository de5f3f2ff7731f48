package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/upload-am-mode-time: the auto-lock delay a BLE lock took, in seconds, of lock
 * esn.
 */
public class UploadAutoLockTimeReq {
    private String esn;
    private int autoLockTime;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setAutoLockTime(int autoLockTime) {
        this.autoLockTime = autoLockTime;
    }
}
