/*
 * Holds just a device serial with a plain getter and setter; esn stays null until set.
 */
package com.example.servicedata.manager.http.request;

/**
 * 用于获取临时密码的实体
 *
 *
 */

public class TemporaryPwdBeanReq {


    /**
     * esn : 160621116
     */

    private String esn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
