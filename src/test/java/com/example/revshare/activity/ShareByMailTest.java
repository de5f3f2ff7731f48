/*
 * Walks the e-mail share flow screen by screen: each click records the next activity's intent, and
 * the next helper builds that activity from it, so the device, access level and share type chosen
 * earlier travel along. The last screen asks for confirmation in a dialog, then shows a success
 * toast and finishes the screens before it. The share reaches the other account's device list only
 * after that account accepts it. A second test opens the mail screen directly and checks that the
 * admin's own address, even with spaces around it, gives a toast, no dialog and no change to
 * either account's list.
 */
package com.example.revshare.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revshare.R;
import com.example.revshare.RevshareTestSupport;
import com.example.revshare.RevshareTestSupport.Account;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.example.revshare.RevshareTestSupport.bindLock;
import static com.example.revshare.RevshareTestSupport.deviceList;
import static com.example.revshare.RevshareTestSupport.idle;
import static com.example.revshare.RevshareTestSupport.nextToast;
import static com.example.revshare.RevshareTestSupport.tap;
import static com.example.revshare.RevshareTestSupport.useAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The admin shares a lock by e-mail through the share screens (device, access level, method,
 * address); the other account sees the lock once it accepts the invitation. An invitation to the
 * admin's own address is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareByMailTest {

    /**
     * Created afresh for each test; useAccount chooses which one the app acts as.
     */
    private Account admin;
    private Account bob;

    @Before
    public void setUp() throws Exception {
        RevshareTestSupport.setUp();
        admin = RevshareTestSupport.account("ann@example.com", "Secret123");
        bob = RevshareTestSupport.account("bob@example.com", "Secret123");
        useAccount(admin);
        // The admin's only lock: the device screen lists it first, and the refusal test checks
        // that the admin still has exactly this one.
        bindLock(admin, "BL20240001", "Front door");
    }

    @After
    public void tearDown() throws Exception {
        RevshareTestSupport.tearDown();
    }

    /** Starts the screen the previous one opened, with the intent it was opened with. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Robolectric records started activities without launching them; this takes the next
        // recorded intent off the queue and checks that it targets the expected class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen is ready to be tapped.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void lockSharedByMailAsGuestIsSeenByTheOtherAccountAfterAccepting() {
        SelectDeviceActivity select = Robolectric.buildActivity(SelectDeviceActivity.class).setup().get();
        // Lets the device list load and bind first; otherwise the view holder for position 0 may
        // not exist yet.
        idle(100);
        RecyclerView rv = select.findViewById(R.id.rvDevice);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(select, R.id.btn_next);

        SelectShareAuthorityActivity authority = next(select, SelectShareAuthorityActivity.class);
        // Guest access; the other account's entry is later checked for share user type 2 and
        // isAdmin 0.
        tap(authority, R.id.clGuest);
        tap(authority, R.id.btnComplete);

        ChooseShareTypeActivity choose = next(authority, ChooseShareTypeActivity.class);
        tap(choose, R.id.linear_email);
        tap(choose, R.id.btn_next);

        InviteUsersMailActivity mail = next(choose, InviteUsersMailActivity.class);
        ((EditText) mail.findViewById(R.id.etEmail)).setText("bob@example.com");
        tap(mail, R.id.btnComplete);
        // With a valid address, complete opens a confirmation dialog instead of sending straight
        // away.
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        // Counting toasts before the confirm lets nextToast return only a toast shown after it.
        int toasts = ShadowToast.shownToastCount();
        sure.findViewById(R.id.tvConfirm).performClick();
        assertEquals(mail.getString(R.string.dialog_share_success), nextToast(toasts));
        // After a successful send, the mail, access-level and device screens are all finishing.
        assertTrue(mail.isFinishing());
        assertTrue(authority.isFinishing());
        assertTrue(select.isFinishing());

        // Not the other account's lock until it accepts the invitation.
        assertTrue(deviceList(bob).isEmpty());
        useAccount(bob);
        // acceptShare acts as the account it is given, so that account is made active first.
        RevshareTestSupport.acceptShare(bob);
        List<DeviceListDataBean> bobs = deviceList(bob);
        assertEquals(1, bobs.size());
        assertEquals("BL20240001", bobs.get(0).getWifiSN());
        // An accepted guest share is not an admin entry and keeps share user type 2.
        assertEquals(0, bobs.get(0).getIsAdmin());
        assertEquals(2, bobs.get(0).getShareUserType());
    }

    @Test
    public void invitingOnesOwnMailIsRefused() {
        // Opened directly with only the ESN and share type 1, without the earlier screens.
        Intent intent = new Intent();
        intent.putExtra("LockEsn", "BL20240001");
        intent.putExtra("SharedUserData", 1);
        InviteUsersMailActivity mail = Robolectric.buildActivity(InviteUsersMailActivity.class, intent).setup().get();
        ((EditText) mail.findViewById(R.id.etEmail)).setText(" ann@example.com ");
        int toasts = ShadowToast.shownToastCount();
        tap(mail, R.id.btnComplete);

        assertEquals(mail.getString(R.string.dialog_cannot_invite_yourself), nextToast(toasts));
        // No confirmation dialog has been shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(deviceList(bob).isEmpty());
        // The admin still has its one lock, and nothing was shared.
        assertEquals(1, deviceList(admin).size());
    }
}
