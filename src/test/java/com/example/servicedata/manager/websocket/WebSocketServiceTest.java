/*
 * Runs WebSocketService against a JavaWebSocket server on a free loopback port. When the server
 * receives a frame containing "login", it answers the login and then pushes one wfevent record on
 * the same connection. Before the service is built, the test stores the session in
 * UserStateManage, sets the URL in WsConstant and makes a Recorder MQTTReply's listener. It then
 * checks the login frame the server captured and what the Recorder received. The service and the
 * server are shut down in finally.
 */
package com.example.servicedata.manager.websocket;

import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.mqtt.MQTTDataLinstener;
import com.example.servicedata.manager.mqtt.MQTTReply;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The WebSocket client against a server on a loopback port: it logs in with the stored session,
 * and a pushed device event reaches MQTTReply and comes out as code 132.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {

    @Test
    public void logsInAndHandsAPushedFrameToMQTTReply() throws Exception {
        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        CountDownLatch started = new CountDownLatch(1);
        // Port 0 is resolved at bind time; getPort returns the bound port once onStart has run.
        WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                frames.add(message);
                // Any frame holding the quoted word "login" triggers both replies, the login
                // answer first and the event second, on the same connection.
                if (message.contains("\"login\"")) {
                    conn.send("{\"func\":\"login\",\"msgId\":1,\"code\":\"200\"}");
                    conn.send("{\"func\":\"wfevent\",\"msgId\":12,\"timestamp\":\"1700000000\",\"body\":{\"wfId\":\"ESN1\","
                            + "\"devtype\":\"wifilock\",\"eventtype\":\"record\",\"eventparams\":{\"eventType\":1,\"eventCode\":2}}}");
                }
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            // The test waits for this latch, so the port is bound before the URL is built from it.
            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.start();
        assertTrue(started.await(10, TimeUnit.SECONDS));
        Recorder recorder = new Recorder();
        WebSocketService service = null;
        try {
            UserStateManage.getInstance().setContext(RuntimeEnvironment.getApplication());
            UserStateManage.getInstance().setuId("uid-1");
            UserStateManage.getInstance().setToken("tok-1");
            // A static field, set before the service connects; it stays pointed at this port after
            // the test ends.
            WsConstant.WEB_SOCKET_BASE_URL = "ws://127.0.0.1:" + server.getPort();
            // Replacing MQTTReply's listener sends the posts to the Recorder instead of the usual
            // chain.
            MQTTReply.getInstance().setMqttDataLinstener(recorder);

            service = Robolectric.buildService(WebSocketService.class).create().get();
            // The service opens the connection and sends a login built from the stored session;
            // the server's queue captures that frame.
            service.connectWs();

            String login = frames.poll(10, TimeUnit.SECONDS);
            assertNotNull(login);
            JsonObject loginJson = JsonParser.parseString(login).getAsJsonObject();
            assertEquals("login", loginJson.get("func").getAsString());
            JsonObject body = loginJson.getAsJsonObject("body");
            assertEquals("app:uid-1", body.get("clientId").getAsString());
            assertEquals("uid-1", body.get("username").getAsString());
            assertEquals("tok-1", body.get("password").getAsString());

            // The latch opens on the first post. The wfevent record must come out for ESN1 with
            // result 200 and code 132, its eventtype and eventparams carried in the bean.
            assertTrue(recorder.posted.await(10, TimeUnit.SECONDS));
            assertEquals("ESN1", recorder.sn);
            assertEquals(200, recorder.resultCode);
            assertEquals(132, recorder.messageCode);
            WifiLockOperationEventBean event = (WifiLockOperationEventBean) recorder.bean;
            assertEquals("record", event.getEventtype());
            assertEquals(1, event.getEventparams().getEventType());
            assertEquals(2, event.getEventparams().getEventCode());
        } finally {
            // service is null if building it threw, so closeConnect is skipped then; the server is
            // stopped either way.
            if (service != null) {
                service.closeConnect();
            }
            server.stop();
        }
    }

    /**
     * Keeps what MQTTReply posts for the screens.
     */
    private static class Recorder implements MQTTDataLinstener {
        final CountDownLatch posted = new CountDownLatch(1);
        volatile String sn;
        volatile int resultCode;
        volatile int messageCode;
        volatile WifiLockBaseResponseBean bean;

        @Override
        public void onPostMessage(String sn, int messageType, int resultCode, int messageCode, WifiLockBaseResponseBean bean) {
            this.sn = sn;
            this.resultCode = resultCode;
            this.messageCode = messageCode;
            this.bean = bean;
            posted.countDown();
        }

        @Override
        public void MQTTException(int errorCode) {
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
        }

        @Override
        public void connectionLost(Throwable cause) {
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        }

        @Override
        public void onAddDevice(boolean isDelete, BleDeviceLocal bleDeviceLocal) {
        }

        @Override
        public void onOperationCallback(int functionCode, WifiLockBaseResponseBean wifiLockBaseResponseBean) {
        }

        @Override
        public void onDoorSensorAlignmen(String sn) {
        }

        @Override
        public void updateToService(String sn, String msg, int type) {
        }

        @Override
        public void updateLockState(WifiLockOperationEventBean wifiLockOperationEventBean) {
        }

        @Override
        public void sendLockMessage(LockMessage lockMessage) {
        }

        @Override
        public void deleteNaiDeviceLocal(String sn, String mac) {
        }

        @Override
        public void clearNaiDeviceData(List<BleDeviceLocal> bleDeviceLocals) {
        }

        @Override
        public void deviceListRefresh(String json) {
        }

        @Override
        public void tokenInfo(String json) {
        }

        @Override
        public void tokenInvalid(boolean invalid) {
        }

        @Override
        public void deviceAddUser(String json) {
        }
    }
}
