package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/share/del-sharekey: drops the share the current user holds on a device.
 */
public class DelInvalidShareBeanReq {
    private String shareId;

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
