package com.example.revdeviceinfo;

import android.content.Intent;
import android.widget.ImageView;

import com.example.revdeviceinfo.hub.HubDetailActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.HubAddLockBeanReq;
import com.example.servicedata.manager.mqtt.MQTTReply;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.servicedata.manager.http.init.BackendAccount.check;
import static com.example.revdeviceinfo.DeviceInfoTestRig.tap;
import static com.example.revdeviceinfo.DeviceInfoTestRig.text;
import static com.example.revdeviceinfo.DeviceInfoTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        rig.bind(DeviceInfoTestRig.HUB_ESN, "AA:BB:CC:00:22:33", "GW-H1", "00112233445566778899AABBCCDDEEFF", "0A0B0C0D");
        HubAddLockBeanReq add = new HubAddLockBeanReq();
        add.setMasterSn(DeviceInfoTestRig.HUB_ESN);
        add.setPartSn(DeviceInfoTestRig.HUB_LOCK_ESN);
        add.setAdminPwd("12345678");
        add.setMac("C4:7F:0E:AA:BB:CC");
        add.setPwd2("01020304");
        check(HttpRequest.getInstance().hubAddLock(rig.user.getToken(), add).blockingFirst());
        waitFor(() -> rig.serverDevice(DeviceInfoTestRig.HUB_LOCK_ESN) != null);
        // the user's devices as the main screen takes them, the hub made current
        MQTTReply.getInstance().updateDeviceListBeanRsp(rig.deviceList());
        BleDeviceLocal hub = DeviceStateManage.getInstance().getDeviceToEsn(DeviceInfoTestRig.HUB_ESN);
        assertNotNull(hub);
        DeviceStateManage.getInstance().setmCurrSn(hub.getEsn());
        DeviceStateManage.getInstance().setmCurrMac(hub.getMac());
        DeviceStateManage.getInstance().setBleDeviceLocal(hub);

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
        rig.bind(DeviceInfoTestRig.HUB_ESN, "AA:BB:CC:00:22:33", "GW-H1", "00112233445566778899AABBCCDDEEFF", "0A0B0C0D");
        MQTTReply.getInstance().updateDeviceListBeanRsp(rig.deviceList());
        BleDeviceLocal hub = DeviceStateManage.getInstance().getDeviceToEsn(DeviceInfoTestRig.HUB_ESN);
        DeviceStateManage.getInstance().setmCurrSn(hub.getEsn());
        DeviceStateManage.getInstance().setmCurrMac(hub.getMac());
        DeviceStateManage.getInstance().setBleDeviceLocal(hub);
        HubDetailActivity screen = rig.open(HubDetailActivity.class, new Intent());

        HubAddLockBeanReq add = new HubAddLockBeanReq();
        add.setMasterSn(DeviceInfoTestRig.HUB_ESN);
        add.setPartSn(DeviceInfoTestRig.HUB_LOCK_ESN);
        add.setAdminPwd("12345678");
        add.setMac("C4:7F:0E:AA:BB:CC");
        add.setPwd2("01020304");
        check(HttpRequest.getInstance().hubAddLock(rig.user.getToken(), add).blockingFirst());
        waitFor(() -> rig.serverDevice(DeviceInfoTestRig.HUB_LOCK_ESN) != null);
        MQTTReply.getInstance().updateDeviceListBeanRsp(rig.deviceList());
        BleDeviceLocal lock = DeviceStateManage.getInstance().getDeviceToEsn(DeviceInfoTestRig.HUB_LOCK_ESN);
        DeviceStateManage.getInstance().setmCurrSn(lock.getEsn());
        DeviceStateManage.getInstance().setmCurrMac(lock.getMac());
        DeviceStateManage.getInstance().setBleDeviceLocal(lock);

        rig.comeBack(screen);
        assertEquals(DeviceInfoTestRig.HUB_ESN, DeviceStateManage.getInstance().getBleDeviceLocal().getEsn());
        assertEquals(DeviceInfoTestRig.HUB_LOCK_ESN, text(screen, R.id.text_one));
    }
}
