/*
 * Names three kinds of lock a device can be.
 */
package com.example.baserev.device;

public enum LockTypeEnum {
    WIFI_LOCK, BLE_LOCK , SINGLE_LOCK;
}
