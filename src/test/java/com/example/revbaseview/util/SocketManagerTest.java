package com.example.revbaseview.util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The hotspot pairing as ShortHotSpotConnectActivity runs it: the lock connects and sends its
 * first frame, the phone checks the admin code against the key factor and answers "CRCSuccess".
 */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {
    private static final String SN = "S0032A0012345";
    private static final String ADMIN_CODE = "13572468";

    private final SocketManager manager = SocketManager.getInstance();
    private volatile String lockGot;

    /**
     * Key factor (28 random bytes + their big-endian CRC32) AES-encrypted with the SHA-256 of the
     * code's digits, then the serial number and '\r': 46 bytes.
     */
    private static byte[] lockFrame(byte[] random) throws Exception {
        byte[] plain = Arrays.copyOf(random, 32);
        CRC32 crc = new CRC32();
        crc.update(random);
        System.arraycopy(Rsa.int2BytesArray((int) crc.getValue()), 0, plain, 28, 4);
        byte[] digits = new byte[ADMIN_CODE.length()];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = (byte) (ADMIN_CODE.charAt(i) - '0');
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(digits), "AES"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cipher.doFinal(plain));
        out.write(SN.getBytes());
        out.write('\r');
        return out.toByteArray();
    }

    /**
     * The lock joins the phone's server once it listens, waiting up to a minute (a socket whose
     * connect failed is closed, so each try takes a new one).
     */
    public static Socket connect() throws Exception {
        for (int tries = 0; ; tries++) {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress("127.0.0.1", SocketManager.PORT), 1000);
                return socket;
            } catch (java.io.IOException notListeningYet) {
                socket.close();
                if (tries > 600) {
                    throw notListeningYet;
                }
                Thread.sleep(100);
            }
        }
    }

    @After
    public void tearDown() {
        manager.destroy();
    }

    @Test
    public void lockFrameChecksAdminCodeAndGetsAnswer() throws Exception {
        byte[] random = new byte[28];
        for (int i = 0; i < random.length; i++) {
            random[i] = (byte) (i * 37 + 5);
        }
        byte[] frame = lockFrame(random);
        Thread lock = new Thread(() -> {
            try (Socket socket = connect()) {
                socket.getOutputStream().write(frame);
                InputStream in = socket.getInputStream();
                byte[] answer = new byte[64];
                lockGot = new String(answer, 0, in.read(answer));
            } catch (Exception e) {
                lockGot = e.toString();
            }
        });
        lock.start();

        assertEquals(0, manager.startServer());
        SocketManager.ReadResult read = manager.readWifiData();
        assertEquals(0, read.resultCode);
        assertEquals(46, read.dataLen);

        assertNotEquals(0, manager.parseWifiData("12345678", read.data).result);
        SocketManager.WifiResult result = manager.parseWifiData(ADMIN_CODE, read.data);
        assertEquals(0, result.result);
        assertEquals(SN, new String(result.wifiSn));
        assertEquals(Rsa.bytesToHexString(random), Rsa.bytesToHexString(result.password));

        assertEquals(0, manager.writeData("CRCSuccess\r".getBytes()));
        lock.join(5000);
        assertEquals("CRCSuccess\r", lockGot);
    }
}
