/*
 * Adds a single esn string to BaseBeanReq, stored and returned as given with no checks.
 */
package com.example.servicedata.manager.http.request;

public class AuthenticationBeanReq extends BaseBeanReq {
    private String esn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
