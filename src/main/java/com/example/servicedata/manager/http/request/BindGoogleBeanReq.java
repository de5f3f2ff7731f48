package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/third/get-code, which asks for a Google Assistant authorization code.
 */
public class BindGoogleBeanReq {
    private String clientId;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
