/*
 * Robolectric tests that add PINs to a paired BLE lock by walking the list, kind, PIN and name
 * screens, then reopen the list to check what it reads back. Each test starts from a lock added in
 * setUp and checks the server's key record against the row the list shows. Times are compared as
 * epoch seconds in the lock's zone through lockTime. The JVM's default zone is saved before each
 * test and restored after, because one test moves it.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;

import com.example.revaddpwd.PwdTestRig;
import com.example.revaddpwd.R;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.example.revaddpwd.PwdTestRig.BLE_ESN;
import static com.example.revaddpwd.PwdTestRig.chooseKind;
import static com.example.revaddpwd.PwdTestRig.pickDate;
import static com.example.revaddpwd.PwdTestRig.pickTime;
import static com.example.revaddpwd.PwdTestRig.row;
import static com.example.revaddpwd.PwdTestRig.shownList;
import static com.example.revaddpwd.PwdTestRig.tap;
import static com.example.revaddpwd.PwdTestRig.text;
import static com.example.revaddpwd.PwdTestRig.type;
import static com.example.revaddpwd.PwdTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * PINs added to the BLE stand-in lock through the list, type, PIN and name screens, then seen in
 * the list, which reads them back from the lock and the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLockPinTest {
    /**
     * A new instance is built for each test, so each test gets its own rig.
     */
    private final PwdTestRig rig = new PwdTestRig();
    private TimeZone phoneZone;

    @Before
    public void setUp() throws Exception {
        // The zone is saved before anything runs, so tearDown can put it back even after a test
        // changes it; a changed zone would leak into later tests.
        phoneZone = TimeZone.getDefault();
        rig.setUp();
        // Every test here starts with a BLE lock paired, bound and current.
        rig.addBleLock();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
        TimeZone.setDefault(phoneZone);
    }

    /** From the list's "+" to the PIN screen of the chosen kind. */
    private AddInputNewPwdActivity startAdding(NewPasswordListActivity list, String kind) {
        // The title bar's right button is the list's "+".
        tap(list, R.id.title_bar_right);
        AddNewPwdSelectActivity select = rig.next(list, AddNewPwdSelectActivity.class);
        // Passing 0 picks the first row with the kind's title.
        chooseKind(select, kind, 0);
        tap(select, R.id.text_next);
        return rig.next(select, AddInputNewPwdActivity.class);
    }

    /** Types the PIN, sends it and names it on the screen that follows. */
    private void finishAdding(AddInputNewPwdActivity input, String pin, String name) {
        type(input, R.id.etPwd, pin);
        tap(input, R.id.text_next);
        // The PIN goes to the lock asynchronously, so the test waits for the naming screen to be
        // started.
        PwdTestRig.waitForNextScreen(input);
        AddNewPwdNameActivity naming = rig.next(input, AddNewPwdNameActivity.class);
        type(naming, R.id.etPwdName, name);
        tap(naming, R.id.text_next);
        // The naming screen finishes only after the name is saved, so the server checks that
        // follow see it.
        waitFor(naming::isFinishing);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" wall time in the lock's GMT offset and returns epoch seconds.
     * For example, with an offset of +01:00, "2030-03-01 10:00" gives the instant of 09:00 UTC.
     */
    private static long lockTime(String dateTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT" + PwdTestRig.LOCK_ZONE));
        return format.parse(dateTime).getTime() / 1000;
    }

    @Test
    public void permanentPinIsAddedAndListed() {
        NewPasswordListActivity list = rig.open(NewPasswordListActivity.class, new Intent());
        // The list starts empty, so the PIN added next is the only row.
        assertEquals(0, shownList(list).size());

        AddInputNewPwdActivity input = startAdding(list, "Permanent");
        finishAdding(input, "135790", "Front door");

        SearchKeyListBeanRsp.PwdListBean key = rig.key(BLE_ESN, 0);
        assertNotNull(key);
        assertEquals("Front door", key.getNickName());
        assertEquals(0, key.getType());

        // A newly opened list reads the PINs again, rather than reusing the earlier screen's rows.
        List<DevicePwdBean> shown = shownList(rig.open(NewPasswordListActivity.class, new Intent()));
        assertEquals(1, shown.size());
        assertEquals("Front door", row(shown, 0).getPwdName());
        assertEquals(0, row(shown, 0).getAttribute());
    }

    @Test
    public void weeklyPinKeepsItsDaysAndHoursOnTheLock() {
        NewPasswordListActivity list = rig.open(NewPasswordListActivity.class, new Intent());
        // The list is read once before "+" is tapped; the result is not used here.
        shownList(list);
        AddInputNewPwdActivity input = startAdding(list, "Scheduled");
        // Monday to Friday, 08:30 to 18:00.
        tap(input, R.id.llSun);
        tap(input, R.id.llSat);
        tap(input, R.id.llStartTime);
        pickTime(8, 30);
        tap(input, R.id.llEndTime);
        pickTime(18, 0);
        assertEquals("08:30", text(input, R.id.tvStartTime));
        finishAdding(input, "246801", "Cleaner");

        SearchKeyListBeanRsp.PwdListBean key = rig.key(BLE_ESN, 0);
        assertNotNull(key);
        // On the server, type 5 is the weekly kind.
        assertEquals(5, key.getType());
        assertEquals("Cleaner", key.getNickName());

        // The list asks the lock for the plan (CMD 12): its hours, and the days the server has.
        List<DevicePwdBean> shown = shownList(rig.open(NewPasswordListActivity.class, new Intent()));
        DevicePwdBean weekly = row(shown, 0);
        // The hours arrive later than the row itself, so the test waits for them and then fetches
        // the row again to get the updated values.
        waitFor(() -> "08:30".equals(row(shown, 0).getWeekStartTime()));
        weekly = row(shown, 0);
        assertEquals(5, weekly.getAttribute());
        assertEquals("18:00", weekly.getWeekStopTime());
        assertEquals("Cleaner", weekly.getPwdName());
        // The server keeps the day mask as the first item of its list; the shown mask must equal
        // that number.
        assertEquals(Integer.parseInt(String.valueOf(key.getItems().get(0))), weekly.getWeekly());
        // Sunday and Saturday (bits 0 and 6) off, the working days on.
        assertEquals(0, weekly.getWeekly() & 0x41);
        // 0x3E sets bits 1 to 5, one bit each for Monday to Friday.
        assertEquals(0x3E, weekly.getWeekly() & 0x3E);
    }

    @Test
    public void temporaryPinWorksInTheLocksTimeZone() throws Exception {
        // The phone is far from the lock: both pickers must still mean the lock's local time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // The calendar is taken in the lock's zone, and today's date is formatted before it moves
        // forward. The variable holds today until the day is added.
        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("GMT" + PwdTestRig.LOCK_ZONE));
        // %tY-%<tm-%<td writes year, month and day from the same argument, for example 2030-03-01.
        String today = String.format(Locale.US, "%tY-%<tm-%<td", tomorrow);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        NewPasswordListActivity list = rig.open(NewPasswordListActivity.class, new Intent());
        shownList(list);
        AddInputNewPwdActivity input = startAdding(list, "Temporary");
        tap(input, R.id.tvEndDate);
        // Calendar.MONTH is zero-based, and it is passed to the date picker unchanged.
        pickDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        tap(input, R.id.tvEndDateTime);
        pickTime(16, 0);
        assertEquals("16:00", text(input, R.id.tvEndDateTime));
        finishAdding(input, "864209", "Guest");

        // Only the end was picked, so the expected start is the screen's 10:00 on the lock's
        // today.
        long start = lockTime(today + " 10:00");
        long end = lockTime(String.format(Locale.US, "%tY-%<tm-%<td", tomorrow) + " 16:00");
        SearchKeyListBeanRsp.PwdListBean key = rig.key(BLE_ESN, 0);
        assertNotNull(key);
        assertEquals(1, key.getType());
        // The server holds the window as strings of epoch seconds.
        assertEquals(start, Long.parseLong(key.getStartTime()));
        assertEquals(end, Long.parseLong(key.getEndTime()));

        // The list reads the window back from the lock (CMD 15).
        List<DevicePwdBean> shown = shownList(rig.open(NewPasswordListActivity.class, new Intent()));
        DevicePwdBean window = row(shown, 0);
        assertEquals(1, window.getAttribute());
        assertEquals("Guest", window.getPwdName());
        assertEquals(start, window.getStartTime());
        assertEquals(end, window.getEndTime());
    }

    @Test
    public void oneTimeOfflineCodeIsMadeSavedAndListed() {
        NewPasswordListActivity list = rig.open(NewPasswordListActivity.class, new Intent());
        shownList(list);
        tap(list, R.id.title_bar_right);
        AddNewPwdSelectActivity select = rig.next(list, AddNewPwdSelectActivity.class);
        chooseKind(select, "One-time password", 0);
        tap(select, R.id.text_next);
        PwdTestRig.waitForNextScreen(select);
        AddOfflinePwdSucActivity made = rig.next(select, AddOfflinePwdSucActivity.class);
        // The code is shown with spaces between its digit groups, and these are removed before
        // comparing it with the server's key.
        String code = text(made, R.id.tvPwd).replace(" ", "");
        assertFalse(code.isEmpty());
        assertEquals("This code opens the lock once within 6 hours.", text(made, R.id.tvTip));
        type(made, R.id.etCode, "Visitor");
        tap(made, R.id.tvSave);
        waitFor(made::isFinishing);

        SearchKeyListBeanRsp keys = rig.keys(BLE_ESN);
        boolean listed = false;
        for (SearchKeyListBeanRsp.OfflinePwdListBean offline : keys.getTimePwdList()) {
            // The |= keeps listed true once any entry matches; 254 is the offline one-time kind.
            listed |= offline.getType() == 254 && code.equals(offline.getKey());
        }
        assertTrue("one-time code not on the server", listed);

        List<DevicePwdBean> shown = shownList(rig.open(NewPasswordListActivity.class, new Intent()));
        assertEquals(1, shown.size());
        // The offline code is the only row, and it is shown with attribute 254.
        assertEquals(254, shown.get(0).getAttribute());
    }
}
