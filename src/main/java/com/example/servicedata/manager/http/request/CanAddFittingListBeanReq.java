/*
 * Carries one master model string; it does not extend BaseBeanReq, and its accessors store and
 * return the value unchanged.
 */
package com.example.servicedata.manager.http.request;

public class CanAddFittingListBeanReq {

    private String masterModel;

    public String getMasterModel() {
        return masterModel;
    }

    public void setMasterModel(String masterModel) {
        this.masterModel = masterModel;
    }
}
