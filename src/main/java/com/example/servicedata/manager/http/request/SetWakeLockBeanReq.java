/*
 * Carries only a device serial, with a plain getter and setter; esn is null until set.
 */
package com.example.servicedata.manager.http.request;

/**
 * 用于唤醒井盖锁的实体
 *
 *
 */

public class SetWakeLockBeanReq {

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
