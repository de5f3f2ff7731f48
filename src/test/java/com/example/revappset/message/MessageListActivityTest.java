/*
 * Makes a second account bind a device and share it with the signed-in user through the app's HTTP
 * client, then works the share message on the message list screen. The user's device list is read
 * from the backend before and after accepting. After the row is deleted, the backend's system
 * message list for the user must be empty. Each step waits on the main looper, since the list and
 * toasts update after server answers.
 */
package com.example.revappset.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revappset.R;
import com.example.revappset.RevappsetTestSupport;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.GainKeyBeanReq;
import com.example.servicedata.manager.http.request.SystemMessageListReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.revappset.RevappsetTestSupport.tap;
import static com.example.revappset.RevappsetTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Share messages: an invitation from another account is listed; accepting it adds the shared
 * device to the user's devices; deleting it removes it from the list and from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Before
    public void setUp() throws Exception {
        RevappsetTestSupport.setUp();
    }

    @After
    public void tearDown() throws Exception {
        RevappsetTestSupport.tearDown();
    }

    @Test
    public void acceptsAndDeletesAShareInvitation() throws Exception {
        MailLoginBeanRsp me = RevappsetTestSupport.logIn("eva@example.com", "Secret123");
        // account registers and logs in without becoming the app's user, so the owner's token is
        // used only for direct backend calls.
        MailLoginBeanRsp owner = RevappsetTestSupport.account("ben@example.com", "Secret123");
        RevappsetTestSupport.bind(owner.getToken(), "WF0004AA");
        GainKeyBeanReq invite = new GainKeyBeanReq();
        invite.setEsn("WF0004AA");
        // The invitation names the user by mail; the names are left empty.
        invite.setShareUserType(2);
        invite.setFirstName("");
        invite.setLastName("");
        invite.setShareAccount("eva@example.com");
        BackendAccount.check(HttpRequest.getInstance().gainShare(owner.getToken(), invite).blockingFirst());
        // The device must not be the user's yet, or accepting would prove nothing.
        assertFalse(RevappsetTestSupport.deviceEsns(me.getToken()).contains("WF0004AA"));

        // The "share" messageType selects the share messages list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("messageType", "share");
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        RecyclerView list = messages.findViewById(R.id.rvMessage);
        // Both counts are awaited so the single row exists as a child view before it is read.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Device shared with you", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvAccepting).getVisibility());

        tap(row.findViewById(R.id.tvAccepting));
        waitFor(() -> messages.getString(R.string.tip_accept_success).equals(RevappsetTestSupport.latestToast()));
        // The device list is fetched again from the backend with the user's token, not from the
        // app's cached state.
        assertTrue(RevappsetTestSupport.deviceEsns(me.getToken()).contains("WF0004AA"));

        // The row is looked up again rather than reusing the earlier view, which may be rebound
        // after accepting.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // With no items left, the screen shows its empty-list text.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tvNoMessage).getVisibility());
        SystemMessageListReq req = new SystemMessageListReq();
        req.setPageNum(1);
        req.setTimeType(0);
        // Page 1 with time type 0 is asked for, and an empty list confirms the delete reached the
        // backend.
        assertTrue(BackendAccount.check(HttpRequest.getInstance().systemMessageList(me.getToken(), req).blockingFirst()).isEmpty());
    }
}
