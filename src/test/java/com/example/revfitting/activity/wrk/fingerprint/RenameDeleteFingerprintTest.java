/*
 * Drives the fingerprint list screen of a BLE lock from end to end. Two fingerprints are enrolled
 * on the lock and named on the server, and the list must show both names. One is then renamed
 * through the rename screen and the other is deleted from its row. After the delete the test
 * checks the lock's slots, then the server, then the rows, each in turn, so a failure points at
 * the side that did not follow.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revfitting.FittingTestRig;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;
import com.example.revfitting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.revfitting.FittingTestRig.tap;
import static com.example.revfitting.FittingTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Renaming a fingerprint of a BLE stand-in lock (on the server) and deleting one (on the lock over
 * BLE, then on the server).
 */
@RunWith(RobolectricTestRunner.class)
public class RenameDeleteFingerprintTest {
    private final FittingTestRig rig = new FittingTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void fingerprintIsRenamedAndDeleted() throws Exception {
        rig.addBleLock();
        LockKeyAddBeanReq req = new LockKeyAddBeanReq();
        req.setEsn(FittingTestRig.BLE_ESN);
        List<LockKeyAddBeanReq.PwdListBean> keys = new ArrayList<>();
        for (String name : new String[]{"Thumb", "Index"}) {
            LockKeyAddBeanReq.PwdListBean key = new LockKeyAddBeanReq.PwdListBean();
            // The slot number comes from the lock's own enrolment, so each server record matches a
            // slot the lock holds. On a new lock the first call gives 0 and the second 1, and the
            // checks on slots 0 and 1 below rely on that.
            key.setNum(rig.lock.enrolFingerprint());
            key.setNickName(name);
            // pwdType 4 is the fingerprint type; the list is only for fingerprints.
            key.setPwdType(4);
            key.setCreateTime(System.currentTimeMillis() / 1000);
            keys.add(key);
        }
        req.setPwdList(keys);
        // blockingFirst waits for the upload of both keys in one request, so the list's first load
        // already finds their names on the server.
        BackendAccount.check(HttpRequest.getInstance().addLockKey(rig.user.getToken(), req).blockingFirst());

        WrkFingerListActivity screen = rig.open(WrkFingerListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.add_wrk_finger_rvPwdList);
        // The whole row list is compared, so this also pins the order Thumb, Index. The taps below
        // pick rows by child position and rely on that order.
        waitFor(() -> FittingTestRig.rowTexts(list, R.id.tvPwdName).equals(Arrays.asList("Thumb", "Index")));

        // rename "Index"
        tap(list.getChildAt(1));
        UpdateWrkFingerPrintNameActivity rename = rig.openNext(screen, UpdateWrkFingerPrintNameActivity.class);
        EditText name = rename.findViewById(R.id.etPwdName);
        // The rename screen must open already filled with the current name of the tapped row.
        assertEquals("Index", name.getText().toString());
        name.setText("Middle");
        tap(rename, R.id.btnComplete);
        waitFor(rename::isFinishing);
        // The server record is read only after the screen is finishing, so the rename has had its
        // turn before the check.
        assertEquals("Middle", rig.fingerprint(FittingTestRig.BLE_ESN, 1).getNickName());

        // delete "Thumb": the lock forgets it, then the server, and the list follows the lock
        FittingTestRig.rowTexts(list, R.id.tvPwdName);
        tap(list.getChildAt(0).findViewById(R.id.tv_delete));
        // Each wait runs the looper until its condition holds, so every later check sees the state
        // after the delete has gone through.
        waitFor(() -> !rig.lock.hasFingerprint(0));
        waitFor(() -> rig.fingerprint(FittingTestRig.BLE_ESN, 0) == null);
        waitFor(() -> FittingTestRig.rowTexts(list, R.id.tvPwdName).equals(Arrays.asList("Middle")));
        // Slot 1 stays on the lock and on the server, so the delete touched only the tapped row's
        // slot.
        assertTrue(rig.lock.hasFingerprint(1));
        assertFalse(rig.fingerprints(FittingTestRig.BLE_ESN).isEmpty());
        assertNull(rig.fingerprint(FittingTestRig.BLE_ESN, 0));
    }
}
