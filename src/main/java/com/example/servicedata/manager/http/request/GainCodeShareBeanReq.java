/*
 * Holds a device esn and an int shareUserType; it does not extend BaseBeanReq, and shareUserType
 * is 0 until set.
 */
package com.example.servicedata.manager.http.request;

public class GainCodeShareBeanReq {
    private String esn;
    private int shareUserType;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getShareUserType() {
        return shareUserType;
    }

    public void setShareUserType(int shareUserType) {
        this.shareUserType = shareUserType;
    }
}
