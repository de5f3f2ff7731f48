package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/app/uploaded-log: where the uploaded log of a failed Wi-Fi setup was stored.
 */
public class UploadFileLogBeanReq {
    private String esn;
    private String logUrl;
    private String ssid;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
