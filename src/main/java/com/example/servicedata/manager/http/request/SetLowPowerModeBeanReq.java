/*
 * Adds a device serial and an integer lowPowerMode value to BaseBeanReq. The accessors store and
 * return exactly what they are given, and the unset values are null and 0.
 */
package com.example.servicedata.manager.http.request;

/**
 * 用于设置省电模式的实体
 *
 *
 */

public class SetLowPowerModeBeanReq extends BaseBeanReq{

    /**
     * esn : 11072132
     * lowPowerMode : 1
     */

    private String esn;
    private int lowPowerMode;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getLowPowerMode() {
        return lowPowerMode;
    }

    public void setLowPowerMode(int lowPowerMode) {
        this.lowPowerMode = lowPowerMode;
    }
}
