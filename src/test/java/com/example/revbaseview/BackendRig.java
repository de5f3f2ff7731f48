package com.example.revbaseview;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import com.blankj.utilcode.util.ConvertUtils;
import com.cs.functionset.FunctionSetInitHelper;
import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.ble.BleDeviceManager;
import com.example.servicedata.manager.ble.BleManager;
import com.example.servicedata.manager.ble.BleResultAnalysis;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.MQTTManager;
import com.example.servicedata.manager.mqtt.MqttStateManager;
import com.example.servicedata.service.LockService;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsavex.backend.BackendProcess;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the package test rigs of the device screens share: the backend stand-in (its own process)
 * with a signed-up user and the app pointed at it, the function sets it serves, the BLE stack with
 * stand-in locks paired over it, LockService relaying the screens' lock messages, the app's own
 * MQTT session (opened by its log in, through Paho's bound MqttService), the devices on the phone,
 * and the screens a test opened.
 */
public class BackendRig extends ScreenSteps {
    /** The pwd1 and pwd2 the rigs bind their stand-in Wi-Fi locks with. */
    public static final String WIFI_PWD1 = "00112233445566778899AABBCCDDEEFF";
    public static final String WIFI_PWD2 = "0A0B0C0D";
    /** The admin password of a factory-new lock, as the add screens pair it. */
    public static final String DEFAULT_ADMIN_PWD = "12345678";

    public BackendProcess backend;
    public MailLoginBeanRsp user;
    /** The BLE stand-in lock paired last, and the keys the app keeps for it. */
    public StandInLock lock;
    public BleBean bleBean;
    protected LockService lockService;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();
    /** The time zone the rig binds its devices with and keeps them in on the phone (null: none). */
    protected final String zone;
    /** Whether the rig started the function sets (initFunctionSets). */
    private boolean functionSets;

    protected BackendRig(String zone) {
        this.zone = zone;
    }

    // ---------------------------------------------------------------- set up and tear down

    /** Logs Timber and Robolectric to the test's output when the system property is true. */
    protected static void logWhen(String property) {
        if (Boolean.getBoolean(property) && Timber.treeCount() == 0) {
            ShadowLog.stream = System.out;
            Timber.plant(new Timber.DebugTree());
        }
    }

    /**
     * The usual start: the application with these permissions, the backend stand-in with mail
     * signed up as the app's session (user), the function sets it serves, the BLE stack,
     * LockService and the router (startDevices).
     */
    protected Application start(String mail, String password, String... permissions) throws Exception {
        Application app = app(permissions);
        startBackend(app);
        user = BackendAccount.register(backend, mail, password);
        BackendAccount.use(user);
        // The log in has bound MqttService for real; LockService's own binds stay Robolectric's.
        System.clearProperty("robolectric.bindRealServices");
        loadFunctionSets(app);
        startDevices(app);
        return app;
    }

    /**
    /** Starts the backend stand-in, points the app at it and gives the app's state singletons the application. */
    protected void startBackend(Application app) throws Exception {
        backend = BackendAccount.startBackend();
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
    }

    /** Starts the function sets on the application with none in them; tearDown clears them again. */
    protected void initFunctionSets(Application app) {
        FunctionSetInitHelper.init(app, true);
        FunctionSetManager.getInstance().clearFunctionSetList();
        functionSets = true;
    }

    /** The function sets the backend serves, in place of any earlier ones. */
    protected void loadFunctionSets(Application app) {
        initFunctionSets(app);
        FunctionSetManager.getInstance().setFunctionSetList(HttpRequest.getInstance().getFunctionSetList().blockingFirst().getData());
    }

    /**
     * The wiring BleDeviceManager's constructor makes, again (other tests may have replaced it),
     * no device on the phone or near it, LockService handing the screens' LockMessages to
     * DeviceStateManage and posting the replies, and the stand-in router.
     */
    protected void startDevices(Application app) {
        BleManager.getInstance().setContext(app);
        BleManager.getInstance().setOnBleDeviceListener(BleDeviceManager.getInstance());
        BleResultAnalysis.setOnReceivedProcess(BleDeviceManager.getInstance());
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setmCurrMac("");
        DeviceStateManage.getInstance().setmCurrSn("");
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        StandInLocks.clear();
        lockService = Robolectric.buildService(LockService.class).create().get();
        routeNames();
    }

    /**
     * Closes the screens, stops LockService, the MQTT session and the backend, and drops the
     * devices, the function sets (if the rig started them), the database and the session.
     */
    public void tearDown() throws Exception {
        closeScreens();
        if (lockService != null) {
            EventBus.getDefault().unregister(lockService);
        }
        EventBus.getDefault().removeAllStickyEvents();
        DeviceStateManage.getInstance().setDeviceStateManageListener(null);
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        idle(100);
        StandInLocks.clear();
        endMqtt();
        if (backend != null) {
            backend.stop();
        }
        if (functionSets) {
            FunctionSetManager.getInstance().clearFunctionSetList();
        }
        dropDatabaseAndSession();
    }

    /** Destroys the screens the test opened, last first, and finishes any others. */
    protected void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed
            }
        }
        LockAppManager.getAppManager().finishAllActivity();
    }

    // ---------------------------------------------------------------- screens

    /** The screen started and shown. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        return controller(screen, intent).get();
    }

    /** The screen started and shown, with its controller (to leave it and come back). */
    public <T extends Activity> ActivityController<T> controller(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        controller.setup();
        idle(100);
        return controller;
    }

    /** The screen comes to the front again (the one it opened was closed). */
    public void comeBack(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
                idle(100);
                return;
            }
        }
        throw new AssertionError("not opened by the test: " + activity);
    }

    /** Opens the screen the last one started, checking that it is this one. */
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    // ---------------------------------------------------------------- the server

    /** Binds a device to the user as its admin, in the rig's time zone. */
    public void bind(String esn, String mac, String model, String password1, String password2) {
        BackendAccount.bind(user.getToken(), esn, mac, model, password1, password2, zone);
    }

    /** The user's devices as the server lists them to the app. */
    public List<DeviceListDataBean> deviceList() {
        return BackendAccount.deviceList(user.getToken());
    }

    /** The device esn of a server list (a hub's lock under its subDevices), or null. */
    public static DeviceListDataBean find(List<DeviceListDataBean> list, String esn) {
        for (DeviceListDataBean d : list) {
            if (esn.equals(d.getWifiSN())) {
                return d;
            }
            if (d.getSubDevices() != null) {
                for (DeviceListDataBean sub : d.getSubDevices()) {
                    if (esn.equals(sub.getWifiSN())) {
                        return sub;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The user's device as the server keeps it (a hub's lock under its subDevices), every field
     * (also those the app's bean has no name for), through the app's own request signing; or null.
     */
    public JsonObject rawServerDevice(String esn) throws Exception {
        Constructor<?> constructor = Class.forName("com.example.servicedata.manager.http.init.ChangeUrlInterceptor").getDeclaredConstructor();
        constructor.setAccessible(true);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor((Interceptor) constructor.newInstance()).build();
        Request request = new Request.Builder().url(HttpRequest.HTTP_BASE_HOST + "/v3/user/device/list")
                .header("token", user.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        JsonArray list;
        try (Response response = client.newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(200, body.get("code").getAsInt());
            list = body.getAsJsonArray("data");
        }
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            if (esn.equals(d.get("wifiSN").getAsString())) {
                return d;
            }
            if (d.has("subDevices")) {
                for (JsonElement s : d.getAsJsonArray("subDevices")) {
                    if (esn.equals(s.getAsJsonObject().get("wifiSN").getAsString())) {
                        return s.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Waits until the device-list request that the app's MQTT session sent on connecting has been
     * answered (the log in waited until the session was online, so the request has been sent).
     */
    public void awaitMqtt() throws Exception {
        Field queue = MqttStateManager.class.getDeclaredField("lockMessageList");
        queue.setAccessible(true);
        List<?> inFlight = (List<?>) queue.get(MqttStateManager.getInstance());
        waitFor(inFlight::isEmpty);
    }

    // ---------------------------------------------------------------- BLE stand-in locks

    /** What a BLE scan through BleManager's scan manager finds in half a second, as the search screen scans. */
    public static List<BLEScanResult> scan() {
        List<BLEScanResult> found = new ArrayList<>();
        OKBLEScanManager scanManager = BleManager.getInstance().getScanManager();
        BleManager.getInstance().setScanCallBack(new DeviceScanCallBack() {
            @Override
            public void onBLEDeviceScan(BLEScanResult scanResult, int rssi) {
                found.add(scanResult);
            }

            @Override
            public void onFailed(int errorCode) {
            }

            @Override
            public void onStartSuccess() {
            }
        });
        scanManager.startScan();
        idle(500);
        scanManager.stopScan();
        return found;
    }

    /**
     * Finds the stand-in device with this MAC by a scan and connects to it as the add screens do
     * (pwd1 zero-padded to 16 bytes, the default admin password); the pairing goes on over the
     * main looper until paired(mac).
     */
    public static void connect(String mac, String esn, String model, byte[] pwd1) {
        BLEScanResult found = null;
        for (BLEScanResult result : scan()) {
            if (mac.equalsIgnoreCase(result.getMacAddress())) {
                found = result;
            }
        }
        assertNotNull("the stand-in device is not advertising", found);
        DeviceStateManage.getInstance().onBleConnect(model, esn, found, null, Arrays.copyOf(pwd1, 16), null, DEFAULT_ADMIN_PWD);
    }

    /** Whether the app holds the keys of the device with this MAC, pwd3 among them (paired). */
    public static boolean paired(String mac) {
        BleBean bean = DeviceStateManage.getInstance().getUserBleBean(mac);
        return bean != null && bean.getPwd3() != null;
    }

    /** Connects to the stand-in device and waits until it is paired; its keys become bleBean. */
    public BleBean pair(String mac, String esn, String model, byte[] pwd1) {
        connect(mac, esn, model, pwd1);
        waitFor(() -> paired(mac));
        bleBean = DeviceStateManage.getInstance().getUserBleBean(mac);
        return bleBean;
    }

    /**
     * Puts a factory-new BLE stand-in lock near (the pwd1 the server hands out for its ESN) and
     * pairs it as the add screens do; it becomes lock, its keys bleBean. The lock is not bound on
     * the server yet; returns its password1 (hex).
     */
    public String pairBleLock(String mac, String esn, String model) {
        String password1 = BackendAccount.password1(user.getToken(), esn);
        byte[] pwd1 = Arrays.copyOf(ConvertUtils.hexString2Bytes(password1), 12);
        lock = StandInLocks.add(new StandInLock(mac, "Rev-Lock", esn, model, pwd1).setShortOrBleLock(true));
        pair(mac, esn, model, pwd1);
        return password1;
    }

    /**
     * Pairs a BLE stand-in lock (pairBleLock), binds it on the server and makes it the current
     * device, connected over BLE.
     */
    public BleDeviceLocal addBleLock(String mac, String esn, String model) {
        String password1 = pairBleLock(mac, esn, model);
        String password2 = ConvertUtils.bytes2HexString(bleBean.getPwd2());
        bind(esn, mac, model, password1, password2);
        return makeCurrent(localDevice(esn, mac, model, password1, password2, 2));
    }

    /**
     * Binds a stand-in Wi-Fi lock and makes it the current device (online over MQTT).
     */
    public BleDeviceLocal addWifiLock(String esn, String mac, String model) {
        bind(esn, mac, model, WIFI_PWD1, WIFI_PWD2);
        return makeCurrent(localDevice(esn, mac, model, WIFI_PWD1, WIFI_PWD2, 1));
    }

    // ---------------------------------------------------------------- devices on the phone

    /** A device as the phone keeps it (connectedType 1: over MQTT, 2: over BLE). */
    public static BleDeviceLocal localDevice(String esn, String mac, String model, String password1, String password2, int connectedType) {
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(esn);
        device.setMac(mac);
        device.setDeviceType(model);
        device.setPwd1(password1);
        device.setPwd2(password2);
        device.setConnectedType(connectedType);
        return device;
    }

    /** The device as the session user's own: admin, in the rig's time zone, added now. */
    public BleDeviceLocal owned(BleDeviceLocal device) {
        device.setIsAdmin(1);
        device.setTimeZone(zone);
        device.setUserId(UserStateManage.getInstance().getuId());
        device.setCreateTime(System.currentTimeMillis() / 1000);
        return device;
    }

    /** The session user's own device (owned) stored on the phone and made the current one. */
    public BleDeviceLocal makeCurrent(BleDeviceLocal device) {
        return storeAsCurrent(owned(device));
    }

    /** Stores the device on the phone (database and device list) and makes it the current one. */
    public static BleDeviceLocal storeAsCurrent(BleDeviceLocal device) {
        device.setId(DeviceStateManage.getInstance().insertSqlBleDeviceLocal(device));
        DeviceStateManage.getInstance().setmCurrMac(device.getMac());
        DeviceStateManage.getInstance().setmCurrSn(device.getEsn());
        DeviceStateManage.getInstance().addBleDeviceLocal(device);
        DeviceStateManage.getInstance().setBleDeviceLocal(device);
        return device;
    }
}
