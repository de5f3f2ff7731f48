package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/upload-duress-status: whether duress alerts of lock esn are on (1) or off (0).
 */
public class UploadDuressStatusBeanReq {
    private String esn;
    private int duress;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setDuress(int duress) {
        this.duress = duress;
    }
}
