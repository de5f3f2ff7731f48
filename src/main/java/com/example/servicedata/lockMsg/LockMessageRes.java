/*
 * Holds one result for subscribers. The no-argument constructor and setters serve service and MQTT
 * results, while the three-argument constructor builds a BLE result in one step. Subscribers
 * branch on messgaeType, then read the field that type fills. mac, sn and json have setters but no
 * getters, so they are visible only through toString.
 */
package com.example.servicedata.lockMsg;

import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;

/**
 * A result posted on EventBus by LockService and the device managers. messgaeType: 0 from the
 * service (messageCode says what happened), 1 from BLE (bleResultBea), 2 from MQTT
 * (wifiLockBaseResponseBean); resultCode 200 is success.
 */
public class LockMessageRes {
    private int messgaeType;
    /**
     * Stays 0 unless it is set, so a result built with the BLE constructor never reads as success
     * (200) by itself.
     */
    private int resultCode;
    private int messageCode;
    private int messageItemCode;
    private int errCode;
    private String mac;
    private String sn;
    private String json;
    private BleResultBean bleResultBea;
    private WifiLockBaseResponseBean wifiLockBaseResponseBean;

    public LockMessageRes() {
    }

    /**
     * A BLE frame received from the lock at mac.
     */
    public LockMessageRes(int messgaeType, String mac, BleResultBean bleResultBea) {
        // Leaves resultCode, messageCode, messageItemCode and errCode at 0 and sn, json and the
        // MQTT bean at null. The caller supplies messgaeType; it is not fixed to the BLE value
        // here.
        this.messgaeType = messgaeType;
        this.mac = mac;
        this.bleResultBea = bleResultBea;
    }

    public int getMessgaeType() {
        return messgaeType;
    }

    public void setMessgaeType(int messgaeType) {
        this.messgaeType = messgaeType;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public int getMessageItemCode() {
        return messageItemCode;
    }

    public void setMessageItemCode(int messageItemCode) {
        this.messageItemCode = messageItemCode;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public BleResultBean getBleResultBea() {
        return bleResultBea;
    }

    public void setBleResultBea(BleResultBean bleResultBea) {
        this.bleResultBea = bleResultBea;
    }

    public WifiLockBaseResponseBean getWifiLockBaseResponseBean() {
        return wifiLockBaseResponseBean;
    }

    public void setWifiLockBaseResponseBean(WifiLockBaseResponseBean wifiLockBaseResponseBean) {
        this.wifiLockBaseResponseBean = wifiLockBaseResponseBean;
    }

    @Override
    public String toString() {
        // Prints every field, including the full json text and both nested beans, so a single
        // result can produce a long log line.
        return "LockMessageRes{messgaeType=" + messgaeType
                + ", resultCode=" + resultCode
                + ", messageCode=" + messageCode
                + ", messageItemCode=" + messageItemCode
                + ", errCode=" + errCode
                + ", mac='" + mac + '\''
                + ", sn='" + sn + '\''
                + ", json='" + json + '\''
                + ", bleResultBea=" + bleResultBea
                + ", wifiLockBaseResponseBean=" + wifiLockBaseResponseBean
                + '}';
    }
}
