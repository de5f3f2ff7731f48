package com.example.revfitting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.BindFittingBeanReq;
import com.example.servicedata.manager.http.request.FittingListBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.request.SearchKeyListBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.servicedata.manager.mqtt.MqttStateManager;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.service.LockService;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;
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
 * What the revfitting tests share: the backend stand-in (its own process) with a signed-up user
 * and the app pointed at it, the function sets it serves, LockService relaying the screens' lock
 * messages, a Wi-Fi stand-in lock whose MQTT frames reach the app's receive path, or a BLE
 * stand-in lock paired over the app's BLE stack. Screens of other packages are recorded by a
 * router that names them "routed.&lt;name&gt;".
 */
public final class FittingTestRig {
    public static final String WIFI_ESN = "WF00100054321";
    public static final String WIFI_MAC = "AA:BB:CC:00:54:32";
    public static final String WIFI_MODEL = "WF-L1";
    public static final String BLE_ESN = "BL00100054321";
    public static final String BLE_MAC = "C4:7F:0E:54:32:10";
    public static final String BLE_MODEL = "BL-L1";
    public static final String KEYPAD_MODEL = "KP-K1";
    public static final String CHIME_MODEL = "CH-C1";
    public static final String ROUTED = "routed.";

    public BackendProcess backend;
    public MailLoginBeanRsp user;
    public StandInLock lock;
    private LockService lockService;
    private MqttClient mqtt;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public void setUp() throws Exception {
        if (Boolean.getBoolean("rft.log") && Timber.treeCount() == 0) {
            ShadowLog.stream = System.out;
            Timber.plant(new Timber.DebugTree());
        }
        // The pairing screens run endless view animations; Robolectric's stand-in animation runner
        // would spin them forever inside one idle, the real ones run frame by frame.
        ShadowView.setUseRealViewAnimations(true);
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        backend = BackendProcess.start();
        BackendAccount.pointAppAt(backend);
        // The accessory repository keeps the ApiService of its first use: drop the one an earlier
        // test built for another port.
        setStatic(FittingHttpDataSourceImpl.class, "INSTANCE");
        setStatic(FittingRepository.class, "INSTANCE");
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        user = BackendAccount.signUp(backend, "fitting-owner@example.com", "pw-13579");
        UserStateManage.getInstance().setToken(user.getToken());
        UserStateManage.getInstance().setuId(user.getUid());
        UserStateManage.getInstance().setUserBean(user);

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
        ShadowView.setUseRealViewAnimations(false);
    }

    private static void setStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    public static <T> T check(BaseResponse<T> rsp) {
        assertEquals("backend answered " + rsp.getMsg(), 200, rsp.getCode());
        return rsp.getData();
    }

    // ---------------------------------------------------------------- devices

    /**
     * Binds a stand-in Wi-Fi lock, makes it the current device (online over MQTT) and opens the
     * app's MQTT receive path.
     */
    public BleDeviceLocal addWifiLock() throws Exception {
        bind(WIFI_ESN, WIFI_MAC, WIFI_MODEL, "00112233445566778899AABBCCDDEEFF", "0A0B0C0D");
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(WIFI_ESN);
        device.setMac(WIFI_MAC);
        device.setDeviceType(WIFI_MODEL);
        device.setPwd1("00112233445566778899AABBCCDDEEFF");
        device.setPwd2("0A0B0C0D");
        device.setConnectedType(1);
        device.setAdminUid(user.getUid());
        connectMqtt();
        return makeCurrent(device);
    }

