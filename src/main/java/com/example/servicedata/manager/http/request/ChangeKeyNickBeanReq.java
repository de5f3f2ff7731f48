package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/update-key-nickname: renames key number num of type pwdType on lock esn.
 */
public class ChangeKeyNickBeanReq {
    private String esn;
    private String nickname;
    private int num;
    private int pwdType;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPwdType(int pwdType) {
        this.pwdType = pwdType;
    }
}
