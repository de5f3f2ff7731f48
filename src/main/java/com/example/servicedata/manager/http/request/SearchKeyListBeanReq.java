/*
 * Adds an esn and an int pwdType to BaseBeanReq. pwdType is primitive, so a request built without
 * setPwdType carries 0.
 */
package com.example.servicedata.manager.http.request;

public class SearchKeyListBeanReq extends BaseBeanReq {

    private String esn;
    private int pwdType;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getPwdType() {
        return pwdType;
    }

    public void setPwdType(int pwdType) {
        this.pwdType = pwdType;
    }
}
