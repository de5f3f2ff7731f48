package com.example.revdeviceinfo;

import android.Manifest;

import com.example.revbaseview.BackendRig;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.HubAddLockBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.mqtt.MQTTReply;
import com.example.sql.entity.BleDeviceLocal;
import com.selsavex.home.FileHostTrust;

import static com.example.servicedata.manager.http.init.BackendAccount.check;
import static org.junit.Assert.assertNotNull;

/**
 * What the revdeviceinfo tests share (see BackendRig): the backend stand-in with a signed-up user,
 * a BLE stand-in lock paired over the app's BLE stack, Wi-Fi locks and hubs whose MQTT frames
 * reach the app's MQTT receive path, and a JVM that trusts the stand-in's HTTPS file host.
 */
public final class DeviceInfoTestRig extends BackendRig {
    public static final String BLE_MAC = "C4:7F:0E:12:34:56";
    public static final String BLE_ESN = "BL00100012345";
    public static final String BLE_MODEL = "BL-L1";
    public static final String WIFI_ESN = "WF00100012345";
    public static final String WIFI_MAC = "AA:BB:CC:00:11:22";
    public static final String WIFI_MODEL = "WF-L1";
    public static final String HUB_ESN = "GW00100012345";
    public static final String HUB_LOCK_ESN = "BL00200012345";

    public DeviceInfoTestRig() {
        super("+00:00");
    }

    public void setUp() throws Exception {
        logWhen("rdi.log");
        start("device-owner@example.com", "pw-24680", Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        awaitMqtt();
    }

    @Override
    public void tearDown() throws Exception {
        super.tearDown();
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    // ---------------------------------------------------------------- account and devices

    /**
     * Puts a BLE stand-in lock (its pwd1 as the server derives it) near, pairs it as the add
     * screens do, binds it on the server and makes it the current device, connected over BLE.
     */
    public BleDeviceLocal addBleLock() {
        return addBleLock(BLE_MAC, BLE_ESN, BLE_MODEL);
    }

    /**
     * Binds a stand-in Wi-Fi lock, makes it the current device (online over MQTT) and opens the
     * app's MQTT receive path.
     */
    public BleDeviceLocal addWifiLock() throws Exception {
        return addWifiLock(WIFI_ESN, WIFI_MAC, WIFI_MODEL);
    }

    /** The user's device as the phone keeps it (owned, battery at 90 %), stored and made current. */
    @Override
    public BleDeviceLocal makeCurrent(BleDeviceLocal device) {
        owned(device).setLockPower(90);
        return storeAsCurrent(device);
    }

    /** Binds the stand-in hub HUB_ESN to the user (online over MQTT). */
    public void bindHub() {
        bind(HUB_ESN, "AA:BB:CC:00:22:33", "GW-H1", "00112233445566778899AABBCCDDEEFF", "0A0B0C0D");
    }

    /** Adds the lock HUB_LOCK_ESN behind the hub through the backend, until the server lists it. */
    public void addLockToHub() {
        HubAddLockBeanReq add = new HubAddLockBeanReq();
        add.setMasterSn(HUB_ESN);
        add.setPartSn(HUB_LOCK_ESN);
        add.setAdminPwd("12345678");
        add.setMac("C4:7F:0E:AA:BB:CC");
        add.setPwd2("01020304");
        check(HttpRequest.getInstance().hubAddLock(user.getToken(), add).blockingFirst());
        waitFor(() -> serverDevice(HUB_LOCK_ESN) != null);
    }

    /**
     * The user's devices as the main screen takes them (the server's list through MQTTReply), the
     * one of esn (which the list must hold) made current; that device.
     */
    public BleDeviceLocal currentFromList(String esn) {
        MQTTReply.getInstance().updateDeviceListBeanRsp(deviceList());
        BleDeviceLocal device = DeviceStateManage.getInstance().getDeviceToEsn(esn);
        assertNotNull(esn, device);
        DeviceStateManage.getInstance().setmCurrSn(device.getEsn());
        DeviceStateManage.getInstance().setmCurrMac(device.getMac());
        DeviceStateManage.getInstance().setBleDeviceLocal(device);
        return device;
    }

    /** The server's view of one of the user's devices (a hub's lock under its subDevices). */
    public DeviceListDataBean serverDevice(String esn) {
        return find(deviceList(), esn);
    }

    /**
     * Makes this JVM trust the stand-in's HTTPS file host, as the app command's phone does
     * (FileHostTrust).
     */
    public void trustFileHost() throws Exception {
        FileHostTrust.trust(backend.urls().get("HttpRequest.getInstance().HTTP_BASE_HOST"));
    }
}
