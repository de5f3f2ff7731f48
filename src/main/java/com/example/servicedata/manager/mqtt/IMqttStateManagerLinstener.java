/*
 * Declares the callbacks that a listener receives from the MQTT state layer. They cover results of
 * posted messages, lock operation events, token validity, device list changes and connection
 * success or failure. Implementers must provide every method except onReply, which does nothing by
 * default.
 */
package com.example.servicedata.manager.mqtt;

import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.mqtt.data.bean.MqttData;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

public interface IMqttStateManagerLinstener {
    void onPostMessage(String sn,int messageType, int  resultCode, int messageCode, WifiLockBaseResponseBean wifiLockBaseResponseBean);
    void onOpenIbeaconSuccess(String loackAllId);
    void onOperationCallback(WifiLockBaseResponseBean wifiLockBaseResponseBean);
    void sendLockMessage(LockMessage lockMessage);
    void updateLockState(WifiLockOperationEventBean wifiLockOperationEventBean);
    void tokenInvalid(boolean isSign);
    void tokenInfo(String token);
    void addDevice(boolean controllerExit ,BleDeviceLocal bleDeviceLocal);
    void deleteNaiDeviceLocal(String sn,String mac);
    void deviceListRefresh(String info);

    void onMqttConnectSuccess();

    void onMqttConnectFail();
    void clearNaiDeviceData(List<BleDeviceLocal> lockName);

    void deviceAddUser(String mac);

    /**
     * Implementations only need to override this when they handle MqttData replies; otherwise the
     * empty default is kept.
     */
    default void onReply(MqttData data) {
    }
}
