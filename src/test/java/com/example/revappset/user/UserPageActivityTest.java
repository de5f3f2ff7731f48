/*
 * Drives the profile screen for a signed-in user. The nickname is changed through its own editing
 * screen and the avatar through a picker result passed to onActivityResult. Both are checked in
 * the local database, in the user held by UserStateManage and on the backend. A second test sets
 * up partial media permissions and checks which permission dialog two avatar taps leave showing. A
 * TemporaryFolder rule holds the picture file.
 */
package com.example.revappset.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.revappset.R;
import com.example.revappset.RevappsetTestSupport;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.example.revappset.RevappsetTestSupport.dialogShows;
import static com.example.revappset.RevappsetTestSupport.tap;
import static com.example.revappset.RevappsetTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile: the nickname is changed on its own screen and the avatar from a picture file; both
 * reach the backend and the local user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        RevappsetTestSupport.setUp();
    }

    @After
    public void tearDown() throws Exception {
        RevappsetTestSupport.tearDown();
    }

    @Test
    public void changesNicknameAndAvatar() throws Exception {
        RevappsetTestSupport.logIn("noa@example.com", "Secret123");
        UserPageActivity page = Robolectric.buildActivity(UserPageActivity.class).setup().get();
        // "noa" is the nickname the page shows for this account right after logIn, before any
        // change.
        assertEquals("noa", ((TextView) page.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("noa@example.com", ((TextView) page.findViewById(R.id.tvEmailAddress)).getText().toString());

        // nickname
        tap(page, R.id.clUserName);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ModifyUserNameActivity.class.getName(), next.getComponent().getClassName());
        ModifyUserNameActivity edit = Robolectric.buildActivity(ModifyUserNameActivity.class, next).setup().get();
        EditText name = edit.findViewById(R.id.et_nick_name);
        assertEquals("noa", name.getText().toString());
        name.setText("Noa Lane");
        tap(edit, R.id.text_next);
        // The edit screen finishes only after saving, so the database read below sees the new
        // nickname.
        waitFor(edit::isFinishing);
        assertEquals("Noa Lane", AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao()
                .findUserFromMail("noa@example.com").getNickname());

        // avatar, as the picture picker hands it back
        File picture = tmp.newFile("avatar.jpg");
        // The bytes follow i * 31 (byte 1 is 31, byte 2 is 62), giving a known content to compare
        // after download.
        byte[] bytes = new byte[2048];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        Files.write(picture.toPath(), bytes);
        LocalMedia media = LocalMedia.create();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The result intent from PictureSelector.putIntentResult is passed with request code 188.
        page.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        // The avatar is taken as uploaded once the user's address starts with "http", replacing
        // whatever value it held before.
        waitFor(() -> UserStateManage.getInstance().getUser().getAvatarUrl() != null
                && UserStateManage.getInstance().getUser().getAvatarUrl().startsWith("http"));
        String avatarUrl = UserStateManage.getInstance().getUser().getAvatarUrl();
        // The local database keeps the picked file's own path next to the uploaded address.
        assertEquals(picture.getPath(), AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao()
                .findUserFromMail("noa@example.com").getAvatarLocalPath());
        assertArrayEquals(bytes, RevappsetTestSupport.download(avatarUrl));

        // what the backend now holds for the account
        assertEquals("Noa Lane", RevappsetTestSupport.serverLogin("noa@example.com", "Secret123").getNickname());
        assertEquals(avatarUrl, RevappsetTestSupport.serverLogin("noa@example.com", "Secret123").getAvatarPath());
        assertTrue(page.findViewById(R.id.ivAvatar).isShown());
    }

    @Test
    public void secondAvatarTapWithPicturesAllowedAsksForTheCamera() throws Exception {
        // Pictures allowed, camera not: a second avatar tap asks for access again, not the storage settings dialog
        RevappsetTestSupport.logIn("noa@example.com", "Secret123");
        // Only CAMERA is given a rationale, so the second tap is handled as a repeat camera
        // request and not as a storage refusal.
        shadowOf(RevappsetTestSupport.app(Manifest.permission.READ_MEDIA_IMAGES).getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        UserPageActivity page = Robolectric.buildActivity(UserPageActivity.class).setup().get();
        tap(page, R.id.clAvatar);
        tap(page, R.id.clAvatar);
        // dialogShows checks for a showing dialog with the given text; the message names what was
        // shown if it fails.
        assertFalse("storage settings dialog shown",
                dialogShows(page.getString(R.string.dialog_video_write_permission)));
        assertTrue(dialogShows(page.getString(R.string.dialog_camera_and_write_read_permission)));
    }
}
