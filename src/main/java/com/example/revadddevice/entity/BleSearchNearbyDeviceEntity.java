package com.example.revadddevice.entity;

/**
 * One lock or hub found by the nearby search: what its advertisement tells (ESN, model, MAC, reset
 * state, local name) and, once matched with a supported product, that product's name and icon.
 */
public class BleSearchNearbyDeviceEntity {
    private String deviceEsn;
    private String deviceName;
    private String deviceIcon;
    private String deviceType;
    private String mac;
    private boolean deviceReset;

    public String getDeviceEsn() {
        return deviceEsn;
    }

    public void setDeviceEsn(String deviceEsn) {
        this.deviceEsn = deviceEsn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean isDeviceReset() {
        return deviceReset;
    }

    public void setDeviceReset(boolean deviceReset) {
        this.deviceReset = deviceReset;
    }
}
