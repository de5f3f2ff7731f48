/*
 * Checks that the hub's add-lock list shows the account's lock. A lock and a hub are bound and the
 * device list is refreshed. Once both devices are in DeviceStateManage, the hub is made the
 * current device by its ESN, MAC and object. The screen is then opened and its RecyclerView laid
 * out. The list must have exactly one row, which shows the lock's ESN.
 */
package com.example.revadddevice.hub;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revadddevice.AddDeviceTestRig;
import com.example.revadddevice.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revadddevice.AddDeviceTestRig.HUB_ESN;
import static com.example.revadddevice.AddDeviceTestRig.HUB_MODEL;
import static com.example.revadddevice.AddDeviceTestRig.LOCK_ESN;
import static com.example.revadddevice.AddDeviceTestRig.LOCK_MODEL;
import static com.example.revadddevice.AddDeviceTestRig.macOf;
import static com.example.revadddevice.AddDeviceTestRig.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The hub's "Add lock" screen lists the account's BLE lock that is behind no hub, as the device
 * list (fetched over the app's MQTT session) gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLockToHubListActivityTest {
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
    public void listsTheAccountsBleLock() {
        // Both devices get the same two hex strings, passed as given. The MAC is derived from each
        // ESN so the two devices differ.
        rig.bind(LOCK_ESN, macOf(LOCK_ESN), LOCK_MODEL, "00112233445566778899AABB", "0A0B0C0D");
        rig.bind(HUB_ESN, macOf(HUB_ESN), HUB_MODEL, "00112233445566778899AABB", "0A0B0C0D");
        // The refresh answers asynchronously over the MQTT session that setUp waited for, hence
        // the wait below for both ESNs.
        rig.refreshDevices();
        waitFor(() -> DeviceStateManage.getInstance().getDeviceToEsn(LOCK_ESN) != null
                && DeviceStateManage.getInstance().getDeviceToEsn(HUB_ESN) != null);
        BleDeviceLocal hub = DeviceStateManage.getInstance().getDeviceToEsn(HUB_ESN);
        // All three setters are used so every way the screen might read the current device points
        // at the hub.
        DeviceStateManage.getInstance().setmCurrSn(hub.getEsn());
        DeviceStateManage.getInstance().setmCurrMac(hub.getMac());
        DeviceStateManage.getInstance().setBleDeviceLocal(hub);

        AddLockToHubListActivity screen = rig.open(AddLockToHubListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycle_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition below would return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // One row, not two: the hub that is current is not offered as a lock to attach to itself.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_esn);
        assertEquals(LOCK_ESN, row.getText().toString());
    }
}
