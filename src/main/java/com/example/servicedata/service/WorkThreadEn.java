/*
 * Plain holder for a work type together with a LockMessage and a LockConnected, plus five int
 * constants numbered 1 to 5 with names for message, connection, Bluetooth on and off, and adding a
 * scanned device.
 */
package com.example.servicedata.service;

import com.example.servicedata.lockMsg.LockConnected;
import com.example.servicedata.lockMsg.LockMessage;

public class WorkThreadEn {
    /**
     * The setter accepts any int without checks, and the default 0 matches none of the constants
     * below.
     */
    private int workType;
    private LockMessage lockMessage;
    private LockConnected bleConnected;

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public LockMessage getLockMessage() {
        return lockMessage;
    }

    public void setLockMessage(LockMessage lockMessage) {
        this.lockMessage = lockMessage;
    }

    public LockConnected getBleConnected() {
        return bleConnected;
    }

    public void setBleConnected(LockConnected bleConnected) {
        this.bleConnected = bleConnected;
    }

    public static final int MSG_LOCK_MESSAGE = 0X1;
    //发送完蓝牙连接，接受蓝牙通道
    public static final int MSG_LOCK_CONNECTED = 0X2;
    //蓝牙开的状态
    public static final int MSG_ONOPEN_BLUETOOTH = 0X3;
    //蓝牙关闭的状态
    public static final int MSG_CLOSE_BLUETOOTH = 0X4;
    //添加本地扫描的Blue设备
    public static final int MSG_ADD_BLEDEVICE = 0X5;
}
