// Stand-in for the OKBLE library (com.a1anwang.okble), which no registry serves. Written from the
// project's callers: what an OKBLEScanManager reports while it scans.
package com.a1anwang.okble.client.scan;

public interface DeviceScanCallBack {
    void onBLEDeviceScan(BLEScanResult scanResult, int rssi);

    void onFailed(int errorCode);

    void onStartSuccess();
}
