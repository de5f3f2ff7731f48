/*
 * Holds an esn and an int doorClosedPush through plain accessors, with no base class. An unset
 * doorClosedPush reads as 0.
 */
package com.example.servicedata.manager.http.request;

public class SetDoorClosePushBeanReq {


    private String esn;
    private int doorClosedPush;

    public int getDoorClosedPush() {
        return doorClosedPush;
    }

    public void setDoorClosedPush(int doorClosedPush) {
        this.doorClosedPush = doorClosedPush;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
