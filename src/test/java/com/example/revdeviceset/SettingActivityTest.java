/*
 * Drives the app-level SettingActivity for the rig's signed-up account. It covers rows that route
 * to screens in other packages, the touch-ID switch saved on the local User, and the gesture-code
 * rows. setUp stores a User under the account's mail and loads it into UserStateManage, so the
 * screen can show the account. Routed names come from routedTo, which strips the "routed." prefix,
 * or straight from the raw intent, which keeps it.
 */
package com.example.revdeviceset;

import android.content.Intent;
import android.view.View;

import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.revdeviceset.DeviceSetTestRig.routedTo;
import static com.example.revdeviceset.DeviceSetTestRig.tap;
import static com.example.revdeviceset.DeviceSetTestRig.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's settings: account and change password open their screens, the gesture code its own,
 * and the fingerprint / face log-in switch is kept on the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The same mail the rig signs up with, so the local User matches the session account.
     */
    private static final String MAIL = "settings-owner@example.com";
    private final DeviceSetTestRig rig = new DeviceSetTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
        User user = new User();
        user.setMail(MAIL);
        // Ties the local User to the server account's uid.
        user.setAdminUid(rig.user.getUid());
        DeviceStateManage.getInstance().insertUser(user);
        // Loads the session user from the database by mail before any screen opens.
        UserStateManage.getInstance().getUserFromLocal(MAIL);
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /**
     * Reads the User fresh from the database each time, so assertions see the persisted value.
     */
    private static User stored() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao().findUserFromMail(MAIL);
    }

    @Test
    public void appSettingsOpenAccountPasswordAndGestureAndKeepTouchId() {
        SettingActivity settings = rig.open(SettingActivity.class, new Intent());
        assertEquals(MAIL, text(settings, R.id.tv_account));
        // With no gesture code set, the change-gesture row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.clChangeGesturePassword).getVisibility());

        tap(settings, R.id.llAccount);
        // routedTo strips the "routed." prefix, so only the bare screen name is compared.
        assertEquals("AccountActivity", routedTo(settings));
        tap(settings, R.id.clChangePwd);
        assertEquals("ModifyPasswordActivity", routedTo(settings));
        tap(settings, R.id.ivGestureCodeEnable);
        // The gesture switch starts a screen for a result, so it is read from that queue, where
        // the raw class name keeps the "routed." prefix.
        assertEquals("routed.OpenDrawHandPwdActivity", shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());

        tap(settings, R.id.ivEnableTouchIDEnable);
        // Each tap flips the flag and saves it: on after the first tap, off after the second.
        assertTrue(stored().isUseTouchId());
        tap(settings, R.id.ivEnableTouchIDEnable);
        assertFalse(stored().isUseTouchId());

        // With a gesture code set: turning it off asks for it, and it can be changed.
        User user = stored();
        user.setUseGesturePassword(true);
        user.setGestureCode("1235");
        // Updates both the database and the session user, and comeBack lets the screen show the
        // change row.
        DeviceStateManage.getInstance().updateUser(user);
        UserStateManage.getInstance().setUser(user);
        rig.comeBack(settings);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.clChangeGesturePassword).getVisibility());
        // With a gesture code on, the switch opens the close screen instead of the open screen.
        tap(settings, R.id.ivGestureCodeEnable);
        assertEquals("routed.CloseDrawHandPwdActivity", shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(settings, R.id.clChangeGesturePassword);
        Intent change = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("routed.OpenDrawHandPwdActivity", change.getComponent().getClassName());
        // The extra marks this as changing an existing gesture code rather than setting a first
        // one.
        assertTrue(change.getBooleanExtra("changeHandGesturePassword", false));
    }
}
