/*
 * Bean with a serial and an integer unlockedPush value. The accessors pass values through
 * unchecked, leaving null and 0 when unset.
 */
package com.example.servicedata.manager.http.request;

public class SetUnlockedPushBeanReq {
    /**
     * esn : 180510134
     * unlockedPush : 1
     */
    private String esn;
    private int unlockedPush;

    public int getUnlockedPush() {
        return unlockedPush;
    }

    public void setUnlockedPush(int unlockedPush) {
        this.unlockedPush = unlockedPush;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
