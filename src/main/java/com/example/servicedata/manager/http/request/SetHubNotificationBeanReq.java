/*
 * Holds a device serial string and an integer powerOnPush value as a mutable bean with plain
 * accessors. Nothing assigns defaults, so an unset esn is null and an unset powerOnPush is 0.
 */
package com.example.servicedata.manager.http.request;

/**
 * 网关推送消息相关的实体
 *
 *
 */

public class SetHubNotificationBeanReq {

    /**
     * esn : 11328122
     * powerOnPush : 1
     */

    private String esn;
    private int powerOnPush;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getPowerOnPush() {
        return powerOnPush;
    }

    public void setPowerOnPush(int powerOnPush) {
        this.powerOnPush = powerOnPush;
    }
}
