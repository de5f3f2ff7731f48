package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/del: the verification code mailed to the user.
 */
public class DeleteAccountBeanReq {
    private String code;
    private String timeZone;

    public void setCode(String code) {
        this.code = code;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
