package com.example.servicedata.manager.http.init;

import com.blankj.utilcode.util.SPUtils;
import com.example.baserev.app.Constant;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.respone.AdminAddDeviceBeanRsp;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WsConstant;
import com.example.servicedata.user.UserStateManage;
import com.selsavex.backend.BackendProcess;

import java.util.Map;

/**
 * Test helper: points the app at the backend stand-in and makes an account on it through the
 * app's own HTTP client.
 */
public class BackendAccount {

    private BackendAccount() {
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
        MailLoginBeanRsp user = check(api.login(login, "normal", "encrypt_data").blockingFirst());
        UserStateManage.getInstance().setToken(user.getToken());
        UserStateManage.getInstance().setuId(user.getUid());
        return user;
    }

    /** Binds a device as its admin, as the add-device screens do after pairing. */
    public static void bind(String token, String esn) {
        AdminAddDeviceBeanReq req = new AdminAddDeviceBeanReq();
        req.setEsn(esn);
        req.setMac("00:11:22:33:44:55");
        req.setModel("WF-L1");
        req.setPassword1("00112233445566778899AABBCCDDEEFF");
        req.setPassword2("0A0B0C0D");
        req.setTimeZone("+01:00");
        BaseResponse<AdminAddDeviceBeanRsp> rsp = HttpRequest.getInstance().adminAddDevice(token, req).blockingFirst();
        check(rsp);
    }

    static <T> T check(BaseResponse<T> rsp) {
        if (rsp.getCode() != 200) {
            throw new AssertionError("backend answered " + rsp.getCode() + ": " + rsp.getMsg());
        }
        return rsp.getData();
    }
}
