package com.example.servicedata.manager.mqtt.data.bean.publishbean.fitting;

/**
 * Ring test of an accessory: the lock or hub (masterSn) makes the accessory (esn, mac, model)
 * ring. Sent as the body of /v3/device/part-trigger; the result comes back as "partTrigger".
 */
public class FittingCallingTestPublishBean {
    private String masterSn;
    private String esn;
    private String mac;
    private String model;
    private int calling;

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCalling(int calling) {
        this.calling = calling;
    }
}
