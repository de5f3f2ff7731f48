/*
 * Holds an esn and an int doorOpenedPush through plain accessors, with no base class. An unset
 * doorOpenedPush reads as 0.
 */
package com.example.servicedata.manager.http.request;

public class SetDoorOpenPushBeanReq {

    private String esn;
    private int doorOpenedPush;

    public int getDoorOpenedPush() {
        return doorOpenedPush;
    }

    public void setDoorOpenedPush(int doorOpenedPush) {
        this.doorOpenedPush = doorOpenedPush;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
