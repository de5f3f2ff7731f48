package com.example.revshare;

import android.app.Application;

import com.example.revbaseview.ScreenSteps;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AcceptShareBeanReq;
import com.example.servicedata.manager.http.request.SystemMessageListReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.http.respone.SystemMessageListBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.selsavex.backend.BackendProcess;

import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;

/**
 * What the revshare screen tests share: the backend stand-in (its own process) with the app
 * pointed at it (as App.initData does), accounts registered and logged in on it, switching the
 * app's session between them (UserStateManage), a lock bound to the admin, a stand-in router, and
 * small steps.
 */
public final class RevshareTestSupport extends ScreenSteps {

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
        Application app = app();
        backend = BackendAccount.startBackend();
        UserStateManage.getInstance().setContext(app);
        ActivityManagerJUmpImp.getInstance().init(new LoginOrMainRouter());
    }

    public static void tearDown() throws Exception {
        LockAppManager.getAppManager().finishAllActivity();
        endMqtt();
        backend.stop();
        // The next test has a new backend port and application: drop what the singletons hold.
        clearStatic(HttpRequest.class, "ourInstance");
        clearStatic(UserStateManage.class, "userStateManage");
        DeviceStateManage.deviceStateManage = null;
    }

    /** Registers the account on the backend as the app does (mail code, register) and logs it in. */
    public static Account account(String mail, String password) throws Exception {
        return new Account(mail, BackendAccount.register(backend, mail, password));
    }

    /** The app's session becomes this account's (as after its log in): token, uid, user. */
    public static void useAccount(Account a) {
        BackendAccount.use(a.login, a.mail);
    }

    /**
     * Binds a lock to the admin on the backend and puts it in the app's device list, as the
     * device list screen does after loading.
     */
    public static BleDeviceLocal bindLock(Account admin, String esn, String name) {
        // the request names the ESN alone
        BackendAccount.bind(admin.login.getToken(), esn, null, null, null, null, null);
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
        return BackendAccount.deviceList(a.login.getToken());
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

    /** Lets the main looper run until cond holds, for up to 20 s; the server answers on its own threads. */
    public static void waitFor(BooleanSupplier cond) {
        waitFor(cond, 20000);
    }

    /** Waits for a toast after the given count and returns its text. */
    public static String nextToast(int toastsBefore) {
        waitFor(() -> ShadowToast.shownToastCount() > toastsBefore);
        return latestToast();
    }
}
