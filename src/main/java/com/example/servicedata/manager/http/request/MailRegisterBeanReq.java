/*
 * Holds the mail address, verification code and password of one registration; all three are
 * strings stored as given and stay null until set.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/email-register.
 */
public class MailRegisterBeanReq {
    private String mail;
    private String verificationCode;
    private String password;

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
