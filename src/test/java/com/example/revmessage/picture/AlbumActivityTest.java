/*
 * Writes six small files into the app's DCIM folder with set modification times, then drives
 * AlbumActivity through day grouping (Today and 03/10/2024), type filters, a multi-select share
 * and delete, the date-range picker, the lock popup, and a delete from full-screen
 * PictureActivity. The second test checks that a selection is cleared when its file is deleted
 * full screen. shown flattens the adapter data into one string, so a single assertion checks both
 * order and grouping. item lays out the window first so the RecyclerViews create view holders. The
 * ActivityController keeps the album alive while PictureActivity is open, replaying pause/stop and
 * restart/resume as leaving and returning would.
 */
package com.example.revmessage.picture;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.example.revmessage.R;
import com.example.revmessage.RecordsTestRig;
import com.example.revxm.video.videoutil.VideoFilePathUtil;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The album lists the pictures and clips saved on the phone for the user's camera locks by day,
 * by type, by date and by lock; shares and deletes a selection; and opens one full screen, where
 * it is deleted too.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    /**
     * The two ESNs give two locks with different MACs: 00:11:22:33:23:45 here and
     * 00:11:22:33:78:90 for BACK.
     */
    private static final String FRONT = "WF00300012345";
    private static final String BACK = "WF00300067890";
    private final RecordsTestRig rig = new RecordsTestRig();
    /**
     * The files are kept so the tests can compare names in listings and check whether each file
     * still exists on disk.
     */
    private File frontPicture;
    private File frontClip;
    private File backPicture;
    private File frontOldPicture;
    private File backOldClip;

    @Before
    public void setUp() throws Exception {
        rig.setUp();
        rig.addLock(FRONT, "Front door");
        rig.addLock(BACK, "Back door");
        // what the call screen saved: pictures and clips named with the lock's ESN
        File dir = new File(VideoFilePathUtil.getDCIM(RuntimeEnvironment.getApplication()));
        // Today's files are 10, 20 and 30 s old, so the album lists them newest first:
        // frontPicture, frontClip, backPicture.
        long now = System.currentTimeMillis();
        Calendar march = Calendar.getInstance();
        // clear zeroes every field, including milliseconds, so the March files fall exactly at
        // 12:00:00 local time. backOldClip, 10 s earlier, lists after frontOldPicture.
        march.clear();
        march.set(2024, Calendar.MARCH, 10, 12, 0, 0);
        frontPicture = save(dir, "xm_picture_" + FRONT + "_1.jpg", now - 10000);
        frontClip = save(dir, "xm_video_" + FRONT + "_20240310_record1.mp4", now - 20000);
        backPicture = save(dir, "xm_picture_" + BACK + "_1.jpg", now - 30000);
        frontOldPicture = save(dir, "xm_picture_" + FRONT + "_0.jpg", march.getTimeInMillis());
        backOldClip = save(dir, "xm_video_" + BACK + "_20240310_record0.mp4", march.getTimeInMillis() - 10000);
        // This file is the newest and carries FRONT's ESN, yet none of the expected listings
        // include it.
        save(dir, "install_video_" + FRONT + ".mp4", now);
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    private static File save(File dir, String name, long modified) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // setLastModified can return false. Asserting here makes that failure show at once instead
        // of as a wrong grouping later.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    /** The album as shown: "title: file, file | title: file". */
    private static String shown(AlbumActivity album) {
        // Each item of this outer RecyclerView is a day group. Its nested grid reuses the id
        // picture_recycler, as item relies on.
        RecyclerView groups = album.findViewById(R.id.picture_recycler);
        StringBuilder sb = new StringBuilder();
        for (AlbumMediaBean day : ((AlbumGroupAdapter) groups.getAdapter()).getData()) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(day.getTitle()).append(":");
            for (LocalMedia media : day.getLocalMediaList()) {
                sb.append(" ").append(media.getFileName());
            }
        }
        return sb.toString();
    }

    private static void layout(View root) {
        // RecyclerView binds no view holders until measured and laid out, and
        // findViewHolderForAdapterPosition would return null. A fixed 1080×1920 pass gives it room
        // for the items.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Item index of day group on screen (laid out now). */
    private static View item(AlbumActivity album, int group, int index) {
        layout(album.getWindow().getDecorView());
        RecyclerView groups = album.findViewById(R.id.picture_recycler);
        RecyclerView grid = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.picture_recycler);
        return grid.findViewHolderForAdapterPosition(index).itemView;
    }

    @SuppressWarnings("unchecked")
    private static void turn(Dialog picker, int wheelId, int value) {
        WheelView wheel = picker.findViewById(wheelId);
        // indexOf turns a wheel value such as month 3 into the wheel's position, so the test sets
        // values rather than indices.
        wheel.setCurrentItem(((WheelAdapter<Integer>) wheel.getAdapter()).indexOf(value));
    }

    private static String name(File file) {
        return file.getName();
    }

    @Test
    public void albumListsFiltersOpensSharesAndDeletes() {
        ActivityController<AlbumActivity> controller = rig.controller(AlbumActivity.class, new Intent());
        AlbumActivity album = controller.get();
        String today = "Today:";
        // Days appear newest first, with older days titled in MM/dd/yyyy format.
        assertEquals(today + " " + name(frontPicture) + " " + name(frontClip) + " " + name(backPicture)
                + " | 03/10/2024: " + name(frontOldPicture) + " " + name(backOldClip), shown(album));

        // by type
        RecordsTestRig.tap(album.findViewById(R.id.tvPicture));
        assertEquals(today + " " + name(frontPicture) + " " + name(backPicture) + " | 03/10/2024: " + name(frontOldPicture), shown(album));
        RecordsTestRig.tap(album.findViewById(R.id.tvVideo));
        assertEquals(today + " " + name(frontClip) + " | 03/10/2024: " + name(backOldClip), shown(album));
        RecordsTestRig.tap(album.findViewById(R.id.tvAll));

        // share two of today's: a long press starts the selection
        item(album, 0, 0).performLongClick();
        RecordsTestRig.idle(100);
        assertEquals(View.VISIBLE, album.findViewById(R.id.linear_delete).getVisibility());
        // Items 0 and 2 of today are frontPicture and backPicture, which skips frontClip at index
        // 1.
        item(album, 0, 0).findViewById(R.id.ivCheck).performClick();
        item(album, 0, 2).findViewById(R.id.ivCheck).performClick();
        assertEquals("2 items selected", ((TextView) album.findViewById(R.id.linear_delete).findViewById(R.id.textView)).getText().toString());
        album.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        // The streams are content URIs under the app's fileprovider authority, not file paths.
        assertTrue(streams.get(0).toString().startsWith("content://" + album.getPackageName() + ".fileprovider/"));
        assertTrue(streams.get(0).toString().endsWith(name(frontPicture)));
        assertTrue(streams.get(1).toString().endsWith(name(backPicture)));

        // and delete them
        album.findViewById(R.id.ivDelete).performClick();
        assertTrue(RecordsTestRig.dialogShows("Delete the selected files?"));
        RecordsTestRig.confirmDialog();
        // Confirming removes both files from disk, closes the delete bar, and regroups what is
        // left.
        assertFalse(frontPicture.exists());
        assertFalse(backPicture.exists());
        assertEquals(View.GONE, album.findViewById(R.id.linear_delete).getVisibility());
        assertEquals(today + " " + name(frontClip) + " | 03/10/2024: " + name(frontOldPicture) + " " + name(backOldClip), shown(album));

        // by date: 03/10/2024 to 03/10/2024
        album.findViewById(R.id.ivRight).performClick();
        assertEquals(View.VISIBLE, album.findViewById(R.id.select_layout).getVisibility());
        album.findViewById(R.id.linear_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof com.example.revmessage.view.AlbumTimePickerView);
        assertTrue(picker.isShowing());
        // The wheels set the start date first. Tapping linear_end_date switches the picker to the
        // end date, and at that point the start field already reads 03/10/2024.
        turn(picker, R.id.year, 2024);
        turn(picker, R.id.month, 3);
        turn(picker, R.id.day, 10);
        picker.findViewById(R.id.linear_end_date).performClick();
        assertEquals("03/10/2024", ((TextView) picker.findViewById(R.id.value_start_date)).getText().toString());
        turn(picker, R.id.year, 2024);
        turn(picker, R.id.month, 3);
        turn(picker, R.id.day, 10);
        picker.findViewById(R.id.btnSubmit).performClick();
        RecordsTestRig.idle(100);
        assertFalse(picker.isShowing());
        assertEquals("03/10/2024: " + name(frontOldPicture) + " " + name(backOldClip), shown(album));

        // by lock: the back door's
        album.findViewById(R.id.ivRight).performClick();
        // The popup lists both locks. Choosing position 1, the back door, while the date filter is
        // still on leaves only backOldClip.
        album.findViewById(R.id.linear_device).performClick();
        RecordsTestRig.idle(100);
        PopupWindow popup = shadowOf(album.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View content = popup.getContentView();
        layout(content);
        RecyclerView devices = content.findViewById(R.id.device_list);
        assertEquals(2, devices.getAdapter().getItemCount());
        View back = devices.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Back door", ((TextView) back.findViewById(R.id.textView)).getText().toString());
        back.performClick();
        content.findViewById(R.id.btnSubmit).performClick();
        RecordsTestRig.idle(500);
        assertEquals("03/10/2024: " + name(backOldClip), shown(album));

        // full screen, where it is deleted
        item(album, 0, 0).performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), open.getComponent().getClassName());
        controller.pause().stop();
        PictureActivity picture = rig.open(PictureActivity.class, open);
        ViewPager pager = picture.findViewById(R.id.pictureViewPager);
        // The pager holds one item, the filtered clip. iv_play shows because that item is a video.
        assertEquals(1, pager.getAdapter().getCount());
        layout(picture.getWindow().getDecorView());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.iv_play).getVisibility());
        RecordsTestRig.tap(picture.findViewById(R.id.title_bar_right));
        assertTrue(RecordsTestRig.dialogShows("Delete the selected files?"));
        RecordsTestRig.confirmDialog();
        assertFalse(backOldClip.exists());
        assertTrue(picture.isFinishing());

        // back in the album, the file is gone
        controller.restart().start().resume();
        RecordsTestRig.idle(100);
        assertEquals("", shown(album));
        assertTrue(frontClip.exists());
        assertTrue(frontOldPicture.exists());
    }

    @Test
    public void selectionEmptiesWhenItsFileIsDeletedFullScreen() {
        // The user selects a picture, deletes it full screen and comes back: nothing is selected, delete is off
        ActivityController<AlbumActivity> controller = rig.controller(AlbumActivity.class, new Intent());
        AlbumActivity album = controller.get();
        TextView counter = album.findViewById(R.id.linear_delete).findViewById(R.id.textView);
        // Item 0 of today is frontPicture, the newest file.
        item(album, 0, 0).performLongClick();
        RecordsTestRig.idle(100);
        item(album, 0, 0).findViewById(R.id.ivCheck).performClick();
        assertEquals("1 item selected", counter.getText().toString());
        item(album, 0, 0).performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        controller.pause().stop();
        PictureActivity picture = rig.open(PictureActivity.class, open);
        RecordsTestRig.tap(picture.findViewById(R.id.title_bar_right));
        RecordsTestRig.confirmDialog();
        assertFalse(frontPicture.exists());
        controller.restart().start().resume();
        RecordsTestRig.idle(100);
        // Returning to the album drops the deleted file from the selection, so the count reads 0.
        // A delete tap then shows no dialog.
        assertEquals("0 items selected", counter.getText().toString());
        album.findViewById(R.id.ivDelete).performClick();
        assertFalse(RecordsTestRig.dialogShows("Delete the selected files?"));
    }
}
