/*
 * Read-only holder of one notification record: private fields with getters and no setters or
 * constructor.
 */
package com.example.servicedata.manager.http.respone;

/**
 * One message of /v3/user/notification/record. shareKey is set on share invitations.
 */
public class SystemMessageListBeanRsp {
    private String _id;
    private String shareKey;
    private String title;
    private String content;
    /**
     * Seconds, as its getter says, so multiply by 1000 before using it as milliseconds.
     */
    private long createTime;

    public String get_id() {
        return _id;
    }

    public String getShareKey() {
        return shareKey;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Seconds.
     */
    public long getCreateTime() {
        return createTime;
    }
}
