/*
 * Adds a single esn string to BaseBeanReq, stored and returned without any validation.
 */
package com.example.servicedata.manager.http.request;

public class CloseWifiBeanReq extends BaseBeanReq {
    private String esn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
