package com.example.revdeviceinfo;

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
import android.widget.TextView;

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
import com.example.servicedata.manager.http.init.ApiService;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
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
 * What the revdeviceinfo tests share: the backend stand-in (its own process) with a signed-up
 * user and the app pointed at it, the function sets it serves, LockService relaying the screens'
 * lock messages, a BLE stand-in lock paired over the app's BLE stack, Wi-Fi locks and hubs whose
 * MQTT frames reach the app's MQTT receive path (a plain Paho client on the user's reply topic
 * hands them to MqttStateManager, as MQTTManager's Android client would). Other packages' screens
 * are recorded by a router that names them "routed.<name>".
 */
public final class DeviceInfoTestRig {
    public static final String BLE_MAC = "C4:7F:0E:12:34:56";
    public static final String BLE_ESN = "BL00100012345";
    public static final String BLE_MODEL = "BL-L1";
    public static final String WIFI_ESN = "WF00100012345";
    public static final String WIFI_MODEL = "WF-L1";
    public static final String HUB_ESN = "GW00100012345";
    public static final String HUB_LOCK_ESN = "BL00200012345";
    public static final String ROUTED = "routed.";

    public BackendProcess backend;
    public MailLoginBeanRsp user;
    public StandInLock lock;
    public BleBean bleBean;
    private LockService lockService;
    private MqttClient mqtt;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public void setUp() throws Exception {
        if (Boolean.getBoolean("rdi.log") && Timber.treeCount() == 0) {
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
        signUp("device-owner@example.com", "pw-24680");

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
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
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

    // ---------------------------------------------------------------- account and devices

    private void signUp(String mail, String password) throws Exception {
        ApiService api = HttpRequest.getInstance().getService();
        GetCodeBeanReq codeReq = new GetCodeBeanReq();
        codeReq.setMail(mail);
        check(api.getCode(codeReq, "normal").blockingFirst());
        MailRegisterBeanReq register = new MailRegisterBeanReq();
        register.setMail(mail);
        register.setPassword(password);
        register.setVerificationCode(backend.mailCode(mail));
        check(api.register(register, "normal", "encrypt_data").blockingFirst());
        MailLoginBeanReq login = new MailLoginBeanReq();
        login.setMail(mail);
        login.setPassword(password);
        user = check(api.login(login, "normal", "encrypt_data").blockingFirst());
        UserStateManage.getInstance().setToken(user.getToken());
        UserStateManage.getInstance().setuId(user.getUid());
        UserStateManage.getInstance().setUserBean(user);
    }

    public static <T> T check(BaseResponse<T> rsp) {
        assertEquals("backend answered " + rsp.getMsg(), 200, rsp.getCode());
        return rsp.getData();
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
        bleBean = DeviceStateManage.getInstance().getUserBleBean(BLE_MAC);
        bind(BLE_ESN, BLE_MAC, BLE_MODEL, password1, ConvertUtils.bytes2HexString(bleBean.getPwd2()));
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(BLE_ESN);
        device.setMac(BLE_MAC);
        device.setDeviceType(BLE_MODEL);
        device.setPwd1(password1);
        device.setPwd2(ConvertUtils.bytes2HexString(bleBean.getPwd2()));
        device.setConnectedType(2);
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
        bind(WIFI_ESN, "AA:BB:CC:00:11:22", WIFI_MODEL, "00112233445566778899AABBCCDDEEFF", "0A0B0C0D");
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(WIFI_ESN);
        device.setMac("AA:BB:CC:00:11:22");
        device.setDeviceType(WIFI_MODEL);
        device.setPwd1("00112233445566778899AABBCCDDEEFF");
        device.setPwd2("0A0B0C0D");
        device.setConnectedType(1);
        connectMqtt();
        return makeCurrent(device);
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

    /** The server's view of one of the user's devices (a hub's lock under its subDevices). */
    public DeviceListDataBean serverDevice(String esn) {
        for (DeviceListDataBean d : deviceList()) {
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

    public List<DeviceListDataBean> deviceList() {
        return check(HttpRequest.getInstance().getDeviceList(user.getToken(), new DeviceListBeanReq()).blockingFirst());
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

    /**
     * Makes this JVM trust the stand-in's HTTPS file host: its certificate, fetched over the plain
     * loopback host, becomes the trust store (the app fetches firmware as "https://" + fileUrl).
     */
    public void trustFileHost() throws Exception {
        String base = backend.urls().get("HttpRequest.getInstance().HTTP_BASE_HOST");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        try (InputStream in = new URL(base + "/tls/certificate").openStream()) {
            trust.setCertificateEntry("backend-files", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        File file = File.createTempFile("backend-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trust.store(out, "trust".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "trust");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    // ---------------------------------------------------------------- screens

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        idle(100);
        return activity;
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

    /** A tap, then time (ClickUtils' one second) for the debounced click listeners to take taps again. */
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
