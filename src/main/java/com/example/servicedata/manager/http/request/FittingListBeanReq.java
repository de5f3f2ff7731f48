/*
 * Holds an admin user id and a master serial, both plain strings. It does not extend BaseBeanReq,
 * and both fields start null.
 */
package com.example.servicedata.manager.http.request;

public class FittingListBeanReq {
    private String adminUid;
    private String masterSn;

    public String getAdminUid() {
        return adminUid;
    }

    public void setAdminUid(String adminUid) {
        this.adminUid = adminUid;
    }

    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }
}
