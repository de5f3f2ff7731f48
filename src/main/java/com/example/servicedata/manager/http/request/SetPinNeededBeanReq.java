/*
 * Extends BaseBeanReq with a serial, pin, firm and setUName strings, plus an integer pinIsEnable
 * flag. Each field has its own getter and setter, and none of them validates or depends on
 * another. Callers must therefore fill every field the request needs themselves.
 */
package com.example.servicedata.manager.http.request;

public class SetPinNeededBeanReq extends BaseBeanReq{
    /**
     * esn : 960216944
     * pinIsEnable : 2
     */

    private String esn;
    /**
     * Kept as a String, so leading zeros in a pin survive; no length or digit check happens here.
     */
    private String pin;
    private String firm;
    private String setUName;
    private int pinIsEnable;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getPinIsEnable() {
        return pinIsEnable;
    }

    public void setPinIsEnable(int pinIsEnable) {
        this.pinIsEnable = pinIsEnable;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getFirm() {
        return firm;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }

    public String getSetUName() {
        return setUName;
    }

    public void setSetUName(String setUName) {
        this.setUName = setUName;
    }
}
