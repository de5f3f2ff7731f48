/*
 * Holds the same hub, lock, MAC and admin-code strings as the add-device body, plus pwd1 and minus
 * the pairing mode; each setter stores its value unchecked.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/gateway/reconnect-device: reconnects lock partSn to hub masterSn.
 */
public class HubConnectDeviceBeanReq {
    private String adminPwd;
    private String mac;
    private String masterSn;
    private String partSn;
    private String partModel;
    /**
     * Every field here is a String, so any field that is never set stays null.
     */
    private String pwd1;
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

    public void setPartSn(String partSn) {
        this.partSn = partSn;
    }

    public void setPartModel(String partModel) {
        this.partModel = partModel;
    }

    public void setPwd1(String pwd1) {
        this.pwd1 = pwd1;
    }

    public void setPwd2(String pwd2) {
        this.pwd2 = pwd2;
    }
}
