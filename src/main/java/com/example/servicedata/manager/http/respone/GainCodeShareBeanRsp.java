package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/device/share/gain-code-share: the code another user enters to accept the share.
 */
public class GainCodeShareBeanRsp {
    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }
}
