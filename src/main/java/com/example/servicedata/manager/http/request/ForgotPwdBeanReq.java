/*
 * Carries the mail address, the new password and the verification code needed to reset an account
 * password.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/forget-userpwd.
 */
public class ForgotPwdBeanReq {
    private String mail;
    private String password;
    private String verificationCode;
    /**
     * It stays 0 if setType is never called.
     */
    private int type;

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
