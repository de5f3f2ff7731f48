package com.example.revadddevice.hub;

import android.content.Intent;

import com.a1anwang.okble.standin.StandInLock;
import com.example.revadddevice.AddDeviceTestRig;
import com.example.revadddevice.R;
import com.example.revadddevice.activity.AddDeviceCheckResetActivity;
import com.example.revadddevice.activity.BleSearchNearbyDeviceActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revadddevice.AddDeviceTestRig.HUB_ESN;
import static com.example.revadddevice.AddDeviceTestRig.HUB_MODEL;
import static com.example.revadddevice.AddDeviceTestRig.LOCK_ESN;
import static com.example.revadddevice.AddDeviceTestRig.routed;
import static com.example.revadddevice.AddDeviceTestRig.searchToTheEnd;
import static com.example.revadddevice.AddDeviceTestRig.tap;
import static com.example.revadddevice.AddDeviceTestRig.tapRow;
import static com.example.revadddevice.AddDeviceTestRig.type;
import static com.example.revadddevice.AddDeviceTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A hub found nearby is paired over BLE, bound and named; then a new lock found nearby is
 * attached to it through the backend, the hub's answer arriving over MQTT, and the lock is listed
 * under the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class AddHubAndAttachLockTest {
    private final AddDeviceTestRig rig = new AddDeviceTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
        rig.awaitMqtt();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void hubIsAddedAndNamedAndTakesALock() throws Exception {
        StandInLock hub = AddDeviceTestRig.nearHub(HUB_ESN);

        BleSearchNearbyDeviceActivity search = rig.open(BleSearchNearbyDeviceActivity.class, new Intent());
        searchToTheEnd();
        tapRow(search, R.id.rv_device_list, 0);
        AddDeviceCheckResetActivity reset = rig.next(search, AddDeviceCheckResetActivity.class);
        tap(reset, R.id.linear_click);
        tap(reset, R.id.btn_next);
        AddHubBleConnectActivity connect = rig.next(reset, AddHubBleConnectActivity.class);
        AddHubBleConnectSucActivity connected = rig.next(connect, AddHubBleConnectSucActivity.class);
        assertFalse(hub.isReset());
        assertEquals(1, rig.listed(HUB_ESN).getIsAdmin());
        tap(connected, R.id.text_next);
        // Putting the hub on Wi-Fi is the next step (package revaddwifi).
        Intent wifi = routed(connected, "WfvAddWifiActivity");
        assertEquals(HUB_MODEL, wifi.getStringExtra("deviceType"));
        // Once it is on, the device list is asked for again; the hub is online on the backend.
        rig.refreshDevices();
        waitFor(() -> DeviceStateManage.getInstance().getDeviceToEsn(HUB_ESN).getIsAdmin() == 1);

        SetHubNameActivity naming = rig.open(SetHubNameActivity.class, new Intent());
        type(naming, R.id.edit_name, "Home hub");
        tap(naming, R.id.text_next);
        waitFor(naming::isFinishing);
        assertEquals("Home hub", rig.listed(HUB_ESN).getLockNickname());
        BleDeviceLocal hubDevice = DeviceStateManage.getInstance().getBleDeviceLocal();
        assertEquals(HUB_ESN, hubDevice.getEsn());
        assertEquals("Home hub", DeviceStateManage.getInstance().getSqlBleDeviceLocal(hubDevice.getId()).getName());

        // (The hub is online, so naming may go on to the user's locks it could take.)
        while (shadowOf(naming).getNextStartedActivity() != null) {
            // not followed here
        }

        // With the hub as the current device, a new lock found nearby goes under it.
        AddDeviceTestRig.nearLock(LOCK_ESN);
        BleSearchNearbyDeviceActivity lockSearch = rig.open(BleSearchNearbyDeviceActivity.class, new Intent());
        searchToTheEnd();
        tapRow(lockSearch, R.id.rv_device_list, 0);
        AddLockToHubConnectActivity attach = rig.next(lockSearch, AddLockToHubConnectActivity.class);
        assertEquals(HUB_ESN, attach.getIntent().getStringExtra("masterESN"));
        Intent masterCode = routed(attach, "MasterCodeActivity");
        assertFalse(masterCode.getBooleanExtra("updateAdminPwdFromSetting", true));

        BleDeviceLocal lock = DeviceStateManage.getInstance().getBleDeviceLocal();
        assertEquals(LOCK_ESN, lock.getEsn());
        assertEquals(HUB_ESN, lock.getMasterEsn());
        assertNotNull(DeviceStateManage.getInstance().getSqlBleDeviceLocal(lock.getId()));
        DeviceListDataBean listedHub = rig.listed(HUB_ESN);
        assertNotNull(listedHub.getSubDevices());
        assertEquals(1, listedHub.getSubDevices().size());
        assertEquals(LOCK_ESN, listedHub.getSubDevices().get(0).getWifiSN());
        assertEquals(AddDeviceTestRig.macOf(LOCK_ESN), listedHub.getSubDevices().get(0).getBleMac());
        assertNull(rig.listed(LOCK_ESN));
    }
}
