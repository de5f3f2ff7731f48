/*
 * Describes one returned file: productType and businessType are read through getters, while
 * fileUrl is a public field read directly.
 */
package com.example.servicedata.manager.http.respone;

/**
 * One file of /v3/device/model-install-video.
 */
public class GetVoiceFileInfoBeanRsp {
    private String productType;
    private int businessType;
    public String fileUrl;

    public String getProductType() {
        return productType;
    }

    public int getBusinessType() {
        return businessType;
    }
}
