package com.example.revdeviceinfo;

import android.content.Intent;

import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revdeviceinfo.DeviceInfoTestRig.tap;
import static com.example.revdeviceinfo.DeviceInfoTestRig.text;
import static com.example.revdeviceinfo.DeviceInfoTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device detail screen locks and unlocks a BLE stand-in lock over BLE, a Wi-Fi stand-in lock
 * and a lock behind a stand-in hub through the backend, and shows the state each lock then reports.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailActivityTest {
    private final DeviceInfoTestRig rig = new DeviceInfoTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void bleLockIsUnlockedAndLockedOverBle() {
        rig.addBleLock();
        DeviceDetailActivity detail = rig.open(DeviceDetailActivity.class, new Intent());
        String locked = detail.getString(R.string.rdi_locked);
        String unlocked = detail.getString(R.string.rdi_unlocked);
        assertEquals(locked, text(detail, R.id.tvLockState));

        tap(detail, R.id.image_anim);
        waitFor(() -> unlocked.equals(text(detail, R.id.tvLockState)));
        assertFalse(rig.lock.isLocked());

        tap(detail, R.id.image_anim);
        waitFor(() -> locked.equals(text(detail, R.id.tvLockState)));
        assertTrue(rig.lock.isLocked());

        // the settings of this lock, through the router
        tap(detail, R.id.activity_device_set_view);
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(DeviceInfoTestRig.ROUTED + "DeviceSettingActivity", settings.getComponent().getClassName());
        DeviceUnbindBeanReq req = settings.getParcelableExtra("UnbindReq");
        assertEquals(DeviceInfoTestRig.BLE_ESN, req.getEsn());
    }

    @Test
    public void wifiLockIsUnlockedAndLockedThroughTheBackend() throws Exception {
        rig.addWifiLock();
        unlockThenLockOnTheDetail();
    }

    @Test
    public void lockBehindHubIsUnlockedAndLockedThroughTheHub() throws Exception {
        rig.bindHub();
        rig.addLockToHub();
        // the user's devices as the main screen takes them, the hub's lock made current
        BleDeviceLocal lock = rig.currentFromList(DeviceInfoTestRig.HUB_LOCK_ESN);
        assertEquals(DeviceInfoTestRig.HUB_ESN, lock.getMasterEsn());

        unlockThenLockOnTheDetail();
    }

    /** Opens the current lock's detail, which shows it locked; a tap unlocks it, another locks it. */
    private void unlockThenLockOnTheDetail() {
        DeviceDetailActivity detail = rig.open(DeviceDetailActivity.class, new Intent());
        String locked = detail.getString(R.string.rdi_locked);
        String unlocked = detail.getString(R.string.rdi_unlocked);
        assertEquals(locked, text(detail, R.id.tvLockState));

        tap(detail, R.id.image_anim);
        waitFor(() -> unlocked.equals(text(detail, R.id.tvLockState)));

        tap(detail, R.id.image_anim);
        waitFor(() -> locked.equals(text(detail, R.id.tvLockState)));
    }
}
