package com.example.revaddwifi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.ble.BleDeviceManager;
import com.example.servicedata.manager.ble.BleManager;
import com.example.servicedata.manager.ble.BleResultAnalysis;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.service.LockService;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;
import com.selsavex.backend.BackendProcess;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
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
 * What the Wi-Fi set-up tests share: the backend stand-in (its own process) with a signed-up user
 * and the app pointed at it, the function sets it serves, LockService relaying the screens' lock
 * messages, BLE stand-in devices paired over the app's BLE stack and bound on the server, and a
 * name router that records the screens of other packages as "routed.&lt;name&gt;".
 */
public final class WifiTestRig {
    public static final String ROUTED = "routed.";

    public BackendProcess backend;
    public MailLoginBeanRsp user;
    public BleBean bleBean;
    private LockService lockService;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public void setUp() throws Exception {
        if (Boolean.getBoolean("wifi.log") && Timber.treeCount() == 0) {
            ShadowLog.stream = System.out;
            Timber.plant(new Timber.DebugTree());
        }
        Application app = RuntimeEnvironment.getApplication();
        // The connect screens run endless view animations; Robolectric's stand-in animation runner
        // would spin them forever inside one idle, the real ones run frame by frame.
        ShadowView.setUseRealViewAnimations(true);
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The app's MQTT client is Paho's Android one, which binds its service; under Robolectric the
        // bind would hand it no binder. Unbound, a message the screens publish is dropped as when
        // the app is offline.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, "org.eclipse.paho.android.service.MqttService"));
        backend = BackendProcess.start();
        BackendAccount.pointAppAt(backend);
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        user = BackendAccount.signUp(backend, "wifi-owner@example.com", "pw-24680");
        UserStateManage.getInstance().setUserBean(user);

        FunctionSetInitHelper.init(app, true);
        FunctionSetManager.getInstance().clearFunctionSetList();
        FunctionSetManager.getInstance().setFunctionSetList(HttpRequest.getInstance().getFunctionSetList().blockingFirst().getData());

        // The wiring BleDeviceManager's constructor makes, again: other tests may have replaced it.
        BleManager.getInstance().setContext(app);
        BleManager.getInstance().setOnBleDeviceListener(BleDeviceManager.getInstance());
        BleResultAnalysis.setOnReceivedProcess(BleDeviceManager.getInstance());
        DeviceStateManage.getInstance().removeDeviceList();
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
        EventBus.getDefault().removeAllStickyEvents();
        DeviceStateManage.getInstance().setDeviceStateManageListener(null);
        DeviceStateManage.getInstance().removeDeviceList();
        idle(100);
        StandInLocks.clear();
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

    // ---------------------------------------------------------------- devices

    /**
     * Puts a factory-new BLE stand-in device near (set up further by the caller through the
     * returned lock before it is paired), with the pwd1 the server hands out for its ESN.
     */
    public StandInLock nearDevice(String mac, String name, String esn, String model) {
        GetCheckPwd1BeanReq req = new GetCheckPwd1BeanReq();
        req.setEsn(esn);
        String password1 = check(HttpRequest.getInstance().getCheckPwd1(user.getToken(), req).blockingFirst()).getPassword1();
        return StandInLocks.add(new StandInLock(mac, name, esn, model, Arrays.copyOf(ConvertUtils.hexString2Bytes(password1), 12)));
    }

    /**
     * Pairs the device near with this MAC as the add screens do, binds it on the server and makes
     * it the app's current device (connected over BLE).
     */
    public BleDeviceLocal addDevice(String mac, String esn, String model) {
        GetCheckPwd1BeanReq req = new GetCheckPwd1BeanReq();
        req.setEsn(esn);
        String password1 = check(HttpRequest.getInstance().getCheckPwd1(user.getToken(), req).blockingFirst()).getPassword1();
        BLEScanResult found = null;
        for (BLEScanResult result : scan()) {
            if (mac.equalsIgnoreCase(result.getMacAddress())) {
                found = result;
            }
        }
        assertNotNull("the stand-in device is not advertising", found);
        byte[] pwd1 = Arrays.copyOf(ConvertUtils.hexString2Bytes(password1), 16);
        Arrays.fill(pwd1, 12, 16, (byte) 0);
        DeviceStateManage.getInstance().onBleConnect(model, esn, found, null, pwd1, null, "12345678");
        waitFor(() -> DeviceStateManage.getInstance().getUserBleBean(mac) != null
                && DeviceStateManage.getInstance().getUserBleBean(mac).getPwd3() != null);
        bleBean = DeviceStateManage.getInstance().getUserBleBean(mac);
        String password2 = ConvertUtils.bytes2HexString(bleBean.getPwd2());

        AdminAddDeviceBeanReq bind = new AdminAddDeviceBeanReq();
        bind.setEsn(esn);
        bind.setMac(mac);
        bind.setModel(model);
        bind.setPassword1(password1);
        bind.setPassword2(password2);
        bind.setTimeZone("+01:00");
        check(HttpRequest.getInstance().adminAddDevice(user.getToken(), bind).blockingFirst());

        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(esn);
        device.setMac(mac);
        device.setDeviceType(model);
        device.setPwd1(password1);
        device.setPwd2(password2);
        device.setConnectedType(2);
        device.setIsAdmin(1);
        device.setTimeZone("+01:00");
        device.setUserId(user.getUid());
        device.setCreateTime(System.currentTimeMillis() / 1000);
        return makeCurrent(device);
    }

    /** A device bound on the server only (no BLE), made the app's current device. */
    public BleDeviceLocal addServerDevice(String esn, String mac, String model) {
        AdminAddDeviceBeanReq bind = new AdminAddDeviceBeanReq();
        bind.setEsn(esn);
        bind.setMac(mac);
        bind.setModel(model);
        bind.setTimeZone("+01:00");
        check(HttpRequest.getInstance().adminAddDevice(user.getToken(), bind).blockingFirst());
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(esn);
        device.setMac(mac);
        device.setDeviceType(model);
        device.setConnectedType(1);
        device.setIsAdmin(1);
        device.setTimeZone("+01:00");
        device.setUserId(user.getUid());
        return makeCurrent(device);
    }

    private BleDeviceLocal makeCurrent(BleDeviceLocal device) {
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

    /** The device as the server lists it to the user (the home screen's device list). */
    public DeviceListDataBean serverDevice(String esn) {
        for (DeviceListDataBean d : check(HttpRequest.getInstance().getDeviceList(user.getToken(), new DeviceListBeanReq()).blockingFirst())) {
            if (esn.equals(d.getWifiSN())) {
                return d;
            }
        }
        throw new AssertionError("the server does not list " + esn);
    }

    private static <T> T check(BaseResponse<T> rsp) {
        assertEquals("backend answered " + rsp.getMsg(), 200, rsp.getCode());
        return rsp.getData();
    }

    // ---------------------------------------------------------------- screens

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        idle(100);
        return activity;
    }

    /** The screen comes to the front again (after the screens it opened are done). */
    public void resume(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().resume();
                idle(100);
                return;
            }
        }
        throw new AssertionError("not opened here: " + activity);
    }

    /** Opens the screen the last one started, checking that it is this one. */
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        waitForNextScreen(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The intent of the next screen the activity started (waiting for it). */
    public static Intent nextIntent(Activity from) {
        waitForNextScreen(from);
        return shadowOf(from).getNextStartedActivity();
    }

    public static void waitForNextScreen(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Waits until the screen's network list has entries and returns it. */
    public static RecyclerView waitForWifiList(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.ssid_list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idle(100);
        return list;
    }

    /** Taps the row of the network list that shows this name. */
    public static void tapWifi(RecyclerView list, String ssid) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.wifi_list_item_wifiname);
            if (ssid.equals(name.getText().toString())) {
                list.getChildAt(i).performClick();
                idle(600);
                return;
            }
        }
        throw new AssertionError("no row " + ssid);
    }

    /** The names the network list shows, top to bottom. */
    public static List<String> wifiNames(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.wifi_list_item_wifiname)).getText().toString());
        }
        return names;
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

    /**
     * A tap, then time (1 s) for the debounced click listeners to take taps again: their shared
     * switch is turned back on by a task posted on the tapped view, lost if the screen goes first.
     */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1100);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the main looper run (and its clock move, about twice as fast as real time) until cond
     * holds, for some 30 s of real time; the server, the lock and the socket threads answer on
     * their own.
     */
    public static void waitFor(BooleanSupplier cond) {
        for (int i = 0; !cond.getAsBoolean(); i++) {
            if (i > 3000) {
                throw new AssertionError("timed out");
            }
            idle(20);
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
