package com.example.revdeviceinfo;

import android.Manifest;

import com.example.revbaseview.BackendRig;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.sql.entity.BleDeviceLocal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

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

    /** The server's view of one of the user's devices (a hub's lock under its subDevices). */
    public DeviceListDataBean serverDevice(String esn) {
        return find(deviceList(), esn);
    }

    /**
     * Makes this JVM trust the stand-in's HTTPS file host: its certificate, fetched over the plain
     * loopback host, becomes the trust store (the app fetches firmware as "https://" + fileUrl).
     */
    public void trustFileHost() throws Exception {
        String base = backend.urls().get("HttpRequest.getInstance().HTTP_BASE_HOST");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        try (InputStream in = new URL(base + "/tls/certificate").openStream()) {
            trust.setCertificateEntry("backend-files", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        File file = File.createTempFile("backend-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trust.store(out, "trust".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "trust");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
