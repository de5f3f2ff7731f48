package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/upload-defences: the away-mode state of lock esn.
 */
public class UploadLockDefencesBeanReq {
    private String esn;
    private int defences;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setDefences(int defences) {
        this.defences = defences;
    }
}
