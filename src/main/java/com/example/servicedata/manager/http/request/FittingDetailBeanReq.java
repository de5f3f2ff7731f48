/*
 * Holds one esn string; it does not extend BaseBeanReq and performs no checks.
 */
package com.example.servicedata.manager.http.request;

public class FittingDetailBeanReq {
    private String esn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
