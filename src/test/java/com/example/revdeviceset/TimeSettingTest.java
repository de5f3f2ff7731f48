/*
 * Checks the time-zone screen end to end for a Wi-Fi lock and then a BLE lock, all through one
 * DeviceSetTestRig set up and torn down around each test. The choose helper drives the searchable
 * zone list and hands its result back to the time screen by hand. After each choice the test polls
 * until the phone's device record, the server's listing and, for the BLE lock, the lock's own
 * clock hold the new zone.
 */
package com.example.revdeviceset;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimeZone;

import static com.example.revdeviceset.DeviceSetTestRig.BLE_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.WIFI_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.idle;
import static com.example.revdeviceset.DeviceSetTestRig.tap;
import static com.example.revdeviceset.DeviceSetTestRig.text;
import static com.example.revdeviceset.DeviceSetTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The time zone: chosen from the searchable list for the Wi-Fi lock (and summer time turned off),
 * and for the BLE lock, whose clock is set to the zone's time; the server lists the zone.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSettingTest {
    private final DeviceSetTestRig rig = new DeviceSetTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** Searches the list for text, taps the first row and hands the choice back to the time screen. */
    private String choose(TimeSettingActivity time, String search) {
        tap(time, R.id.constraintLayout);
        Intent request = shadowOf(time).peekNextStartedActivityForResult().intent;
        SetTimeZoneActivity list = rig.next(time, SetTimeZoneActivity.class);
        ((EditText) list.findViewById(R.id.etTimeZone)).setText(search);
        // Gives the list time to filter on the typed text before the adapter's data is read.
        idle(100);
        RecyclerView rv = list.findViewById(R.id.recycle_list);
        List<String> shown = ((TimeZoneAdapter) rv.getAdapter()).getData();
        assertTrue(search + " found nothing", !shown.isEmpty());
        for (String zone : shown) {
            // Every row left must contain the search text, ignoring case; a row that does not
            // would mean the filter let it through.
            assertTrue(zone, zone.toLowerCase().contains(search.toLowerCase()));
        }
        // The first row is the one chosen, which is why shown.get(0) is what the helper returns.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The child's result is not routed back on its own here, so the list's result code and
        // intent are delivered to the time screen explicitly.
        shadowOf(time).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        idle(100);
        return shown.get(0);
    }

    @Test
    public void timeZoneOfTheWifiAndTheBleLock() throws Exception {
        BleDeviceLocal wifiLock = rig.addWifiLock();
        TimeSettingActivity time = rig.open(TimeSettingActivity.class, new Intent());
        // A newly added Wi-Fi lock shows GMT+00:00 before any zone has been chosen.
        assertEquals("GMT+00:00", text(time, R.id.tv_time_zone_value));

        assertEquals("Europe/Berlin", choose(time, "Berlin"));
        // The change reaches the local record asynchronously, so the test polls instead of
        // asserting at once.
        waitFor(() -> "Europe/Berlin".equals(wifiLock.getTimeZone()));
        assertEquals("Europe/Berlin", rig.serverDevice(WIFI_ESN).getTimeZone());
        // Only the prefix is checked, because the offset shown depends on whether summer time is
        // in force when the test runs.
        assertTrue(text(time, R.id.tv_time_zone_value).startsWith("Europe/Berlin (GMT+0"));

        // Summer time off: the zone's standard offset; on again: the zone.
        tap(time, R.id.iv_summer_time_value);
        // With summer time off, the lock gets Berlin's standard offset, +01:00, as a plain offset
        // in place of the zone name.
        waitFor(() -> "+01:00".equals(wifiLock.getTimeZone()));
        assertEquals("+01:00", rig.serverDevice(WIFI_ESN).getTimeZone());
        tap(time, R.id.iv_summer_time_value);
        waitFor(() -> "Europe/Berlin".equals(wifiLock.getTimeZone()));
        assertEquals("Europe/Berlin", rig.serverDevice(WIFI_ESN).getTimeZone());

        // The BLE lock's clock goes to Tokyo time (seconds since 2000 on its wall clock).
        BleDeviceLocal bleLock = rig.addBleLock();
        // The intent is empty, so the device this screen works on comes from the rig's state after
        // addBleLock, not from the intent.
        TimeSettingActivity bleTime = rig.open(TimeSettingActivity.class, new Intent());
        assertEquals("Asia/Tokyo", choose(bleTime, "Tokyo"));
        waitFor(() -> "Asia/Tokyo".equals(bleLock.getTimeZone()));
        assertEquals("Asia/Tokyo", rig.serverDevice(BLE_ESN).getTimeZone());
        long now = System.currentTimeMillis();
        // Worked example: Tokyo's offset is 32,400,000 ms, so the wall-clock seconds are 32,400
        // above UTC seconds before the fixed shift is subtracted.
        long expected = (now + TimeZone.getTimeZone("Asia/Tokyo").getOffset(now)) / 1000 - 946684800L;
        // The 60-second margin absorbs the time between the clock being set and being read.
        assertTrue("lock clock " + rig.lock.getClock() + " vs " + expected, Math.abs(rig.lock.getClock() - expected) < 60);
    }
}
