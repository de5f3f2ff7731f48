/*
 * Walks the whole account deletion through real activities against the backend process started in
 * RevappsetTestSupport.setUp. Each screen is built from the intent the previous one started, taken
 * with getNextStartedActivity. The bound device makes the first sure screen refuse. Unbinding it
 * through the app's HTTP client lets a second sure screen, built from the same intent, go on. The
 * delete-account code is read from what the backend prints. The test ends on the LoginActivity
 * route name and a failed login with the old password.
 */
package com.example.revappset.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.revappset.R;
import com.example.revappset.RevappsetTestSupport;
import com.example.revbaseview.view.dialog.DeleteAccountDialog;
import com.example.revbaseview.view.dialog.DeletePromptDialog;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.example.revappset.RevappsetTestSupport.lastRouted;
import static com.example.revappset.RevappsetTestSupport.tap;
import static com.example.revappset.RevappsetTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deleting the account: account screen, agreement, the server's check (refused while the account
 * still has a device), the mail code, then the account is gone and the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    private static final String MAIL = "lee@example.com";

    @Before
    public void setUp() throws Exception {
        RevappsetTestSupport.setUp();
    }

    @After
    public void tearDown() throws Exception {
        RevappsetTestSupport.tearDown();
    }

    @Test
    public void deletesTheAccountWithTheMailCodeOnceItHasNoDevice() throws Exception {
        MailLoginBeanRsp user = RevappsetTestSupport.logIn(MAIL, "Secret123");
        // The device must belong to the account at this point; the first sure screen depends on it
        // to show the refusal.
        RevappsetTestSupport.bind(user.getToken(), "WF0003EF");

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals(MAIL, ((TextView) account.findViewById(R.id.tv_account)).getText().toString());
        tap(account, R.id.linear_delete);
        DeleteAccountActivity agree = Robolectric.buildActivity(DeleteAccountActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        // Tapping delete before the agreement is ticked must start nothing, which the next
        // assertion checks.
        tap(agree, R.id.tv_delete);
        assertNull(shadowOf(agree).getNextStartedActivity());
        tap(agree, R.id.linear_agree);
        tap(agree, R.id.tv_delete);
        Intent sureIntent = shadowOf(agree).getNextStartedActivity();
        assertEquals(DeleteAccountSureActivity.class.getName(), sureIntent.getComponent().getClassName());

        // refused while the account still has its device
        DeleteAccountSureActivity refused = Robolectric.buildActivity(DeleteAccountSureActivity.class, sureIntent).setup().get();
        // The refusal comes from the server's answer, so the main looper has to run until the
        // prompt dialog appears; only then is the disabled button meaningful.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeletePromptDialog);
        assertFalse(refused.findViewById(R.id.tv_delete).isEnabled());

        DeviceUnbindBeanReq unbind = new DeviceUnbindBeanReq();
        unbind.setEsn("WF0003EF");
        // The unbind goes straight to the backend with the user's token, not through a screen, so
        // the next sure screen sees an account with no device.
        BackendAccount.check(HttpRequest.getInstance().unbindDevice(user.getToken(), unbind).blockingFirst());

        // A new activity from the same intent repeats the server check instead of reusing the
        // refused screen's state.
        DeleteAccountSureActivity sure = Robolectric.buildActivity(DeleteAccountSureActivity.class, sureIntent).setup().get();
        waitFor(() -> sure.findViewById(R.id.tv_delete).isEnabled());
        tap(sure, R.id.tv_delete);
        DeleteAccountMailActivity mail = Robolectric.buildActivity(DeleteAccountMailActivity.class,
                shadowOf(sure).getNextStartedActivity()).setup().get();
        assertEquals(MAIL, ((TextView) mail.findViewById(R.id.tv_email)).getText().toString());

        tap(mail, R.id.tv_get_code);
        // printedAfter waits up to 20 s for the backend's line with this prefix and returns the
        // code that follows it, trimmed.
        String code = RevappsetTestSupport.printedAfter("[backend] delete-account code for " + MAIL + ":");
        // Waiting for the label change lets the code request's answer reach the screen before the
        // code is typed.
        waitFor(() -> ((TextView) mail.findViewById(R.id.tv_get_code)).getText().toString().endsWith("s"));
        ((EditText) mail.findViewById(R.id.et_code)).setText(code);
        assertTrue(mail.findViewById(R.id.tv_delete).isEnabled());
        tap(mail, R.id.tv_delete);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DeleteAccountDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // The router records each name it is asked for, so the last one being LoginActivity means
        // deletion finished and navigation followed.
        waitFor(() -> "LoginActivity".equals(lastRouted()));
        assertTrue(RevappsetTestSupport.routedIntents.get(RevappsetTestSupport.routedIntents.size() - 1)
                .getBooleanExtra("isDeleteAccount", false));

        // A plain login with the old password must now fail: any code other than 200 shows the
        // server no longer accepts the account.
        MailLoginBeanReq login = new MailLoginBeanReq();
        login.setMail(MAIL);
        login.setPassword("Secret123");
        assertNotEquals(200, HttpRequest.getInstance().getService().login(login, "normal", "encrypt_data").blockingFirst().getCode());
    }
}
