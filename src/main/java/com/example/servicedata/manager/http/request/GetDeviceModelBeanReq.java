/*
 * Holds the two strings sent to ask for one device model; both stay null unless their setters are
 * called.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/get-device-model.
 */
public class GetDeviceModelBeanReq {
    private String deviceType;
    private String model;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
