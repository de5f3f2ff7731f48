package com.example.revdeviceset;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.cs.functionset.FunctionSetInitHelper;
import com.cs.functionset.FunctionSetManager;
import com.cs.functionset.entity.FunctionSet;
import com.cs.functionset.entity.IFunctionSet;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.revbaseview.util.LockAppManager;
import com.example.revdeviceset.devicesetting.adapter.SettingAdapter;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModelGroup;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.ble.BleDeviceManager;
import com.example.servicedata.manager.ble.BleManager;
import com.example.servicedata.manager.ble.BleResultAnalysis;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.request.GainCodeShareBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.request.HubAddLockBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.MqttStateManager;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.service.LockService;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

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
 * What the device-settings tests share: the backend stand-in (its own process) with a signed-up
 * user and the app pointed at it, the function sets it serves, LockService relaying the screens'
 * lock messages, the BLE stand-in lock paired over the app's BLE stack, Wi-Fi locks and hubs whose
 * MQTT answers reach the app's MQTT receive path (a plain Paho client on the user's reply topic
 * hands them to MqttStateManager, as MQTTManager's Android client would). Screens of other
 * packages are opened by name: the router records the name as the component "routed.Name".
 */
public final class DeviceSetTestRig {
    public static final String BLE_MAC = "C4:7F:0E:12:34:56";
    public static final String BLE_ESN = "BL00100012345";
    public static final String BLE_MODEL = "BL-L1";
    public static final String WIFI_ESN = "WF00100012345";
    public static final String WIFI_MAC = "AA:BB:CC:00:11:22";
    public static final String WIFI_MODEL = "WF-L1";
    public static final String HUB_MODEL = "GW-H1";
    public static final String ROUTED = "routed.";

