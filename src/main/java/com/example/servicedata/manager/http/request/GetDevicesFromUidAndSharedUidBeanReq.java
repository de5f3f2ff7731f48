package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/share/user-devlist: the user whose locks shared by the signed-in admin are
 * asked for.
 */
public class GetDevicesFromUidAndSharedUidBeanReq {
    private String shareUId;

    public void setShareUId(String shareUId) {
        this.shareUId = shareUId;
    }
}
