/*
 * Extends BaseBeanReq with three strings, esn, masterSn and mac, and an int duress value, all set
 * and read through plain accessors with no checks. The strings start as null and duress starts at
 * 0.
 */
package com.example.servicedata.manager.http.request;

public class SetDuressHubBeanReq extends BaseBeanReq {

    private String esn;
    private String masterSn;
    private String mac;
    private int duress;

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

    public int getDuress() {
        return duress;
    }

    public void setDuress(int duress) {
        this.duress = duress;
    }
}
