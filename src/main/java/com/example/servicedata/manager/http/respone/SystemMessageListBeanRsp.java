package com.example.servicedata.manager.http.respone;

/**
 * One message of /v3/user/notification/record. shareKey is set on share invitations.
 */
public class SystemMessageListBeanRsp {
    private String _id;
    private String shareKey;

    public String get_id() {
        return _id;
    }

    public String getShareKey() {
        return shareKey;
    }
}
