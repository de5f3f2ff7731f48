/*
 * Toggles away mode on the paired BLE lock from AwayModeActivity. After each tap it checks the
 * phone record, the lock and the server listing. The phone and the lock hold defences as an int,
 * while the server lists it as a string.
 */
package com.example.revdeviceset;

import android.content.Intent;

import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revdeviceset.DeviceSetTestRig.BLE_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.tap;
import static com.example.revdeviceset.DeviceSetTestRig.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * Away mode of the BLE lock: the lock gets the new state (not the old one), and the server and
 * the phone keep what the lock took.
 */
@RunWith(RobolectricTestRunner.class)
public class AwayModeTest {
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
    public void awayModeOnAndOffOverBle() {
        BleDeviceLocal device = rig.addBleLock();
        AwayModeActivity screen = rig.open(AwayModeActivity.class, new Intent());

        // The same view toggles both ways: the first tap sets defences to 1 and the second sets it
        // back to 0.
        tap(screen, R.id.constraintLayout);
        waitFor(() -> device.getDefences() == 1);
        assertEquals(1, rig.lock.getDefences());
        // The server value is polled rather than asserted, because it can arrive after the phone
        // and the lock already agree.
        waitFor(() -> "1".equals(rig.serverDevice(BLE_ESN).getDefences()));

        tap(screen, R.id.constraintLayout);
        waitFor(() -> device.getDefences() == 0);
        assertEquals(0, rig.lock.getDefences());
        waitFor(() -> "0".equals(rig.serverDevice(BLE_ESN).getDefences()));
    }
}
