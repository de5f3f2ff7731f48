package com.example.revfitting.activity.wrk.fingerprint;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revfitting.FittingTestRig;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.revfitting.FittingTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The fingerprint list of a BLE stand-in lock follows what the lock holds (its key bitmap, CMD
 * 17): the names come from the server, a fingerprint the server does not know is uploaded to it,
 * and one the lock no longer holds is not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintListSyncTest {
    private final FittingTestRig rig = new FittingTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** Names the fingerprints num on the server, as an earlier enrolment left them. */
    private void serverKnows(int num, String name) {
        LockKeyAddBeanReq.PwdListBean key = new LockKeyAddBeanReq.PwdListBean();
        key.setNum(num);
        key.setNickName(name);
        key.setPwdType(4);
        key.setCreateTime(System.currentTimeMillis() / 1000);
        LockKeyAddBeanReq req = new LockKeyAddBeanReq();
        req.setEsn(FittingTestRig.BLE_ESN);
        req.setPwdList(new ArrayList<>(Arrays.asList(key)));
        BackendAccount.check(HttpRequest.getInstance().addLockKey(rig.user.getToken(), req).blockingFirst());
    }

    @Test
    public void listShowsTheLocksFingerprintsWithTheServersNames() throws Exception {
        rig.addBleLock();
        assertEquals(0, rig.lock.enrolFingerprint());
        assertEquals(1, rig.lock.enrolFingerprint());
        assertEquals(2, rig.lock.enrolFingerprint());
        serverKnows(0, "Thumb");
        serverKnows(1, "Index");
        serverKnows(5, "Old finger");

        WrkFingerListActivity screen = rig.open(WrkFingerListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.add_wrk_finger_rvPwdList);
        waitFor(() -> FittingTestRig.rowTexts(list, R.id.tvPwdName).size() == 3);
        List<String> names = FittingTestRig.rowTexts(list, R.id.tvPwdName);
        assertEquals(Arrays.asList("Thumb", "Index"), names.subList(0, 2));
        // number 2 is new to the server: unnamed there, or named after its number by the upload
        assertTrue(names.get(2), Arrays.asList("Fingerprint 03", "2").contains(names.get(2)));
        // the lock's new fingerprint is uploaded as a fingerprint (pwdType 4)
        waitFor(() -> rig.fingerprint(FittingTestRig.BLE_ESN, 2) != null);
        assertNotNull(rig.fingerprint(FittingTestRig.BLE_ESN, 5));
        assertEquals("Thumb", rig.fingerprint(FittingTestRig.BLE_ESN, 0).getNickName());
    }
}
