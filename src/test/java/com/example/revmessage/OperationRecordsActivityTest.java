/*
 * Seeds a Wi-Fi lock's records on the server through RecordsTestRig, then opens
 * OperationRecordsActivity and inspects its ExpandableListView through the adapter. Row counts are
 * summed over the day groups, and messages are read from the children of the first group. The
 * first test covers the operation tab's paging (20 rows, then 23), a pull to refresh, the video
 * tab with tap-to-play, and the visitor tab. The second opens the screen as a push would and
 * deletes a video with a long press. The helpers build row views with getChildView, so nothing
 * needs measuring.
 */
package com.example.revmessage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.baserev.util.ZoneUtil;
import com.example.servicedata.manager.http.bean.VideoOperationBean;
import com.example.servicedata.manager.http.respone.VideoListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.example.revmessage.RecordsTestRig.confirmDialog;
import static com.example.revmessage.RecordsTestRig.dialogShows;
import static com.example.revmessage.RecordsTestRig.tap;
import static com.example.revmessage.RecordsTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The records screen lists what the stand-in lock reported (lock operations from the app and an
 * unlock at the door) in its three tabs, a page at a time, reloads on a pull, plays a clip, and
 * deletes a video event on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationRecordsActivityTest {
    /**
     * addLock derives the MAC from the last four characters of the ESN, so this ESN gets
     * 00:11:22:33:23:45.
     */
    private static final String ESN = "WF00300012345";
    private final RecordsTestRig rig = new RecordsTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    private static ExpandableListView list(OperationRecordsActivity screen) {
        return screen.findViewById(R.id.elOperationRecords);
    }

    private static OperationRecordsAdapter adapter(OperationRecordsActivity screen) {
        return (OperationRecordsAdapter) list(screen).getExpandableListAdapter();
    }

    /**
     * The adapter groups records by day, so rows are summed over every group rather than read from
     * group 0 alone.
     */
    private static int rows(OperationRecordsActivity screen) {
        int rows = 0;
        for (int g = 0; g < adapter(screen).getGroupCount(); g++) {
            rows += adapter(screen).getChildrenCount(g);
        }
        return rows;
    }

    /** Row child of the first day as the list draws it. */
    private static View row(OperationRecordsActivity screen, int child) {
        return adapter(screen).getChildView(0, child, false, null, list(screen));
    }

    /**
     * Operation rows and video rows use different layouts, so the method tries tvMessage first and
     * falls back to video_tvMessage.
     */
    private static String message(OperationRecordsActivity screen, int child) {
        View row = row(screen, child);
        TextView text = row.findViewById(R.id.tvMessage);
        if (text == null) {
            text = row.findViewById(R.id.video_tvMessage);
        }
        return text.getText().toString();
    }

    /** The tab title shows as chosen (black; the others grey). */
    private static boolean bold(OperationRecordsActivity screen, int id) {
        // A tab counts as chosen when its title's current colour equals the black colour resource.
        return ((TextView) screen.findViewById(id)).getCurrentTextColor() == screen.getColor(R.color.black);
    }

    @Test
    public void recordsShowInTheirTabsPageByPageAndReload() {
        BleDeviceLocal lock = rig.addLock(ESN, "Front door");
        // Makes this lock the current device in DeviceStateManage. The second test names the lock
        // in the notification bundle instead.
        RecordsTestRig.select(lock);
        // 22 operations from the app (unlock first, lock last), then an unlock at the door
        for (int i = 0; i < 22; i++) {
            // Even indices unlock and odd ones lock: i = 0 unlocks and i = 21 locks, giving 11 of
            // each.
            rig.operate(ESN, i % 2 == 0);
        }
        // Waiting for all 22 on the server makes sure the door unlock is reported after them.
        rig.waitForRecords(ESN, 22);
        rig.doorUnlock(ESN);
        rig.waitForRecords(ESN, 23);

        OperationRecordsActivity screen = rig.open(OperationRecordsActivity.class, new Intent());
        assertTrue(bold(screen, R.id.tvOperation));
        // The newest records come first. Row 0 is the door unlock, row 1 the lock from i = 21, and
        // row 2 the unlock from i = 20. 20 of the 23 records fit on the first page, leaving 3 for
        // the next one.
        waitFor(() -> rows(screen) == 20);
        assertEquals("Today", adapter(screen).getGroup(0));
        assertEquals("records unlocked the door", message(screen, 0));
        assertEquals("records locked the door", message(screen, 1));
        assertEquals("records unlocked the door", message(screen, 2));
        // the lock's own clock (+01:00)
        String time = ((TextView) row(screen, 0).findViewById(R.id.tvTime)).getText().toString();
        // records(ESN).get(0) is the newest record, matching row 0. Its timestamp in seconds is
        // scaled to milliseconds and formatted in the lock's zone, RecordsTestRig.ZONE.
        assertEquals(ZoneUtil.getDate("+01:00", rig.records(ESN).get(0).getTimesTamp() * 1000, "HH:mm"), time);

        // the next page
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // autoLoadMore and autoRefresh only start from the idle state, so the test waits for
        // RefreshState.None before calling either.
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        // 20 + 3 = 23 once the second page is appended.
        waitFor(() -> rows(screen) == 23);

        // a new lock operation shows after a pull down, which reloads the first page
        rig.operate(ESN, false);
        rig.waitForRecords(ESN, 24);
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        waitFor(() -> rows(screen) == 20 && "records locked the door".equals(message(screen, 0)));

        // video events: every operation the camera filmed
        tap(screen.findViewById(R.id.clVideo));
        assertTrue(bold(screen, R.id.tvVideo));
        assertFalse(bold(screen, R.id.tvOperation));
        waitFor(() -> rows(screen) == 20);
        assertEquals("records locked the door", message(screen, 0));
        // Page 1 of type 1, the video events, newest first, so it lines up with row 0.
        VideoListBeanRsp newest = rig.videos(ESN, 1).get(0);
        row(screen, 0).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertNotNull(play);
        // The rig's router names screens from other packages with the ROUTED prefix, so the player
        // is matched by that name.
        assertEquals(RecordsTestRig.ROUTED + "VideoOperationPlayActivity", play.getComponent().getClassName());
        VideoOperationBean bean = play.getParcelableExtra("operationBean");
        assertEquals(newest.getFileDate(), bean.getFileDate());
        assertEquals(newest.getFileName(), bean.getFileName());
        // fileDate is the clip's day in the lock's +01:00 zone, formatted as yyyyMMdd.
        assertEquals(ZoneUtil.getDate("+01:00", newest.getTimesTamp() * 1000, "yyyyMMdd"), bean.getFileDate());

        // visitors: only the unlock at the door
        tap(screen.findViewById(R.id.clVisitor));
        // The visitor tab holds only the door unlock. Because the list is not empty, the no-record
        // view stays hidden.
        waitFor(() -> rows(screen) == 1);
        assertEquals("records unlocked the door", message(screen, 0));
        assertEquals(View.GONE, screen.findViewById(R.id.llNoRecord).getVisibility());
    }

    @Test
    public void videoEventIsDeletedFromTheNotification() {
        rig.addLock(ESN, "Front door");
        rig.operate(ESN, true);
        rig.operate(ESN, false);
        rig.operate(ESN, true);
        // Unlock, lock, unlock: the newest, and so row 0 and before.get(0), is an unlock.
        rig.waitForRecords(ESN, 3);
        List<VideoListBeanRsp> before = rig.videos(ESN, 1);
        assertEquals(3, before.size());

        // as a push opens it: the lock named by the bundle, the video tab
        Bundle bundle = new Bundle();
        bundle.putString("esn", ESN);
        bundle.putString("activity", "OperationRecordsActivity");
        // The key is spelled "operatio_type" as the screen reads it. The value "video" opens the
        // video tab.
        bundle.putString("operatio_type", "video");
        OperationRecordsActivity screen = rig.open(OperationRecordsActivity.class, new Intent().putExtra("notification", bundle));
        assertTrue(bold(screen, R.id.tvVideo));
        waitFor(() -> rows(screen) == 3);
        assertEquals("records unlocked the door", message(screen, 0));

        // performLongClick returns true only when a listener handled the press. The confirm dialog
        // follows, and confirming deletes the clip on the server, after which the list reloads to
        // 2 rows headed by the lock.
        assertTrue(row(screen, 0).performLongClick());
        assertTrue(dialogShows("Delete this video record?"));
        confirmDialog();
        waitFor(() -> rows(screen) == 2);
        assertEquals("records locked the door", message(screen, 0));

        List<VideoListBeanRsp> after = rig.videos(ESN, 1);
        assertEquals(2, after.size());
        // The deleted clip was before.get(0), the newest, so none of the remaining clips may carry
        // its id.
        for (VideoListBeanRsp clip : after) {
            assertFalse(clip.get_id().equals(before.get(0).get_id()));
        }
        // the lock's operation records stay
        assertEquals(3, rig.records(ESN).size());
    }
}
