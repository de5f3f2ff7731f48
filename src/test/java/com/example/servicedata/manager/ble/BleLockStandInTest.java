package com.example.servicedata.manager.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.util.SparseArray;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.cs.functionset.FunctionSetInitHelper;
import com.cs.functionset.FunctionSetManager;
import com.cs.functionset.entity.FunctionSet;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.device.IDeviceStateManageListener;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The BLE lock stand-in (com.a1anwang.okble.standin) driven through the app's own BleManager,
 * BleDeviceManager and DeviceStateManage, the way the search and add screens use them: its scan
 * finds the lock, a new lock pairs and hands over its keys (code 121), an added PIN shows in the
 * key-status sync, and a lock command changes what the next lock-info frame reports.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLockStandInTest {
    /**
     * The identity of the lock under test. withMac matches MAC case-insensitively against scan
     * results, and the scan test reads ESN and MODEL back from the advertisement bytes.
     */
    private static final String MAC = "C4:7F:0E:12:34:56";
    private static final String ESN = "SI00100012345";
    private static final String MODEL = "SI001";
    private static final String PWD1_HEX = "112233445566778899AABBCC";

    /**
     * Every LockMessageRes the app hands the listener, kept in arrival order. Tests clear it when
     * only the frames after a given step should count.
     */
    private final List<LockMessageRes> replies = new ArrayList<>();
    private Application app;

    /**
     * Only replyDeviceMessage records anything. The other callbacks do nothing, so the tests
     * assert only on what the lock sent back.
     */
    private final IDeviceStateManageListener listener = new IDeviceStateManageListener() {
        @Override
        public void deviceListRefresh(String tag) {
        }

        @Override
        public void deviceConnect(BleDeviceLocal bleDeviceLocal) {
        }

        @Override
        public void senGeoFence(String tag) {
        }

        @Override
        public void replyDeviceMessage(LockMessageRes deviceMessage) {
            replies.add(deviceMessage);
        }

        @Override
        public void clearNaiDeviceData(List<BleDeviceLocal> deviceLocals) {
        }

        @Override
        public void tokenInvalid(boolean exit) {
        }

        @Override
        public void tokenInfo(String msg) {
        }

        @Override
        public void deviceAddUser(String msg) {
        }

        @Override
        public void deleteUpdateGeoFen(String esn, boolean isGeo) {
        }

        @Override
        public void onScanIbeacon(String mac, String esn, boolean isAuto, int fenceSeconds) {
        }

        @Override
        public void deleteNaiBleDeviceLocal(BleDeviceLocal ble) {
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // PermissionUtils checks against the application Utils holds: this test's one.
        Utils.init(app);
        // DeviceBleStateManage.onBleConnect needs both on Android 12 and later.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // FunctionSetManager reads its stored sets through the application given here.
        FunctionSetInitHelper.init(app, true);
        // Each test starts with no function sets. A test sees the short-range set for MODEL only
        // if it calls makeModelShortRange.
        FunctionSetManager.getInstance().clearFunctionSetList();
        UserStateManage.getInstance().setToken("");
        // The wiring BleDeviceManager's constructor makes, again: other tests in this JVM may
        // have replaced the frame receiver.
        BleManager.getInstance().setOnBleDeviceListener(BleDeviceManager.getInstance());
        BleResultAnalysis.setOnReceivedProcess(BleDeviceManager.getInstance());
        DeviceStateManage.getInstance().setmContext(app);
        // Empties the device list left by an earlier test before this test's listener is attached.
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setDeviceStateManageListener(listener);
        StandInLocks.clear();
    }

    @After
    public void tearDown() throws Exception {
        DeviceStateManage.getInstance().removeDeviceList();
        // Runs the main-looper work queued by the removal while this test's listener is still
        // attached.
        idle(100);
        DeviceStateManage.getInstance().setDeviceStateManageListener(null);
        StandInLocks.clear();
        FunctionSetManager.getInstance().clearFunctionSetList();
        // Closes the database, then sets AppDatabase's private static sInstance to null by
        // reflection. The next getInstance call then opens a new database for the next test's
        // application.
        AppDatabase.getInstance(app).close();
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due in that time.
        // For example, idle(2000) in pair gives the connection and the key handover two seconds to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static byte[] pwd1() {
        // As the add screens pass it: the 12 bytes of password1, zero-padded to 16.
        return Arrays.copyOf(ConvertUtils.hexString2Bytes(PWD1_HEX), 16);
    }

    private static StandInLock newLock() {
        return new StandInLock(MAC, "Rev-Lock", ESN, MODEL, ConvertUtils.hexString2Bytes(PWD1_HEX));
    }

    /** The function set of a short-range/BLE lock (A001A002) for MODEL, as the server sends it. */
    private static void makeModelShortRange() {
        // Gson parses the JSON into FunctionSet objects, as it would parse a server answer. MODEL
        // gets one feature, A001, with the single code A001A002.
        List<FunctionSet> sets = new Gson().fromJson("[{\"pid\":\"SI0\",\"model\":\"" + MODEL + "\",\"role\":\"admin\","
                + "\"feature\":{\"A001\":[{\"code\":\"A001A002\",\"priority\":1}]}}]", new TypeToken<List<FunctionSet>>() {
        }.getType());
        FunctionSetManager.getInstance().setFunctionSetList(sets);
    }

    /** Scans through BleManager's scan manager, as the search screen does, for one second. */
    private List<BLEScanResult> scan() {
        // Filled by the callback on the main looper and returned only after stopScan.
        List<BLEScanResult> found = new ArrayList<>();
        // BleManager gets this test's application before its scan manager is fetched.
        BleManager.getInstance().setContext(app);
        OKBLEScanManager scanManager = BleManager.getInstance().getScanManager();
        BleManager.getInstance().setScanCallBack(new DeviceScanCallBack() {
            @Override
            public void onBLEDeviceScan(BLEScanResult scanResult, int rssi) {
                found.add(scanResult);
            }

            @Override
            public void onFailed(int errorCode) {
            }

            @Override
            public void onStartSuccess() {
            }
        });
        scanManager.startScan();
        // Results come on the main looper, after startScan has returned.
        assertTrue(found.isEmpty());
        // Runs 500 ms of main-looper time, so the advertisements are delivered before the scan
        // stops.
        idle(500);
        scanManager.stopScan();
        return found;
    }

    private static BLEScanResult withMac(List<BLEScanResult> results, String mac) {
        for (BLEScanResult result : results) {
            // Compares case-insensitively. When no result matches, the test fails instead of
            // getting null.
            if (mac.equalsIgnoreCase(result.getMacAddress())) {
                return result;
            }
        }
        throw new AssertionError("no advertisement of " + mac);
    }

    private LockMessageRes reply(int type, int resultCode, int code) {
        // Returns the first reply that matches the message type, result code and message code. For
        // example, reply(1, 200, 121) finds a successful type 1 reply with code 121.
        for (LockMessageRes res : replies) {
            if (res.getMessgaeType() == type && res.getResultCode() == resultCode && res.getMessageCode() == code) {
                return res;
            }
        }
        throw new AssertionError("no reply " + type + "/" + resultCode + "/" + code);
    }

    /** The last frame with this CMD the lock sent, as the screens get it (onBleData). */
    private BleResultBean frame(int cmd) {
        BleResultBean last = null;
        // last is overwritten on each match, so the newest frame with this CMD wins. A repeated
        // CMD is therefore read right after its send, or after replies has been cleared.
        for (LockMessageRes res : replies) {
            // Only type 1 replies that carry a parsed frame are considered.
            if (res.getMessgaeType() == 1 && res.getBleResultBea() != null && res.getBleResultBea().getCMD() == cmd) {
                last = res.getBleResultBea();
            }
        }
        assertNotNull("no CMD " + cmd + " from the lock", last);
        return last;
    }

    /** Writes a command as the screens do: a type 3 LockMessage through DeviceStateManage. */
    private void send(byte[] command) {
        LockMessage message = new LockMessage();
        message.setMessageType(3);
        message.setMac(MAC);
        message.setBytes(command);
        DeviceStateManage.getInstance().sendCmd(message);
        // 600 ms of looper time lets the command go out and the lock's answer come back before the
        // caller reads frames.
        idle(600);
    }

    /** Connects a newly found lock as the add screens do (LockService's type 1 connect). */
    private BleBean pair(String adminPwd) {
        // onBleConnect needs the lock's BLEScanResult, so the lock is scanned for first.
        BLEScanResult result = withMac(scan(), MAC);
        // Passes the model, the ESN, the scan result, the padded pwd1 and the admin password. The
        // two remaining arguments are null.
        DeviceStateManage.getInstance().onBleConnect(MODEL, ESN, result, null, pwd1(), null, adminPwd);
        // Two seconds of looper time for connecting, pairing and the key handover.
        idle(2000);
        // The BleBean holding the connection and the keys the app kept for this MAC.
        return DeviceStateManage.getInstance().getUserBleBean(MAC);
    }

    @Test
    public void scanReportsTheLocksThatAreSetUp() {
        StandInLocks.add(newLock());
        // A second lock with setReset(false), that is, a lock that is already bound. It shows the
        // reset bit set in its advertisement.
        StandInLocks.add(new StandInLock("C4:7F:0E:12:34:57", "Rev-Lock 2", "SI00100099999", MODEL,
                ConvertUtils.hexString2Bytes(PWD1_HEX)).setReset(false));

        List<BLEScanResult> found = scan();

        BLEScanResult result = withMac(found, MAC);
        assertEquals("Rev-Lock", result.getCompleteLocalName());
        // Read as BleSearchNearbyDeviceActivity reads it: ESN at 3..15, model at 16..20, reset
        // when bit 3 of byte 2 is 0.
        SparseArray<byte[]> data = result.getManufacturerSpecificData();
        byte[] bytes = data.valueAt(0);
        // 21 bytes: bytes 0 to 2, then the 13-byte ESN at 3..15, then the 5-byte model at 16..20.
        assertEquals(21, bytes.length);
        assertEquals(ESN, new String(bytes, 3, 13, StandardCharsets.US_ASCII).trim());
        assertEquals(MODEL, new String(bytes, 16, 5, StandardCharsets.US_ASCII).trim());
        // The new lock is in reset, so bit 3 of byte 2 is 0.
        assertEquals(0, BleByteUtil.getBit(bytes[2], 3));

        byte[] bound = withMac(found, "C4:7F:0E:12:34:57").getManufacturerSpecificData().valueAt(0);
        // The bound lock sets the same bit to 1.
        assertEquals(1, BleByteUtil.getBit(bound[2], 3));

        // Out of range, no longer reported.
        StandInLocks.clear();
        replies.clear();
        assertTrue(scan().isEmpty());
    }

    @Test
    public void newLockPairsAndHandsOverItsKeys() {
        StandInLock lock = StandInLocks.add(newLock());

        BleBean bean = pair("");

        // What AddHubBleConnectActivity waits for, with the scan result it reads the MAC from.
        LockMessageRes done = reply(1, 200, 121);
        assertEquals(MAC, done.getBleResultBea().getScanResult().getMacAddress());
        assertNotNull(bean);
        assertTrue(bean.getOKBLEDeviceImp().isConnected());
        // The app keeps the lock's pwd2 and pwd3 exactly, byte for byte.
        assertArrayEquals(lock.getPwd2(), bean.getPwd2());
        assertArrayEquals(lock.getPwd3(), bean.getPwd3());
        assertFalse(lock.isReset());
        // BleDeviceManager also reports the link as connected.
        assertTrue(BleDeviceManager.getInstance().onGetConnectedState(MAC));
    }

    @Test
    public void shortRangeLockBindsWithTheAdminPasswordAndItsSystemId() {
        // This has to happen before pairing, so that MODEL has the A001A002 function set while the
        // app connects.
        makeModelShortRange();
        StandInLock lock = StandInLocks.add(newLock().setShortOrBleLock(true).setAdminPwd("12345678"));

        BleBean bean = pair("12345678");

        // A short-range bind ends with the same success reply, code 121, as a plain lock.
        reply(1, 200, 121);
        assertArrayEquals(lock.getPwd3(), bean.getPwd3());
    }

    @Test
    public void wrongAdminPasswordIsReported() {
        makeModelShortRange();
        StandInLock lock = StandInLocks.add(newLock().setShortOrBleLock(true).setAdminPwd("12345678"));

        pair("87654321");

        // BleDeviceManager reads the failed ack of the 0x13 bind as "admin password error".
        reply(1, 201, 173);
        assertTrue(lock.isReset());
    }

    @Test
    public void addedPinIsReportedByTheKeyStatusSync() {
        StandInLocks.add(newLock());
        BleBean bean = pair("");

        // The PIN as six ASCII digits.
        byte[] pin = "135790".getBytes(StandardCharsets.UTF_8);
        // Key number 3 is the slot later expected in the bitmap. The command is built with the
        // pwd1 and pwd3 the app got from pairing.
        byte[] add = BleCommandFactory.keyManagementCommand((byte) 0x01, (byte) 0x01, (byte) 3, (byte) pin.length, pin,
                bean.getPwd1(), bean.getPwd3());
        send(add);
        BleResultBean ack = frame(0x00);
        // The ack's TSN equals byte 1 of the command, which ties the ack to this write. A payload
        // byte 0 of 0 means success.
        assertEquals(add[1] & 0xFF, ack.getTSN());
        assertEquals(0, ack.getPayload()[0]);

        send(BleCommandFactory.synchronizeLockKeyStatusCommand((byte) 1, bean.getPwd1(), bean.getPwd3()));

        // Read as PasswordListViewModel.checkPwdIsExist reads it: 20 slots, element 7 - n of the
        // first bitmap byte is number n.
        byte[] payload = frame(17).getPayload();
        // Byte 2 is the slot count, 20, read as unsigned.
        assertEquals(1, payload[1]);
        assertEquals(20, payload[2] & 0xFF);
        // byteToBit puts the highest bit first. Number 3 is therefore bits[4], and it is the only
        // bit set in this byte.
        byte[] bits = BleByteUtil.byteToBit(payload[3]);
        for (int n = 0; n < 8; n++) {
            assertEquals("number " + n, n == 3 ? 1 : 0, bits[7 - n]);
        }
        // The following bitmap bytes, for numbers 8 and up, are all 0.
        assertEquals(0, payload[4]);
        assertEquals(0, payload[5]);

        // The same PIN again is refused with 0x8A, as AddInputNewPwdActivity expects.
        byte[] again = BleCommandFactory.keyManagementCommand((byte) 0x01, (byte) 0x01, (byte) 4, (byte) pin.length, pin,
                bean.getPwd1(), bean.getPwd3());
        send(again);
        // frame returns the last 0x00 frame, which is this refusal and not the earlier ack.
        assertEquals(0x8A, frame(0x00).getPayload()[0] & 0xFF);
    }

    @Test
    public void lockCommandChangesTheStateTheNextLockInfoReports() {
        StandInLock lock = StandInLocks.add(newLock());
        BleBean bean = pair("");
        // A stored record of the lock, so that DeviceStateManage can keep its lock state and
        // getDevice can find it by ESN and MAC.
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(ESN);
        device.setMac(MAC);
        device.setDeviceType(MODEL);
        device.setPwd1(PWD1_HEX);
        device.setPwd2(ConvertUtils.bytes2HexString(bean.getPwd2()));
        device.setIsAdmin(1);
        DeviceStateManage.getInstance().addBleDeviceLocal(device);

        // A lock-info query, which the lock answers with CMD 18.
        send(BleCommandFactory.checkLockBaseInfoCommand(bean.getPwd1(), bean.getPwd3()));
        // Bit 1 of payload byte 4 is 0 while the lock is locked. DeviceStateManage records that as
        // lock state 2.
        assertEquals(0, BleByteUtil.getBit(frame(18).getPayload()[4], 1));
        assertEquals(2, DeviceStateManage.getInstance().getDevice(ESN, MAC).getLockState());

        byte[] open = BleCommandFactory.lockControlCommand(ESN, 0, (byte) 4, (byte) 1, bean.getPwd1(), bean.getPwd3());
        send(open);
        assertEquals(open[1] & 0xFF, frame(0x00).getTSN());
        assertEquals(0, frame(0x00).getPayload()[0]);
        assertFalse(lock.isLocked());

        // Cleared so that the check below cannot pass on the earlier CMD 18 frame.
        replies.clear();
        send(BleCommandFactory.checkLockBaseInfoCommand(bean.getPwd1(), bean.getPwd3()));
        // Unlocked: the bit is 1 and the stored state is 1.
        assertEquals(1, BleByteUtil.getBit(frame(18).getPayload()[4], 1));
        assertEquals(1, DeviceStateManage.getInstance().getDevice(ESN, MAC).getLockState());

        send(BleCommandFactory.lockControlCommand(ESN, 1, (byte) 4, (byte) 1, bean.getPwd1(), bean.getPwd3()));
        // Cleared after the lock command and before the query, for the same reason.
        replies.clear();
        send(BleCommandFactory.checkLockBaseInfoCommand(bean.getPwd1(), bean.getPwd3()));
        // Locked again: the bit is 0 and the state is back to 2.
        assertEquals(0, BleByteUtil.getBit(frame(18).getPayload()[4], 1));
        assertEquals(2, DeviceStateManage.getInstance().getDevice(ESN, MAC).getLockState());
    }
}
