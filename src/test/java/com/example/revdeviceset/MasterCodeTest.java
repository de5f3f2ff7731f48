/*
 * Exercises MasterCodeActivity on a paired BLE lock, then on a Wi-Fi lock: backing out, rejected
 * codes and an accepted change. Rejections show a message in text_tip and leave the lock's admin
 * code as it was. For BLE the new code is read from the lock itself. For Wi-Fi it is read from the
 * server's raw device JSON under "masterCode". After each step the device must still be on the
 * phone.
 */
package com.example.revdeviceset;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revdeviceset.DeviceSetTestRig.WIFI_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.latestToast;
import static com.example.revdeviceset.DeviceSetTestRig.tap;
import static com.example.revdeviceset.DeviceSetTestRig.text;
import static com.example.revdeviceset.DeviceSetTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Changing the master code from the settings: over BLE the lock takes it, over Wi-Fi the lock
 * takes it through the server; leaving the screen keeps the lock on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterCodeTest {
    private final DeviceSetTestRig rig = new DeviceSetTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /**
     * Fills the code and its confirmation, then taps save; the screen checks the two fields.
     */
    private static void enter(MasterCodeActivity screen, String code, String again) {
        ((EditText) screen.findViewById(R.id.edit_pwd)).setText(code);
        ((EditText) screen.findViewById(R.id.edit_sure_pwd)).setText(again);
        tap(screen, R.id.btn_save);
    }

    /**
     * Both lookups must succeed: the device by esn and its database row by id.
     */
    private static void assertStillOnThePhone(BleDeviceLocal device) {
        assertNotNull(DeviceStateManage.getInstance().getDeviceToEsn(device.getEsn()));
        assertNotNull(DeviceStateManage.getInstance().getSqlBleDeviceLocal(device.getId()));
    }

    @Test
    public void masterCodeChangeOverBleAndWifi() throws Exception {
        BleDeviceLocal bleLock = rig.addBleLock();

        // Backing out (title arrow, back key) only closes the screen.
        MasterCodeActivity screen = rig.open(MasterCodeActivity.class, new Intent());
        // The title arrow finishes the screen and leaves the device in place.
        screen.findViewById(R.id.title_bar_left).performClick();
        assertEquals(true, screen.isFinishing());
        assertStillOnThePhone(bleLock);
        screen = rig.open(MasterCodeActivity.class, new Intent());
        // The back key is sent straight to onKeyDown; the device must survive this too.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertStillOnThePhone(bleLock);

        screen = rig.open(MasterCodeActivity.class, new Intent());
        // "1234" is a sequential run, so it is refused as too simple even though both fields
        // match.
        enter(screen, "1234", "1234");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_tip).getVisibility());
        assertEquals("This code is too simple. Avoid runs such as 1234 and repeated digits.", text(screen, R.id.text_tip));
        // These digits are acceptable, but the confirmation differs in its last digit, so the
        // mismatch message shows.
        enter(screen, "135790", "135791");
        assertEquals("The two codes do not match.", text(screen, R.id.text_tip));
        // "12345678" is the admin code the lock had when paired; neither rejected entry changed
        // it.
        assertEquals("12345678", rig.lock.getAdminPwd());

        enter(screen, "135790", "135790");
        waitFor(screen::isFinishing);
        // The BLE lock now holds the new code, read from the lock rather than the phone.
        assertEquals("135790", rig.lock.getAdminPwd());
        assertEquals("Changed", latestToast());
        assertStillOnThePhone(bleLock);

        BleDeviceLocal wifiLock = rig.addWifiLock();
        MasterCodeActivity wifiScreen = rig.open(MasterCodeActivity.class, new Intent());
        enter(wifiScreen, "864209", "864209");
        waitFor(wifiScreen::isFinishing);
        // rawServerDevice gives the server's JSON for the device, where the Wi-Fi lock's new code
        // is kept as "masterCode".
        assertEquals("864209", rig.rawServerDevice(WIFI_ESN).get("masterCode").getAsString());
        // Only a non-empty toast is required here.
        assertFalse(latestToast().isEmpty());
        assertStillOnThePhone(wifiLock);
    }
}
