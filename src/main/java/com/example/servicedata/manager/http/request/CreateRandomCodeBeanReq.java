/*
 * Holds an esn string and an int broadcast value on top of BaseBeanReq; broadcast reads 0 until
 * setBroadcast is called.
 */
package com.example.servicedata.manager.http.request;

public class CreateRandomCodeBeanReq extends BaseBeanReq {
    private int broadcast;
    private String esn;

    public int getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(int broadcast) {
        this.broadcast = broadcast;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
