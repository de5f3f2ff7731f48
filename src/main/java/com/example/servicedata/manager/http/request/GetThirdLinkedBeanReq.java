package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/blend/device/get-third-linked: the third-party service, e.g. "google" or "alexa".
 */
public class GetThirdLinkedBeanReq {
    private String firm;

    public void setFirm(String firm) {
        this.firm = firm;
    }
}
