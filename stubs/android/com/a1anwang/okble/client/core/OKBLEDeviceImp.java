// Stand-in for the OKBLE library (com.a1anwang.okble), which no registry serves. Written from the
// project's callers (BleManager and the screens, through the app's own subclass
// com.example.servicedata.manager.ble.OKBLEDeviceImp). For now it has no BLE transport and no lock
// behind it: connect() starts no link, so onConnected never comes and isConnected() stays false
// (the app's own 60 s connect timeout ends the attempt), and every GATT operation fails at once with
// ERROR_NOT_CONNECTED. The lock stand-in that answers frames is written by a later issue.
package com.a1anwang.okble.client.core;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.a1anwang.okble.client.scan.BLEScanResult;

import java.util.ArrayList;
import java.util.List;

public class OKBLEDeviceImp {
    public static final int ERROR_NOT_CONNECTED = 1;
    private static final String NOT_CONNECTED = "device not connected";

    protected final Context context;
    private BluetoothDevice bluetoothDevice;
    private String deviceTAG;
    private final List<OKBLEDeviceListener> deviceListeners = new ArrayList<>();

    public OKBLEDeviceImp(Context context) {
        this.context = context;
    }

    public OKBLEDeviceImp(Context context, BLEScanResult scanResult) {
        this(context);
        if (scanResult != null) {
            bluetoothDevice = scanResult.getBluetoothDevice();
        }
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setDeviceTAG(String deviceTAG) {
        this.deviceTAG = deviceTAG;
    }

    public void addDeviceListener(OKBLEDeviceListener listener) {
        if (listener != null && !deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    /**
     * No transport yet: the attempt never completes and no callback is raised.
     */
    public void connect(boolean autoConnect) {
    }

    /**
     * Nothing is ever connected here, so there is no link to close.
     */
    public void disConnect(boolean autoConnect) {
    }

    /**
     * Drops the listeners; the object is not used again.
     */
    public void remove() {
        deviceListeners.clear();
    }

    public boolean isConnected() {
        return false;
    }

    /**
     * The device's address as Android reports it (upper case), or null without a device.
     */
    public String getMacAddress() {
        return bluetoothDevice == null ? null : bluetoothDevice.getAddress();
    }

    public void addWriteOperation(String uuid, byte[] value, OKBLEOperation.WriteOperationListener listener) {
        failNotConnected(listener);
    }

    public void addReadOperation(String uuid, OKBLEOperation.ReadOperationListener listener) {
        failNotConnected(listener);
    }

    public void addNotifyOrIndicateOperation(String uuid, boolean enable, OKBLEOperation.NotifyOrIndicateOperationListener listener) {
        failNotConnected(listener);
    }

    public void addChangeMTUOperation(int mtu, OKBLEOperation.ChangeMTUListener listener) {
        failNotConnected(listener);
    }

    private void failNotConnected(OKBLEOperation.OperationListener listener) {
        if (listener != null) {
            listener.onFail(ERROR_NOT_CONNECTED, NOT_CONNECTED);
        }
    }
}
