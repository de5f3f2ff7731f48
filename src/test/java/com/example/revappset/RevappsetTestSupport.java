package com.example.revappset;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.cs.functionset.FunctionSetInitHelper;
import com.example.baserev.app.Constant;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.ApiService;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WsConstant;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.User;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.selsavex.backend.BackendProcess;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the revappset screen tests share: the backend stand-in on loopback ports with the app
 * pointed at it through "SelsavexSP" (as App.initData does), accounts made and logged in through
 * the app's HTTP client with the session stored as the login screen stores it, a name router that
 * records the names screens ask for, and small steps (tap, wait for the server).
 */
public final class RevappsetTestSupport {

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
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        synchronized (printed) {
            printed.clear();
        }
        sOut = System.out;
        System.setOut(new PrintStream(new LineTee(sOut), true));
        backend = BackendProcess.start();
        BackendAccount.pointAppAt(backend);
        // Other tests in this JVM rewire or fill the session singletons: start from new ones, wired
        // as the app wires them.
        java.lang.reflect.Field users = UserStateManage.class.getDeclaredField("userStateManage");
        users.setAccessible(true);
        users.set(null, null);
        DeviceStateManage.deviceStateManage = null;
        com.example.servicedata.manager.mqtt.MQTTReply.getInstance().setMqttDataLinstener(
                com.example.servicedata.manager.mqtt.MqttStateManager.getInstance());
        // As App.onCreate does: the function sets the device list consults.
        FunctionSetInitHelper.init(app, false);
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        routedNames.clear();
        routedIntents.clear();
        ActivityManagerJUmpImp.getInstance().init(new Router());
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
        backend.stop();
        System.setOut(sOut);
        FirebaseApp.clearInstancesForTest();
        // The next test has a new application and data dir: drop what the singletons hold.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        setStatic(AppDatabase.class, "sInstance");
        setStatic(UserStateManage.class, "userStateManage");
        DeviceStateManage.getInstance().getUserDeviceList().clear();
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
    }

    private static void setStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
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

    /** Passes the test's output on and keeps each line. */
    private static class LineTee extends OutputStream {
        private final PrintStream out;
        private final ByteArrayOutputStream line = new ByteArrayOutputStream();

        LineTee(PrintStream out) {
            this.out = out;
        }

        @Override
        public synchronized void write(int b) {
            out.write(b);
            if (b == '\n') {
                synchronized (printed) {
                    printed.add(new String(line.toByteArray(), StandardCharsets.UTF_8).trim());
                }
                line.reset();
            } else {
                line.write(b);
            }
        }
    }

    private static ApiService api() {
        return HttpRequest.getInstance().getService();
    }

    /** An account on the backend (mail code, then register), logged in; returns the login answer. */
    public static MailLoginBeanRsp account(String mail, String password) throws InterruptedException {
        GetCodeBeanReq code = new GetCodeBeanReq();
        code.setMail(mail);
        check(api().getCode(code, "normal").blockingFirst());
        MailRegisterBeanReq register = new MailRegisterBeanReq();
        register.setMail(mail);
        register.setPassword(password);
        register.setVerificationCode(backend.mailCode(mail));
        check(api().register(register, "normal", "encrypt_data").blockingFirst());
        MailLoginBeanReq login = new MailLoginBeanReq();
        login.setMail(mail);
        login.setPassword(password);
        return check(api().login(login, "normal", "encrypt_data").blockingFirst());
    }

    /** The backend's answer to a log in (it starts a new session, ending the app's). */
    public static MailLoginBeanRsp serverLogin(String mail, String password) {
        MailLoginBeanReq login = new MailLoginBeanReq();
        login.setMail(mail);
        login.setPassword(password);
        return check(api().login(login, "normal", "encrypt_data").blockingFirst());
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
        UserStateManage.getInstance().setUserBean(rsp);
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
        AdminAddDeviceBeanReq req = new AdminAddDeviceBeanReq();
        req.setEsn(esn);
        req.setMac("00:11:22:33:44:" + esn.substring(esn.length() - 2));
        req.setModel("WF-L1");
        req.setPassword1("00112233445566778899AABBCCDDEEFF");
        req.setPassword2("0A0B0C0D");
        req.setTimeZone("+01:00");
        check(HttpRequest.getInstance().adminAddDevice(token, req).blockingFirst());
    }

    /** The ESNs the backend lists for the account. */
    public static List<String> deviceEsns(String token) {
        List<String> esns = new ArrayList<>();
        for (DeviceListDataBean bean : check(HttpRequest.getInstance().getDeviceList(token, new DeviceListBeanReq()).blockingFirst())) {
            esns.add(bean.getWifiSN());
        }
        return esns;
    }

    public static <T> T check(BaseResponse<T> rsp) {
        if (rsp.getCode() != 200) {
            throw new AssertionError("backend answered " + rsp.getCode() + ": " + rsp.getMsg());
        }
        return rsp.getData();
    }

    /** A tap, then time (1 s, blankj's global debouncing) for the click listeners to take taps again. */
    public static void tap(View view) {
        view.performClick();
        idle(1100);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run (and its clock move) until cond holds; the server answers on its own threads. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static String lastRouted() {
        return routedNames.isEmpty() ? null : routedNames.get(routedNames.size() - 1);
    }

    /** Stands in for the app's router (RevAppManager): records the name, starts a screen of this package by it. */
    private static class Router implements IActivityManagerJump {
        private static Intent route(Context context, String name, Intent intent) {
            routedNames.add(name);
            routedIntents.add(intent);
            return intent.setComponent(new ComponentName(context.getPackageName(), "com.example.router." + name));
        }

        @Override
        public void startActivity(Context context, String name, Intent intent) {
            context.startActivity(route(context, name, intent));
        }

        @Override
        public void startActivityForResult(Context context, String name, Intent intent, int i) {
            ((Activity) context).startActivityForResult(route(context, name, intent), i);
        }

        @Override
        public void clearGeoFen() {
        }

        @Override
        public void clearWebSocket() {
        }

        @Override
        public void connectWebSocket() {
        }

        @Override
        public void clearBleDevice(String mac) {
        }

        @Override
        public void clearBleDataSocket() {
        }
    }
}
