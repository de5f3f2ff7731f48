/*
 * Drives a BLE lock through an unlock and then a lock from the device detail screen, sends a
 * heartbeat so the app uploads the operations it holds, and polls the server until both records
 * are there. It then reads the first day group of the records screen to check that both messages
 * show. DeviceInfoTestRig owns the backend, the user and the lock, and setUp and tearDown hand off
 * to it. serverRecords asks the server directly, so the upload is confirmed apart from anything
 * the UI shows.
 */
package com.example.revmessage;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.revdeviceinfo.DeviceDetailActivity;
import com.example.revdeviceinfo.DeviceInfoTestRig;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.LockRecordNoTimeBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.example.revdeviceinfo.DeviceInfoTestRig.tap;
import static com.example.revdeviceinfo.DeviceInfoTestRig.text;
import static com.example.revdeviceinfo.DeviceInfoTestRig.waitFor;
import static com.example.servicedata.manager.http.init.BackendAccount.check;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A BLE lock's records reach Activities: the app takes the operations the stand-in lock reports
 * over BLE into its records, uploads them when the lock answers its heartbeat, and the records
 * screen lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLockRecordsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own rig and lock.
     */
    private final DeviceInfoTestRig rig = new DeviceInfoTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /**
     * Reads only page 1 of the lock's records. That is enough while the expected count stays
     * small. The result is the size of the list that check returns.
     */
    private int serverRecords() {
        LockRecordNoTimeBeanReq req = new LockRecordNoTimeBeanReq();
        req.setEsn(DeviceInfoTestRig.BLE_ESN);
        req.setPage(1);
        return check(HttpRequest.getInstance().getLockRecordNoTimeList(rig.user.getToken(), req).blockingFirst()).size();
    }

    @Test
    public void operationsOverBleAreUploadedAndListed() {
        BleDeviceLocal device = rig.addBleLock();
        DeviceDetailActivity detail = rig.open(DeviceDetailActivity.class, new Intent());
        // The labels come from resources, so the wait conditions follow the app's strings instead
        // of hard-coded English text.
        String unlocked = detail.getString(com.example.revdeviceinfo.R.string.rdi_unlocked);
        String locked = detail.getString(com.example.revdeviceinfo.R.string.rdi_locked);
        // Each tap on the animation toggles the lock. The wait for the state label means the
        // second tap only starts after the first operation has finished, so the two operations
        // never overlap.
        tap(detail, com.example.revdeviceinfo.R.id.image_anim);
        waitFor(() -> unlocked.equals(text(detail, com.example.revdeviceinfo.R.id.tvLockState)));
        tap(detail, com.example.revdeviceinfo.R.id.image_anim);
        waitFor(() -> locked.equals(text(detail, com.example.revdeviceinfo.R.id.tvLockState)));

        // LockService's heartbeat (every 10 s): the lock's answer has the app upload the records
        LockMessage heartbeat = new LockMessage();
        // The message is built by hand and sent at once rather than waiting for the periodic
        // heartbeat. The MAC addresses it to the lock added above.
        heartbeat.setMessageType(3);
        heartbeat.setMac(device.getMac());
        DeviceStateManage.getInstance().sendHeartbeatCmd(heartbeat);
        // Allows 60 s, not the default limit, because the records only leave after the lock
        // answers over BLE and then go over HTTP.
        waitFor(() -> serverRecords() == 2, 60000);
        OperationRecordsActivity records = rig.open(OperationRecordsActivity.class, new Intent());
        ExpandableListView list = records.findViewById(R.id.elOperationRecords);
        // The adapter fills after the screen's own request returns, so children are read only once
        // a day group exists.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getChildrenCount(0); i++) {
            // Passing a null convertView makes the adapter inflate a fresh row, so its text can be
            // read without laying out the list.
            View row = list.getExpandableListAdapter().getChildView(0, i, false, null, list);
            messages.add(((TextView) row.findViewById(R.id.tvMessage)).getText().toString());
        }
        // both operations, in either order (the lock's clock may give them the same second)
        Collections.sort(messages);
        assertEquals(2, messages.size());
        // After sorting, "X locked the door" comes before "X unlocked the door" because at the
        // first differing character 'l' sorts before 'u'. The list itself is the failure message.
        assertTrue(messages.toString(), messages.get(0).endsWith(" locked the door") && messages.get(1).endsWith(" unlocked the door"));
    }
}
