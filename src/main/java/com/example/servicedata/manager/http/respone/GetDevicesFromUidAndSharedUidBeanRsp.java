package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/device/share/user-devlist (one entry): a lock the admin shares with the user, and
 * the user's type on it (1 family, 2 guest).
 */
public class GetDevicesFromUidAndSharedUidBeanRsp {
    private String esn;
    private String lockNickname;
    private int shareUserType;

    public String getEsn() {
        return esn;
    }

    public String getLockNickname() {
        return lockNickname;
    }

    public int getShareUserType() {
        return shareUserType;
    }
}
