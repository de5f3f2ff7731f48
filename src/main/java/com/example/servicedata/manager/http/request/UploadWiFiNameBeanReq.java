/*
 * Pairs a device serial with a wifiName string. Both accessors pass values straight through, so
 * null or empty names are stored as given.
 */
package com.example.servicedata.manager.http.request;

/**
 * 门磁上传wifi名称
 *
 *
 */

public class UploadWiFiNameBeanReq {

    /**
     * esn : 11024528
     * wifiName : MyWiFi
     */

    private String esn;
    private String wifiName;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
