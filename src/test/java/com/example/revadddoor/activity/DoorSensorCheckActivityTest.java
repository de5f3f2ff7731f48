package com.example.revadddoor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.revadddoor.DoorTestRig;
import com.example.revadddoor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The door check while adding a lock with a door sensor, against the BLE stand-in lock: the door
 * reported closed after open passes and goes on to the next set-up step; no close report in time
 * ends on DoorCheckFailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorSensorCheckActivityTest {
    private final DoorTestRig rig = new DoorTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp(false);
        rig.addBleLock();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** The intent BleConnectSucActivity forwards for a lock with A102A400. */
    private static Intent fromAddFlow() {
        return new Intent().putExtra("deviceType", DoorTestRig.BLE_MODEL).putExtra("wifiSettingToAddWifi", false);
    }

    private static String text(DoorSensorCheckActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void doorClosedAfterOpenPassesAndGoesOn() {
        DoorSensorCheckActivity check = rig.open(DoorSensorCheckActivity.class, fromAddFlow());
        assertEquals(check.getString(R.string.rdoor_hint_open), text(check, R.id.step_hint));
        assertFalse(check.findViewById(R.id.btnNext).isEnabled());

        rig.lock.setDoorOpen(true);
        DoorTestRig.idle(500);
        assertEquals(check.getString(R.string.rdoor_hint_close), text(check, R.id.step_hint));
        assertEquals(check.getString(R.string.rdoor_step_2), text(check, R.id.tvStep));

        rig.lock.setDoorOpen(false);
        DoorTestRig.idle(500);
        assertEquals(check.getString(R.string.rdoor_hint_done), text(check, R.id.step_hint));
        assertTrue(check.findViewById(R.id.btnNext).isEnabled());
        assertNull(shadowOf(check).getNextStartedActivity());

        DoorTestRig.tap(check, R.id.btnNext);
        Intent next = shadowOf(check).getNextStartedActivity();
        // no PIN (A102A9) or Wi-Fi (A102A8) step for this model: the device name comes next
        assertEquals(DoorTestRig.ROUTED + "AddSetDeviceNameActivity", DoorTestRig.componentOf(next));
        assertEquals("", next.getStringExtra("tvName"));
        assertTrue(check.isFinishing());
    }

    @Test
    public void noCloseReportEndsOnTheFailScreen() {
        DoorSensorCheckActivity check = rig.open(DoorSensorCheckActivity.class, fromAddFlow());

        rig.lock.setDoorOpen(true);
        DoorTestRig.idle(500);
        assertEquals(check.getString(R.string.rdoor_hint_close), text(check, R.id.step_hint));
        assertNull(shadowOf(check).getNextStartedActivity());

        DoorTestRig.idle(61 * 1000);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(DoorCheckFailActivity.class.getName(), DoorTestRig.componentOf(next));
        assertFalse(next.getBooleanExtra("wifiSettingToAddWifi", true));
        assertTrue(check.isFinishing());

        // the fail screen offers to skip the check, as the add flow asked for
        DoorCheckFailActivity fail = rig.open(DoorCheckFailActivity.class, next);
        assertEquals(fail.getString(R.string.btn_skip), ((TextView) fail.findViewById(R.id.btnCancel)).getText().toString());
    }
}
