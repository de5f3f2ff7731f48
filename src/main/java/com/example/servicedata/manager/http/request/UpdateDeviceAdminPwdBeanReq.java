package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/gateway/update-device-admin-pwd: the new admin code of lock esn behind hub masterSn.
 */
public class UpdateDeviceAdminPwdBeanReq {
    private String esn;
    private String masterSn;
    private String mac;
    private String key;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
