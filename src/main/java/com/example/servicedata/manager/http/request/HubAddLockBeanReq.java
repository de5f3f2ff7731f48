/*
 * Collects the hub serial, lock serial, lock model, MAC, pairing mode and two codes for one
 * add-device request; each setter stores its value unchecked.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/gateway/add-device: pairs lock partSn with hub masterSn.
 */
public class HubAddLockBeanReq {
    private String adminPwd;
    private String mac;
    private String masterSn;
    /**
     * pairMode is the only int field, so it reads 0 if setPairMode is never called, while the
     * string fields stay null.
     */
    private int pairMode;
    private String partSn;
    private String partModel;
    private String pwd2;

    public void setAdminPwd(String adminPwd) {
        this.adminPwd = adminPwd;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    public void setPairMode(int pairMode) {
        this.pairMode = pairMode;
    }

    public void setPartSn(String partSn) {
        this.partSn = partSn;
    }

    public void setPartModel(String partModel) {
        this.partModel = partModel;
    }

    public void setPwd2(String pwd2) {
        this.pwd2 = pwd2;
    }
}
