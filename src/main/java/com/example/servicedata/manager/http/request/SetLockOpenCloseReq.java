/*
 * Extends BaseBeanReq with a device serial and an integer user number id, both stored and returned
 * unchanged by the accessors. userNumberId is 0 until set, and this class cannot tell that apart
 * from an explicit 0.
 */
package com.example.servicedata.manager.http.request;

/**
 * 发送远程开门require实体
 *
 *
 */

public class SetLockOpenCloseReq extends BaseBeanReq{

    /**
     * esn : 3216360
     * userNumberId : 7
     */

    private String esn;
    private int userNumberId;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getUserNumberId() {
        return userNumberId;
    }

    public void setUserNumberId(int userNumberId) {
        this.userNumberId = userNumberId;
    }
}
