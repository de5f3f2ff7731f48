package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/share/update-usertype: gives the user shareUId the type shareUserType (1
 * family, 2 guest) on lock esn.
 */
public class UpdateUserAuthorityTypeBeanReq {
    private String esn;
    private String shareUId;
    private int shareUserType;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setShareUId(String shareUId) {
        this.shareUId = shareUId;
    }

    public void setShareUserType(int shareUserType) {
        this.shareUserType = shareUserType;
    }
}
