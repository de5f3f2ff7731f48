/*
 * Turns on duress alerts from DuressCodeActivity, first for a Wi-Fi lock with an alert e-mail,
 * then for a BLE lock added in the same test. Each step reads back the server's listing. The
 * e-mail field shows only once the switch is on. An invalid address is refused with a toast, and
 * the server keeps no address.
 */
package com.example.revdeviceset;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revdeviceset.DeviceSetTestRig.BLE_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.WIFI_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.latestToast;
import static com.example.revdeviceset.DeviceSetTestRig.tap;
import static com.example.revdeviceset.DeviceSetTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Duress alerts: on for the Wi-Fi lock with the address they go to, and on for a BLE lock (kept by
 * the server, which sends them); what the server lists afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class DuressCodeTest {
    private final DeviceSetTestRig rig = new DeviceSetTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void duressAlertsWithAnEmail() throws Exception {
        BleDeviceLocal device = rig.addWifiLock();
        DuressCodeActivity screen = rig.open(DuressCodeActivity.class, new Intent());
        // The address field stays hidden until duress alerts are on.
        assertEquals(View.GONE, screen.findViewById(R.id.clInputEmail).getVisibility());

        tap(screen, R.id.ivDuressCodeEnable);
        waitFor(device::isDuress);
        assertEquals("1", rig.serverDevice(WIFI_ESN).getDuress());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clInputEmail).getVisibility());

        EditText email = screen.findViewById(R.id.etEmail);
        // "help@" has no domain, so it fails validation. The server's duress e-mail stays null,
        // showing nothing was saved.
        email.setText("help@");
        tap(screen, R.id.btnSave);
        assertEquals("Please enter a valid e-mail address.", latestToast());
        assertNull(rig.serverDevice(WIFI_ESN).getDuressEmail());

        email.setText("help@example.com");
        tap(screen, R.id.btnSave);
        // The test waits for the phone record first, and the server is expected to list the
        // address by then.
        waitFor(() -> "help@example.com".equals(device.getDuressEmail()));
        assertEquals("help@example.com", rig.serverDevice(WIFI_ESN).getDuressEmail());

        // A BLE lock: the switch is the server's.
        BleDeviceLocal bleLock = rig.addBleLock();
        // addBleLock made the BLE lock current, so a new screen is opened for it.
        DuressCodeActivity bleScreen = rig.open(DuressCodeActivity.class, new Intent());
        tap(bleScreen, R.id.ivDuressCodeEnable);
        waitFor(bleLock::isDuress);
        assertEquals("1", rig.serverDevice(BLE_ESN).getDuress());
    }
}
