/*
 * Holds one wifi report made of serial, wifiName, rssi, a connected integer and a brand string.
 * Each is set and read on its own with no validation.
 */
package com.example.servicedata.manager.http.request;

/**
 * 更新锁周围wifi强度的实体
 *
 *
 */

public class UploadRssiBeanReq {


    /**
     * esn : 11024528
     * wifiName : 720
     * rssi : -89 or 异常错误码
     * connected : 1
     * brand : Meessi
     */

    private String esn;
    private String wifiName;
    /**
     * A String rather than an int, so a signed reading or any other code can be stored. No numeric
     * parsing or range check happens here.
     */
    private String rssi;
    /**
     * Plain int that reads 0 until set; nothing restricts it to particular values.
     */
    private int connected;
    private String brand;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getConnected() {
        return connected;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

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

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }
}
