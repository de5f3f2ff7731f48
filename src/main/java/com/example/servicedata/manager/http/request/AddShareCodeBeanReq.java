package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/share/show-shareCode and /v3/device/share/add-shareCode: the share code
 * scanned or typed in by the user.
 */
public class AddShareCodeBeanReq {
    private String shareCode;

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
