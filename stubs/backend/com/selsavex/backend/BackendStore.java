/*
 * Cloud-backend stand-in (not app code): the in-memory state of the stand-in's HTTP, WebSocket
 * and MQTT hosts. Users, their tokens, the devices bound to them, shares, keys, records,
 * accessories and messages live here for as long as the process runs.
 */
package com.selsavex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

/**
 * All maps are guarded by this object's monitor: every host calls the synchronized methods, or
 * synchronizes on the store around direct use.
 */
public class BackendStore {

    /** The product models the stand-in knows: model, device type (function code), role of the product. */
    static final String MODEL_WIFI_LOCK = "WF-L1";
    static final String MODEL_BLE_LOCK = "BL-L1";
    static final String MODEL_HUB = "GW-H1";
    static final String MODEL_KEYPAD = "KP-K1";
    /** A Wi-Fi chime a Wi-Fi lock pairs (never bound as a device of its own). */
    static final String MODEL_CHIME = "CH-C1";

    /** Firmware every device is offered by the OTA check. */
    static final String LATEST_VERSION = "2.0.0";

    /**
     * The device-list field that holds the version of OTA part devNum, as the app's device
     * information screen reads it: 1 the Wi-Fi module (14 the hub's Bluetooth, kept with it), 7 the
     * rear panel, 22 the touch panel, the others (lock, front panel, BLE lock firmware) the lock
     * firmware.
     */
    static String versionField(int devNum) {
        switch (devNum) {
            case 1:
            case 14:
                return "wifiVersion";
            case 7:
                return "lockSoftwareVersion";
            case 22:
                return "touchVersion";
            default:
                return "lockFirmwareVersion";
        }
    }

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> mailCodes = new HashMap<>();
    /** esn → device fields, named as DeviceListDataBean names them. */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Accepted shares: shareId, esn, adminUid, shareUid, shareUserType, shareNickname. */
    final List<JsonObject> shares = new ArrayList<>();
    final Map<String, JsonObject> shareCodes = new HashMap<>();
    final Map<String, JsonObject> shareKeys = new HashMap<>();
    /** esn → keys: num, pwdType (1 PIN, 4 fingerprint), nickName, createTime, type, startTime, endTime, items. */
    final Map<String, List<JsonObject>> keys = new HashMap<>();
    /** esn → offline and temporary codes the backend computed. */
    final Map<String, List<JsonObject>> offlineCodes = new HashMap<>();
    final Map<String, List<JsonObject>> records = new HashMap<>();
    /** masterSn → accessories paired to it. */
    final Map<String, List<JsonObject>> parts = new HashMap<>();
    final Map<String, List<JsonObject>> messages = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 10000;

    synchronized int next() {
        return ++seq;
    }

    // ---------------------------------------------------------------- users

    synchronized JsonObject userByMail(String mail) {
        for (JsonObject u : users.values()) {
            if (u.get("mail").getAsString().equalsIgnoreCase(mail)) {
                return u;
            }
        }
        return null;
    }

