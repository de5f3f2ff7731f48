/*
 * Runs the video lock screens under Robolectric with a shadowed codec and a real service binding.
 * The call screen has XmManager start XMVideoPlayService, and the service connects and posts its
 * results on EventBus; the screen answers by hiding its loading view and showing the video. setUp
 * pauses frame callbacks, feeds the microphone paced silence, grants audio and storage
 * permissions, gives XmManager the application and adds a Wi-Fi lock through the shared rig.
 * tearDown undoes these, destroys any service still alive and clears the XmManager singleton, so
 * each test starts from a fresh manager. Tests press buttons with tap, poll the screen or the
 * service with waitFor, and look in the album folder for saved clips and snapshots.
 */
package com.example.revxm;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.revbaseview.view.dialog.iosloading.LoadingDialog;
import com.example.revdeviceinfo.DeviceInfoTestRig;
import com.example.revxm.en.VideoDeviceInfo;
import com.example.revxm.en.VideoPlayMessage;
import com.example.revxm.manager.XmManager;
import com.example.revxm.video.videoutil.VideoFilePathUtil;
import com.example.revxm.video.wfv.VideoOperationPlayActivity;
import com.example.revxm.video.wfv.XMVideoPlayCallActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.bean.VideoOperationBean;
import com.example.sql.entity.BleDeviceLocal;
import com.jalvivia.media.sdk.ShadowCodecWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.example.revdeviceinfo.DeviceInfoTestRig.tap;
import static com.example.revdeviceinfo.DeviceInfoTestRig.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live video of a Wi-Fi video lock against the backend and camera stand-ins: the call screen
 * connects through XMVideoPlayService, shows the picture, mutes, talks back, records, snaps and
 * unlocks; a doorbell push is answered (or, when stale, sent to the records); a recorded event
 * clip is fetched and played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCodecWrapper.class, instrumentedPackages = "com.jalvivia.media.sdk")
