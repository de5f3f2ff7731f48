package com.example.revaddwifi.shortconnection;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.example.revaddwifi.R;
import com.example.revaddwifi.WifiTestRig;
import com.example.revbaseview.util.Rsa;
import com.example.revbaseview.util.SocketManager;
import com.example.revbaseview.util.SocketManagerTest;
import com.example.servicedata.device.DeviceStateManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static com.example.revaddwifi.WifiTestRig.idle;
import static com.example.revaddwifi.WifiTestRig.nextIntent;
import static com.example.revaddwifi.WifiTestRig.tap;
import static com.example.revaddwifi.WifiTestRig.text;
import static com.example.revaddwifi.WifiTestRig.type;
import static com.example.revaddwifi.WifiTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A short-code lock put on Wi-Fi through its own hotspot: the phone joins "doorlock_AP", the lock
 * connects to the app's socket server (SocketManager, port 56789) and the two talk as the lock's
 * firmware does; the lock's side is played here over a loopback socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortHotSpotConnectTest {
    private static final String ESN = "WF00100077777";
    private static final String ADMIN_CODE = "13572468";

    private final WifiTestRig rig = new WifiTestRig();
    private volatile String lockGot = "";
    private volatile String lockError;

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        SocketManager.getInstance().destroy();
        rig.tearDown();
    }

    /**
     * The lock's first frame: 28 random bytes and their CRC32 (high byte first), AES-encrypted
     * with the SHA-256 of the admin code's digits, then its serial number and '\r'.
     */
    private static byte[] lockFrame() throws Exception {
        byte[] random = new byte[28];
        for (int i = 0; i < random.length; i++) {
            random[i] = (byte) (i * 53 + 7);
        }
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
        out.write(ESN.getBytes(StandardCharsets.US_ASCII));
        out.write('\r');
        return out.toByteArray();
    }

    /** The lock on its hotspot: connects to the phone, proves its key factor, takes the home network. */
    private Thread lockSide() throws Exception {
        byte[] frame = lockFrame();
        Thread lock = new Thread(() -> {
            try (Socket socket = SocketManagerTest.connect()) {
                socket.setSoTimeout(60000);
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                out.write(frame);
                byte[] buffer = new byte[128];
                String answer = new String(buffer, 0, in.read(buffer), StandardCharsets.US_ASCII);
                if (!answer.equals("CRCSuccess\r")) {
                    throw new IllegalStateException("phone answered " + answer);
                }
                out.write("APContinue".getBytes(StandardCharsets.US_ASCII));
                // The home network: SSID from byte 0, password from byte 32, 96 bytes in all.
                byte[] network = new byte[96];
                for (int got = 0; got < network.length; ) {
                    int n = in.read(network, got, network.length - got);
                    if (n < 0) {
                        throw new IllegalStateException("closed after " + got + " bytes");
                    }
                    got += n;
                }
                lockGot = new String(network, 0, 32, StandardCharsets.UTF_8).trim() + "/"
                        + new String(network, 32, 32, StandardCharsets.UTF_8).trim();
                out.write("APSuccess".getBytes(StandardCharsets.US_ASCII));
            } catch (Exception e) {
                lockError = e.toString();
            }
        }, "stand-in lock hotspot");
        lock.start();
        return lock;
    }

    /**
     * The lock already on the phone's socket server (as after the admin-code step): it takes the
     * home network, sends reply (if any) and waits until the phone closes the connection.
     */
    private Thread lockOnServer(String reply) {
        Thread lock = new Thread(() -> {
            try (Socket socket = SocketManagerTest.connect()) {
                socket.setSoTimeout(60000);
                InputStream in = socket.getInputStream();
                in.read(new byte[96]);
                lockGot = "home network";
                if (reply != null) {
                    socket.getOutputStream().write(reply.getBytes(StandardCharsets.US_ASCII));
                }
                while (in.read() >= 0) {
                    // until the phone closes
                }
            } catch (Exception e) {
                lockError = e.toString();
            }
        }, "stand-in lock on the phone's server");
        lock.start();
        return lock;
    }

    /** The phone's server takes the lock, then the sending screen opens as the home network step opens it. */
    private ShortWifiConnectActivity sendingScreen() throws Exception {
        Thread server = new Thread(SocketManager.getInstance()::startServer, "phone socket server");
        server.start();
        server.join(10000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortWifiConnectActivity.class)
                .putExtra("wifiSn", ESN).putExtra("wifiLockRandomCode", "0102030405")
                .putExtra("wifiLockWifiSsid", "HomeWiFi").putExtra("wifiLockWifiPassword", "home-pass-1");
        return rig.open(ShortWifiConnectActivity.class, intent);
    }

    private static void tapConfirm(Dialog dialog) {
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle(100);
    }

    @Test
    public void hotspotExchangeHandsTheHomeNetworkToTheLock() throws Exception {
        rig.addServerDevice(ESN, "C4:7F:0E:00:00:04", "WF-L1");
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeWiFi", "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -50, 2412),
                ShadowScanResult.newInstance("doorlock_AP", "02:00:00:00:00:02", "[WPA2-PSK-CCMP]", -40, 2437)));
        Thread lock = lockSide();

        ShortHotSpotConnectActivity hotspot = rig.open(ShortHotSpotConnectActivity.class, new Intent());
        // The scan starts after 3 s and finds the lock's hotspot: the user agrees to join it.
        idle(3500);
        tapConfirm(ShadowDialog.getLatestDialog());
        // The phone is on the hotspot now.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("doorlock_AP");
        shadowOf(info).setNetworkId(7);
        shadowOf(wifi).setConnectionInfo(info);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        idle(2500);
        // Asked for the lock's admin code, which the lock's key factor is made with.
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.edit_pwd)).setText(ADMIN_CODE);
        tapConfirm(codeDialog);

        ShortConnectSuccessActivity connected = rig.next(hotspot, ShortConnectSuccessActivity.class);
        ShortConnectInputWifiActivity input = rig.next(connected, ShortConnectInputWifiActivity.class);
        type(input, R.id.etWifiName, "HomeWiFi");
        type(input, R.id.etWifiPwd, "home-pass-1");
        tap(input, R.id.btNext);
        ShortWifiConnectActivity sending = rig.next(input, ShortWifiConnectActivity.class);
        ShortConnectSuccessActivity bound = rig.next(sending, ShortConnectSuccessActivity.class);

        lock.join(5000);
        assertEquals(null, lockError);
        assertEquals("HomeWiFi/home-pass-1", lockGot);
        assertEquals("HomeWiFi", rig.serverDevice(ESN).getWifiName());
        assertEquals("HomeWiFi", DeviceStateManage.getInstance().getBleDeviceLocal().getConnectedWifiName());
        assertEquals(WifiTestRig.ROUTED + "AddSetDeviceNameActivity", WifiTestRig.componentOf(nextIntent(bound)));
    }

    @Test
    public void backPressedTwiceOnTheHomeNetworkScreenLeavesIt() {
        ShortConnectInputWifiActivity input = rig.open(ShortConnectInputWifiActivity.class, new Intent());
        // a quick double press of the back key
        for (int i = 0; i < 2; i++) {
            View window = input.getWindow().getDecorView();
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        waitFor(input::isFinishing);
    }

    @Test
    public void refusedWifiNameUploadStillGoesOn() throws Exception {
        // The lock joins the home network, but the server refuses its name (the user never bound
        // ESN): the success screen opens, as in the other Wi-Fi setups, instead of staying at 80%.
        Thread lock = lockOnServer("APSuccess");
        ShortWifiConnectActivity sending = sendingScreen();
        waitFor(() -> "80%".equals(text(sending, R.id.tvProgress)));
        assertEquals(ShortConnectSuccessActivity.class.getName(), WifiTestRig.componentOf(nextIntent(sending)));
        lock.join(5000);
        assertEquals(null, lockError);
    }

    @Test
    public void backWhileWaitingForTheLockOpensNoFailScreen() throws Exception {
        // The user presses back while the phone waits for the lock's answer: the screen closes and
        // the failed read behind it opens no fail screen.
        Thread lock = lockOnServer(null);
        ShortWifiConnectActivity sending = sendingScreen();
        waitFor(() -> lockGot.equals("home network"));
        sending.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        lock.join(5000);
        Thread.sleep(300);
        idle(300);
        assertEquals(true, sending.isFinishing());
        assertEquals(null, shadowOf(sending).peekNextStartedActivity());
    }
}
