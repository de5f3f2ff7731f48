package com.example.revadddevice;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import com.blankj.utilcode.util.Utils;
import com.cs.functionset.FunctionSetInitHelper;
import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.device.SupportDeviceListManager;
import com.example.servicedata.manager.ble.BleDeviceManager;
import com.example.servicedata.manager.ble.BleManager;
import com.example.servicedata.manager.ble.BleResultAnalysis;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.MqttStateManager;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.service.LockService;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.User;
import com.selsavex.backend.BackendProcess;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the add-device tests share: the backend stand-in (its own process) with a signed-up user
 * and the app pointed at it, the function sets and product list it serves, LockService relaying
 * the screens' lock messages, BLE stand-in locks and hubs made with the MAC and pwd1 the backend
 * hands out for their ESN, and the app's MQTT receive path (a plain Paho client on the user's
 * reply topic handing messages to MqttStateManager, as MQTTManager's Android client would).
 * Screen names go through a stand-in router that records them as "routed.&lt;name&gt;".
 */
public final class AddDeviceTestRig {
    /** BLE lock (model BL-L1, product id BLL). */
    public static final String LOCK_ESN = "BLL0010012345";
    public static final String LOCK_MODEL = "BL-L1";
    /** Hub (model GW-H1, product id GWH). */
    public static final String HUB_ESN = "GWH0010012345";
    public static final String HUB_MODEL = "GW-H1";
    public static final String ROUTED = "routed.";

    public BackendProcess backend;
    public MailLoginBeanRsp user;
    private LockService lockService;
    private MqttClient mqtt;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public void setUp() throws Exception {
        if (Boolean.getBoolean("rad.log") && Timber.treeCount() == 0) {
            ShadowLog.stream = System.out;
            Timber.plant(new Timber.DebugTree());
        }
        // The connect screens run endless view animations; with frames delivered the looper would
        // never be idle. No frames are drawn (lists are laid out by tapRow).
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        backend = BackendProcess.start();
        BackendAccount.pointAppAt(backend);
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        signIn("owner@example.com");

        FunctionSetInitHelper.init(app, true);
        FunctionSetManager.getInstance().clearFunctionSetList();
        FunctionSetManager.getInstance().setFunctionSetList(HttpRequest.getInstance().getFunctionSetList().blockingFirst().getData());
        SupportDeviceListManager.getInstance().setSupportDeviceList(new ArrayList<>());

        BleManager.getInstance().setContext(app);
        BleManager.getInstance().setOnBleDeviceListener(BleDeviceManager.getInstance());
        BleResultAnalysis.setOnReceivedProcess(BleDeviceManager.getInstance());
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setmCurrMac("");
        DeviceStateManage.getInstance().setmCurrSn("");
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        StandInLocks.clear();
        // LockService takes the screens' LockConnected/LockMessage and posts the replies.
        lockService = Robolectric.buildService(LockService.class).create().get();
        ActivityManagerJUmpImp.getInstance().init(new Router());
    }

