package com.example.revdeviceinfo;

import android.content.Intent;
import android.widget.ImageView;

import com.example.revdeviceinfo.hub.HubDetailActivity;
import com.example.servicedata.device.DeviceStateManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revdeviceinfo.DeviceInfoTestRig.tap;
import static com.example.revdeviceinfo.DeviceInfoTestRig.text;
import static com.example.revdeviceinfo.DeviceInfoTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hub detail screen shows the lock a stand-in hub holds and switches the hub's plug through
 * the backend, showing the power state the hub then reports.
 */
@RunWith(RobolectricTestRunner.class)
public class HubDetailActivityTest {
    private final DeviceInfoTestRig rig = new DeviceInfoTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    private static int plug(HubDetailActivity screen) {
        ImageView power = screen.findViewById(R.id.image_power);
        return shadowOf(power.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void hubShowsItsLockAndSwitchesThePlug() throws Exception {
        rig.bindHub();
        rig.addLockToHub();
        // the user's devices as the main screen takes them, the hub made current
        rig.currentFromList(DeviceInfoTestRig.HUB_ESN);

        HubDetailActivity screen = rig.open(HubDetailActivity.class, new Intent());
        assertEquals(DeviceInfoTestRig.HUB_LOCK_ESN, text(screen, R.id.text_one));
        assertEquals(R.drawable.icon_hub_smart_plug_close, plug(screen));

        tap(screen, R.id.constraintLayout_smart);
        waitFor(() -> plug(screen) == R.drawable.icon_hub_smart_plug_open);
        assertEquals(1, rig.serverDevice(DeviceInfoTestRig.HUB_ESN).getGwPowerStatus());

        tap(screen, R.id.constraintLayout_smart);
        waitFor(() -> plug(screen) == R.drawable.icon_hub_smart_plug_close);
        assertEquals(0, rig.serverDevice(DeviceInfoTestRig.HUB_ESN).getGwPowerStatus());
    }

    /**
     * Back from adding a lock to the hub (the add screens made the lock current and the device
     * list was fetched again), the hub screen lists the lock, without a restart.
     */
    @Test
    public void hubListsTheLockJustAddedWhenItComesBack() throws Exception {
        rig.bindHub();
        rig.currentFromList(DeviceInfoTestRig.HUB_ESN);
        HubDetailActivity screen = rig.open(HubDetailActivity.class, new Intent());

        rig.addLockToHub();
        rig.currentFromList(DeviceInfoTestRig.HUB_LOCK_ESN);

        rig.comeBack(screen);
        assertEquals(DeviceInfoTestRig.HUB_ESN, DeviceStateManage.getInstance().getBleDeviceLocal().getEsn());
        assertEquals(DeviceInfoTestRig.HUB_LOCK_ESN, text(screen, R.id.text_one));
    }
}
