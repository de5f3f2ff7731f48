package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/share/del-share-user: takes the user shareUId off the admin's lock esn, or
 * off every lock the admin shares with them when esn is left null.
 */
public class DelSharedUserBeanReq {
    private String esn;
    private String shareUId;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setShareUId(String shareUId) {
        this.shareUId = shareUId;
    }
}
