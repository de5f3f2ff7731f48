/*
 * Keeps one MQTT client connection for the logged-in user and relays its events to a single
 * MQTTDataLinstener. mqttConnection reads the user id and token from UserStateManage, builds a
 * MqttAndroidClient, installs a callback and then connects asynchronously; each completed
 * connection sets offline buffering and subscribes to the user's topic. mqttPublish and
 * mqttSubscribe act only while the client reports connected. The mqttClient field is the shared
 * state: it stays non-null from connect until a failed first connect or a disconnect method
 * releases it, and setContext must be called first because the client is built from that context.
 */
package com.example.servicedata.manager.mqtt;

import static com.example.servicedata.manager.mqtt.MQTTErrCode.MQTT_CONNECTED_ERR;
import static com.example.servicedata.manager.mqtt.MQTTErrCode.MQTT_CONNECTION_CODE;
import static com.example.servicedata.manager.mqtt.MQTTErrCode.MQTT_CONNECTION_GET_ERR_CODE;
import static com.example.servicedata.manager.mqtt.MQTTErrCode.MQTT_CONNECTION_LOST_CODE;
import static com.example.servicedata.manager.mqtt.MQTTErrCode.MQTT_USER_TOKEN_NULL_CODE;
import static com.example.servicedata.manager.mqtt.MQTTErrCode.MQTT_USER_USETID_NULL_CODE;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.mqtt.data.MqttExceptionHandle;
import com.example.servicedata.user.UserStateManage;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import timber.log.Timber;

public class MQTTManager {

    /**
     * Created lazily on the first getInstance call, without locking; the public constructor also
     * allows separate instances.
     */
    private static MQTTManager mqttManager;

    /**
     * 重连次数
     */
    public int reconnectionNum = 10;
    /**
     * Every callback path checks this for null, so events that arrive before setMqttDataLinstener
     * is called are dropped.
     */
    private MQTTDataLinstener mqttDataLinstener;

    /**
     * Null means no client exists; only a null value lets mqttConnection build a new one.
     */
    private MqttAndroidClient mqttClient;
    private String token;
    /**
     * Snapshot taken in mqttConnection; connectComplete later uses it to build the subscribe
     * topic, so reconnects subscribe for the user who was logged in at connect time.
     */
    private String userId;
    private Context context;

    public MQTTManager() {

    }


