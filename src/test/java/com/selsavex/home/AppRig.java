package com.selsavex.home;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.util.LockAppManager;
import com.example.revsetgeo.manager.RevGeoManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.ble.BleDeviceManager;
import com.example.servicedata.manager.ble.BleManager;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.init.ApiService;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.MQTTManager;
import com.example.servicedata.manager.mqtt.MQTTReply;
import com.example.servicedata.manager.mqtt.MqttStateManager;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WebSeviceManager;
import com.example.servicedata.manager.websocket.WebSocketService;
import com.example.servicedata.manager.websocket.WsConstant;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.User;
import com.google.firebase.FirebaseApp;
import com.selsavex.backend.BackendProcess;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import com.example.revbaseview.ScreenSteps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app-start tests and AppHost share: the backend stand-in, started before Robolectric
 * starts the app so that TestApp points it there; the launcher from the manifest; following the
 * screens the app starts; the next start of the app; what a screen shows.
 */
final class AppRig extends ScreenSteps {

    static BackendProcess backend;

    /** The lines the stand-in printed (it runs as a process of its own; its output comes here). */
    private static final List<String> printed = new ArrayList<>();
    private static PrintStream sOut;

    private AppRig() {
    }

    /**
     * Starts the stand-in and names its ports for TestApp (call from @BeforeClass, which runs before
     * Robolectric starts the app). Bound services are made real, as Android makes them: a bind
     * creates the service and hands its binder over.
     */
    static void startBackend() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        sOut = System.out;
        System.setOut(new PrintStream(new LineTee(sOut, printed), true));
        backend = BackendProcess.start();
        System.setProperty("backend.http", port(backend.urls().get(TestApp.HTTP)));
        System.setProperty("backend.ws", port(backend.urls().get(TestApp.WS)));
        System.setProperty("backend.mqtt", port(backend.urls().get(TestApp.MQTT)));
    }

    static void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("backend.http");
        System.clearProperty("backend.ws");
        System.clearProperty("backend.mqtt");
        if (sOut != null) {
            System.setOut(sOut);
        }
    }

    /** How many lines the stand-in has printed that start with prefix. */
    static int printedCount(String prefix) {
        synchronized (printed) {
            int n = 0;
            for (String line : printed) {
                if (line.startsWith(prefix)) {
                    n++;
                }
            }
            return n;
        }
    }

    private static String port(String url) {
        return url.substring(url.lastIndexOf(':') + 1);
    }

    /** Ends what a test left running in this JVM (the next test gets a new app and data dir). */
    static void tearDown() throws Exception {
        Guard.remove();
        LockAppManager.getAppManager().finishAllActivity();
        forgetProcess();
    }

    /** The app in the background: its screens closed (and their pending start requests gone). */
    static void background() {
        LockAppManager.getAppManager().finishAllActivity();
        idle(100);
        while (nextStartedIntent() != null) {
            // dropped
        }
    }

    /** The launcher activity the manifest names, started as the launcher starts it. */
    static Activity launch() {
        return launch(new Intent());
    }

    /** The launcher activity started with extras (as a tapped background push starts it). */
    static Activity launch(Intent extras) {
        return start(launchIntent(extras));
    }

    /** The intent the launcher starts the app with, with these extras. */
    static Intent launchIntent(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.putExtras(extras);
        return intent;
    }

    /** Creates and shows the activity an intent names, as Android does for a started activity. */
    static Activity start(Intent intent) {
        return show(intent).get();
    }

    /** The package of the other app that starts the next screen for a result (AppHost's open), or null. */
    static String caller;

    /** As start, keeping the activity's controller (for the later steps of its life). */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> show(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // frames are drawn only when asked: some screens animate without end (the call screen)
            ShadowChoreographer.setPaused(true);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (caller != null) {
                shadowOf(controller.get()).setCallingActivity(new ComponentName(caller, caller + ".Caller"));
                caller = null;
            }
            return controller.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app starts (from any screen or service), waited for and shown. */
    static Activity next() {
        Intent[] started = new Intent[1];
        // a permission request is the system's dialog over the screen, not a screen of the app
        waitFor(() -> (started[0] = nextStartedIntent()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started[0].getAction()));
        return start(started[0]);
    }

    /** The next start request the app made, or null. */
    static Intent nextStartedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The next start of the app after the last one ended (the app exited, or Android ended its
     * process): what the old process held in memory is gone, its screens too, and App.onCreate
     * runs again over the same preferences and database, reading its server settings anew.
     */
    static void restart() throws Exception {
        App app = App.getInstance();
        LockAppManager.getAppManager().finishAllActivity();
        while (nextStartedIntent() != null) {
            // requests of the old process
        }
        app.unregisterActivityLifecycleCallbacks(app);
        endSessions();
        forgetProcess();
        HttpRequest.HTTP_BASE_HOST = "";
        MQttConstant.MQTT_BASE_URL = "";
        WsConstant.WEB_SOCKET_BASE_URL = "";
        Constant.IP_ADDRESS = "";
        FirebaseApp.clearInstancesForTest();
        app.onCreate();
    }

    /**
     * What the old process had running ends with it, as at a process death (no callback of the app
     * runs): its MQTT and WebSocket sockets close (no DISCONNECT is sent) and Paho's service forgets
     * them, the pending messages of its services' and MQTT queue's handlers are gone, Android forgets
     * its bound services (the new start's binds create new ones, LockService.onCreate runs again),
     * and its MQTT managers and EventBus subscribers are forgotten.
     */
    private static void endSessions() throws Exception {
        Object manager = field(MQTTManager.class, null, "mqttManager");
        Object client = manager == null ? null : field(MQTTManager.class, manager, "mqttClient");
        Object service = client == null ? null : field(MqttAndroidClient.class, client, "mqttService");
        if (service != null) {
            Map<?, ?> connections = (Map<?, ?>) field(MqttService.class, service, "connections");
            for (Object connection : connections.values()) {
                MqttAsyncClient socket = (MqttAsyncClient) field(connection.getClass(), connection, "myClient");
                if (socket != null && socket.isConnected()) {
                    socket.disconnectForcibly(0, 0, false);
                }
            }
            connections.clear();
            ((MqttAndroidClient) client).unregisterResources();
        }
        Object ws = WebSeviceManager.getInstance().getWebSocketService();
        WebSocketClient socket = ws == null ? null : (WebSocketClient) field(WebSocketService.class, ws, "client");
        if (socket != null && socket.getSocket() != null) {
            socket.getSocket().close();
            waitFor(socket::isClosed);
        }
        idle(100);
        List<Object> owners = new ArrayList<>();
        owners.add(field(MqttStateManager.class, null, "mqttStateManager"));
        Object bound = field(ShadowInstrumentation.class, Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices");
        Map<?, ?> records = (Map<?, ?>) field(bound.getClass(), bound, "records");
        for (Object record : records.values()) {
            owners.add(field(record.getClass(), record, "service"));
        }
        for (Object owner : owners) {
            for (Field f : owner == null ? new Field[0] : owner.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (Handler.class.isAssignableFrom(f.getType()) && f.get(owner) != null) {
                    ((Handler) f.get(owner)).removeCallbacksAndMessages(null);
                }
            }
        }
        records.clear();
        ((Map<?, ?>) field(bound.getClass(), bound, "recordsByConnection")).clear();
        clearStatic(MQTTManager.class, "mqttManager");
        clearStatic(MqttStateManager.class, "mqttStateManager");
        clearStatic(MQTTReply.class, "mqttReply");
        clearStatic(EventBus.class, "defaultInstance");
    }

    private static Object field(Class<?> cls, Object of, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    private static void forgetProcess() throws Exception {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        clearStatic(AppDatabase.class, "sInstance");
        clearStatic(HttpRequest.class, "ourInstance");
        clearStatic(UserStateManage.class, "userStateManage");
        clearStatic(RevGeoManager.class, "revGeoManager");
        clearStatic(WebSeviceManager.class, "webSeviceManager");
        DeviceStateManage.deviceStateManage = null;
        // its Bluetooth links close with it, unheard by it: the locks see them drop
        for (BleBean bean : BleManager.getInstance().getBleBeans()) {
            if (bean.getOKBLEDeviceImp() != null) {
                bean.getOKBLEDeviceImp().remove();
            }
        }
        clearStatic(BleManager.class, "bleManager");
        clearStatic(BleDeviceManager.class, "bleDeviceManager");
    }

    /** An account on the backend (mail code, then sign-up), not logged in on this phone. */
    static void account(String mail, String password) throws InterruptedException {
        ApiService api = HttpRequest.getInstance().getService();
        GetCodeBeanReq code = new GetCodeBeanReq();
        code.setMail(mail);
        api.getCode(code, "normal").blockingFirst();
        MailRegisterBeanReq register = new MailRegisterBeanReq();
        register.setMail(mail);
        register.setPassword(password);
        register.setVerificationCode(backend.mailCode(mail));
        if (api.register(register, "normal", "encrypt_data").blockingFirst().getCode() != 200) {
            throw new AssertionError("sign-up refused for " + mail);
        }
    }

    /**
     * A user who logged in on this phone earlier, with devices bound: the session stored as the
     * login screen stores it (preferences "UserLoginInfo", the user in the database).
     */
    static MailLoginBeanRsp loggedIn(String mail, String password, String... esns) throws Exception {
        MailLoginBeanRsp rsp = BackendAccount.signUp(backend, mail, password);
        for (String esn : esns) {
            BackendAccount.bind(rsp.getToken(), esn);
        }
        SPUtils.getInstance("SelsavexSP").put("UserLoginInfo", GsonUtils.toJson(rsp));
        UserStateManage.getInstance().setUserBean(rsp);
        User user = new User();
        user.setAdminUid(rsp.getUid());
        user.setMail(mail);
        user.setRegisterTime(TimeUtils.string2Millis(rsp.getInsertTime()) / 1000);
        user.setNickname(rsp.getNickname());
        DeviceStateManage.getInstance().insertUser(user);
        UserStateManage.getInstance().getUserFromLocal(mail);
        return rsp;
    }

    /** The texts of the visible views of a screen, in layout order. */
    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible views in a window (a screen's, a dialog's, a popup's), in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String s = text.toString().trim();
                if (view instanceof CompoundButton) {
                    s = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + s;
                } else if (view instanceof EditText) {
                    s = "[" + s + "]";
                }
                out.add(s);
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                out.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * While installed: an exit of the app (System.exit) ends no JVM but is counted, and the hosts
     * the app tries to reach outside this machine are kept. Names fail anyway (the test JVMs
     * resolve loopback names only); a connection to an address elsewhere is refused here.
     */
    static final class Guard extends SecurityManager {
        static final List<String> triedHosts = new ArrayList<>();
        static int exits;

        static void install() {
            synchronized (triedHosts) {
                triedHosts.clear();
            }
            exits = 0;
            System.setSecurityManager(new Guard());
        }

        static void remove() {
            if (System.getSecurityManager() instanceof Guard) {
                System.setSecurityManager(null);
            }
        }

        static List<String> tried() {
            synchronized (triedHosts) {
                return new ArrayList<>(triedHosts);
            }
        }

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            exits++;
            throw new SecurityException("the app exited (" + status + ")");
        }

        @Override
        public void checkConnect(String host, int port) {
            check(host);
        }

        @Override
        public void checkConnect(String host, int port, Object context) {
            check(host);
        }

        private static void check(String host) {
            String h = host.startsWith("[") ? host.substring(1, host.length() - 1) : host;
            if (h.equals("localhost") || h.startsWith("127.") || h.equals("::1") || h.equals("0:0:0:0:0:0:0:1")) {
                return;
            }
            synchronized (triedHosts) {
                triedHosts.add(h);
            }
            if (System.getProperty("jdk.net.hosts.file") != null && !Character.isDigit(h.charAt(0)) && h.indexOf(':') < 0) {
                return; // a name: its look-up fails (loopback names only), as without a network
            }
            throw new SecurityException("no network here: " + h);
        }
    }
}
