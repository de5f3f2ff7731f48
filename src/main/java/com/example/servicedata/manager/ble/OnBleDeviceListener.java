package com.example.servicedata.manager.ble;

import com.example.servicedata.manager.ble.bean.BleResultBean;

public interface OnBleDeviceListener {
    void onConnected(String mac);

    void onDisconnected(String mac);

    void onWriteValue(String mac, String uuid, byte[] content, boolean wiatAckFLag);

    void onReceivedValue(String mac, String uuid, byte[] content);

    /**
     * Here busType comes before lockType, the reverse of the state listener's onPostMessage.
     */
    void onPostMessage(String mac, int busType, int lockType, int sendStatus, BleResultBean resultBean);

    void onAddConnect(String mac);

    void onAuthSuc(String mac);

    void onKs06Version(String mac, byte[] data);

}
