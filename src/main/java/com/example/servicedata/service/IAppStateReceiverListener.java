/*
 * Bluetooth on and off callbacks, raised by AppStateReceiver and implemented by LockService.
 */
package com.example.servicedata.service;

public interface IAppStateReceiverListener {

    void onOpenBluetooth();

    void onCloseBluetooth();
}
