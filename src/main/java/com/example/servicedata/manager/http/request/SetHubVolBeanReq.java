package com.example.servicedata.manager.http.request;

/**
 * Volume of a lock behind a hub. Handed to MqttCommandFactory.setBleLockToHubMute, which reads it
 * through the getters; /v3/gateway/set-volume-mode takes the same body.
 */
public class SetHubVolBeanReq {
    private String esn;
    private String masterSn;
    private int volume;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
