/*
 * Callbacks that a BLE device layer invokes, each naming the device by its MAC address, for
 * connection changes, authentication, firmware version bytes, characteristic writes and reads, and
 * posted result messages.
 */
package com.example.servicedata.manager.ble;

import com.example.servicedata.manager.ble.bean.BleResultBean;

public interface OnBleDeviceListener {
    void onConnected(String mac);

    void onDisconnected(String mac);

    void onWriteValue(String mac, String uuid, byte[] content, boolean wiatAckFLag);

    /**
     * Delivers the raw bytes received for the characteristic identified by uuid.
     */
    void onReceivedValue(String mac, String uuid, byte[] content);

    /**
     * Same order as every other onPostMessage: message type, result code, message code.
     */
    void onPostMessage(String mac, int messageType, int resultCode, int messageCode, BleResultBean resultBean);

    void onAddConnect(String mac);

    void onAuthSuc(String mac);

    void onKs06Version(String mac, byte[] data);

}
