/*
 * Adds one share key string to BaseBeanReq; the setter stores the value as given and the getter
 * returns it.
 */
package com.example.servicedata.manager.http.request;

public class AcceptShareBeanReq extends BaseBeanReq {
    private String shareKey;

    public String getShareKey() {
        return shareKey;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }
}
