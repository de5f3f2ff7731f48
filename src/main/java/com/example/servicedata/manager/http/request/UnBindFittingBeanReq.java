/*
 * Pairs a device serial with a masterSn serial, both plain strings. The setters accept any value,
 * including null, and nothing checks how the two relate.
 */
package com.example.servicedata.manager.http.request;

/**
 * 表示远程解绑配件的实体
 *
 */

public class UnBindFittingBeanReq {

    /**
     * masterSn : 180511108
     * esn : 11024528
     */

    private String esn;

    private String masterSn;

    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
