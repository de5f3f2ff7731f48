/*
 * Drives the developer options screen three ways. A server switch is checked through AppRig.Guard,
 * which counts app exits, the saved preference, and the server constants after AppRig.restart. In
 * the two upload tests an account is logged in, a line is logged through SLF4J, storage and media
 * permissions are granted, and the options screen is opened by name with ActivityManagerJUmpImp
 * before upload is tapped. The first upload test reads back the zip that the upload path text
 * points to, and the second removes the network and expects a toast and a closed loading dialog.
 * The text helper reads every value these tests compare from the screen.
 */
package com.selsavex.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.baserev.app.Constant;
import com.example.revappset.MainActivity;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revlogin.login.LoginActivity;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WsConstant;
import com.example.servicedata.user.UserStateManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static com.selsavex.home.AppRig.latestToast;
import static com.selsavex.home.AppRig.launch;
import static com.selsavex.home.AppRig.loggedIn;
import static com.selsavex.home.AppRig.next;
import static com.selsavex.home.AppRig.tap;
import static com.selsavex.home.AppRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Developer options: a server switch is saved, the app exits, and the next start talks to the
 * chosen servers; the newest log is uploaded to the backend; an upload that stops (no network)
 * closes its loading dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperOptionsTest extends AppTestBase {
    /**
     * The host the switch is expected to save: both the preference and HttpRequest.HTTP_BASE_HOST
     * after the restart are compared with it.
     */
    private static final String PROD = "https://gateway.prod-home.example:443";

    @Test
    public void aServerSwitchExitsTheAppAndTheNextStartUsesIt() throws Exception {
        launch();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        // A long press on the login title is the way to the options screen used here, and next()
        // must then return DeveloperOptionsActivity.
        login.findViewById(com.example.revlogin.R.id.tvLoginTitle).performLongClick();
        Activity options = next();
        assertTrue(options instanceof DeveloperOptionsActivity);

        // Guard is installed before the tap, so the exit that the tap causes is counted in
        // Guard.exits, which must be exactly 1.
        AppRig.Guard.install();
        tap(options.findViewById(R.id.dev_online_checkbox));
        assertEquals(1, AppRig.Guard.exits);
        assertEquals(PROD, SPUtils.getInstance("SelsavexSP").getString(TestApp.HTTP));

        AppRig.restart();
        assertEquals(PROD, HttpRequest.HTTP_BASE_HOST);
        assertEquals("tcp://broker.prod-home.example:28883", MQttConstant.MQTT_BASE_URL);
        assertEquals("wss://socket.prod-home.example", WsConstant.WEB_SOCKET_BASE_URL);
        assertEquals("Alpha", Constant.IP_ADDRESS);
        // its first request (the function list) goes there; this machine has no way out
        waitFor(() -> AppRig.Guard.tried().contains("gateway.prod-home.example"));
        // The options screen is opened again after the restart, and its checkbox must come back
        // checked from the saved choice.
        Activity reopened = AppRig.start(new Intent(RuntimeEnvironment.getApplication(), DeveloperOptionsActivity.class));
        assertTrue(((CheckBox) reopened.findViewById(R.id.dev_online_checkbox)).isChecked());
    }

    @Test
    public void uploadSendsTheNewestLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With an account set up by loggedIn, the start must go straight to MainActivity, without
        // the login screen.
        loggedIn("dev@example.com", "Secret123");
        launch();
        assertTrue(next() instanceof MainActivity);
        // the app's own log of today (logback, set up by App, writes what SLF4J is told), and two
        // older ones, one named as if later
        LoggerFactory.getLogger("DeveloperOptionsTest").info("a line of today");
        // Exactly one file, today's log, must exist before the older files are added, and its name
        // is kept in own[0] for the check on the zip entry.
        File logs = new File(app.getExternalFilesDir(null), "selsavex");
        File[] own = logs.listFiles();
        assertEquals(1, own.length);
        // The time is now minus 86,400,000 ms, which is 24 hours. log_29991231.txt sorts after
        // today's name, but its modification time is a day older. Upload must therefore pick
        // today's file by modification time, not by name, and the zip check below proves which one
        // it chose.
        long dayAgo = System.currentTimeMillis() - 86_400_000L;
        for (String name : new String[]{"log_20240101.txt", "log_29991231.txt"}) {
            File old = new File(logs, name);
            Files.write(old.toPath(), "old lines".getBytes(StandardCharsets.UTF_8));
            assertTrue(old.setLastModified(dayAgo));
        }
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);

        // The start comes from the application context, not an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        ActivityManagerJUmpImp.getInstance().startActivity(app, "DeveloperOptionsActivity", new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity options = next();
        assertEquals(UserStateManage.getInstance().getToken(), text(options, R.id.dev_token_info_tv));
        tap(options.findViewById(R.id.btn_upload_log));
        // The path field holds a local HTTP address once the upload has finished, so the test
        // polls for that prefix.
        waitFor(() -> text(options, R.id.dev_error_log_path).startsWith("http://127.0.0.1:"));

        try (InputStream in = new URL(text(options, R.id.dev_error_log_path)).openStream();
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals(own[0].getName(), entry.getName());
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // read returns -1 at the end of the entry, which stops the loop, and only the first
            // entry's bytes are collected.
            for (int n; (n = zip.read(buf)) > 0; ) {
                content.write(buf, 0, n);
            }
            assertTrue(content.size() > 0);
            // The content must not contain the older files' text, which confirms that only the
            // newest log was packed.
            assertTrue(!content.toString("UTF-8").contains("old lines"));
        }
    }

    @Test
    public void anUploadWithNoNetworkClosesItsLoadingDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loggedIn("offline@example.com", "Secret123");
        launch();
        assertTrue(next() instanceof MainActivity);
        LoggerFactory.getLogger("DeveloperOptionsTest").info("a line of today");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        ActivityManagerJUmpImp.getInstance().startActivity(app, "DeveloperOptionsActivity", new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity options = next();
        // the phone has lost its network
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tap(options.findViewById(R.id.btn_upload_log));
        waitFor(() -> app.getString(com.example.revbaseview.R.string.tip_network_not_available).equals(latestToast()));
        // The latest dialog must be the loading dialog from the upload, and it must already be
        // closed once the no-network toast shows.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("LoadingDialog", loading.getClass().getSimpleName());
        assertFalse(loading.isShowing());
    }

    /**
     * The view with the given id must be a TextView, otherwise the cast throws and the test fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
