package com.example.revadddoor;

import android.Manifest;
import android.app.Application;

import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import com.blankj.utilcode.util.ConvertUtils;
import com.cs.functionset.FunctionSetManager;
import com.cs.functionset.entity.FunctionSet;
import com.example.revbaseview.BackendRig;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * What the door sensor screen tests share (see BackendRig): a BLE stand-in lock paired over the
 * app's BLE stack and made the current device, LockService relaying lock messages to the screens
 * over EventBus, the backend stand-in with a signed-up user when a test needs it, and a name
 * router that records the names of screens in other packages as "routed.&lt;name&gt;".
 */
public final class DoorTestRig extends BackendRig {
    public static final String BLE_MAC = "C4:7F:0E:12:34:56";
    public static final String BLE_ESN = "DS00100012345";
    /** A BLE lock with the door check among its set-up steps (A102A400) and no PIN or Wi-Fi step. */
    public static final String BLE_MODEL = "DS001";
    private static final String PWD1_HEX = "112233445566778899AABBCC";

    public DoorTestRig() {
        super(null);
    }

    public void setUp(boolean withBackend) throws Exception {
        Application app = app(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        UserStateManage.getInstance().setContext(app);
        UserStateManage.getInstance().setToken("");
        DeviceStateManage.getInstance().setmContext(app);
        if (withBackend) {
            startBackend(app);
            user = BackendAccount.signUp(backend, "door-owner@example.com", "pw-24680");
        }
        initFunctionSets(app);
        List<FunctionSet> sets = new Gson().fromJson("[{\"pid\":\"DS0\",\"model\":\"" + BLE_MODEL + "\",\"role\":\"admin\","
                + "\"feature\":{\"A001\":[{\"code\":\"A001A002\",\"priority\":1}],"
                + "\"A102\":[{\"code\":\"A102A400\",\"priority\":1}]}}]", new TypeToken<List<FunctionSet>>() {
        }.getType());
        FunctionSetManager.getInstance().setFunctionSetList(sets);
        startDevices(app);
    }

    // ---------------------------------------------------------------- devices

    /**
     * Puts a factory-new stand-in lock (a BLE lock, A001A002) near, pairs it as the add screens do
     * (with the default admin password) and makes it the
     * current device (connected over BLE), as BleConnectSucActivity finds it.
     */
    public BleDeviceLocal addBleLock() {
        byte[] pwd1 = ConvertUtils.hexString2Bytes(PWD1_HEX);
        lock = StandInLocks.add(new StandInLock(BLE_MAC, "Rev-Lock", BLE_ESN, BLE_MODEL, pwd1).setShortOrBleLock(true));
        pair(BLE_MAC, BLE_ESN, BLE_MODEL, pwd1);
        return makeCurrent(localDevice(BLE_ESN, BLE_MAC, BLE_MODEL, PWD1_HEX, ConvertUtils.bytes2HexString(bleBean.getPwd2()), 2));
    }

    // ---------------------------------------------------------------- backend

    /**
     * The backend's own record of a device, as its device list sends it (all fields, also those
     * the app's list bean leaves out), through the app's request signing.
     */
    public JsonObject serverDevice(String esn) throws Exception {
        JsonObject device = rawServerDevice(esn);
        if (device == null) {
            throw new AssertionError("the backend has no device " + esn);
        }
        return device;
    }
}
