/*
 * Checks that a nearby lock already bound to another account is refused. The lock's ESN is bound
 * to the rig's first user, then a second account signs in. That account searches nearby and picks
 * the first row. The test waits for the already-bound toast and then checks that no screen opened,
 * the search screen is not finishing and the device list is still empty.
 */
package com.example.revadddevice.activity;

import android.content.Intent;

import com.example.revadddevice.AddDeviceTestRig;
import com.example.revadddevice.R;
import com.example.servicedata.manager.http.init.BackendAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revadddevice.AddDeviceTestRig.LOCK_ESN;
import static com.example.revadddevice.AddDeviceTestRig.idle;
import static com.example.revadddevice.AddDeviceTestRig.latestToast;
import static com.example.revadddevice.AddDeviceTestRig.searchToTheEnd;
import static com.example.revadddevice.AddDeviceTestRig.tapRow;
import static com.example.revadddevice.AddDeviceTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A lock near the phone that is already bound to an account is refused when picked from the
 * nearby search: the server answers "already bound" and the screen says so and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundLockRefusedTest {
    private final AddDeviceTestRig rig = new AddDeviceTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void lockBoundToAnAccountIsRefused() throws Exception {
        // Taken before signIn so that the bind below is made with the first account's token, not
        // the second's.
        String owner = rig.user.getToken();
        BackendAccount.bind(owner, LOCK_ESN);
        rig.signIn("someone-else@example.com");
        AddDeviceTestRig.nearLock(LOCK_ESN).setReset(false);

        BleSearchNearbyDeviceActivity search = rig.open(BleSearchNearbyDeviceActivity.class, new Intent());
        searchToTheEnd();
        tapRow(search, R.id.rv_device_list, 0);
        String refused = search.getString(R.string.dialog_device_already_bound);
        waitFor(() -> refused.equals(latestToast()));
        // Gives any navigation queued after the toast time to run, so the three assertions below
        // would catch it.
        idle(500);

        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());
        // The signed-in account is the second one, so an empty list means the refused lock was not
        // added to it.
        assertTrue(rig.deviceList().isEmpty());
    }
}
