package com.example.servicedata.manager.mqtt.data;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.ChangeMasterReq;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;
import com.example.servicedata.manager.http.request.RemovePwdBeanReq;
import com.example.servicedata.manager.http.request.SetAutoLockScheduleParamsReq;
import com.example.servicedata.manager.http.request.SetDeviceVolumeReq;
import com.example.servicedata.manager.http.request.SetHubAutoLockSlotBeanReq;
import com.example.servicedata.manager.http.request.SetHubVolBeanReq;
import com.example.servicedata.manager.http.request.SetLockOpenCloseReq;
import com.example.servicedata.manager.mqtt.data.bean.publishbean.WifiLockAddPwdAttrPublishBean;
import com.example.servicedata.user.UserStateManage;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import timber.log.Timber;

/**
 * Commands for Wi-Fi locks and hubs. The two that return an MqttMessage are published by the
 * caller (LockMessage type 2). The others go out at once through the server's device API, which
 * relays them to the device; in every case the device's answer comes back as a push that
 * MQTTReply decodes into the code the screen waits for.
 */
public class MqttCommandFactory {

    /**
     * Ids of published requests; the reply carries the same msgId, which is how MqttStateManager
     * matches it to the message in flight.
     */
    private static final AtomicInteger MSG_ID = new AtomicInteger(1);

    private MqttCommandFactory() {
    }

    /**
     * "getAllBindDevice": asks for every device of the user; answered with the device list.
     */
    public static MqttMessage getAllBindDevices(String uid) {
        return message(request("getAllBindDevice", uid, null, null));
    }

    /**
     * "addPwdAttr": sets the schedule or validity of the PIN in slot params.keyNum of lock esn.
     * pwd (built from the lock's pwd1 and pwd2) goes with it as hex.
     */
    public static MqttMessage addPwdAttr(String esn, WifiLockAddPwdAttrPublishBean.ParamsBean params, byte[] pwd) {
        Map<String, Object> request = request("addPwdAttr", UserStateManage.getInstance().getuId(), esn, params);
        request.put("pwd", ConvertUtils.bytes2HexString(pwd));
        return message(request);
    }

    /**
     * Opens (state 1) or locks (state 0) the lock; answered as "setLock".
     */
    public static void setLock(String esn, int state, int pwdType) {
        Timber.d("setLock esn:%s state:%d pwdType:%d", esn, state, pwdType);
        SetLockOpenCloseReq req = new SetLockOpenCloseReq();
        req.setEsn(esn);
        String token = UserStateManage.getInstance().getToken();
        send("setLock", state == 1 ? HttpRequest.getInstance().setLockOpen(token, req)
                : HttpRequest.getInstance().setLockClose(token, req));
    }

    /**
     * Removes key keyNum of keyType (0 PIN, 4 fingerprint); partEsn and partMac name the lock when
     * esn is its hub or keypad host. Answered as "removePwd".
     */
    public static void removePwd(String esn, int keyType, int keyNum, String partEsn, String partMac) {
        RemovePwdBeanReq.ParamsBean params = new RemovePwdBeanReq.ParamsBean();
        params.setKeyType(keyType);
        params.setKeyNum(keyNum);
        params.setPartsSn(partEsn);
        params.setPartsMac(partMac);
        RemovePwdBeanReq req = new RemovePwdBeanReq();
        req.setEsn(esn);
        req.setParams(params);
        send("removePwd", HttpRequest.getInstance().removePwd(UserStateManage.getInstance().getToken(), req));
    }

    /**
     * Sound on (1) or muted (0); answered as "setLockAttr" with the volume.
     */
    public static void setLockAttr(SetDeviceVolumeReq req) {
        send("setLockAttr", HttpRequest.getInstance().setDeviceVolume(UserStateManage.getInstance().getToken(), req));
    }

    /**
     * Auto-lock window; answered as "setLockAttr" with the window.
     */
    public static void setLockAttr(SetAutoLockScheduleParamsReq req) {
        send("setLockAttr", HttpRequest.getInstance().setAutoLockSchedule(UserStateManage.getInstance().getToken(), req));
    }

    /**
     * Sound of a BLE lock behind hub masterSn; answered as "setLockAttr" with the volume.
     */
    public static void setBleLockToHubMute(SetHubVolBeanReq req) {
        send("setLockAttr", HttpRequest.getInstance().setHubVol(UserStateManage.getInstance().getToken(), req));
    }

    /**
     * Auto-lock window of a BLE lock behind hub masterSn; answered as "setLockAttr" with the window.
     */
    public static void setBleLockToHubAutoLockSlot(SetHubAutoLockSlotBeanReq req) {
        send("setLockAttr", HttpRequest.getInstance().setHubAutoLockSlot(UserStateManage.getInstance().getToken(), req));
    }

    /**
     * New master code; answered as "updatePwd".
     */
    public static void changeMasterCode(ChangeMasterReq req) {
        send("updatePwd", HttpRequest.getInstance().changeMasterCode(UserStateManage.getInstance().getToken(), req));
    }

    /**
     * New PIN with its rule in one step; answered as "insertPwd".
     */
    public static void addPwd(HttpInsertPwdBean bean) {
        send("insertPwd", HttpRequest.getInstance().insertPwd(UserStateManage.getInstance().getToken(), bean));
    }

    private static Map<String, Object> request(String func, String userId, String wfId, Object params) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("msgtype", "request");
        request.put("msgId", MSG_ID.getAndIncrement());
        request.put("func", func);
        request.put("userId", userId);
        if (wfId != null) {
            request.put("wfId", wfId);
        }
        if (params != null) {
            request.put("params", params);
        }
        request.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return request;
    }

    private static MqttMessage message(Map<String, Object> request) {
        MqttMessage message = new MqttMessage(GsonUtils.toJson(request).getBytes(StandardCharsets.UTF_8));
        message.setId((Integer) request.get("msgId"));
        message.setQos(2);
        return message;
    }

    /**
     * The HTTP answer only says the server took the command; the device's result is pushed later.
     */
    private static <T> void send(final String func, Observable<BaseResponse<T>> observable) {
        ObservableDecorator.decorate(observable).safeSubscribe(new BaseRspObserver<T>() {
            @Override
            public void onSuccess(T data) {
                Timber.d("%s sent", func);
            }

            @Override
            public void onFailed(int code, String msg) {
                Timber.e("%s failed: %d %s", func, code, msg);
            }
        });
    }
}