    /**
     * Puts a BLE stand-in lock (its pwd1 as the server derives it) near, pairs it as the add
     * screens do, binds it on the server and makes it the current device, connected over BLE.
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
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(BLE_MAC);
        bind(BLE_ESN, BLE_MAC, BLE_MODEL, password1, ConvertUtils.bytes2HexString(bleBean.getPwd2()));
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(BLE_ESN);
        device.setMac(BLE_MAC);
        device.setDeviceType(BLE_MODEL);
        device.setPwd1(password1);
        device.setPwd2(ConvertUtils.bytes2HexString(bleBean.getPwd2()));
        device.setConnectedType(2);
        device.setAdminUid(user.getUid());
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

    public BleDeviceLocal makeCurrent(BleDeviceLocal device) {
        device.setIsAdmin(1);
        device.setTimeZone("+00:00");
        device.setUserId(user.getUid());
        device.setCreateTime(System.currentTimeMillis() / 1000);
        device.setLockPower(90);
        device.setId(DeviceStateManage.getInstance().insertSqlBleDeviceLocal(device));
        DeviceStateManage.getInstance().setmCurrMac(device.getMac());
        DeviceStateManage.getInstance().setmCurrSn(device.getEsn());
        DeviceStateManage.getInstance().addBleDeviceLocal(device);
        DeviceStateManage.getInstance().setBleDeviceLocal(device);
        return device;
    }

    /** The app's MQTT session (client "app:uid"), its messages handed on as MQTTManager does. */
    public void connectMqtt() throws Exception {
        if (mqtt != null) {
            return;
        }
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

    // ---------------------------------------------------------------- accessories and keys

    /** The accessories the server lists for a lock. */
    public List<FittingListBeanRsp> parts(String masterSn) {
        FittingListBeanReq req = new FittingListBeanReq();
        req.setMasterSn(masterSn);
        req.setAdminUid(user.getUid());
        List<FittingListBeanRsp> list = check(HttpRequest.getInstance().fittingList(user.getToken(), req).blockingFirst());
        return list == null ? new ArrayList<>() : list;
    }

    public FittingListBeanRsp part(String masterSn, String partSn) {
        for (FittingListBeanRsp p : parts(masterSn)) {
            if (p.getWifiSN().equals(partSn)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Pairs an accessory with the lock through the server, as the add screens do (partSn null: a
     * chime in pairing mode), and waits until it is listed; its serial.
     */
    public String pairPart(String masterSn, String partSn, String model, int pairMode) {
        int before = parts(masterSn).size();
        BindFittingBeanReq req = new BindFittingBeanReq();
        req.setMasterSn(masterSn);
        req.setPairMode(pairMode);
        req.setPartModel(model);
        if (partSn != null) {
            req.setPartSn(partSn);
        }
        check(HttpRequest.getInstance().getService().bindPart(user.getToken(), req).blockingFirst());
        waitFor(() -> parts(masterSn).size() > before);
        List<FittingListBeanRsp> all = parts(masterSn);
        return all.get(all.size() - 1).getWifiSN();
    }

    /** The fingerprints the server keeps for a device. */
    public List<SearchKeyListBeanRsp.PwdFingerListBean> fingerprints(String esn) {
        SearchKeyListBeanReq req = new SearchKeyListBeanReq();
        req.setEsn(esn);
        req.setPwdType(4);
        SearchKeyListBeanRsp rsp = check(HttpRequest.getInstance().searchLockKey(user.getToken(), req).blockingFirst());
        return rsp.getFingerprintList() == null ? new ArrayList<>() : rsp.getFingerprintList();
    }

    public SearchKeyListBeanRsp.PwdFingerListBean fingerprint(String esn, int num) {
        for (SearchKeyListBeanRsp.PwdFingerListBean f : fingerprints(esn)) {
            if (f.getNum() == num) {
                return f;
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

    /** The screen from tells Android to start next, now started (it must be one of this package). */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** Delivers intent to an open screen as Android does for one already at the top of its task. */
    public void newIntent(Activity screen, Intent intent) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                controller.newIntent(intent);
                idle(100);
                return;
            }
        }
        throw new AssertionError("not opened by the rig: " + screen);
    }

    /** The screen from starts for a result next, now started; its request stays with the shadow. */
    public <T extends Activity> T openForResult(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** Hands the result child set back to from, as Android does when child finishes. */
    public static void returnResult(Activity from, Activity child) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(100);
    }

    /** Whether a dialog on screen shows this text. */
    public static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && hasText(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasText(View view, String text) {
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

    /** Taps the confirm button of the dialog shown last (the app's SelectDialog). */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle(100);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the rows a list shows (row views with that text view), laid out as on a phone screen. */
    public static List<String> rowTexts(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // an adapter's empty view is no row
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** A tap, then time (ClickUtils' one second) for the debounced click listeners to take taps again. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        view.performClick();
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
