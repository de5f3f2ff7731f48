/*
 * Pairs a device esn with a new nickname on top of BaseBeanReq; both strings are stored exactly as
 * given, so an empty or null nickname is not rejected here.
 */
package com.example.servicedata.manager.http.request;

public class ChangeDeviceNameBeanReq extends BaseBeanReq {
    private String esn;
    private String nickname;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
