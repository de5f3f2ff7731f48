/*
 * Holds the three values sent to ask for install files, and each setter stores its value
 * unchecked.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/model-install-video.
 */
public class GetVoiceBeanReq {
    /**
     * businessType and deviceType are ints, so an unset one reads 0 rather than null.
     */
    private int businessType;
    private int deviceType;
    private String productType;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
