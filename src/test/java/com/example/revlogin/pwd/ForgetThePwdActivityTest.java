/*
 * Resets a forgotten password through ForgetThePwdActivity. The screen asks the backend for a mail
 * code, and the test reads that code back from the backend and enters it with a new password.
 * After the screen closes, a log in with the new password must reach the main screen, which shows
 * that the backend stored it.
 */
package com.example.revlogin.pwd;

import com.example.revlogin.R;
import com.example.revlogin.RevloginTestSupport;
import com.example.revlogin.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.revlogin.RevloginTestSupport.componentOf;
import static com.example.revlogin.RevloginTestSupport.latestToast;
import static com.example.revlogin.RevloginTestSupport.tap;
import static com.example.revlogin.RevloginTestSupport.type;
import static com.example.revlogin.RevloginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forgot password against the backend stand-in: mail code, new password, then the new password
 * logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetThePwdActivityTest {

    @Before
    public void setUp() throws Exception {
        RevloginTestSupport.setUp();
        RevloginTestSupport.registerAccount("cat@example.com", "Secret123");
    }

    @After
    public void tearDown() throws Exception {
        RevloginTestSupport.tearDown();
    }

    @Test
    public void resetPasswordThenNewOneLogsIn() throws Exception {
        ForgetThePwdActivity forget = Robolectric.buildActivity(ForgetThePwdActivity.class).setup().get();
        type(forget, R.id.etEmail, "cat@example.com");
        // The toast count is taken before the tap, so the wait below ends on the first toast after
        // it, once the code request has answered.
        int toasts = ShadowToast.shownToastCount();
        tap(forget, R.id.tvGetCode);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // backend.mailCode can only return the code after the request above has reached the
        // backend, which is why the wait comes first.
        type(forget, R.id.etCode, RevloginTestSupport.backend.mailCode("cat@example.com"));
        type(forget, R.id.etPwd, "Newpass456");
        tap(forget, R.id.btnDone);
        // The screen finishes on success, and only then is the toast checked for the
        // change-succeeded string.
        waitFor(forget::isFinishing);
        assertEquals(forget.getString(R.string.dialog_change_pwd_state_1), latestToast());

        LoginActivity login = RevloginTestSupport.logIn("cat@example.com", "Newpass456");
        assertEquals(RevloginTestSupport.MAIN_ACTIVITY, componentOf(shadowOf(login).getNextStartedActivity()));
    }
}
