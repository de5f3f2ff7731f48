/*
 * Holds three strings, esn, masterSn and mac, through plain accessors. It does not extend
 * BaseBeanReq, and none of the values are checked.
 */
package com.example.servicedata.manager.http.request;

public class OpenOrCloseLockToHubBeanReq {

    private String esn;
    private String masterSn;
    private String mac;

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
}
