package com.example.servicedata.manager.http.init;

import com.blankj.utilcode.util.SPUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.ScreenSteps;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WsConstant;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;
import com.selsavex.backend.BackendProcess;

import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.Map;

/**
 * Test helper: points the app at the backend stand-in and makes an account on it through the
 * app's own HTTP client.
 */
public class BackendAccount {

    private BackendAccount() {
    }

    /**
     * Starts the backend stand-in and points the app at it. A start that fails is tried once
     * more: under load the stand-in's own MQTT client may lose the race with its broker. Bound
     * services are made real and alarms go off, as on a phone: a log in opens the app's MQTT
     * session, whose client binds Paho's MqttService and pings the broker on alarms (end it with
     * ScreenSteps.endMqtt before the backend stops).
     */
    public static BackendProcess startBackend() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        ShadowAlarmManager.setAutoSchedule(true);
        BackendProcess backend;
        try {
            backend = BackendProcess.start();
        } catch (IllegalStateException e) {
            backend = BackendProcess.start();
        }
        pointAppAt(backend);
        return backend;
    }

    /**
     * Writes the stand-in's addresses under the "SelsavexSP" keys and reads them back into the
     * statics, as App.initData does.
     */
    public static void pointAppAt(BackendProcess backend) {
        SPUtils sp = SPUtils.getInstance("SelsavexSP");
        for (Map.Entry<String, String> e : backend.urls().entrySet()) {
            sp.put(e.getKey(), e.getValue());
        }
        HttpRequest.HTTP_BASE_HOST = sp.getString("HttpRequest.getInstance().HTTP_BASE_HOST", HttpRequest.HTTP_BASE_HOST);
        MQttConstant.MQTT_BASE_URL = sp.getString("MQttConstant.MQTT_BASE_URL", MQttConstant.MQTT_BASE_URL);
        WsConstant.WEB_SOCKET_BASE_URL = sp.getString("WsConstant.WEB_SOCKET_BASE_URL", WsConstant.WEB_SOCKET_BASE_URL);
        Constant.IP_ADDRESS = sp.getString("Constant.IP_ADDRESS", Constant.IP_ADDRESS);
        // HttpRequest builds its client on the base host of its first use: drop one that an
        // earlier test built for another port.
        try {
            java.lang.reflect.Field instance = HttpRequest.class.getDeclaredField("ourInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Asks for a mail code, registers with it and logs in; the session is stored as the app's
     * login screen stores it.
     */
    public static MailLoginBeanRsp signUp(BackendProcess backend, String mail, String password) throws Exception {
        MailLoginBeanRsp user = register(backend, mail, password);
        UserStateManage.getInstance().setToken(user.getToken());
        UserStateManage.getInstance().setuId(user.getUid());
        return user;
    }

    /**
     * Asks for a mail code, registers with it and logs in, leaving the app's session as it is;
     * returns the login answer.
     */
    public static MailLoginBeanRsp register(BackendProcess backend, String mail, String password) throws InterruptedException {
        ApiService api = HttpRequest.getInstance().getService();
        GetCodeBeanReq codeReq = new GetCodeBeanReq();
        codeReq.setMail(mail);
        check(api.getCode(codeReq, "normal").blockingFirst());

        MailRegisterBeanReq register = new MailRegisterBeanReq();
        register.setMail(mail);
        register.setPassword(password);
        register.setVerificationCode(backend.mailCode(mail));
        check(api.register(register, "normal", "encrypt_data").blockingFirst());

        return login(mail, password);
    }

    /** The backend's answer to a log in (it starts a new session, ending the account's last one). */
    public static MailLoginBeanRsp login(String mail, String password) {
        MailLoginBeanReq login = new MailLoginBeanReq();
        login.setMail(mail);
        login.setPassword(password);
        return check(HttpRequest.getInstance().getService().login(login, "normal", "encrypt_data").blockingFirst());
    }

    /**
     * Makes the account the app's session: token, uid and the login answer (the user bean), and
     * waits until the app is online.
     */
    public static void use(MailLoginBeanRsp account) {
        UserStateManage.getInstance().setToken(account.getToken());
        UserStateManage.getInstance().setuId(account.getUid());
        ScreenSteps.setUserOnline(account);
    }

    /** Makes the account the app's session, with the user (mail, admin uid) as after its log in. */
    public static void use(MailLoginBeanRsp account, String mail) {
        use(account);
        User user = new User();
        user.setMail(mail);
        user.setAdminUid(account.getUid());
        UserStateManage.getInstance().setUser(user);
    }

    /** Binds a device as its admin, as the add-device screens do after pairing. */
    public static void bind(String token, String esn) {
        bind(token, esn, "00:11:22:33:44:55", "WF-L1", "00112233445566778899AABBCCDDEEFF", "0A0B0C0D", "+01:00");
    }

    /** Binds a device as its admin with these details (a null one is left out of the request). */
    public static void bind(String token, String esn, String mac, String model, String password1, String password2, String timeZone) {
        AdminAddDeviceBeanReq req = new AdminAddDeviceBeanReq();
        req.setEsn(esn);
        req.setMac(mac);
        req.setModel(model);
        req.setPassword1(password1);
        req.setPassword2(password2);
        req.setTimeZone(timeZone);
        check(HttpRequest.getInstance().adminAddDevice(token, req).blockingFirst());
    }

    /** The pwd1 (hex) the backend hands out for a device's ESN, as the add screens fetch it. */
    public static String password1(String token, String esn) {
        GetCheckPwd1BeanReq req = new GetCheckPwd1BeanReq();
        req.setEsn(esn);
        return check(HttpRequest.getInstance().getCheckPwd1(token, req).blockingFirst()).getPassword1();
    }

    /** The account's devices as the backend lists them to the app. */
    public static List<DeviceListDataBean> deviceList(String token) {
        return check(HttpRequest.getInstance().getDeviceList(token, new DeviceListBeanReq()).blockingFirst());
    }

    /** The answer's data; an AssertionError when the backend did not answer 200. */
    public static <T> T check(BaseResponse<T> rsp) {
        if (rsp.getCode() != 200) {
            throw new AssertionError("backend answered " + rsp.getCode() + ": " + rsp.getMsg());
        }
        return rsp.getData();
    }
}
