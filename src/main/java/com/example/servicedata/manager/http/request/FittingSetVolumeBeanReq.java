/*
 * Holds a part's esn, model and MAC, the master serial, and an int volumeValue. It does not extend
 * BaseBeanReq; the strings start null and the accessors pass values through unchanged.
 */
package com.example.servicedata.manager.http.request;

public class FittingSetVolumeBeanReq {
    private String esn;
    private String model;
    /**
     * Defaults to 0; setVolumeValue accepts any int, negatives included, with no clamping.
     */
    private int volumeValue;
    private String mac;
    private String masterSn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getVolumeValue() {
        return volumeValue;
    }

    public void setVolumeValue(int volumeValue) {
        this.volumeValue = volumeValue;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }
}
