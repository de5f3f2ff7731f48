/*
 * Mutable holder for a geo lock message: an int type code, two device identifiers, a Bluetooth
 * flag and a transition value. Each field has a plain getter and setter with no checks.
 */
package com.example.baserev.msg;

public class LockGeoMessage {

    /**
     * Defaults to 0, which matches none of the LockGeoMessageCode values, since they start at
     * 1000.
     */
    private int LockGeoMessageType;
    private String esn;
    private String mac;
    private boolean isBle;
    private int transitionType;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getLockGeoMessageType() {
        return LockGeoMessageType;
    }

    public void setLockGeoMessageType(int lockGeoMessageType) {
        // The field starts with a capital letter and differs in case from the parameter, so it is
        // assigned without this.
        LockGeoMessageType = lockGeoMessageType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean isBle() {
        return isBle;
    }

    public void setBle(boolean ble) {
        isBle = ble;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public void setTransitionType(int transitionType) {
        this.transitionType = transitionType;
    }
}
