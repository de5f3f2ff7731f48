/*
 * Holds a single esn string with a plain getter and setter.
 */
package com.example.servicedata.manager.http.request;

public class LockRecordListNewTimeBeanReq {

    private String esn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
