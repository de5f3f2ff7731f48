/*
 * Adds three strings to BaseBeanReq: shareAccount, shareUId and shareNickname, each with its own
 * pass-through getter and setter. Nothing here links them or checks for empty values. Callers set
 * whichever ones the request needs, and unset ones stay null.
 */
package com.example.servicedata.manager.http.request;

/**
 * 第三方账号为锁设置昵称的实体
 *
 *
 */

public class UpdateSharedUserNickNameBeanReq extends BaseBeanReq {

    /**
     * sign : <sign>
     */

    private String shareAccount;
    private String shareUId;
    private String shareNickname;

    public String getShareAccount() {
        return shareAccount;
    }

    public void setShareAccount(String shareAccount) {
        this.shareAccount = shareAccount;
    }

    public String getShareUId() {
        return shareUId;
    }

    public void setShareUId(String shareUId) {
        this.shareUId = shareUId;
    }

    public String getShareNickname() {
        return shareNickname;
    }

    public void setShareNickname(String shareNickname) {
        this.shareNickname = shareNickname;
    }
}
