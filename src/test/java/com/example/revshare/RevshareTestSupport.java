package com.example.revshare;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AcceptShareBeanReq;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.request.SystemMessageListReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.http.respone.SystemMessageListBeanRsp;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WsConstant;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.User;
import com.selsavex.backend.BackendProcess;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the revshare screen tests share: the backend stand-in (its own process) with the app
 * pointed at it (as App.initData does), accounts registered and logged in on it, switching the
 * app's session between them (UserStateManage), a lock bound to the admin, a stand-in router, and
 * small steps.
 */
public final class RevshareTestSupport {

    /** An account on the backend with its session. */
    public static class Account {
        public final String mail;
        public final MailLoginBeanRsp login;

        Account(String mail, MailLoginBeanRsp login) {
            this.mail = mail;
            this.login = login;
        }
    }

    public static BackendProcess backend;

    private RevshareTestSupport() {
    }

    public static void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        backend = BackendProcess.start();
        SPUtils sp = SPUtils.getInstance("SelsavexSP");
        for (Map.Entry<String, String> e : backend.urls().entrySet()) {
            sp.put(e.getKey(), e.getValue());
        }
        HttpRequest.HTTP_BASE_HOST = sp.getString("HttpRequest.getInstance().HTTP_BASE_HOST");
        MQttConstant.MQTT_BASE_URL = sp.getString("MQttConstant.MQTT_BASE_URL");
        WsConstant.WEB_SOCKET_BASE_URL = sp.getString("WsConstant.WEB_SOCKET_BASE_URL");
        Constant.IP_ADDRESS = sp.getString("Constant.IP_ADDRESS");
        UserStateManage.getInstance().setContext(app);
        ActivityManagerJUmpImp.getInstance().init(new Router());
    }

    public static void tearDown() throws Exception {
        LockAppManager.getAppManager().finishAllActivity();
        backend.stop();
        // The next test has a new backend port and application: drop what the singletons hold.
        setStatic(HttpRequest.class, "ourInstance");
        setStatic(UserStateManage.class, "userStateManage");
        DeviceStateManage.deviceStateManage = null;
    }

    private static void setStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Registers the account on the backend as the app does (mail code, register) and logs it in. */
    public static Account account(String mail, String password) throws Exception {
        GetCodeBeanReq code = new GetCodeBeanReq();
        code.setMail(mail);
        assertEquals(200, HttpRequest.getInstance().getService().getCode(code, "normal").blockingFirst().getCode());
        MailRegisterBeanReq reg = new MailRegisterBeanReq();
        reg.setMail(mail);
        reg.setPassword(password);
        reg.setVerificationCode(backend.mailCode(mail));
        assertEquals(200, HttpRequest.getInstance().getService().register(reg, "normal", "encrypt_data").blockingFirst().getCode());
        MailLoginBeanReq login = new MailLoginBeanReq();
        login.setMail(mail);
        login.setPassword(password);
        BaseResponse<MailLoginBeanRsp> rsp = HttpRequest.getInstance().getService().login(login, "normal", "encrypt_data").blockingFirst();
        assertEquals(200, rsp.getCode());
        return new Account(mail, rsp.getData());
    }

    /** The app's session becomes this account's (as after its log in): token, uid, user. */
    public static void useAccount(Account a) {
        UserStateManage session = UserStateManage.getInstance();
        session.setUserBean(a.login);
        session.setToken(a.login.getToken());
        session.setuId(a.login.getUid());
        User user = new User();
        user.setMail(a.mail);
        user.setAdminUid(a.login.getUid());
        session.setUser(user);
    }

    /**
     * Binds a lock to the admin on the backend and puts it in the app's device list, as the
     * device list screen does after loading.
     */
    public static BleDeviceLocal bindLock(Account admin, String esn, String name) {
        AdminAddDeviceBeanReq req = new AdminAddDeviceBeanReq();
        req.setEsn(esn);
        assertEquals(200, HttpRequest.getInstance().adminAddDevice(admin.login.getToken(), req).blockingFirst().getCode());
        DeviceListDataBean bound = null;
        for (DeviceListDataBean d : deviceList(admin)) {
            if (esn.equals(d.getWifiSN())) {
                bound = d;
            }
        }
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(esn);
        device.setName(name);
        device.setDeviceType(bound.getDeviceType());
        device.setIsAdmin(bound.getIsAdmin());
        DeviceStateManage.getInstance().getUserDeviceList().add(device);
        return device;
    }

    /** The account's devices as the backend lists them to the app. */
    public static List<DeviceListDataBean> deviceList(Account a) {
        BaseResponse<List<DeviceListDataBean>> rsp = HttpRequest.getInstance().getDeviceList(a.login.getToken(), new DeviceListBeanReq()).blockingFirst();
        assertEquals(200, rsp.getCode());
        return rsp.getData();
    }

    /**
     * Accepts the first share invitation in the account's share messages, through the calls the
     * message screen makes (systemMessageList with timeType 0, then acceptShare).
     */
    public static void acceptShare(Account a) {
        SystemMessageListReq list = new SystemMessageListReq();
        list.setPageNum(1);
        list.setTimeType(0);
        List<SystemMessageListBeanRsp> messages = HttpRequest.getInstance().systemMessageList(a.login.getToken(), list).blockingFirst().getData();
        String shareKey = null;
        for (SystemMessageListBeanRsp m : messages) {
            if (m.getShareKey() != null) {
                shareKey = m.getShareKey();
            }
        }
        AcceptShareBeanReq accept = new AcceptShareBeanReq();
        accept.setShareKey(shareKey);
        assertEquals(200, HttpRequest.getInstance().acceptShare(a.login.getToken(), accept).blockingFirst().getCode());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A tap, then time for the debounced click listeners (one tap a second across all screens)
     * to take taps again.
     */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1100);
    }

    /** Lets the main looper run until cond holds; the server answers on its own threads. */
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

    /** Waits for a toast after the given count and returns its text. */
    public static String nextToast(int toastsBefore) {
        waitFor(() -> ShadowToast.shownToastCount() > toastsBefore);
        return latestToast();
    }

    /** Stands in for the app's router (RevAppManager): names to screens, socket calls ignored. */
    private static class Router implements IActivityManagerJump {
        private static Intent route(Context context, String name, Intent intent) {
            String cls = "LoginActivity".equals(name) ? "com.example.revlogin.login.LoginActivity"
                    : "com.example.revappset.MainActivity";
            return intent.setComponent(new ComponentName(context.getPackageName(), cls));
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