    public void tearDown() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed
            }
        }
        LockAppManager.getAppManager().finishAllActivity();
        EventBus.getDefault().unregister(lockService);
        EventBus.getDefault().removeAllStickyEvents();
        DeviceStateManage.getInstance().setDeviceStateManageListener(null);
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        idle(100);
        StandInLocks.clear();
        if (mqtt != null) {
            mqtt.disconnectForcibly(1000);
            mqtt.close();
        }
        backend.stop();
        FunctionSetManager.getInstance().clearFunctionSetList();
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        setStatic(AppDatabase.class, "sInstance");
        setStatic(UserStateManage.class, "userStateManage");
    }

    private static void setStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    // ---------------------------------------------------------------- accounts and devices

    /** Signs up an account on the backend and makes it the app's session (as after its log in). */
    public MailLoginBeanRsp signIn(String mail) throws Exception {
        user = BackendAccount.signUp(backend, mail, "pw-" + mail.hashCode());
        UserStateManage.getInstance().setUserBean(user);
        User u = new User();
        u.setMail(mail);
        u.setAdminUid(user.getUid());
        UserStateManage.getInstance().setUser(u);
        return user;
    }

    /** The MAC the backend gives for an ESN: the first 6 bytes of SHA-256("mac:" + esn). */
    public static String macOf(String esn) {
        byte[] h = sha256("mac:" + esn);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(i == 0 ? "" : ":").append(String.format("%02X", h[i] & 0xff));
        }
        return sb.toString();
    }

    /** The pwd1 the backend gives for an ESN: SHA-256("pwd1:" + esn), of which a lock keeps 12 bytes. */
    public static byte[] pwd1Of(String esn) {
        return Arrays.copyOf(sha256("pwd1:" + esn), 12);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A factory-new (reset) BLE lock near the phone. */
    public static StandInLock nearLock(String esn) {
        return StandInLocks.add(new StandInLock(macOf(esn), "Rev-Lock", esn, LOCK_MODEL, pwd1Of(esn)).setShortOrBleLock(true));
    }

    /** A factory-new (reset) hub near the phone. */
    public static StandInLock nearHub(String esn) {
        return StandInLocks.add(new StandInLock(macOf(esn), "Rev-Hub", esn, HUB_MODEL, pwd1Of(esn)));
    }

    /** The account's devices as the backend lists them to the app. */
    public List<DeviceListDataBean> deviceList() {
        BaseResponse<List<DeviceListDataBean>> rsp = HttpRequest.getInstance().getDeviceList(user.getToken(), new DeviceListBeanReq()).blockingFirst();
        assertEquals(200, rsp.getCode());
        return rsp.getData();
    }

    public DeviceListDataBean listed(String esn) {
        for (DeviceListDataBean d : deviceList()) {
            if (esn.equals(d.getWifiSN())) {
                return d;
            }
        }
        return null;
    }

    /** The app's MQTT session (client "app:uid"), its messages handed on as MQTTManager does. */
    public void connectMqtt() throws Exception {
        mqtt = new MqttClient(MQttConstant.MQTT_BASE_URL, "app:" + user.getUid(), new MemoryPersistence());
        mqtt.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                MqttStateManager.getInstance().messageArrived(topic, message);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(user.getUid());
        options.setPassword(user.getToken().toCharArray());
        mqtt.connect(options);
        mqtt.subscribe(MQttConstant.getSubscribeTopic(user.getUid()), 2);
    }

    /**
     * Asks for all bound devices on the MQTT session ("getAllBindDevice", as the screens after a
     * device was added do); the answer updates the app's device list.
     */
    public void refreshDevices() throws Exception {
        mqtt.publish("/request/app/func", MqttCommandFactory.getAllBindDevices(user.getUid()));
    }

    // ---------------------------------------------------------------- screens

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        idle(100);
        return activity;
    }

    /** Opens the screen the last one started, checking that it is this one. */
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), componentOf(intent));
        return open(screen, intent);
    }

    /** The intent of the screen the last one opened by name through the router. */
    public static Intent routed(Activity from, String name) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ROUTED + name, componentOf(intent));
        return intent;
    }

    public static String componentOf(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, then time for the debounced click listeners (one tap a second) to take taps again. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1100);
    }

    /** Taps a row of a list. */
    public static void tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        row.itemView.performClick();
        idle(100);
    }

    /**
     * Runs the nearby search to its end (15 s): first waits for the product list it matches the
     * found devices against.
     */
    public static void searchToTheEnd() {
        waitFor(() -> !SupportDeviceListManager.getInstance().getSupportDeviceList().isEmpty());
        idle(16000);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run (and its clock move) until cond holds; the server and locks answer on their own. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000;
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
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Stands in for the app's router (RevAppManager): a name becomes the component "routed.&lt;name&gt;". */
    private static class Router implements IActivityManagerJump {
        private static Intent route(Context context, String name, Intent intent) {
            return intent.setComponent(new ComponentName(context.getPackageName(), ROUTED + name));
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
