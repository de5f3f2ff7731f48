package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/device/get-temporary-key: a temporary PIN and its end time.
 */
public class TemporaryPwdRspBean {
    private String key;
    private long endTimeUTC;

    public String getKey() {
        return key;
    }

    public long getEndTimeUTC() {
        return endTimeUTC;
    }
}
