/*
 * Cloud-backend stand-in (not app code): the HTTP host. It answers the ApiService endpoints that
 * the app's jobs call, in the BaseResponse envelope ({code, msg, data, respTime}), from the state
 * in BackendStore. Bodies of v3/v4 paths arrive signed (and, with the encrypt_data header,
 * RSA-encrypted) as ChangeUrlInterceptor makes them; ServerKeys decrypts them and recomputes the
 * sign.
 */
package com.selsavex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendHttp {

    /** Codes the app's callers check. */
    static final int OK = 200;
    static final int TOKEN_EXPIRED = 444;
    static final int ESN_UNKNOWN = 61000;
    static final int ALREADY_BOUND = 202;
    static final int SHARE_CODE_INVALID = 784;
    static final int SHARE_SELF = 63005;
    static final int BAD_REQUEST = 400;
    static final int SIGN_ERROR = 403;
    static final int NOT_FOUND = 404;
    static final int DEVICE_OFFLINE = 409;

    interface Handler {
        JsonElement handle(Call c) throws Fail;
    }

    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its body (decrypted, without sign), the signed-in user, the raw bytes. */
    static class Call {
        String path;
        JsonObject body = new JsonObject();
        JsonObject user;
        String uid;
        byte[] raw;
        String contentType;
        String base;
        String version;

        String esn() throws Fail {
            String esn = BackendStore.str(body, "esn", BackendStore.str(body, "sn", null));
            if (esn == null) {
                throw new Fail(BAD_REQUEST, "esn missing");
            }
            return esn;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Paths that are called before there is a session. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "/v3/app/function-List", "/v3/user/email-verification-code", "/v3/user/get-user-by-email-exists",
            "/v3/user/email-register", "/v3/user/forget-userpwd", "/v3/user/login/get-user-by-mail"));

    private final BackendMain backend;
    private final BackendStore store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer server;
    /** The same /files/ over HTTPS: the app fetches firmware as "https://" + fileUrl. */
    private HttpsServer fileServer;
    /** The file host's self-signed certificate (DER), served at /tls/certificate for clients to trust. */
    private byte[] certificate;
    private final ExecutorService threads = Executors.newFixedThreadPool(4);

    BackendHttp(BackendMain backend) {
        this.backend = backend;
        this.store = backend.store;
        register();
    }

    void start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(threads);
        server.start();
        startFileHost(host);
    }

    /**
     * The HTTPS file host on a free port, with a key pair and certificate for host made now by the
     * JDK's keytool. Without it firmware URLs fall back to the plain host.
     */
    private void startFileHost(String host) {
        try {
            File dir = Files.createTempDirectory("backend-tls").toFile();
            File keys = new File(dir, "files.p12");
            String pwd = UUID.randomUUID().toString();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "files", "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=" + host, "-ext", "san=ip:" + host, "-validity", "30", "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", pwd, "-keypass", pwd).redirectErrorStream(true).start();
            readAll(p.getInputStream());
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                ks.load(in, pwd.toCharArray());
            }
            keys.delete();
            dir.delete();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pwd.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            fileServer = HttpsServer.create(new InetSocketAddress(host, 0), 0);
            fileServer.setHttpsConfigurator(new HttpsConfigurator(tls));
            fileServer.createContext("/files/", this::exchange);
            fileServer.setExecutor(threads);
            fileServer.start();
            certificate = ks.getCertificate("files").getEncoded();
        } catch (IOException | GeneralSecurityException e) {
            System.out.println("[backend] no https file host: " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Where a firmware file is fetched from, without the scheme the app puts in front. */
    private String fileHost(Call c) {
        return fileServer == null ? c.base : BackendMain.HOST + ":" + fileServer.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
        if (fileServer != null) {
            fileServer.stop(0);
        }
        threads.shutdownNow();
    }

    // ---------------------------------------------------------------- transport

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = readAll(ex.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (store) {
                file = store.files.get(path.substring("/files/".length()));
            }
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        if (path.equals("/tls/certificate")) {
            send(ex, certificate == null ? 404 : 200, certificate == null ? new byte[0] : certificate, "application/pkix-cert");
            return;
        }
        if (path.equals("/standin/doorbell")) {
            // The stand-in's own control, no endpoint of the cloud: a visitor presses the doorbell
            // of the Wi-Fi lock named by ?esn=; the answer is the push the cloud sends the phones.
            String query = ex.getRequestURI().getQuery();
            JsonObject push = backend.mqtt.doorbell(query == null ? "" : query.replaceFirst("^esn=", ""));
            System.out.println("[backend] doorbell " + query + " -> " + push);
            send(ex, push == null ? 404 : 200, push == null ? new byte[0] : push.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        if (path.equals("/standin/door")) {
            // A stand-in control, no cloud API: the host (AppHost's "door") opens or closes the
            // door of a Wi-Fi lock this stand-in runs or of a lock behind its hub,
            // ?esn=..&open=true|false; 404 for no such lock.
            Map<String, String> q = new HashMap<>();
            for (String pair : String.valueOf(ex.getRequestURI().getQuery()).split("&")) {
                int at = pair.indexOf('=');
                q.put(at < 0 ? pair : pair.substring(0, at), at < 0 ? "" : pair.substring(at + 1));
            }
            boolean done = backend.mqtt.door(String.valueOf(q.get("esn")), Boolean.parseBoolean(q.get("open")));
            System.out.println("[backend] stand-in door " + q + " -> " + (done ? 200 : 404));
            send(ex, done ? 200 : 404, new byte[0], "text/plain");
            return;
        }
        if (path.equals("/standin/keys") || path.equals("/standin/operation")) {
            // Stand-in controls, no cloud API: the BLE stand-in of a Wi-Fi lock near the phone
            // (StandInLock) reads (GET) or hands (POST, a JSON array) the PINs of the Wi-Fi lock this
            // stand-in runs, or hands it an operation made over BLE (POST open=true|false); 404 for no such lock.
            String esn = String.valueOf(ex.getRequestURI().getQuery()).replaceAll("^esn=|&.*$", "");
            JsonElement answer = path.equals("/standin/keys")
                    ? backend.mqtt.pins(esn, raw.length == 0 ? null : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonArray())
                    : backend.mqtt.operation(esn, new String(raw, StandardCharsets.UTF_8).contains("open=true")) ? new JsonObject() : null;
            System.out.println("[backend] stand-in " + path + " " + ex.getRequestURI().getQuery() + " -> " + (answer == null ? 404 : 200));
            send(ex, answer == null ? 404 : 200, answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        JsonObject rsp = new JsonObject();
        Handler handler = handlers.get(path);
        try {
            if (handler == null) {
                throw new Fail(NOT_FOUND, "no such endpoint: " + path);
            }
            Call c = new Call();
            c.path = path;
            c.raw = raw;
            c.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            c.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            c.version = ex.getRequestHeaders().getFirst("k-version");
            if (c.contentType == null || !c.contentType.startsWith("multipart/")) {
                c.body = readBody(path, new String(raw, StandardCharsets.UTF_8));
            }
            if (!OPEN.contains(path)) {
                c.user = store.userByToken(ex.getRequestHeaders().getFirst("token"));
                if (c.user == null) {
                    throw new Fail(TOKEN_EXPIRED, "token expired");
                }
                c.uid = c.user.get("uid").getAsString();
            }
            JsonElement data = handler.handle(c);
            rsp.addProperty("code", OK);
            rsp.addProperty("msg", "success");
            rsp.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Fail f) {
            rsp.addProperty("code", f.code);
            rsp.addProperty("msg", f.getMessage());
            rsp.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            rsp.addProperty("code", 500);
            rsp.addProperty("msg", String.valueOf(e));
            rsp.add("data", JsonNull.INSTANCE);
        }
        rsp.addProperty("respTime", System.currentTimeMillis());
        if (path.equals("/v3/third/get-code") && rsp.get("code").getAsInt() == OK) {
            // This one endpoint is read without the envelope (SetPinNeededBeanRsp itself).
            rsp = rsp.getAsJsonObject("data");
        }
        System.out.println("[backend] http " + path + " -> " + rsp.get("code"));
        send(ex, 200, GSON.toJson(rsp).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The JSON body as the app's interceptor sent it: {"encryptData": base64 of RSA blocks} is
     * decrypted first; a "sign" must be the HMAC of the rest with its keys sorted at every depth.
     */
    private JsonObject readBody(String path, String text) throws Fail {
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonObject body = JsonParser.parseString(text).getAsJsonObject();
        if (body.has("encryptData")) {
            body = JsonParser.parseString(decrypt(body.get("encryptData").getAsString())).getAsJsonObject();
        }
        if (body.has("sign")) {
            String sign = body.remove("sign").getAsString();
            if (!ServerKeys.sign(sorted(body).toString()).equals(sign)) {
                throw new Fail(SIGN_ERROR, "sign error");
            }
        } else if (path.contains("v3") || path.contains("v4")) {
            throw new Fail(SIGN_ERROR, "sign missing");
        }
        return body;
    }

    static JsonElement sorted(JsonElement e) {
        if (e.isJsonObject()) {
            TreeMap<String, JsonElement> map = new TreeMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                map.put(en.getKey(), sorted(en.getValue()));
            }
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : map.entrySet()) {
                o.add(en.getKey(), en.getValue());
            }
            return o;
        } else if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(sorted(x));
            }
            return a;
        }
        return e;
    }

    private static String decrypt(String base64) throws Fail {
        try {
            return ServerKeys.decrypt(base64);
        } catch (IllegalArgumentException e) {
            throw new Fail(SIGN_ERROR, "cannot decrypt");
        }
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    private static final JsonPrimitive DONE = new JsonPrimitive("");

    private JsonObject device(Call c, String esn) throws Fail {
        JsonObject d;
        synchronized (store) {
            d = store.devices.get(esn);
            if (d == null || !store.canUse(c.uid, esn)) {
                throw new Fail(NOT_FOUND, "device not found: " + esn);
            }
        }
        return d;
    }

    private JsonObject adminDevice(Call c, String esn) throws Fail {
        JsonObject d = device(c, esn);
        synchronized (store) {
            String admin = d.has("masterSn") && store.devices.containsKey(d.get("masterSn").getAsString())
                    ? store.devices.get(d.get("masterSn").getAsString()).get("adminUid").getAsString()
                    : d.get("adminUid").getAsString();
            if (!admin.equals(c.uid)) {
                throw new Fail(BAD_REQUEST, "only the admin may do this");
            }
        }
        return d;
    }

    /** The device list changed for these users: tell their WebSocket sessions. */
    private void refresh(List<String> uids, String esn, String title) {
        for (String uid : new HashSet<>(uids)) {
            backend.ws.push(uid, "deviceListRefresh", obj("wfId", esn, "userId", uid, "title", title));
        }
    }

    /**
     * A set-* endpoint: every field sent (but the device's own names) is stored on the device,
     * under the name the device list uses (renames: request name, list name, ...).
     */
    private Handler set(final String... renames) {
        return c -> {
            String esn = c.esn();
            JsonObject d = device(c, esn);
            synchronized (store) {
                copy(c.body, d, renames);
            }
            return DONE;
        };
    }

    static void copy(JsonObject from, JsonObject to, String... renames) {
        for (Map.Entry<String, JsonElement> en : from.entrySet()) {
            String k = en.getKey();
            if (k.equals("esn") || k.equals("sn") || k.equals("reqTime") || k.equals("masterSn") || k.equals("mac")) {
                continue;
            }
            for (int i = 0; i < renames.length; i += 2) {
                if (renames[i].equals(k)) {
                    k = renames[i + 1];
                }
            }
            to.add(k, en.getValue());
        }
    }

    /**
     * A command for a Wi-Fi lock or hub: relayed over MQTT to the stand-in device, whose answer
     * reaches the app as the push its screen waits for. A device without a network part (a BLE
     * lock on its own) has nobody to relay to: a setting is then stored at once, anything else
     * fails.
     */
    private Handler relay(final String func, final String... renames) {
        return c -> {
            String esn = c.esn();
            String master = BackendStore.str(c.body, "masterSn", null);
            JsonObject d = device(c, esn);
            String target = master != null ? master : esn;
            // Bodies that carry "params" (remove-pwd) send those; the others are the params.
            JsonObject params = c.body.has("params") && c.body.get("params").isJsonObject()
                    ? c.body.getAsJsonObject("params").deepCopy() : c.body.deepCopy();
            params.remove("reqTime");
            // A lock behind a hub or keypad host is named by partSn/partsSn.
            String about = BackendStore.str(params, "partsSn", BackendStore.str(c.body, "partSn", esn));
            if (!backend.mqtt.command(target, func, c.uid, about, params, backend.store.next())) {
                if (!func.startsWith("set") || func.equals("setLock")) {
                    throw new Fail(DEVICE_OFFLINE, "device is not online");
                }
                synchronized (store) {
                    copy(c.body, d, renames);
                }
            }
            return DONE;
        };
    }

    private JsonObject keyListFor(String esn, int pwdType) {
        JsonArray pwd = new JsonArray();
        JsonArray finger = new JsonArray();
        JsonArray time = new JsonArray();
        JsonArray offline = new JsonArray();
        synchronized (store) {
            for (JsonObject k : store.keysOf(esn)) {
                int type = k.get("pwdType").getAsInt();
                if (pwdType != 0 && pwdType != type) {
                    continue;
                }
                if (type == 4) {
                    finger.add(obj("num", k.get("num").getAsInt(), "nickName", k.get("nickName"),
                            "createTime", BackendStore.lng(k, "createTime", 0), "handMode", BackendStore.num(k, "handMode", 0),
                            "type", BackendStore.num(k, "type", 0)));
                } else {
                    JsonObject p = obj("num", k.get("num").getAsString(), "nickName", k.get("nickName"),
                            "createTime", BackendStore.str(k, "createTime", "0"), "startTime", BackendStore.str(k, "startTime", "0"),
                            "endTime", BackendStore.str(k, "endTime", "0"), "type", BackendStore.num(k, "type", 0));
                    p.add("items", k.has("items") ? k.get("items") : new JsonArray());
                    pwd.add(p);
                }
            }
            if (pwdType == 0) {
                for (JsonObject o : store.offlineCodes.getOrDefault(esn, new ArrayList<>())) {
                    (o.get("type").getAsInt() == 6 ? offline : time).add(o.deepCopy());
                }
            }
        }
        return obj("pwdList", pwd, "timePwdList", time, "offlinePwdList", offline, "fingerprintList", finger);
    }

    private JsonObject saveFile(Call c, String name) {
        byte[] content = c.raw;
        String type = c.contentType == null ? "" : c.contentType;
        int b = type.indexOf("boundary=");
        if (b >= 0) {
            // The file part's content (the part with a filename; text parts such as "uid" may
            // come first): after its blank line, up to the next boundary.
            String boundary = "--" + type.substring(b + 9).replace("\"", "");
            String all = new String(c.raw, StandardCharsets.ISO_8859_1);
            int start = all.indexOf("\r\n\r\n", Math.max(0, all.indexOf("filename=")));
            int end = all.indexOf("\r\n" + boundary, start);
            if (start >= 0 && end > start) {
                content = Arrays.copyOfRange(c.raw, start + 4, end);
            }
        }
        synchronized (store) {
            store.files.put(name, content);
        }
        return obj("path", c.base + "/files/" + name);
    }

    private static byte[] otaFile(String esn, int devNum) {
        byte[] seed = BackendStore.sha256("ota:" + esn + ":" + devNum + ":" + BackendStore.LATEST_VERSION);
        byte[] file = new byte[4096];
        for (int i = 0; i < file.length; i++) {
            file[i] = (byte) (seed[i % seed.length] ^ i);
        }
        return file;
    }

    static String md5(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            return BackendStore.hex(d, d.length).toLowerCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String path, Handler h) {
        handlers.put(path, h);
    }

    private void register() {
        // ---- app and account
        on("/v3/app/function-List", c -> store.functionSets());
        // The newest version is reported as the caller's own k-version header, or empty without
        // it, so the answer never names a later release.
        on("/v3/app/get-newest-version", c -> obj("_id", "android", "clientType", "android",
                "versionTag", c.version == null ? "" : c.version, "forceFlag", "0", "tenant", "selsavex",
                "timeStamp", (int) (System.currentTimeMillis() / 1000), "versionDesc", ""));
        on("/v3/user/email-verification-code", c -> {
            String mail = BackendStore.str(c.body, "mail", null);
            if (mail == null) {
                throw new Fail(BAD_REQUEST, "mail missing");
            }
            String code = store.issueMailCode(mail);
            System.out.println("[backend] verification code for " + mail + ": " + code);
            return DONE;
        });
        on("/v3/user/get-user-by-email-exists", c -> obj("exsist", store.userByMail(BackendStore.str(c.body, "mail", "")) != null));
        on("/v3/user/email-register", c -> {
            String mail = BackendStore.str(c.body, "mail", "");
            String password = BackendStore.str(c.body, "password", "");
            if (mail.isEmpty() || password.isEmpty()) {
                throw new Fail(BAD_REQUEST, "mail and password are needed");
            }
            if (!BackendStore.str(c.body, "verificationCode", "").equals(store.mailCode(mail))) {
                throw new Fail(410, "verification code is wrong");
            }
            if (store.userByMail(mail) != null) {
                throw new Fail(405, "account already exists");
            }
            JsonObject u = store.createUser(mail, password);
            store.newToken(u);
            return store.loginView(u);
        });
        on("/v3/user/login/get-user-by-mail", c -> {
            JsonObject u = store.userByMail(BackendStore.str(c.body, "mail", ""));
            if (u == null) {
                throw new Fail(101, "account does not exist");
            }
            if (!u.get("password").getAsString().equals(BackendStore.str(c.body, "password", ""))) {
                throw new Fail(102, "wrong password");
            }
            String old = BackendStore.str(u, "token", null);
            String token = store.newToken(u);
            if (old != null) {
                // The session on another phone ends: its WebSocket hears the new token.
                backend.ws.push(u.get("uid").getAsString(), "tokenInfo", obj("token", token));
            }
            return store.loginView(u);
        });
        on("/v3/user/forget-userpwd", c -> {
            String mail = BackendStore.str(c.body, "mail", "");
            JsonObject u = store.userByMail(mail);
            if (u == null) {
                throw new Fail(101, "account does not exist");
            }
            if (!BackendStore.str(c.body, "verificationCode", "").equals(store.mailCode(mail))) {
                throw new Fail(410, "verification code is wrong");
            }
            synchronized (store) {
                u.addProperty("password", BackendStore.str(c.body, "password", ""));
                u.remove("token");
            }
            return DONE;
        });
        on("/v3/user/logout", c -> {
            synchronized (store) {
                c.user.remove("token");
            }
            return DONE;
        });
        on("/v3/user/check-user-token", c -> DONE);
        on("/v3/user/update-userpwd", c -> {
            synchronized (store) {
                if (!c.user.get("password").getAsString().equals(BackendStore.str(c.body, "oldpwd", ""))) {
                    throw new Fail(102, "wrong password");
                }
                c.user.addProperty("password", BackendStore.str(c.body, "newpwd", ""));
            }
            return DONE;
        });
        on("/v3/user/upload/device-token", c -> {
            synchronized (store) {
                c.user.add("deviceToken", c.body.get("deviceToken"));
            }
            return DONE;
        });
        on("/v3/user/del/device-token", c -> {
            synchronized (store) {
                c.user.remove("deviceToken");
            }
            return DONE;
        });
        on("/v3/user/get-nickname", c -> obj("nickname", c.user.get("nickname")));
        on("/v3/user/update-nickname", c -> {
            synchronized (store) {
                c.user.addProperty("nickname", BackendStore.str(c.body, "nickname", ""));
            }
            return DONE;
        });
        on("/user/edit/uploadUserAvatar", c -> {
            JsonObject f = saveFile(c, "avatar-" + c.uid + "-" + store.next() + ".jpg");
            synchronized (store) {
                c.user.add("avatarPath", f.get("path"));
            }
            return f;
        });
        on("/v2/file/user/upload", c -> saveFile(c, "upload-" + c.uid + "-" + store.next() + ".jpg"));
        on("/v3/user/feedback", c -> {
            // Feedback goes to people, not to the app: the stand-in prints it.
            System.out.println("[backend] feedback from " + c.user.get("mail").getAsString() + ": " + c.body);
            return DONE;
        });
        // Uploaded logs are accepted and dropped here, as are the hit-point reports two lines
        // below.
        on("/v3/app/uploaded-log", c -> DONE);
        on("/v3/app/get-log-secret-key", c -> new JsonPrimitive(BackendStore.hex(BackendStore.sha256("log:" + c.esn()), 16)));
        on("/v3/hit-point", c -> DONE);
        // Like the verification code above, the delete-account code is only printed to the
        // console, never mailed.
        on("/v3/user/del/send-del-code", c -> {
            System.out.println("[backend] delete-account code for " + c.user.get("mail").getAsString() + ": "
                    + store.issueMailCode(c.user.get("mail").getAsString()));
            return DONE;
        });
        on("/v3/user/del/check", c -> {
            int own = 0;
            int shared = 0;
            synchronized (store) {
                for (JsonObject d : store.devices.values()) {
                    own += d.get("adminUid").getAsString().equals(c.uid) ? 1 : 0;
                }
                for (JsonObject s : store.shares) {
                    shared += s.get("shareUid").getAsString().equals(c.uid) ? 1 : 0;
                }
            }
            long joined;
            try {
                joined = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(c.user.get("insertTime").getAsString()).getTime() / 1000;
            } catch (java.text.ParseException e) {
                joined = 0;
            }
            return obj("canBeDelete", own == 0, "deviceCount", own, "joinTime", (int) joined, "thirdPartyCount", 0,
                    "alexaUnlinked", true, "googleUnlinked", true, "shareDeviceCount", shared);
        });
        on("/v3/user/del", c -> {
            if (!BackendStore.str(c.body, "code", "").equals(store.mailCode(c.user.get("mail").getAsString()))) {
                throw new Fail(410, "verification code is wrong");
            }
            List<String> gone = new ArrayList<>();
            synchronized (store) {
                for (JsonObject d : new ArrayList<>(store.devices.values())) {
                    if (d.get("adminUid").getAsString().equals(c.uid)) {
                        gone.addAll(store.removeDevice(d.get("wifiSN").getAsString()));
                    }
                }
                store.shares.removeIf(s -> s.get("shareUid").getAsString().equals(c.uid));
                store.users.remove(c.uid);
            }
            for (String e : gone) {
                backend.mqtt.deviceOffline(e);
            }
            return DONE;
        });
        on("/v3/user/notification/record", c -> {
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonObject m : store.messages.getOrDefault(c.uid, new ArrayList<>())) {
                    list.add(m.deepCopy());
                }
            }
            return list;
        });
        on("/v3/user/notification/del-record", c -> {
            String mid = BackendStore.str(c.body, "mid", "");
            synchronized (store) {
                store.messages.getOrDefault(c.uid, new ArrayList<>()).removeIf(m -> m.get("_id").getAsString().equals(mid));
            }
            return DONE;
        });

        // ---- devices
        on("/v3/device/get-device-aes-pwd", c -> {
            String esn = c.esn();
            if (!BackendStore.isEsn(esn)) {
                throw new Fail(ESN_UNKNOWN, "esn does not exist");
            }
            synchronized (store) {
                if (store.devices.containsKey(esn)) {
                    throw new Fail(ALREADY_BOUND, "device already bound");
                }
            }
            String model = BackendStore.modelOf(esn);
            // hubFlag 1: a lock that a hub can take (the app then offers the user's hubs).
            return obj("mac", BackendStore.macOf(esn), "password1", BackendStore.pwd1Of(esn), "deviceType", model,
                    "model", model, "hubFlag", BackendStore.MODEL_BLE_LOCK.equals(model) ? 1 : 0);
        });
        on("/v3/user/device/bind-admin", c -> {
            String esn = c.esn();
            if (!BackendStore.isEsn(esn)) {
                throw new Fail(ESN_UNKNOWN, "esn does not exist");
            }
            synchronized (store) {
                if (store.devices.containsKey(esn)) {
                    throw new Fail(ALREADY_BOUND, "device already bound");
                }
                store.bindDevice(c.user, esn, c.body);
            }
            backend.mqtt.deviceOnline(esn);
            refresh(store.usersOf(esn), esn, "Device added");
            return new JsonObject();
        });
        on("/v3/user/device/list", c -> backend.mqtt.deviceList(c.uid));
        on("/v3/user/device/unbind", c -> {
            String esn = c.esn();
            JsonObject d = device(c, esn);
            List<String> told = store.usersOf(esn);
            List<String> gone = new ArrayList<>();
            synchronized (store) {
                if (d.get("adminUid").getAsString().equals(c.uid)) {
                    // A hub goes alone: the locks behind it stay bound, as locks of their own
                    // (unbind-parts first takes them away with it).
                    for (JsonObject sub : store.devices.values()) {
                        if (sub.has("masterSn") && sub.get("masterSn").getAsString().equals(esn)) {
                            sub.remove("masterSn");
                            sub.addProperty("online", 0);
                        }
                    }
                    gone = store.removeDevice(esn);
                } else {
                    store.shares.removeIf(s -> s.get("esn").getAsString().equals(esn) && s.get("shareUid").getAsString().equals(c.uid));
                }
            }
            for (String e : gone) {
                backend.mqtt.deviceOffline(e);
            }
            refresh(told, esn, "Device removed");
            return DONE;
        });
        on("/v3/device/restore-factory", c -> {
            String esn = c.esn();
            device(c, esn);
            List<String> told = store.usersOf(esn);
            for (String gone : store.removeDevice(esn)) {
                backend.mqtt.deviceOffline(gone);
            }
            refresh(told, esn, "Device was reset");
            return DONE;
        });
        on("/v3/device/update-nickname", c -> {
            String esn = c.esn();
            JsonObject d = device(c, esn);
            synchronized (store) {
                d.addProperty("lockNickname", BackendStore.str(c.body, "nickname", esn));
            }
            refresh(store.usersOf(esn), esn, "Device renamed");
            return DONE;
        });
        on("/v3/device/get-device-model", c -> BackendStore.product(BackendStore.str(c.body, "model", BackendStore.MODEL_WIFI_LOCK)));
        on("/v3/device/get-device-model-list", c -> {
            String type = BackendStore.str(c.body, "deviceType", null);
            int index = Math.max(1, BackendStore.num(c.body, "pageIndex", 1));
            int size = Math.max(1, BackendStore.num(c.body, "pageSize", 20));
            List<JsonObject> all = new ArrayList<>();
            for (String m : BackendStore.models()) {
                // A model, or the kind "LOCK" for every lock model (the feedback screen's list).
                if (type == null || type.equals(m) || "LOCK".equals(type)
                        && (BackendStore.MODEL_WIFI_LOCK.equals(m) || BackendStore.MODEL_BLE_LOCK.equals(m))) {
                    all.add(BackendStore.product(m));
                }
            }
            JsonArray page = new JsonArray();
            for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
                page.add(all.get(i));
            }
            return page;
        });
        on("/v3/device/upload-device-pwd2", set("pwd2", "password2"));
        on("/v3/device/upload-random-code", set());
        on("/v3/device/upload-device-time-zone", set());
        on("/v3/device/upload-device-version-ble", set());
        on("/v3/device/upload-wifi-name", set());
        on("/v3/device/upload-volume-status", set());
        on("/v3/device/upload-defences", set());
        on("/v3/device/upload-am-mode", set());
        on("/v3/device/upload-am-mode-time", set());
        on("/v3/device/upload-door-sensor", set());
        on("/v3/device/upload-magnetic-status", set());
        // the door-sensor switch ("model" 1 on, 0 off; the device list has its own "model")
        on("/v3/device/set-magnetic", set("model", "magneticMode"));
        on("/v3/device/upload-duress-status", set());
        on("/v3/device/update-duress-mail", set());
        on("/v3/device/set-door-closed-push", set());
        on("/v3/device/set-door-opened-push", set());
        on("/v3/device/set-locked-push", set());
        on("/v3/device/set-unlocked-push", set());
        on("/v3/device/set-rssi", set("rssi", "rssi"));
        on("/v3/api/device/set-low-power-model", set());
        on("/v3/api/device/set-hand-info", set());
        on("/v3/api/device/set-time-zone", set());
        on("/v3/api/device/set-duress", set());
        on("/v3/api/device/set-am-mode", set());
        on("/v3/api/device/set-auto-lock-time", set());
        on("/v3/gateway/set-gateway-led", set("ledStatus", "gwLedStatus"));
        on("/v3/gateway/set-gateway-power", relay("setGatewayPower", "powerStatus", "gwPowerStatus"));
        on("/v3/gateway/set-power-on-push", set());
        on("/v3/gateway/set-gateway-timezone", set());
        on("/v3/device/fence/update-status", set());
        on("/v3/device/fence/update-validity-time", set());
        on("/v3/device/fence/update-location", set());
        on("/v3/device/fence/update-in-out-state", set());
        on("/v3/device/fence/update-sensitivity", set());
        on("/v3/api/device/set-elec-fence-sensitivity", set());
        on("/v3/device/fence/init-elec-knock", set());
        on("/v3/device/fence/create-random-code", c -> {
            String esn = c.esn();
            JsonObject d = device(c, esn);
            String code = BackendStore.digits("random:" + esn + ":" + store.next(), 6);
            synchronized (store) {
                d.addProperty("randomCode", code);
            }
            return obj("randomNumber", code);
        });

        // ---- commands relayed to the Wi-Fi locks and hubs
        on("/v3/device/open-device", c -> {
            c.body.addProperty("state", 1);
            return relay("setLock").handle(c);
        });
        on("/v3/device/close-device", c -> {
            c.body.addProperty("state", 0);
            return relay("setLock").handle(c);
        });
        on("/v3/device/insert-pwd", c -> relay(BackendStore.num(c.body, "keyType", 0) == 4 ? "addFinger" : "insertPwd").handle(c));
        on("/v3/device/insert-temp-pwd", c -> {
            String esn = c.esn();
            device(c, esn);
            String pwd = BackendStore.str(c.body, "tempPwd", "");
            synchronized (store) {
                store.devices.get(esn).addProperty("tempPwd", pwd);
            }
            JsonObject params = obj("keyType", 0, "attribute", 253, "key", pwd);
            backend.mqtt.command(esn, "insertPwd", c.uid, esn, params, BackendStore.num(c.body, "msgId", store.next()));
            return obj("tempPwd", pwd);
        });
        on("/v3/device/show-temp-pwd", c -> {
            synchronized (store) {
                for (JsonObject d : store.devices.values()) {
                    if (d.has("tempPwd") && store.canUse(c.uid, d.get("wifiSN").getAsString())) {
                        return obj("tempPwd", d.get("tempPwd"));
                    }
                }
            }
            return obj("tempPwd", "");
        });
        on("/v3/device/remove-pwd", relay("removePwd"));
        on("/v3/device/update-pwd", relay("updatePwd"));
        on("/v3/api/device/set-volume", relay("setLockAttr"));
        on("/v3/api/device/set-auto-lock-slot", relay("setLockAttr"));
        on("/v3/gateway/set-volume-mode", relay("setLockAttr"));
        on("/v3/gateway/set-auto-lock-slot", relay("setLockAttr"));
        on("/v3/gateway/set-auto-lock-mode", relay("setLockAttr"));
        on("/v3/gateway/set-auto-lock-time", relay("setLockAttr"));
        on("/v3/gateway/set-defences", relay("setLockAttr"));
        on("/v3/gateway/set-duress", relay("setLockAttr"));
        on("/v3/gateway/set-lock-open", c -> {
            c.body.addProperty("state", 1);
            return relay("setLock").handle(c);
        });
        on("/v3/gateway/set-lock-close", c -> {
            c.body.addProperty("state", 0);
            return relay("setLock").handle(c);
        });
        on("/v3/gateway/update-device-admin-pwd", relay("updateDeviceAdminPwd"));
        Handler hubAdd = c -> {
            String master = BackendStore.str(c.body, "masterSn", "");
            device(c, master);
            String part = BackendStore.str(c.body, "partSn", "");
            if (!BackendStore.isEsn(part)) {
                throw new Fail(ESN_UNKNOWN, "esn does not exist");
            }
            JsonObject params = c.body.deepCopy();
            params.remove("reqTime");
            backend.mqtt.command(master, "gwAddDevice", c.uid, part, params, store.next());
            return DONE;
        };
        on("/v3/gateway/add-device", hubAdd);
        on("/v3/gateway/reconnect-device", hubAdd);
        // Cancelling a hub pairing changes nothing here and tells the hub nothing.
        on("/v3/gateway/cancel-add-device", c -> DONE);
        on("/v3/gateway/del-device", c -> {
            String esn = c.esn();
            adminDevice(c, esn);
            List<String> told = store.usersOf(esn);
            store.removeDevice(esn);
            refresh(told, esn, "Lock removed from hub");
            return DONE;
        });
        on("/v3/device/camera/set-pir", c -> relay("setStayPir").handle(c));
        on("/v3/device/camera/set-pir-mode", set());
        on("/v3/device/camera/set-sp", relay("setSpeaker"));
        // The wake request only checks that the caller may use the device. No wake-up reaches a
        // camera.
        on("/v3/video/p2p/wake", c -> {
            device(c, c.esn());
            return DONE;
        });
        // Video info pushed by the app is accepted and dropped.
        on("/v3/device/push-video-info", c -> DONE);
        on("/v3/api/device/get-camera-info", c -> {
            String esn = c.esn();
            JsonObject d = device(c, esn);
            synchronized (store) {
                return obj("sp", BackendStore.num(d, "sp", 1), "mic", 1, "wifiSN", esn, "camera_version", d.get("wifiVersion"),
                        "keep_alive_status", "1", "mac", d.get("mac"), "mcu_version", d.get("lockFirmwareVersion"),
                        "rssi", BackendStore.str(d, "rssi", "-50"), "screenLightLevel", "50", "screenLightTime", "10",
                        "setPir", obj("stay_time", BackendStore.num(pir(d), "stay_time", 10), "pir_sen", BackendStore.num(pir(d), "pir_sen", 1)),
                        "stay_status", BackendStore.num(d, "stay_status", 0));
            }
        });
        on("/v3/api/device/get-video-service-info", c -> {
            String esn = c.esn();
            JsonObject d = device(c, esn);
            return obj("wifiSN", esn, "videoDid", "DID-" + esn, "videoMac", d.get("mac"), "videoType", "p2p",
                    "videoPassword", BackendStore.hex(BackendStore.sha256("video:" + esn), 8), "videoSn", esn);
        });

        // ---- keys
        on("/v3/device/key-list", c -> {
            String esn = c.esn();
            device(c, esn);
            return keyListFor(esn, BackendStore.num(c.body, "pwdType", 0));
        });
        Handler addKeys = c -> {
            String esn = c.esn();
            device(c, esn);
            long created = System.currentTimeMillis() / 1000;
            JsonArray list = c.body.has("pwdList") ? c.body.getAsJsonArray("pwdList") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                if (BackendStore.lng(k, "createTime", 0) == 0) {
                    k.addProperty("createTime", created);
                }
                created = BackendStore.lng(k, "createTime", created);
                if (!k.has("nickName")) {
                    // A sync upload names no key: one the server knows keeps its name.
                    JsonObject known = store.findKey(esn, BackendStore.num(k, "num", 0), BackendStore.num(k, "pwdType", 1));
                    k.add("nickName", known != null ? known.get("nickName")
                            : new JsonPrimitive(String.valueOf(BackendStore.num(k, "num", 0))));
                }
                store.putKey(esn, k);
            }
            return obj("createTime", created);
        };
        on("/v3/device/ble-add-key-list", addKeys);
        on("/v3/device/ble-add-key-list-decrypt", addKeys);
        on("/v3/device/ble-remove-pwd-list", c -> {
            String esn = c.esn();
            device(c, esn);
            JsonArray list = c.body.has("pwdList") ? c.body.getAsJsonArray("pwdList") : new JsonArray();
            for (JsonElement e : list) {
                store.removeKey(esn, BackendStore.num(e.getAsJsonObject(), "num", -1), BackendStore.num(e.getAsJsonObject(), "pwdType", 1));
            }
            return DONE;
        });
        on("/v3/device/update-key-nickname", c -> {
            String esn = c.esn();
            device(c, esn);
            synchronized (store) {
                JsonObject k = store.findKey(esn, BackendStore.num(c.body, "num", -1), BackendStore.num(c.body, "pwdType", 1));
                if (k == null) {
                    throw new Fail(NOT_FOUND, "no such key");
                }
                k.addProperty("nickName", BackendStore.str(c.body, "nickname", ""));
            }
            return DONE;
        });
        on("/v3/device/cancel-finger", c -> DONE);
        on("/v3/device/generate-offline-pwd", c -> {
            String esn = c.esn();
            device(c, esn);
            long ts = BackendStore.lng(c.body, "timeStamp", System.currentTimeMillis() / 1000);
            // A random code a lock can check offline: digits of a hash of its pwd1 and the hour.
            String code = BackendStore.digits(BackendStore.pwd1Of(esn) + ":" + (ts / 3600), 9);
            synchronized (store) {
                store.offlineCodes.computeIfAbsent(esn, k -> new ArrayList<>()).add(obj("num", "0", "nickName", "",
                        "createTime", ts, "startTime", ts, "endTime", ts + 3600, "type", 6, "pwdType", "6", "key", "", "pwdValue", code));
            }
            return obj("pwdValue", code, "createTime", ts);
        });
        Handler bleOffline = c -> {
            String esn = c.esn();
            device(c, esn);
            String type = BackendStore.str(c.body, "type", "0");
            long start = BackendStore.lng(c.body, "startTime", 0);
            long end = BackendStore.lng(c.body, "endTime", 0);
            int num;
            String password;
            synchronized (store) {
                List<JsonObject> codes = store.offlineCodes.computeIfAbsent(esn, k -> new ArrayList<>());
                num = codes.size() + 1;
                password = BackendStore.digits(BackendStore.pwd1Of(esn) + ":" + type + ":" + start + ":" + end + ":" + num, 8);
                // Type "0" is a one-time code (attribute 254), others a time window (attribute 1).
                codes.add(obj("num", String.valueOf(num), "nickName", "", "createTime", System.currentTimeMillis() / 1000,
                        "startTime", start, "endTime", end, "type", "0".equals(type) ? 254 : 1, "pwdType", type, "key", password, "pwdValue", password));
            }
            return obj("num", num, "password", password);
        };
        on("/v4/device/generate-ble-offline-pwd", bleOffline);
        on("/v3/device/generate-ble-offline-pwd", bleOffline);
        on("/v3/device/get-temporary-key", c -> {
            String esn = c.esn();
            device(c, esn);
            long end = System.currentTimeMillis() / 1000 + 300;
            return obj("key", BackendStore.digits(BackendStore.pwd1Of(esn) + ":temp:" + end, 6), "endTimeUTC", end);
        });

        // ---- shares
        on("/v3/device/share/gain-code-share", c -> {
            String esn = c.esn();
            adminDevice(c, esn);
            String code = BackendStore.digits("share:" + esn + ":" + store.next(), 6);
            synchronized (store) {
                store.shareCodes.put(code, obj("esn", esn, "shareUserType", BackendStore.num(c.body, "shareUserType", 1), "adminUid", c.uid));
            }
            return obj("shareCode", code);
        });
        on("/v3/device/share/show-shareCode", c -> {
            synchronized (store) {
                JsonObject s = store.shareCodes.get(BackendStore.str(c.body, "shareCode", ""));
                if (s == null || !store.devices.containsKey(s.get("esn").getAsString())) {
                    throw new Fail(SHARE_CODE_INVALID, "invitation code is invalid");
                }
                JsonObject d = store.devices.get(s.get("esn").getAsString());
                return obj("esn", s.get("esn"), "adminUid", s.get("adminUid"), "shareUserType", s.get("shareUserType"),
                        "productModel", d.get("productModel"), "model", d.get("model"), "adminName", d.get("adminName"),
                        "deviceType", d.get("deviceType"));
            }
        });
        on("/v3/device/share/add-shareCode", c -> {
            JsonObject s;
            synchronized (store) {
                String code = BackendStore.str(c.body, "shareCode", "");
                s = store.shareCodes.get(code);
                if (s == null || !store.devices.containsKey(s.get("esn").getAsString())) {
                    throw new Fail(SHARE_CODE_INVALID, "invitation code is invalid");
                }
                if (s.get("adminUid").getAsString().equals(c.uid)) {
                    throw new Fail(SHARE_SELF, "cannot invite yourself");
                }
                store.shareCodes.remove(code);
            }
            accept(c, s);
            return DONE;
        });
        on("/v3/device/share/gain-share", c -> {
            String esn = c.esn();
            adminDevice(c, esn);
            String account = BackendStore.str(c.body, "shareAccount", "");
            JsonObject invitee = store.userByMail(account);
            if (invitee == null) {
                throw new Fail(101, "account does not exist");
            }
            if (invitee.get("uid").getAsString().equals(c.uid)) {
                throw new Fail(SHARE_SELF, "cannot invite yourself");
            }
            String key = BackendStore.hex(BackendStore.sha256("sharekey:" + esn + ":" + account + ":" + store.next()), 12);
            JsonObject s = obj("esn", esn, "shareUserType", BackendStore.num(c.body, "shareUserType", 1), "adminUid", c.uid,
                    "firstName", BackendStore.str(c.body, "firstName", ""), "lastName", BackendStore.str(c.body, "lastName", ""));
            synchronized (store) {
                store.shareKeys.put(key, s);
            }
            store.addMessage(invitee.get("uid").getAsString(), obj("shareKey", key, "esn", esn, "title", "Device shared with you",
                    "content", c.user.get("nickname").getAsString() + " shared " + esn));
            return DONE;
        });
        on("/v3/device/share/add-share", c -> {
            JsonObject s;
            synchronized (store) {
                s = store.shareKeys.remove(BackendStore.str(c.body, "shareKey", ""));
                if (s == null || !store.devices.containsKey(s.get("esn").getAsString())) {
                    throw new Fail(SHARE_CODE_INVALID, "invitation is no longer valid");
                }
            }
            accept(c, s);
            return DONE;
        });
        on("/v3/device/share/del-sharekey", c -> {
            String shareId = BackendStore.str(c.body, "shareId", "");
            List<String> told = new ArrayList<>();
            String esn = "";
            synchronized (store) {
                for (JsonObject s : store.shares) {
                    if (s.get("shareId").getAsString().equals(shareId)) {
                        esn = s.get("esn").getAsString();
                        told = store.usersOf(esn);
                    }
                }
                store.shares.removeIf(s -> s.get("shareId").getAsString().equals(shareId)
                        && (s.get("shareUid").getAsString().equals(c.uid) || s.get("adminUid").getAsString().equals(c.uid)));
            }
            refresh(told, esn, "Share removed");
            return DONE;
        });
        on("/v3/device/share/device-user-list", c -> {
            String esn = c.esn();
            device(c, esn);
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonObject s : store.shares) {
                    if (s.get("esn").getAsString().equals(esn)) {
                        JsonObject u = store.users.get(s.get("shareUid").getAsString());
                        list.add(obj("firstName", s.get("firstName"), "lastName", s.get("lastName"),
                                "nickName", u == null ? "" : u.get("nickname").getAsString(), "shareState", "1",
                                "shareUserType", s.get("shareUserType"), "itemType", 0));
                    }
                }
            }
            return list;
        });
        on("/v3/device/share/user-list", c -> {
            // The admin's shared users, one row each, with the locks shared with them.
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            synchronized (store) {
                for (JsonObject s : store.shares) {
                    if (!s.get("adminUid").getAsString().equals(c.uid)) {
                        continue;
                    }
                    String shareUid = s.get("shareUid").getAsString();
                    JsonObject row = rows.get(shareUid);
                    if (row == null) {
                        JsonObject u = store.users.get(shareUid);
                        String nickname = u == null ? "" : u.get("nickname").getAsString();
                        row = obj("shareNickname", BackendStore.str(s, "shareNickname", nickname),
                                "avatarPath", u == null ? "" : u.get("avatarPath").getAsString(), "shareUid", shareUid,
                                "userMail", u == null ? "" : u.get("mail").getAsString());
                        row.add("wifiSnList", new JsonArray());
                        rows.put(shareUid, row);
                    }
                    row.getAsJsonArray("wifiSnList").add(s.get("esn"));
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : rows.values()) {
                row.addProperty("deviceCount", String.valueOf(row.getAsJsonArray("wifiSnList").size()));
                list.add(row);
            }
            return list;
        });
        on("/v3/device/share/user-devlist", c -> {
            String shareUid = BackendStore.str(c.body, "shareUId", "");
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (JsonObject s : store.shares) {
                    if (s.get("adminUid").getAsString().equals(c.uid) && s.get("shareUid").getAsString().equals(shareUid)) {
                        JsonObject d = store.devices.get(s.get("esn").getAsString());
                        list.add(obj("esn", s.get("esn"), "lockNickname", d == null ? s.get("esn") : d.get("lockNickname"),
                                "shareUserType", s.get("shareUserType")));
                    }
                }
            }
            return list;
        });
        on("/v3/device/share/update-nickname", c -> {
            String shareUid = BackendStore.str(c.body, "shareUId", "");
            String name = BackendStore.str(c.body, "shareNickname", "");
            int changed = 0;
            synchronized (store) {
                for (JsonObject s : store.shares) {
                    if (s.get("adminUid").getAsString().equals(c.uid) && s.get("shareUid").getAsString().equals(shareUid)) {
                        s.addProperty("shareNickname", name);
                        changed++;
                    }
                }
            }
            if (changed == 0) {
                throw new Fail(NOT_FOUND, "shared user not found");
            }
            return DONE;
        });
        on("/v3/device/share/update-usertype", c -> {
            String esn = c.esn();
            adminDevice(c, esn);
            String shareUid = BackendStore.str(c.body, "shareUId", "");
            JsonObject share = null;
            synchronized (store) {
                for (JsonObject s : store.shares) {
                    if (s.get("esn").getAsString().equals(esn) && s.get("shareUid").getAsString().equals(shareUid)) {
                        share = s;
                        s.addProperty("shareUserType", BackendStore.num(c.body, "shareUserType", 1));
                    }
                }
            }
            if (share == null) {
                throw new Fail(NOT_FOUND, "shared user not found");
            }
            refresh(store.usersOf(esn), esn, "Access changed");
            return DONE;
        });
        on("/v3/device/share/del-share-user", c -> {
            // Without an esn the user leaves every lock of the caller.
            String shareUid = BackendStore.str(c.body, "shareUId", "");
            String esn = BackendStore.str(c.body, "esn", null);
            List<JsonObject> gone = new ArrayList<>();
            synchronized (store) {
                for (JsonObject s : store.shares) {
                    if (s.get("adminUid").getAsString().equals(c.uid) && s.get("shareUid").getAsString().equals(shareUid)
                            && (esn == null || s.get("esn").getAsString().equals(esn))) {
                        gone.add(s);
                    }
                }
                store.shares.removeAll(gone);
            }
            if (gone.isEmpty()) {
                throw new Fail(NOT_FOUND, "shared user not found");
            }
            for (JsonObject s : gone) {
                List<String> told = store.usersOf(s.get("esn").getAsString());
                told.add(shareUid);
                refresh(told, s.get("esn").getAsString(), "Share removed");
            }
            return DONE;
        });

        // ---- records
        on("/v3/device/operation-list", c -> {
            String esn = c.esn();
            device(c, esn);
            int page = Math.max(1, BackendStore.num(c.body, "page", 1));
            JsonArray list = new JsonArray();
            synchronized (store) {
                List<JsonObject> all = store.records.getOrDefault(esn, new ArrayList<>());
                for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
                    list.add(all.get(i).deepCopy());
                }
            }
            return list;
        });
        on("/v3/device/ble-record-check", c -> {
            String esn = c.esn();
            device(c, esn);
            synchronized (store) {
                List<JsonObject> all = store.records.getOrDefault(esn, new ArrayList<>());
                String last = all.isEmpty() ? "0" : String.valueOf(all.get(0).get("timesTamp").getAsLong());
                return obj("lastRecord", last, "timevalue", last);
            }
        });
        // Every record is also a video event: the clip the lock's camera filmed, on the lock under
        // its day folder; the visitors' (type 2) are those made at the door, not through the app.
        on("/v3/device/video-operation-list", c -> {
            String esn = c.esn();
            device(c, esn);
            int page = Math.max(1, BackendStore.num(c.body, "page", 1));
            boolean visitors = BackendStore.num(c.body, "type", 1) == 2;
            JsonArray list = new JsonArray();
            synchronized (store) {
                List<JsonObject> clips = new ArrayList<>();
                for (JsonObject r : store.records.getOrDefault(esn, new ArrayList<>())) {
                    if (!r.has("clipDeleted") && (!visitors || BackendStore.num(r, "eventSource", 8) != 8)) {
                        clips.add(r);
                    }
                }
                for (int i = (page - 1) * 20; i < Math.min(clips.size(), page * 20); i++) {
                    JsonObject r = clips.get(i);
                    java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
                    java.text.SimpleDateFormat name = new java.text.SimpleDateFormat("'record'MM-dd-HH-mm-ss", java.util.Locale.US);
                    java.util.TimeZone zone = java.util.TimeZone.getTimeZone("GMT" + r.get("timeZone").getAsString());
                    day.setTimeZone(zone);
                    name.setTimeZone(zone);
                    java.util.Date at = new java.util.Date(r.get("timesTamp").getAsLong() * 1000);
                    list.add(obj("_id", r.get("_id"), "esn", esn, "userNickname", r.get("userNickname"),
                            "eventType", r.get("eventType"), "eventCode", r.get("eventCode"), "timesTamp", r.get("timesTamp"),
                            "timeZone", r.get("timeZone"), "fileDate", day.format(at), "fileName", name.format(at), "pictureUrl", ""));
                }
            }
            return list;
        });
        on("/v3/device/del-video-operations", c -> {
            String esn = c.esn();
            device(c, esn);
            JsonArray ids = c.body.has("ids") ? c.body.getAsJsonArray("ids") : new JsonArray();
            synchronized (store) {
                for (JsonObject r : store.records.getOrDefault(esn, new ArrayList<>())) {
                    if (ids.contains(r.get("_id"))) {
                        r.addProperty("clipDeleted", true);
                    }
                }
            }
            return DONE;
        });
        on("/v3/device/upload-record", c -> {
            String esn = c.esn();
            device(c, esn);
            JsonArray list = c.body.has("records") ? c.body.getAsJsonArray("records") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject r = e.getAsJsonObject();
                store.addRecord(esn, c.uid, BackendStore.num(r, "eventType", 0), BackendStore.num(r, "eventCode", 0),
                        BackendStore.num(r, "eventSource", 0),
                        BackendStore.lng(r, "timestamp", System.currentTimeMillis() / 1000));
            }
            return DONE;
        });

        // ---- OTA
        on("/v3/ota/multi-check-upgrade", c -> {
            String esn = c.esn();
            // An accessory's own firmware is checked under its own serial.
            if (store.devices.containsKey(esn)) {
                device(c, esn);
            } else {
                part(c, esn);
            }
            JsonArray tasks = new JsonArray();
            JsonArray versions = c.body.has("versions") ? c.body.getAsJsonArray("versions") : new JsonArray();
            for (JsonElement e : versions) {
                JsonObject v = e.getAsJsonObject();
                if (!BackendStore.LATEST_VERSION.equals(BackendStore.str(v, "version", ""))) {
                    int devNum = BackendStore.num(v, "devNum", 1);
                    byte[] file = otaFile(esn, devNum);
                    String name = "ota-" + esn + "-" + devNum + ".bin";
                    synchronized (store) {
                        store.files.put(name, file);
                    }
                    tasks.add(obj("devNum", devNum, "fileLen", file.length, "fileMd5", md5(file),
                            "fileUrl", fileHost(c) + "/files/" + name, "fileVersion", BackendStore.LATEST_VERSION));
                }
            }
            return obj("upgradeTask", tasks);
        });
        on("/v3/ota/multiOta", c -> {
            String esn = c.esn();
            if (store.devices.containsKey(esn)) {
                return relay("otaUpgrade").handle(c);
            }
            // An accessory is updated by the lock (or hub) it is paired with.
            String master = part(c, esn).get("masterSn").getAsString();
            JsonObject params = c.body.deepCopy();
            params.remove("reqTime");
            if (!backend.mqtt.command(master, "otaUpgrade", c.uid, esn, params, store.next())) {
                throw new Fail(DEVICE_OFFLINE, "device is not online");
            }
            return DONE;
        });
        on("/v3/device/upload-ota-result", c -> {
            String esn = c.esn();
            JsonObject d = device(c, esn);
            if (BackendStore.num(c.body, "returnCode", 0) == 200 && BackendStore.num(c.body, "errorCode", 0) == 0) {
                synchronized (store) {
                    d.addProperty(BackendStore.versionField(BackendStore.num(c.body, "devNum", 1)),
                            BackendStore.str(c.body, "version", BackendStore.LATEST_VERSION));
                }
            }
            return DONE;
        });
        on("/v3/device/model-install-video", c -> {
            JsonArray list = new JsonArray();
            JsonObject v = obj("productType", BackendStore.str(c.body, "productType", ""), "businessType", BackendStore.num(c.body, "businessType", 0));
            v.addProperty("fileUrl", c.base + "/files/install-" + v.get("productType").getAsString() + ".mp4");
            list.add(v);
            return list;
        });

        // ---- accessories
        on("/v3/user/part/list", c -> {
            String master = BackendStore.str(c.body, "masterSn", "");
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (Map.Entry<String, List<JsonObject>> en : store.parts.entrySet()) {
                    if ((master.isEmpty() || en.getKey().equals(master)) && store.canUse(c.uid, en.getKey())) {
                        for (JsonObject p : en.getValue()) {
                            list.add(p.deepCopy());
                        }
                    }
                }
            }
            return list;
        });
        on("/v3/device/get-model-limit", c -> {
            JsonArray list = new JsonArray();
            String masterModel = BackendStore.str(c.body, "masterModel", "");
            JsonObject p = obj("_id", BackendStore.MODEL_KEYPAD, "productModel", BackendStore.MODEL_KEYPAD,
                    "masterModel", masterModel, "supModel", BackendStore.MODEL_KEYPAD,
                    "partsBindLimit", "4", "deviceShareModel", 1, "deviceBle", 1, "deviceWifi", 0, "pairMode", 1);
            list.add(p);
            // A chime pairs over the lock's own network, so only a lock with one takes it.
            if (BackendStore.isNetworkDevice(masterModel)) {
                list.add(obj("_id", BackendStore.MODEL_CHIME, "productModel", BackendStore.MODEL_CHIME,
                        "masterModel", masterModel, "supModel", BackendStore.MODEL_CHIME,
                        "partsBindLimit", "5", "deviceShareModel", 1, "deviceBle", 0, "deviceWifi", 1, "pairMode", 2));
            }
            return list;
        });
        on("/v3/user/part/bind", c -> {
            String master = BackendStore.str(c.body, "masterSn", "");
            device(c, master);
            JsonObject params = c.body.deepCopy();
            params.remove("reqTime");
            backend.mqtt.command(master, "addParts", c.uid, BackendStore.str(c.body, "partSn", ""), params, store.next());
            return DONE;
        });
        Handler unbindPart = c -> {
            String esn = c.esn();
            String master = null;
            synchronized (store) {
                for (Map.Entry<String, List<JsonObject>> en : store.parts.entrySet()) {
                    for (JsonObject p : en.getValue()) {
                        if (p.get("wifiSN").getAsString().equals(esn) && store.canUse(c.uid, en.getKey())) {
                            master = en.getKey();
                        }
                    }
                }
            }
            if (master == null) {
                throw new Fail(NOT_FOUND, "accessory not found");
            }
            // Unbound at once; the lock is told to forget it and confirms with its own frame.
            synchronized (store) {
                store.parts.get(master).removeIf(p -> p.get("wifiSN").getAsString().equals(esn));
            }
            backend.mqtt.command(master, "unbindParts", c.uid, esn, obj("partSn", esn), store.next());
            return DONE;
        };
        on("/v3/user/part/unbind", unbindPart);
        on("/v3/device/unbind-parts", c -> {
            // For a hub: the locks behind it are unbound; otherwise the accessory esn is.
            String esn = c.esn();
            List<String> locks = new ArrayList<>();
            synchronized (store) {
                for (JsonObject d : store.devices.values()) {
                    if (d.has("masterSn") && d.get("masterSn").getAsString().equals(esn)) {
                        locks.add(d.get("wifiSN").getAsString());
                    }
                }
            }
            if (locks.isEmpty() && !store.devices.containsKey(esn)) {
                return unbindPart.handle(c);
            }
            adminDevice(c, esn);
            List<String> told = store.usersOf(esn);
            for (String lock : locks) {
                store.removeDevice(lock);
            }
            refresh(told, esn, "Locks removed from hub");
            return DONE;
        });
        on("/v3/device/part/update-nickname", c -> {
            JsonObject p = part(c, c.esn());
            synchronized (store) {
                p.addProperty("lockNickname", BackendStore.str(c.body, "nickname", ""));
            }
            return DONE;
        });
        on("/v3/device/get-part-attr", c -> {
            JsonObject p = part(c, c.esn());
            synchronized (store) {
                return obj("soundNode", BackendStore.num(p, "soundNode", 1), "connected", p.get("connected"), "online", p.get("online"),
                        "bellTick", BackendStore.num(p, "bellTick", 1), "volumeValue", BackendStore.num(p, "volumeValue", 1));
            }
        });
        on("/v3/device/get-jingle-bells", c -> {
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                list.add(obj("tick", i, "name", "Ringtone " + i));
            }
            return list;
        });
        Handler partAttr = c -> {
            String master = BackendStore.str(c.body, "masterSn", "");
            String esn = c.esn();
            part(c, esn);
            JsonObject params = c.body.deepCopy();
            params.remove("reqTime");
            backend.mqtt.command(master, "setPartsAttr", c.uid, esn, params, store.next());
            return DONE;
        };
        on("/v3/device/set-part-volume-value", partAttr);
        on("/v3/device/set-part-mute", partAttr);
        on("/v3/device/set-part-bell-tick", partAttr);
        on("/v3/device/set-part-beep-switch", partAttr);
        on("/v3/device/part-trigger", c -> {
            String master = BackendStore.str(c.body, "masterSn", "");
            device(c, master);
            JsonObject params = c.body.deepCopy();
            params.remove("reqTime");
            backend.mqtt.command(master, "partTrigger", c.uid, BackendStore.str(c.body, "esn", ""), params, store.next());
            return DONE;
        });
        on("/v3/device/query-part-attr", c -> {
            String master = BackendStore.str(c.body, "masterSn", "");
            String esn = BackendStore.str(c.body, "partSn", "");
            part(c, esn);
            backend.mqtt.command(master, "queryPartsAttr", c.uid, esn, obj("partSn", esn), store.next());
            return DONE;
        });

        // ---- third-party links
        on("/v3/blend/device/get-third-linked", c -> obj("isExists", BackendStore.str(c.user, "linked-" + BackendStore.str(c.body, "firm", ""), null) != null,
                "isDisableSkillUrl", 0, "disableSkillUrl", obj("alexaWeb", "", "alexaAppAndroid", "", "alexaAppIos", "")));
        on("/v3/third/del-linked", c -> {
            synchronized (store) {
                c.user.remove("linked-" + BackendStore.str(c.body, "firm", ""));
            }
            return obj("isExists", false, "isDisableSkillUrl", 0);
        });
        on("/v3/smart/authorize", c -> obj("appUrl", c.base + "/link/app?uid=" + c.uid, "webFallbackUrl", c.base + "/link/web?uid=" + c.uid));
        on("/v3/third/alexa-skill-enablement", c -> {
            synchronized (store) {
                c.user.addProperty("linked-alexa", BackendStore.str(c.body, "code", ""));
            }
            return DONE;
        });
        on("/v3/third/get-code", c -> {
            String code = BackendStore.hex(BackendStore.sha256("google:" + c.uid + ":" + BackendStore.str(c.body, "clientId", "")), 8);
            synchronized (store) {
                c.user.addProperty("linked-google", code);
            }
            return obj("code", "200", "data", obj("authCode", code));
        });
        on("/v3/third/get-pin-needed", c -> {
            JsonArray pins = new JsonArray();
            String firm = BackendStore.str(c.body, "firm", "");
            synchronized (store) {
                JsonObject d = store.devices.get(BackendStore.str(c.body, "esn", ""));
                // a device is listed once the user linked that voice service; its PIN is unset (off) until set
                if (d != null && (d.has("pin") || BackendStore.str(c.user, "linked-" + firm, null) != null)) {
                    pins.add(obj("_id", d.get("_id"), "deviceSn", d.get("wifiSN"), "firm", d.has("pinFirm") ? d.get("pinFirm") : firm, "pin", d.get("pin"),
                            "pinIsEnable", d.get("pinIsEnable"), "setUName", d.get("setUName"), "setUid", c.uid));
                }
            }
            return obj("pinList", pins);
        });
        on("/v3/third/set-pin-needed", set("firm", "pinFirm"));
    }

    /** The wandering-alarm settings a lock last reported (setPir), else the device itself. */
    private static JsonObject pir(JsonObject d) {
        return d.has("setPir") && d.get("setPir").isJsonObject() ? d.getAsJsonObject("setPir") : d;
    }

    private JsonObject part(Call c, String esn) throws Fail {
        synchronized (store) {
            for (Map.Entry<String, List<JsonObject>> en : store.parts.entrySet()) {
                for (JsonObject p : en.getValue()) {
                    if (p.get("wifiSN").getAsString().equals(esn) && store.canUse(c.uid, en.getKey())) {
                        return p;
                    }
                }
            }
        }
        throw new Fail(NOT_FOUND, "accessory not found");
    }

    /** A share code or share key was taken up by the caller: the device is now theirs to use. */
    private void accept(Call c, JsonObject s) throws Fail {
        String esn = s.get("esn").getAsString();
        synchronized (store) {
            if (store.canUse(c.uid, esn)) {
                throw new Fail(ALREADY_BOUND, "device already shared with you");
            }
            store.shares.add(obj("shareId", String.valueOf(store.next()), "esn", esn, "adminUid", s.get("adminUid"),
                    "shareUid", c.uid, "shareUserType", s.get("shareUserType"),
                    "firstName", BackendStore.str(s, "firstName", ""), "lastName", BackendStore.str(s, "lastName", "")));
        }
        backend.ws.push(s.get("adminUid").getAsString(), "deviceAddUser",
                obj("wfId", esn, "userId", c.uid, "title", c.user.get("nickname").getAsString() + " joined " + esn));
        refresh(store.usersOf(esn), esn, "Device shared");
    }
}
