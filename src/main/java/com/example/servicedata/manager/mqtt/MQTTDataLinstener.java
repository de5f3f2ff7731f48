package com.example.servicedata.manager.mqtt;

import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.util.List;

/**
 * What MQTTManager reports about the connection (first seven methods) and what MQTTReply decodes
 * from the server's messages (the rest).
 */
public interface MQTTDataLinstener {
    void MQTTException(int errorCode);

    void connectComplete(boolean reconnect, String serverURI);

    void connectionLost(Throwable cause);

    void messageArrived(String topic, MqttMessage message);

    void deliveryComplete(IMqttDeliveryToken token);

    void onSuccess(IMqttToken asyncActionToken);

    void onFailure(IMqttToken asyncActionToken, Throwable exception);

    /**
     * A device from the server's list (isDelete false), or one to drop (true; null drops all).
     */
    void onAddDevice(boolean isDelete, BleDeviceLocal bleDeviceLocal);

    void onOperationCallback(int functionCode, WifiLockBaseResponseBean wifiLockBaseResponseBean);

    /**
     * The lock has opened its BLE broadcast (iBeacon) for the geofence; sn is its esn.
     */
    void onDoorSensorAlignmen(String sn);

    void updateToService(String sn, String msg, int type);

    void updateLockState(WifiLockOperationEventBean wifiLockOperationEventBean);

    void sendLockMessage(LockMessage lockMessage);

    /**
     * A decoded reply or event for the screens: type 2, result 200 (or the function code when the
     * server reports a failure), the function code and the bean.
     */
    void onPostMessage(String sn, int messageType, int resultCode, int messageCode, WifiLockBaseResponseBean bean);

    /**
     * A device the server no longer lists; the second argument is its MAC.
     */
    void deleteNaiDeviceLocal(String sn, String mac);

    void clearNaiDeviceData(List<BleDeviceLocal> bleDeviceLocals);

    void deviceListRefresh(String json);

    void tokenInfo(String json);

    void tokenInvalid(boolean invalid);

    void deviceAddUser(String json);
}
