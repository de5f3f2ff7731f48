/*
 * Carries five detail values, a mix of ints and strings, through plain getters and setters, with
 * no Parcel support and no checks on what is stored.
 */
package com.example.servicedata.manager.http.respone;

public class FittingDetailBeanRsp {
    private int soundNode;
    /**
     * connected and online are kept as strings while the other three fields are ints; no
     * conversion happens here, so callers get back exactly what the setters received.
     */
    private String connected;
    private String online;
    private int bellTick;
    private int volumeValue;


    public int getSoundNode() {
        return soundNode;
    }

    public void setSoundNode(int soundNode) {
        this.soundNode = soundNode;
    }

    public String getConnected() {
        return connected;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public int getBellTick() {
        return bellTick;
    }

    public void setBellTick(int bellTick) {
        this.bellTick = bellTick;
    }

    public int getVolumeValue() {
        return volumeValue;
    }

    public void setVolumeValue(int volumeValue) {
        this.volumeValue = volumeValue;
    }
}
