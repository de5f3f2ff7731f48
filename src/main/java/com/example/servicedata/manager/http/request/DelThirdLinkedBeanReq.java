package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/third/del-linked: unlinks the third-party service firm for user uid.
 */
public class DelThirdLinkedBeanReq {
    private String firm;
    private String uid;

    public void setFirm(String firm) {
        this.firm = firm;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
