/*
 * Signs up a new account over two screens. RegisterActivity takes the mail, a mail code read back
 * from the backend and a password, and on success starts RegisterAddAvatarActivity. That intent is
 * then used to build the profile screen. There a photo is picked through the pop-up menu, with the
 * album's result fed back by hand, and a name is saved before the main screen starts. A fresh
 * server log in finally shows that the name and an avatar path reached the backend.
 */
package com.example.revlogin.register;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.example.revlogin.R;
import com.example.revlogin.RevloginTestSupport;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.example.revlogin.RevloginTestSupport.componentOf;
import static com.example.revlogin.RevloginTestSupport.tap;
import static com.example.revlogin.RevloginTestSupport.type;
import static com.example.revlogin.RevloginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign up against the backend stand-in: mail code, account, then photo and name on the profile
 * step, which ends on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() throws Exception {
        // No account is registered here, unlike the other screen tests, because the sign-up below
        // makes it.
        RevloginTestSupport.setUp();
    }

    @After
    public void tearDown() throws Exception {
        RevloginTestSupport.tearDown();
    }

    @Test
    public void registerWithMailCodeThenSetAvatarAndName() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(register, R.id.ivSelect);
        type(register, R.id.etEmail, "bob@example.com");
        int toasts = ShadowToast.shownToastCount();
        tap(register, R.id.tvGetCode);
        // The wait ends on the first toast after the tap, which must be the success string for the
        // code request.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(register.getString(R.string.dialog_set_success), RevloginTestSupport.latestToast());
        String code = RevloginTestSupport.backend.mailCode("bob@example.com");
        type(register, R.id.etCode, code);
        type(register, R.id.etPwd, "Secret123");
        // the sign-up logs the new account in: wait until the app is online, as after a log in
        RevloginTestSupport.goOnline(() -> {
            tap(register, R.id.btnStartCreating);
            waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
            // Returning true tells goOnline that the sign-up went through, so it also waits until
            // the app is online, as after a log in.
            return true;
        });
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterAddAvatarActivity.class.getName(), componentOf(next));

        // The profile screen is built from the exact intent the sign-up started, so whatever that
        // intent carries reaches it.
        RegisterAddAvatarActivity profile = Robolectric.buildActivity(RegisterAddAvatarActivity.class, next).setup().get();
        tap(profile, R.id.ivAvatar);
        // The avatar tap shows a PopupWindow; tvPicSelect in it must start an activity, the album,
        // whose result the test then supplies.
        PopupWindow menu = shadowOf(profile.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(com.example.revbaseview.R.id.tvPicSelect).performClick();
        Intent album = shadowOf(profile).getNextStartedActivity();
        assertNotNull(album);
        // Robolectric does not run the started album, so its answer is built here: a temp file
        // with a four-byte body whose path becomes the real path of one LocalMedia.
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Counted before the result, so the wait below ends on the toast that follows the avatar
        // upload.
        int uploads = ShadowToast.shownToastCount();
        // The screen gets this as if the album returned RESULT_OK with the picked list under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        waitFor(() -> ShadowToast.shownToastCount() > uploads);
        assertEquals(profile.getString(R.string.dialog_set_success), RevloginTestSupport.latestToast());

        type(profile, R.id.etFirstName, "Bob Builder");
        tap(profile, R.id.btnDone);
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(RevloginTestSupport.MAIN_ACTIVITY, componentOf(shadowOf(profile).getNextStartedActivity()));
        // The name is checked in the local user first; the server side is checked below.
        assertEquals("Bob Builder", UserStateManage.getInstance().getUser().getNickname());

        // A new server log in reads the profile back from the backend, so the name and a non-empty
        // avatar path show the upload and the save reached the server.
        BaseResponse<MailLoginBeanRsp> server = RevloginTestSupport.serverLogin("bob@example.com", "Secret123");
        assertEquals(200, server.getCode());
        assertEquals("Bob Builder", server.getData().getNickname());
        assertFalse(server.getData().getAvatarPath().isEmpty());
    }
}
