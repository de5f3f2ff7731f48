package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/notification/record: one page of messages of type timeType.
 */
public class SystemMessageListReq {
    private int pageNum;
    private int timeType;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
