/*
 * Holds a contact string and two URL strings, privacyUrl and userTermUrl, each with a plain getter
 * and setter.
 */
package com.example.servicedata.manager.http.respone;

public class ProtocolRspBean {
    private String contact;
    /**
     * The URLs are kept as raw text, and nothing here parses them or checks their format.
     */
    private String privacyUrl;
    private String userTermUrl;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getUserTermUrl() {
        return userTermUrl;
    }

    public void setUserTermUrl(String userTermUrl) {
        this.userTermUrl = userTermUrl;
    }
}
