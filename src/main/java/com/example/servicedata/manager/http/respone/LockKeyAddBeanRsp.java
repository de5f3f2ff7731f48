package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/device/ble-add-key-list: when the server stored the keys, in seconds.
 */
public class LockKeyAddBeanRsp {
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }
}
