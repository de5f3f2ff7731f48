package com.example.revappset;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cs.functionset.FunctionSetInitHelper;
import com.example.revbaseview.ScreenSteps;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.selsavex.backend.BackendProcess;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the revappset screen tests share: the backend stand-in on loopback ports with the app
 * pointed at it through "SelsavexSP" (as App.initData does), accounts made and logged in through
 * the app's HTTP client with the session stored as the login screen stores it, a name router that
 * records the names screens ask for, and small steps (tap, wait for the server).
 */
public final class RevappsetTestSupport extends ScreenSteps {

    public static BackendProcess backend;

    /** What the backend stand-in printed (it runs as a process of its own; its output comes here). */
    private static final List<String> printed = new ArrayList<>();
    private static PrintStream sOut;

    /** Names given to the router, in order, with the intents. */
    public static final List<String> routedNames = new ArrayList<>();
    public static final List<Intent> routedIntents = new ArrayList<>();

    private RevappsetTestSupport() {
    }

    public static void setUp() throws Exception {
        Application app = app();
        synchronized (printed) {
            printed.clear();
        }
        sOut = System.out;
        System.setOut(new PrintStream(new LineTee(sOut, printed), true));
        backend = BackendAccount.startBackend();
        // Other tests in this JVM rewire or fill the session singletons: start from new ones, wired
        // as the app wires them.
        clearStatic(UserStateManage.class, "userStateManage");
        DeviceStateManage.deviceStateManage = null;
        com.example.servicedata.manager.mqtt.MQTTReply.getInstance().setMqttDataLinstener(
                com.example.servicedata.manager.mqtt.MqttStateManager.getInstance());
        // As App.onCreate does: the function sets the device list consults.
        FunctionSetInitHelper.init(app, false);
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        routedNames.clear();
        routedIntents.clear();
        ActivityManagerJUmpImp.getInstance().init(new Router() {
            @Override
            protected String classFor(String name, Intent intent) {
                routedNames.add(name);
                routedIntents.add(intent);
                return "com.example.router." + name;
            }
        });
        // What the app's merged manifest and google-services values give it: the main screen
        // registers its push token through FirebaseMessaging.
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.metaData = new Bundle();
        for (String registrar : new String[]{"com.google.firebase.messaging.FirebaseMessagingRegistrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                "com.google.firebase.datatransport.TransportRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar,
                    "com.google.firebase.components.ComponentRegistrar");
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        // App starts Firebase (from values/firebase.xml) where the app's manifest lets it
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1000:android:1000").setApiKey("AIzaTestKey").setProjectId("test")
                .setGcmSenderId("1000").build());
    }

    public static void tearDown() throws Exception {
        LockAppManager.getAppManager().finishAllActivity();
        endMqtt();
        backend.stop();
        System.setOut(sOut);
        FirebaseApp.clearInstancesForTest();
        // The next test has a new application and data dir: drop what the singletons hold.
        dropDatabaseAndSession();
        DeviceStateManage.getInstance().getUserDeviceList().clear();
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
    }

    /**
     * The rest of the latest line the backend printed that starts with prefix; the main looper
     * runs while it waits (up to 20 s).
     */
    public static String printedAfter(String prefix) {
        String[] found = new String[1];
        waitFor(() -> {
            synchronized (printed) {
                for (int i = printed.size() - 1; i >= 0; i--) {
                    if (printed.get(i).startsWith(prefix)) {
                        found[0] = printed.get(i).substring(prefix.length()).trim();
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** An account on the backend (mail code, then register), logged in; returns the login answer. */
    public static MailLoginBeanRsp account(String mail, String password) throws InterruptedException {
        return BackendAccount.register(backend, mail, password);
    }

    /** The backend's answer to a log in (it starts a new session, ending the app's). */
    public static MailLoginBeanRsp serverLogin(String mail, String password) {
        return BackendAccount.login(mail, password);
    }

    /** The bytes the backend serves at url (an uploaded file). */
    public static byte[] download(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            c.disconnect();
        }
    }

    /** An account that is the app's signed-in user, stored as LoginActivity stores a log in. */
    public static MailLoginBeanRsp logIn(String mail, String password) throws InterruptedException {
        MailLoginBeanRsp rsp = account(mail, password);
        SPUtils.getInstance("SelsavexSP").put("UserLoginInfo", GsonUtils.toJson(rsp));
        setUserOnline(rsp);
        User user = new User();
        user.setAdminUid(rsp.getUid());
        user.setMail(mail);
        user.setRegisterTime(TimeUtils.string2Millis(rsp.getInsertTime()) / 1000);
        user.setAvatarUrl(rsp.getAvatarPath());
        user.setNickname(rsp.getNickname());
        DeviceStateManage.getInstance().insertUser(user);
        UserStateManage.getInstance().getUserFromLocal(mail);
        return rsp;
    }

    /** Binds a device to the account as its admin, as the add-device screens do after pairing. */
    public static void bind(String token, String esn) {
        BackendAccount.bind(token, esn, "00:11:22:33:44:" + esn.substring(esn.length() - 2), "WF-L1",
                "00112233445566778899AABBCCDDEEFF", "0A0B0C0D", "+01:00");
    }

    /** The ESNs the backend lists for the account. */
    public static List<String> deviceEsns(String token) {
        List<String> esns = new ArrayList<>();
        for (DeviceListDataBean bean : BackendAccount.deviceList(token)) {
            esns.add(bean.getWifiSN());
        }
        return esns;
    }

    /** Lets the main looper run (and its clock move) until cond holds, for up to 20 s. */
    public static void waitFor(BooleanSupplier cond) {
        waitFor(cond, 20000);
    }

    public static String lastRouted() {
        return routedNames.isEmpty() ? null : routedNames.get(routedNames.size() - 1);
    }
}
