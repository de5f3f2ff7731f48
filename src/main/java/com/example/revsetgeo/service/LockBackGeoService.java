/*
 * Runs a foreground service that queues lock messages received over EventBus and publishes them
 * one at a time, in arrival order, over an MQTT connection it opens with the stored user id and
 * token. Each LockBackMessage adds its LockMessage to a shared synchronized list and calls
 * mqttConnection. On a live client, mqttConnection publishes the head right away; when there is no
 * client, it builds, configures and connects a new one. Once a connection completes, the client
 * subscribes to the user's topic, and a successful subscription starts draining the queue; each
 * successful publish removes the head and sends the next. Incoming MQTT payloads are parsed into
 * MqttData and passed to the MQTTReply singleton, with the inner listener receiving the client
 * callbacks.
 */
package com.example.revsetgeo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.example.baserev.msg.LockGeoMessage;
import com.example.baserev.msg.LockGeoMessageCode;
import com.example.revbaseview.base.RevAppContext;
import com.example.revbaseview.util.LockAppManager;
import com.example.revsetgeo.en.LockBackMessage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.mqtt.MQTTDataLinstener;
import com.example.servicedata.manager.mqtt.MQTTReply;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.mqtt.data.MqttExceptionHandle;
import com.example.servicedata.manager.mqtt.data.bean.MqttData;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LockBackGeoService extends Service {
    /**
     * Prefix for Timber log lines; it is joined directly to the event name, with no separator.
     */
    private static String TAG = "geoService";
    /**
     * Single shared client. Null means no connection attempt is live, and the field is set back to
     * null after a failed connect or a completed disconnect, so the next mqttConnection builds a
     * new client.
     */
    private MqttAndroidClient mqttClient;
    private String userId;
    private String token;

    /**
     * Reset to 10 whenever a connection completes and whenever mqttDisconnect runs.
     */
    public int reconnectionNum = 10;
    /**
     * Outgoing queue in arrival order. Index 0 is the message being sent or about to be sent, and
     * it is removed only after the broker acknowledges its publish, so a failed publish leaves it
     * at the head. The list is synchronized because the EventBus handler and the Paho callbacks
     * use it from different threads.
     */
    private List<LockMessage> lockMessageList = Collections.synchronizedList(new ArrayList<>());
    /**
     * True from the moment a publish is issued until its success or failure callback, or an
     * exception, clears it; mqttConnection checks it so that a newly queued message does not
     * trigger a second publish of the same head while one is pending.
     */
    private volatile boolean publishInFlight;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose only job is to hand back this service instance,
        // giving bound clients direct access to its public methods such as mqttConnection and
        // mqttDisconnect.
        return new lockBinder();
    }

    public class lockBinder extends Binder {
        public LockBackGeoService getService() {
            return LockBackGeoService.this;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Timber.e(TAG + "onCreate");
        // Registering here means LockBackMessage events are received as soon as the service
        // exists; the isRegistered check in onRegisterEventBus stops a repeated call from
        // registering twice, which EventBus rejects with an exception.
        onRegisterEventBus();
    }

    public void onRegisterEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * ASYNC runs each delivery on an EventBus background thread, so several messages may arrive
     * concurrently; the synchronized list and the synchronized mqttConnection keep the queue and
     * the client consistent.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getEventBus(LockBackMessage message) {
        Timber.e("service cmd");
        if (message == null) {
            return;
        }
        // Events without a LockMessage are ignored. Otherwise the message is queued first, and
        // mqttConnection then either publishes the current head or connects, so that the step
        // after subscribing sends it.
        if (message.getLockMessage() != null) {
            lockMessageList.add(message.getLockMessage());
            mqttConnection();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.e(TAG + "onStartCommand");
        // Notification channels exist only from Android O on; creating a channel whose id already
        // exists does not add a second one, so running this on every start command leaves a single
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "CHANNEL_ONE_ID", "CHANNEL_ONE_ID",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        // Tapping the notification opens the activity class that LockAppManager reports.
        Intent sIntent = new Intent(this, LockAppManager.getAppManager().getmSignSelectActivity());
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, sIntent, PendingIntent.FLAG_IMMUTABLE);
        // Before O the constructor without a channel id is used, since channels do not exist
        // there.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, "CHANNEL_ONE_ID") : new Notification.Builder(this);
        Notification notification = builder
                    .setTicker("Revolo")
                    .setSmallIcon(RevAppContext.getInstance().getAppIcon())
                    .setContentTitle("Revolo")
                    .setContentIntent(pendingIntent)
                    .setContentText("Revolo is working for you")
                    .build();
        // FLAG_NO_CLEAR keeps the notification from being cleared away by the user while the
        // service runs.
        int NOTIFICATION_FLAG = Notification.FLAG_NO_CLEAR;
        notification.flags |= NOTIFICATION_FLAG;
        // The foreground state is tied to notification id 1, which onDestroy removes through
        // stopForeground.
        startForeground(1, notification);
        // The base implementation supplies the return value; the intent it receives only reaches
        // the deprecated onStart, which this class does not override.
        return super.onStartCommand(sIntent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e(TAG + "onDestroy");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // flag 1 (STOP_FOREGROUND_REMOVE) also removes the notification
            stopForeground(1);
        }
        // Unregistering before disconnecting stops new LockBackMessage events from calling
        // mqttConnection and creating another client while the current one is being torn down.
        EventBus.getDefault().unregister(this);
        mqttDisconnect();
    }

    /**
     * 初始化Mqtt连接
     */
    public synchronized void mqttConnection() {
        // Synchronized on the service, the same lock the connect failure callback takes before
        // clearing mqttClient, so checking, creating and nulling the client never interleave.
        Timber.e("mqttConnection");
        // An existing client means a connection was already started: this path never creates a
        // second client and at most sends the queue head.
        if (mqttClient != null) {
            if (mqttClient.isConnected()) {
                Timber.d("mqttConnection  mqtt已连接");
                // With a live connection the head is sent at once unless it is still awaiting
                // acknowledgement. A client that exists but is
                // disconnected returns without sending, and the message waits until the automatic
                // reconnect completes and the subscription succeeds.
                if (lockMessageList.size() > 0 && !publishInFlight) {
                    try {
                        mqttPublish(lockMessageList.get(0).getMqtt_topic(), lockMessageList.get(0).getMqttMessage());
                    } catch (Exception e) {
                        publishInFlight = false;
                        e.printStackTrace();
                    }
                }
                return;
            } else {
                Timber.d("mqttConnection  mqtt断开连接");
                return;
            }
        }
        // Credentials are read from the SelsavexSP preferences each time a new client is built, so
        // a changed login is picked up on the next rebuild.
        userId = SPUtils.getInstance("SelsavexSP").getString("User_uid");
        token = SPUtils.getInstance("SelsavexSP").getString("UserToken");
        Timber.d("userId-->" + userId);
        // The listener receives a numeric code for each early exit: 1 for a missing user id, 2 for
        // a missing token, 3 when already connected, 4 when the state check threw and 6 when
        // connect threw; 5 comes from connectionLost with no cause.
        if (TextUtils.isEmpty(userId)) {
            if (mqttDataLinstener != null) mqttDataLinstener.MQTTException(1);
            return;
        }
        if (TextUtils.isEmpty(token)) {
            if (mqttDataLinstener != null) mqttDataLinstener.MQTTException(2);
            return;
        }
        if (this.mqttClient == null) {
            // The client id is "app:" plus the user id, one stable id per user; together with
            // cleanSession false, this lets the broker keep the session and its subscription
            // across reconnects.
            this.mqttClient = new MqttAndroidClient(this, MQttConstant.MQTT_BASE_URL, "app:" + userId);
        }
        try {
            if (this.mqttClient.isConnected()) {
                Timber.d("mqttConnection  mqtt已连接");
                if (mqttDataLinstener != null) mqttDataLinstener.MQTTException(3);
                return;
            }
        } catch (Exception e) {
            Timber.e("获取客户端连接状况失败   " + e.getMessage());
            if (mqttDataLinstener != null) mqttDataLinstener.MQTTException(4);
            return;
        }
        final MqttConnectOptions connopt = connectOption(userId, token);
        // The callback is set before connect so that connectComplete and messageArrived are seen
        // from the first connection on; each callback also forwards to the inner
        // mqttDataLinstener.
        this.mqttClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean b, String s) {
                Timber.d("mqtt 连接完成");
                // mqtt 连接完成后发起的订阅要设置DisconnectedBufferOptions
                DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
                // Buffers up to 100 outgoing messages in memory, not on disk, while the client is
                // reconnecting; with deleteOldest false, the oldest entries are kept rather than
                // dropped when the buffer fills.
                disconnectedBufferOptions.setBufferEnabled(true);
                disconnectedBufferOptions.setBufferSize(100);
                disconnectedBufferOptions.setPersistBuffer(false);
                disconnectedBufferOptions.setDeleteOldestMessages(false);
                if (mqttClient != null) {
                    mqttClient.setBufferOpts(disconnectedBufferOptions);
                    // Subscribing in connectComplete means the subscription is renewed after every
                    // automatic reconnect as well as the first connect, and its success callback
                    // restarts draining of lockMessageList. QoS 2 asks for exactly-once delivery
                    // of incoming messages.
                    mqttSubscribe(mqttClient, MQttConstant.getSubscribeTopic(userId), 2);
                    Log.e("topic:", MQttConstant.getSubscribeTopic(userId));
                    reconnectionNum = 10;
                }
                if (mqttDataLinstener != null) mqttDataLinstener.connectComplete(b, s);
            }

            @Override
            public void connectionLost(Throwable throwable) {
                // A lost connection without a cause is reported as code 5 and nothing else is
                // done.
                if (throwable == null) {
                    if (mqttDataLinstener != null) mqttDataLinstener.MQTTException(5);
                } else {
                    Timber.d("connectionLost 连接丢失需要重连:" + throwable.toString());
                    // The credentials are read again from preferences, shadowing the fields, so a
                    // login cleared since connecting stops the forward to the listener;
                    // reconnecting itself is left to the Paho automatic reconnect.
                    String userId = SPUtils.getInstance("SelsavexSP").getString("User_uid");
                    String userToken = SPUtils.getInstance("SelsavexSP").getString("UserToken");
                    Timber.d(userId + "用户id");
                    if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userToken)) {
                        Timber.d("connectionLost 用户id或者token为空无法重连");
                        return;
                    }
                    if (mqttDataLinstener != null) mqttDataLinstener.connectionLost(throwable);
                }
            }

            @Override
            public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
                if (mqttDataLinstener != null)
                    mqttDataLinstener.messageArrived(s, mqttMessage);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
                if (mqttDataLinstener != null)
                    mqttDataLinstener.deliveryComplete(iMqttDeliveryToken);
            }
        });
        try {
            this.mqttClient.connect(connopt, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Timber.d("mqtt连接成功");
                    if (mqttDataLinstener != null)
                        mqttDataLinstener.onSuccess(iMqttToken);
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    Timber.d("mqtt连接失败");
                    // Clearing the client under the service lock after a failed connect lets the
                    // next mqttConnection call start over with fresh credentials instead of
                    // returning early on a disconnected client.
                    synchronized (LockBackGeoService.this) {
                        if (mqttClient != null) {
                            mqttClient.unregisterResources();
                            mqttClient = null;
                        }
                    }
                    if (mqttDataLinstener != null)
                        mqttDataLinstener.onFailure(iMqttToken, throwable);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            if (mqttDataLinstener != null) mqttDataLinstener.MQTTException(6);
        }
    }

    /**
     * 设置前参数校验
     */
    private MqttConnectOptions connectOption(String name, String pwd) {
        MqttConnectOptions connopt = new MqttConnectOptions();
        // Automatic reconnect plus a persistent session means the broker keeps the subscription
        // and queued QoS 1 and 2 messages across drops. Connect waits at most 10 seconds,
        // keep-alive is 20 seconds, and at most 10 publishes may await acknowledgement at once.
        connopt.setAutomaticReconnect(true);
        connopt.setCleanSession(false);
        connopt.setConnectionTimeout(10);
        connopt.setKeepAliveInterval(20);//20s
        connopt.setMaxInflight(10);
        // On the only call path both values are non-empty, since mqttConnection returns earlier
        // otherwise; the user id becomes the username and the token the password.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {
            connopt.setUserName(name);
            char[] passWord = pwd.toCharArray();
            connopt.setPassword(passWord);
            Timber.d("Mqtt设置token");
        }
        return connopt;
    }

    /**
     * Subscribes only when the topic is non-empty and the client is connected, and otherwise does
     * nothing; any exception from subscribe is printed and swallowed.
     */
    public void mqttSubscribe(final MqttAndroidClient mqttAndroidClient, String topic, int qos) {
        Timber.d("订阅    " + topic + "   " + (mqttAndroidClient != null));
        if (mqttAndroidClient != null) {
            try {
                if (!TextUtils.isEmpty(topic) && mqttAndroidClient.isConnected()) {
                    mqttAndroidClient.subscribe(topic, qos, null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            Timber.d("mqttSubscribe 订阅成功");
                            // A successful subscription sends the queue head; the publish success
                            // callback then walks the rest of the list.
                            if (lockMessageList.size() > 0) {
                                try {
                                    mqttPublish(lockMessageList.get(0).getMqtt_topic(), lockMessageList.get(0).getMqttMessage());
                                } catch (Exception e) {
                                    publishInFlight = false;
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Timber.d("mqttSubscribe 订阅失败");
                            // Failure goes to MqttExceptionHandle with code 3, and the queue is
                            // left untouched, so pending messages wait for the next successful
                            // subscription or mqttConnection call.
                            MqttExceptionHandle.onFail(3, asyncActionToken, exception);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends only on a connected client; otherwise it logs and returns without setting
     * publishInFlight, leaving the message queued. Callers pass the queue head, and the success
     * callback relies on that when it removes index 0.
     */
    public void mqttPublish(final String topic, final MqttMessage mqttMessage) throws Exception {
        Timber.e("发布mqtt消息 topic: " + topic + "  mqttMessage: " + mqttMessage.toString() + "qos = " + mqttMessage.getQos());
        if (mqttClient != null && mqttClient.isConnected()) {
            // Set before publish so that a concurrent mqttConnection sees the pending send and
            // does not publish the same head again.
            publishInFlight = true;
            mqttClient.publish(topic, mqttMessage, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.e("发布消息成功  " + topic + "  消息Id  " + mqttMessage.getId());
                    publishInFlight = false;

                    // Removing index 0 ties the acknowledgement to the head: with queue [A, B],
                    // A's success removes A and publishes B, and B's success empties the list.
                    if (lockMessageList.size() > 0)
                        lockMessageList.remove(0);

                    // publish the next queued message, if any
                    if (lockMessageList.size() > 0) {
                        try {
                            mqttPublish(lockMessageList.get(0).getMqtt_topic(), lockMessageList.get(0).getMqttMessage());
                        } catch (Exception e) {
                            publishInFlight = false;
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e("发布消息失败 " + topic + "    fail");
                    // The flag is cleared but the message stays at the head, so the next
                    // mqttConnection call or successful subscription sends it again; the failure
                    // is reported to MqttExceptionHandle with code 2.
                    publishInFlight = false;

                    MqttExceptionHandle.onFail(2, asyncActionToken, exception);
                }
            });
        } else {
            Timber.e("发布mqtt消息=null,mqtt 连接");
        }
    }

    public void mqttDisconnect() {
        // The counter is reset first, even when there is no client to disconnect.
        reconnectionNum = 10;
        if (mqttClient == null) {
            Timber.d("mqttClient为空");
            return;
        }
        // A connected client is disconnected asynchronously and dropped only in the success
        // callback; if disconnect fails, the field keeps the client. A client that is not
        // connected is unregistered and cleared at once.
        if (mqttClient.isConnected()) {
            try {
                mqttClient.disconnect(null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Timber.d("正在断开连接正常情况");
                        mqttClient.unregisterResources();
                        mqttClient = null;
                        Timber.d("mqttDisconnect 断开连接成功");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Timber.d("正在断开连接失败");
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            Timber.d("正在断开连接被挤出");
            mqttClient.unregisterResources();
            mqttClient = null;
        }
    }

    /**
     * Receives every event the client callbacks forward; only messageArrived and
     * onDoorSensorAlignmen have bodies that act, and the other methods are empty.
     */
    MQTTDataLinstener mqttDataLinstener = new MQTTDataLinstener() {
        @Override
        public void messageArrived(String topic, MqttMessage mqttMessage) {
            try {
                // The payload bytes are decoded with the platform default charset and parsed as a
                // JSON object; a payload that is not a JSON object throws here, and the outer
                // catch drops it.
                String publishResult = new String(mqttMessage.getPayload());//对刚订阅到的消息进行处理
                Timber.d("收到MQtt消息:" + publishResult + "---topic" + topic + "  messageID  " + mqttMessage.getId());
                JSONObject jb = new JSONObject(publishResult);
                int msgId = -1;
                String code = "";
                String msgType = "";
                try {
                    // The key checks test the raw text, so a key name appearing anywhere in the
                    // payload triggers the lookup. msgId takes precedence over msgid:
                    // {"msgId":5,"msgid":7} gives 5, {"msgid":7} gives 7, and neither gives -1. A
                    // failed lookup throws JSONException, which skips the remaining fields and
                    // leaves them at their defaults.
                    if (publishResult.contains("returnCode")) {
                        code = (String) jb.opt("returnCode");
                    }
                    if (publishResult.contains("msgId")) {
                        msgId = jb.getInt("msgId");
                    }
                    if (msgId == -1 && publishResult.contains("msgid")) {
                        msgId = jb.getInt("msgid");
                    }
                    if (publishResult.contains("msgtype")) {
                        msgType = jb.getString("msgtype");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // func is read outside the inner try, so a payload without it throws, and the
                // outer catch discards the message.
                MqttData bean = new MqttData(jb.getString("func"), topic, publishResult, mqttMessage, msgId);
                bean.setReturnCode(code);
                bean.setMsgtype(msgType);
                // MQTTReply is given this listener before each reply, so its callbacks for the
                // parsed message come back to this service.
                MQTTReply.getInstance().setMqttDataLinstener(LockBackGeoService.this.mqttDataLinstener);
                MQTTReply.getInstance().onReply(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void connectComplete(boolean b, String s) {

        }

        @Override
        public void connectionLost(Throwable throwable) {

        }

        @Override
        public void deleteNaiDeviceLocal(String sn, String mac) {

        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

        }

        @Override
        public void tokenInvalid(boolean isInvalid) {

        }

        @Override
        public void clearNaiDeviceData(List<BleDeviceLocal> bleDeviceLocals) {

        }

        @Override
        public void deviceAddUser(String userId) {

        }

        @Override
        public void onDoorSensorAlignmen(String deviceId) {
            Timber.e("蓝牙广播开启成功回复s");
            Timber.e("未连接蓝牙，正在监听ibeacon");
            // Hands the result on as a LockGeoMessage carrying the device id as esn and the
            // scan-ibeacon type, for any EventBus subscriber to act on.
            LockGeoMessage message = new LockGeoMessage();
            message.setEsn(deviceId);
            message.setLockGeoMessageType(LockGeoMessageCode.MSG_LOCK_GEO_SCAN_IBEACON);
            EventBus.getDefault().post(message);
        }

        @Override
        public void MQTTException(int errorCode) {
        }

        @Override
        public void tokenInfo(String js) {

        }


        @Override
        public void deviceListRefresh(String macs) {

        }

        @Override
        public void updateLockState(WifiLockOperationEventBean wifiLockOperationEventBean) {

        }

        @Override
        public void onAddDevice(boolean isAdd, BleDeviceLocal bleDeviceLocal) {

        }

        @Override
        public void onPostMessage(String sn, int messageType, int resultCode, int messageCode, WifiLockBaseResponseBean wifiLockBaseResponseBean) {

        }

        @Override
        public void onOperationCallback(int errcode, WifiLockBaseResponseBean wifiLockBaseResponseBean) {

        }


        @Override
        public void updateToService(String esn, String type, int sync) {

        }

        @Override
        public void onSuccess(IMqttToken iMqttToken) {

        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {

        }

        @Override
        public void sendLockMessage(LockMessage lockMessage) {

        }
    };
}
