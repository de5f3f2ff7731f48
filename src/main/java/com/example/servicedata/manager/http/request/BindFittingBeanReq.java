/*
 * Plain holder for binding a part: its model and serial, an int pair mode and the master serial.
 * It does not extend BaseBeanReq, and no setter validates its input.
 */
package com.example.servicedata.manager.http.request;

public class BindFittingBeanReq {
    private String partModel;
    private String partSn;
    /**
     * Primitive int, so it reads 0 until setPairMode is called; its values are not defined here.
     */
    private int pairMode;
    private String masterSn;

    public String getPartModel() {
        return partModel;
    }

    public void setPartModel(String partModel) {
        this.partModel = partModel;
    }

    public String getPartSn() {
        return partSn;
    }

    public void setPartSn(String partSn) {
        this.partSn = partSn;
    }

    public int getPairMode() {
        return pairMode;
    }

    public void setPairMode(int pairMode) {
        this.pairMode = pairMode;
    }

    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }
}
