package com.selsavex.home;

import android.content.ContentProvider;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;

/**
 * Robolectric starts this in place of App (its rule: "Test" + the manifest's application class, in
 * the same package), for every test and for AppHost. It is App; onCreate first does what comes
 * before App.onCreate on a phone:
 * <ul>
 * <li>the "SelsavexSP" server settings that App.initData reads, as this device holds them before
 * the app starts, so that no start reaches a host the code names: the backend stand-in's loopback
 * ports when the system properties backend.http, backend.ws and backend.mqtt are set, else a
 * loopback port where nothing listens (tests that use the stand-in point the app at it in their
 * set-up). Settings the app has saved itself are left as they are.</li>
 * <li>external storage mounted, as on a phone (Robolectric's default is "removed", and the app
 * would then keep its logs under the root directory, "/system", of the machine).</li>
 * <li>the manifest's content providers (FirebaseInitProvider starts Firebase from
 * values/firebase.xml, utilcodex's provider its utilities), which Android creates before
 * Application.onCreate and Robolectric does not.</li>
 * <li>the runtime's default handler for an exception no thread caught, which Android installs
 * before any app code: it prints "FATAL EXCEPTION" with the stack and ends the process. The crash
 * reporter the app starts hands a crash on to it; with none it ends the JVM unheard
 * (System.exit(1)).</li>
 * </ul>
 */
public class TestApp extends App {

    public static final String HTTP = "HttpRequest.getInstance().HTTP_BASE_HOST";
    public static final String MQTT = "MQttConstant.MQTT_BASE_URL";
    public static final String WS = "WsConstant.WEB_SOCKET_BASE_URL";
    public static final String IP = "Constant.IP_ADDRESS";

    @Override
    public void onCreate() {
        forgetAnEarlierStart();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SharedPreferences sp = getSharedPreferences("SelsavexSP", MODE_PRIVATE);
        if (!sp.contains(HTTP)) {
            String closed = String.valueOf(closedPort());
            sp.edit()
                    .putString(HTTP, "http://127.0.0.1:" + System.getProperty("backend.http", closed))
                    .putString(MQTT, "tcp://127.0.0.1:" + System.getProperty("backend.mqtt", closed))
                    .putString(WS, "ws://127.0.0.1:" + System.getProperty("backend.ws", closed))
                    .putString(IP, "127.0.0.1")
                    .commit();
        }
        installProviders();
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("FATAL EXCEPTION: " + thread.getName());
                e.printStackTrace();
                System.exit(10);
            });
        }
        super.onCreate();
    }

    /**
     * A new process starts without what blankj's utilities keep in statics; in a JVM that ran
     * another test they would still hold that test's preferences, or its global click debouncing
     * (switched off by a tap on a screen that then closed: the switch back is lost with it).
     */
    private static void forgetAnEarlierStart() {
        try {
            Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            Field clicks = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener")
                    .getDeclaredField("mEnabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void installProviders() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int closedPort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