    public BackendProcess backend;
    public MailLoginBeanRsp user;
    public StandInLock lock;
    public BleBean bleBean;
    private LockService lockService;
    private MqttClient mqtt;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public void setUp() throws Exception {
        if (Boolean.getBoolean("rds.log") && Timber.treeCount() == 0) {
            ShadowLog.stream = System.out;
            Timber.plant(new Timber.DebugTree());
        }
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        backend = BackendProcess.start();
        BackendAccount.pointAppAt(backend);
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        user = signUp("settings-owner@example.com");

        FunctionSetInitHelper.init(app, true);
        FunctionSetManager.getInstance().clearFunctionSetList();
        FunctionSetManager.getInstance().setFunctionSetList(HttpRequest.getInstance().getFunctionSetList().blockingFirst().getData());

        // The wiring BleDeviceManager's constructor makes, again: other tests may have replaced it.
        BleManager.getInstance().setContext(app);
        BleManager.getInstance().setOnBleDeviceListener(BleDeviceManager.getInstance());
        BleResultAnalysis.setOnReceivedProcess(BleDeviceManager.getInstance());
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setmCurrMac("");
        DeviceStateManage.getInstance().setmCurrSn("");
        StandInLocks.clear();
        // LockService hands the screens' LockMessages to DeviceStateManage and posts the replies.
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
        DeviceStateManage.getInstance().setDeviceStateManageListener(null);
        DeviceStateManage.getInstance().removeDeviceList();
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

    /** A new account on the stand-in, now the app's session. */
    public MailLoginBeanRsp signUp(String mail) throws Exception {
        MailLoginBeanRsp account = BackendAccount.signUp(backend, mail, "pw-13579");
        UserStateManage.getInstance().setUserBean(account);
        return account;
    }

    /** Makes account the app's session (token and uid). */
    public void useAccount(MailLoginBeanRsp account) {
        UserStateManage.getInstance().setToken(account.getToken());
        UserStateManage.getInstance().setuId(account.getUid());
        UserStateManage.getInstance().setUserBean(account);
    }

    /**
     * Adds function codes to every role of a product of the stand-in's catalogue (for features
     * its catalogue leaves out, such as the camera's).
     */
    public static void addCodes(String model, String... codes) {
        Gson gson = new Gson();
        List<FunctionSet> sets = new ArrayList<>();
        for (IFunctionSet set : FunctionSetManager.getInstance().getFunctionSetList()) {
            JsonObject json = gson.toJsonTree(set).getAsJsonObject();
            if (model.equals(json.get("model").getAsString())) {
                JsonObject feature = json.getAsJsonObject("feature");
                for (String code : codes) {
                    String group = code.substring(0, 4);
                    if (!feature.has(group)) {
                        feature.add(group, new JsonArray());
                    }
                    JsonObject bean = new JsonObject();
                    bean.addProperty("code", code);
                    bean.addProperty("priority", 0);
                    feature.getAsJsonArray(group).add(bean);
                }
            }
            sets.add(gson.fromJson(json, FunctionSet.class));
        }
        FunctionSetManager.getInstance().setFunctionSetList(sets);
    }

    public static <T> T check(BaseResponse<T> rsp) {
        assertEquals("backend answered " + rsp.getMsg(), 200, rsp.getCode());
        return rsp.getData();
    }

    public void bind(String esn, String mac, String model, String password1, String password2) {
        AdminAddDeviceBeanReq req = new AdminAddDeviceBeanReq();
        req.setEsn(esn);
        req.setMac(mac);
        req.setModel(model);
        req.setPassword1(password1);
        req.setPassword2(password2);
        req.setTimeZone("+00:00");
        check(HttpRequest.getInstance().adminAddDevice(user.getToken(), req).blockingFirst());
    }

    /**
     * Puts the BLE stand-in lock near, pairs it over the app's BLE stack (pwd1 from the server,
     * the default admin code), binds it and makes it the current device (connected over BLE).
     */
    public BleDeviceLocal addBleLock() {
        GetCheckPwd1BeanReq req = new GetCheckPwd1BeanReq();
        req.setEsn(BLE_ESN);
        String password1 = check(HttpRequest.getInstance().getCheckPwd1(user.getToken(), req).blockingFirst()).getPassword1();
        byte[] pwd1 = Arrays.copyOf(ConvertUtils.hexString2Bytes(password1), 12);
        lock = StandInLocks.add(new StandInLock(BLE_MAC, "Rev-Lock", BLE_ESN, BLE_MODEL, pwd1).setShortOrBleLock(true));
        BLEScanResult found = null;
        for (BLEScanResult result : scan()) {
            if (BLE_MAC.equalsIgnoreCase(result.getMacAddress())) {
                found = result;
            }
        }
        assertNotNull("the stand-in lock is not advertising", found);
        DeviceStateManage.getInstance().onBleConnect(BLE_MODEL, BLE_ESN, found, null, Arrays.copyOf(pwd1, 16), null, "12345678");
        waitFor(() -> DeviceStateManage.getInstance().getUserBleBean(BLE_MAC) != null
                && DeviceStateManage.getInstance().getUserBleBean(BLE_MAC).getPwd3() != null);
        bleBean = DeviceStateManage.getInstance().getUserBleBean(BLE_MAC);
        String password2 = ConvertUtils.bytes2HexString(bleBean.getPwd2());
        bind(BLE_ESN, BLE_MAC, BLE_MODEL, password1, password2);
        BleDeviceLocal device = device(BLE_ESN, BLE_MAC, BLE_MODEL, 2);
        device.setPwd1(password1);
        device.setPwd2(password2);
        return makeCurrent(device);
    }

    private List<BLEScanResult> scan() {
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
     * Binds a stand-in Wi-Fi lock, makes it the current device (online over MQTT) and opens the
     * app's MQTT receive path.
     */
    public BleDeviceLocal addWifiLock() throws Exception {
        bind(WIFI_ESN, WIFI_MAC, WIFI_MODEL, "00112233445566778899AABBCCDDEEFF", "0A0B0C0D");
        connectMqtt();
        return makeCurrent(device(WIFI_ESN, WIFI_MAC, WIFI_MODEL, 1));
    }

    /**
     * Binds a stand-in hub and a BLE lock behind it (added through the hub), both on the phone;
     * the hub is the current device.
     */
    public BleDeviceLocal addHubWithLock(String hubEsn, String lockEsn) {
        bind(hubEsn, "", HUB_MODEL, "", "");
        HubAddLockBeanReq req = new HubAddLockBeanReq();
        req.setMasterSn(hubEsn);
        req.setPartSn(lockEsn);
        req.setMac("");
        req.setAdminPwd("12345678");
        req.setPwd2("0A0B0C0D");
        req.setPartModel(BLE_MODEL);
        req.setPairMode(1);
        check(HttpRequest.getInstance().hubAddLock(user.getToken(), req).blockingFirst());
        waitFor(() -> serverDevice(lockEsn) != null);
        BleDeviceLocal hubLock = device(lockEsn, serverDevice(lockEsn).getBleMac(), BLE_MODEL, 1);
        hubLock.setMasterEsn(hubEsn);
        makeCurrent(hubLock);
        BleDeviceLocal hub = device(hubEsn, serverDevice(hubEsn).getBleMac(), HUB_MODEL, 1);
        hub.setDeviceCount(1);
        return makeCurrent(hub);
    }

    public BleDeviceLocal device(String esn, String mac, String model, int connectedType) {
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(esn);
        device.setMac(mac);
        device.setDeviceType(model);
        device.setName(esn);
        device.setConnectedType(connectedType);
        device.setIsAdmin(1);
        return device;
    }

    /** Stores the device on the phone (database and device list) and selects it. */
    public BleDeviceLocal makeCurrent(BleDeviceLocal device) {
        device.setTimeZone("+00:00");
        device.setUserId(UserStateManage.getInstance().getuId());
        device.setCreateTime(System.currentTimeMillis() / 1000);
        device.setId(DeviceStateManage.getInstance().insertSqlBleDeviceLocal(device));
        DeviceStateManage.getInstance().setmCurrMac(device.getMac());
        DeviceStateManage.getInstance().setmCurrSn(device.getEsn());
        DeviceStateManage.getInstance().addBleDeviceLocal(device);
        DeviceStateManage.getInstance().setBleDeviceLocal(device);
        return device;
    }

    /** A share code for the user's device esn (shareUserType 1, family). */
    public String shareCode(String esn) {
        GainCodeShareBeanReq req = new GainCodeShareBeanReq();
        req.setEsn(esn);
        req.setShareUserType(1);
        return check(HttpRequest.getInstance().gainCodeShare(user.getToken(), req).blockingFirst()).getShareCode();
    }

    /** account takes up a share code. */
    public void acceptShareCode(MailLoginBeanRsp account, String code) {
        AddShareCodeBeanReq req = new AddShareCodeBeanReq();
        req.setShareCode(code);
        check(HttpRequest.getInstance().addShareCode(account.getToken(), req).blockingFirst());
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

    // ---------------------------------------------------------------- the server's view

    public List<DeviceListDataBean> deviceList(MailLoginBeanRsp account) {
        return check(HttpRequest.getInstance().getDeviceList(account.getToken(), new DeviceListBeanReq()).blockingFirst());
    }

    /** The user's device esn as the server lists it (a hub's lock under its subDevices), or null. */
    public DeviceListDataBean serverDevice(String esn) {
        return find(deviceList(user), esn);
    }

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
     * The device as the server keeps it, every field (also those the app's bean has no name for),
     * through the app's own request signing.
     */
    public JsonObject rawServerDevice(String esn) throws Exception {
        Constructor<?> constructor = Class.forName("com.example.servicedata.manager.http.init.ChangeUrlInterceptor").getDeclaredConstructor();
        constructor.setAccessible(true);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor((Interceptor) constructor.newInstance()).build();
        Request request = new Request.Builder().url(HttpRequest.HTTP_BASE_HOST + "/v3/user/device/list")
                .header("token", user.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject body = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonArray list = body.getAsJsonArray("data");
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
        }
        return null;
    }

    // ---------------------------------------------------------------- screens

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        idle(100);
        return activity;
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

    /** The screen this one started last, checked to be this class, opened. */
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The name of the screen of another package that this one opened last, or null. */
    public static String routedTo(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        String name = intent.getComponent().getClassName();
        return name.startsWith(ROUTED) ? name.substring(ROUTED.length()) : name;
    }

    /** The rows of the settings list, "label=value" (a switch row "label=on|off"). */
    public static List<String> rows(Activity settings) {
        List<String> rows = new ArrayList<>();
        for (DeviceSettingModelGroup group : adapter(settings).getData()) {
            for (DeviceSettingModel model : group.getModelList()) {
                rows.add(model.getLabelName() + "=" + model.getLabelValue());
            }
        }
        return rows;
    }

    private static SettingAdapter adapter(Activity settings) {
        RecyclerView rv = settings.findViewById(R.id.recyclerView);
        return (SettingAdapter) rv.getAdapter();
    }

    /** Taps the row of the settings list with this label. */
    public static void tapRow(Activity settings, String label) {
        List<DeviceSettingModelGroup> groups = adapter(settings).getData();
        RecyclerView rv = settings.findViewById(R.id.recyclerView);
        for (int g = 0; g < groups.size(); g++) {
            List<DeviceSettingModel> models = groups.get(g).getModelList();
            for (int m = 0; m < models.size(); m++) {
                if (label.equals(models.get(m).getLabelName())) {
                    rv.scrollToPosition(g);
                    idle(100);
                    LinearLayout container = (LinearLayout) rv.findViewHolderForAdapterPosition(g).itemView;
                    container.getChildAt(m).performClick();
                    idle(100);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + label + " in " + rows(settings));
    }

    /** Taps the confirm button of the dialog shown last. */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(com.example.revbaseview.R.id.tvConfirm).performClick();
        idle(100);
    }

    public static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && hasText(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, then time for the debounced click listeners to take taps again. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1100);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run (and its clock move) until cond holds; the server and lock answer on their own. */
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

    /** Stands in for the app's router (RevAppManager): a name becomes the component "routed.<name>". */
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
