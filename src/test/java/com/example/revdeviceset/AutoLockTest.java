/*
 * Drives the auto-lock screen for a Wi-Fi lock and for a BLE lock paired through the shared rig.
 * After each UI action it checks the phone's device record, then the lock itself (BLE only), then
 * the server's device list. Each test adds its lock before opening AutoLockActivity, so the screen
 * finds that lock as the current device. The changes land asynchronously, so every step polls with
 * waitFor before it reads the server's view.
 */
package com.example.revdeviceset;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.example.revdeviceset.DeviceSetTestRig.BLE_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.WIFI_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.idle;
import static com.example.revdeviceset.DeviceSetTestRig.tap;
import static com.example.revdeviceset.DeviceSetTestRig.text;
import static com.example.revdeviceset.DeviceSetTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Auto-lock of the Wi-Fi lock: on, a delay, a daily window (through the lock over MQTT), off;
 * each is what the server then lists. Of the BLE lock: on, a delay, off, each taken by the lock
 * over Bluetooth and then what the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLockTest {
    /**
     * A new rig for each test; setUp signs the account in and waits for MQTT before the test body
     * runs.
     */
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
     * The latest dialog must be a TimePickerDialog, or the cast fails. The method sets the time,
     * confirms with the positive button, then idles briefly so the choice is handled before the
     * next tap.
     */
    private static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    @Test
    public void autoLockOnDelayScheduleAndOff() {
        BleDeviceLocal device;
        try {
            // addWifiLock declares a checked exception and this test method declares none, so any
            // failure is rethrown as an AssertionError.
            device = rig.addWifiLock();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        AutoLockActivity screen = rig.open(AutoLockActivity.class, new Intent());
        // Before auto-lock is on, the delay controls are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.clSetLockTime).getVisibility());

        tap(screen, R.id.ivAutoLockEnable);
        waitFor(device::isAutoLock);
        // The server lists amMode "0" with auto-lock on; after the last toggle it lists "1".
        assertEquals("0", rig.serverDevice(WIFI_ESN).getAmMode());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clSetLockTime).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_schedule).getVisibility());
        assertEquals("Always", text(screen, R.id.tv_schedule));

        // Lock 30 s after closing: the bar runs from 5 s.
        SeekBar bar = screen.findViewById(R.id.seekBar);
        // A progress of 25 plus the 5 s floor gives 30 s. setProgress alone only updates the
        // label.
        bar.setProgress(25);
        assertEquals("30 s", text(screen, R.id.tvTime));
        // setProgress does not call onStopTrackingTouch, so the test calls the listener itself and
        // only then waits for the delay to arrive.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> device.getSetAutoLockTime() == 30);
        assertEquals("30", rig.serverDevice(WIFI_ESN).getAutoLockTime());

        // Only between 08:00 and 18:30.
        tap(screen, R.id.layout_schedule);
        AutoLockScheduleActivity schedule = rig.next(screen, AutoLockScheduleActivity.class);
        tap(schedule, R.id.layout_schedule);
        tap(schedule, R.id.tv_start_time);
        pickTime(8, 0);
        tap(schedule, R.id.tv_end_time);
        pickTime(18, 30);
        tap(schedule, R.id.btn_save);
        waitFor(schedule::isFinishing);
        DeviceListDataBean listed = rig.serverDevice(WIFI_ESN);
        // Window times are seconds since midnight: 08:00 is 8 * 3600 = 28800, and 18:30 is 18 *
        // 3600 + 30 * 60 = 66600.
        assertEquals(8 * 3600, listed.getAutoLockBeginTime());
        assertEquals(18 * 3600 + 30 * 60, listed.getAutoLockEndTime());
        // Returning to the auto-lock screen lets it show the saved window as "08:00 - 18:30".
        rig.comeBack(screen);
        assertEquals("08:00 - 18:30", text(screen, R.id.tv_schedule));

        tap(screen, R.id.ivAutoLockEnable);
        waitFor(() -> !device.isAutoLock());
        assertEquals("1", rig.serverDevice(WIFI_ESN).getAmMode());
        assertEquals(View.GONE, screen.findViewById(R.id.clSetLockTime).getVisibility());
    }

    @Test
    public void autoLockOnDelayAndOffOverBle() {
        BleDeviceLocal device = rig.addBleLock();
        AutoLockActivity screen = rig.open(AutoLockActivity.class, new Intent());

        tap(screen, R.id.ivAutoLockEnable);
        waitFor(device::isAutoLock);
        // rig.lock is the paired lock's own state, checked alongside the phone record and the
        // server.
        assertTrue(rig.lock.isAutoLock());
        assertEquals("0", rig.serverDevice(BLE_ESN).getAmMode());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clSetLockTime).getVisibility());

        SeekBar bar = screen.findViewById(R.id.seekBar);
        // The same 5 s floor applies: progress 40 gives 45 s on the phone, the lock and the
        // server.
        bar.setProgress(40);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> device.getSetAutoLockTime() == 45);
        assertEquals(45, rig.lock.getAutoLockTime());
        assertEquals("45", rig.serverDevice(BLE_ESN).getAutoLockTime());

        tap(screen, R.id.ivAutoLockEnable);
        waitFor(() -> !device.isAutoLock());
        assertFalse(rig.lock.isAutoLock());
        assertEquals("1", rig.serverDevice(BLE_ESN).getAmMode());
    }
}
