/*
 * Holds one accessory row of the parts list as the server sends it. Most fields have only getters,
 * so their values are fixed when the reply is turned into objects; only connected and power can be
 * changed afterwards by the app.
 */
package com.example.servicedata.manager.http.bean;

/**
 * One accessory of /v3/user/part/list. Most values come as strings; connected is "1" when the
 * accessory is connected.
 */
public class FittingListBeanRsp {
    private String model;
    private String productModel;
    private String lockNickname;
    private String bleMac;
    private String wifiSN;
    /**
     * Compare it as a string; a null value, as when the reply leaves the field out, is not equal
     * to "1".
     */
    private String connected;
    private String online;
    private String power;
    private String partsVersion;
    private String volumeValue;
    private String ip;
    private String wifiSignal;
    /**
     * Unlike the string fields it is an int, so a missing value reads as 0.
     */
    private int bellTick;
    private String bellTickName;

    public String getModel() {
        return model;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getLockNickname() {
        return lockNickname;
    }

    public String getBleMac() {
        return bleMac;
    }

    public String getWifiSN() {
        return wifiSN;
    }

    public String getConnected() {
        return connected;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }

    public String getOnline() {
        return online;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPartsVersion() {
        return partsVersion;
    }

    public String getVolumeValue() {
        return volumeValue;
    }

    public String getIp() {
        return ip;
    }

    public String getWifiSignal() {
        return wifiSignal;
    }

    public int getBellTick() {
        return bellTick;
    }

    public String getBellTickName() {
        return bellTickName;
    }
}
