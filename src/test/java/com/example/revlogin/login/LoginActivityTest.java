/*
 * Checks three log in attempts on the login screen in one test: an empty mail, a wrong password
 * and the right one. The first two must show a toast and start no activity. The third must start
 * the main screen and finish the login screen. The session must then be kept in "SelsavexSP", in
 * UserStateManage's token and in the local user record.
 */
package com.example.revlogin.login;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.example.revlogin.R;
import com.example.revlogin.RevloginTestSupport;
import com.example.servicedata.user.UserStateManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revlogin.RevloginTestSupport.componentOf;
import static com.example.revlogin.RevloginTestSupport.latestToast;
import static com.example.revlogin.RevloginTestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in against the backend stand-in: an empty mail is refused on the screen, a wrong password
 * shows the server's message, the right one opens the main screen with the session saved.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        RevloginTestSupport.setUp();
        // The account exists before every test, so only the typed details decide the three
        // outcomes.
        RevloginTestSupport.registerAccount("ann@example.com", "Secret123");
    }

    @After
    public void tearDown() throws Exception {
        RevloginTestSupport.tearDown();
    }

    @Test
    public void logInWithRegisteredAccountOpensMainScreen() {
        // An empty mail is caught on the screen itself; its toast is the app's own string, not a
        // server message.
        LoginActivity empty = logIn("", "Secret123");
        assertEquals(empty.getString(R.string.dialog_mail_empty), latestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        LoginActivity wrong = logIn("ann@example.com", "Wrong123");
        // This text comes from the server's answer, so the check shows the message is passed on as
        // sent.
        assertEquals("wrong password", latestToast());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        LoginActivity right = logIn("ann@example.com", "Secret123");
        Intent next = shadowOf(right).getNextStartedActivity();
        assertEquals(RevloginTestSupport.MAIN_ACTIVITY, componentOf(next));
        assertTrue(right.isFinishing());
        // The session must be saved in all three places, the stored login info, the in-memory
        // token and the user row found by mail.
        assertFalse(SPUtils.getInstance("SelsavexSP").getString("UserLoginInfo").isEmpty());
        assertFalse(UserStateManage.getInstance().getToken().isEmpty());
        assertEquals("ann@example.com", UserStateManage.getInstance().getUserFromLocal("ann@example.com").getMail());
    }
}
