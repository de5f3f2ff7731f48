/*
 * Carries four independent values for one request: the target serial esn, a second serial
 * masterSn, a mac string and an integer defences mode. No accessor validates or links them, so any
 * combination can be set. Unset strings stay null and defences stays 0.
 */
package com.example.servicedata.manager.http.request;

/**
 * 发送设置指定锁防撬模式的实体
 *
 *
 */

public class SetLockDefencesBeanReq {

    /**
     * esn : 11072132
     * masterSn : 11328122
     */

    private String esn;
    private String masterSn;
    private String mac;

    private int defences;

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

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getDefences() {
        return defences;
    }

    public void setDefences(int defences) {
        this.defences = defences;
    }
}
