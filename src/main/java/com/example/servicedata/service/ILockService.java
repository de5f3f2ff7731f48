/*
 * Operations LockService exposes: connection-state checks, adding a BLE device, sending a
 * LockMessage, and posting replies or geofence replies.
 */
package com.example.servicedata.service;

import com.example.baserev.msg.LockGeoMessage;
import com.example.servicedata.lockMsg.LockConnected;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;

public interface ILockService {

    void checkMQTTConnectState();

    void checkSocketConnectState();

    void addBleDevice(LockConnected connected);

    //获取到发送给当前服务 -- 处理
    void sendMessage(LockMessage lockMessage);

    void replyMessage(LockMessageRes lockMessage);

    //地理围栏的回复
    void replyGeoMessage(LockGeoMessage lockMessage);
}
