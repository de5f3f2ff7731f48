package com.example.servicedata.manager.ble.bean;

import java.io.Serializable;

/**
 * A Wi-Fi network the lock found, as reported in the hit-point upload. Serializable because the list
 * is deep-copied through object streams before it is sent.
 */
public class WiFiBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ssid;
    private int rssi;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
