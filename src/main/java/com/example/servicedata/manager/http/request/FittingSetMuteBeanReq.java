/*
 * Holds a part's esn, model and MAC, the master serial, and an int mute value. It does not extend
 * BaseBeanReq, and no accessor validates or converts input.
 */
package com.example.servicedata.manager.http.request;

public class FittingSetMuteBeanReq {
    private String esn;
    private String model;
    /**
     * Primitive int, so an unset mute reads 0, the same as one explicitly set to 0.
     */
    private int mute;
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

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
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
