/*
 * Renames the Wi-Fi lock on ChangeLockNameActivity. The screen starts out showing the device name,
 * which the rig sets to the esn. A one-character name keeps the screen open and shows a toast. A
 * valid name closes the screen and reaches both the server and the phone's database.
 */
package com.example.revdeviceset;

import android.content.Intent;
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
import static com.example.revdeviceset.DeviceSetTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Renaming the lock: a one-letter name is refused, a good one is on the server and the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLockNameTest {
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
    public void lockIsRenamed() throws Exception {
        BleDeviceLocal device = rig.addWifiLock();
        ChangeLockNameActivity screen = rig.open(ChangeLockNameActivity.class, new Intent());
        EditText name = screen.findViewById(R.id.etLockName);
        assertEquals(WIFI_ESN, name.getText().toString());

        // "F" is below the two-character minimum, so the screen stays open.
        name.setText("F");
        tap(screen, R.id.text_next);
        assertEquals("Use at least 2 characters.", latestToast());
        assertFalse(screen.isFinishing());

        // Leading and trailing spaces are trimmed before saving: "  Front door " is stored as
        // "Front door".
        name.setText("  Front door ");
        tap(screen, R.id.text_next);
        waitFor(screen::isFinishing);
        assertEquals("Front door", rig.serverDevice(WIFI_ESN).getLockNickname());
        // The name is read back from the database by id, not from the object in hand, so this
        // checks what was persisted.
        assertEquals("Front door", DeviceStateManage.getInstance().getSqlBleDeviceLocal(device.getId()).getName());
    }
}
