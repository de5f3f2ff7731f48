package com.selsavex.home;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.revappset.MainActivity;
import com.example.revappset.message.MessageListActivity;
import com.example.revdeviceinfo.DeviceDetailActivity;
import com.example.revmessage.OperationRecordsActivity;
import com.example.revxm.video.wfv.XMVideoPlayCallActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.jalvivia.media.sdk.ShadowCodecWrapper;
import com.selsavex.home.uim.notification.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.selsavex.home.AppRig.background;
import static com.selsavex.home.AppRig.idle;
import static com.selsavex.home.AppRig.launch;
import static com.selsavex.home.AppRig.loggedIn;
import static com.selsavex.home.AppRig.next;
import static com.selsavex.home.AppRig.printedCount;
import static com.selsavex.home.AppRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes: each type (1002-1007) becomes a notification whose tap opens its screen; a new push
 * token reaches the backend when a user is logged in; a call push tapped late opens the video
 * records, and a call notification that comes back to the splash opens the call screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCodecWrapper.class, instrumentedPackages = "com.jalvivia.media.sdk")
public class PushTest extends AppTestBase {
    private static int devices;
    private static final String TOKEN_UPLOAD = "[backend] http /v3/user/upload/device-token -> 200";

    @Test
    public void aPushOfEachTypeShowsItsNotificationThatOpensItsScreen() throws Exception {
        String lock = loggedInWithALock("pat@example.com");
        launch();
        assertTrue(next() instanceof MainActivity);
        background();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Object[][] pushes = {{"1002", MessageListActivity.class}, {"1003", OperationRecordsActivity.class},
                {"1004", DeviceDetailActivity.class}, {"1005", XMVideoPlayCallActivity.class},
                {"1006", MessageListActivity.class}, {"1007", OperationRecordsActivity.class}};
        for (Object[] push : pushes) {
            String type = (String) push[0];
            service.onMessageReceived(push(type, lock, "Door " + type, "Something happened: " + type));
            Notification shown = latestNotification();
            assertEquals("Door " + type, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
            assertEquals("Something happened: " + type, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

            shown.contentIntent.send();
            notifications().cancelAll(); // auto-cancel: a tapped notification goes
            Activity screen = next();
            assertEquals(type, push[1], screen.getClass());
            background();
        }
    }

    @Test
    public void aNewPushTokenReachesTheBackendOnlyWhenLoggedIn() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("push-token-1");
        idle(1000);
        Thread.sleep(500);
        assertEquals(0, printedCount(TOKEN_UPLOAD));

        loggedIn("lee@example.com", "Secret123");
        service.onNewToken("push-token-2");
        waitFor(() -> printedCount(TOKEN_UPLOAD) == 1);
    }

    @Test
    public void aCallPushTappedAfterFifteenSecondsOpensTheVideoRecords() throws Exception {
        String lock = loggedInWithALock("kim@example.com");
        // a push that came while the app was closed: Firebase showed it, and its tap starts the
        // launcher with the push's data
        Intent tapped = new Intent().putExtra("type", "1005").putExtra("esn", lock)
                .putExtra("ts", String.valueOf(System.currentTimeMillis() / 1000 - 60));
        launch(tapped);
        Activity screen = next();
        assertEquals(OperationRecordsActivity.class, screen.getClass());
        assertEquals("video", screen.getIntent().getBundleExtra("notification").getString("operatio_type"));
    }

    @Test
    public void aCallPushTappedLateOnTheGuideScreenOpensTheVideoRecords() throws Exception {
        // The guide screen started with a late call push's data; after "next" the server's time counts: video records.
        String lock = loggedInWithALock("eve@example.com");
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), PilotPictureActivity.class).putExtra("type", "1005")
                .putExtra("esn", lock).putExtra("ts", String.valueOf(System.currentTimeMillis() / 1000 - 60));
        Activity guide = AppRig.start(tapped);
        View next = guide.findViewById(R.id.text_next);
        waitFor(next::isEnabled);
        AppRig.tap(next);
        Activity screen = next();
        assertEquals(OperationRecordsActivity.class, screen.getClass());
        assertEquals("video", screen.getIntent().getBundleExtra("notification").getString("operatio_type"));
    }

    @Test
    public void aCallNotificationBackAtTheSplashOpensTheCallScreen() throws Exception {
        String lock = loggedInWithALock("roy@example.com");
        // the call screen sends its notification bundle back to the splash when it has no device
        Bundle call = new Bundle();
        call.putString("esn", lock);
        call.putString("ts", String.valueOf(System.currentTimeMillis() / 1000));
        call.putString("activity", "LoadVideoActivity");
        launch(new Intent().putExtra("notification", call));
        assertEquals(XMVideoPlayCallActivity.class, next().getClass());
    }

    /** A push as Firebase hands it to the app: a notification (title, body) with the data. */
    /** A logged-in user with a Wi-Fi video lock of their own; returns the lock's ESN. */
    private static String loggedInWithALock(String mail) throws Exception {
        String lock = "WF00" + (10 + devices++) + "AB";
        loggedIn(mail, "Secret123", lock);
        return lock;
    }

    private static RemoteMessage push(String type, String esn, String title, String body) {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", body);
        b.putString("type", type);
        b.putString("esn", esn);
        b.putString("ts", String.valueOf(System.currentTimeMillis() / 1000));
        b.putString("timeout", "30");
        return new RemoteMessage(b);
    }

    private static NotificationManager notifications() {
        Application app = RuntimeEnvironment.getApplication();
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification latestNotification() {
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }
}
