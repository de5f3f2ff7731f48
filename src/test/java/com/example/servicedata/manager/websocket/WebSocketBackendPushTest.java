/*
 * Runs against a fresh BackendProcess with a JWebSocketClient subclass that queues every text
 * frame it receives. The test connects, sends the login frame itself, and expects the first frame
 * back to be the login answer. It then renames the lock over HTTP and expects the next frame to be
 * a deviceListRefresh push naming that lock and user. The frames are read strictly in order, so
 * any other frame arriving between them fails the test.
 */
package com.example.servicedata.manager.websocket;

import com.blankj.utilcode.util.GsonUtils;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.ChangeDeviceNameBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.websocket.bean.WsRequestLogin;
import com.selsavex.backend.BackendProcess;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's WebSocket client logs in to the backend stand-in with the frame WebSocketService
 * sends, and a change made over HTTP (a device renamed) is pushed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketBackendPushTest {
    private BackendProcess backend;
    private JWebSocketClient client;

    @Before
    public void startBackend() throws Exception {
        backend = BackendProcess.start();
        BackendAccount.pointAppAt(backend);
    }

    @After
    public void stopBackend() throws Exception {
        if (client != null) {
            client.closeBlocking();
        }
        backend.stop();
    }

    @Test
    public void changeOverHttpIsPushedToTheWebSocketClient() throws Exception {
        // The account is created and lock WF00000003 bound over HTTP before the socket opens, so
        // the rename below concerns a lock the user owns.
        MailLoginBeanRsp user = BackendAccount.signUp(backend, "cat@example.com", "pw-789");
        BackendAccount.bind(user.getToken(), "WF00000003");

        final BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        // The override calls super first, so the client's own handling still runs before the frame
        // is queued.
        client = new JWebSocketClient(URI.create(WsConstant.WEB_SOCKET_BASE_URL)) {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                frames.add(message);
            }
        };
        // connectBlocking returns false if the handshake does not finish within 10 s.
        assertTrue(client.connectBlocking(10, TimeUnit.SECONDS));

        // The login frame WebSocketService.onOpen sends.
        WsRequestLogin login = new WsRequestLogin();
        login.setFunc("login");
        login.setMsgId(1);
        login.setTimestamp(String.valueOf(System.currentTimeMillis()));
        WsRequestLogin.BodyBean body = new WsRequestLogin.BodyBean();
        // The client id is "app:" plus the uid, as in the MQTT session; the uid is the username
        // and the token the password.
        body.setClientId("app:" + user.getUid());
        body.setUsername(user.getUid());
        body.setPassword(user.getToken());
        login.setBody(body);
        client.send(GsonUtils.toJson(login));
        // The first frame back must be the login answer; poll returns null after 10 s.
        String loginReply = frames.poll(10, TimeUnit.SECONDS);
        assertNotNull(loginReply);
        JSONObject loggedIn = new JSONObject(loginReply);
        assertEquals("login", loggedIn.getString("func"));
        // optString turns a numeric code into its text, so both 200 and "200" pass.
        assertEquals("200", loggedIn.optString("code"));

        ChangeDeviceNameBeanReq rename = new ChangeDeviceNameBeanReq();
        rename.setEsn("WF00000003");
        rename.setNickname("Back door");
        // blockingFirst makes the rename finish before the push is awaited.
        assertEquals(200, HttpRequest.getInstance().changeDeviceNickName(user.getToken(), rename).blockingFirst().getCode());

        String pushed = frames.poll(10, TimeUnit.SECONDS);
        assertNotNull("nothing pushed", pushed);
        JSONObject push = new JSONObject(pushed);
        assertEquals("deviceListRefresh", push.getString("func"));
        // optString gives the body's JSON text whether it came as a nested object or as a string,
        // so either form parses here.
        JSONObject pushBody = new JSONObject(push.optString("body"));
        assertEquals("WF00000003", pushBody.getString("wfId"));
        assertEquals(user.getUid(), pushBody.getString("userId"));
    }
}
