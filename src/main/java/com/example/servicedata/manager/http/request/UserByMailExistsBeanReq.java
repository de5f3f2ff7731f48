/*
 * Carries the one mail address to look up, stored as given.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/get-user-by-email-exists.
 */
public class UserByMailExistsBeanReq {
    private String mail;

    public void setMail(String mail) {
        this.mail = mail;
    }
}
