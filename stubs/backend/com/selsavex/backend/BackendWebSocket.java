/*
 * Cloud-backend stand-in (not app code): the WebSocket host. It takes the app's login frame
 * ({"func":"login","msgId":1,"body":{"clientId":"app:<uid>","username":"<uid>","password":"<token>"}}),
 * answers it and the heartbeat, and pushes frames about the backend's own changes
 * ({"func":..,"msgId":..,"msgtype":"event","code":200,"body":{"wfId":..,"userId":..,..}}), which
 * the app's WebSocketService reshapes into MqttData for MQTTReply.
 */
package com.selsavex.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BackendWebSocket extends WebSocketServer {

    private final BackendMain backend;
    private final CountDownLatch started = new CountDownLatch(1);

    BackendWebSocket(BackendMain backend, String host, int port) {
        super(new InetSocketAddress(host, port));
        this.backend = backend;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[backend] websocket error: " + ex);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String func = BackendStore.str(frame, "func", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("func", func);
        reply.add("msgId", frame.get("msgId"));
        reply.addProperty("msgtype", "response");
        reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        if ("login".equals(func)) {
            JsonObject body = frame.has("body") && frame.get("body").isJsonObject() ? frame.getAsJsonObject("body") : new JsonObject();
            JsonObject user = backend.store.userByToken(BackendStore.str(body, "password", ""));
            boolean ok = user != null && user.get("uid").getAsString().equals(BackendStore.str(body, "username", ""));
            if (ok) {
                conn.setAttachment(user.get("uid").getAsString());
            }
            reply.addProperty("code", ok ? 200 : 401);
        } else if ("heartbeat".equals(func)) {
            reply.addProperty("code", conn.getAttachment() == null ? 401 : 200);
            reply.addProperty("body", "pong");
        } else {
            return;
        }
        conn.send(reply.toString());
    }

    /** Sends an event frame to every session the user has logged in on. */
    void push(String uid, String func, JsonObject body) {
        JsonObject frame = new JsonObject();
        frame.addProperty("func", func);
        frame.addProperty("msgId", backend.store.next());
        frame.addProperty("msgtype", "event");
        frame.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        frame.addProperty("code", 200);
        frame.add("body", body);
        String text = frame.toString();
        for (WebSocket conn : getConnections()) {
            if (uid.equals(conn.getAttachment()) && conn.isOpen()) {
                System.out.println("[backend] push to " + uid + ": " + text);
                conn.send(text);
            }
        }
    }
}
