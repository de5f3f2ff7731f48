/*
 * Callbacks a listener implements for device list refreshes, connections, geofence changes, lock
 * messages, token state, user additions and iBeacon scans.
 */
package com.example.servicedata.device;

import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

/**
 * Has no default methods, so an implementer must supply all eleven callbacks.
 */
public interface IDeviceStateManageListener{
    void deviceListRefresh(String tag);
    void deviceConnect(BleDeviceLocal bleDeviceLocal);
    void senGeoFence(String tag);

    void replyDeviceMessage(LockMessageRes deviceMessage);

    void clearNaiDeviceData(List<BleDeviceLocal> deviceLocals);

    void tokenInvalid(boolean exit);

    void tokenInfo(String msg);

    void deviceAddUser(String msg);

    void deleteUpdateGeoFen(String esn, boolean isGeo);

    void onScanIbeacon(String mac, String esn, boolean isAuto, int fenceSeconds);
    void deleteNaiBleDeviceLocal(BleDeviceLocal ble);
}