    synchronized JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (u.has("token") && u.get("token").getAsString().equals(token)) {
                return u;
            }
        }
        return null;
    }

    synchronized JsonObject createUser(String mail, String password) {
        JsonObject u = new JsonObject();
        String uid = String.valueOf(next());
        u.addProperty("uid", uid);
        u.addProperty("mail", mail);
        u.addProperty("password", password);
        u.addProperty("nickname", mail.contains("@") ? mail.substring(0, mail.indexOf('@')) : mail);
        u.addProperty("avatarPath", "");
        u.addProperty("insertTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        users.put(uid, u);
        return u;
    }

    /** A new session: a new token, which ends the old one (the app then gets 444). */
    synchronized String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        return token;
    }

    synchronized String issueMailCode(String mail) {
        String code = String.format("%06d", (Math.abs(UUID.randomUUID().hashCode()) % 1000000));
        mailCodes.put(mail.toLowerCase(), code);
        return code;
    }

    /** The code last sent to mail, or null; the stand-in prints it since it sends no mail. */
    synchronized String mailCode(String mail) {
        return mailCodes.get(mail.toLowerCase());
    }

    synchronized JsonObject loginView(JsonObject u) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"uid", "token", "nickname", "avatarPath", "insertTime"}) {
            r.add(k, u.get(k));
        }
        return r;
    }

    // ---------------------------------------------------------------- devices

    /** Any 6 to 32 letters or digits name a device; the first two letters tell its kind. */
    static boolean isEsn(String esn) {
        return esn != null && esn.matches("[A-Za-z0-9]{6,32}");
    }

    static String modelOf(String esn) {
        String p = esn.toUpperCase();
        if (p.startsWith("GW")) {
            return MODEL_HUB;
        } else if (p.startsWith("BL")) {
            return MODEL_BLE_LOCK;
        } else if (p.startsWith("KP")) {
            return MODEL_KEYPAD;
        }
        return MODEL_WIFI_LOCK;
    }

    /** Devices that are MQTT clients of their own (Wi-Fi locks and hubs). */
    static boolean isNetworkDevice(String model) {
        return MODEL_WIFI_LOCK.equals(model) || MODEL_HUB.equals(model);
    }

    static String macOf(String esn) {
        byte[] h = sha256("mac:" + esn);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(i == 0 ? "" : ":").append(String.format("%02X", h[i] & 0xff));
        }
        return sb.toString();
    }

    /** The factory key (pwd1) of a lock, 12 bytes as hex (the app takes exactly 12). */
    static String pwd1Of(String esn) {
        return hex(sha256("pwd1:" + esn), 12);
    }

    /**
     * The product id of a model: three characters, the first three of the ESNs of that product
     * (the app matches an ESN's first three characters against it).
     */
    static String pidOf(String model) {
        return model.replace("-", "").substring(0, 3);
    }

    synchronized JsonObject bindDevice(JsonObject admin, String esn, JsonObject req) {
        JsonObject d = new JsonObject();
        String model = modelOf(esn);
        d.addProperty("_id", String.valueOf(next()));
        d.addProperty("wifiSN", esn);
        d.addProperty("model", model);
        d.addProperty("productModel", model);
        d.addProperty("deviceType", model);
        d.addProperty("lockNickname", esn);
        d.addProperty("adminUid", admin.get("uid").getAsString());
        d.addProperty("adminName", admin.get("mail").getAsString());
        d.addProperty("adminnickname", admin.get("nickname").getAsString());
        d.addProperty("bleMac", str(req, "mac", macOf(esn)));
        d.addProperty("mac", str(req, "mac", macOf(esn)));
        d.addProperty("password1", str(req, "password1", pwd1Of(esn)));
        d.addProperty("password2", str(req, "password2", ""));
        d.addProperty("timeZone", str(req, "timeZone", "+00:00"));
        d.addProperty("createTime", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("functionSet", model);
        d.addProperty("hubFlag", MODEL_BLE_LOCK.equals(model) ? 1 : 0); // as get-device-aes-pwd gives it
        d.addProperty("wifiVersion", "1.0.0");
        d.addProperty("lockFirmwareVersion", "1.0.0");
        d.addProperty("lockSoftwareVersion", "1.0.0");
        d.addProperty("power", "100");
        d.addProperty("volume", "1");
        d.addProperty("online", isNetworkDevice(model) ? 1 : 0);
        devices.put(esn, d);
        return d;
    }

    /** Everyone who sees the device: its admin and the users it is shared with. */
    synchronized List<String> usersOf(String esn) {
        List<String> uids = new ArrayList<>();
        JsonObject d = devices.get(esn);
        if (d == null) {
            return uids;
        }
        if (d.has("masterSn") && devices.containsKey(d.get("masterSn").getAsString())) {
            return usersOf(d.get("masterSn").getAsString());
        }
        uids.add(d.get("adminUid").getAsString());
        for (JsonObject s : shares) {
            if (s.get("esn").getAsString().equals(esn)) {
                uids.add(s.get("shareUid").getAsString());
            }
        }
        return uids;
    }

    /** May uid act on the device (admin, or a share of it or of its hub)? */
    synchronized boolean canUse(String uid, String esn) {
        return usersOf(esn).contains(uid);
    }

    /** The device list of one user, with hub locks under their hub's subDevices. */
    synchronized JsonArray deviceList(String uid) {
        JsonArray list = new JsonArray();
        for (JsonObject d : devices.values()) {
            if (d.has("masterSn")) {
                continue;
            }
            JsonObject view = null;
            if (d.get("adminUid").getAsString().equals(uid)) {
                view = d.deepCopy();
                view.addProperty("isAdmin", 1);
                view.addProperty("uid", uid);
            } else {
                for (JsonObject s : shares) {
                    if (s.get("esn").getAsString().equals(d.get("wifiSN").getAsString())
                            && s.get("shareUid").getAsString().equals(uid)) {
                        view = d.deepCopy();
                        view.addProperty("isAdmin", 0);
                        view.addProperty("uid", uid);
                        view.add("shareUserType", s.get("shareUserType"));
                        view.add("shareId", s.get("shareId"));
                        view.add("shareUid", s.get("shareUid"));
                    }
                }
            }
            if (view == null) {
                continue;
            }
            JsonArray subs = new JsonArray();
            for (JsonObject sub : devices.values()) {
                if (sub.has("masterSn") && sub.get("masterSn").getAsString().equals(d.get("wifiSN").getAsString())) {
                    JsonObject sv = sub.deepCopy();
                    for (String k : new String[]{"isAdmin", "uid", "shareUserType", "shareId", "shareUid"}) {
                        if (view.has(k)) {
                            sv.add(k, view.get(k));
                        }
                    }
                    subs.add(sv);
                }
            }
            if (subs.size() > 0) {
                view.add("subDevices", subs);
            }
            list.add(view);
        }
        return list;
    }

    /** Removes a device with everything hanging on it; gives the esns removed. */
    synchronized List<String> removeDevice(String esn) {
        List<String> removed = new ArrayList<>();
        for (Iterator<Map.Entry<String, JsonObject>> it = devices.entrySet().iterator(); it.hasNext(); ) {
            JsonObject d = it.next().getValue();
            String e = d.get("wifiSN").getAsString();
            if (e.equals(esn) || (d.has("masterSn") && d.get("masterSn").getAsString().equals(esn))) {
                it.remove();
                removed.add(e);
            }
        }
        for (String e : removed) {
            keys.remove(e);
            offlineCodes.remove(e);
            records.remove(e);
            parts.remove(e);
            shares.removeIf(s -> s.get("esn").getAsString().equals(e));
        }
        return removed;
    }

    // ---------------------------------------------------------------- keys

    synchronized List<JsonObject> keysOf(String esn) {
        return keys.computeIfAbsent(esn, k -> new ArrayList<>());
    }

    /** Adds or replaces the key with the same num and pwdType. */
    synchronized void putKey(String esn, JsonObject key) {
        List<JsonObject> list = keysOf(esn);
        list.removeIf(k -> k.get("num").getAsInt() == key.get("num").getAsInt()
                && k.get("pwdType").getAsInt() == key.get("pwdType").getAsInt());
        list.add(key);
    }

    synchronized void removeKey(String esn, int num, int pwdType) {
        keysOf(esn).removeIf(k -> k.get("num").getAsInt() == num && k.get("pwdType").getAsInt() == pwdType);
    }

    synchronized JsonObject findKey(String esn, int num, int pwdType) {
        for (JsonObject k : keysOf(esn)) {
            if (k.get("num").getAsInt() == num && k.get("pwdType").getAsInt() == pwdType) {
                return k;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- records and messages

    /**
     * A lock event; eventSource 8 is the app. Each is also a video event, its clip filmed by the
     * lock's camera (video-operation-list), until the clip is deleted ("clipDeleted").
     */
    synchronized void addRecord(String esn, String uid, int eventType, int eventCode, int eventSource, long timestampSec) {
        JsonObject d = devices.get(esn);
        JsonObject u = uid == null ? null : users.get(uid);
        JsonObject r = new JsonObject();
        r.addProperty("_id", String.valueOf(next()));
        r.addProperty("esn", esn);
        r.addProperty("deviceName", d == null ? esn : d.get("lockNickname").getAsString());
        r.addProperty("userNickname", u == null ? "" : u.get("nickname").getAsString());
        r.addProperty("eventType", eventType);
        r.addProperty("eventCode", eventCode);
        r.addProperty("eventSource", eventSource);
        r.addProperty("timesTamp", timestampSec);
        r.addProperty("timesTamp2", timestampSec);
        r.addProperty("timeZone", d == null ? "+00:00" : d.get("timeZone").getAsString());
        r.addProperty("createTime", System.currentTimeMillis() / 1000);
        // newest first by the time of the event: an upload may bring older ones after newer
        List<JsonObject> list = records.computeIfAbsent(esn, k -> new ArrayList<>());
        int at = 0;
        while (at < list.size() && list.get(at).get("timesTamp").getAsLong() > timestampSec) {
            at++;
        }
        list.add(at, r);
    }

    synchronized void addMessage(String uid, JsonObject message) {
        message.addProperty("_id", String.valueOf(next()));
        message.addProperty("createTime", System.currentTimeMillis() / 1000);
        messages.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, message);
    }

    // ---------------------------------------------------------------- products

    /**
     * The function sets of the known models, one per role. The codes are those the app's
     * FunctionSetConstant names (read by reflection), of every length (4, 6 and 8 characters),
     * less the device-type group and the camera group, which each model gets on its own; a Wi-Fi
     * lock leaves out the BLE-only codes and a BLE lock the Wi-Fi/MQTT ones.
     */
    synchronized JsonArray functionSets() {
        TreeSet<String> wifi = new TreeSet<>();
        TreeSet<String> ble = new TreeSet<>();
        try {
            Class<?> constants = Class.forName("com.cs.functionset.FunctionSetConstant");
            List<Class<?>> groups = new ArrayList<>();
            groups.add(constants);
            for (Class<?> c : constants.getDeclaredClasses()) {
                groups.add(c);
            }
            for (Class<?> c : groups) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != String.class) {
                        continue;
                    }
                    f.setAccessible(true);
                    String code = (String) f.get(null);
                    if (code == null || code.length() < 4 || !code.startsWith("A") || code.startsWith("A001") || code.startsWith("A11B")) {
                        continue;
                    }
                    String name = f.getName();
                    if (!name.contains("BLE")) {
                        wifi.add(code);
                    }
                    if (!name.contains("WIFI") && !name.contains("MQTT")) {
                        ble.add(code);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            System.out.println("[backend] no function codes: " + e);
        }
        JsonArray list = new JsonArray();
        String[][] models = {
                {MODEL_WIFI_LOCK, "A001A000"}, {MODEL_BLE_LOCK, "A001A002"},
                {MODEL_HUB, "A001A004"}, {MODEL_KEYPAD, "A001A0B2"}, {MODEL_CHIME, "A001A0B1"}};
        for (String[] m : models) {
            TreeSet<String> codes = new TreeSet<>(MODEL_BLE_LOCK.equals(m[0]) ? ble
                    : MODEL_KEYPAD.equals(m[0]) || MODEL_CHIME.equals(m[0]) ? new TreeSet<>() : wifi);
            codes.add(m[1]);
            if (MODEL_WIFI_LOCK.equals(m[0])) {
                // its camera: live video and the album
                codes.add("A11BA1");
                // it is added over BLE first: its master code is set there
                codes.add("A10DA001");
                // a Wi-Fi lock is no lock that joins a hub
                codes.remove("A102A104");
            } else if (MODEL_BLE_LOCK.equals(m[0])) {
                // behind a hub its master code is set through the hub, over the network
                codes.add("A10DA000");
            } else if (MODEL_HUB.equals(m[0])) {
                // a hub is no lock that joins a hub
                codes.remove("A102A104");
            }
            for (String role : new String[]{"admin", "family", "guest"}) {
                JsonObject fs = new JsonObject();
                fs.addProperty("pid", pidOf(m[0]));
                fs.addProperty("model", m[0]);
                fs.addProperty("productModel", m[0]);
                fs.addProperty("role", role);
                JsonObject feature = new JsonObject();
                for (String code : codes) {
                    String group = code.substring(0, 4);
                    if (!feature.has(group)) {
                        feature.add(group, new JsonArray());
                    }
                    JsonObject bean = new JsonObject();
                    bean.addProperty("code", code);
                    bean.addProperty("priority", 0);
                    feature.getAsJsonArray(group).add(bean);
                }
                fs.add("feature", feature);
                list.add(fs);
            }
        }
        return list;
    }

    /** One entry of the product catalogue (GetDeviceModelListBeanRsp). */
    static JsonObject product(String model) {
        JsonObject p = new JsonObject();
        p.addProperty("pid", pidOf(model));
        p.addProperty("deviceType", model);
        p.addProperty("developmentModel", model);
        p.addProperty("productModel", model);
        p.addProperty("researchModel", model);
        p.addProperty("deviceBle", MODEL_WIFI_LOCK.equals(model) || MODEL_HUB.equals(model) ? 0 : 1);
        p.addProperty("deviceWifi", isNetworkDevice(model) ? 1 : 0);
        p.addProperty("deviceShareModel", 1);
        p.addProperty("iconUrl", "");
        // 3: a lock a hub takes (it is also added on its own; 2 would be one only a hub takes)
        p.addProperty("masterSlaveTick", MODEL_BLE_LOCK.equals(model) ? 3 : 0);
        p.addProperty("pairMode", MODEL_KEYPAD.equals(model) ? 1 : 0);
        p.addProperty("updateTime", 0);
        return p;
    }

    static String[] models() {
        return new String[]{MODEL_WIFI_LOCK, MODEL_BLE_LOCK, MODEL_HUB, MODEL_KEYPAD};
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static long lng(JsonObject o, String key, long def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(String.format("%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    /** digits decimal digits taken from a hash of text (offline codes, share codes). */
    static String digits(String text, int digits) {
        byte[] h = sha256(text);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; sb.length() < digits; i++) {
            sb.append((h[i % h.length] & 0xff) % 10);
        }
        return sb.toString();
    }
}
