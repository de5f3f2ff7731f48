/*
 * Runs the admin side of sharing end to end, with the admin's session as the app's and bob's state
 * read only through his token. Each step is checked in the screen's views and in what the backend
 * reports to the admin and to bob. Robolectric starts no child screens itself. Each one is built
 * from the intent its parent queued, and its result or finish is passed back by hand. The steps
 * build on one another, so the order of rename, role change and removal matters.
 */
package com.example.revshare.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baserev.app.Constant;
import com.example.revshare.R;
import com.example.revshare.RevshareTestSupport;
import com.example.revshare.RevshareTestSupport.Account;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.GainKeyBeanReq;
import com.example.servicedata.manager.http.respone.GetAllSharedUserFromAdminUserBeanRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.example.revshare.RevshareTestSupport.bindLock;
import static com.example.revshare.RevshareTestSupport.deviceList;
import static com.example.revshare.RevshareTestSupport.nextToast;
import static com.example.revshare.RevshareTestSupport.tap;
import static com.example.revshare.RevshareTestSupport.useAccount;
import static com.example.revshare.RevshareTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The admin opens a user a lock is shared with, renames them, changes their access on the lock
 * from family to guest and removes them; the backend (and so the other account) follows each step.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSharedUserTest {

    /**
     * Both accounts are registered and logged in anew for each test, since the backend is
     * restarted.
     */
    private Account admin;
    private Account bob;

    @Before
    public void setUp() throws Exception {
        RevshareTestSupport.setUp();
        admin = RevshareTestSupport.account("ann@example.com", "Secret123");
        bob = RevshareTestSupport.account("bob@example.com", "Secret123");
        // From here the app's token, uid and user are the admin's.
        useAccount(admin);
        bindLock(admin, "BL20240003", "Garage");
        // Shared with bob as family, and accepted.
        GainKeyBeanReq share = new GainKeyBeanReq();
        share.setEsn("BL20240003");
        // 1 is family here: the row shows tip_family_authority after this share, and switching to
        // guest leaves 2 on bob's device.
        share.setShareUserType(1);
        share.setShareAccount("bob@example.com");
        assertEquals(200, HttpRequest.getInstance().gainShare(admin.login.getToken(), share).blockingFirst().getCode());
        // Bob has only this invitation, so accepting the first one found accepts this share.
        RevshareTestSupport.acceptShare(bob);
    }

    @After
    public void tearDown() throws Exception {
        RevshareTestSupport.tearDown();
    }

    /** The admin's shared users as the user list shows them. */
    private List<GetAllSharedUserFromAdminUserBeanRsp> sharedUsers() {
        // Read with the admin's token straight from the backend, the same list the screen shows.
        return HttpRequest.getInstance().getAllSharedUserFromAdminUser(admin.login.getToken()).blockingFirst().getData();
    }

    /** The intent the screen started last, checked to open cls. */
    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one;
        // with none queued, intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void adminRenamesChangesTheRoleOfAndRemovesASharedUser() {
        List<GetAllSharedUserFromAdminUserBeanRsp> users = sharedUsers();
        assertEquals(1, users.size());
        Intent open = new Intent();
        // The detail screen takes the shared user, as listed by the backend, as an extra.
        open.putExtra(Constant.AUTH_USER_DETAIL_A, users.get(0));
        ActivityController<AuthUserDetailActivity> controller = Robolectric.buildActivity(AuthUserDetailActivity.class, open).setup();
        AuthUserDetailActivity detail = controller.get();
        RecyclerView list = detail.findViewById(R.id.shareList);
        // findViewHolderForAdapterPosition gives null until the row is laid out, so the wait
        // covers both loading and binding of the single lock row.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("bob", ((TextView) detail.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("bob@example.com", ((TextView) detail.findViewById(R.id.tvAccount)).getText().toString());
        // One lock is shared, so the device count reads 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tvDeviceNum)).getText().toString());
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDetail);
        assertEquals(detail.getString(R.string.tip_family_authority), row.getText().toString());

        // Rename.
        tap(detail, R.id.clUserName);
        Intent toRename = started(detail, ChangeSharedUserNameActivity.class);
        ChangeSharedUserNameActivity rename = Robolectric.buildActivity(ChangeSharedUserNameActivity.class, toRename).setup().get();
        assertEquals("bob", ((EditText) rename.findViewById(R.id.etFirstName)).getText().toString());
        ((EditText) rename.findViewById(R.id.etFirstName)).setText("Bob Smith");
        tap(rename, R.id.btnComplete);
        waitFor(rename::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rename).getResultCode());
        // The rename's own result intent is handed to the detail screen as its activity result,
        // and that alone updates the name shown there.
        shadowOf(detail).receiveResult(toRename, Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        assertEquals("Bob Smith", ((TextView) detail.findViewById(R.id.tvUserName)).getText().toString());
        // The new name is also stored on the backend as the share nickname.
        assertEquals("Bob Smith", sharedUsers().get(0).getShareNickname());

        // Family -> guest on the lock.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SharedUserDetailActivity access = Robolectric.buildActivity(SharedUserDetailActivity.class,
                started(detail, SharedUserDetailActivity.class)).setup().get();
        // Taking the count before the tap makes nextToast wait for a toast raised by this tap, not
        // an earlier one.
        int toasts = ShadowToast.shownToastCount();
        tap(access, R.id.clGuest);
        assertEquals(access.getString(R.string.dialog_set_success), nextToast(toasts));
        // The role change reaches bob's device list: 2 is guest.
        assertEquals(2, deviceList(bob).get(0).getShareUserType());
        // Back on the user's screen, which reloads the locks.
        access.finish();
        // Pausing and resuming the detail screen makes it reload its locks, so the row text
        // follows the backend.
        controller.pause().resume();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && detail.getString(R.string.tip_guest_authority).equals(
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDetail)).getText().toString()));

        // Remove the user.
        tap(detail, R.id.btnDelete);
        // Delete first shows a confirm dialog; only its confirm button removes the user.
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        sure.findViewById(R.id.tvConfirm).performClick();
        waitFor(detail::isFinishing);
        assertTrue(sharedUsers().isEmpty());
        assertTrue(deviceList(bob).isEmpty());
        // Removing the user drops the share only: bob has no locks left, and the admin still has
        // exactly one.
        assertEquals(1, deviceList(admin).size());
    }
}
