package com.example.servicedata.manager.ble;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * Builds the frames the app writes to a lock. A frame is, as BleManager.authProcess and
 * BleResultAnalysis read it:
 * <pre>
 * byte 0   control: 0x01 when the payload is encrypted, else 0x00
 * byte 1   TSN (1..255, a new one per command; an ack echoes the TSN it answers)
 * byte 2   checksum: sum of the plain payload bytes, modulo 256
 * byte 3   CMD
 * byte 4.. payload, zero-padded to 16 bytes (longer only for OTA); when encrypted, AES-128/ECB
 *          with the key getPwd(pwd1, pwd2 or pwd3), or pwd1 alone before pairing gave pwd2
 * </pre>
 * Numbers inside payloads are little-endian. Commands called with pwd1 and pwd2/pwd3 are encrypted
 * (plain when pwd1 is null); Wi-Fi provisioning, acks and OTA frames are plain.
 * <p>
 * CMD values. "reply" means the lock answers with the same CMD, which the readers fix; the others
 * are answered with an ack (CMD 0x00: payload[0] status, matched by TSN) and their numbers are this
 * factory's choice.
 * <pre>
 * 0x00 ack [status, acked CMD]                0x01 auth [ESN or System ID]      (lock: CMD 1 result)
 * 0x02 pair [ESN]            (lock: CMD 8 01+pwd2)  0x03 key management [op, type, num, len, key]
 * 0x04 time sync [seconds]                    0x06 lock parameter [id, len, value]
 * 0x09 lock control [action, type, user, ESN] 0x0A user type check [type, num] (reply)
 * 0x0B weekly plan set [num, type, index, week, start h, m, end h, m]
 * 0x0E date plan set [num, index, type, start, end]
 * 0x11 key status sync [type] (reply)         0x12 lock base info (reply)
 * 0x13 app bind [len, admin pwd, 0..]  (BleDeviceManager watches this CMD for the admin-pwd ack)
 * 0x18 records [start index, end index] (reply frames)
 * 0x1C key attributes set [action, type, num, attribute, week, start, end] (reply)
 * 0x1D key attributes read [type, num] (reply)  0x1E add key [type, len, key] (reply [status, num])
 * 0x20 knock unlock time [n]                  0x21 knock unlock time, BLE lock [n]
 * 0x34 lock attribute query [0x10 accessories] (reply)  0x35 add fingerprint [4 bytes] (reply)
 * 0x90 SSID chunk [total len, index, up to 14 bytes] (reply)  0x91 Wi-Fi password chunk, same
 * 0x92 key-factor check result [0 ok / 1 fail]  0x98 Wi-Fi list search (reply frames)
 * 0x9A log request (reply frames, CMD 154)    0xA1 start OTA [md5, ESN, model] (reply)
 * 0xA3 OTA data (YModem packet)               0xAA heartbeat
 * </pre>
 */
public class BleCommandFactory {
    private static final int PAYLOAD_LENGTH = 16;
    private static int sTsn = 0;
    private static int sOtaTsn = 0;

    private BleCommandFactory() {
    }

    private static synchronized int nextTsn() {
        sTsn = sTsn % 255 + 1;
        return sTsn;
    }

    /**
     * The 16-byte AES key: the first 12 bytes of pwd1 (the server's pwd1, also when passed
     * zero-padded to 16) followed by the 4 bytes of pwd (pwd2 or pwd3). A missing or short part
     * stays zero.
     */
    public static byte[] getPwd(byte[] pwd1, byte[] pwd) {
        byte[] key = new byte[16];
        if (pwd1 != null) {
            System.arraycopy(pwd1, 0, key, 0, Math.min(pwd1.length, 12));
        }
        if (pwd != null) {
            System.arraycopy(pwd, 0, key, 12, Math.min(pwd.length, 4));
        }
        return key;
    }

