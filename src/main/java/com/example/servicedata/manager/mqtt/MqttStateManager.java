/*
 * Singleton bridge between the Paho MQTT client wrappers and the app: it sends outgoing lock
 * messages one at a time and passes incoming client events to one listener. sendMqttMessage queues
 * a message and publishes it at once only when the queue was empty. Each publish arms a 3-second
 * main-thread timeout. A "response" payload whose msgId matches the head's MqttMessage id, or that
 * timeout, removes the head, and the next queued message is then published. Payloads that parse
 * are also handed to MQTTReply, and the client's callbacks are relayed to the
 * IMqttStateManagerLinstener set through setMqttDataLinstener.
 */
package com.example.servicedata.manager.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.MqttData;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MqttStateManager implements MQTTDataLinstener {
    private static final String TAG = "MqttStateManager";
    private Context context;
    private static MqttStateManager mqttStateManager;
    private IMqttStateManagerLinstener mqttStateManagerLinstener;
    /**
     * Messages are added and removed only while messageLock is held.
     */
    private List<LockMessage> lockMessageList = new ArrayList<>();
    private Lock messageLock = new ReentrantLock();
    /**
     * Timeout signal; it carries no arguments, so it removes whatever message is at the head when
     * it fires.
     */
    private static final int MSG_MESSAGE_SEND_OUT_TIME = 0x309;
    /**
     * Answer signal; arg1 holds the msgId of the response that arrived.
     */
    private static final int MSG_MESSAGE_NEXT_SEND = 0x30A;
    /**
     * Bound to the main looper, so timeout handling and answer handling run on one thread and
     * never pop the queue at the same time.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_MESSAGE_SEND_OUT_TIME) {
                //消息超时处理
                Timber.e("MqttStateManager handle MSG_MESSAGE_SEND_OUT_TIME");
                // The timed-out head is dropped without being published again; nextMessage then
                // publishes the following one, if any.
                nextMessage();
            } else if (msg.what == MSG_MESSAGE_NEXT_SEND) {
                Timber.e("MqttStateManager MSG_MESSAGE_NEXT_SEND");
                LockMessage head = getCurrMessage();
                // The id is checked again here because the head may change between posting and
                // handling. For example, if the timeout already popped A, a late answer for A
                // finds B at the head and is ignored.
                if (null != head && null != head.getMqttMessage() && head.getMqttMessage().getId() == msg.arg1) {
                    // Cancels the timeout armed when this head was published; otherwise it would
                    // later pop the next message before that one had its own 3 seconds.
                    removeMessages(MSG_MESSAGE_SEND_OUT_TIME);
                    nextMessage();
                }
            }
        }
    };

    /**
     * Registers this object as the data listener of both MQTTManager and MQTTReply, so their
     * events arrive through the callbacks below.
     */
    public MqttStateManager() {
        Timber.e("MqttStateManager MqttStateManager()");
        MQTTManager.getInstance().setMqttDataLinstener(this);
        MQTTReply.getInstance().setMqttDataLinstener(this);
    }


    /**
     * Created lazily on the first call, with no synchronisation around the null check.
     */
    public static MqttStateManager getInstance() {
        if (mqttStateManager == null) {
            Timber.e("MqttStateManager getInstance()");
            mqttStateManager = new MqttStateManager();
        }
        return mqttStateManager;
    }


    public Context getContext() {
        return context;
    }

    /**
     * The same context is also passed to MQTTManager and MQTTReply.
     */
    public void setContext(Context context) {
        this.context = context;
        MQTTManager.getInstance().setContext(context);
        MQTTReply.getInstance().setContext(context);
    }

    public void setMqttDataLinstener(IMqttStateManagerLinstener mqttStateManagerLinstener) {
        Timber.e("MqttStateManager setMqttDataLinstener");
        this.mqttStateManagerLinstener = mqttStateManagerLinstener;
    }

    public void connectMQTT() {
        Timber.e("MqttStateManager connectMQTT");
        MQTTManager.getInstance().mqttConnection();

    }

    public void disConnectMQTT() {
        Timber.e("MqttStateManager disConnectMQTT()");
        MQTTManager.getInstance().mqttDisconnect();
    }

    /**
     * The whole list is the send queue, and index 0 is the message in flight. A new message is
     * published at once only when the queue was empty; otherwise it waits until the head is
     * answered or times out.
     */
    public void sendMqttMessage(LockMessage lockMessage) {
        Timber.e("MqttStateManager sendMqttMessage");
        messageLock.lock();
        lockMessageList.add(lockMessage);
        // Decided under the lock: the size is 1 only when this message became the head. For
        // example, an empty queue becomes [A] and A is published now, while [A,B] becomes [A,B,C]
        // and C waits.
        boolean idle = lockMessageList.size() == 1;
        messageLock.unlock();
        if (idle) {
            sendMessage();
        }
    }


    /**
     * Removes the head, publishes the new head if one remains, and returns a copy of the removed
     * message. For example, [A,B] becomes [B], B is published, and a copy of A is returned.
     */
    private LockMessage nextMessage() {
        Timber.e("MqttStateManager nextMessage " + lockMessageList.size());
        LockMessage lockMessage = null;
        messageLock.lock();
        if (lockMessageList.size() > 0) {
            lockMessage = new LockMessage(lockMessageList.get(0));
            lockMessageList.remove(0);
        }
        // Read while still locked, so the publish decision matches the list as it was just left.
        boolean more = lockMessageList.size() > 0;
        messageLock.unlock();
        if (more) {
            nextSendMessage();
        }
        return lockMessage;
    }


    /**
     * Returns a copy of the head, or null when the queue is empty; both the answer check and the
     * handler compare ids against it.
     */
    private LockMessage getCurrMessage() {
        Timber.e("MqttStateManager getCurrMessage " + lockMessageList.size());
        LockMessage lockMessage = null;
        messageLock.lock();
        if (lockMessageList.size() > 0) {
            lockMessage = new LockMessage(lockMessageList.get(0));
        }
        messageLock.unlock();
        return lockMessage;
    }

    /**
     * Publishes the head but leaves it in the queue; it is removed only by a matching response or
     * by the timeout.
     */
    private void sendMessage() {
        Timber.e("MqttStateManager sendMessage " + lockMessageList.size());
        if (lockMessageList.size() > 0) {
            sendMessageMQTT(lockMessageList.get(0));
        }
    }

    private void nextSendMessage() {
        Timber.e("MqttStateManager nextSendMessage " + lockMessageList.size());
        if (lockMessageList.size() > 0) {
            sendMessageMQTT(lockMessageList.get(0));
        }
    }

    /**
     * Bumps the head's send count, arms the timeout, and then publishes.
     */
    private void sendMessageMQTT(LockMessage lockMessage) {
        Timber.e("MqttStateManager sendMessageMQTT ");
        lockMessage.addSendFre();
        // The timer is armed before the publish call, so even if the publish throws (the exception
        // is only printed), the timeout still advances the queue instead of leaving it stuck.
        handler.sendEmptyMessageDelayed(MSG_MESSAGE_SEND_OUT_TIME, 3000);
        try {
            MQTTManager.getInstance().mqttPublish(lockMessage.getMqtt_topic(), lockMessage.getMqttMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void MQTTException(int errorCode) {
        Timber.e("MqttStateManager MQTTException " + errorCode);
    }

    /**
     * The reconnect flag is not used, so every completed connection, first or repeated, notifies
     * the listener and queues a fresh device-list request.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        Timber.e("MqttStateManager connectComplete");
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.onMqttConnectSuccess();
        }
        //获取设备列表
        LockMessage lockMessage = new LockMessage();
        lockMessage.setMqtt_topic("/request/app/func");
        lockMessage.setMqtt_message_code("getAllBindDevice");
        lockMessage.setMessageType(2);
        // The request payload is built for the user id currently held by UserStateManage; the
        // request goes through the queue like any other message and waits for its own response.
        MqttMessage msg_send = MqttCommandFactory.getAllBindDevices(UserStateManage.getInstance().getuId());
        lockMessage.setMqttMessage(msg_send);
        lockMessage.setSn("");
        lockMessage.setBytes(null);
        sendMqttMessage(lockMessage);
    }


    @Override
    public void connectionLost(Throwable cause) {
        Timber.e("MqttStateManager connectionLost");
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.onMqttConnectFail();
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Timber.e("MqttStateManager onSuccess");
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
    }

    /**
     * Like most callbacks below, this passes its arguments to the listener unchanged and does
     * nothing while no listener is set.
     */
    @Override
    public void onAddDevice(boolean requestServerSuccess, BleDeviceLocal bleDeviceLocal) {
        Timber.e("MqttStateManager onAddDevice");
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.addDevice(requestServerSuccess, bleDeviceLocal);
        }
    }

    @Override
    public void onOperationCallback(int functionCode, WifiLockBaseResponseBean wifiLockBaseResponseBean) {
        Timber.e("MqttStateManager onOperationCallback");
        // Only function code 132 is passed on, with the bean cast to WifiLockOperationEventBean;
        // any other code is dropped here.
        if (functionCode == 132) {
            if (mqttStateManagerLinstener != null) {
                mqttStateManagerLinstener.onOperationCallback((WifiLockOperationEventBean) wifiLockBaseResponseBean);
            }
        }
    }

    @Override
    public void onDoorSensorAlignmen(String sn) {
        Timber.e("MqttStateManager onDoorSensorAlignmen");
        Timber.e("蓝牙广播开启成功回复");
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.onOpenIbeaconSuccess(sn);
        }
    }

    @Override
    public void updateToService(String sn, String msg, int type) {

    }

    @Override
    public void updateLockState(WifiLockOperationEventBean wifiLockOperationEventBean) {
        Timber.e("MqttStateManager updateLockState");
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.updateLockState(wifiLockOperationEventBean);
        }
    }

    @Override
    public void sendLockMessage(LockMessage lockMessage) {
        Timber.e("MqttStateManager sendLockMessage:" + lockMessage.toString());
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.sendLockMessage(lockMessage);
        }
    }

    @Override
    public void onPostMessage(String sn, int messageType, int resultCode, int messageCode, WifiLockBaseResponseBean baseResponseBean) {
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.onPostMessage(sn, messageType, resultCode, messageCode, baseResponseBean);

        }
    }

    @Override
    public void deleteNaiDeviceLocal(String sn, String mac) {
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.deleteNaiDeviceLocal(sn, mac);
        }
    }

    @Override
    public void clearNaiDeviceData(List<BleDeviceLocal> bleDataList) {
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.clearNaiDeviceData(bleDataList);
        }
    }

    @Override
    public void deviceListRefresh(String sn) {
        Timber.d(sn);
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.deviceListRefresh(sn);
        }
    }

    @Override
    public void tokenInfo(String msg) {
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.tokenInfo(msg);
        }
    }

    @Override
    public void tokenInvalid(boolean invalid) {
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.tokenInvalid(invalid);
        }
    }

    @Override
    public void deviceAddUser(String msg) {
        if (mqttStateManagerLinstener != null) {
            mqttStateManagerLinstener.deviceAddUser(msg);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String payload;
        int messageId = -1;
        String returnCode = "";
        String msgType = "";
        Timber.e("MqttStateManager messageArrived");
        try {
            payload = new String(message.getPayload());
            Timber.d("收到MQtt消息:" + payload + "---topic" + topic
                    + "  messageID  " + message.getId());
            JSONObject js = new JSONObject(payload);
            try {
                // Each key is first looked for by plain text search in the payload. If reading a
                // field throws a JSONException, that field and the ones after it in this block
                // keep their defaults, and the message still goes on to MQTTReply.
                if (payload.contains("returnCode")) {
                    returnCode = (String) js.opt("returnCode");
                }
                if (payload.contains("msgId"))
                    messageId = js.getInt("msgId");
                // "msgId" takes precedence; "msgid" is read only when no id was found under it, so
                // a payload carrying both uses "msgId".
                if (messageId == -1 && payload.contains("msgid"))
                    messageId = js.getInt("msgid");
                if (payload.contains("msgtype")) {
                    msgType = js.getString("msgtype");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            /*重发机制*/
            if ("response".equals(msgType)) {
                LockMessage lockMessage = getCurrMessage();
                if (null != lockMessage) {
                    if (null != lockMessage.getMqttMessage()) {
                        if (messageId == lockMessage.getMqttMessage().getId()) {
                            Timber.e("response: %1s\n", lockMessage.getMqttMessage().getId());
                            // The main thread re-checks the head, then cancels its pending timeout
                            // so the head is removed once, not again when the timer fires.
                            handler.obtainMessage(MSG_MESSAGE_NEXT_SEND, messageId, 0).sendToTarget();
                        }

                    }
                }
            }
            // A payload without a "func" string throws here and is dropped by the outer catch, so
            // MQTTReply never sees it, although the queue step above has already been taken.
            MqttData mqttData = new MqttData(js.getString("func"), topic, payload, message, messageId);
            mqttData.setReturnCode(returnCode);
            mqttData.setMsgtype(msgType);
            // MQTTReply handles the parsed data; because the constructor registered this object
            // with it, its results can return through the callbacks above.
            MQTTReply.getInstance().onReply(mqttData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
