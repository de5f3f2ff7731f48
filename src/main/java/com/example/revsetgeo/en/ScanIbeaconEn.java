/*
 * Mutable holder for one scanned lock: its Esn, mac and minor strings, a BLE flag, a time value
 * and a scan-cycle counter that starts at 0.
 */
package com.example.revsetgeo.en;

public class ScanIbeaconEn {//扫描锁的实体类

    private String Esn;
    private String mac;
    private String minor;
    private int scanCycle = 0;
    private boolean isBle = false;
    private int time;

    public String getEsn() {
        return Esn;
    }

    public void setEsn(String esn) {
        Esn = esn;
    }

    public int getScanCycle() {
        return scanCycle;
    }

    /**
     * Takes no argument and adds one per call, so three calls make getScanCycle() return 3.
     */
    public void setScanCycle() {
        this.scanCycle++;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMinor() {
        return minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public boolean isBle() {
        return isBle;
    }

    public void setBle(boolean ble) {
        isBle = ble;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
