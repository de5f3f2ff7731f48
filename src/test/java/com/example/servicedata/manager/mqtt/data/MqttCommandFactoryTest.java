/*
 * Checks two commands without a backend. getAllBindDevices and addPwdAttr return MqttMessages
 * whose UTF-8 JSON payloads are parsed with Gson and checked field by field. removePwd, in
 * contrast, travels over HTTP; a JDK HttpServer on a loopback port captures the request, and a
 * latch passes it back to the test thread.
 */
package com.example.servicedata.manager.mqtt.data;

import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.mqtt.data.bean.publishbean.WifiLockAddPwdAttrPublishBean;
import com.example.servicedata.user.UserStateManage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The commands carry what the reply side matches on: func, the msgId that MqttStateManager pairs
 * with the message id, the device (wfId / esn) and the key slot.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttCommandFactoryTest {

    /**
     * Decodes the payload as UTF-8 and parses it; a payload that is not a JSON object throws.
     */
    private static JsonObject json(MqttMessage message) {
        return JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void publishedCommandsCarryFuncAndMatchingMsgId() {
        UserStateManage.getInstance().setContext(RuntimeEnvironment.getApplication());
        UserStateManage.getInstance().setuId("uid-1");

        // The uid is passed in directly as well as set on UserStateManage, and it comes back as
        // userId in the payload.
        MqttMessage all = MqttCommandFactory.getAllBindDevices("uid-1");
        JsonObject allJson = json(all);
        assertEquals("getAllBindDevice", allJson.get("func").getAsString());
        assertEquals("uid-1", allJson.get("userId").getAsString());
        // The payload's msgId must equal the MqttMessage's own id, and the message must go out at
        // QoS 2.
        assertEquals(all.getId(), allJson.get("msgId").getAsInt());
        assertEquals(2, all.getQos());

        WifiLockAddPwdAttrPublishBean.ParamsBean params = new WifiLockAddPwdAttrPublishBean.ParamsBean();
        params.setKeyNum(3);
        params.setAttribute(5);
        // 0x7f is 127, the low seven bits set, and it must arrive unchanged as week.
        params.setWeek(0x7f);
        params.setStartTime(100);
        params.setEndTime(200);
        // The two pwd bytes are sent as hex, two digits each with leading zeros kept: {0x01, 0x02}
        // becomes "0102".
        MqttMessage attr = MqttCommandFactory.addPwdAttr("ESN1", params, new byte[]{0x01, 0x02});
        JsonObject attrJson = json(attr);
        assertEquals("addPwdAttr", attrJson.get("func").getAsString());
        assertEquals("ESN1", attrJson.get("wfId").getAsString());
        assertEquals(attr.getId(), attrJson.get("msgId").getAsInt());
        // Two commands built one after the other must not share an id.
        assertNotEquals(all.getId(), attr.getId());
        JsonObject sentParams = attrJson.getAsJsonObject("params");
        assertEquals(3, sentParams.get("keyNum").getAsInt());
        assertEquals(5, sentParams.get("attribute").getAsInt());
        assertEquals(0x7f, sentParams.get("week").getAsInt());
        assertEquals("0102", attrJson.get("pwd").getAsString());
    }

    @Test
    public void removePwdGoesToTheServerWithTheKeySlot() throws Exception {
        CountDownLatch received = new CountDownLatch(1);
        // Written on the server thread and read after await; the latch countdown makes those
        // writes visible to the test thread.
        String[] seen = new String[2];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seen[0] = exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("token");
            seen[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = "{\"code\":200,\"msg\":\"ok\",\"data\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
            received.countDown();
        });
        server.start();
        try {
            // A static field, so it stays pointed at this port after the test ends.
            HttpRequest.HTTP_BASE_HOST = "http://127.0.0.1:" + server.getAddress().getPort();
            UserStateManage.getInstance().setContext(RuntimeEnvironment.getApplication());
            UserStateManage.getInstance().setToken("tok-1");

            // Traced from the asserts: "HUB1" becomes the body's esn, 0 the keyType, 4 the keyNum,
            // and "ESN1" and the MAC become partsSn and partsMac.
            MqttCommandFactory.removePwd("HUB1", 0, 4, "ESN1", "AA:BB:CC:DD:EE:01");

            // The request is awaited up to 10 s because removePwd returns without waiting for the
            // server.
            assertTrue(received.await(10, TimeUnit.SECONDS));
            assertEquals("/v3/device/remove-pwd tok-1", seen[0]);
            JsonObject body = JsonParser.parseString(seen[1]).getAsJsonObject();
            assertEquals("HUB1", body.get("esn").getAsString());
            JsonObject params = body.getAsJsonObject("params");
            assertEquals(4, params.get("keyNum").getAsInt());
            assertEquals(0, params.get("keyType").getAsInt());
            assertEquals("ESN1", params.get("partsSn").getAsString());
            assertEquals("AA:BB:CC:DD:EE:01", params.get("partsMac").getAsString());
        } finally {
            // stop(0) shuts down at once, and the finally block runs it even when an assertion
            // fails.
            server.stop(0);
        }
    }
}
