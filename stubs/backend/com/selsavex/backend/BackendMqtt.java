/*
 * Cloud-backend stand-in (not app code): the MQTT side. A moquette broker, the cloud's own client
 * and one client per bound Wi-Fi lock or hub (the stand-in devices). Topics, as MQttConstant
 * names them for the app:
 *   /<uid>/rpc/call       the app's commands (addPwdAttr, ...), relayed to the device they name
 *   /request/app/func     account requests (getAllBindDevice), answered by the cloud
 *   /<uid>/rpc/reply      answers and device events for the app
 * and, between the cloud and its devices, /dev/<esn>/call and /dev/<esn>/reply. Frames are the
 * app's JSON: {"msgtype","msgId","func","userId","wfId","code","timestamp","params"|"eventparams"}.
 */
package com.selsavex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.ClientDescriptor;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BackendMqtt {

    private final BackendMain backend;
    private final BackendStore store;
    /** Password of the cloud and device clients; app clients log in with uid and token. */
    private final String secret = UUID.randomUUID().toString();
    private final Map<String, StandInDevice> devices = new ConcurrentHashMap<>();
    /** Paho callbacks must not publish and wait, so all work runs here. */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private Server broker;
    private MqttClient cloud;
    private String url;

    BackendMqtt(BackendMain backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void start(String host, int port) throws Exception {
        Properties p = new Properties();
        p.setProperty("host", host);
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("netty.epoll", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(p), null, null, (clientId, username, password) -> {
            String pwd = password == null ? "" : new String(password, StandardCharsets.UTF_8);
            if (clientId.startsWith("app:")) {
                JsonObject user = store.userByToken(pwd);
                return user != null && user.get("uid").getAsString().equals(username);
            }
            return secret.equals(pwd);
        }, null);
        url = "tcp://" + host + ":" + port;
        cloud = client("cloud", new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                String text = new String(message.getPayload(), StandardCharsets.UTF_8);
                worker.execute(() -> onCloudMessage(topic, text));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        cloud.subscribe(new String[]{"/+/rpc/call", "/request/app/func", "/dev/+/reply"}, new int[]{1, 1, 1});
        synchronized (store) {
            for (JsonObject d : store.devices.values()) {
                deviceOnline(d.get("wifiSN").getAsString());
            }
        }
    }

    void stop() {
        for (StandInDevice d : devices.values()) {
            d.close();
        }
        devices.clear();
        try {
            cloud.disconnect();
            cloud.close();
        } catch (MqttException e) {
            System.out.println("[backend] mqtt stop: " + e);
        }
        worker.shutdownNow();
        broker.stopServer();
    }

    private MqttClient client(String clientId, MqttCallback callback) throws MqttException {
        MqttClient c = new MqttClient(url, clientId, new MemoryPersistence());
        c.setCallback(callback);
        c.connect(options(clientId));
        return c;
    }

    private MqttConnectOptions options(String clientId) {
        MqttConnectOptions o = new MqttConnectOptions();
        o.setUserName(clientId);
        o.setPassword(secret.toCharArray());
        o.setCleanSession(true);
        return o;
    }

    private void publish(String topic, JsonObject frame) {
        try {
            MqttMessage m = new MqttMessage(frame.toString().getBytes(StandardCharsets.UTF_8));
            m.setQos(1);
            cloud.publish(topic, m);
        } catch (MqttException e) {
            System.out.println("[backend] publish " + topic + ": " + e);
        }
    }

    /** A Wi-Fi lock or hub was bound: it comes online as a client of its own. */
    void deviceOnline(String esn) {
        JsonObject d;
        synchronized (store) {
            d = store.devices.get(esn);
        }
        if (d == null || d.has("masterSn") || !BackendStore.isNetworkDevice(d.get("model").getAsString()) || devices.containsKey(esn)) {
            return;
        }
        try {
            devices.put(esn, new StandInDevice(esn));
        } catch (MqttException e) {
            System.out.println("[backend] device " + esn + " cannot connect: " + e);
        }
    }

    void deviceOffline(String esn) {
        StandInDevice d = devices.remove(esn);
        if (d != null) {
            d.close();
        }
    }

    /**
     * The door of the stand-in Wi-Fi lock esn, or of a lock behind a stand-in hub, opens or closes
     * (its door sensor): the Wi-Fi lock reports it as a "record" event, the hub as its lock's
     * "gwBleEvent", of event type 4, code 1 open / 2 closed. False when no such lock runs.
     */
    boolean door(String esn, boolean open) {
        StandInDevice d = devices.get(esn);
        JsonObject door = BackendHttp.obj("eventType", 4, "eventCode", open ? 1 : 2, "eventSource", 255);
        if (d == null) {
            JsonObject lock;
            synchronized (store) {
                lock = store.devices.get(esn);
            }
            StandInDevice hub = lock == null ? null : devices.get(BackendStore.str(lock, "masterSn", ""));
            if (hub == null) {
                return false;
            }
            worker.execute(() -> hub.send(hub.lockEvent(BackendHttp.obj("esn", esn), door)));
            return true;
        }
        worker.execute(() -> d.send(d.event(BackendHttp.obj("esn", esn), "record", door)));
        return true;
    }

    /**
     * The PINs (keyType 0) the stand-in Wi-Fi lock esn holds; when pins is not null they first
     * replace them (its BLE side took or removed keys). Null when no such lock runs.
     */
    JsonArray pins(String esn, JsonArray pins) {
        StandInDevice d = devices.get(esn);
        if (d == null || !BackendStore.MODEL_WIFI_LOCK.equals(BackendStore.modelOf(esn))) {
            return null;
        }
        try {
            return worker.submit(() -> {
                Map<Integer, JsonObject> slots = d.keys.computeIfAbsent(esn, k -> new HashMap<>());
                if (pins != null) {
                    slots.values().removeIf(k -> k.get("keyType").getAsInt() == 0);
                    for (JsonElement e : pins) {
                        JsonObject k = e.getAsJsonObject().deepCopy();
                        k.addProperty("keyType", 0);
                        slots.put(k.get("keyNum").getAsInt(), k);
                    }
                }
                JsonArray list = new JsonArray();
                for (JsonObject k : slots.values()) {
                    if (k.get("keyType").getAsInt() == 0) {
                        list.add(k);
                    }
                }
                return list;
            }).get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The stand-in Wi-Fi lock esn was opened or locked over BLE: it reports it as it reports an
     * operation through the network ("action" and "record" events, no user). False when no such lock runs.
     */
    boolean operation(String esn, boolean open) {
        StandInDevice d = devices.get(esn);
        if (d == null || !BackendStore.MODEL_WIFI_LOCK.equals(BackendStore.modelOf(esn))) {
            return false;
        }
        worker.execute(() -> d.operated(BackendHttp.obj("esn", esn), open ? 1 : 0, 2));
        return true;
    }

    /**
     * Sends a command to the stand-in device target (a lock, or the hub of a lock); esn names the
     * lock or accessory it is about. False when target has no network part to take it.
     */
    boolean command(String target, String func, String uid, String esn, JsonObject params, int msgId) {
        if (!devices.containsKey(target)) {
            return false;
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("msgtype", "request");
        frame.addProperty("msgId", msgId);
        frame.addProperty("func", func);
        frame.addProperty("userId", uid);
        frame.addProperty("wfId", target);
        frame.addProperty("esn", esn);
        frame.add("params", params);
        frame.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        worker.execute(() -> publish("/dev/" + target + "/call", frame));
        return true;
    }

    /**
     * A visitor presses the doorbell of the Wi-Fi lock esn: its camera films the visit, which the
     * cloud keeps as a device event not made through the app (eventType 2, so video-operation-list
     * lists its clip under the videos and the visitors), and the cloud sends the call push
     * (type 1005, the lock's esn, when it rang in seconds, how long it rings) to the phones of
     * its users. Gives that push, or null when no such lock is online.
     */
    JsonObject doorbell(String esn) {
        if (!devices.containsKey(esn) || !BackendStore.MODEL_WIFI_LOCK.equals(BackendStore.modelOf(esn))) {
            return null;
        }
        long now = System.currentTimeMillis() / 1000;
        String name;
        synchronized (store) {
            store.addRecord(esn, null, 2, 1, 0, now);
            name = store.devices.get(esn).get("lockNickname").getAsString();
        }
        return BackendHttp.obj("type", "1005", "esn", esn, "ts", now, "timeout", 30,
                "title", name, "body", "Someone is at the door");
    }

    // ---------------------------------------------------------------- the cloud

    private void onCloudMessage(String topic, String text) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String func = BackendStore.str(frame, "func", "");
        String uid = BackendStore.str(frame, "userId", "");
        if (topic.equals("/request/app/func")) {
            if ("getAllBindDevice".equals(func)) {
                JsonObject reply = response(frame, 200);
                reply.add("data", deviceList(uid));
                publish("/" + uid + "/rpc/reply", reply);
            }
        } else if (topic.startsWith("/dev/")) {
            onDeviceFrame(topic.substring(5, topic.length() - "/reply".length()), frame);
        } else {
            // An app command: only for a device the user may use, and only from that user's topic.
            String esn = BackendStore.str(frame, "wfId", "");
            if (topic.equals("/" + uid + "/rpc/call") && store.canUse(uid, esn) && devices.containsKey(esn)) {
                if (!frame.has("esn")) {
                    frame.addProperty("esn", esn);
                }
                publish("/dev/" + esn + "/call", frame);
            } else {
                publish("/" + uid + "/rpc/reply", response(frame, 404));
            }
        }
    }

    /**
     * The device list of one user (BackendStore.deviceList); a Wi-Fi lock or hub that is online
     * has the address the broker sees its connection come from as its "ip".
     */
    JsonArray deviceList(String uid) {
        JsonArray list = store.deviceList(uid);
        Map<String, String> addresses = new HashMap<>();
        for (ClientDescriptor c : broker.listConnectedClients()) {
            addresses.put(c.getClientID(), c.getAddress());
        }
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            String address = addresses.get("dev:" + d.get("wifiSN").getAsString());
            if (address != null) {
                d.addProperty("ip", address);
            }
        }
        return list;
    }

    static JsonObject response(JsonObject request, int code) {
        JsonObject r = new JsonObject();
        r.addProperty("msgtype", "response");
        r.add("msgId", request.get("msgId"));
        r.add("func", request.get("func"));
        r.add("userId", request.get("userId"));
        r.add("wfId", request.get("wfId"));
        r.addProperty("code", code);
        r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return r;
    }

    /** What a device reported: the store learns it, then the app hears it. */
    private void onDeviceFrame(String deviceEsn, JsonObject frame) {
        String func = BackendStore.str(frame, "func", "");
        String esn = BackendStore.str(frame, "esn", deviceEsn);
        String uid = BackendStore.str(frame, "userId", "");
        int code = BackendStore.num(frame, "code", 200);
        JsonObject params = frame.has("params") ? frame.getAsJsonObject("params") : new JsonObject();
        JsonObject ev = frame.has("eventparams") ? frame.getAsJsonObject("eventparams") : new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        List<String> refreshFor = null;
        synchronized (store) {
            JsonObject d = store.devices.get(esn);
            if (code == 200 && "insertPwd".equals(func) && BackendStore.num(params, "keyType", 0) != 4) {
                int num = BackendStore.num(params, "keyNum", 0);
                JsonObject k = BackendHttp.obj("num", num, "pwdType", 1, "nickName", String.valueOf(num), "createTime", now,
                        "type", BackendStore.num(params, "attribute", 0), "startTime", BackendStore.lng(params, "startTime", 0),
                        "endTime", BackendStore.lng(params, "endTime", 0));
                store.putKey(esn, k);
            } else if (code == 200 && "addFinger".equals(func) && params.has("finalsuccessresult") && params.get("finalsuccessresult").getAsBoolean()) {
                int num = BackendStore.num(params, "keyNum", 0);
                store.putKey(esn, BackendHttp.obj("num", num, "pwdType", 4, "nickName", String.valueOf(num), "createTime", now,
                        "handMode", BackendStore.num(params, "handmode", 0), "type", 0));
            } else if (code == 200 && "removePwd".equals(func)) {
                store.removeKey(esn, BackendStore.num(params, "keyNum", -1), BackendStore.num(params, "keyType", 0) == 4 ? 4 : 1);
            } else if (code == 200 && "addPwdAttr".equals(func)) {
                JsonObject k = store.findKey(esn, BackendStore.num(params, "keyNum", -1), 1);
                if (k != null) {
                    k.add("type", params.get("attribute"));
                    k.add("startTime", params.get("startTime"));
                    k.add("endTime", params.get("endTime"));
                    k.add("items", weekItems(BackendStore.num(params, "week", 0)));
                }
            } else if (code == 200 && d != null && ("setLockAttr".equals(func) || "setStayPir".equals(func) || "setSpeaker".equals(func))) {
                BackendHttp.copy(params, d);
            } else if ("wfevent".equals(func) && ("action".equals(BackendStore.str(frame, "eventtype", ""))
                    || "gwBleEvent".equals(BackendStore.str(frame, "eventtype", "")) && BackendStore.num(ev, "eventType", 0) == 1)) {
                store.addRecord(esn, uid.isEmpty() ? null : uid, BackendStore.num(ev, "eventType", 1), BackendStore.num(ev, "eventCode", 0),
                        BackendStore.num(ev, "eventSource", 8), now);
                if (d != null) {
                    d.addProperty("openStatus", String.valueOf(BackendStore.num(ev, "openStatus", 0)));
                }
            } else if ("wfevent".equals(func) && "otaResult".equals(BackendStore.str(frame, "eventtype", ""))
                    && BackendStore.num(ev, "status", 0) == 3 && d != null) {
                d.addProperty(BackendStore.versionField(BackendStore.num(ev, "devNum", 1)), BackendStore.str(ev, "SW", BackendStore.LATEST_VERSION));
            } else if ("wfevent".equals(func) && "otaResult".equals(BackendStore.str(frame, "eventtype", ""))
                    && BackendStore.num(ev, "status", 0) == 3) {
                // an accessory's firmware, updated through the lock it is paired with
                for (JsonObject p : store.parts.getOrDefault(deviceEsn, new ArrayList<>())) {
                    if (p.get("wifiSN").getAsString().equals(esn)) {
                        p.addProperty("partsVersion", BackendStore.str(ev, "SW", BackendStore.LATEST_VERSION));
                    }
                }
            } else if ("gwInfo".equals(func) && d != null) {
                d.addProperty("gwPowerStatus", BackendStore.num(ev, "powerStatus", 0));
                d.addProperty("gwLedStatus", BackendStore.num(ev, "ledStatus", 0));
            } else if (code == 200 && "gwAddDevice".equals(func) && (d == null || !d.has("masterSn"))) {
                JsonObject hub = store.devices.get(deviceEsn);
                JsonObject admin = hub == null ? null : store.users.get(hub.get("adminUid").getAsString());
                // a lock of the hub's admin already bound (added over BLE) goes behind the hub as it is
                if (admin != null && (d == null || d.get("adminUid").equals(hub.get("adminUid")))) {
                    JsonObject lock = d != null ? d : store.bindDevice(admin, esn, BackendHttp.obj("mac", BackendStore.str(params, "mac", null),
                            "password2", BackendStore.str(params, "pwd2", ""), "timeZone", hub.get("timeZone").getAsString()));
                    lock.addProperty("masterSn", deviceEsn);
                    lock.addProperty("online", 1);
                    refreshFor = store.usersOf(deviceEsn);
                }
            } else if (code == 200 && "addParts".equals(func)) {
                String partSn = BackendStore.str(params, "partSn", BackendStore.str(params, "sn", esn));
                List<JsonObject> list = store.parts.computeIfAbsent(deviceEsn, k -> new ArrayList<>());
                list.removeIf(p -> p.get("wifiSN").getAsString().equals(partSn));
                String partModel = BackendStore.str(params, "partModel", BackendStore.MODEL_KEYPAD);
                // A keypad starts unmuted (100; 0 is mute), a chime at its second volume step.
                list.add(BackendHttp.obj("model", partModel, "productModel", partModel,
                        "lockNickname", partSn, "bleMac", BackendStore.str(params, "mac", BackendStore.macOf(partSn)), "wifiSN", partSn,
                        "masterSn", deviceEsn, "connected", "1", "online", "1", "power", "100", "partsVersion", "1.0.0",
                        "volumeValue", BackendStore.MODEL_CHIME.equals(partModel) ? "50" : "100", "ip", "",
                        "wifiSignal", "-50", "bellTick", 1, "bellTickName", "Ringtone 1"));
            } else if (code == 200 && "unbindParts".equals(func)) {
                store.parts.getOrDefault(deviceEsn, new ArrayList<>()).removeIf(p -> p.get("wifiSN").getAsString().equals(esn));
            } else if (code == 200 && "setPartsAttr".equals(func)) {
                for (JsonObject p : store.parts.getOrDefault(deviceEsn, new ArrayList<>())) {
                    if (p.get("wifiSN").getAsString().equals(esn)) {
                        BackendHttp.copy(params, p, "model", "model");
                        if (params.has("bellTick")) {
                            // named as get-jingle-bells names the ticks
                            p.addProperty("bellTickName", "Ringtone " + params.get("bellTick").getAsInt());
                        }
                    }
                }
            }
        }
        if ("response".equals(BackendStore.str(frame, "msgtype", ""))) {
            publish("/" + uid + "/rpc/reply", frame);
        } else {
            for (String u : store.usersOf(deviceEsn)) {
                frame.addProperty("userId", u);
                publish("/" + u + "/rpc/reply", frame);
            }
        }
        if (refreshFor != null) {
            for (String u : refreshFor) {
                backend.ws.push(u, "deviceListRefresh", BackendHttp.obj("wfId", esn, "userId", u, "title", "Lock added to hub"));
            }
        }
    }

    /** Week bit mask (bit 0 Sunday) as the list of day numbers the key list shows. */
    static JsonArray weekItems(int week) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < 7; i++) {
            if ((week & (1 << i)) != 0) {
                items.add(String.valueOf(i));
            }
        }
        return items;
    }

    // ---------------------------------------------------------------- the devices

    /**
     * A Wi-Fi lock or hub. It keeps its own state (its keys and those of the locks behind it, its
     * attributes, its firmware) and answers the commands that reach it with the frames the app
     * reads; after a lock/unlock it also reports the action event.
     */
    class StandInDevice implements MqttCallback {
        static final int KEY_SLOTS = 20;
        final String esn;
        final MqttClient client;
        /** esn (this device or a lock behind it) → slot → key. */
        final Map<String, Map<Integer, JsonObject>> keys = new HashMap<>();
        final JsonObject attributes = new JsonObject();
        final Map<Integer, String> versions = new HashMap<>();

        private volatile boolean closed;

        StandInDevice(String esn) throws MqttException {
            this.esn = esn;
            this.client = new MqttClient(url, "dev:" + esn, new MemoryPersistence());
            client.setCallback(this);
            online();
        }

        /**
         * Connects and subscribes to its calls, trying again each second until it is online, as a
         * device does. On a loaded machine the broker (moquette 0.17) can drop a connection whose
         * SUBSCRIBE follows the CONNACK at once: it marks the connection connected only when the
         * CONNACK's write reports back, and when that write ends before the broker's session thread
         * listens for it, the report runs after the SUBSCRIBE, which is refused as sent on a
         * closed connection.
         */
        synchronized void online() {
            while (!closed) {
                try {
                    if (!client.isConnected()) {
                        client.connect(options("dev:" + esn));
                    }
                    client.subscribe("/dev/" + esn + "/call", 1);
                    return;
                } catch (MqttException e) {
                    System.out.println("[backend] device " + esn + " cannot connect: " + e);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        void close() {
            closed = true;
            try {
                client.disconnect();
                client.close();
            } catch (MqttException e) {
                System.out.println("[backend] device close: " + e);
            }
        }

        /** A dropped device connects again. */
        @Override
        public void connectionLost(Throwable cause) {
            System.out.println("[backend] device " + esn + " lost its connection: " + cause);
            new Thread(this::online, "dev:" + esn).start();
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            String text = new String(message.getPayload(), StandardCharsets.UTF_8);
            worker.schedule(() -> handle(JsonParser.parseString(text).getAsJsonObject()), 100, TimeUnit.MILLISECONDS);
        }

        private void send(JsonObject frame) {
            try {
                MqttMessage m = new MqttMessage(frame.toString().getBytes(StandardCharsets.UTF_8));
                m.setQos(1);
                client.publish("/dev/" + esn + "/reply", m);
            } catch (MqttException e) {
                System.out.println("[backend] device " + esn + " send: " + e);
            }
        }

        private JsonObject answer(JsonObject request, int code, JsonObject params) {
            JsonObject r = response(request, code);
            r.add("esn", request.get("esn"));
            if (params != null) {
                r.add("params", params);
            }
            return r;
        }

        private JsonObject event(JsonObject request, String eventtype, JsonObject eventparams) {
            JsonObject e = new JsonObject();
            e.addProperty("msgtype", "event");
            e.addProperty("msgId", store.next());
            e.addProperty("func", "wfevent");
            e.add("userId", request.get("userId"));
            e.addProperty("wfId", esn);
            e.add("esn", request.get("esn"));
            e.addProperty("devtype", "lock");
            e.addProperty("eventtype", eventtype);
            e.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            e.add("eventparams", eventparams);
            return e;
        }

        /**
         * What this hub reports of the lock behind it that request names: a "gwBleEvent" under the
         * lock's own ESN, with the lock state (openStatus 1 locked, 2 unlocked) and auto-lock
         * (amMode 0 on, 1 off) the hub knows of it.
         */
        private JsonObject lockEvent(JsonObject request, JsonObject eventparams) {
            String lock = BackendStore.str(request, "esn", esn);
            if (attributes.has(lock + ".openStatus")) {
                eventparams.addProperty("openStatus", attr(lock + ".openStatus", 0) == 1 ? 2 : 1);
            }
            eventparams.addProperty("amMode", attr(lock + ".amMode", 1));
            JsonObject e = event(request, "gwBleEvent", eventparams);
            e.addProperty("wfId", lock);
            return e;
        }

        void handle(JsonObject req) {
            String func = BackendStore.str(req, "func", "");
            String target = BackendStore.str(req, "esn", esn);
            JsonObject p = req.has("params") && req.get("params").isJsonObject() ? req.getAsJsonObject("params") : new JsonObject();
            Map<Integer, JsonObject> slots = keys.computeIfAbsent(target, k -> new HashMap<>());
            switch (func) {
                case "insertPwd":
                case "addPwd": {
                    String key = BackendStore.str(p, "key", "");
                    for (JsonObject k : slots.values()) {
                        if (k.get("keyType").getAsInt() == 0 && key.equals(BackendStore.str(k, "key", ""))) {
                            send(answer(req, 202, BackendHttp.obj("keyNum", k.get("keyNum").getAsInt())));
                            return;
                        }
                    }
                    int num = freeSlot(slots);
                    if (key.length() < 4 || num < 0) {
                        send(answer(req, key.length() < 4 ? 201 : 203, BackendHttp.obj("keyNum", 0)));
                        return;
                    }
                    JsonObject k = p.deepCopy();
                    k.addProperty("keyNum", num);
                    k.addProperty("keyType", 0);
                    slots.put(num, k);
                    send(answer(req, 200, BackendHttp.obj("keyNum", num, "attribute", BackendStore.num(p, "attribute", 0),
                            "startTime", BackendStore.lng(p, "startTime", 0), "endTime", BackendStore.lng(p, "endTime", 0))));
                    return;
                }
                case "addFinger": {
                    // The lock first takes the request as it takes a PIN ("insertPwd": 200, or 203
                    // when full), then counts the touches of the enrolment ("addFinger").
                    int num = freeSlot(slots);
                    JsonObject taken = answer(req, num < 0 ? 203 : 200, BackendHttp.obj("keyNum", Math.max(num, 0), "keyType", 4));
                    taken.addProperty("func", "insertPwd");
                    send(taken);
                    if (num < 0) {
                        return;
                    }
                    // Touches 1..8 half a second apart, from a second after, then the final result.
                    for (int i = 1; i <= 8; i++) {
                        final int count = i;
                        worker.schedule(() -> send(answer(req, 200, BackendHttp.obj("count", count, "success", true,
                                "finalsuccessresult", false, "finalfailresult", false, "keyNum", num, "handmode", 0))),
                                1000L + 500L * (i - 1), TimeUnit.MILLISECONDS);
                    }
                    JsonObject k = BackendHttp.obj("keyNum", num, "keyType", 4);
                    slots.put(num, k);
                    worker.schedule(() -> send(answer(req, 200, BackendHttp.obj("count", 8, "success", true,
                            "finalsuccessresult", true, "finalfailresult", false, "keyNum", num, "handmode", 0))), 5000L, TimeUnit.MILLISECONDS);
                    return;
                }
                case "removePwd": {
                    int keyType = BackendStore.num(p, "keyType", 0);
                    int keyNum = BackendStore.num(p, "keyNum", -1);
                    JsonObject k = slots.get(keyNum);
                    boolean found = k != null && k.get("keyType").getAsInt() == keyType;
                    if (found) {
                        slots.remove(keyNum);
                    }
                    send(answer(req, found ? 200 : 201, BackendHttp.obj("keyType", keyType, "keyNum", keyNum)));
                    return;
                }
                case "addPwdAttr": {
                    int keyNum = BackendStore.num(p, "keyNum", -1);
                    JsonObject k = slots.get(keyNum);
                    if (k != null) {
                        for (String a : new String[]{"attribute", "week", "startTime", "endTime"}) {
                            k.add(a, p.get(a));
                        }
                    }
                    JsonObject r = answer(req, k != null ? 200 : 201, BackendHttp.obj("keyNum", keyNum));
                    r.getAsJsonObject("params").add("attribute", p.get("attribute"));
                    r.getAsJsonObject("params").add("week", p.get("week"));
                    r.getAsJsonObject("params").add("startTime", p.get("startTime"));
                    r.getAsJsonObject("params").add("endTime", p.get("endTime"));
                    send(r);
                    return;
                }
                case "updatePwd": {
                    int keyNum = BackendStore.num(p, "keyNum", 0);
                    int keyType = BackendStore.num(p, "keyType", 0);
                    JsonObject k = BackendHttp.obj("keyNum", keyNum, "keyType", keyType, "key", BackendStore.str(p, "key", ""));
                    attributes.add("masterCode-" + target, k);
                    if (keyNum == 254 && BackendStore.str(p, "key", "").length() >= 4) {
                        // the master code: the cloud keeps what the lock now opens with
                        synchronized (store) {
                            JsonObject d = store.devices.get(target);
                            if (d != null) {
                                d.addProperty("masterCode", BackendStore.str(p, "key", ""));
                            }
                        }
                    }
                    send(answer(req, BackendStore.str(p, "key", "").length() < 4 ? 201 : 200, BackendHttp.obj("keyType", keyType, "keyNum", keyNum)));
                    return;
                }
                case "setLockAttr": {
                    JsonObject now = new JsonObject();
                    for (Map.Entry<String, JsonElement> en : p.entrySet()) {
                        if (!en.getKey().equals("esn") && !en.getKey().equals("masterSn") && !en.getKey().equals("mac")) {
                            attributes.add(target + "." + en.getKey(), en.getValue());
                            now.add(en.getKey(), en.getValue());
                        }
                    }
                    send(answer(req, 200, now));
                    return;
                }
                case "setLock": {
                    int state = BackendStore.num(p, "state", 1);
                    send(answer(req, 200, BackendHttp.obj("state", state)));
                    if (!target.equals(esn)) {
                        // a lock behind this hub: the hub reports the operation as its lock's event
                        attributes.addProperty(target + ".openStatus", state);
                        send(lockEvent(req, BackendHttp.obj("eventType", 1, "eventCode", state == 1 ? 2 : 1, "eventSource", 8)));
                        return;
                    }
                    operated(req, state, 8);
                    return;
                }
                case "setGatewayPower": {
                    attributes.addProperty("gwPowerStatus", BackendStore.num(p, "powerStatus", 0));
                    send(answer(req, 200, null));
                    // The hub then reports its state (plug power and LED): the app's "gwInfo".
                    JsonObject info = event(req, "gwInfo", BackendHttp.obj("ledStatus", hubAttr("gwLedStatus"),
                            "powerStatus", hubAttr("gwPowerStatus")));
                    info.addProperty("func", "gwInfo");
                    send(info);
                    return;
                }
                case "gwAddDevice": {
                    // The hub pairs the lock over BLE with the lock's admin code, or (pairMode 2, a lock
                    // already added) with its pwd2.
                    boolean ok = !BackendStore.str(p, "adminPwd", "").isEmpty() || !BackendStore.str(p, "pwd2", "").isEmpty();
                    send(answer(req, ok ? 200 : 203, BackendHttp.obj("mac", BackendStore.str(p, "mac", ""), "pwd2", BackendStore.str(p, "pwd2", ""))));
                    return;
                }
                case "updateDeviceAdminPwd": {
                    attributes.add(target + ".adminPwd", p.get("key"));
                    JsonObject r = answer(req, 200, null);
                    r.addProperty("eventtype", "gwBleEvent");
                    r.add("eventparams", BackendHttp.obj("status", 200, "returnCode", 200));
                    send(r);
                    return;
                }
                case "addParts": {
                    // No part named (the request's esn is then this lock's own): none given.
                    String partSn = BackendStore.str(p, "partSn", target.equals(esn) ? "" : target);
                    if (partSn.isEmpty()) {
                        // No serial given (a chime in pairing mode): the one the lock hears, named
                        // after this lock and how many parts it has paired.
                        int paired = 0;
                        for (Map.Entry<String, JsonElement> en : attributes.entrySet()) {
                            paired += en.getKey().startsWith("part.") ? 1 : 0;
                        }
                        partSn = BackendStore.pidOf(BackendStore.str(p, "partModel", BackendStore.MODEL_CHIME))
                                + BackendStore.digits(esn + ":part:" + paired, 10);
                    }
                    attributes.addProperty("part." + partSn, 1);
                    send(answer(req, 200, BackendHttp.obj("sn", partSn, "partSn", partSn, "mac", BackendStore.macOf(partSn),
                            "partsMac", BackendStore.macOf(partSn), "partModel", BackendStore.str(p, "partModel", BackendStore.MODEL_KEYPAD))));
                    return;
                }
                case "unbindParts":
                    attributes.remove("part." + target);
                    send(answer(req, 200, BackendHttp.obj("partSn", target)));
                    return;
                case "partTrigger":
                    send(answer(req, 200, BackendHttp.obj("partSn", target, "calling", BackendStore.num(p, "calling", 1))));
                    return;
                case "setPartsAttr": {
                    JsonObject now = new JsonObject();
                    for (String a : new String[]{"volumeValue", "mute", "bellTick", "soundNode"}) {
                        if (p.has(a)) {
                            attributes.add(target + "." + a, p.get(a));
                            now.add(a, p.get(a));
                        }
                    }
                    send(answer(req, 200, now));
                    return;
                }
                case "queryPartsAttr":
                    send(answer(req, 200, BackendHttp.obj("version", attributes.has(target + ".version") ? attributes.get(target + ".version").getAsString() : "1.0.0",
                            "bellTick", attr(target + ".bellTick", 1), "soundNode", attr(target + ".soundNode", 1),
                            "volumeValue", attr(target + ".volumeValue", 1), "wifiSignal", "-50")));
                    return;
                case "setStayPir": {
                    // The app sends the switch as true/false and reads it back as 1/0.
                    JsonObject now = p.deepCopy();
                    now.remove("esn");
                    boolean on = p.has("stay_status") && p.get("stay_status").getAsBoolean();
                    now.addProperty("stay_status", on ? 1 : 0);
                    send(answer(req, 200, now));
                    return;
                }
                case "setSpeaker": {
                    // Set as "sp", reported as the speaker volume.
                    JsonObject now = p.deepCopy();
                    now.remove("esn");
                    now.addProperty("speaker_vol", BackendStore.num(p, "sp", 0));
                    send(answer(req, 200, now));
                    return;
                }
                case "otaUpgrade": {
                    send(answer(req, 200, null));
                    JsonArray tasks = p.has("upgradeTask") ? p.getAsJsonArray("upgradeTask") : new JsonArray();
                    long delay = 300;
                    for (JsonElement t : tasks) {
                        int devNum = BackendStore.num(t.getAsJsonObject(), "devNum", 1);
                        String version = BackendStore.str(t.getAsJsonObject(), "fileVersion", BackendStore.LATEST_VERSION);
                        // Download (1), install (2), done (3).
                        for (int status = 1; status <= 3; status++) {
                            final int s = status;
                            worker.schedule(() -> {
                                if (s == 3 && target.equals(esn)) {
                                    versions.put(devNum, version);
                                } else if (s == 3) {
                                    // an accessory paired with this lock, updated through it
                                    attributes.addProperty(target + ".version", version);
                                }
                                send(event(req, "otaResult", BackendHttp.obj("devNum", devNum, "returnCode", 200, "status", s, "SW", version)));
                            }, delay, TimeUnit.MILLISECONDS);
                            delay += 300;
                        }
                    }
                    return;
                }
                default:
                    send(answer(req, 404, null));
            }
        }

        /** An operation (state 1 open, 0 locked) from source (8 the app, 2 over BLE), reported. */
        void operated(JsonObject req, int state, int source) {
            attributes.addProperty(BackendStore.str(req, "esn", esn) + ".openStatus", state);
            // eventType 1 = operation, eventCode 2 unlock / 1 lock.
            send(event(req, "action", BackendHttp.obj("eventType", 1, "eventCode", state == 1 ? 2 : 1,
                    "eventSource", source, "openStatus", state)));
            // and the operation record, from which the app takes the lock state
            send(event(req, "record", BackendHttp.obj("eventType", 1, "eventCode", state == 1 ? 2 : 1, "eventSource", source)));
        }

        /** A hub setting: as last set on the hub, else as the store has it. */
        private int hubAttr(String name) {
            if (attributes.has(name)) {
                return attributes.get(name).getAsInt();
            }
            synchronized (store) {
                return BackendStore.num(store.devices.get(esn), name, 0);
            }
        }

        private int attr(String name, int def) {
            return attributes.has(name) ? attributes.get(name).getAsInt() : def;
        }

        private int freeSlot(Map<Integer, JsonObject> slots) {
            for (int i = 0; i < KEY_SLOTS; i++) {
                if (!slots.containsKey(i)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
