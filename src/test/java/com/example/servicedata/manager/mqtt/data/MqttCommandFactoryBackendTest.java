/*
 * Runs the PIN round trip against a BackendProcess started fresh for each test, with the app
 * pointed at it through BackendAccount. A plain Paho client stands in for the app's MQTT session:
 * it subscribes before the command is sent, and its callback queues whatever arrives. The test
 * then hands the queued message to MqttStateManager.messageArrived itself, with a Results listener
 * installed beforehand. It finally asks the key list over HTTP for the slot the reply named. The
 * client and the backend are closed in @After even when an assertion fails.
 */
package com.example.servicedata.manager.mqtt.data;

import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;
import com.example.servicedata.manager.http.request.SearchAllKeyListBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.servicedata.manager.mqtt.IMqttStateManagerLinstener;
import com.example.servicedata.manager.mqtt.MqttStateManager;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockInsertPwdRspBean;
import com.example.sql.entity.BleDeviceLocal;
import com.selsavex.backend.BackendProcess;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A PIN added through MqttCommandFactory reaches the stand-in Wi-Fi lock; the lock's answer comes
 * back on the user's reply topic, is decoded by the app's MQTT receive path into the result the
 * PIN screen waits for (type 2, code 164), and the PIN is then in the key list.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttCommandFactoryBackendTest {
    private BackendProcess backend;
    private MqttClient app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendProcess.start();
        BackendAccount.pointAppAt(backend);
    }

    @After
    public void stopBackend() throws Exception {
        // The client is closed before the backend is stopped.
        if (app != null) {
            app.disconnect();
            app.close();
        }
        backend.stop();
    }

    @Test
    public void pinAddedOverMqttComesBackFromTheLockAndIsListed() throws Exception {
        // The uid and token returned here serve as the MQTT client id, the MQTT credentials and
        // the HTTP token. Binding WF00000002 to the account comes before any command names that
        // lock.
        MailLoginBeanRsp user = BackendAccount.signUp(backend, "bob@example.com", "pw-456");
        BackendAccount.bind(user.getToken(), "WF00000002");

        // The app's MQTT session: client "app:<uid>", the uid and token as credentials, and the
        // reply topic MQttConstant names.
        final BlockingQueue<Object[]> arrived = new LinkedBlockingQueue<>();
        // MemoryPersistence keeps in-flight QoS state in memory only, so the test writes no files.
        app = new MqttClient(MQttConstant.MQTT_BASE_URL, "app:" + user.getUid(), new MemoryPersistence());
        app.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                arrived.add(new Object[]{topic, message});
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(user.getUid());
        options.setPassword(user.getToken().toCharArray());
        app.connect(options);
        // Subscribing at QoS 2 before addPwd is sent means the lock's answer cannot be published
        // before anyone listens.
        app.subscribe(MQttConstant.getSubscribeTopic(user.getUid()), 2);

        final List<String> results = new ArrayList<>();
        final List<WifiLockBaseResponseBean> beans = new ArrayList<>();
        // This replaces whatever listener MqttStateManager held, so only Results sees the posts
        // from the messageArrived call below.
        MqttStateManager.getInstance().setMqttDataLinstener(new Results(results, beans));

        // Every field but the esn and the key is 0; the key "246810" is the PIN that should end up
        // in a slot.
        HttpInsertPwdBean pin = new HttpInsertPwdBean();
        pin.setEsn("WF00000002");
        pin.setKeyType(0);
        pin.setAttribute(0);
        pin.setWeek(0);
        pin.setStartTime(0);
        pin.setEndTime(0);
        pin.setKey("246810");
        // The factory sends the command by its own path; the test only observes the answer on its
        // subscription.
        MqttCommandFactory.addPwd(pin);

        // Waits up to 20 s; null means no message arrived on the subscribed topic.
        Object[] reply = arrived.poll(20, TimeUnit.SECONDS);
        assertNotNull("no answer from the stand-in lock", reply);
        // As MQTTManager hands a message on.
        MqttStateManager.getInstance().messageArrived((String) reply[0], (MqttMessage) reply[1]);

        // The list's string form proves exactly one post: for lock WF00000002, type 2, result 200
        // and code 164.
        assertEquals("[WF00000002 type 2 result 200 code 164]", results.toString());
        WifiLockInsertPwdRspBean bean = (WifiLockInsertPwdRspBean) beans.get(0);
        assertEquals(200, bean.getCode());
        // The slot the lock assigned, read from the reply, is what the key list must contain.
        int slot = bean.getParams().getKeyNum();

        SearchAllKeyListBeanReq req = new SearchAllKeyListBeanReq();
        req.setEsn("WF00000002");
        // blockingFirst waits for the HTTP response on the test thread.
        SearchKeyListBeanRsp keys = HttpRequest.getInstance().searchAllLockKey(user.getToken(), req).blockingFirst().getData();
        boolean listed = false;
        for (SearchKeyListBeanRsp.PwdListBean key : keys.getPwdList()) {
            // Each entry's num string is parsed and compared with the slot; |= keeps listed true
            // once any entry matches. A num that is not numeric would throw NumberFormatException.
            listed |= Integer.parseInt(key.getNum()) == slot;
        }
        assertTrue("PIN slot " + slot + " not in the key list", listed);
    }

    /** Records what the MQTT layer tells the screens. */
    private static class Results implements IMqttStateManagerLinstener {
        private final List<String> results;
        private final List<WifiLockBaseResponseBean> beans;

        Results(List<String> results, List<WifiLockBaseResponseBean> beans) {
            this.results = results;
            this.beans = beans;
        }

        @Override
        public void onPostMessage(String sn, int type, int resultCode, int messageCode, WifiLockBaseResponseBean bean) {
            results.add(sn + " type " + type + " result " + resultCode + " code " + messageCode);
            beans.add(bean);
        }

        @Override
        public void onOpenIbeaconSuccess(String sn) {
        }

        @Override
        public void onOperationCallback(WifiLockBaseResponseBean bean) {
        }

        @Override
        public void sendLockMessage(LockMessage lockMessage) {
        }

        @Override
        public void updateLockState(WifiLockOperationEventBean bean) {
        }

        @Override
        public void tokenInvalid(boolean isSign) {
        }

        @Override
        public void tokenInfo(String token) {
        }

        @Override
        public void addDevice(boolean success, BleDeviceLocal bleDeviceLocal) {
        }

        @Override
        public void deleteNaiDeviceLocal(String sn, String mac) {
        }

        @Override
        public void deviceListRefresh(String info) {
        }

        @Override
        public void onMqttConnectSuccess() {
        }

        @Override
        public void onMqttConnectFail() {
        }

        @Override
        public void clearNaiDeviceData(List<BleDeviceLocal> devices) {
        }

        @Override
        public void deviceAddUser(String msg) {
        }
    }
}
