/*
 * Page jumps by name plus geofence, WebSocket and Bluetooth teardown; ActivityManagerJUmpImp
 * forwards each call to one registered implementation.
 */
package com.example.revbaseview.app;

import android.content.Context;
import android.content.Intent;

public interface IActivityManagerJump {

    void startActivity(Context context, String name, Intent intent);

    void startActivityForResult(Context context, String name, Intent intent, int i);

    void clearGeoFen();

    void clearWebSocket();

    void connectWebSocket();

    void clearBleDevice(String mac);

    void clearBleDataSocket();
}
