package com.example.servicedata.manager.ble;

import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.sql.entity.LockRecord;

import java.util.List;

/**
 * Every callback carries the device mac to identify which device it concerns.
 */
public interface IBleDeviceManagerStateListener {
    void onUpdateBleDeviceState(byte cmd, String mac, BleResultBean resultBean);
    /**
     * ble 连接成功
     *
     * @param mac
     */
    void onBleConnectSuccess(String mac);

    /**
     * 固件版本号
     *
     * @param mac
     */
    void onKs06Version(String mac, byte[] data);

    /**
     * Asks for the lock's records; model is the lock's model.
     *
     * @param mac
     */
    void onKS06Records(String mac, String model);


    void onBleData(String mac, BleResultBean resultBean);

    void onBleDisconnected(String mac);

    void onKS06PushRecords(String mac, String model, List<LockRecord> records);

    /**
     * Same order as every other onPostMessage: message type, result code, message code.
     */
    void onPostMessage(String mac, int messageType, int resultCode, int messageCode, BleResultBean resultBean);
}
