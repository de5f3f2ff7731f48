/*
 * Adds esn and an int handMode to BaseBeanReq. handMode is primitive, so it reads 0 until
 * setHandMode is called.
 */
package com.example.servicedata.manager.http.request;

public class SetHandInfoBeanReq extends BaseBeanReq {

    private String esn;
    private int handMode;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getHandMode() {
        return handMode;
    }

    public void setHandMode(int handMode) {
        this.handMode = handMode;
    }
}
