/*
 * Checks the app's HTTP client against a JDK HttpServer on a loopback port. The server records
 * each request's headers and body and answers with whatever JSON reply holds. The login test
 * decrypts the body with ServerKeys and checks the signature over the sorted JSON. The failure
 * test shows BaseRspObserver passing non-200 codes to onFailed. Both tests assert on calls right
 * after safeSubscribe returns, so they need the callbacks to have run before it returns.
 */
package com.example.servicedata.manager.http.init;


import com.blankj.utilcode.util.SPUtils;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.selsavex.backend.ServerKeys;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The HTTP client against a small server on a loopback port: what the interceptor puts on the
 * wire and how BaseRspObserver hands the reply on.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestLoginTest {
    private HttpServer server;
    /**
     * Each test sets it before its request. It is volatile because the server's handler thread
     * reads it.
     */
    private volatile String reply;
    /**
     * Written on the server's handler thread and read by the test after the call.
     */
    private volatile Headers seenHeaders;
    private volatile String seenBody;
    /**
     * Records which callback ran and the values it was given.
     */
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One handler for every path, so any endpoint gets the same canned reply.
        server.createContext("/", exchange -> {
            seenHeaders = exchange.getRequestHeaders();
            seenBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The HTTP status is always 200. Failure codes travel only in the JSON code field.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // As App.initData does: the host comes from the "SelsavexSP" preferences.
        SPUtils.getInstance("SelsavexSP").put("HttpRequest.getInstance().HTTP_BASE_HOST",
                "http://127.0.0.1:" + server.getAddress().getPort());
        // Read back from the preferences, as the app reads it at start.
        HttpRequest.HTTP_BASE_HOST = SPUtils.getInstance("SelsavexSP")
                .getString("HttpRequest.getInstance().HTTP_BASE_HOST", HttpRequest.HTTP_BASE_HOST);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private MailLoginBeanReq loginReq() {
        MailLoginBeanReq req = new MailLoginBeanReq();
        req.setMail("ann@example.com");
        req.setPassword("pw-123");
        return req;
    }

    @Test
    public void loginSendsSignedEncryptedBodyAndDeliversData() throws Exception {
        reply = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"tok-1\",\"uid\":\"uid-1\"},\"respTime\":1700000000000}";
        HttpRequest.getInstance().getService().login(loginReq(), "normal", "encrypt_data")
                .safeSubscribe(new BaseRspObserver<MailLoginBeanRsp>() {
                    @Override
                    public void onSuccess(MailLoginBeanRsp data) {
                        calls.append("success:").append(data.getToken()).append('/').append(data.getUid());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        calls.append("failed:").append(code);
                    }
                });

        // Only onSuccess ran, with the token and uid taken from data.
        assertEquals("success:tok-1/uid-1", calls.toString());
        assertEquals("selsavex", seenHeaders.getFirst("k-tenant"));
        assertEquals("1.0.0", seenHeaders.getFirst("k-signv"));
        assertTrue(seenHeaders.containsKey("k-version"));
        assertTrue(seenHeaders.containsKey("k-language"));
        assertTrue(seenHeaders.getFirst("User-Agent").startsWith("System: Android"));
        // The encrypt_data header reaches the server with its own name as its value, and no
        // url_name header does.
        assertEquals("encrypt_data", seenHeaders.getFirst("encrypt_data"));
        assertFalse(seenHeaders.containsKey("url_name"));

        JsonObject wire = JsonParser.parseString(seenBody).getAsJsonObject();
        // The body has a single field, encryptData, which holds the encrypted request.
        assertEquals(1, wire.size());
        JsonObject sent = JsonParser.parseString(ServerKeys.decrypt(wire.get("encryptData").getAsString())).getAsJsonObject();
        assertEquals("ann@example.com", sent.get("mail").getAsString());
        assertEquals("pw-123", sent.get("password").getAsString());
        assertTrue(sent.has("reqTime"));
        // sign is removed before the check because it is computed over the other fields, reqTime
        // included, in the order ChangeUrlInterceptor.sortJson gives them.
        String sign = sent.remove("sign").getAsString();
        assertEquals(ServerKeys.sign(ChangeUrlInterceptor.sortJson(sent)), sign);
    }

    @Test
    public void failureCodesReachOnFailed() {
        // Any code but 200 goes to onFailed with the server's message.
        reply = "{\"code\":500,\"msg\":\"wrong password\"}";
        HttpRequest.getInstance().getService().login(loginReq(), "normal", "encrypt_data")
                .safeSubscribe(new BaseRspObserver<MailLoginBeanRsp>() {
                    @Override
                    public void onSuccess(MailLoginBeanRsp data) {
                        calls.append("success");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        calls.append(code).append(':').append(msg);
                    }
                });
        // onFailed receives the code and the server's msg, and onSuccess is never called.
        assertEquals("500:wrong password", calls.toString());

        // 444, an expired token: the callers log out, which clears the session.
        UserStateManage.getInstance().setToken("tok-old");
        reply = "{\"code\":444,\"msg\":\"token expired\"}";
        HttpRequest.getInstance().getDeviceList(UserStateManage.getInstance().getToken(), new DeviceListBeanReq())
                .safeSubscribe(new BaseRspObserver<List<DeviceListDataBean>>() {
                    @Override
                    public void onSuccess(List<DeviceListDataBean> data) {
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The callback clears the session itself on 444, as the app's callers do.
                        if (code == 444) {
                            UserStateManage.getInstance().clearUserData();
                        }
                    }
                });
        // The token goes out as a request header.
        assertEquals("tok-old", seenHeaders.getFirst("token"));
        // clearUserData leaves the token empty.
        assertEquals("", UserStateManage.getInstance().getToken());
    }
}
