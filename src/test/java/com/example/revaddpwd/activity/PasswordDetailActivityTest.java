/*
 * Robolectric tests for the single-PIN detail screen, opened from a list that holds exactly one
 * seeded PIN. They check what the screen shows and then drive rename, share and delete against
 * both a BLE lock and a Wi-Fi lock. Each action is confirmed on the screen, in the started intents
 * or toasts, and in the server's key record. A fresh rig is set up and torn down around every
 * test.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;

import com.example.revaddpwd.PwdTestRig;
import com.example.revaddpwd.R;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import static com.example.revaddpwd.PwdTestRig.BLE_ESN;
import static com.example.revaddpwd.PwdTestRig.WIFI_ESN;
import static com.example.revaddpwd.PwdTestRig.latestToast;
import static com.example.revaddpwd.PwdTestRig.shownList;
import static com.example.revaddpwd.PwdTestRig.tap;
import static com.example.revaddpwd.PwdTestRig.tapRow;
import static com.example.revaddpwd.PwdTestRig.text;
import static com.example.revaddpwd.PwdTestRig.type;
import static com.example.revaddpwd.PwdTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One PIN's details, opened from the list: what it shows, rename, share and delete, on the BLE
 * stand-in lock and the stand-in Wi-Fi lock.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordDetailActivityTest {
    private final PwdTestRig rig = new PwdTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** Opens the list and the details of its first row. */
    private PasswordDetailActivity openDetails() {
        // The list must hold exactly one row, so tapping row 0 always opens the seeded PIN.
        NewPasswordListActivity list = rig.open(NewPasswordListActivity.class, new Intent());
        assertEquals(1, shownList(list).size());
        tapRow(list, 0);
        return rig.next(list, PasswordDetailActivity.class);
    }

    @Test
    public void detailsShowTheNameNumberAndValidity() {
        rig.addBleLock();
        // The PIN is seeded as number 3, and the screen shows the number with two digits, "03".
        rig.seedBlePin(3, "135790", "Front door");

        PasswordDetailActivity detail = openDetails();

        assertEquals("Front door", text(detail, R.id.tvPwdName));
        assertEquals("03", text(detail, R.id.tvPwd));
        assertEquals("Permanent", text(detail, R.id.tvPwdCharacteristic));
        // The title view comes from the shared base-view module, hence that module's R class.
        assertEquals("Password", text(detail, com.example.revbaseview.R.id.title_bar_title));
    }

    @Test
    public void renameGivesThePinANewName() throws Exception {
        rig.addWifiLock();
        // The seeded PIN's number is kept so the server record can be looked up afterwards.
        int num = rig.seedWifiPin("135790", 0, 0, 0, "Front door");
        PasswordDetailActivity detail = openDetails();

        tap(detail, R.id.text_next);
        AddNewPwdNameActivity naming = rig.next(detail, AddNewPwdNameActivity.class);
        type(naming, R.id.etPwdName, "Back door");
        tap(naming, R.id.text_next);
        waitFor(naming::isFinishing);
        // Bringing the detail screen back to the front after the naming screen closes is what
        // makes it show the new name.
        rig.comeBack(detail);

        // The name is refreshed asynchronously, so the test waits for it.
        waitFor(() -> "Back door".equals(text(detail, R.id.tvPwdName)));
        assertEquals("Back door", rig.key(WIFI_ESN, num).getNickName());
    }

    @Test
    public void shareSendsTheNameAndTheWindowInTheLocksTime() throws Exception {
        rig.addWifiLock();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT" + PwdTestRig.LOCK_ZONE));
        // Both bounds are epoch seconds for lock-zone wall times. The screen must show the same
        // clock times back, for example 09:00 on 03/01/2030.
        long start = format.parse("03/01/2030 09:00").getTime() / 1000;
        long end = format.parse("03/02/2030 18:30").getTime() / 1000;
        rig.seedWifiPin("135790", 1, start, end, "Guest");
        PasswordDetailActivity detail = openDetails();
        // A temporary PIN's line is its kind, a newline, then "start - end" in MM/dd/yyyy HH:mm.
        assertEquals("Temporary\n03/01/2030 09:00 - 03/02/2030 18:30", text(detail, R.id.tvPwdCharacteristic));

        tap(detail, R.id.cvShare);

        // Sharing starts an ACTION_SEND intent, and its EXTRA_TEXT carries the message.
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String sent = share.getStringExtra(Intent.EXTRA_TEXT);
        // The name appears in double quotes in the shared text.
        assertTrue(sent, sent.contains("\"Guest\""));
        assertTrue(sent, sent.contains("03/01/2030 09:00 - 03/02/2030 18:30"));
    }

    @Test
    public void deleteOnBleLockRemovesThePinFromLockAndServer() {
        rig.addBleLock();
        rig.seedBlePin(2, "135790", "Front door");
        PasswordDetailActivity detail = openDetails();

        tap(detail, R.id.card_delete);

        waitFor(detail::isFinishing);
        assertEquals("Password deleted", latestToast());
        // The server's record may go only after the screen has closed, hence the wait.
        waitFor(() -> rig.key(BLE_ESN, 2) == null);
        // The lock no longer reports it either.
        assertEquals(0, shownList(rig.open(NewPasswordListActivity.class, new Intent())).size());
    }

    @Test
    public void deleteOnWifiLockRemovesThePinThroughTheLock() throws Exception {
        rig.addWifiLock();
        int num = rig.seedWifiPin("135790", 0, 0, 0, "Front door");
        PasswordDetailActivity detail = openDetails();

        tap(detail, R.id.card_delete);

        waitFor(detail::isFinishing);
        assertEquals("Password deleted", latestToast());
        SearchKeyListBeanRsp.PwdListBean key = rig.key(WIFI_ESN, num);
        // After deletion, the server has no key with that number.
        assertNull(key);
    }
}
