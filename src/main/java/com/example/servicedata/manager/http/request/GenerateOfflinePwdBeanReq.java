package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/generate-offline-pwd. timeStamp is in seconds.
 */
public class GenerateOfflinePwdBeanReq {
    private String esn;
    private long timeStamp;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
