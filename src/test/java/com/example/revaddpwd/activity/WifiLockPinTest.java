/*
 * Robolectric tests that add PINs to a bound Wi-Fi lock through the list, kind, PIN and name
 * screens. Each add returns the PIN's number, read from the naming screen's intent, and that
 * number is used to check both the server's key and the list row. Two further tests drive edge
 * cases directly. One pairs the same lock over BLE as well; the other feeds the app an MQTT reply
 * refusing a PIN's attributes. The JVM's default time zone is saved before each test and restored
 * after it.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;

import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import com.blankj.utilcode.util.ConvertUtils;
import com.example.revaddpwd.PwdTestRig;
import com.example.revaddpwd.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.servicedata.manager.mqtt.MQTTReply;
import com.example.servicedata.manager.mqtt.data.bean.MqttData;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.example.revaddpwd.PwdTestRig.WIFI_ESN;
import static com.example.revaddpwd.PwdTestRig.WIFI_MAC;
import static com.example.revaddpwd.PwdTestRig.WIFI_MODEL;
import static com.example.revaddpwd.PwdTestRig.WIFI_PWD1;
import static com.example.revaddpwd.PwdTestRig.chooseKind;
import static com.example.revaddpwd.PwdTestRig.pickDate;
import static com.example.revaddpwd.PwdTestRig.pickTime;
import static com.example.revaddpwd.PwdTestRig.row;
import static com.example.revaddpwd.PwdTestRig.shownList;
import static com.example.revaddpwd.PwdTestRig.tap;
import static com.example.revaddpwd.PwdTestRig.type;
import static com.example.revaddpwd.PwdTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * PINs added to the stand-in Wi-Fi lock: the PIN screen sends them through the server, the lock
 * answers over MQTT (code 164), the screens save and name them, and the list shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiLockPinTest {
    /**
     * A new instance is built for each test, so each test gets its own rig.
     */
    private final PwdTestRig rig = new PwdTestRig();
    /**
     * The default zone from before the test, restored in tearDown because one test replaces it.
     */
    private TimeZone phoneZone;

    @Before
    public void setUp() throws Exception {
        phoneZone = TimeZone.getDefault();
        rig.setUp();
        rig.addWifiLock();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
        TimeZone.setDefault(phoneZone);
    }

    /** From the list's "+" to the PIN screen of the chosen kind (the n-th row of that title). */
    private AddInputNewPwdActivity startAdding(String kind, int n) {
        // Each add opens a new list screen, so it starts from the server's current PINs.
        NewPasswordListActivity list = rig.open(NewPasswordListActivity.class, new Intent());
        shownList(list);
        tap(list, R.id.title_bar_right);
        AddNewPwdSelectActivity select = rig.next(list, AddNewPwdSelectActivity.class);
        // A title can appear on more than one row, so n chooses among the rows with that title,
        // counting from 0.
        chooseKind(select, kind, n);
        tap(select, R.id.text_next);
        return rig.next(select, AddInputNewPwdActivity.class);
    }

    /** Types the PIN, sends it and names it on the screen that follows; returns the PIN's number. */
    private int finishAdding(AddInputNewPwdActivity input, String pin, String name) {
        type(input, R.id.etPwd, pin);
        tap(input, R.id.text_next);
        PwdTestRig.waitForNextScreen(input);
        AddNewPwdNameActivity naming = rig.next(input, AddNewPwdNameActivity.class);
        // The PIN's number is read from the PwdDetail extra before naming, because it is returned
        // once the screen has finished.
        DevicePwdBean added = naming.getIntent().getParcelableExtra("PwdDetail");
        type(naming, R.id.etPwdName, name);
        tap(naming, R.id.text_next);
        waitFor(naming::isFinishing);
        return added.getPwdNum();
    }

    private static long lockTime(String dateTime) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT" + PwdTestRig.LOCK_ZONE));
        return format.parse(dateTime).getTime() / 1000;
    }

    /**
     * Opens a new list and picks the row for this PIN's number with row.
     */
    private DevicePwdBean listed(int num) {
        List<DevicePwdBean> shown = shownList(rig.open(NewPasswordListActivity.class, new Intent()));
        return row(shown, num);
    }

    @Test
    public void permanentPinIsAddedAndListed() {
        int num = finishAdding(startAdding("Permanent", 0), "135790", "Front door");

        SearchKeyListBeanRsp.PwdListBean key = rig.key(WIFI_ESN, num);
        assertNotNull(key);
        assertEquals("Front door", key.getNickName());
        assertEquals(0, key.getType());
        DevicePwdBean shown = listed(num);
        assertEquals("Front door", shown.getPwdName());
        assertEquals(0, shown.getAttribute());
    }

    @Test
    public void weeklyPinIsAddedWithItsDaysAndHours() throws Exception {
        AddInputNewPwdActivity input = startAdding("Scheduled", 0);
        tap(input, R.id.llSun);
        tap(input, R.id.llSat);
        tap(input, R.id.llStartTime);
        pickTime(8, 30);
        tap(input, R.id.llEndTime);
        pickTime(18, 0);
        int num = finishAdding(input, "246801", "Cleaner");

        SearchKeyListBeanRsp.PwdListBean key = rig.key(WIFI_ESN, num);
        assertNotNull(key);
        assertEquals(5, key.getType());
        DevicePwdBean shown = listed(num);
        assertEquals(5, shown.getAttribute());
        assertEquals("Cleaner", shown.getPwdName());
        // Bits 0 and 6 (Sunday and Saturday) are clear, and bits 1 to 5 (Monday to Friday) are
        // set.
        assertEquals(0, shown.getWeekly() & 0x41);
        assertEquals(0x3E, shown.getWeekly() & 0x3E);
        // The hours are those of the lock's day.
        String today = String.format(Locale.US, "%tY-%<tm-%<td", Calendar.getInstance(TimeZone.getTimeZone("GMT" + PwdTestRig.LOCK_ZONE)));
        assertEquals(lockTime(today + " 08:30"), shown.getStartTime());
        assertEquals(lockTime(today + " 18:00"), shown.getEndTime());
    }

    @Test
    public void temporaryPinWorksInTheLocksTimeZone() throws Exception {
        // The phone zone is several hours from the lock zone, so a picker that used the phone's
        // zone would give different epoch seconds.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT" + PwdTestRig.LOCK_ZONE));
        // Two days ahead keeps the whole window in the future in the lock's zone.
        day.add(Calendar.DAY_OF_MONTH, 2);
        String date = String.format(Locale.US, "%tY-%<tm-%<td", day);

        AddInputNewPwdActivity input = startAdding("Temporary", 0);
        // Start and end the day after tomorrow (lock time), 09:00 to 17:30; the dates first.
        tap(input, R.id.tvStartDate);
        pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(input, R.id.tvEndDate);
        pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(input, R.id.tvStartDateTime);
        pickTime(9, 0);
        tap(input, R.id.tvEndDateTime);
        pickTime(17, 30);
        int num = finishAdding(input, "864209", "Guest");

        SearchKeyListBeanRsp.PwdListBean key = rig.key(WIFI_ESN, num);
        assertNotNull(key);
        assertEquals(1, key.getType());
        // The server keeps the window as epoch seconds in string form, and they must match the
        // lock-zone wall times.
        assertEquals(lockTime(date + " 09:00"), Long.parseLong(key.getStartTime()));
        assertEquals(lockTime(date + " 17:30"), Long.parseLong(key.getEndTime()));
        DevicePwdBean shown = listed(num);
        assertEquals(1, shown.getAttribute());
        assertEquals(lockTime(date + " 09:00"), shown.getStartTime());
    }

    @Test
    public void oneTimePinIsSentToTheOnlineLockAndListed() {
        // A Wi-Fi lock online offers two one-time kinds: the offline code, then the online PIN.
        int num = finishAdding(startAdding("One-time password", 1), "975310", "Plumber");

        SearchKeyListBeanRsp.PwdListBean key = rig.key(WIFI_ESN, num);
        assertNotNull(key);
        // Type 253 is the online one-time kind, which is different from the offline code's 254.
        assertEquals(253, key.getType());
        assertEquals("Plumber", key.getNickName());
        DevicePwdBean shown = listed(num);
        assertEquals(253, shown.getAttribute());
        assertEquals("Plumber", shown.getPwdName());
    }

    @Test
    public void pinOfTheLockAlsoNearThePhoneStaysListed() {
        int num = rig.seedWifiPin("135790", 0, 0, 0, "Front door");
        // The same lock near the phone, connected over BLE as well (online and BLE: type 3);
        // the BLE stand-in finds the backend's lock of its ESN through backend.http.
        String port = rig.backend.urls().get("HttpRequest.getInstance().HTTP_BASE_HOST").replaceAll(".*:", "");
        // The port is whatever follows the last colon of the backend's HTTP base URL, since the
        // greedy pattern removes everything before it. setProperty returns the old value so the
        // finally block can restore it, or clear it when there was none.
        String before = System.setProperty("backend.http", port);
        try {
            // The hex password1 is turned into bytes and padded or cut to 12, the length the
            // device takes.
            byte[] pwd1 = Arrays.copyOf(ConvertUtils.hexString2Bytes(WIFI_PWD1), 12);
            StandInLocks.add(new StandInLock(WIFI_MAC, "Rev-Lock", WIFI_ESN, WIFI_MODEL, pwd1));
            rig.pair(WIFI_MAC, WIFI_ESN, WIFI_MODEL, pwd1);
            // Connection type 3 is set after pairing so that the current device counts as both
            // online and connected over BLE.
            DeviceStateManage.getInstance().getBleDeviceLocal().setConnectedType(3);

            // The PIN seeded on the server must stay listed under its name.
            assertEquals("Front door", listed(num).getPwdName());
            assertNotNull(rig.key(WIFI_ESN, num));
        } finally {
            if (before == null) {
                System.clearProperty("backend.http");
            } else {
                System.setProperty("backend.http", before);
            }
        }
    }

    @Test
    public void oneTimePinWhoseAttributesTheLockRefusesIsRemovedAgain() {
        // On the one-time PIN screen the lock refuses a PIN's attributes (addPwdAttr, 127): the screen removes that PIN.
        int num = rig.seedWifiPin("975310", 0, 0, 0, "Plumber");
        rig.open(AddOnceTimePwdActivity.class, new Intent());
        // A reply to addPwdAttr with return code 201 for the seeded PIN's keyNum; msgId 9 is the
        // same id given to MqttData below.
        String refused = "{\"func\":\"addPwdAttr\",\"msgId\":9,\"msgtype\":\"response\",\"wfId\":\"" + WIFI_ESN
                + "\",\"returnCode\":\"201\",\"params\":{\"keyNum\":" + num + "}}";
        // The reply comes in on the user's "/<uid>/rpc/reply" topic and carries both the raw JSON
        // and an MqttMessage of its UTF-8 bytes.
        MqttData reply = new MqttData("addPwdAttr", "/" + rig.user.getUid() + "/rpc/reply", refused,
                new MqttMessage(refused.getBytes(StandardCharsets.UTF_8)), 9);
        // The return code is set on the reply object as well, since the app reads it from there.
        reply.setReturnCode("201");
        MQTTReply.getInstance().onReply(reply);
        // The removal goes through the server, so the wait uses a longer limit than the default.
        waitFor(() -> rig.key(WIFI_ESN, num) == null, 10000);
    }
}
