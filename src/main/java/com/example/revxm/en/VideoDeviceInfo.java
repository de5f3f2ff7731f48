/*
 * A plain holder for a camera's P2P connection details, filled through setters and read back
 * through getters.
 */
package com.example.revxm.en;

/**
 * What a P2P connect to the lock camera needs: DID, serial number, password, service string and
 * channel.
 */
public class VideoDeviceInfo {
    private String deviceDid;
    private String p2pPassword;
    private String deviceSn;
    private String serviceString;
    private int cameraChannel;

    public String getDeviceDid() {
        return deviceDid;
    }

    public void setDeviceDid(String deviceDid) {
        this.deviceDid = deviceDid;
    }

    public String getP2pPassword() {
        return p2pPassword;
    }

    public void setP2pPassword(String p2pPassword) {
        this.p2pPassword = p2pPassword;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getServiceString() {
        return serviceString;
    }

    public void setServiceString(String serviceString) {
        this.serviceString = serviceString;
    }

    public int getCameraChannel() {
        return cameraChannel;
    }

    @Override
    public String toString() {
        // p2pPassword is left out of this text, so logging the object does not print it.
        return "VideoDeviceInfo{deviceDid='" + deviceDid + "', deviceSn='" + deviceSn
                + "', serviceString='" + serviceString + "', cameraChannel=" + cameraChannel + "}";
    }
}
