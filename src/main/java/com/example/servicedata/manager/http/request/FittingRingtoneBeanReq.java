package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/get-jingle-bells: the accessory model whose ringtones are listed.
 */
public class FittingRingtoneBeanReq {
    private String deviceModel;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
