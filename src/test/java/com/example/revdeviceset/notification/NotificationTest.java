/*
 * Checks the push-notification screen for a Wi-Fi lock. Each row toggles one push flag on the
 * server and on the phone's device record. The door rows refuse to turn on without a door sensor.
 * names reads the adapter's models as "name=state" strings. tapRow finds a row by name, scrolls it
 * into view and clicks it. The test compares the final screen state with the server's listing.
 */
package com.example.revdeviceset.notification;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revdeviceset.DeviceSetTestRig;
import com.example.revdeviceset.R;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.revdeviceset.DeviceSetTestRig.WIFI_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.dialogShows;
import static com.example.revdeviceset.DeviceSetTestRig.idle;
import static com.example.revdeviceset.DeviceSetTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Push switches: each row turns one push on or off on the server; the door rows need a door sensor
 * before they can be turned on.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final DeviceSetTestRig rig = new DeviceSetTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    private static List<String> names(NotificationActivity screen) {
        List<String> names = new ArrayList<>();
        for (NotificationModel m : adapter(screen).getData()) {
            // isOpen appears in the strings as 0 or 1, matching the int push fields checked later.
            names.add(m.getName() + "=" + m.isOpen());
        }
        return names;
    }

    private static NotificationAdapter adapter(NotificationActivity screen) {
        return (NotificationAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static void tapRow(NotificationActivity screen, String name) {
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        List<NotificationModel> rows = adapter(screen).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getName().equals(name)) {
                // A row has a view holder only once it is laid out, so the list is scrolled to it
                // and idled before findViewHolderForAdapterPosition is called; otherwise that call
                // could return null.
                rv.scrollToPosition(i);
                idle(100);
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle(100);
                return;
            }
        }
        // Reached only when no row has the exact name given, including on a case mismatch.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void pushSwitches() throws Exception {
        BleDeviceLocal device = rig.addWifiLock();
        NotificationActivity screen = rig.open(NotificationActivity.class, new Intent());
        assertEquals(Arrays.asList("Locked=0", "Unlocked=0", "Door opened=0", "Door closed=0", "Hub powered on=0"), names(screen));

        tapRow(screen, "Locked");
        waitFor(() -> device.getLockedPush() == 1);
        tapRow(screen, "Unlocked");
        waitFor(() -> device.getUnlockedPush() == 1);
        // A second tap turns the Unlocked push back off, so it should end at 0.
        tapRow(screen, "Unlocked");
        waitFor(() -> device.getUnlockedPush() == 0);
        tapRow(screen, "Hub powered on");
        waitFor(() -> device.getPowerOnPush() == 1);
        // Without a door sensor the door rows stay off.
        tapRow(screen, "Door opened");
        // Instead of toggling, the door row shows a dialog asking for the door sensor to be set
        // up.
        assertTrue(dialogShows("Set up the door sensor first to get door notifications."));

        DeviceListDataBean listed = rig.serverDevice(WIFI_ESN);
        assertEquals(1, listed.getLockedPush());
        assertEquals(0, listed.getUnlockedPush());
        assertEquals(1, listed.getPowerOnPush());
        // The refused door row stays at 0 on the server too.
        assertEquals(0, listed.getDoorOpenedPush());
        // The screen's final rows agree with the server values asserted just above.
        assertEquals(Arrays.asList("Locked=1", "Unlocked=0", "Door opened=0", "Door closed=0", "Hub powered on=1"), names(screen));
    }
}
