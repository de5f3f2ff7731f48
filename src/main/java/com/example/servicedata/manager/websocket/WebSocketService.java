/*
 * Keeps one WebSocket connection to the server alive inside an Android service, logs in on each
 * open, and turns server frames into MqttData handed to MQTTReply so they travel the same path as
 * MQTT replies. A Handler runs a 20-second heartbeat loop that either pings the open socket or
 * reconnects a closed one, and connectWs, initWebSocket and the Wi-Fi receiver start that loop
 * only when no tick is pending. The client field is shared by the handler, the socket callbacks
 * and background RxJava threads, and closeConnect nulls it so the next connectWs builds a fresh
 * client. After a reconnect, a login reply with code 200 triggers an HTTP device-list refresh.
 */
package com.example.servicedata.manager.websocket;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.mqtt.MQTTReply;
import com.example.servicedata.manager.mqtt.data.bean.MqttData;
import com.example.servicedata.manager.websocket.base.BaseMqttResponseBean;
import com.example.servicedata.manager.websocket.bean.WsRequestHeartBeatBean;
import com.example.servicedata.manager.websocket.bean.WsRequestLogin;
import com.example.servicedata.user.UserStateManage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WebSocketService extends Service {

    private static final String TAG = "WebSocketService";
    /**
     * Shared between the main thread, socket callback threads and RxJava worker threads; null
     * means no client yet or closed by closeConnect, and only in that case does initWebSocket
     * build a new one.
     */
    private JWebSocketClient client;

    /**
     * Delay between heartbeat ticks in milliseconds: 20 * 1000 = 20000 ms.
     */
    private static final long HEART_BEAT_RATE = 20 * 1000;
    /**
     * Handler message code for the heartbeat tick; the same value 1 is also sent as the heartbeat
     * frame's msgId.
     */
    private static final int HEART_BEAT_RATE_MSG = 1;

    /**
     * Receives forced-offline and failed-login events from onMessage; while it is null those
     * events are dropped.
     */
    private IWebSeviceManagerLinstener iWebSeviceManagerLinstener;
    /**
     * Set on a worker thread right before reconnectBlocking, so only logins that follow a
     * reconnect fetch the device list.
     */
    private boolean isReconnect = false;//用来判断是否要执行代表设备列表获取

    public IWebSeviceManagerLinstener getiWebSeviceManagerLinstener() {
        return iWebSeviceManagerLinstener;
    }

    public void setiWebSeviceManagerLinstener(IWebSeviceManagerLinstener iWebSeviceManagerLinstener) {
        this.iWebSeviceManagerLinstener = iWebSeviceManagerLinstener;
    }

    public WebSocketService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Timber.d("%s onBind", TAG);
        // Each bind returns a fresh binder, but every binder's getService yields this same service
        // instance.
        return new IBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("%s onStartCommand", TAG);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        Timber.d("%s unbindService", TAG);
        super.unbindService(conn);
        // Stops the heartbeat loop after unbinding; the socket itself is left open until
        // closeConnect or onDestroy.
        mHandler.removeMessages(HEART_BEAT_RATE_MSG);
    }

    @Override
    public void onCreate() {
        Timber.d("%s onCreate", TAG);
        super.onCreate();
        //初始化websocket
        if (NetworkUtils.isConnected()) {
            // Without a network at creation the client stays null until connectWs, and heartbeat
            // ticks do nothing while it is null.
            initWebSocket();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Wi-Fi state changes restart the heartbeat loop when it has stopped, which is what brings
        // a closed client back through reconnectWs.
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        Timber.d("%s onDestroy", TAG);
        super.onDestroy();
        closeConnect();
        unregisterReceiver(receiver);
        mHandler.removeMessages(HEART_BEAT_RATE_MSG);
    }

    /**
     * onBind's return type IBinder resolves to this nested class, a covariant override since
     * Binder implements android.os.IBinder; bound clients call getService to reach connectWs,
     * sendMsg and the listener setter.
     */
    public class IBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    /**
     * 开起连接
     */
    public void connectWs() {
        // Without a token the login frame sent from onOpen would carry an empty password, so
        // nothing is started.
        if (TextUtils.isEmpty(UserStateManage.getInstance().getToken()))
            return;
        // A closed client that is still non-null is kept, since initWebSocket only builds when the
        // field is null; connect then skips it and the heartbeat's reconnectWs handles it.
        if (client == null || client.isClosed())
            initWebSocket();
        connect();
        // Starts the heartbeat only if no tick is queued, so repeated calls do not stack parallel
        // 20-second loops.
        if (!mHandler.hasMessages(HEART_BEAT_RATE_MSG))
            mHandler.sendEmptyMessage(HEART_BEAT_RATE_MSG);
    }


    /**
     * 初始化连接
     */
    private void initWebSocket() {
        // Reads the mutable base address at creation time, so a change to
        // WsConstant.WEB_SOCKET_BASE_URL only reaches clients built afterwards.
        URI uri = URI.create(WsConstant.WEB_SOCKET_BASE_URL);
        if (client == null) {
            client = new JWebSocketClient(uri) {
                @Override
                public void onMessage(String message) {
                    Timber.e("收到的消息：%s", message);
                    JSONObject json;
                    // Defaults kept for any field that is absent or unreadable: msgid -1,
                    // returnCode and msgtype empty.
                    int msgid = -1;
                    String returnCode = "";
                    String msgtype = "";
                    try {
                        json = new JSONObject(message);//解析数据
                        try {
                            // The contains checks look at the raw text, so a key found only inside
                            // a nested value also passes and the getter may throw; the inner catch
                            // then leaves the fields not yet read at their defaults while handling
                            // goes on.
                            if (message.contains("returnCode")) {
                                returnCode = json.optString("returnCode");
                            }
                            if (message.contains("msgId")) {
                                msgid = json.getInt("msgId");
                            }
                            // The lower-case msgid key is used only when msgId gave nothing; for
                            // example a frame with msgid 7 and no msgId yields 7.
                            if (msgid == -1 && message.contains("msgid")) {
                                msgid = json.getInt("msgid");
                            }
                            if (message.contains("msgtype")) {
                                msgtype = json.getString("msgtype");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String func = json.optString("func");
                        // optString returns an empty string for a missing func, so such frames
                        // skip every named branch and reach the generic one below.
                        if (json.optString("func").equals("forceOffline")) {//服务器强制下线处理逻辑
                            if (iWebSeviceManagerLinstener != null) {
                                iWebSeviceManagerLinstener.onForceOffline();
                            }
                        } else if (json.optString("func").equals("login") && !json.optString("code").equals("200")) {//登录时对应的返回信息
                            if (iWebSeviceManagerLinstener != null)
                                iWebSeviceManagerLinstener.onLoginErr();
                        } else if (json.optString("func").equals("login") && json.optString("code").equals("200")) {
                            // The first login after connectWs does not refresh devices, because
                            // isReconnect starts false and is set only by reconnectWs.
                            if (isReconnect) {
                                refreshGetAllBindDevicesFromMQTT();//重连之后获取设备
                            }
                        } else if (func.equals("heartbeat") || func.equals("login")) {
                        } else {
                            // Every other func is repackaged as a response bean; msgtype is forced
                            // to response here, while the frame's own msgtype goes to MqttData
                            // below.
                            BaseMqttResponseBean baseMqttResponseBean = new BaseMqttResponseBean();
                            baseMqttResponseBean.setFunc(json.optString("func"));
                            baseMqttResponseBean.setMsgId(msgid);
                            baseMqttResponseBean.setMsgtype("response");
                            baseMqttResponseBean.setTimestamp(json.optString("timestamp"));

                            // body must be a JSON object or its text; when it is missing optString
                            // gives an empty string, the JSONObject constructor throws, and the
                            // outer catch drops the frame.
                            JSONObject jsonobجbody = new JSONObject(json.optString("body"));
                            baseMqttResponseBean.setWfId(jsonobجbody.optString("wfId"));
                            baseMqttResponseBean.setUserId(jsonobجbody.optString("userId"));
                            // wfevent frames are always reported with code 200; others take code
                            // via optInt, which gives 0 when absent.
                            if (!json.optString("func").equals("wfevent")) {

                                baseMqttResponseBean.setCode(json.optInt("code"));
                            } else {
                                baseMqttResponseBean.setCode(200);//wfevent默认200

                            }
                            // Non-wfevent bodies are read by which id they carry: lockId wins over
                            // wfId, and when neither is present only the common fields set above
                            // are filled.
                            if (!json.optString("func").equals("wfevent")) {
                                if (!TextUtils.isEmpty(jsonobجbody.optString("lockId"))) {
                                    // A present params value, even an explicit JSON null, is
                                    // copied into both params and eventparams; only its absence
                                    // selects the event-style fields.
                                    if (jsonobجbody.opt("params") != null) {
                                        baseMqttResponseBean.setParams(jsonobجbody.opt("params"));
                                        baseMqttResponseBean.setEventparams(jsonobجbody.opt("params"));
                                    } else {
                                        baseMqttResponseBean.setEventparams(jsonobجbody.opt("eventparams"));
                                        baseMqttResponseBean.setDevtype(jsonobجbody.optString("devtype"));
                                        baseMqttResponseBean.setEventtype(jsonobجbody.optString("eventtype"));
                                        baseMqttResponseBean.setLockId(jsonobجbody.optString("lockId"));
                                        baseMqttResponseBean.setState(jsonobجbody.optInt("state"));
                                        baseMqttResponseBean.setTitle(jsonobجbody.optString("title"));

                                    }

                                } else if (!TextUtils.isEmpty(jsonobجbody.optString("wfId"))) {
                                    if (jsonobجbody.opt("params") != null) {
                                        baseMqttResponseBean.setParams(jsonobجbody.opt("params"));
                                        baseMqttResponseBean.setEventparams(jsonobجbody.opt("params"));
                                    } else {
                                        baseMqttResponseBean.setEventparams(jsonobجbody.opt("eventparams"));
                                        baseMqttResponseBean.setDevtype(jsonobجbody.optString("devtype"));
                                        baseMqttResponseBean.setEventtype(jsonobجbody.optString("eventtype"));
                                        // A body with only wfId reports that wfId as lockId too,
                                        // and this is the only branch that fills esn.
                                        baseMqttResponseBean.setLockId(jsonobجbody.optString("wfId"));
                                        baseMqttResponseBean.setState(jsonobجbody.optInt("state"));
                                        baseMqttResponseBean.setTitle(jsonobجbody.optString("title"));
                                        baseMqttResponseBean.setEsn(jsonobجbody.optString("esn"));
                                    }
                                }
                            } else {
                                // wfevent bodies always use the event-style fields, whether or not
                                // params is present.
                                baseMqttResponseBean.setEventparams(jsonobجbody.opt("eventparams"));
                                baseMqttResponseBean.setDevtype(jsonobجbody.optString("devtype"));
                                baseMqttResponseBean.setEventtype(jsonobجbody.optString("eventtype"));
                                baseMqttResponseBean.setLockId(jsonobجbody.optString("lockId"));
                                baseMqttResponseBean.setState(jsonobجbody.optInt("state"));
                                baseMqttResponseBean.setTitle(jsonobجbody.optString("title"));
                            }

                            // params and eventparams are kept as JSON trees by the bean, so Gson
                            // writes them as the frame held them.
                            String mqttJson = GsonUtils.toJson(baseMqttResponseBean);

                            Timber.d("mqttJson = %s", mqttJson);

                            MqttMessage mqttMessage = new MqttMessage();
                            // The wrapper carries the untouched frame text as payload while the
                            // rebuilt bean goes as mqttJson, so MQTTReply receives both forms.
                            mqttMessage.setId(msgid);
                            mqttMessage.setQos(2);
                            mqttMessage.setPayload(message.getBytes());

                            // getString throws when func is absent, sending such frames to the
                            // outer catch here, after the bean was built.
                            MqttData mqttData = new MqttData(json.getString("func"), "", mqttJson, mqttMessage, msgid);
                            mqttData.setReturnCode(returnCode);
                            mqttData.setMsgtype(msgtype);
                            MQTTReply.getInstance().onReply(mqttData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    // Sends the login frame on every open of this client, including after
                    // reconnectBlocking, and the server's reply is handled by the login branches
                    // of onMessage.
                    super.onOpen(serverHandshake);

                    Timber.e("webSocket连接成功");

                    WsRequestLogin wsRequestLogin = new WsRequestLogin();
                    wsRequestLogin.setFunc("login");
                    wsRequestLogin.setMsgId(1);
                    wsRequestLogin.setTimestamp(String.valueOf(System.currentTimeMillis()));

                    WsRequestLogin.BodyBean bodyBean = new WsRequestLogin.BodyBean();
                    // clientId is the user id prefixed with app:, and the token goes as the
                    // password.
                    bodyBean.setClientId("app:" + UserStateManage.getInstance().getuId());
                    bodyBean.setUsername(UserStateManage.getInstance().getuId());
                    bodyBean.setPassword(UserStateManage.getInstance().getToken());
                    wsRequestLogin.setBody(bodyBean);
                    String json = GsonUtils.toJson(wsRequestLogin);
                    send(json);
                }
            };
        }

        // Also reached from onCreate, so the heartbeat starts before connectWs; the first tick
        // runs at once and then repeats every 20 s.
        if (!mHandler.hasMessages(HEART_BEAT_RATE_MSG))
            mHandler.sendEmptyMessage(HEART_BEAT_RATE_MSG);
    }

    /**
     * 开启连接
     */
    private void connect() {
        try {
            // Offline calls return without trying; a later connectWs or heartbeat reconnect has to
            // retry.
            if (NetworkUtils.isConnected()) {
                // The emitter never emits or completes; the subscription only routes errors such
                // as an interrupted connectBlocking to printStackTrace.
                Observable.create(emitter -> {
                    // connectBlocking waits for the handshake, so it runs on a new thread, and it
                    // is tried only while the client was never connected; reconnects go through
                    // reconnectWs instead.
                    if (client != null && client.getReadyState() == ReadyState.NOT_YET_CONNECTED) {
                        try {
                            client.connectBlocking();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                        }, Throwable::printStackTrace);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * websocket 发送数据
     *
     * @param msg
     */
    public void sendMsg(String msg) {
        // Frames are dropped without notice when there is no client or it is not open, so callers
        // get no signal that a heartbeat or request was lost.
        if (null != client && client.isOpen()) {
            Timber.e("发送的消息：" + msg);
            try {
                client.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭连接
     */
    public void closeConnect() {
        try {
            if (null != client) {
                // client is nulled in finally even when close throws, so the next connectWs or
                // initWebSocket builds a fresh client.
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
        mHandler.removeMessages(HEART_BEAT_RATE_MSG);
    }


    //重连机制
    private void reconnectWs() {
        // Clears queued ticks, but handleMessage posts the next tick right after this returns, so
        // the loop keeps going and tries again 20 s later if the socket is still closed.
        mHandler.removeMessages(HEART_BEAT_RATE_MSG);
        try {
            Timber.e("开启重连");
            Observable.create(emitter -> {
                // Takes a local copy because closeConnect on the main thread can null the field
                // while this worker runs.
                JWebSocketClient current = client;
                if (current == null)
                    return;
                // Set before reconnecting so the login reply that follows onOpen triggers the
                // device-list refresh.
                isReconnect = true;
                current.reconnectBlocking();
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                    }, Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the looper of the thread that builds the service, so ticks, reconnect scheduling
     * and heartbeat sends all start on that thread.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //开启心跳检测
            if (null != client) {
                if (client.isClosed()) {
                    reconnectWs();
                } else {
                    WsRequestHeartBeatBean wsRequestHeartBeatBean = new WsRequestHeartBeatBean();
                    wsRequestHeartBeatBean.setFunc("heartbeat");
                    wsRequestHeartBeatBean.setMsgId(HEART_BEAT_RATE_MSG);
                    wsRequestHeartBeatBean.setTimestamp(System.currentTimeMillis() + "");
                    wsRequestHeartBeatBean.setBody("ping");
                    sendMsg(GsonUtils.toJson(wsRequestHeartBeatBean));
                }
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.sendEmptyMessageDelayed(HEART_BEAT_RATE_MSG, HEART_BEAT_RATE);
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only the Wi-Fi network-state action is registered, so other actions do not
                // arrive here; the tick posted below revives a loop stopped by closeConnect or
                // unbindService.
                if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    if (!mHandler.hasMessages(HEART_BEAT_RATE_MSG)) {
                        mHandler.sendEmptyMessage(HEART_BEAT_RATE_MSG);
                    }
                }
            }
        }
    };

    /**
     * 获取设备列表，重连成功的回调
     */
    public void refreshGetAllBindDevicesFromMQTT() {
        Timber.e("执行获取设备信息");
        // Without a token nothing is requested and isReconnect stays true.
        String authCode = UserStateManage.getInstance().getToken();
        if (TextUtils.isEmpty(authCode)) {
            return;
        }
        DeviceListBeanReq deviceListBeanReq = new DeviceListBeanReq();
        ObservableDecorator.decorate(HttpRequest.getInstance().getDeviceList(authCode, deviceListBeanReq)).safeSubscribe(new BaseRspObserver<List<DeviceListDataBean>>() {
            @Override
            public void onSuccess(List<DeviceListDataBean> rsp) {
                isReconnect = false;
                MQTTReply.getInstance().updateDeviceListBeanRsp(rsp);
            }

            // Failures are ignored and isReconnect stays true, so the next login reply with code
            // 200 requests the list again.
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }
}
