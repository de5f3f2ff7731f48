/*
 * Routes navigation and connection-teardown calls through one shared instance. Callers get it with
 * getInstance, and each IActivityManagerJump method is passed unchanged to the delegate given to
 * init. Before init runs, or after init(null), every call is silently dropped, so the delegate
 * must be registered before any page jump or cleanup is expected to take effect.
 */
package com.example.revbaseview.app;

import android.content.Context;
import android.content.Intent;

public class ActivityManagerJUmpImp implements IActivityManagerJump {
    private static ActivityManagerJUmpImp activityManagerJUmpImp;
    /**
     * Current delegate; while it is null every forwarded call does nothing.
     */
    private IActivityManagerJump activityManagerJump;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ActivityManagerJUmpImp getInstance() {
        if (activityManagerJUmpImp == null) {
            activityManagerJUmpImp = new ActivityManagerJUmpImp();
        }
        return activityManagerJUmpImp;
    }

    /**
     * Replaces any previous delegate, so the last registration wins for all later calls.
     */
    public void init(IActivityManagerJump activityManagerJump) {
        this.activityManagerJump = activityManagerJump;
    }

    @Override
    public void startActivity(Context context, String name, Intent intent) {
        if (activityManagerJump != null) {
            activityManagerJump.startActivity(context, name, intent);
        }
    }

    @Override
    public void startActivityForResult(Context context, String name, Intent intent, int i) {
        if (activityManagerJump != null) {
            activityManagerJump.startActivityForResult(context, name, intent, i);
        }
    }

    @Override
    public void clearGeoFen() {
        if (activityManagerJump != null) {
            activityManagerJump.clearGeoFen();
        }
    }

    @Override
    public void clearWebSocket() {
        if (activityManagerJump != null) {
            activityManagerJump.clearWebSocket();
        }
    }

    @Override
    public void connectWebSocket() {
        if (activityManagerJump != null) {
            activityManagerJump.connectWebSocket();
        }
    }

    @Override
    public void clearBleDevice(String mac) {
        if (activityManagerJump != null) {
            activityManagerJump.clearBleDevice(mac);
        }
    }

    @Override
    public void clearBleDataSocket() {
        if (activityManagerJump != null) {
            activityManagerJump.clearBleDataSocket();
        }
    }
}
