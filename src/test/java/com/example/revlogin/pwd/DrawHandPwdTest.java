/*
 * Takes the gesture code through its whole life after a password log in. It is set on
 * OpenDrawHandPwdActivity by drawing the same path twice. It is used on
 * DrawHandPwdAutoLoginActivity after restartSession drops the in-memory user. It is turned off on
 * CloseDrawHandPwdActivity. drawGesture numbers the points 1 to 9 row by row, so 1, 2, 3, 6, 9
 * runs along the top row and then down the right column.
 */
package com.example.revlogin.pwd;

import android.app.Activity;
import android.widget.TextView;

import com.example.revlogin.R;
import com.example.revlogin.RevloginTestSupport;
import com.example.revlogin.login.LoginActivity;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.revlogin.RevloginTestSupport.componentOf;
import static com.example.revlogin.RevloginTestSupport.drawGesture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gesture code: set it (drawn twice), log in with it as after a restart of the app, then turn it
 * off.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawHandPwdTest {

    @Before
    public void setUp() throws Exception {
        RevloginTestSupport.setUp();
        RevloginTestSupport.registerAccount("eve@example.com", "Secret123");
    }

    @After
    public void tearDown() throws Exception {
        RevloginTestSupport.tearDown();
    }

    @Test
    public void setGestureLogInWithItThenCloseIt() throws Exception {
        LoginActivity login = RevloginTestSupport.logIn("eve@example.com", "Secret123");
        assertEquals(RevloginTestSupport.MAIN_ACTIVITY, componentOf(shadowOf(login).getNextStartedActivity()));
        // Kept so it can be compared with the token the gesture log in brings back.
        String token = UserStateManage.getInstance().getToken();

        OpenDrawHandPwdActivity open = Robolectric.buildActivity(OpenDrawHandPwdActivity.class).setup().get();
        drawGesture(open, 1, 2, 3, 6, 9);
        // The first draw only asks for the same gesture again; the code is kept only after the
        // second draw.
        assertEquals(open.getString(R.string.rlg_gesture_draw_again), tipOf(open));
        drawGesture(open, 1, 2, 3, 6, 9);
        assertTrue(open.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(open).getResultCode());
        User user = UserStateManage.getInstance().getUser();
        assertTrue(user.isUseGesturePassword());
        // The code is stored as the point numbers in drawing order: 1, 2, 3, 6, 9 gives "12369".
        assertEquals("12369", user.getGestureCode());

        // From here the user has to be rebuilt from "SelsavexSP" and the database, as after the
        // app restarts.
        RevloginTestSupport.restartSession();
        DrawHandPwdAutoLoginActivity quick = Robolectric.buildActivity(DrawHandPwdAutoLoginActivity.class).setup().get();
        // 1, 5, 9 is the diagonal and differs from 12369, so the screen must stay open and show
        // the wrong-gesture tip.
        drawGesture(quick, 1, 5, 9);
        assertFalse(quick.isFinishing());
        assertEquals(quick.getString(R.string.rlg_gesture_wrong), tipOf(quick));
        // Lets the looper and its clock run for a second, so whatever the screen does after a
        // wrong draw has run before the right one is drawn.
        RevloginTestSupport.idle(1000);
        drawGesture(quick, 1, 2, 3, 6, 9);
        assertTrue(quick.isFinishing());
        assertEquals(RevloginTestSupport.MAIN_ACTIVITY, componentOf(shadowOf(quick).getNextStartedActivity()));
        // The gesture log in must restore the token saved at the password log in, not bring a
        // different one.
        assertEquals(token, UserStateManage.getInstance().getUserBean().getToken());

        CloseDrawHandPwdActivity close = Robolectric.buildActivity(CloseDrawHandPwdActivity.class).setup().get();
        // Closing needs the current code drawn once; afterwards the stored user no longer uses a
        // gesture.
        drawGesture(close, 1, 2, 3, 6, 9);
        assertTrue(close.isFinishing());
        assertFalse(UserStateManage.getInstance().getUser().isUseGesturePassword());
    }

    /**
     * Reads the prompt the gesture screens show in tvDrawTip, which is where a second draw or a
     * wrong draw is reported.
     */
    private static String tipOf(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvDrawTip)).getText().toString();
    }
}
