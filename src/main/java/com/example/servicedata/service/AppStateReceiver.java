/*
 * Turns Bluetooth broadcasts into callbacks. When the adapter reaches on or off, the registered
 * IAppStateReceiverListener is called; the turning-on, turning-off and ACL connect or disconnect
 * broadcasts are only logged. The listener sits in a single field that is set before registration,
 * and while it is null the on and off states are logged but nothing else happens.
 */
package com.example.servicedata.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

/**
 * description: 设备的状态监听
 */

public class AppStateReceiver extends BroadcastReceiver {
    private static final String TAG = "StateReceiver";
    /**
     * LockService sets this before it registers the receiver; while it is null, every branch only
     * logs.
     */
    private IAppStateReceiverListener appStateReceiverListener;

    public void setAppStateReceiverListener(IAppStateReceiverListener appStateReceiverListener) {
        this.appStateReceiverListener = appStateReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // A broadcast without an action is ignored entirely.
        if (action != null) {
            switch (action) {
                //监听手机蓝牙状态 -- 方便在系统蓝牙关闭的情况下，监听到开关状态
                case BluetoothAdapter.ACTION_STATE_CHANGED: // 蓝牙状态改变
                    // A missing EXTRA_STATE gives 0, which matches none of the four STATE_
                    // constants, so it reaches default and does nothing.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        // 蓝牙已经打开 bluetooth is on
                        case BluetoothAdapter.STATE_ON:
                            Timber.e("蓝牙已经打开");
                            if (appStateReceiverListener != null) {
                                appStateReceiverListener.onOpenBluetooth();
                            }
                            break;
                        case BluetoothAdapter.STATE_OFF: // bluetooth is off
                            Timber.e("蓝牙已经关闭");
                            if (appStateReceiverListener != null) {
                                appStateReceiverListener.onCloseBluetooth();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON: //bluetooth is turning on
                            Timber.e("蓝牙正在打开");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF: // bluetooth is turning off
                            Timber.e("蓝牙正在关闭");
                            break;
                        default:
                            break;
                    }
                    break;
                // These two branches only log, and the filter LockService builds adds only
                // ACTION_STATE_CHANGED, so they need some other registration to be reached.
                case BluetoothDevice.ACTION_ACL_CONNECTED: //bluetooth device connected
                    Timber.e("蓝牙设备已连接");
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED: // bluetooth device disconnected
                    Timber.e("蓝牙设备已断开");
                    break;
                default:
                    break;
            }
        }
    }
}
