package com.example.revbaseview.util;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.CRC32;

import timber.log.Timber;

/**
 * TCP server on the phone for the hotspot ("short connection") Wi-Fi pairing. Once the phone has
 * joined the lock's hotspot, the lock connects to this server on {@link #PORT}; one lock at a time.
 * <p>
 * The lock's first frame (at least 46 bytes): bytes 0-31 are the key factor, 28 random bytes and
 * the big-endian CRC32 of those bytes, AES-encrypted with the SHA-256 of the admin code (the same
 * scheme as the BLE pairing); bytes 32-44 are the lock's 13-character serial number; byte 45 ends
 * the frame ('\r'). The rest of the exchange is plain text, see the revaddwifi short-connection
 * screens. All calls block, so they run off the main thread.
 */
public class SocketManager {

    public static final int PORT = 56789;
    private static final int ACCEPT_TIMEOUT_MS = 60 * 1000;
    private static final int READ_TIMEOUT_MS = 60 * 1000;
    private static final int KEY_FACTOR_LEN = 32;
    private static final int RANDOM_LEN = 28;
    private static final int SN_LEN = 13;
    private static final String DEFAULT_ADMIN_PWD = "12345678";

    private static final SocketManager instance = new SocketManager();

    private volatile ServerSocket mServerSocket;
    private volatile Socket mSocket;

    /**
     * resultCode: 0 read, -1 no lock connected, -2 timed out, -3 connection closed or broken.
     * data holds exactly the dataLen bytes read (empty on failure).
     */
    public static class ReadResult {
        public int resultCode;
        public byte[] data = new byte[0];
        public int dataLen;
    }

    /**
     * result: 0 the admin code matched; -1 the frame is too short or unreadable; -2 the CRC did not
     * match (wrong admin code). On success wifiSn is the lock's serial number and password the 28
     * random bytes.
     */
    public static class WifiResult {
        public int result;
        public byte[] wifiSn;
        public byte[] password;
    }

    private SocketManager() {
    }

    public static SocketManager getInstance() {
        return instance;
    }

    /**
     * Opens the server port and waits up to 60 s for the lock to connect. 0 once connected, -1 on
     * failure. A connection left from an earlier attempt is closed first.
     */
    public int startServer() {
        destroy();
        try {
            ServerSocket server = new ServerSocket();
            mServerSocket = server;
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
            server.setSoTimeout(ACCEPT_TIMEOUT_MS);
            mServerSocket = server;
            mSocket = server.accept();
            Timber.d("lock connected from %s", mSocket.getRemoteSocketAddress());
            return 0;
        } catch (IOException e) {
            Timber.e(e, "startServer failed");
            destroy();
            return -1;
        }
    }

    /**
     * True while a lock is connected.
     */
    public boolean isStart() {
        Socket socket = mSocket;
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /**
     * 0 when sent, -1 with no lock connected, -2 when the write failed.
     */
    public int writeData(byte[] data) {
        if (!isStart()) {
            return -1;
        }
        try {
            OutputStream out = mSocket.getOutputStream();
            out.write(data);
            out.flush();
            return 0;
        } catch (IOException e) {
            Timber.e(e, "writeData failed");
            return -2;
        }
    }

    public ReadResult readWifiData() {
        return readWifiDataTimeout(READ_TIMEOUT_MS);
    }

    /**
     * One read of whatever the lock has sent, waiting at most timeoutMs.
     */
    public ReadResult readWifiDataTimeout(int timeoutMs) {
        ReadResult result = new ReadResult();
        if (!isStart()) {
            result.resultCode = -1;
            return result;
        }
        try {
            mSocket.setSoTimeout(timeoutMs);
            InputStream in = mSocket.getInputStream();
            byte[] buffer = new byte[1024];
            int len = in.read(buffer);
            if (len < 0) {
                result.resultCode = -3;
                return result;
            }
            result.data = Arrays.copyOf(buffer, len);
            result.dataLen = len;
        } catch (SocketTimeoutException e) {
            result.resultCode = -2;
        } catch (IOException e) {
            Timber.e(e, "read failed");
            result.resultCode = -3;
        }
        return result;
    }

    /**
     * Checks the admin code against the key factor of the lock's first frame (layout in the class
     * comment). An empty admin code stands for the default "12345678".
     */
    public WifiResult parseWifiData(String adminPwd, byte[] readData) {
        WifiResult wifiResult = new WifiResult();
        if (readData == null || readData.length < KEY_FACTOR_LEN + SN_LEN) {
            wifiResult.result = -1;
            return wifiResult;
        }
        String pwd = TextUtils.isEmpty(adminPwd) ? DEFAULT_ADMIN_PWD : adminPwd;
        byte[] plain;
        try {
            // Each digit becomes one byte: "1234" -> 01 02 03 04, hashed into the 32-byte key.
            StringBuilder pwdKey = new StringBuilder();
            for (int i = 0; i < pwd.length(); i++) {
                pwdKey.append('0').append(pwd.charAt(i));
            }
            byte[] key = MessageDigest.getInstance("SHA-256").digest(Rsa.hex2byte(pwdKey.toString()));
            plain = Rsa.decrypt(Arrays.copyOfRange(readData, 0, KEY_FACTOR_LEN), key);
        } catch (Exception e) {
            Timber.e(e, "parseWifiData failed");
            wifiResult.result = -1;
            return wifiResult;
        }
        byte[] random = Arrays.copyOfRange(plain, 0, RANDOM_LEN);
        byte[] lockCrc = Arrays.copyOfRange(plain, RANDOM_LEN, KEY_FACTOR_LEN);
        CRC32 crc32 = new CRC32();
        crc32.update(random);
        if (!Arrays.equals(lockCrc, Rsa.int2BytesArray((int) crc32.getValue()))) {
            wifiResult.result = -2;
            return wifiResult;
        }
        wifiResult.result = 0;
        wifiResult.wifiSn = Arrays.copyOfRange(readData, KEY_FACTOR_LEN, KEY_FACTOR_LEN + SN_LEN);
        wifiResult.password = random;
        return wifiResult;
    }

    /**
     * Closes the lock's connection and the server port. Unblocks a pending accept or read.
     */
    public void destroy() {
        Socket socket = mSocket;
        ServerSocket server = mServerSocket;
        mSocket = null;
        mServerSocket = null;
        try {
            if (socket != null) socket.close();
            if (server != null) server.close();
        } catch (IOException e) {
            Timber.e(e, "close failed");
        }
    }
}
