// Stand-in for the Bluetooth door lock that the OKBLE library (com.a1anwang.okble) talks to; no such
// device exists here. One lock as the app reaches it: it advertises its ESN, model and reset bit,
// and behind the OKBLE device object it reads the frames the app writes and answers them, keeping
// its own state (keys, lock state, door, privacy mode, its log of operations, Wi-Fi, its
// pwd1/pwd2/pwd3). Written from the app's side: the
// frame layout of com.example.servicedata.manager.ble.BleCommandFactory / BleResultAnalysis and the
// payloads the readers take apart (BleManager, BleDeviceManager, DeviceBleStateManage and the
// screens). Its own code, not the app's.
package com.a1anwang.okble.standin;

import android.bluetooth.BluetoothAdapter;
import android.util.SparseArray;

import com.a1anwang.okble.client.scan.BLEScanResult;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * One stand-in lock. Set it up and make it near with {@link StandInLocks#add}; then a scan reports
 * it and an OKBLEDeviceImp with its MAC connects to it.
 * <p>
 * Frames (both ways): byte 0 control (0x01 encrypted), byte 1 TSN, byte 2 the sum of the plain
 * payload bytes modulo 256, byte 3 CMD, then the payload zero-padded to 16 bytes; encrypted payloads
 * are AES-128/ECB with the first 12 bytes of pwd1 followed by pwd2 or pwd3 (four zero bytes before
 * pairing). Pairing (CMD 0x02 with the ESN, or 0x13 with the admin password) is answered with CMD 8
 * 01+pwd2, authentication (0x01 with the ESN or the System ID, under pwd2) with CMD 8 02+pwd3; the
 * other commands are taken under pwd3 only. Acks, Wi-Fi provisioning and OTA frames are plain.
 * Numbers in payloads are little-endian; the lock's clock counts seconds from 2000-01-01.
 */
public class StandInLock {

    /**
     * The OKBLE device object connected to the lock, as the lock sees it. All calls come and go on
     * the main looper.
     */
    public interface Link {
        /** A notification on the characteristic uuid (reaches the app only if it enabled it). */
        void notify(String uuid, byte[] value);

        /** Runs task after delayMs, while this link stays connected. */
        void post(Runnable task, long delayMs);

        /** The lock went away: the link is down. */
        void lost();
    }

    public static final String CONTROL_WRITE = "FFE9";
    public static final String CONTROL_NOTIFY = "FFE4";
    public static final String PAIR_WRITE = "FFC1";
    public static final String PAIR_NOTIFY = "FFC6";
    public static final String OTA_WRITE = "FFA3";
    public static final String OTA_NOTIFY = "FFA4";
    public static final String SYSTEM_ID = "2A23";
    public static final String SOFTWARE_REVISION = "2A28";

    /** Company id the manufacturer data is advertised under (reserved for tests). */
    private static final int COMPANY_ID = 0xFFFF;
    private static final long SECONDS_1970_TO_2000 = 946684800L;
    private static final int KEY_SLOTS = 20;
    private static final int TYPE_PIN = 1;
    private static final int TYPE_FINGERPRINT = 2;
    private static final int TYPE_ADMIN = 4;
    private static final int STATUS_OK = 0x00;
    private static final int STATUS_FAIL = 0x01;
    private static final int STATUS_KEY_EXISTS = 0x8A;
    private static final int STATUS_AUTH_FAIL = 0xC2;
    /** The Wi-Fi join status for a wrong network password (the app's fail page reads it so). */
    private static final int STATUS_WRONG_WIFI_PWD = 0x85;
    /** Encryption key part of frames under pwd1 alone. */
    private static final byte[] NO_PWD = new byte[0];

    private static final class Key {
        byte[] value;
        /** 0 permanent, 1 date range, 5 weekly. */
        int attribute;
        int plan;
        int week;
        long start;
        long end;
        int startHour;
        int startMin;
        int endHour;
        int endMin;
    }

    private static final class WifiNetwork {
        final String password;
        final int rssi;

        WifiNetwork(String password, int rssi) {
            this.password = password;
            this.rssi = rssi;
        }
    }

    private final Random random = new Random();

    // set-up
    private final String mac;
    private final String name;
    private final String esn;
    private final String model;
    private final byte[] pwd1;
    private String adminPwd = "12345678";
    private boolean reset = true;
    private boolean shortOrBleLock;
    private final int battery = 90;
    /** The software revision read from 2A28. */
    private final String firmwareVersion = "V1.0.0";
    private final Map<String, WifiNetwork> wifiNetworks = new LinkedHashMap<>();
    private boolean defaultWifi = true;
    /** Touches after which the person at the lock gives up an enrolment; 0: never. */
    private int enrolmentGivenUpAfter;

    // state
    private byte[] pwd2;
    private boolean locked = true;
    private boolean doorOpen;
    /** Privacy mode, set at the lock itself (a new lock is out of it). */
    private boolean privacy;
    /** The lock's log of operations: [event type, source, code, user, clock], oldest first. */
    private final List<long[]> log = new ArrayList<>();
    private boolean mute;
    private int defences;
    private boolean autoLock;
    private int autoLockTime;
    private long clock2000 = System.currentTimeMillis() / 1000 - SECONDS_1970_TO_2000;
    private long clockSetAt = System.currentTimeMillis();
    private final Map<Integer, TreeMap<Integer, Key>> keys = new TreeMap<>();

    // session (one link at a time)
    private Link link;
    private byte[] pwd3;
    private boolean authed;
    private int tsn;
    /** Changes on connect, disconnect and a cancelled enrolment, so stale delayed frames stay unsent. */
    private int generation;
    private byte[] ssidBuffer;
    private byte[] wifiPwdBuffer;
    private boolean otaEnded;

    /**
     * A lock in factory state (reset bit set, no keys, admin password "12345678", one Wi-Fi network
     * "HomeWiFi" that takes any password).
     *
     * @param mac   its Bluetooth address, e.g. "C4:7F:0E:12:34:56"
     * @param name  the advertised local name (the hub add screen looks for "Rev" or "KDS")
     * @param esn   its serial number, at most 13 characters (the first 3 name the product)
     * @param model its model, at most 5 characters (the device type of the function sets)
     * @param pwd1  the 12 bytes the lock was made with; the backend hands the same ones out as
     *              password1 for this ESN
     */
    public StandInLock(String mac, String name, String esn, String model, byte[] pwd1) {
        this.mac = mac.toUpperCase(Locale.ROOT);
        this.name = name;
        this.esn = esn;
        this.model = model;
        this.pwd1 = Arrays.copyOf(pwd1, 12);
        // the backend stand-in's BLE lock (device type A001A002) is a short-range/BLE lock
        this.shortOrBleLock = "BL-L1".equals(model);
        wifiNetworks.put("HomeWiFi", new WifiNetwork(null, -50));
    }

    /** The admin password that 0x13 binding checks and the Wi-Fi key factor is made with. */
    public StandInLock setAdminPwd(String adminPwd) {
        this.adminPwd = adminPwd;
        return this;
    }

    /** true: factory state (advertised bit 3 of the flag byte is 0); pairing clears it. */
    public StandInLock setReset(boolean reset) {
        this.reset = reset;
        return this;
    }

    /**
     * true for a short-range/BLE lock (function A001A001/A001A002 for its model; by default a
     * BL-L1): key attribute reads of weekly and date keys are answered with CMD 12/15 instead of 29,
     * and the privacy bit of CMD 18 is 0 when privacy mode is on.
     */
    public StandInLock setShortOrBleLock(boolean shortOrBleLock) {
        this.shortOrBleLock = shortOrBleLock;
        return this;
    }

    /**
     * Adds a Wi-Fi network the lock sees (the first call replaces the default "HomeWiFi"); a null
     * password takes any.
     */
    public StandInLock addWifi(String ssid, String password, int rssi) {
        if (defaultWifi) {
            wifiNetworks.clear();
            defaultWifi = false;
        }
        wifiNetworks.put(ssid, new WifiNetwork(password, rssi));
        return this;
    }

    public String getMac() {
        return mac;
    }

    public String getEsn() {
        return esn;
    }

    public boolean isReset() {
        return reset;
    }

    public byte[] getPwd2() {
        return pwd2;
    }

    /** pwd3 of the current session, null before authentication. */
    public byte[] getPwd3() {
        return pwd3;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isDoorOpen() {
        return doorOpen;
    }

    /**
     * Privacy mode switched at the lock (the app has no command for it): while on, the lock opens
     * for no app command; shown in bit 2 of the next lock-info state.
     */
    public StandInLock setPrivacy(boolean privacy) {
        this.privacy = privacy;
        return this;
    }

    public boolean isPrivacy() {
        return privacy;
    }

    /**
     * The door (watched by the lock's door sensor) opens or closes: told at once to an
     * authenticated phone as a CMD 5 event (event type 4, source 0xFF, code 0 open / 1 closed,
     * user 0, time), and shown in bit 3 of the next lock-info state.
     */
    public void setDoorOpen(boolean open) {
        doorOpen = open;
        if (link != null && authed) {
            byte[] event = concat(new byte[]{0x04, (byte) 0xFF, (byte) (open ? 0x00 : 0x01), 0x00}, leBytes(clock(), 4));
            send(CONTROL_NOTIFY, nextTsn(), 0x05, event, pwd3);
        }
    }

    /**
     * From now on the person enrolling a fingerprint gives up after this many touches (0: never):
     * the lock then ends the enrolment as failed, [type, op, 0xFD, number], and keeps no
     * fingerprint.
     */
    public StandInLock setEnrolmentGivenUpAfter(int touches) {
        this.enrolmentGivenUpAfter = touches;
        return this;
    }

    /** A fingerprint enrolled at the lock itself; its number, or -1 when every slot is taken. */
    public int enrolFingerprint() {
        TreeMap<Integer, Key> map = keysOf(TYPE_FINGERPRINT);
        int slot = freeSlot(map);
        if (slot >= 0) {
            Key k = new Key();
            k.value = new byte[0];
            map.put(slot, k);
        }
        return slot;
    }

    /** Whether the lock holds a fingerprint under this number. */
    public boolean hasFingerprint(int number) {
        return keysOf(TYPE_FINGERPRINT).containsKey(number);
    }

    public boolean isConnected() {
        return link != null;
    }

    public int getRssi() {
        return -60;
    }

    /** Sound off (lock parameter 2 set to 0). */
    public boolean isMute() {
        return mute;
    }

    /** Away mode (lock parameter 6), 0 off. */
    public int getDefences() {
        return defences;
    }

    /** Auto-lock (lock parameter 4), shown in bit 7 of the lock-info state. */
    public boolean isAutoLock() {
        return autoLock;
    }

    /** The auto-lock delay in seconds (lock parameter 5). */
    public int getAutoLockTime() {
        return autoLockTime;
    }

    /** The admin (master) code the lock now takes, as 0x13 binding checks it. */
    public String getAdminPwd() {
        return adminPwd;
    }

    /** The lock's clock now: seconds since 2000-01-01 on its own wall clock (parameter 3). */
    public long getClock() {
        return clock();
    }

    // ---- advertising ----

    /**
     * One advertisement: the manufacturer data is 21 bytes, byte 2 the flags (bit 3 set once
     * bound), bytes 3..15 the ESN and 16..20 the model, both space-padded.
     */
    public BLEScanResult scanResult() {
        byte[] data = new byte[21];
        data[2] = (byte) (reset ? 0x00 : 0x08);
        putPadded(data, 3, 13, esn);
        putPadded(data, 16, 5, model);
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        manufacturerData.put(COMPANY_ID, data);
        return new BLEScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), name, manufacturerData);
    }

    private static void putPadded(byte[] data, int from, int length, String text) {
        Arrays.fill(data, from, from + length, (byte) ' ');
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, data, from, Math.min(bytes.length, length));
    }

    // ---- link ----

    /**
     * A phone connects; false while another link holds the lock.
     */
    public boolean connect(Link link) {
        if (this.link != null && this.link != link) {
            return false;
        }
        this.link = link;
        pwd3 = null;
        authed = false;
        ssidBuffer = null;
        wifiPwdBuffer = null;
        otaEnded = false;
        generation++;
        return true;
    }

    public void disconnect(Link link) {
        if (this.link == link) {
            this.link = null;
            authed = false;
            generation++;
        }
    }

    /** The lock leaves: a connected link is told it is lost. */
    void goAway() {
        Link current = link;
        if (current != null) {
            disconnect(current);
            current.lost();
        }
    }

    public static boolean isWritable(String uuid) {
        return CONTROL_WRITE.equalsIgnoreCase(uuid) || PAIR_WRITE.equalsIgnoreCase(uuid) || OTA_WRITE.equalsIgnoreCase(uuid);
    }

    public static boolean isNotifiable(String uuid) {
        return CONTROL_NOTIFY.equalsIgnoreCase(uuid) || PAIR_NOTIFY.equalsIgnoreCase(uuid) || OTA_NOTIFY.equalsIgnoreCase(uuid);
    }

    /**
     * 2A23 gives the 8-byte System ID (from the MAC), 2A28 the firmware version; null for others.
     */
    public byte[] read(String uuid) {
        if (SYSTEM_ID.equalsIgnoreCase(uuid)) {
            return systemId();
        } else if (SOFTWARE_REVISION.equalsIgnoreCase(uuid)) {
            return firmwareVersion.getBytes(StandardCharsets.US_ASCII);
        }
        return null;
    }

    private byte[] systemId() {
        byte[] m = macBytes();
        return new byte[]{m[0], m[1], m[2], (byte) 0xFF, (byte) 0xFE, m[3], m[4], m[5]};
    }

    private byte[] macBytes() {
        String[] parts = mac.split(":");
        byte[] bytes = new byte[6];
        for (int i = 0; i < 6 && i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    // ---- frames from the app ----

    /**
     * A frame written on uuid; answers go out on the notify characteristic of the same service.
     */
    public void onWrite(String uuid, byte[] frame) {
        if (link == null || frame == null || frame.length < 4) {
            return;
        }
        String reply = replyUuid(uuid);
        int frameTsn = frame[1] & 0xFF;
        int cmd = frame[3] & 0xFF;
        byte[] body = Arrays.copyOfRange(frame, 4, frame.length);
        byte[] used = null;
        byte[] payload = null;
        if ((frame[0] & 0x01) == 0) {
            if (checksum(body) == frame[2]) {
                payload = body;
            }
        } else {
            for (byte[] pwd : keysFor(cmd)) {
                byte[] plain = aes(Cipher.DECRYPT_MODE, body, pwd);
                if (checksum(plain) == frame[2]) {
                    payload = plain;
                    used = pwd;
                    break;
                }
            }
        }
        if (payload == null) {
            Timber.d("stand-in lock %s: CMD 0x%02X not readable", mac, cmd);
            if (cmd == 0x01 || cmd == 0x02) {
                send(reply, frameTsn, 0x01, new byte[]{(byte) STATUS_AUTH_FAIL}, null);
            }
            return;
        }
        payload = Arrays.copyOf(payload, Math.max(payload.length, 16));
        Timber.d("stand-in lock %s: CMD 0x%02X", mac, cmd);
        // A Wi-Fi lock keeps one key store: the backend stand-in's lock of this ESN holds its PINs.
        boolean shared = authed && isKeyCommand(cmd) && pullPins();
        handle(reply, frameTsn, cmd, payload, used == null ? null : (authed ? pwd3 : used));
        if (shared) {
            backend("/standin/keys", pinsJson());
        }
    }

    private static boolean isKeyCommand(int cmd) {
        return cmd == 0x03 || cmd == 0x0A || cmd == 0x0B || cmd == 0x0E || cmd == 0x11 || cmd == 0x1C || cmd == 0x1D || cmd == 0x1E;
    }

    /** The PINs of the backend's lock of this ESN in place of this one's; false when it runs none. */
    private boolean pullPins() {
        String answer = backend("/standin/keys", null);
        if (answer == null) {
            return false;
        }
        TreeMap<Integer, Key> map = keysOf(TYPE_PIN);
        map.clear();
        for (JsonElement e : JsonParser.parseString(answer).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Key k = new Key();
            k.value = o.has("key") ? o.get("key").getAsString().getBytes(StandardCharsets.UTF_8) : new byte[0];
            k.attribute = o.has("attribute") ? o.get("attribute").getAsInt() : 0;
            k.week = o.has("week") ? o.get("week").getAsInt() : 0;
            k.start = o.has("startTime") ? o.get("startTime").getAsLong() : 0;
            k.end = o.has("endTime") ? o.get("endTime").getAsLong() : 0;
            map.put(o.get("keyNum").getAsInt(), k);
        }
        return true;
    }

    private String pinsJson() {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Key> en : keysOf(TYPE_PIN).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("keyNum", en.getKey());
            o.addProperty("key", new String(en.getValue().value, StandardCharsets.UTF_8));
            o.addProperty("attribute", en.getValue().attribute);
            o.addProperty("week", en.getValue().week);
            o.addProperty("startTime", en.getValue().start);
            o.addProperty("endTime", en.getValue().end);
            list.add(o);
        }
        return list.toString();
    }

    /**
     * A call of the backend stand-in's own control for this lock (system property backend.http
     * names its port): GET when body is null, else POST; its answer, or null (no backend, or 404).
     */
    private String backend(String path, String body) {
        String port = System.getProperty("backend.http");
        if (port == null) {
            return null;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path + "?esn=" + esn).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(5000);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } catch (IOException e) {
            Timber.d("stand-in lock %s: backend %s: %s", mac, path, e);
            return null;
        }
    }

    /**
     * The keys a command may come under: pairing under pwd1 alone (binding also with an old pwd2),
     * authentication and the heartbeat under pwd2, everything else under this session's pwd3.
     */
    private List<byte[]> keysFor(int cmd) {
        List<byte[]> list = new ArrayList<>();
        if (cmd == 0x02) {
            list.add(NO_PWD);
        } else if (cmd == 0x13) {
            list.add(NO_PWD);
            addIfSet(list, pwd2);
        } else if (cmd == 0x01 || cmd == 0xAA) {
            addIfSet(list, pwd2);
        } else if (authed) {
            addIfSet(list, pwd3);
        }
        return list;
    }

    private static void addIfSet(List<byte[]> list, byte[] pwd) {
        if (pwd != null) {
            list.add(pwd);
        }
    }

    private static String replyUuid(String uuid) {
        if (PAIR_WRITE.equalsIgnoreCase(uuid)) {
            return PAIR_NOTIFY;
        } else if (OTA_WRITE.equalsIgnoreCase(uuid)) {
            return OTA_NOTIFY;
        }
        return CONTROL_NOTIFY;
    }

    /**
     * key: the encryption of the answers (null plain); answers echo the TSN of the command.
     */
    private void handle(String reply, int t, int cmd, byte[] p, byte[] key) {
        switch (cmd) {
            case 0x00:
                // the app's ack of a lock frame
                break;
            case 0x02:
                if (matchesId(p, esn.getBytes(StandardCharsets.UTF_8))) {
                    pair(reply, t, key);
                } else {
                    send(reply, t, 0x01, new byte[]{(byte) STATUS_AUTH_FAIL}, null);
                }
                break;
            case 0x13:
                bind(reply, t, p, key);
                break;
            case 0x01:
                if (matchesId(p, esn.getBytes(StandardCharsets.UTF_8)) || matchesId(p, systemId())) {
                    pwd3 = randomPwd();
                    send(reply, t, 0x08, concat(new byte[]{0x02}, pwd3), key);
                    authed = true;
                } else {
                    send(reply, t, 0x01, new byte[]{(byte) STATUS_AUTH_FAIL}, null);
                }
                break;
            case 0xAA:
                send(reply, t, 0xAA, new byte[0], key);
                break;
            case 0x04:
                setClock(le(p, 0, 4) - SECONDS_1970_TO_2000);
                ack(reply, t, STATUS_OK, cmd);
                break;
            case 0x06:
                ack(reply, t, lockParameter(p), cmd);
                break;
            case 0x09:
                lockControl(reply, t, p);
                break;
            case 0x0A:
                userTypeCheck(reply, t, p, key);
                break;
            case 0x0B:
                ack(reply, t, weeklyPlan(p), cmd);
                break;
            case 0x0E:
                ack(reply, t, datePlan(p), cmd);
                break;
            case 0x11:
                send(reply, t, 0x11, keyStatus(p[0] & 0xFF), key);
                break;
            case 0x12:
                send(reply, t, 0x12, lockInfo(), key);
                break;
            case 0x18:
                records(reply, t, p, key);
                break;
            case 0x1C:
                send(reply, t, 0x1C, new byte[]{(byte) keyAttributesSet(p)}, key);
                break;
            case 0x1D:
                keyAttributesRead(reply, t, p, key);
                break;
            case 0x1E:
                send(reply, t, 0x1E, addKey(p), key);
                break;
            case 0x03:
                ack(reply, t, keyManagement(p), cmd);
                break;
            case 0x20:
            case 0x21:
                ack(reply, t, STATUS_OK, cmd);
                break;
            case 0x34:
                // accessories attribute: none connected
                send(reply, t, 0x34, new byte[]{0x00, 0x10, 0x01, 0x00, 0x00}, key);
                break;
            case 0x35:
                fingerprint(reply, t, p, key);
                break;
            case 0x90:
                ssidBuffer = chunk(ssidBuffer, p);
                send(reply, t, 0x90, new byte[]{STATUS_OK}, null);
                break;
            case 0x91:
                wifiPassword(reply, t, p);
                break;
            case 0x92:
                ack(reply, t, STATUS_OK, cmd);
                break;
            case 0x98:
                wifiList(reply);
                break;
            case 0xA1:
                otaEnded = false;
                send(reply, t, 0xA1, new byte[]{STATUS_OK}, null);
                break;
            case 0xA3:
                otaPacket(reply, t, p);
                break;
            default:
                ack(reply, t, STATUS_FAIL, cmd);
                break;
        }
    }

    /**
     * The id fills the payload's start and the rest of it is zero.
     */
    private static boolean matchesId(byte[] payload, byte[] id) {
        int n = Math.min(id.length, 16);
        for (int i = 0; i < payload.length; i++) {
            byte expected = i < n ? id[i] : 0;
            if (payload[i] != expected) {
                return false;
            }
        }
        return true;
    }

    // ---- pairing ----

    private void pair(String reply, int t, byte[] key) {
        pwd2 = randomPwd();
        reset = false;
        send(reply, t, 0x08, concat(new byte[]{0x01}, pwd2), key);
    }

    private void bind(String reply, int t, byte[] p, byte[] key) {
        int len = p[0] & 0xFF;
        String given = new String(p, 1, Math.min(len, 15), StandardCharsets.ISO_8859_1);
        if (!given.equals(adminPwd)) {
            ack(reply, t, STATUS_FAIL, 0x13);
            return;
        }
        ack(reply, t, STATUS_OK, 0x13);
        pair(reply, t, key);
    }

    // ---- settings and control ----

    /**
     * id 2 sound (1 on, 0 mute), 3 clock (seconds from 2000), 4 auto-lock (1 on, 0 off), 5 the
     * auto-lock delay (seconds), 6 away mode.
     */
    private int lockParameter(byte[] p) {
        int id = p[0] & 0xFF;
        int len = p[1] & 0xFF;
        if (id == 2) {
            mute = p[2] == 0;
        } else if (id == 3) {
            setClock(le(p, 2, len));
        } else if (id == 4) {
            autoLock = p[2] != 0;
        } else if (id == 5) {
            autoLockTime = (int) le(p, 2, len);
        } else if (id == 6) {
            defences = p[2] & 0xFF;
        } else {
            return STATUS_FAIL;
        }
        return STATUS_OK;
    }

    /**
     * [action, key type, user, ESN]: action 0 opens (refused in privacy mode), 1 locks, 3 unbinds
     * (back to factory state, its log emptied). Opening and locking are acked, logged and then reported as a CMD 5
     * event.
     */
    private void lockControl(String reply, int t, byte[] p) {
        byte[] esnBytes = esn.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < Math.min(esnBytes.length, 13); i++) {
            if (p[3 + i] != esnBytes[i]) {
                ack(reply, t, STATUS_FAIL, 0x09);
                return;
            }
        }
        int action = p[0] & 0xFF;
        int user = p[2] & 0xFF;
        if (action == 0 && privacy) {
            ack(reply, t, STATUS_FAIL, 0x09);
        } else if (action == 0 || action == 1) {
            locked = action == 1;
            ack(reply, t, STATUS_OK, 0x09);
            // event type 1 (lock operation), source 2, code 1 locked / 2 opened, user, time
            long time = clock();
            log.add(new long[]{0x01, 0x02, locked ? 0x01 : 0x02, user, time});
            byte[] event = concat(new byte[]{0x01, 0x02, (byte) (locked ? 0x01 : 0x02), (byte) user}, leBytes(time, 4));
            send(reply, nextTsn(), 0x05, event, pwd3);
            // a Wi-Fi lock reports it as its network operations
            backend("/standin/operation", "open=" + !locked);
        } else if (action == 3) {
            ack(reply, t, STATUS_OK, 0x09);
            pwd2 = null;
            keys.clear();
            log.clear();
            reset = true;
        } else {
            ack(reply, t, STATUS_FAIL, 0x09);
        }
    }

    /**
     * CMD 18: bytes 0..3 function flags, 4..7 state (byte 4: bit 1 open, bit 2 privacy, bit 3 door
     * open, bit 4 door sensor, bit 7 auto-lock; byte 5 bit 0 away mode), 8 sound, 9..10 language,
     * 11 battery, 12..15 clock.
     */
    private byte[] lockInfo() {
        byte[] p = new byte[16];
        int state = 0;
        if (!locked) {
            state |= 0x02;
        }
        if (doorOpen) {
            state |= 0x08;
        }
        if (autoLock) {
            state |= 0x80;
        }
        if (shortOrBleLock != privacy) {
            // privacy on reads as 1, on short-range/BLE locks as 0
            state |= 0x04;
        }
        p[4] = (byte) state;
        p[5] = (byte) (defences != 0 ? 0x01 : 0x00);
        p[8] = (byte) (mute ? 0 : 1);
        p[9] = 'e';
        p[10] = 'n';
        p[11] = (byte) battery;
        System.arraycopy(leBytes(clock(), 4), 0, p, 12, 4);
        return p;
    }

    /**
     * CMD 0x18 [start, end] (little-endian): the log entries start..end-1, each a CMD 0x18 frame
     * [count, index in this answer (both 2 bytes), 3, event type, source, code, user, time, 24-hour
     * flag, summer time flag]; none left: count 0.
     */
    private void records(String reply, int t, byte[] p, byte[] key) {
        int start = (int) le(p, 0, 2);
        int end = Math.min((int) le(p, 2, 2), log.size());
        if (start >= end) {
            send(reply, t, 0x18, new byte[4], key);
            return;
        }
        for (int i = start; i < end; i++) {
            long[] e = log.get(i);
            byte[] head = concat(leBytes(end - start, 2), leBytes(i - start, 2));
            byte[] entry = {0x03, (byte) e[0], (byte) e[1], (byte) e[2], (byte) e[3]};
            send(reply, i == start ? t : nextTsn(), 0x18, concat(head, entry, leBytes(e[4], 4), new byte[2]), key);
        }
    }

    private void setClock(long seconds2000) {
        clock2000 = seconds2000;
        clockSetAt = System.currentTimeMillis();
    }

    private long clock() {
        return clock2000 + (System.currentTimeMillis() - clockSetAt) / 1000;
    }

    // ---- keys ----

    private TreeMap<Integer, Key> keysOf(int type) {
        int t = type == 0 ? TYPE_PIN : type;
        TreeMap<Integer, Key> map = keys.get(t);
        if (map == null) {
            map = new TreeMap<>();
            keys.put(t, map);
        }
        return map;
    }

    private static int freeSlot(TreeMap<Integer, Key> map) {
        for (int i = 0; i < KEY_SLOTS; i++) {
            if (!map.containsKey(i)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean hasValue(TreeMap<Integer, Key> map, byte[] value, int except) {
        for (Map.Entry<Integer, Key> entry : map.entrySet()) {
            if (entry.getKey() != except && Arrays.equals(entry.getValue().value, value)) {
                return true;
            }
        }
        return false;
    }

    /** [op (1 add, 3 delete), type (1 PIN, 2 fingerprint, 4 admin), number (0xFF any/all), len, key]. */
    private int keyManagement(byte[] p) {
        int op = p[0] & 0xFF;
        int type = p[1] & 0xFF;
        int num = p[2] & 0xFF;
        int len = p[3] & 0xFF;
        byte[] value = Arrays.copyOfRange(p, 4, 4 + len);
        if (type == TYPE_ADMIN) {
            if (op != 1) {
                return STATUS_FAIL;
            }
            adminPwd = new String(value, StandardCharsets.UTF_8);
            return STATUS_OK;
        }
        TreeMap<Integer, Key> map = keysOf(type);
        if (op == 1) {
            int slot = num == 0xFF ? freeSlot(map) : num;
            if (slot < 0 || slot >= KEY_SLOTS) {
                return STATUS_FAIL;
            }
            if (hasValue(map, value, slot)) {
                return STATUS_KEY_EXISTS;
            }
            Key key = new Key();
            key.value = value;
            map.put(slot, key);
            return STATUS_OK;
        } else if (op == 3) {
            if (num == 0xFF) {
                map.clear();
            } else {
                map.remove(num);
            }
            return STATUS_OK;
        }
        return STATUS_FAIL;
    }

    /** [type, len, key]; answered [status, number]. */
    private byte[] addKey(byte[] p) {
        TreeMap<Integer, Key> map = keysOf(p[0] & 0xFF);
        byte[] value = Arrays.copyOfRange(p, 2, 2 + (p[1] & 0xFF));
        if (hasValue(map, value, -1)) {
            return new byte[]{(byte) STATUS_KEY_EXISTS, (byte) 0xFF};
        }
        int slot = freeSlot(map);
        if (slot < 0) {
            return new byte[]{(byte) STATUS_FAIL, (byte) 0xFF};
        }
        Key key = new Key();
        key.value = value;
        map.put(slot, key);
        return new byte[]{STATUS_OK, (byte) slot};
    }

    /**
     * CMD 17: [frame 1, type, slots, bitmap]; number n is bit 7 - n % 8 of bitmap byte n / 8.
     */
    private byte[] keyStatus(int type) {
        byte[] p = new byte[3 + (KEY_SLOTS + 7) / 8];
        p[0] = 1;
        p[1] = (byte) type;
        p[2] = (byte) KEY_SLOTS;
        for (int num : keysOf(type).keySet()) {
            p[3 + num / 8] |= (byte) (0x80 >> (num % 8));
        }
        return p;
    }

    /** CMD 10: [type, number, attribute] (0xFF: no such key). */
    private void userTypeCheck(String reply, int t, byte[] p, byte[] key) {
        Key k = keysOf(p[0] & 0xFF).get(p[1] & 0xFF);
        send(reply, t, 0x0A, new byte[]{p[0], p[1], (byte) (k == null ? 0xFF : k.attribute)}, key);
    }

    /** [action (1 set, 2 delete), type, number, attribute, week, start, end]. */
    private int keyAttributesSet(byte[] p) {
        TreeMap<Integer, Key> map = keysOf(p[1] & 0xFF);
        int num = p[2] & 0xFF;
        int action = p[0] & 0xFF;
        if (action == 2) {
            return map.remove(num) == null ? STATUS_FAIL : STATUS_OK;
        }
        Key k = map.get(num);
        if (action != 1 || k == null) {
            return STATUS_FAIL;
        }
        k.attribute = p[3] & 0xFF;
        k.week = p[4] & 0xFF;
        k.start = le(p, 5, 4);
        k.end = le(p, 9, 4);
        return STATUS_OK;
    }

    /**
     * [type, number]: short-range/BLE locks answer weekly keys with CMD 12 [plan, type, number,
     * week, start h, m, end h, m] and date keys with CMD 15 [plan, number, type, start, end]; all
     * else gets CMD 29 [attribute, week, start, end].
     */
    private void keyAttributesRead(String reply, int t, byte[] p, byte[] key) {
        int type = p[0] & 0xFF;
        int num = p[1] & 0xFF;
        Key k = keysOf(type).get(num);
        if (k != null && shortOrBleLock && k.attribute == 5) {
            send(reply, t, 0x0C, new byte[]{(byte) k.plan, (byte) type, (byte) num, (byte) k.week,
                    (byte) k.startHour, (byte) k.startMin, (byte) k.endHour, (byte) k.endMin}, key);
        } else if (k != null && shortOrBleLock && k.attribute == 1) {
            send(reply, t, 0x0F, concat(new byte[]{(byte) k.plan, (byte) num, (byte) type}, leBytes(k.start, 4), leBytes(k.end, 4)), key);
        } else if (k == null) {
            send(reply, t, 0x1D, new byte[]{(byte) 0xFF}, key);
        } else {
            send(reply, t, 0x1D, concat(new byte[]{(byte) k.attribute, (byte) k.week}, leBytes(k.start, 4), leBytes(k.end, 4)), key);
        }
    }

    /** [plan, type, number, week, start h, m, end h, m]. */
    private int weeklyPlan(byte[] p) {
        Key k = keysOf(p[1] & 0xFF).get(p[2] & 0xFF);
        if (k == null) {
            return STATUS_FAIL;
        }
        k.attribute = 5;
        k.plan = p[0] & 0xFF;
        k.week = p[3] & 0xFF;
        k.startHour = p[4] & 0xFF;
        k.startMin = p[5] & 0xFF;
        k.endHour = p[6] & 0xFF;
        k.endMin = p[7] & 0xFF;
        return STATUS_OK;
    }

    /** [plan, number, type, start, end] in seconds from 2000. */
    private int datePlan(byte[] p) {
        Key k = keysOf(p[2] & 0xFF).get(p[1] & 0xFF);
        if (k == null) {
            return STATUS_FAIL;
        }
        k.attribute = 1;
        k.plan = p[0] & 0xFF;
        k.start = le(p, 3, 4);
        k.end = le(p, 7, 4);
        return STATUS_OK;
    }

    /**
     * [type, op, number, action]: action 0 starts an enrolment, answered [type, op, 0x00, number],
     * then eight presses [type, op, 0xFC, number, step] half a second apart and the result [type,
     * op, 0xFF, new number]; action 0xFE cancels, answered [type, op, 0xFE, number]. An enrolment
     * given up at the lock (setEnrolmentGivenUpAfter) ends after that many presses with [type, op,
     * 0xFD, number].
     */
    private void fingerprint(String reply, int t, byte[] p, byte[] key) {
        final byte type = p[0];
        final byte op = p[1];
        byte num = p[2];
        if ((p[3] & 0xFF) == 0xFE) {
            generation++;
            send(reply, t, 0x35, new byte[]{type, op, (byte) 0xFE, num}, key);
            return;
        }
        final TreeMap<Integer, Key> map = keysOf(TYPE_FINGERPRINT);
        if (freeSlot(map) < 0) {
            send(reply, t, 0x35, new byte[]{type, op, (byte) 0xFD, num}, key);
            return;
        }
        send(reply, t, 0x35, new byte[]{type, op, STATUS_OK, num}, key);
        final int enrolment = generation;
        final int givenUpAfter = enrolmentGivenUpAfter;
        if (givenUpAfter > 0 && givenUpAfter < 8) {
            for (int step = 1; step <= givenUpAfter; step++) {
                final int s = step;
                link.post(() -> {
                    if (generation == enrolment) {
                        send(reply, nextTsn(), 0x35, new byte[]{type, op, (byte) 0xFC, num, (byte) s}, pwd3);
                    }
                }, 500L * step);
            }
            link.post(() -> {
                if (generation == enrolment) {
                    generation++;
                    send(reply, nextTsn(), 0x35, new byte[]{type, op, (byte) 0xFD, num}, pwd3);
                }
            }, 500L * (givenUpAfter + 1));
            return;
        }
        for (int step = 1; step <= 8; step++) {
            final int s = step;
            link.post(() -> {
                if (generation == enrolment) {
                    send(reply, nextTsn(), 0x35, new byte[]{type, op, (byte) 0xFC, num, (byte) s}, pwd3);
                }
            }, 500L * step);
        }
        link.post(() -> {
            int slot = freeSlot(map);
            if (generation == enrolment && slot >= 0) {
                Key k = new Key();
                k.value = new byte[0];
                map.put(slot, k);
                send(reply, nextTsn(), 0x35, new byte[]{type, op, (byte) 0xFF, (byte) slot}, pwd3);
            }
        }, 500L * 9);
    }

    // ---- Wi-Fi provisioning (plain, on FFC1/FFC6) ----

    /** [total length, index, up to 14 bytes] into buffer (a new one for index 0). */
    private static byte[] chunk(byte[] buffer, byte[] p) {
        int total = p[0] & 0xFF;
        int index = p[1] & 0xFF;
        if (buffer == null || index == 0 || buffer.length != total) {
            buffer = new byte[total];
        }
        int from = index * 14;
        if (from < total) {
            System.arraycopy(p, 2, buffer, from, Math.min(14, total - from));
        }
        return buffer;
    }

    /**
     * After the last password chunk the lock joins: CMD 0x93 [0] (router joined) and 0x97 [0]
     * (cloud reached), or 0x93 [1] when the SSID is unknown, [0x85] when the password is wrong.
     */
    private void wifiPassword(final String reply, int t, byte[] p) {
        wifiPwdBuffer = chunk(wifiPwdBuffer, p);
        send(reply, t, 0x91, new byte[]{STATUS_OK}, null);
        int total = p[0] & 0xFF;
        int index = p[1] & 0xFF;
        if ((index + 1) * 14 < total) {
            return;
        }
        String ssid = ssidBuffer == null ? "" : new String(ssidBuffer, StandardCharsets.UTF_8);
        String password = new String(wifiPwdBuffer, StandardCharsets.UTF_8);
        if (total == 14 && allFF(wifiPwdBuffer)) {
            password = "";
        }
        WifiNetwork network = wifiNetworks.get(ssid);
        final boolean joined = network != null && (network.password == null || network.password.equals(password));
        final int status = joined ? STATUS_OK : network == null ? STATUS_FAIL : STATUS_WRONG_WIFI_PWD;
        link.post(() -> {
            send(reply, nextTsn(), 0x93, new byte[]{(byte) status}, null);
            if (joined) {
                send(reply, nextTsn(), 0x97, new byte[]{STATUS_OK}, null);
            }
        }, 300);
    }

    private static boolean allFF(byte[] bytes) {
        for (byte b : bytes) {
            if (b != (byte) 0xFF) {
                return false;
            }
        }
        return true;
    }

    /**
     * CMD 0x98 per network and 11-byte name piece: [count, number, rssi, name length, piece, name
     * bytes]; then the key factor as CMD 0x92 pieces [32, piece, 14 bytes].
     */
    private void wifiList(String reply) {
        int count = wifiNetworks.size();
        int no = 0;
        for (Map.Entry<String, WifiNetwork> entry : wifiNetworks.entrySet()) {
            byte[] ssid = entry.getKey().getBytes(StandardCharsets.UTF_8);
            int pieces = Math.max(1, (ssid.length + 10) / 11);
            for (int piece = 0; piece < pieces; piece++) {
                int from = piece * 11;
                byte[] part = Arrays.copyOfRange(ssid, Math.min(from, ssid.length), Math.min(from + 11, ssid.length));
                byte[] head = {(byte) count, (byte) no, (byte) entry.getValue().rssi, (byte) ssid.length, (byte) piece};
                send(reply, nextTsn(), 0x98, concat(head, part), null);
            }
            no++;
        }
        byte[] factor = keyFactor();
        for (int piece = 0; piece * 14 < factor.length; piece++) {
            byte[] part = Arrays.copyOfRange(factor, piece * 14, Math.min(piece * 14 + 14, factor.length));
            send(reply, nextTsn(), 0x92, concat(new byte[]{(byte) factor.length, (byte) piece}, part), null);
        }
    }

    /**
     * 28 random bytes and their CRC32 (high byte first), AES-256/ECB under the SHA-256 of the admin
     * password's digits taken as one byte each.
     */
    private byte[] keyFactor() {
        byte[] plain = new byte[32];
        byte[] randomBytes = new byte[28];
        random.nextBytes(randomBytes);
        CRC32 crc = new CRC32();
        crc.update(randomBytes);
        int value = (int) crc.getValue();
        System.arraycopy(randomBytes, 0, plain, 0, 28);
        plain[28] = (byte) (value >>> 24);
        plain[29] = (byte) (value >>> 16);
        plain[30] = (byte) (value >>> 8);
        plain[31] = (byte) value;
        byte[] digits = new byte[adminPwd.length()];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = (byte) Character.digit(adminPwd.charAt(i), 16);
        }
        try {
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(digits);
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            return cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- OTA (plain) ----

    /**
     * One YModem packet: each is answered CMD 0xA3 [ACK]; after the empty block 0 that follows
     * EOT the upgrade is reported done with CMD 0xA2 [0] on FFE4.
     */
    private void otaPacket(String reply, int t, byte[] p) {
        byte first = p[0];
        boolean endOfBatch = first == 0x01 && p[1] == 0 && p[3] == 0 && otaEnded;
        if (first == 0x04) {
            otaEnded = true;
        }
        send(reply, t, 0xA3, new byte[]{0x06}, null);
        if (endOfBatch) {
            otaEnded = false;
            link.post(() -> send(CONTROL_NOTIFY, nextTsn(), 0xA2, new byte[]{STATUS_OK}, null), 200);
        }
    }

    // ---- frame building ----

    private void ack(String uuid, int t, int status, int cmd) {
        send(uuid, t, 0x00, new byte[]{(byte) status, (byte) cmd}, null);
    }

    /**
     * pwd null: plain; else encrypted with pwd1 and pwd (NO_PWD: pwd1 alone).
     */
    private void send(String uuid, int t, int cmd, byte[] payload, byte[] pwd) {
        if (link == null) {
            return;
        }
        byte[] plain = Arrays.copyOf(payload, Math.max(payload.length, 16));
        if (pwd != null) {
            plain = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        }
        byte[] body = pwd == null ? plain : aes(Cipher.ENCRYPT_MODE, plain, pwd);
        byte[] frame = new byte[4 + body.length];
        frame[0] = (byte) (pwd == null ? 0x00 : 0x01);
        frame[1] = (byte) t;
        frame[2] = checksum(plain);
        frame[3] = (byte) cmd;
        System.arraycopy(body, 0, frame, 4, body.length);
        link.notify(uuid, frame);
    }

    private int nextTsn() {
        tsn = tsn % 255 + 1;
        return tsn;
    }

    private byte[] aes(int mode, byte[] content, byte[] pwd) {
        byte[] result = Arrays.copyOf(content, content.length);
        int whole = content.length / 16 * 16;
        if (whole == 0) {
            return result;
        }
        byte[] key = Arrays.copyOf(pwd1, 16);
        System.arraycopy(pwd, 0, key, 12, Math.min(pwd.length, 4));
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            System.arraycopy(cipher.doFinal(content, 0, whole), 0, result, 0, whole);
            return result;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte checksum(byte[] content) {
        int sum = 0;
        for (byte b : content) {
            sum += b & 0xFF;
        }
        return (byte) sum;
    }

    /** Four random bytes, never all zero (00000000 means "no pwd2" to the app). */
    private byte[] randomPwd() {
        byte[] pwd = new byte[4];
        do {
            random.nextBytes(pwd);
        } while (pwd[0] == 0 && pwd[1] == 0 && pwd[2] == 0 && pwd[3] == 0);
        return pwd;
    }

    private static long le(byte[] bytes, int from, int length) {
        long value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[from + i] & 0xFF);
        }
        return value;
    }

    private static byte[] leBytes(long value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    private static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] result = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, at, part.length);
            at += part.length;
        }
        return result;
    }
}
