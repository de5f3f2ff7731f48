/*
 * Holds the accessory esn and its new nickname; both strings are stored unchecked and stay null
 * until set.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/part/update-nickname: renames accessory esn.
 */
public class UpdatePartNickNameBeanReq {
    private String esn;
    private String nickname;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
