/*
 * Gathers the invitee's account, first and last name, and user type for one lock so that the
 * server can share the lock.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/share/gain-share: invites shareAccount to lock esn as user type shareUserType.
 */
public class GainKeyBeanReq {
    private String esn;
    /**
     * It stays 0 when setShareUserType is not called, so set it before sending.
     */
    private int shareUserType;
    private String firstName;
    private String lastName;
    private String shareAccount;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setShareUserType(int shareUserType) {
        this.shareUserType = shareUserType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setShareAccount(String shareAccount) {
        this.shareAccount = shareAccount;
    }
}
