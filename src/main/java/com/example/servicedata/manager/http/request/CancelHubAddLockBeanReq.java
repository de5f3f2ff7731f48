/*
 * Plain holder for a master serial plus a part's serial, model and MAC. It does not extend
 * BaseBeanReq; all four fields start null, and the accessors pass values through without checks or
 * trimming.
 */
package com.example.servicedata.manager.http.request;

public class CancelHubAddLockBeanReq {

    private String masterSn;
    private String partSn;
    private String partModel;
    private String mac;


    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    public String getPartSn() {
        return partSn;
    }

    public void setPartSn(String partSn) {
        this.partSn = partSn;
    }

    public String getPartModel() {
        return partModel;
    }

    public void setPartModel(String partModel) {
        this.partModel = partModel;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
