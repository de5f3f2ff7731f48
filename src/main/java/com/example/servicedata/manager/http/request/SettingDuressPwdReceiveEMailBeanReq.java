package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/update-duress-mail: the address duress alerts of lock esn are mailed to.
 */
public class SettingDuressPwdReceiveEMailBeanReq {
    private String esn;
    private String duressEmail;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setDuressEmail(String duressEmail) {
        this.duressEmail = duressEmail;
    }
}
