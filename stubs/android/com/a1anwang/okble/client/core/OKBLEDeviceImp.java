// Stand-in for the OKBLE library (com.a1anwang.okble), which no registry serves. Written from the
// project's callers (BleManager and the screens, through the app's own subclass
// com.example.servicedata.manager.ble.OKBLEDeviceImp). Its transport is the stand-in lock of the
// same MAC (com.a1anwang.okble.standin.StandInLocks): connect() reaches that lock when it is in
// range (otherwise the attempt never completes and the app's own 60 s timeout ends it), writes go
// to the lock and its answers come back as notifications on the characteristics the app enabled.
// Operations run in order and every callback comes on the main looper, after the call returned,
// as a real BLE stack delivers them.
package com.a1anwang.okble.client.core;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class OKBLEDeviceImp {
    public static final int ERROR_NOT_CONNECTED = 1;
    public static final int ERROR_NO_CHARACTERISTIC = 2;
    private static final String NOT_CONNECTED = "device not connected";
    private static final String NO_CHARACTERISTIC = "characteristic not found";

    protected final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothDevice bluetoothDevice;
    private String deviceTAG;
    private final List<OKBLEDeviceListener> deviceListeners = new ArrayList<>();
    private final Set<String> notifying = new HashSet<>();
    private StandInLock lock;
    private boolean connecting;
    private boolean connected;

    private final StandInLock.Link link = new StandInLock.Link() {
        @Override
        public void notify(String uuid, byte[] value) {
            handler.post(() -> {
                if (connected && notifying.contains(uuid.toUpperCase(Locale.ROOT))) {
                    for (OKBLEDeviceListener listener : listeners()) {
                        listener.onReceivedValue(deviceTAG, uuid, value);
                    }
                }
            });
        }

        @Override
        public void post(Runnable task, long delayMs) {
            handler.postDelayed(() -> {
                if (connected) {
                    task.run();
                }
            }, delayMs);
        }

        @Override
        public void lost() {
            if (connected) {
                closeLink();
                postDisconnected();
            }
        }
    };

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
     * Reaches the lock of this MAC if it is in range and free; onConnected follows on the main
     * looper. Otherwise nothing is reported.
     */
    public void connect(boolean autoConnect) {
        if (connected || connecting) {
            return;
        }
        final StandInLock target = StandInLocks.find(getMacAddress());
        if (target == null) {
            return;
        }
        connecting = true;
        handler.post(() -> {
            if (!connecting) {
                return;
            }
            connecting = false;
            if (!target.connect(link)) {
                return;
            }
            lock = target;
            connected = true;
            notifying.clear();
            for (OKBLEDeviceListener listener : listeners()) {
                listener.onConnected(deviceTAG);
            }
        });
    }

    /**
     * Closes the link; onDisconnected follows on the main looper. Not connected: nothing happens.
     */
    public void disConnect(boolean autoConnect) {
        connecting = false;
        if (connected) {
            closeLink();
            postDisconnected();
        }
    }

    /**
     * Drops the link without a callback and forgets the listeners; the object is not used again.
     */
    public void remove() {
        connecting = false;
        if (connected) {
            closeLink();
        }
        deviceListeners.clear();
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The device's address as Android reports it (upper case), or null without a device.
     */
    public String getMacAddress() {
        return bluetoothDevice == null ? null : bluetoothDevice.getAddress();
    }

    public void addWriteOperation(String uuid, byte[] value, OKBLEOperation.WriteOperationListener listener) {
        handler.post(() -> {
            if (!connected) {
                fail(listener, ERROR_NOT_CONNECTED, NOT_CONNECTED);
                return;
            }
            if (!StandInLock.isWritable(uuid)) {
                fail(listener, ERROR_NO_CHARACTERISTIC, NO_CHARACTERISTIC);
                return;
            }
            if (listener != null) {
                listener.onWriteValue(value);
                listener.onExecuteSuccess(OKBLEOperation.OperationType.OperationType_Write);
            }
            for (OKBLEDeviceListener deviceListener : listeners()) {
                deviceListener.onWriteValue(deviceTAG, uuid, value, true);
            }
            lock.onWrite(uuid, value);
        });
    }

    public void addReadOperation(String uuid, OKBLEOperation.ReadOperationListener listener) {
        handler.post(() -> {
            if (!connected) {
                fail(listener, ERROR_NOT_CONNECTED, NOT_CONNECTED);
                return;
            }
            byte[] value = lock.read(uuid);
            if (value == null) {
                fail(listener, ERROR_NO_CHARACTERISTIC, NO_CHARACTERISTIC);
                return;
            }
            if (listener != null) {
                listener.onReadValue(value);
                listener.onExecuteSuccess(OKBLEOperation.OperationType.OperationType_Read);
            }
            for (OKBLEDeviceListener deviceListener : listeners()) {
                deviceListener.onReadValue(deviceTAG, uuid, value, true);
            }
        });
    }

    public void addNotifyOrIndicateOperation(String uuid, boolean enable, OKBLEOperation.NotifyOrIndicateOperationListener listener) {
        handler.post(() -> {
            if (!connected) {
                fail(listener, ERROR_NOT_CONNECTED, NOT_CONNECTED);
                return;
            }
            if (!StandInLock.isNotifiable(uuid)) {
                fail(listener, ERROR_NO_CHARACTERISTIC, NO_CHARACTERISTIC);
                return;
            }
            if (enable) {
                notifying.add(uuid.toUpperCase(Locale.ROOT));
            } else {
                notifying.remove(uuid.toUpperCase(Locale.ROOT));
            }
            if (listener != null) {
                listener.onNotifyOrIndicateComplete();
                listener.onExecuteSuccess(OKBLEOperation.OperationType.OperationType_Notify_Or_Indicate);
            }
            for (OKBLEDeviceListener deviceListener : listeners()) {
                deviceListener.onNotifyOrIndicateComplete(deviceTAG, uuid, true, enable);
            }
        });
    }

    /**
     * The lock takes any MTU from 23 to 517.
     */
    public void addChangeMTUOperation(int mtu, OKBLEOperation.ChangeMTUListener listener) {
        handler.post(() -> {
            if (!connected) {
                fail(listener, ERROR_NOT_CONNECTED, NOT_CONNECTED);
                return;
            }
            if (listener != null) {
                listener.onMtuChange(Math.max(23, Math.min(mtu, 517)));
                listener.onExecuteSuccess(OKBLEOperation.OperationType.OperationType_Change_MTU);
            }
        });
    }

    private void closeLink() {
        if (lock != null) {
            lock.disconnect(link);
        }
        lock = null;
        connected = false;
        notifying.clear();
    }

    private void postDisconnected() {
        handler.post(() -> {
            for (OKBLEDeviceListener listener : listeners()) {
                listener.onDisconnected(deviceTAG);
            }
        });
    }

    /** A copy, so a listener may remove this device while it is told. */
    private List<OKBLEDeviceListener> listeners() {
        return new ArrayList<>(deviceListeners);
    }

    private static void fail(OKBLEOperation.OperationListener listener, int code, String message) {
        if (listener != null) {
            listener.onFail(code, message);
        }
    }
}
