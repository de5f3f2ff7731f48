package com.example.revadddoor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.revadddoor.DoorTestRig;
import com.example.revadddoor.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The door sensor switch in the device settings, against the backend stand-in: off and on again,
 * each stored on the server and on the device and shown by the switch.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorSensorAlignmentActivityTest {
    /**
     * A separate ESN from the rig's BLE lock; setUp(true) adds no lock, so this device exists only
     * as built in the test.
     */
    private static final String ESN = "WF00100054321";
    private final DoorTestRig rig = new DoorTestRig();

    @Before
    public void setUp() throws Exception {
        // true starts the backend and signs up a user, which rig.user and rig.serverDevice below
        // need.
        rig.setUp(true);
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so it can be compared
     * with R.drawable ids.
     */
    private static int shownSwitch(DoorSensorAlignmentActivity screen) {
        ImageView view = screen.findViewById(R.id.ivDoorMagneticEnable);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the row stored under the device's id rather than the in-memory object, so it checks
     * what was persisted.
     */
    private static boolean storedOpen(BleDeviceLocal device) {
        return DeviceStateManage.getInstance().getSqlBleDeviceLocal(device.getId()).isOpenDoorSensor();
    }

    @Test
    public void turningTheDoorSensorOffAndOnIsStoredAndShown() throws Exception {
        // The server must know the device first; serverDevice throws an AssertionError for an ESN
        // it does not have.
        BackendAccount.bind(rig.user.getToken(), ESN);
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(ESN);
        device.setMac("00:11:22:33:44:55");
        device.setDeviceType("WF-L1");
        device.setConnectedType(1);
        // Starting on means the first tap turns the sensor off and the second turns it back on.
        device.setOpenDoorSensor(true);
        rig.makeCurrent(device);

        DoorSensorAlignmentActivity screen = rig.open(DoorSensorAlignmentActivity.class, new Intent());
        assertEquals(R.drawable.ic_icon_switch_open, shownSwitch(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clTip).getVisibility());

        DoorTestRig.tap(screen, R.id.ivDoorMagneticEnable);
        // Polls the same object handed to makeCurrent, so it passes only once the change has been
        // applied to the current device.
        DoorTestRig.waitFor(() -> !device.isOpenDoorSensor());
        assertEquals(R.drawable.ic_icon_switch_close, shownSwitch(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.clTip).getVisibility());
        assertFalse(storedOpen(device));
        // The server records off as magneticMode 0 and on as 1, as the second half checks.
        assertEquals(0, rig.serverDevice(ESN).get("magneticMode").getAsInt());

        DoorTestRig.tap(screen, R.id.ivDoorMagneticEnable);
        DoorTestRig.waitFor(device::isOpenDoorSensor);
        assertEquals(R.drawable.ic_icon_switch_open, shownSwitch(screen));
        assertTrue(storedOpen(device));
        assertEquals(1, rig.serverDevice(ESN).get("magneticMode").getAsInt());

        // the way into aligning the sensor
        DoorTestRig.tap(screen, R.id.clTip);
        // componentOf gives the class name of the intent the screen started last.
        assertEquals(DoorSensorStepActivity.class.getName(), DoorTestRig.componentOf(shadowOf(screen).getNextStartedActivity()));
    }
}
