package com.example.revadddoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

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
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.ble.BleDeviceManager;
import com.example.servicedata.manager.ble.BleManager;
import com.example.servicedata.manager.ble.BleResultAnalysis;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.service.LockService;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selsavex.backend.BackendProcess;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * What the door sensor screen tests share: a BLE stand-in lock paired over the app's BLE stack and
 * made the current device, LockService relaying lock messages to the screens over EventBus, the
 * backend stand-in with a signed-up user when a test needs it, and a name router that records the
 * names of screens in other packages as "routed.<name>".
 */
public final class DoorTestRig {
    public static final String BLE_MAC = "C4:7F:0E:12:34:56";
    public static final String BLE_ESN = "DS00100012345";
    /** A BLE lock with the door check among its set-up steps (A102A400) and no PIN or Wi-Fi step. */
    public static final String BLE_MODEL = "DS001";
    private static final String PWD1_HEX = "112233445566778899AABBCC";
    public static final String ROUTED = "routed.";

    public BackendProcess backend;
    public MailLoginBeanRsp user;
    public StandInLock lock;
    private LockService lockService;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public void setUp(boolean withBackend) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        UserStateManage.getInstance().setContext(app);
        UserStateManage.getInstance().setToken("");
        DeviceStateManage.getInstance().setmContext(app);
        if (withBackend) {
            backend = BackendProcess.start();
            BackendAccount.pointAppAt(backend);
            user = BackendAccount.signUp(backend, "door-owner@example.com", "pw-24680");
        }
        FunctionSetInitHelper.init(app, true);
        FunctionSetManager.getInstance().clearFunctionSetList();
        List<FunctionSet> sets = new Gson().fromJson("[{\"pid\":\"DS0\",\"model\":\"" + BLE_MODEL + "\",\"role\":\"admin\","
                + "\"feature\":{\"A001\":[{\"code\":\"A001A002\",\"priority\":1}],"
                + "\"A102\":[{\"code\":\"A102A400\",\"priority\":1}]}}]", new TypeToken<List<FunctionSet>>() {
        }.getType());
        FunctionSetManager.getInstance().setFunctionSetList(sets);

        // The wiring BleDeviceManager's constructor makes, again: other tests may have replaced it.
        BleManager.getInstance().setContext(app);
        BleManager.getInstance().setOnBleDeviceListener(BleDeviceManager.getInstance());
        BleResultAnalysis.setOnReceivedProcess(BleDeviceManager.getInstance());
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setmCurrMac("");
        DeviceStateManage.getInstance().setmCurrSn("");
        StandInLocks.clear();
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
        if (backend != null) {
            backend.stop();
        }
        FunctionSetManager.getInstance().clearFunctionSetList();
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        Field f = AppDatabase.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    // ---------------------------------------------------------------- devices

    /**
     * Puts a factory-new stand-in lock (a BLE lock, A001A002) near, pairs it as the add screens do
     * (with the default admin password) and makes it the
     * current device (connected over BLE), as BleConnectSucActivity finds it.
     */
    public BleDeviceLocal addBleLock() {
        byte[] pwd1 = ConvertUtils.hexString2Bytes(PWD1_HEX);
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
        BleBean bean = DeviceStateManage.getInstance().getUserBleBean(BLE_MAC);
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(BLE_ESN);
        device.setMac(BLE_MAC);
        device.setDeviceType(BLE_MODEL);
        device.setPwd1(PWD1_HEX);
        device.setPwd2(ConvertUtils.bytes2HexString(bean.getPwd2()));
        device.setConnectedType(2);
        return makeCurrent(device);
    }

    public BleDeviceLocal makeCurrent(BleDeviceLocal device) {
        device.setIsAdmin(1);
        device.setUserId(UserStateManage.getInstance().getuId());
        device.setCreateTime(System.currentTimeMillis() / 1000);
        device.setId(DeviceStateManage.getInstance().insertSqlBleDeviceLocal(device));
        DeviceStateManage.getInstance().setmCurrMac(device.getMac());
        DeviceStateManage.getInstance().setmCurrSn(device.getEsn());
        DeviceStateManage.getInstance().addBleDeviceLocal(device);
        DeviceStateManage.getInstance().setBleDeviceLocal(device);
        return device;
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

    // ---------------------------------------------------------------- backend

    private interface RawApi {
        @Headers("Content-Type: application/json")
        @POST("/v3/user/device/list")
        Call<JsonObject> deviceList(@Header("token") String token, @Body JsonObject body, @Header("url_name") String urlName);
    }

    /**
     * The backend's own record of a device, as its device list sends it (all fields, also those
     * the app's list bean leaves out), through the app's request signing.
     */
    public JsonObject serverDevice(String esn) throws Exception {
        Constructor<?> c = Class.forName("com.example.servicedata.manager.http.init.ChangeUrlInterceptor").getDeclaredConstructor();
        c.setAccessible(true);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor((Interceptor) c.newInstance()).build();
        RawApi api = new Retrofit.Builder().baseUrl(HttpRequest.HTTP_BASE_HOST).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(RawApi.class);
        JsonObject rsp = api.deviceList(user.getToken(), new JsonObject(), "normal").execute().body();
        assertNotNull(rsp);
        assertEquals(200, rsp.get("code").getAsInt());
        for (JsonElement e : rsp.getAsJsonArray("data")) {
            if (esn.equals(e.getAsJsonObject().get("wifiSN").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("the backend has no device " + esn);
    }

    // ---------------------------------------------------------------- screens

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        idle(100);
        return activity;
    }

    public static String componentOf(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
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
