package com.example.revaddpwd;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cs.functionset.FunctionSetInitHelper;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revaddpwd.activity.NewPasswordListActivity;
import com.example.revaddpwd.activity.viewmodel.PasswordListViewModel;
import com.example.revaddpwd.adapter.PwdSelectAdapter;
import com.example.revaddpwd.bean.PwdSelectBean;
import com.example.revbaseview.adapter.PasswordListAdapter;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.ble.BleDeviceManager;
import com.example.servicedata.manager.ble.BleManager;
import com.example.servicedata.manager.ble.BleResultAnalysis;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.init.ApiService;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.ChangeKeyNickBeanReq;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.request.SearchAllKeyListBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.servicedata.manager.mqtt.MqttStateManager;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WsConstant;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the PIN screen tests share: the backend stand-in (its own process) with a signed-up user
 * and the app pointed at it, the function sets it serves, LockService relaying the screens' lock
 * messages, a BLE stand-in lock paired over the app's BLE stack, and a Wi-Fi lock whose MQTT
 * answers reach the app's MQTT receive path (a plain Paho client on the user's reply topic hands
 * them to MqttStateManager, as MQTTManager's Android client would). Screens are driven through
 * Robolectric; the name router records the screen names of other packages.
 */
public final class PwdTestRig {
    public static final String BLE_MAC = "C4:7F:0E:12:34:56";
    public static final String BLE_ESN = "BL00100012345";
    public static final String BLE_MODEL = "BL-L1";
    public static final String WIFI_ESN = "WF00100012345";
    public static final String WIFI_MODEL = "WF-L1";
    public static final String HUB_ESN = "GW00100012345";
    /** The locks' time zone, far from the phone's in the tests that care. */
    public static final String LOCK_ZONE = "+08:00";
    /** Where the router sends names of screens outside this package. */
    public static final String ROUTED = "routed.";

