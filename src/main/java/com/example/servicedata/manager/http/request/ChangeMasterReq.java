package com.example.servicedata.manager.http.request;

/**
 * New master code for a lock. Sent to /v3/device/update-pwd or handed to
 * MqttCommandFactory.changeMasterCode, which reads it back through the getters.
 */
public class ChangeMasterReq {
    private String esn;
    private String key;
    private int keyType;
    private int keyNum;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }
}