    /**
     * Reverses bytes in place and returns the same array, turning a little-endian field into
     * big-endian and back.
     */
    public static byte[] littleMode(byte[] bytes) {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte b = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = b;
        }
        return bytes;
    }

    // ---- handshake ----

    public static byte[] ackCommand(int tsn, byte status, int cmd) {
        return frame(tsn, 0x00, new byte[]{status, (byte) cmd}, null, null);
    }

    /**
     * Authentication with pwd2; id is the ESN bytes, or the System ID read from 2A23 for
     * short-range/BLE locks.
     */
    public static byte[] authCommand(byte[] pwd1, byte[] pwd2, byte[] id) {
        return command(0x01, head(id, PAYLOAD_LENGTH), pwd1, pwd2);
    }

    /**
     * Pairing of a new lock, encrypted with pwd1 alone; the lock answers with CMD 8, 01 + pwd2.
     */
    public static byte[] pairCommand(byte[] pwd1, byte[] esn) {
        return command(0x02, head(esn, PAYLOAD_LENGTH), pwd1, null);
    }

    /**
     * Binding of a short-range/BLE lock with its admin password: length, password bytes, padding.
     */
    public static byte[] appBindRequestCommand(byte len, byte[] adminPwd, byte[] pad, byte[] pwd1, byte[] pwd2) {
        byte[] payload = concat(new byte[]{len}, adminPwd, pad);
        return command(0x13, payload, pwd1, pwd2);
    }

    public static byte[] bleHeartbeat(byte[] pwd1, byte[] pwd2) {
        return command(0xAA, new byte[0], pwd1, pwd2);
    }

    // ---- settings and time ----

    public static byte[] checkLockBaseInfoCommand(byte[] pwd1, byte[] pwd3) {
        return command(0x12, new byte[0], pwd1, pwd3);
    }

    public static byte[] syLockTime(long seconds, byte[] pwd1, byte[] pwd3) {
        return command(0x04, le(seconds, 4), pwd1, pwd3);
    }

    /**
     * Sets lock parameter id to a len-byte little-endian value, e.g. (3, 4, seconds since 2000).
     */
    public static byte[] lockParameterModificationCommand(byte id, byte len, long value, byte[] pwd1, byte[] pwd3) {
        return lockParameterModificationCommand(id, len, le(value, len & 0xFF), pwd1, pwd3);
    }

    /**
     * Sets lock parameter id to the given bytes, e.g. (2, 1, {mute}) or (6, 1, {away mode}).
     */
    public static byte[] lockParameterModificationCommand(byte id, byte len, byte[] value, byte[] pwd1, byte[] pwd3) {
        return command(0x06, concat(new byte[]{id, len}, value), pwd1, pwd3);
    }

    public static byte[] setKnockDoorAndUnlockTime(int value, byte[] pwd1, byte[] pwd3) {
        return command(0x20, new byte[]{(byte) value}, pwd1, pwd3);
    }

    public static byte[] setKnockDoorAndUnlockTimeBlueLock(int value, byte[] pwd1, byte[] pwd3) {
        return command(0x21, new byte[]{(byte) value}, pwd1, pwd3);
    }

    /**
     * action 0 opens, 1 locks, 3 unbinds; then the key type and user number, then the ESN (at most
     * 13 bytes).
     */
    public static byte[] lockControlCommand(String esn, int action, byte keyType, byte userId, byte[] pwd1, byte[] pwd3) {
        byte[] esnBytes = esn == null ? new byte[0] : esn.getBytes(StandardCharsets.UTF_8);
        return command(0x09, concat(new byte[]{(byte) action, keyType, userId}, head(esnBytes, 13)), pwd1, pwd3);
    }

    // ---- keys ----

    /**
     * op 1 adds, 3 deletes; keyType 1 PIN, 2 fingerprint, 4 admin; num the key number (0xFF none);
     * then the key's length and bytes.
     */
    public static byte[] keyManagementCommand(byte op, byte keyType, byte num, byte len, byte[] key, byte[] pwd1, byte[] pwd3) {
        return command(0x03, concat(new byte[]{op, keyType, num, len}, key), pwd1, pwd3);
    }

    /**
     * The lock picks the number; its CMD 0x1E reply carries [status, number].
     */
    public static byte[] addKey(int keyType, byte[] key, byte[] pwd1, byte[] pwd3) {
        return command(0x1E, concat(new byte[]{(byte) keyType, (byte) key.length}, key), pwd1, pwd3);
    }

    /**
     * action 1 sets, 2 clears; attribute 1 date range (start/end seconds), 5 weekly (week mask).
     */
    public static byte[] keyAttributesSet(int action, int keyType, byte num, int attribute, byte week, long start, long end, byte[] pwd1, byte[] pwd3) {
        byte[] payload = concat(new byte[]{(byte) action, (byte) keyType, num, (byte) attribute, week}, le(start, 4), le(end, 4));
        return command(0x1C, payload, pwd1, pwd3);
    }

    public static byte[] keyAttributesRead(int keyType, int num, byte[] pwd1, byte[] pwd3) {
        return command(0x1D, new byte[]{(byte) keyType, (byte) num}, pwd1, pwd3);
    }

    public static byte[] synchronizeLockKeyStatusCommand(byte keyType, byte[] pwd1, byte[] pwd3) {
        return command(0x11, new byte[]{keyType}, pwd1, pwd3);
    }

    public static byte[] userTypeCheckCommand(byte keyType, int num, byte[] pwd1, byte[] pwd3) {
        return command(0x0A, new byte[]{keyType, (byte) num}, pwd1, pwd3);
    }

    /**
     * Fingerprint enrolment: key type, operation, number (0xFF: the lock picks), action (0x00
     * start, 0xFE cancel). Progress comes back as CMD 0x35 frames.
     */
    public static byte[] addFingerprintPwd(byte keyType, byte op, byte num, byte action, byte[] pwd1, byte[] pwd3) {
        return command(0x35, new byte[]{keyType, op, num, action}, pwd1, pwd3);
    }

    /**
     * Queries the accessories attribute (0x10); the lock answers with CMD 52.
     */
    public static byte[] checkLockFingerInfo(byte[] pwd1, byte[] pwd3) {
        return command(0x34, new byte[]{0x10}, pwd1, pwd3);
    }

    // ---- schedules ----

    /**
     * Laid out like the CMD 12 query reply: week mask at 3, start and end hour/minute at 4..7.
     */
    public static byte[] weeklyPlanSettingCommand(byte num, byte type, byte index, byte week, byte startHour, byte startMin,
                                                  byte endHour, byte endMin, byte[] pwd1, byte[] pwd3) {
        return command(0x0B, new byte[]{num, type, index, week, startHour, startMin, endHour, endMin}, pwd1, pwd3);
    }

    /**
     * Laid out like the CMD 15 query reply: start seconds at 3..6, end at 7..10 (since 2000-01-01).
     */
    public static byte[] yearMonthDaySettingCommand(byte num, byte index, byte type, long start, long end, byte[] pwd1, byte[] pwd3) {
        return command(0x0E, concat(new byte[]{num, index, type}, le(start, 4), le(end, 4)), pwd1, pwd3);
    }

    // ---- records ----

    /**
     * start and end are big-endian (BleByteUtil.shortToBytes); they go out little-endian.
     */
    public static byte[] lockOperateRecordCommand(byte[] start, byte[] end, byte[] pwd1, byte[] pwd3) {
        byte[] payload = concat(littleMode(Arrays.copyOf(start, start.length)), littleMode(Arrays.copyOf(end, end.length)));
        return command(0x18, payload, pwd1, pwd3);
    }

    // ---- Wi-Fi provisioning (plain) ----

    public static byte[] sendSSIDCommand(byte totalLen, byte index, byte[] chunk) {
        return command(0x90, concat(new byte[]{totalLen, index}, chunk), null, null);
    }

    public static byte[] sendSSIDPwdCommand(byte totalLen, byte index, byte[] chunk) {
        return command(0x91, concat(new byte[]{totalLen, index}, chunk), null, null);
    }

    public static byte[] sendKeyFactorVerifyResultCommand(byte result) {
        return command(0x92, new byte[]{result}, null, null);
    }

    public static byte[] wifiListSearchCommand() {
        return command(0x98, new byte[0], null, null);
    }

    // ---- logs and OTA ----

    public static byte[] sendGetLog(byte[] pwd1, byte[] pwd3) {
        return command(0x9A, new byte[0], pwd1, pwd3);
    }

    /**
     * Plain, and longer than 16 bytes (sent after the MTU is raised): each of md5, ESN and model as
     * a length byte and its ASCII bytes.
     */
    public static byte[] startBleOta(String md5, String esn, String model) {
        return command(0xA1, concat(lengthPrefixed(md5), lengthPrefixed(esn), lengthPrefixed(model)), null, null);
    }

    /**
     * One YModem packet for the OTA characteristic. A resent packet (isNew false) keeps the TSN of
     * the packet it repeats.
     */
    public static byte[] sendOtaData(byte[] data, boolean isNew) {
        synchronized (BleCommandFactory.class) {
            if (isNew || sOtaTsn == 0) {
                sOtaTsn = nextTsn();
            }
        }
        return frame(sOtaTsn, 0xA3, data, null, null);
    }

    // ---- frame building ----

    private static byte[] command(int cmd, byte[] payload, byte[] pwd1, byte[] pwd) {
        return frame(nextTsn(), cmd, payload, pwd1, pwd);
    }

    /**
     * Encrypted with getPwd(pwd1, pwd) when pwd1 is given, plain otherwise.
     */
    private static byte[] frame(int tsn, int cmd, byte[] payload, byte[] pwd1, byte[] pwd) {
        boolean encrypt = pwd1 != null;
        int length = Math.max(payload.length, PAYLOAD_LENGTH);
        if (encrypt) {
            length = (length + 15) / 16 * 16;
        }
        byte[] plain = Arrays.copyOf(payload, length);
        byte[] body = encrypt ? BleResultAnalysis.aes(Cipher.ENCRYPT_MODE, plain, pwd1, pwd) : plain;
        byte[] frame = new byte[4 + body.length];
        frame[0] = (byte) (encrypt ? 0x01 : 0x00);
        frame[1] = (byte) tsn;
        frame[2] = BleResultAnalysis.checksum(plain);
        frame[3] = (byte) cmd;
        System.arraycopy(body, 0, frame, 4, body.length);
        return frame;
    }

    private static byte[] le(long value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    private static byte[] head(byte[] bytes, int max) {
        return bytes == null ? new byte[0] : Arrays.copyOf(bytes, Math.min(bytes.length, max));
    }

    private static byte[] lengthPrefixed(String text) {
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.US_ASCII);
        return concat(new byte[]{(byte) bytes.length}, bytes);
    }

    private static byte[] concat(byte[]... parts) {
        byte[] result = new byte[0];
        for (byte[] part : parts) {
            if (part != null) {
                result = BleByteUtil.mergeByte(result, part);
            }
        }
        return result;
    }
}
