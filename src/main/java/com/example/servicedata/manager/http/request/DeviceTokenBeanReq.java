package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/upload/device-token: the push token of this phone.
 */
public class DeviceTokenBeanReq {
    private int type;
    private String deviceToken;

    public void setType(int type) {
        this.type = type;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