    public static MQTTManager getInstance() {
        if (mqttManager == null) {
            mqttManager = new MQTTManager();

        }
        return mqttManager;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMqttDataLinstener(MQTTDataLinstener mqttDataLinstener) {
        this.mqttDataLinstener = mqttDataLinstener;
    }

    /**
     * Credentials are set only when both strings are non-empty. Otherwise the options carry no
     * user name or password. With cleanSession false, the broker keeps the session across
     * disconnects.
     */
    private MqttConnectOptions connectOption(String uName, String uPassword) {
        MqttConnectOptions connOpt = new MqttConnectOptions();
        // 设置是否自动重连
        connOpt.setAutomaticReconnect(true);
        // 设置客户端断开后是否清除服务器端的消息
        connOpt.setCleanSession(false);
        // 设置连接超时时间，单位秒
        connOpt.setConnectionTimeout(10);
        // 设置心跳时间，即隔多长时间检查一次，客户端与服务器的连接状况
        connOpt.setKeepAliveInterval(20);
        // 设置同一时间，最多允许通知条数
        connOpt.setMaxInflight(10);
        // 设置连接用户名和密码
        if (!TextUtils.isEmpty(uName) && !TextUtils.isEmpty(uPassword)) {
            connOpt.setUserName(uName);
            connOpt.setPassword(uPassword.toCharArray());
            Timber.d("Mqtt设置token   " + "     connopt" + connOpt.getPassword());
        }
        return connOpt;
    }


    /**
     * 建立mqtt连接
     */
    public void mqttConnection() {
        Timber.e("mqttConnection");
        // Any existing client, even a disconnected one, ends the call here. Reconnecting is left
        // to automatic reconnect, and a new client is built only after a disconnect method or a
        // failed first connect nulls the field.
        if (mqttClient != null) {
            if (mqttClient.isConnected()) {
                Timber.d("mqttConnection  mqtt已连接");
                if (mqttDataLinstener != null) {
                    mqttDataLinstener.MQTTException(MQTT_CONNECTION_CODE);
                }
            } else {
                Timber.d("mqttConnection  mqtt断开连接");
            }

            return;
        }


        // The user id and token are read again on every call, so an empty value stops the connect
        // attempt with code 1 or code 2.
        userId = UserStateManage.getInstance().getuId();
        token = UserStateManage.getInstance().getToken();
        Timber.d("userId-->" + userId);
        //判断用户是否为空
        if (TextUtils.isEmpty(userId)) {
            if (mqttDataLinstener!=null)
            mqttDataLinstener.MQTTException(MQTT_USER_USETID_NULL_CODE);
            return;
        }
        if (TextUtils.isEmpty(token)) {
            if (mqttDataLinstener!=null)
            mqttDataLinstener.MQTTException(MQTT_USER_TOKEN_NULL_CODE);
            return;
        }

        // Always true at this point because an existing client returned earlier. The client id is
        // "app:" followed by the user id, e.g. "app:42".
        if (mqttClient == null) {
            mqttClient = new MqttAndroidClient(context, MQttConstant.MQTT_BASE_URL, "app:" + userId);
        }

        // An exception from isConnected is reported as code 4, and no connect is attempted.
        try {
            if (mqttClient.isConnected()) {
                Timber.d("mqttConnection  mqtt已连接");
                if (mqttDataLinstener != null) {
                    mqttDataLinstener.MQTTException(MQTT_CONNECTION_CODE);
                }
                return;
            }
        } catch (Exception e) {
            Timber.e("获取客户端连接状况失败   " + e.getMessage());
            if (mqttDataLinstener!=null)
            mqttDataLinstener.MQTTException(MQTT_CONNECTION_GET_ERR_CODE);
            return;
        }
        MqttConnectOptions connOpt = connectOption(userId, token);

        // The callback is registered before connect, so connectComplete runs for the first
        // connection and for every automatic reconnect.
        mqttClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean b, String s) {
                Timber.d("mqtt 连接完成");
                //连接成功，设置离线缓存
                DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
                disconnectedBufferOptions.setBufferEnabled(true);//设置断开连接时是否缓存消息
                disconnectedBufferOptions.setBufferSize(100);//buffer最多能存100条消息，默认是5000
                disconnectedBufferOptions.setPersistBuffer(false);//设置重启应用后能否保存buffer
                disconnectedBufferOptions.setDeleteOldestMessages(false);//设置buffer满了时候，是否删除最旧的消息,默认是false
                if (mqttClient != null) {
                    mqttClient.setBufferOpts(disconnectedBufferOptions);

                    // The subscription is repeated on every connection with QoS 2, after the
                    // buffer options are set.
                    mqttSubscribe(mqttClient, MQttConstant.getSubscribeTopic(userId), 2);
                    Log.e("topic:",MQttConstant.getSubscribeTopic(userId));
                    reconnectionNum = 10;
                }
                if (mqttDataLinstener != null) {
                    mqttDataLinstener.connectComplete(b, s);
                }
            }

            @Override
            public void connectionLost(Throwable throwable) {
                // A lost connection is forwarded only while UserStateManage still has both a user
                // id and a token. A null cause is reported as code 5 instead.
                if (throwable != null) {
                    Timber.d("connectionLost 连接丢失需要重连:" + throwable.toString());
                    String currentUserId = UserStateManage.getInstance().getuId();
                    String currentToken = UserStateManage.getInstance().getToken();
                    Timber.d(currentUserId + "用户id");
                    if (TextUtils.isEmpty(currentUserId) || TextUtils.isEmpty(currentToken)) {
                        Timber.d("connectionLost 用户id或者token为空无法重连");
                    } else {
                        if (mqttDataLinstener != null) {
                            mqttDataLinstener.connectionLost(throwable);
                        }
                    }
                } else {
                    if (mqttDataLinstener!=null)
                    mqttDataLinstener.MQTTException(MQTT_CONNECTION_LOST_CODE);
                }
            }

            @Override
            public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
                if (mqttDataLinstener != null) {
                    mqttDataLinstener.messageArrived(s, mqttMessage);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
                if (mqttDataLinstener != null) {
                    mqttDataLinstener.deliveryComplete(iMqttDeliveryToken);
                }
            }
        });
        try {
            // The connect is asynchronous; the outcome arrives in the listener below, while a
            // synchronous MqttException is reported as code 6.
            mqttClient.connect(connOpt, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Timber.d("mqtt连接成功");
                    if (mqttDataLinstener != null) {
                        mqttDataLinstener.onSuccess(iMqttToken);
                    }
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    Timber.d("mqtt连接失败");
                    // The client is released and nulled so that the next mqttConnection call
                    // builds a fresh client instead of returning early.
                    if (mqttClient != null) {
                        mqttClient.unregisterResources();
                        mqttClient = null;
                    }
                    if (mqttDataLinstener != null) {
                        mqttDataLinstener.onFailure(iMqttToken, throwable);
                    }
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            if (mqttDataLinstener!=null)
            mqttDataLinstener.MQTTException(MQTT_CONNECTED_ERR);
        }
    }

    /**
     * 订阅
     */
    public void mqttSubscribe(MqttAndroidClient client, String topic, int qos) {
        Timber.d("订阅    " + topic + "   " + (client != null));
        try {
            if (client != null) {
                if (!TextUtils.isEmpty(topic)) {

                    if (client.isConnected()) {
                        client.subscribe(topic, qos, null, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken iMqttToken) {
                                Timber.d("mqttSubscribe 订阅成功");
                            }

                            @Override
                            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {

                                Timber.d("mqttSubscribe 订阅失败");
                                MqttExceptionHandle.onFail(3, iMqttToken, throwable);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布消息
     */
    public void mqttPublish(String topic, MqttMessage mqttMessage) throws Exception {
        // The message is dereferenced here before any check, so a null message throws.
        Timber.e("发布mqtt消息 topic: " + topic + "  mqttMessage: " + mqttMessage.toString() + "qos = " + mqttMessage.getQos());
        // While disconnected, the message is logged and not published, so the offline buffer is
        // never filled through this method. Publish failures go to MqttExceptionHandle with 2, and
        // a thrown MqttException reaches the caller.
        if (mqttClient != null && mqttClient.isConnected()) {
            mqttClient.publish(topic, mqttMessage, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Timber.e(topic + "  消息Id  " + mqttMessage.getId());
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    Timber.e("发布消息失败 " + topic + "    fail");
                    MqttExceptionHandle.onFail(2, iMqttToken, throwable);
                }
            });
        }else {
            Timber.e("发布mqtt消息=null,mqtt 连接");
        }
    }


    /**
     * 断开mqtt连接
     */
    public void mqttDisconnect() {
        // Without a user id the method returns before touching the client or reconnectionNum.
        String userId = UserStateManage.getInstance().getuId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        reconnectionNum = 10;
        if (mqttClient == null) {
            Timber.d("mqttClient为空");
            return;
        }
        if (mqttClient.isConnected()) {
            try {
                // The client is released and the listener receives tokenInvalid(true) only after a
                // successful disconnect; on failure the client field stays set, so mqttConnection
                // keeps returning early.
                mqttClient.disconnect(null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        Timber.d("正在断开连接正常情况");
                        mqttClient.unregisterResources();
                        mqttClient = null;
                        if (mqttDataLinstener != null) {
                            mqttDataLinstener.tokenInvalid(true);
                        }
                        Timber.d("mqttDisconnect 断开连接成功");
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        Timber.d("正在断开连接失败");
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            // A client that is already disconnected is released at once, and the listener is
            // notified in the same way as after a successful disconnect.
            Timber.d("正在断开连接被挤出");
            mqttClient.unregisterResources();
            mqttClient = null;
            if (mqttDataLinstener != null) {
                mqttDataLinstener.tokenInvalid(true);
            }
        }

    }

    /**
     * 断开mqtt连接，不通知token失效
     */
    public void httpMqttDisconnect() {
        // Works like mqttDisconnect but never calls tokenInvalid. reconnectionNum is reset before
        // any check, and an empty user id leaves the client in place.
        String userId =UserStateManage.getInstance().getuId();
        reconnectionNum=10;
        if (mqttClient == null) {
            Timber.d("mqttClient为空");
            return;
        }
        if (!TextUtils.isEmpty(userId)) {
            if (mqttClient.isConnected()) {
                try {
                    mqttClient.disconnect(null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken iMqttToken) {
                            Timber.d("正在断开连接正常情况");
                            mqttClient.unregisterResources();
                            mqttClient = null;
                            Timber.d("mqttDisconnect 断开连接成功");
                        }

                        @Override
                        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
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
    }

    /**
     * 获取mqtt的连接状态
     */
    public boolean onGetMQTTConnectedState() {
        // Returns false when no client exists; otherwise it returns the client's own connection
        // state.
        if (mqttClient == null) return false;
        return mqttClient.isConnected();
    }
}
