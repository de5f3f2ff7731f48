/*
 * Robolectric test of the whole add flow for a BLE lock found by the nearby search. The search
 * finds one device, and tapping it pairs the lock and routes to the master-code screen. The test
 * then does that screen's work itself: it posts a key-management command over the EventBus, waits
 * for the lock's matching reply through Replies, and binds the lock with HttpRequest. Finally it
 * opens the success and naming screens with the carried intents and checks the server list and the
 * local database record.
 */
package com.example.revadddevice.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.a1anwang.okble.standin.StandInLock;
import com.blankj.utilcode.util.ConvertUtils;
import com.example.baserev.util.ZoneUtil;
import com.example.revadddevice.AddDeviceTestRig;
import com.example.revadddevice.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.example.revadddevice.AddDeviceTestRig.LOCK_ESN;
import static com.example.revadddevice.AddDeviceTestRig.LOCK_MODEL;
import static com.example.revadddevice.AddDeviceTestRig.routed;
import static com.example.revadddevice.AddDeviceTestRig.searchToTheEnd;
import static com.example.revadddevice.AddDeviceTestRig.tap;
import static com.example.revadddevice.AddDeviceTestRig.tapRow;
import static com.example.revadddevice.AddDeviceTestRig.text;
import static com.example.revadddevice.AddDeviceTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A factory-new BLE lock found by the nearby search is paired, gets its master code, is bound to
 * the account and named.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBleLockBySearchTest {
    /**
     * A new rig per test instance gives each test its own backend and account.
     */
    private final AddDeviceTestRig rig = new AddDeviceTestRig();

    /** The lock's answers as the screens get them. */
    public static class Replies {
        /**
         * Collects every LockMessageRes posted while registered. The wait below scans the whole
         * list, so a reply that arrived before the check is not lost.
         */
        final List<LockMessageRes> list = new ArrayList<>();

        /**
         * MAIN mode delivers replies on the main thread, so they arrive while the main looper
         * runs.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReply(LockMessageRes res) {
            list.add(res);
        }
    }

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void resetLockFoundNearbyIsPairedBoundAndNamed() {
        StandInLock lock = AddDeviceTestRig.nearLock(LOCK_ESN);

        BleSearchNearbyDeviceActivity search = rig.open(BleSearchNearbyDeviceActivity.class, new Intent());
        // The search matches found devices against the product list, so this waits for that list
        // and then idles past the search's end.
        searchToTheEnd();
        RecyclerView found = search.findViewById(R.id.rv_device_list);
        // Exactly one device is listed, namely the lock placed nearby.
        assertEquals(1, found.getAdapter().getItemCount());
        tapRow(search, R.id.rv_device_list, 0);
        assertEquals(LOCK_MODEL, text(search, R.id.tv_device_name));
        assertEquals(LOCK_ESN, text(search, R.id.tv_device_esn));

        // Reset and no hub of the user to join: paired directly over BLE, once.
        AddDeviceStep2BleConnectActivity pairing = rig.next(search, AddDeviceStep2BleConnectActivity.class);
        // rig.next already took the pairing screen's start, so null here means the search started
        // no second screen.
        assertNull(shadowOf(search).getNextStartedActivity());
        Intent masterCode = routed(pairing, "MasterCodeActivity");
        assertFalse(masterCode.getBooleanExtra("updateAdminPwdFromSetting", true));
        assertEquals(LOCK_MODEL, masterCode.getStringExtra("deviceType"));
        assertFalse(lock.isReset());
        BleDeviceLocal device = DeviceStateManage.getInstance().getBleDeviceLocal();
        assertEquals(LOCK_ESN, device.getEsn());
        assertEquals(AddDeviceTestRig.macOf(LOCK_ESN), device.getMac());
        // The paired lock was also saved in the local database under its id.
        assertNotNull(DeviceStateManage.getInstance().getSqlBleDeviceLocal(device.getId()));
        BleBean bean = DeviceStateManage.getInstance().getUserBleBean(device.getMac());
        // The local record keeps pwd2 as the hex string of the bytes the lock holds.
        assertEquals(ConvertUtils.bytes2HexString(lock.getPwd2()), device.getPwd2());

        // The master-code screen (MasterCodeActivity, package revdeviceset, not in this build yet)
        // does this: the code goes to the lock over BLE, then the lock is bound on the server.
        Replies replies = new Replies();
        // Registering before posting the command makes sure the reply cannot arrive before anyone
        // listens.
        EventBus.getDefault().register(replies);
        byte[] code = "246810".getBytes(StandardCharsets.UTF_8);
        // The command is sealed with pwd1 and pwd3 from the connection's BleBean, which pairing
        // filled in.
        byte[] command = BleCommandFactory.keyManagementCommand((byte) 1, (byte) 4, (byte) 0xFF, (byte) code.length, code,
                bean.getPwd1(), bean.getPwd3());
        LockMessage message = new LockMessage();
        message.setMessageType(3);
        message.setBytes(command);
        message.setMac(device.getMac());
        EventBus.getDefault().post(message);
        // A reply belongs to this command when its TSN equals byte 1 of the command. The & 0xFF
        // turns that signed byte into 0–255 so that, for example, a byte of -2 compares as 254. A
        // first payload byte of 0 ends the wait; otherwise waitFor keeps polling.
        waitFor(() -> {
            for (LockMessageRes res : replies.list) {
                if (res.getMessgaeType() == 1 && res.getBleResultBea() != null && res.getBleResultBea().getCMD() == 0
                        && res.getBleResultBea().getTSN() == (command[1] & 0xFF)) {
                    return res.getBleResultBea().getPayload()[0] == 0;
                }
            }
            return false;
        });
        // Unregistering stops this collector from receiving later replies.
        EventBus.getDefault().unregister(replies);
        // The bind request is built from the paired device record, so the server gets the same
        // MAC, ESN, model, pwd1 and pwd2 that were stored locally.
        AdminAddDeviceBeanReq bind = new AdminAddDeviceBeanReq();
        bind.setMac(device.getMac());
        bind.setEsn(device.getEsn());
        bind.setModel(device.getDeviceType());
        bind.setPassword1(device.getPwd1());
        bind.setPassword2(device.getPwd2());
        bind.setTimeZone(ZoneUtil.getZone());
        assertEquals(200, HttpRequest.getInstance().adminAddDevice(rig.user.getToken(), bind).blockingFirst().getCode());
        // The success screen receives the master code through this extra added to the routed
        // intent.
        masterCode.putExtra("AdminPwd", "246810");

        BleConnectSucActivity connected = rig.open(BleConnectSucActivity.class, masterCode);
        tap(connected, R.id.btnAddWifi);
        // This lock model checks its door sensor next (package revadddoor); naming comes after.
        Intent doorCheck = routed(connected, "DoorSensorCheckActivity");
        // Passing true as the default makes this assertion pass only when the extra is present and
        // false.
        assertFalse(doorCheck.getBooleanExtra("wifiSettingToAddWifi", true));

        AddSetDeviceNameActivity naming = rig.open(AddSetDeviceNameActivity.class, doorCheck);
        // The name field starts out holding the ESN.
        assertEquals(LOCK_ESN, text(naming, R.id.set_device_name_edit));
        // Tapping the first hint replaces the name with that hint's text.
        tap(naming, R.id.set_device_name_hint_1_text);
        assertEquals(naming.getString(R.string.rad_name_front_door), text(naming, R.id.set_device_name_edit));
        tap(naming, R.id.btnNext);
        routed(naming, "MainActivity");
        assertTrue(naming.isFinishing());

        // The backend now lists the lock for this account as admin, under the chosen name and with
        // the same pwd2.
        DeviceListDataBean listed = rig.listed(LOCK_ESN);
        assertNotNull(listed);
        assertEquals(1, listed.getIsAdmin());
        assertEquals("Front door", listed.getLockNickname());
        assertEquals(device.getPwd2(), listed.getPassword2());
        // The local record is renamed too, so the two copies agree.
        assertEquals("Front door", DeviceStateManage.getInstance().getSqlBleDeviceLocal(device.getId()).getName());
    }
}
