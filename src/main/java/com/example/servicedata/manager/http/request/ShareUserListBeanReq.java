/*
 * Declares only shareUid on top of BaseBeanReq. The accessors store and return it unchanged, and
 * it stays null until set.
 */
package com.example.servicedata.manager.http.request;

/**
 * 获取第三方账号分享列表的实体
 *
 *
 */

public class ShareUserListBeanReq extends BaseBeanReq{

    /**
     * t_token : <token>
     * aid : <aid>
     * shareUid : abc123
     *
     */

    private String shareUid;

    public String getShareUid() {
        return shareUid;
    }

    public void setShareUid(String shareUid) {
        this.shareUid = shareUid;
    }
}
