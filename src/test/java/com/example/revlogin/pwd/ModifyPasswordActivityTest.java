/*
 * Changes the password of a logged-in user through ModifyPasswordActivity. It then checks that the
 * change ends the session: the screen finishes, starts LoginActivity and the token is emptied. A
 * log in with the new password must then reach the main screen, which shows that the backend kept
 * the change.
 */
package com.example.revlogin.pwd;

import android.content.Intent;

import com.example.revlogin.R;
import com.example.revlogin.RevloginTestSupport;
import com.example.revlogin.login.LoginActivity;
import com.example.servicedata.user.UserStateManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.revlogin.RevloginTestSupport.componentOf;
import static com.example.revlogin.RevloginTestSupport.tap;
import static com.example.revlogin.RevloginTestSupport.type;
import static com.example.revlogin.RevloginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Change password against the backend stand-in: the change logs the user out, then the new
 * password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    @Before
    public void setUp() throws Exception {
        RevloginTestSupport.setUp();
        RevloginTestSupport.registerAccount("dan@example.com", "Secret123");
    }

    @After
    public void tearDown() throws Exception {
        RevloginTestSupport.tearDown();
    }

    @Test
    public void changePasswordLogsOutThenNewOneLogsIn() {
        // The change needs a live session, so the first log in must have reached the main screen
        // before the screen opens.
        LoginActivity first = RevloginTestSupport.logIn("dan@example.com", "Secret123");
        assertEquals(RevloginTestSupport.MAIN_ACTIVITY, componentOf(shadowOf(first).getNextStartedActivity()));

        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.etOldPwd, "Secret123");
        type(modify, R.id.etPwd, "Changed789");
        tap(modify, R.id.btnComplete);
        waitFor(modify::isFinishing);
        Intent loggedOut = shadowOf(modify).getNextStartedActivity();
        // The screen hands over to the login screen rather than closing back to where it came
        // from.
        assertEquals(LoginActivity.class.getName(), componentOf(loggedOut));
        // The default of true makes this fail when the extra is missing, so the intent must carry
        // "logout" set to false.
        assertFalse(loggedOut.getBooleanExtra("logout", true));
        // An empty token shows the session was dropped in the app as well as on screen.
        assertTrue(UserStateManage.getInstance().getToken().isEmpty());

        LoginActivity again = RevloginTestSupport.logIn("dan@example.com", "Changed789");
        assertEquals(RevloginTestSupport.MAIN_ACTIVITY, componentOf(shadowOf(again).getNextStartedActivity()));
    }
}