    public BackendProcess backend;
    public MailLoginBeanRsp user;
    public StandInLock lock;
    public BleBean bleBean;
    private LockService lockService;
    private MqttClient mqtt;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public void setUp() throws Exception {
        if (Boolean.getBoolean("pwd.log") && Timber.treeCount() == 0) {
            ShadowLog.stream = System.out;
            Timber.plant(new Timber.DebugTree());
        }
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        try {
            backend = BackendProcess.start();
        } catch (IllegalStateException e) {
            // Under load the stand-in's own MQTT client may lose the race with its broker: again.
            backend = BackendProcess.start();
        }
        SPUtils sp = SPUtils.getInstance("SelsavexSP");
        for (Map.Entry<String, String> e : backend.urls().entrySet()) {
            sp.put(e.getKey(), e.getValue());
        }
        HttpRequest.HTTP_BASE_HOST = sp.getString("HttpRequest.getInstance().HTTP_BASE_HOST");
        MQttConstant.MQTT_BASE_URL = sp.getString("MQttConstant.MQTT_BASE_URL");
        WsConstant.WEB_SOCKET_BASE_URL = sp.getString("WsConstant.WEB_SOCKET_BASE_URL");
        Constant.IP_ADDRESS = sp.getString("Constant.IP_ADDRESS");
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        signUp("pin-owner@example.com", "pw-13579");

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
        if (lockService != null) {
            EventBus.getDefault().unregister(lockService);
        }
        DeviceStateManage.getInstance().setDeviceStateManageListener(null);
        DeviceStateManage.getInstance().removeDeviceList();
        idle(100);
        StandInLocks.clear();
        if (mqtt != null) {
            mqtt.disconnectForcibly(1000);
            mqtt.close();
        }
        if (backend != null) {
            backend.stop();
        }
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

    private static <T> T check(BaseResponse<T> rsp) {
        assertEquals("backend answered " + rsp.getMsg(), 200, rsp.getCode());
        return rsp.getData();
    }

    /**
     * Puts a factory-new BLE stand-in lock near and pairs it as the add screens do (pwd1 from
     * the server, the default admin password); the lock is not bound on the server yet.
     */
    public String pairBleLock() {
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
        return password1;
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

    /** The paired BLE lock as the app's current device (connected over BLE), not yet on the server. */
    public BleDeviceLocal currentBleLock(String password1) {
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(BLE_ESN);
        device.setMac(BLE_MAC);
        device.setDeviceType(BLE_MODEL);
        device.setPwd1(password1);
        device.setPwd2(ConvertUtils.bytes2HexString(bleBean.getPwd2()));
        device.setConnectedType(2);
        return makeCurrent(device);
    }

    /** Pairs the BLE stand-in lock, binds it on the server and makes it the current device. */
    public BleDeviceLocal addBleLock() {
        String password1 = pairBleLock();
        bind(BLE_ESN, BLE_MAC, BLE_MODEL, password1, ConvertUtils.bytes2HexString(bleBean.getPwd2()));
        return currentBleLock(password1);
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
        req.setTimeZone(LOCK_ZONE);
        check(HttpRequest.getInstance().adminAddDevice(user.getToken(), req).blockingFirst());
    }

    public BleDeviceLocal makeCurrent(BleDeviceLocal device) {
        device.setIsAdmin(1);
        device.setTimeZone(LOCK_ZONE);
        device.setUserId(user.getUid());
        device.setCreateTime(System.currentTimeMillis() / 1000);
        device.setId(DeviceStateManage.getInstance().insertSqlBleDeviceLocal(device));
        DeviceStateManage.getInstance().setmCurrMac(device.getMac());
        DeviceStateManage.getInstance().setmCurrSn(device.getEsn());
        DeviceStateManage.getInstance().addBleDeviceLocal(device);
        DeviceStateManage.getInstance().setBleDeviceLocal(device);
        return device;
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

    /** The server's key list of a lock. */
    public SearchKeyListBeanRsp keys(String esn) {
        SearchAllKeyListBeanReq req = new SearchAllKeyListBeanReq();
        req.setEsn(esn);
        return check(HttpRequest.getInstance().searchAllLockKey(user.getToken(), req).blockingFirst());
    }

    /** The server's PIN (pwdList) entry with this number, or null. */
    public SearchKeyListBeanRsp.PwdListBean key(String esn, int num) {
        for (SearchKeyListBeanRsp.PwdListBean k : keys(esn).getPwdList()) {
            if (Integer.parseInt(k.getNum()) == num) {
                return k;
            }
        }
        return null;
    }

    /** A permanent PIN put on the BLE lock by the app's key-management command, named on the server. */
    public void seedBlePin(int num, String pin, String name) {
        byte[] value = pin.getBytes(StandardCharsets.UTF_8);
        LockMessage message = new LockMessage();
        message.setMessageType(3);
        message.setMac(BLE_MAC);
        message.setBytes(BleCommandFactory.keyManagementCommand((byte) 0x01, (byte) 0x01, (byte) num, (byte) value.length, value,
                bleBean.getPwd1(), bleBean.getPwd3()));
        DeviceStateManage.getInstance().sendCmd(message);
        idle(1000);
        LockKeyAddBeanReq.PwdListBean key = new LockKeyAddBeanReq.PwdListBean();
        key.setNum(num);
        key.setNickName(name);
        key.setCreateTime(System.currentTimeMillis() / 1000);
        key.setPwdType(1);
        key.setType(0);
        LockKeyAddBeanReq req = new LockKeyAddBeanReq();
        req.setEsn(BLE_ESN);
        req.setPwdList(new ArrayList<>(Arrays.asList(key)));
        check(HttpRequest.getInstance().addLockKey(user.getToken(), req).blockingFirst());
    }

    /**
     * A PIN put on the Wi-Fi lock through the server (the lock's answer files it there), then
     * named; returns its number.
     */
    public int seedWifiPin(String pin, int attribute, long start, long end, String name) {
        HttpInsertPwdBean bean = new HttpInsertPwdBean();
        bean.setEsn(WIFI_ESN);
        bean.setKeyType(0);
        bean.setAttribute(attribute);
        bean.setWeek(0);
        bean.setStartTime(start);
        bean.setEndTime(end);
        bean.setKey(pin);
        check(HttpRequest.getInstance().insertPwd(user.getToken(), bean).blockingFirst());
        waitFor(() -> !keys(WIFI_ESN).getPwdList().isEmpty());
        int num = Integer.parseInt(keys(WIFI_ESN).getPwdList().get(0).getNum());
        ChangeKeyNickBeanReq rename = new ChangeKeyNickBeanReq();
        rename.setEsn(WIFI_ESN);
        rename.setNum(num);
        rename.setPwdType(1);
        rename.setNickname(name);
        check(HttpRequest.getInstance().changeKeyNickName(user.getToken(), rename).blockingFirst());
        return num;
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

    /** Taps the row of the type screen's list whose title is name (the n-th such row, from 0). */
    public static void chooseKind(Activity select, String name, int n) {
        RecyclerView rv = select.findViewById(R.id.recyclerView);
        List<PwdSelectBean> rows = ((PwdSelectAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(rows.get(i).getPwdName()) && n-- == 0) {
                rv.scrollToPosition(i);
                idle(100);
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle(100);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Picks a time on the time picker the screen opened. */
    public static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Picks a date (month from 0) on the date picker the screen opened. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** The list the PIN list screen shows once loaded. */
    public static List<DevicePwdBean> shownList(NewPasswordListActivity list) {
        PasswordListViewModel vm = new ViewModelProvider(list).get(PasswordListViewModel.class);
        waitFor(() -> vm.showPwdListLiveData.getValue() != null);
        idle(500);
        RecyclerView rv = list.findViewById(R.id.rvPwdList);
        return ((PasswordListAdapter) rv.getAdapter()).getData();
    }

    /** Taps row i of the PIN list. */
    public static void tapRow(NewPasswordListActivity list, int i) {
        RecyclerView rv = list.findViewById(R.id.rvPwdList);
        rv.scrollToPosition(i);
        idle(100);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle(100);
    }

    /** The row of the shown list with this number. */
    public static DevicePwdBean row(List<DevicePwdBean> shown, int num) {
        for (DevicePwdBean bean : shown) {
            if (bean.getPwdNum() == num) {
                return bean;
            }
        }
        throw new AssertionError("no row " + num + " in " + shown.size() + " rows");
    }

    /** Opens the screen the last one started, checking that it is this one. */
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Waits until the screen opens another one. */
    public static void waitForNextScreen(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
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
