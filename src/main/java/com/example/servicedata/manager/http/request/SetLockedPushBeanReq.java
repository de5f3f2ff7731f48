/*
 * Bean with a serial and an integer lockedPush value. The getters and setters do no checking, so
 * any int is accepted, and an unset lockedPush reads as 0.
 */
package com.example.servicedata.manager.http.request;

public class SetLockedPushBeanReq {
    /**
     * esn : 180510134
     * lockedPush : 1
     */
    private String esn;
    private int lockedPush;

    public int getLockedPush() {
        return lockedPush;
    }

    public void setLockedPush(int lockedPush) {
        this.lockedPush = lockedPush;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
