/*
 * Drives the settings screen's last row in three cases and checks what is left on the server, in
 * the phone's device store and on the lock. An admin unbinds a BLE lock. An admin unbinds a hub
 * twice: once keeping its lock, once clearing it. A guest who accepted a share code removes a
 * Wi-Fi lock. openSettings passes the device serial in a DeviceUnbindBeanReq extra. waitForMain
 * polls until the screen routes away and then insists the destination is the main screen. All
 * three tests share the rig's server, user and the DeviceStateManage singleton.
 */
package com.example.revdeviceset.devicesetting;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.example.revdeviceset.DeviceSetTestRig;
import com.example.revdeviceset.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.example.revdeviceset.DeviceSetTestRig.BLE_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.WIFI_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.confirmDialog;
import static com.example.revdeviceset.DeviceSetTestRig.routedTo;
import static com.example.revdeviceset.DeviceSetTestRig.tapRow;
import static com.example.revdeviceset.DeviceSetTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The last row of the settings list: an admin unbinds a lock or a hub (keeping or clearing the
 * hub's locks), a shared user removes the device from their account.
 */
@RunWith(RobolectricTestRunner.class)
public class UnbindTest {
    private final DeviceSetTestRig rig = new DeviceSetTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    private NewDeviceSettingActivity openSettings(String esn) {
        DeviceUnbindBeanReq req = new DeviceUnbindBeanReq();
        req.setEsn(esn);
        // Only the serial is set on the request; the screen receives it under the "UnbindReq"
        // extra.
        return rig.open(NewDeviceSettingActivity.class, new Intent().putExtra("UnbindReq", req));
    }

    /** Waits for the screen to leave for the main screen. */
    private static void waitForMain(NewDeviceSettingActivity settings) {
        // A one-element array lets the lambda keep the route it saw. Checking that route after the
        // wait means a wrong destination fails by name instead of as a timeout.
        String[] to = new String[1];
        waitFor(() -> (to[0] = routedTo(settings)) != null);
        assertEquals("MainActivity", to[0]);
    }

    @Test
    public void unboundLockIsGoneFromTheServerThePhoneAndTheLock() {
        BleDeviceLocal device = rig.addBleLock();
        assertNotNull(rig.serverDevice(BLE_ESN));
        NewDeviceSettingActivity settings = openSettings(BLE_ESN);

        // tapRow opens the confirmation dialog and confirmDialog accepts it; the order matters,
        // since there is nothing to confirm before the row is tapped.
        tapRow(settings, "Unbind");
        confirmDialog();
        waitForMain(settings);

        // Each of the three places is checked: the server's list, the phone's stored record by id,
        // and the current-device slot.
        assertNull(rig.serverDevice(BLE_ESN));
        assertNull(DeviceStateManage.getInstance().getSqlBleDeviceLocal(device.getId()));
        assertNull(DeviceStateManage.getInstance().getBleDeviceLocal());
        // The lock was told too and is back in its factory state.
        waitFor(() -> rig.lock.isReset());
    }

    @Test
    public void hubIsUnboundKeepingOrClearingItsLocks() {
        // Keep: the hub goes, its lock stays on the account as a lock of its own.
        rig.addHubWithLock("GW00100000001", "BL00100000001");
        NewDeviceSettingActivity settings = openSettings("GW00100000001");
        tapRow(settings, "Unbind");
        // The latest dialog is the one the Unbind row just opened; ticking cbCheck selects keeping
        // the hub's lock.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cbCheck)).setChecked(true);
        confirmDialog();
        waitForMain(settings);
        assertNull(rig.serverDevice("GW00100000001"));
        DeviceListDataBean kept = rig.serverDevice("BL00100000001");
        assertNotNull(kept);
        // The kept lock no longer names a master serial, so it stands as a lock of its own.
        assertNull(kept.getMasterSn());
        assertNotNull(DeviceStateManage.getInstance().getDeviceToEsn("BL00100000001"));

        // Clear: the hub's lock goes with it, on the server and on the phone.
        BleDeviceLocal hub = rig.addHubWithLock("GW00100000002", "BL00100000002");
        // The hub's lock is looked up before unbinding, because its id is needed to check the
        // phone's store afterwards.
        BleDeviceLocal hubLock = DeviceStateManage.getInstance().getDeviceToEsn("BL00100000002");
        DeviceStateManage.getInstance().setBleDeviceLocal(hub);
        settings = openSettings("GW00100000002");
        tapRow(settings, "Unbind");
        // The checkbox is left unticked this time, which selects clearing the hub's locks along
        // with it.
        confirmDialog();
        waitForMain(settings);
        // Both serials must be gone from the server, and both ids gone from the phone.
        assertNull(rig.serverDevice("GW00100000002"));
        assertNull(rig.serverDevice("BL00100000002"));
        assertNull(DeviceStateManage.getInstance().getDeviceToEsn("BL00100000002"));
        assertNull(DeviceStateManage.getInstance().getSqlBleDeviceLocal(hubLock.getId()));
        assertNull(DeviceStateManage.getInstance().getSqlBleDeviceLocal(hub.getId()));
        // The first hub's lock is still there.
        assertNotNull(rig.serverDevice("BL00100000001"));
    }

    @Test
    public void sharedUserRemovesTheDeviceFromTheirAccountOnly() throws Exception {
        // Binds the Wi-Fi lock to the current user, who becomes the owner; the hex arguments are
        // passed through as given.
        rig.bind(WIFI_ESN, DeviceSetTestRig.WIFI_MAC, DeviceSetTestRig.WIFI_MODEL, "00112233445566778899AABBCCDDEEFF", "0A0B0C0D");
        String code = rig.shareCode(WIFI_ESN);
        // The owner's account is kept in its own variable so its device list can be checked after
        // the guest acts.
        MailLoginBeanRsp owner = rig.user;
        MailLoginBeanRsp guest = rig.signUp("settings-guest@example.com");
        rig.acceptShareCode(guest, code);
        DeviceListDataBean shared = DeviceSetTestRig.find(rig.deviceList(guest), WIFI_ESN);
        assertNotNull(shared);

        // The phone's record mirrors the guest's view: not admin, with the share type and share id
        // taken from the guest's server listing. This is what makes the screen offer Remove rather
        // than Unbind.
        BleDeviceLocal device = rig.device(WIFI_ESN, DeviceSetTestRig.WIFI_MAC, DeviceSetTestRig.WIFI_MODEL, 1);
        device.setIsAdmin(0);
        device.setShareUserType(shared.getShareUserType());
        device.setShareId(shared.getShareId());
        rig.makeCurrent(device);
        NewDeviceSettingActivity settings = openSettings(WIFI_ESN);
        assertTrue(DeviceSetTestRig.rows(settings).contains("Remove="));
        assertFalse(DeviceSetTestRig.rows(settings).contains("Unbind="));

        tapRow(settings, "Remove");
        confirmDialog();
        waitForMain(settings);
        // Removing drops the lock only from the guest's list; the owner still has it.
        assertNull(DeviceSetTestRig.find(rig.deviceList(guest), WIFI_ESN));
        assertNotNull(DeviceSetTestRig.find(rig.deviceList(owner), WIFI_ESN));
    }
}
