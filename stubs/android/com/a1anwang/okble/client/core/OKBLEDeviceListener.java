// Stand-in for the OKBLE library (com.a1anwang.okble), which no registry serves. Written from the
// project's callers (BleManager): the callbacks a device object raises, each tagged with the device
// TAG set through OKBLEDeviceImp.setDeviceTAG.
package com.a1anwang.okble.client.core;

public interface OKBLEDeviceListener {
    void onConnected(String deviceTAG);

    void onDisconnected(String deviceTAG);

    void onReadBattery(String deviceTAG, int battery);

    void onReceivedValue(String deviceTAG, String uuid, byte[] value);

    void onWriteValue(String deviceTAG, String uuid, byte[] value, boolean success);

    void onReadValue(String deviceTAG, String uuid, byte[] value, boolean success);

    void onNotifyOrIndicateComplete(String deviceTAG, String uuid, boolean success, boolean isEnableNotify);
}
