/*
 * Runs the screen's update flow end to end for a Wi-Fi lock and for a BLE lock through the shared
 * DeviceInfoTestRig. Each test waits for a row's red point, taps its value, lets the dialog come
 * up and confirms it. It then waits for the new version both on screen and on the server. setUp
 * and tearDown bring the rig's backend and connections up and down around every test. A third test
 * opens the screen without its extra and expects it to finish.
 */
package com.example.revdeviceinfo;

import android.content.Intent;
import android.view.View;

import com.example.revdeviceinfo.view.OTAVersionView;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revdeviceinfo.DeviceInfoTestRig.confirmDialog;
import static com.example.revdeviceinfo.DeviceInfoTestRig.dialogShows;
import static com.example.revdeviceinfo.DeviceInfoTestRig.idle;
import static com.example.revdeviceinfo.DeviceInfoTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The device information screen lists a lock's versions; a newer version the backend offers is
 * installed: on a Wi-Fi lock by the lock itself (its result comes back over MQTT), on a BLE lock by
 * the app, which fetches the file from the backend and sends it to the lock by YModem.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDoorLockInformationActivityTest {
    private final DeviceInfoTestRig rig = new DeviceInfoTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /**
     * The screen reads the lock's ESN from a DeviceUnbindBeanReq parcelable under "UnbindReq", the
     * same key the detail screen passes on to settings.
     */
    private NewDoorLockInformationActivity open(String esn) {
        DeviceUnbindBeanReq req = new DeviceUnbindBeanReq();
        req.setEsn(esn);
        return rig.open(NewDoorLockInformationActivity.class, new Intent().putExtra("UnbindReq", req));
    }

    private static String value(OTAVersionView row) {
        return row.getValueView().getText().toString();
    }

    /**
     * The red point marks a row with an update. Reading its visibility lets waitFor poll until the
     * offer shows.
     */
    private static boolean redPoint(OTAVersionView row) {
        return row.findViewById(R.id.view_red_point).getVisibility() == View.VISIBLE;
    }

    @Test
    public void wifiLockUpdatesTheVersionTheBackendOffers() throws Exception {
        rig.addWifiLock();
        BleDeviceLocal device = rig.currentFromList(DeviceInfoTestRig.WIFI_ESN);
        // Set on the device made current, so both rows start at 1.0.0, older than the 2.0.0 the
        // test later waits for.
        device.setWifiVer("1.0.0");
        device.setLockFirmwareVersion("1.0.0");
        NewDoorLockInformationActivity info = open(DeviceInfoTestRig.WIFI_ESN);
        OTAVersionView wifi = info.findViewById(R.id.wifi_version);
        OTAVersionView firmware = info.findViewById(R.id.ble_lock_firmware_version);
        assertEquals("1.0.0", value(wifi));
        assertEquals("1.0.0", value(firmware));
        assertEquals(DeviceInfoTestRig.WIFI_ESN, value(info.findViewById(R.id.lock_esn)));
        assertEquals(DeviceInfoTestRig.WIFI_MODEL, value(info.findViewById(R.id.lock_model)));
        assertEquals("127.0.0.1", value(info.findViewById(R.id.ip_address)));
        // Waits for the marker before tapping, so the tap acts on a row that already shows an
        // update.
        waitFor(() -> redPoint(wifi));

        wifi.getValueView().performClick();
        // Gives the tap's work time to run, so the dialog exists when confirmDialog presses it.
        idle(100);
        confirmDialog();

        waitFor(() -> "2.0.0".equals(value(wifi)));
        assertTrue(dialogShows(info.getString(R.string.dialog_upgrade_success)));
        // The server must record the new version too, not only the screen.
        assertEquals("2.0.0", rig.serverDevice(DeviceInfoTestRig.WIFI_ESN).getWifiVersion());
    }

    @Test
    public void bleLockFirmwareIsSentToTheLockByYModem() throws Exception {
        // The BLE path fetches the file over HTTPS from the rig's file host, so this JVM must
        // trust that host before the download.
        rig.trustFileHost();
        BleDeviceLocal device = rig.addBleLock();
        device.setLockFirmwareVersion("1.0.0");
        NewDoorLockInformationActivity info = open(DeviceInfoTestRig.BLE_ESN);
        OTAVersionView firmware = info.findViewById(R.id.ble_lock_firmware_version);
        assertEquals("1.0.0", value(firmware));
        waitFor(() -> redPoint(firmware));

        firmware.getValueView().performClick();
        idle(100);
        confirmDialog();

        waitFor(() -> "2.0.0".equals(value(firmware)));
        assertTrue(dialogShows(info.getString(R.string.dialog_ble_lock_upgrade_success)));
        // Polled rather than asserted once, since the server's record may change after the screen
        // already shows 2.0.0.
        waitFor(() -> "2.0.0".equals(rig.serverDevice(DeviceInfoTestRig.BLE_ESN).getLockFirmwareVersion()));
    }

    @Test
    public void openedWithoutTheUnbindRequestTheScreenCloses() throws Exception {
        // A Wi-Fi lock is current and the screen is opened without its "UnbindReq": it must close, not crash.
        rig.addWifiLock();
        rig.currentFromList(DeviceInfoTestRig.WIFI_ESN);
        // Unlike open(esn), this intent carries no "UnbindReq" extra.
        NewDoorLockInformationActivity info = rig.open(NewDoorLockInformationActivity.class, new Intent());
        assertTrue(info.isFinishing());
    }
}
