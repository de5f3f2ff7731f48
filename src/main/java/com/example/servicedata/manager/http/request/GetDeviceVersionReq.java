/*
 * Adds a single esn string to BaseBeanReq, stored and returned without checks.
 */
package com.example.servicedata.manager.http.request;

public class GetDeviceVersionReq extends BaseBeanReq {
    private String esn;


    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
