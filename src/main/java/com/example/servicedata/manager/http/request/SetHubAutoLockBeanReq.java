/*
 * Holds esn, masterSn and mac strings plus an int amMode, with no base class. The three strings
 * match those of OpenOrCloseLockToHubBeanReq, which has no mode field, and all values are stored
 * exactly as set.
 */
package com.example.servicedata.manager.http.request;

public class SetHubAutoLockBeanReq {

    private String esn;
    private String masterSn;
    private String mac;
    private int amMode;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getAmMode() {
        return amMode;
    }

    public void setAmMode(int amMode) {
        this.amMode = amMode;
    }
}