public class LiveVideoCallTest {
    /**
     * Opens screens, taps and waits; its setUp and tearDown bracket each test.
     */
    private final DeviceInfoTestRig rig = new DeviceInfoTestRig();
    /** Item codes of the video service's posts, once a test listens (the connect thread posts too). */
    private final List<Integer> videoPosts = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The call screen's connecting ripple repeats without end; with frames delivered the looper
        // would never be idle.
        ShadowChoreographer.setPaused(true);
        rig.setUp();
        // A microphone gives 10 ms of (silent) sound per read; Robolectric's answers at once.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                sleep();
                return sizeInBytes;
            }

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                sleep();
                return sizeInShorts;
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the talkback, recording and snapshot paths are not stopped by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set before any test starts the video service through XmManager.
        XmManager.getInstance().setContext(app);
        // The app's bindService creates the service and hands its binder over later, as Android does.
        System.setProperty("robolectric.bindRealServices", "true");
        rig.addWifiLock();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
        // Cleared so that later test classes do not bind real services.
        System.clearProperty("robolectric.bindRealServices");
        // Only the failed-connect test registers this object, so the check skips unregistering a
        // subscriber that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The service can outlive its screen; destroying it here means it stops taking EventBus
        // requests before the next test.
        XMVideoPlayService service = XmManager.getInstance().getVideoPlayService();
        if (service != null) {
            service.onDestroy();
        }
        // The singleton sits in a private static field named xmManager; setting it to null by
        // reflection keeps the next test from seeing this test's manager or its service.
        Field f = XmManager.class.getDeclaredField("xmManager");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Subscribe
    public void onVideoPost(LockMessageRes res) {
        videoPosts.add(res.getMessageItemCode());
    }

    /** The 1500 the app sends to connect to a lock's camera (as VideoOperationPlayActivity does). */
    private static VideoPlayMessage connectTo(String did) {
        VideoDeviceInfo camera = new VideoDeviceInfo();
        camera.setDeviceDid(did);
        camera.setDeviceSn(DeviceInfoTestRig.WIFI_ESN);
        camera.setServiceString(XMVideoPlayCode.serviceString);
        VideoPlayMessage message = new VideoPlayMessage();
        message.setMessageCode(1500);
        message.setDeviceInfo(camera);
        return message;
    }

    /**
     * Sets the interrupt flag again instead of swallowing the interruption, so the reading thread
     * can still see it.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Opens the call screen without a notification extra, unlike the doorbell tests, and returns
     * once the loading view has gone.
     */
    private XMVideoPlayCallActivity liveCall() {
        XMVideoPlayCallActivity screen = rig.open(XMVideoPlayCallActivity.class, new Intent());
        View loading = screen.findViewById(R.id.load_voido_view);
        DeviceInfoTestRig.waitFor(() -> loading.getVisibility() == View.GONE);
        return screen;
    }

    /** Files in the album folder whose names hold the lock's ESN and end so. */
    private static List<File> album(String ending) {
        // Compares the ending without regard to case, so ".MP4" counts as ".mp4"; when listFiles
        // gives null, for example for a missing folder, the loop sees no files.
        File dir = new File(VideoFilePathUtil.getDCIM(RuntimeEnvironment.getApplication()));
        List<File> found = new ArrayList<>();
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.getName().contains(DeviceInfoTestRig.WIFI_ESN) && f.getName().toLowerCase().endsWith(ending)) {
                found.add(f);
            }
        }
        return found;
    }

    /**
     * Builds the extras a doorbell push carries: the lock ESN, a send time in epoch seconds moved
     * back by ageSeconds, and the activity to open. For example, ageSeconds 60 gives a ts one
     * minute old, past the fifteen-second limit the stale-call test relies on.
     */
    private static Bundle callPush(long ageSeconds) {
        Bundle bundle = new Bundle();
        bundle.putString("esn", DeviceInfoTestRig.WIFI_ESN);
        bundle.putString("ts", String.valueOf(System.currentTimeMillis() / 1000 - ageSeconds));
        bundle.putString("activity", XMVideoPlayCallActivity.class.getName());
        return bundle;
    }

    @Test
    public void connectsAndShowsVideo() {
        XMVideoPlayCallActivity screen = liveCall();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_video_view).getVisibility());
    }

    @Test
    public void aFailedConnectDoesNotBlockTheNext() {
        // A connect to a camera without a did fails; asked again with the lock's did, the service connects.
        EventBus.getDefault().register(this);
        XmManager.getInstance().startVideoService(connectTo(""));
        // The service posts item code 1603 for the failed connect; the test waits for it before
        // asking again.
        DeviceInfoTestRig.waitFor(() -> videoPosts.contains(1603));
        DeviceInfoTestRig.sleep(200); // the user asks again a moment later
        XmManager.getInstance().startVideoService(connectTo("DID-" + DeviceInfoTestRig.WIFI_ESN));
        // A connect state above -1 is taken as success; the wait is given up to 5000 ms for the
        // connect thread.
        DeviceInfoTestRig.waitFor(() -> XmManager.getInstance().getVideoPlayService().getmConnectState() > -1, 5000);
    }

    @Test
    public void aDestroyedServiceStopsListening() {
        // After a live call the service is destroyed: it no longer takes the app's requests from EventBus.
        liveCall();
        XMVideoPlayService service = XmManager.getInstance().getVideoPlayService();
        service.onDestroy();
        // onDestroy takes the service off EventBus, so a later request posted there no longer
        // reaches it.
        assertFalse(EventBus.getDefault().isRegistered(service));
    }

    @Test
    public void mutesAndUnmutes() {
        XMVideoPlayCallActivity screen = liveCall();
        String unmute = screen.getString(R.string.btn_unmute);
        String mute = screen.getString(R.string.menu_mute);
        // The label starts as mute and flips on each tap; the change is asynchronous, so each
        // check waits for it.
        assertEquals(mute, text(screen, R.id.video_mute_view_text));
        tap(screen, R.id.video_mute_view);
        DeviceInfoTestRig.waitFor(() -> unmute.equals(text(screen, R.id.video_mute_view_text)));
        tap(screen, R.id.video_mute_view);
        DeviceInfoTestRig.waitFor(() -> mute.equals(text(screen, R.id.video_mute_view_text)));
    }

    @Test
    public void talksBack() {
        XMVideoPlayCallActivity screen = liveCall();
        tap(screen, R.id.video_Intercom_view);
        // The label shows talking first; the service's talkback state is waited for separately
        // below.
        DeviceInfoTestRig.waitFor(() -> screen.getString(R.string.btn_talking).equals(text(screen, R.id.video_Intercom_view_text)));
        // the microphone is on and its sound goes to the lock
        DeviceInfoTestRig.waitFor(() -> XmManager.getInstance().getVideoPlayService().ismTalkbackCurrState());
        tap(screen, R.id.video_Intercom_view);
        DeviceInfoTestRig.waitFor(() -> screen.getString(R.string.btn_talk).equals(text(screen, R.id.video_Intercom_view_text)));
    }

    @Test
    public void recordedClipLandsInTheAlbum() {
        XMVideoPlayCallActivity screen = liveCall();
        View rec = screen.findViewById(R.id.record_rec_view);
        tap(screen, R.id.video_recording_screen_view);
        DeviceInfoTestRig.waitFor(() -> rec.getVisibility() == View.VISIBLE);
        // Leaves about two seconds of frames to be written before the second tap stops the
        // recording.
        DeviceInfoTestRig.idle(2000);
        tap(screen, R.id.video_recording_screen_view);
        DeviceInfoTestRig.waitFor(() -> rec.getVisibility() == View.GONE);
        List<File> clips = album(".mp4");
        // Exactly one non-empty mp4 for this lock's ESN, so one start and one stop give one clip.
        assertEquals(1, clips.size());
        assertTrue(clips.get(0).length() > 0);
    }

    @Test
    public void snapshotLandsInTheAlbum() {
        XMVideoPlayCallActivity screen = liveCall();
        tap(screen, R.id.video_screenshot_view);
        // Waits until exactly one non-empty jpg for the lock appears in the album.
        DeviceInfoTestRig.waitFor(() -> album(".jpg").size() == 1 && album(".jpg").get(0).length() > 0);
    }

    @Test
    public void unlocksFromTheCallScreen() {
        // The open switch is set to 1 on the current device before the screen opens; the label
        // then has to change to unlocked.
        DeviceStateManage.getInstance().getBleDeviceLocal().setOpenSwitch(1);
        XMVideoPlayCallActivity screen = liveCall();
        tap(screen, R.id.video_lock_view);
        DeviceInfoTestRig.waitFor(() -> screen.getString(R.string.btn_unlocked).equals(text(screen, R.id.video_lock_view_text)));
    }

    @Test
    public void unlockWithoutTheBleLinkClosesItsLoading() {
        // The phone keeps the lock as reached over BLE only (type 2), but holds no BLE link to it.
        BleDeviceLocal device = DeviceStateManage.getInstance().getBleDeviceLocal();
        device.setOpenSwitch(1);
        device.setConnectedType(2);
        XMVideoPlayCallActivity screen = liveCall();
        tap(screen, R.id.video_lock_view);
        // The unlock shows a loading dialog; with no BLE link it must already be dismissed when
        // tap returns.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());
    }

    @Test
    public void answersADoorbellCallFromItsPush() {
        XMVideoPlayCallActivity screen = rig.open(XMVideoPlayCallActivity.class,
                new Intent().putExtra("notification", callPush(0)));
        View ringing = screen.findViewById(R.id.answer_video_call_view);
        DeviceInfoTestRig.waitFor(() -> ringing.getVisibility() == View.VISIBLE);
        tap(screen, R.id.answer_video_answer_view);
        View loading = screen.findViewById(R.id.load_voido_view);
        DeviceInfoTestRig.waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_video_view).getVisibility());
        // Answering keeps the screen open on the live video.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCallOlderThanFifteenSecondsGoesToTheRecords() {
        // A 60-second-old push exceeds the limit, so the screen finishes without ringing and opens
        // the records screen instead.
        XMVideoPlayCallActivity screen = rig.open(XMVideoPlayCallActivity.class,
                new Intent().putExtra("notification", callPush(60)));
        DeviceInfoTestRig.waitFor(screen::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceInfoTestRig.ROUTED + "OperationRecordsActivity", next.getComponent().getClassName());
        // The records screen gets the notification bundle with operatio_type set to "video".
        assertEquals("video", next.getBundleExtra("notification").getString("operatio_type"));
    }

    @Test
    public void withoutADeviceTheCallGoesBackToTheStart() {
        // Both the current device and the device list are cleared, so the screen has no lock to
        // call.
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        DeviceStateManage.getInstance().removeDeviceList();
        // What Android does with a screen that finishes in onCreate: it is destroyed unshown.
        ActivityController<XMVideoPlayCallActivity> call = Robolectric.buildActivity(XMVideoPlayCallActivity.class).create();
        assertTrue(call.get().isFinishing());
        // The start screen's intent is expected among the recorded starts once the screen has been
        // destroyed.
        call.destroy();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceInfoTestRig.ROUTED + "SignSelectActivity", next.getComponent().getClassName());
    }

    @Test
    public void playsARecordedEventClip() {
        // Holds the file date and name of the clip the screen asks the lock for; the picture URL
        // is left empty.
        VideoOperationBean clip = new VideoOperationBean();
        clip.setFileDate("20261216");
        clip.setFileName("120000");
        clip.setPicture_url("");
        VideoOperationPlayActivity screen = rig.open(VideoOperationPlayActivity.class,
                new Intent().putExtra("operationBean", clip));
        // The lock sends the clip and closes the stream; the screen then offers it to play.
        View play = screen.findViewById(R.id.activity_video_record_play_back);
        // Up to 90000 ms, because the whole clip has to arrive before the play button shows.
        DeviceInfoTestRig.waitFor(() -> play.getVisibility() == View.VISIBLE && album(".mp4").size() == 1, 90000);
        // More than 10000 bytes, so real picture data was saved rather than an empty or near-empty
        // file.
        assertTrue(album(".mp4").get(0).length() > 10000);
        tap(screen, R.id.activity_video_record_play_back);
        // After play is tapped, the voice icon is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageView_voice).getVisibility());
    }
}
