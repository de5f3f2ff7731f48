/*
 * Holds the esn and masterSn serials for one request as two independent strings with pass-through
 * accessors. Both are null until set, and no relation between them is checked.
 */
package com.example.servicedata.manager.http.request;

/**
 * 这是解绑网关用于转发解绑锁的请求实体
 *
 *
 */

public class UnBindGatewayLockBeanReq {


    /**
     * esn : 690355205
     * masterSn : 689572201
     */

    private String esn;
    private String masterSn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }
}
