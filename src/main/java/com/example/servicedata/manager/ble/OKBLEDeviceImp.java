package com.example.servicedata.manager.ble;

import android.content.Context;

import com.a1anwang.okble.client.scan.BLEScanResult;

/**
 * The app's lock device object: OKBLE's device with the scan result it was built from, which
 * BleResultAnalysis attaches to every frame (BleResultBean.getScanResult).
 */
public class OKBLEDeviceImp extends com.a1anwang.okble.client.core.OKBLEDeviceImp {
    private BLEScanResult bleScanResult;

    public OKBLEDeviceImp(Context context) {
        super(context);
    }

    public OKBLEDeviceImp(Context context, BLEScanResult bleScanResult) {
        super(context, bleScanResult);
        this.bleScanResult = bleScanResult;
    }

    /**
     * Null when the device was built from a BluetoothDevice alone.
     */
    public BLEScanResult getBleScanResult() {
        return bleScanResult;
    }
}
