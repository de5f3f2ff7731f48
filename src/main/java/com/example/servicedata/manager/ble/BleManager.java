/*
 * Keeps one shared registry of up to seven BLE lock connections, each a BleBean keyed by
 * upper-case MAC and carrying passwords, ESN, mode and a connect state (0 idle, 1 connecting, 2
 * connected, 3 disconnected). connectDevice builds the device object, registers the shared
 * okbleDeviceListener and starts the link. onConnected enables control notifications and, 100 ms
 * later, sends an auth command or a pair/bind command. Notify frames with CMD 8 pass through
 * authProcess before reaching the bean's listener, and updateBleBean stores the pwd2/pwd3 keys
 * from later frames, acks them and syncs the clock. Every write is queued on the device against
 * one of three characteristic pairs (control, pair, OTA), and context must be set before scanning
 * or connecting.
 */
package com.example.servicedata.manager.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.a1anwang.okble.client.core.OKBLEDeviceListener;
import com.a1anwang.okble.client.core.OKBLEOperation;
import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.blankj.utilcode.util.ConvertUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.UploadDeviceTimeZoneReq;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * One shared instance from getInstance holds all state, so every caller sees the same connection
 * list, context and app-wide listener.
 */
public class BleManager {
    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static BleManager bleManager;
    //scan device
    private OKBLEScanManager mScanManager;
    /**
     * App-wide listener: connectDevice copies the current value into each new bean, and it also
     * receives onAddConnect, onPostMessage and onKs06Version directly. Replacing it later does not
     * change beans already created.
     */
    private OnBleDeviceListener onBleDeviceListener;
    //默认连接设备个数
    private static final int DEFAULT_CONNECTED_CAPACITY = 7;
    //connected ble beans
    private final ArrayList<BleBean> mConnectedBleBeanList = new ArrayList<>();

    /**
     * Used when building the scan manager and each OKBLEDeviceImp, so it must be set before
     * getScanManager or connectDevice.
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static BleManager getInstance() {
        if (bleManager == null) {
            bleManager = new BleManager();
        }
        return bleManager;
    }

    public void setOnBleDeviceListener(OnBleDeviceListener onBleDeviceListener) {
        this.onBleDeviceListener = onBleDeviceListener;
    }

    /**
     * The scan manager is built once with the context current at that moment; a later setContext
     * does not rebuild it.
     */
    public OKBLEScanManager getScanManager() {
        if (mScanManager == null) {
            mScanManager = new OKBLEScanManager(context);
        }
        return mScanManager;
    }

    /**
     * Uses the field directly, so getScanManager must have run first; every call also resets the
     * scan duration to 20000.
     */
    public void setScanCallBack(DeviceScanCallBack callBack) {
        mScanManager.setScanCallBack(callBack);
        mScanManager.setScanDuration(20000);
    }

    /**
     * Needs result or bluetoothDevice to be non-null; when result is given it wins even if
     * bluetoothDevice is also passed. The bean starts with auth false and state 1, and is added
     * before connect(false), so a second call for the same MAC while connecting is refused.
     */
    public void connectDevice(String mode, String esn, BLEScanResult result, BluetoothDevice bluetoothDevice, byte[] pwd1, byte[] pwd2, boolean appPair, String adminPwd) {
        String deviceMac;

        if (result == null && bluetoothDevice != null) {
            deviceMac = bluetoothDevice.getAddress().toUpperCase();
        } else {
            deviceMac = result.getMacAddress().toUpperCase();
        }

        // Applies the same rules as addConnectedBleBean without touching the list, so a refused
        // device returns before any device object is built.
        boolean connectedble = checkConnectedBle(deviceMac);
        if (!connectedble) {
            Timber.e("当前设备设备正在连接或是已连接：%s", deviceMac);
            return;
        }

        OKBLEDeviceImp deviceImp;

        if (result == null && bluetoothDevice != null) {
            Timber.e("connectDevice: %1s", "device:" + bluetoothDevice.getAddress());
            deviceImp = new OKBLEDeviceImp(context);
            deviceImp.setBluetoothDevice(bluetoothDevice);
            deviceMac = bluetoothDevice.getAddress().toUpperCase();
            // The tag is lower-case, but every listener callback upper-cases deviceTAG before
            // looking the bean up.
            deviceImp.setDeviceTAG(bluetoothDevice.getAddress().toLowerCase());
        } else {
            Timber.e("connectDevice: %1s", "deviceImp:" + result.getMacAddress());
            deviceImp = new OKBLEDeviceImp(context, result);
            deviceMac = result.getMacAddress().toUpperCase();
            deviceImp.setDeviceTAG(result.getMacAddress().toLowerCase());
        }

        BleBean bleBean = new BleBean(deviceImp);
        bleBean.setPwd1(pwd1);

        // havePwd2Or3 is set only for a non-null pwd2, while pwd2 itself is stored either way.
        if (pwd2 != null) {
            bleBean.setHavePwd2Or3(true);
        }
        bleBean.setMode(mode);
        bleBean.setMac(deviceMac);
        bleBean.setPwd2(pwd2);
        bleBean.setAdminPwd(adminPwd);
        bleBean.setEsn(esn);
        bleBean.setOnBleDeviceListener(onBleDeviceListener);
        bleBean.setAppPair(appPair);
        // onConnected sets this true on the pair path, and authProcess reads it to decrypt with
        // pwd2 (true) or pwd3 (false).
        bleBean.setAuth(false);
        // The listener is attached before connect so the first onConnected is not missed; this one
        // listener object serves every device and tells them apart by tag.
        deviceImp.addDeviceListener(okbleDeviceListener);
        // onAddConnect fires only when the bean was actually added or replaced an entry in state 0
        // or 3.
        if (addConnectedBleBean(bleBean)) {
            if (onBleDeviceListener != null) {
                onBleDeviceListener.onAddConnect(deviceMac.toUpperCase());
            }
            bleBean.setBleConning(1);
            deviceImp.connect(false);
        }
    }

    private boolean addConnectedBleBean(BleBean bleBean) {
        for (BleBean bleBeanList : mConnectedBleBeanList) {
            if (bleBeanList.getMac().equals(bleBean.getMac())) {
                // An existing entry for this MAC decides on its state alone. Only 0, or 3 (set in
                // onDisconnected), allow a new attempt, and the new bean then takes the entry's
                // place. State 1 is set just before connecting and 2 in onConnected, and both
                // refuse it.
                if (bleBeanList.getBleConning() == 0 || bleBeanList.getBleConning() == 3) {
                    mConnectedBleBeanList.set(mConnectedBleBeanList.indexOf(bleBeanList), bleBean);
                    return true;
                }
                return false;
            }
        }

        // The capacity check applies only to a MAC not yet listed. With seven entries, a new MAC
        // is refused, while a listed MAC in state 3 still replaces its entry.
        if (mConnectedBleBeanList.size() == DEFAULT_CONNECTED_CAPACITY) {
            return false;
        }
        mConnectedBleBeanList.add(bleBean);
        return true;
    }

    /**
     * true: can connect
     * false: can not connect
     */
    private boolean checkConnectedBle(String mac) {
        // A null or empty MAC skips upper-casing, matches no entry and falls through to the
        // capacity check.
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase();
        }
        for (BleBean bleBeanList : mConnectedBleBeanList) {
            if (bleBeanList.getMac().equals(mac)) {
                return bleBeanList.getBleConning() == 0 || bleBeanList.getBleConning() == 3;
            }
        }

        // With no entry for this MAC, the answer depends only on free room: six entries give true,
        // seven give false.
        return mConnectedBleBeanList.size() != DEFAULT_CONNECTED_CAPACITY;
    }

    /**
     * 主动断开连接
     */
    public void removeConnectDevice(String macDevice) {
        Timber.e("准备主动断开ble:" + macDevice);
        if (!TextUtils.isEmpty(macDevice)) {
            macDevice = macDevice.toUpperCase();
        }
        if (mConnectedBleBeanList != null) {
            BleBean tempBleBean = null;
            for (BleBean bleBean : mConnectedBleBeanList) {
                if (bleBean.getOKBLEDeviceImp() != null) {
                    // Matches on the device object's MAC string, not on bean.getMac().
                    if (macDevice.equals(bleBean.getOKBLEDeviceImp().getMacAddress())) {
                        tempBleBean = bleBean;
                        break;
                    }
                }
            }
            if (tempBleBean != null) {
                if (tempBleBean.getOKBLEDeviceImp() != null) {
                    if (tempBleBean.getOKBLEDeviceImp().isConnected()) {
                        Timber.e("蓝牙已连接主动断开ble:" + macDevice);
                        tempBleBean.getOKBLEDeviceImp().disConnect(false);
                    } else {
                        Timber.e("蓝牙非连接成功下主动断开ble:" + macDevice);
                        tempBleBean.getOKBLEDeviceImp().remove();
                        clearConnetctList(tempBleBean);
                    }
                } else {
                    clearConnetctList(tempBleBean);
                    Timber.e("准备主动断开异常2ble:" + macDevice);
                }
            } else {
                Timber.e("准备主动断开异常ble:" + macDevice);
            }
        }
    }

    /**
     * Removes entries by ESN, not by MAC, so every bean sharing the given ESN goes. The i-- keeps
     * the loop on the same index after a removal. For ESNs A, A, B, removing A deletes index 0
     * twice and leaves B.
     */
    public void clearConnetctList(BleBean bleBean) {
        if (bleBean == null) {
            Timber.e("clear bean=null");
            return;
        }
        Timber.d("removeConnectedBleBeanAndDisconnect device: %1s", bleBean.getMac());
        if (mConnectedBleBeanList.isEmpty()) {
            return;
        }
        if (mConnectedBleBeanList == null) {
            return;
        }
        for (int i = 0; i < mConnectedBleBeanList.size(); i++) {
            if (mConnectedBleBeanList.get(i).getEsn().equals(bleBean.getEsn())) {
                mConnectedBleBeanList.remove(i--);
            }
        }
    }

    /**
     * Each device is disconnected or removed first, and then the whole list is cleared in one
     * step. Disconnect callbacks that arrive after the clear find no bean and do nothing.
     */
    public void removeBleConnected() {
        if (mConnectedBleBeanList != null) {
            for (int i = 0; i < mConnectedBleBeanList.size(); i++) {
                if (mConnectedBleBeanList.get(i) != null) {
                    String macDevice = mConnectedBleBeanList.get(i).getMac();
                    if (mConnectedBleBeanList.get(i).getOKBLEDeviceImp() != null) {
                        if (mConnectedBleBeanList.get(i).getOKBLEDeviceImp().isConnected()) {
                            Timber.e("蓝牙已连接主动断开ble:" + macDevice);
                            mConnectedBleBeanList.get(i).getOKBLEDeviceImp().disConnect(false);
                        } else {
                            Timber.e("蓝牙非连接成功下主动断开ble:" + macDevice);
                            mConnectedBleBeanList.get(i).getOKBLEDeviceImp().remove();
                        }
                    } else {
                        Timber.e("准备主动断开异常2ble:" + macDevice);
                    }
                }
            }
            mConnectedBleBeanList.clear();
        }
    }

    /**
     * Returns the live list, not a copy, so callers that change it change the manager's state.
     */
    public List<BleBean> getBleBeans() {
        return mConnectedBleBeanList;
    }

    /**
     * The input is upper-cased and compared with each device object's MAC; the first match wins,
     * and null means no entry.
     */
    public BleBean getBleBeanFromMac(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase();
        }

        for (BleBean bleBean : mConnectedBleBeanList) {
            if (bleBean.getOKBLEDeviceImp() != null && bleBean.getOKBLEDeviceImp().getMacAddress() != null) {
                if (bleBean.getOKBLEDeviceImp().getMacAddress().equals(mac)) {
                    return bleBean;
                }
            }
        }
        return null;
    }

    /**
     * Finds the bean whose device MAC equals the upper-cased input and returns it whenever the MAC
     * matches, even if the frame is neither kind handled here. resultBean must be non-null for
     * 0x01 and 0x02 frames, because its TSN and CMD go into the ack.
     */
    public BleBean updateBleBean(String mac, byte[] bytes, BleResultBean resultBean) {
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase();
        }

        if (mConnectedBleBeanList == null || mConnectedBleBeanList.size() == 0) {
            return null;
        }

        for (int i = 0; i < mConnectedBleBeanList.size(); i++) {
            if (mConnectedBleBeanList.get(i).getOKBLEDeviceImp() != null && mConnectedBleBeanList.get(i).getOKBLEDeviceImp().getMacAddress() != null) {
                if (mConnectedBleBeanList.get(i).getOKBLEDeviceImp().getMacAddress().equals(mac)) {
                    // Byte 0 picks the key kind, and bytes 1 to 4 are the key, so at least five
                    // bytes are required. For 01 AA BB CC DD, pwd2 becomes AA BB CC DD.
                    if (bytes != null && bytes.length >= 5 && bytes[0] == 0x01) {
                        Timber.e("processKey data[0]==0x01:%1s\n", ConvertUtils.bytes2HexString(bytes));
                        byte[] pwdTemp = new byte[4];
                        System.arraycopy(bytes, 1, pwdTemp, 0, 4);
                        mConnectedBleBeanList.get(i).setHavePwd2Or3(true);
                        mConnectedBleBeanList.get(i).setPwd2(pwdTemp);
                        // Admin short/BLE lock modes ack with CMD 0; other modes echo the frame's
                        // CMD.
                        if (FunctionSetManager.getInstance().iSShortOrBleLock(mConnectedBleBeanList.get(i).getMode(), "admin")) {
                            getInstance().writeControlMsg(BleCommandFactory.ackCommand(resultBean.getTSN(), (byte) 0x00, 0), mConnectedBleBeanList.get(i).getOKBLEDeviceImp());
                        } else {
                            getInstance().writeControlMsg(BleCommandFactory.ackCommand(resultBean.getTSN(), (byte) 0x00, resultBean.getCMD()), mConnectedBleBeanList.get(i).getOKBLEDeviceImp());
                        }
                    } else if (bytes != null && bytes.length >= 5 && bytes[0] == 0x02) {
                        Timber.e("processKey data[0]==0x02:%1s\n", ConvertUtils.bytes2HexString(bytes));
                        byte[] pwdTemp = new byte[4];
                        System.arraycopy(bytes, 1, pwdTemp, 0, 4);
                        Timber.d("getPwd3 鉴权成功, pwd3: ***\n");
                        // A 0x02 frame such as 02 11 22 33 44 stores 11 22 33 44 as pwd3, which
                        // later commands and time sync use.
                        mConnectedBleBeanList.get(i).setPwd3(pwdTemp);
                        if (FunctionSetManager.getInstance().iSShortOrBleLock(mConnectedBleBeanList.get(i).getMode(), "admin")) {
                            getInstance().writeControlMsg(BleCommandFactory.ackCommand(resultBean.getTSN(), (byte) 0x00, 0), mConnectedBleBeanList.get(i).getOKBLEDeviceImp());
                        } else {
                            getInstance().writeControlMsg(BleCommandFactory.ackCommand(resultBean.getTSN(), (byte) 0x00, resultBean.getCMD()), mConnectedBleBeanList.get(i).getOKBLEDeviceImp());
                        }
                        // Both branches sync the clock. An app-paired lock also gets a base-info
                        // query signed with pwd1 and the new pwd3, and the phone's time zone is
                        // uploaded.
                        if (!mConnectedBleBeanList.get(i).isAppPair()) {
                            Timber.e("绑定成功后，同步当前时间");
                            syNowTime(mConnectedBleBeanList.get(i));
                        } else {
                            Timber.e("鉴权成功后，同步当前时间");
                            syNowTime(mConnectedBleBeanList.get(i));
                            getInstance().writeControlMsg(BleCommandFactory.checkLockBaseInfoCommand(mConnectedBleBeanList.get(i).getPwd1(), mConnectedBleBeanList.get(i).getPwd3()), mConnectedBleBeanList.get(i).getOKBLEDeviceImp());
                            uploadDeviceTimeZone(mConnectedBleBeanList.get(i), ZoneUtil.getZone());
                        }
                        if (onBleDeviceListener != null) {
                            // Posts codes 1, 200 and 121 once pwd3 is stored and the follow-up
                            // commands have been queued.
                            onBleDeviceListener.onPostMessage(mConnectedBleBeanList.get(i).getOKBLEDeviceImp().getMacAddress(), 1, 200, 121, resultBean);
                        }
                        Timber.e("processKey EventBus.getDefault().post:%1s\n", ConvertUtils.bytes2HexString(bytes));
                    }
                    return mConnectedBleBeanList.get(i);
                }
            }
        }

        return null;
    }

    /**
     * Compares mac as given, without upper-casing, so it must already match the device object's
     * MAC case. The bean stays listed; only pwd2, pwd2_copy and pwd3 are cleared.
     */
    public BleBean setBleFromMacInitPwd(String mac) {
        for (int i = 0; i < mConnectedBleBeanList.size(); i++) {
            if (mConnectedBleBeanList.get(i).getOKBLEDeviceImp() != null && mConnectedBleBeanList.get(i).getOKBLEDeviceImp().getMacAddress() != null) {
                if (mConnectedBleBeanList.get(i).getOKBLEDeviceImp().getMacAddress().equals(mac)) {
                    mConnectedBleBeanList.get(i).setPwd3(null);
                    mConnectedBleBeanList.get(i).setPwd2(null);
                    mConnectedBleBeanList.get(i).setPwd2_copy(null);
                    return mConnectedBleBeanList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Returns false both when no entry matches the exact MAC and when the matching device is not
     * connected.
     */
    public boolean getBleBeanCoonectedState(String mac) {
        for (BleBean bleBean : mConnectedBleBeanList) {
            if (bleBean.getOKBLEDeviceImp() != null && bleBean.getOKBLEDeviceImp().getMacAddress() != null) {
                if (bleBean.getOKBLEDeviceImp().getMacAddress().equals(mac)) {
                    return bleBean.getOKBLEDeviceImp().isConnected();
                }
            }
        }
        return false;
    }

    /**
     * One listener shared by every device; each callback upper-cases the tag and resolves the bean
     * through getBleBeanFromMac.
     */
    OKBLEDeviceListener okbleDeviceListener = new OKBLEDeviceListener() {

        @Override
        public void onConnected(String deviceTAG) {
            if (deviceTAG != null) {
                deviceTAG = deviceTAG.toUpperCase();
            }
            Timber.d("onConnected deviceTAG: %1s", deviceTAG);
            BleBean bleBean = getBleBeanFromMac(deviceTAG);
            if (bleBean != null) {
                // State 2 makes any new connectDevice for this MAC be refused until a disconnect
                // sets state 3.
                bleBean.setBleConning(2);
                // Queued ahead of the command posted 100 ms later, so notifications on the control
                // characteristic are being enabled before the lock replies.
                openControlNotify(bleBean.getOKBLEDeviceImp());   //open notification
                Timber.e("authentication_ing MAC：" + bleBean.getMac());
                Timber.e("authentication_ing ESN：" + bleBean.getEsn());
                Timber.e("authentication_ing pwd1：***");
                Timber.e("authentication_ing pwd2：***");
                // Auth path: only app-paired beans with a pwd2 that is not all zero. Admin
                // short/BLE lock modes first read 2A23 and use that value in the auth command;
                // other modes use the ESN's UTF-8 bytes. The connected callback fires at once, not
                // after the delay.
                if (bleBean.isAppPair() && bleBean.getPwd2() != null && !"00000000".equals(ConvertUtils.bytes2HexString(bleBean.getPwd2()))) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        Timber.d("getPwd2AndSendAuthCommand 延时发送鉴权指令, pwd2: ***\n");
                        Timber.e("authentication_ing2 MAC：" + bleBean.getMac());
                        Timber.e("authentication_ing2 ESN：" + bleBean.getEsn());
                        Timber.e("authentication_ing2 pwd1：***");
                        Timber.e("authentication_ing2 pwd2：***");
                        if (FunctionSetManager.getInstance().iSShortOrBleLock(bleBean.getMode(), "admin")) {
                            readService(bleBean);
                        } else {
                            writeControlMsg(BleCommandFactory.authCommand(bleBean.getPwd1(), bleBean.getPwd2(), bleBean.getEsn().getBytes(StandardCharsets.UTF_8)), bleBean.getOKBLEDeviceImp());
                        }
                    }, 100);
                    bleConnectedCallback(bleBean, bleBean.getOKBLEDeviceImp().getMacAddress());
                    return;
                }

                // An all-zero pwd2 counts as no key, so all stored keys are cleared and the bean
                // goes down the pair path as a fresh device.
                if ("00000000".equals(ConvertUtils.bytes2HexString(bleBean.getPwd2()))) {
                    setBleFromMacInitPwd(bleBean.getMac());
                    bleBean.setPwd2_copy(null);
                    bleBean.setPwd2(null);
                    bleBean.setPwd3(null);
                    Timber.e("authentication_init MAC：%s", bleBean.getMac());
                    Timber.e("authentication_init ESN：%s", bleBean.getEsn());
                    Timber.e("authentication_init pwd1：***");
                    Timber.e("authentication_init pwd2：***");
                }
                // Marks the pair path, so authProcess decrypts the next auth reply with pwd2.
                bleBean.setAuth(true);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (bleBean.getOKBLEDeviceImp() != null) {
                        Timber.d("%1s 发送配网指令，并校验ESN", bleBean.getOKBLEDeviceImp());
                    }
                    Timber.e("authentication_init_ing MAC：%s", bleBean.getMac());
                    Timber.e("authentication_init_ing ESN：%s", bleBean.getEsn());
                    Timber.e("authentication_init_ing pwd1：***");
                    Timber.e("authentication_init_ing pwd2：***");
                    // Admin short/BLE lock modes send a bind request carrying the admin password,
                    // pwd1 and pwd2; other modes send a pair command with pwd1 and the ESN bytes.
                    if (FunctionSetManager.getInstance().iSShortOrBleLock(bleBean.getMode(), "admin")) {
                        String adminPwd = bleBean.getAdminPwd();
                        if (!TextUtils.isEmpty(adminPwd) && adminPwd.length() <= 15) {
                            Timber.e("authentication_init_ing adminPwd: ***");
                            char[] chars = adminPwd.toCharArray();
                            // Each char becomes one ISO-8859-1 byte, and the 15-byte limit above
                            // keeps the padding length in 15 - bytes.length at zero or more.
                            byte[] bytes = charToByte(chars);
                            Timber.e("authentication_init_ing adminPwd-byte[]: %s", String.valueOf(bytes));
                            // The admin password is sent as a length byte, its bytes, then zero
                            // padding up to 15 bytes. For "1234" that is length 4, four bytes and
                            // 11 zero bytes. A password longer than 15 chars is not sent.
                            byte[] command = BleCommandFactory.appBindRequestCommand((byte) bytes.length, bytes, new byte[15 - bytes.length], bleBean.getPwd1(), bleBean.getPwd2());
                            writeControlMsg(command, bleBean.getOKBLEDeviceImp());
                        }
                    } else {
                        writeControlMsg(BleCommandFactory.pairCommand(bleBean.getPwd1(), bleBean.getEsn().getBytes(StandardCharsets.UTF_8)), bleBean.getOKBLEDeviceImp());
                    }
                }, 100);

                // Raised for every bean found here, whether or not the delayed command is later
                // sent.
                bleConnectedCallback(bleBean, bleBean.getOKBLEDeviceImp().getMacAddress());
            }
        }

        @Override
        public void onDisconnected(String deviceTAG) {
            if (deviceTAG != null) {
                deviceTAG = deviceTAG.toUpperCase();
            }
            Timber.d("onDisconnected deviceTAG: %1s", deviceTAG);
            BleBean bleBean = getBleBeanFromMac(deviceTAG);
            if (bleBean != null) {
                // State 3 is set before the listener check, so a bean without a listener stays
                // listed in state 3 and a later connectDevice can replace it.
                bleBean.setBleConning(3);
                if (bleBean.getOnBleDeviceListener() == null) {
                    Timber.e("onDisconnected bleBean.getOnBleDeviceListener() == null");
                    return;
                }
                // Removal goes by ESN, so any other entry with the same ESN is dropped as well.
                clearConnetctList(bleBean);
                bleBean.getOnBleDeviceListener().onDisconnected(bleBean.getOKBLEDeviceImp().getMacAddress());
                if (onBleDeviceListener != null) {
                    // Code 5 with no payload tells the app-wide listener that the link went down.
                    onBleDeviceListener.onPostMessage(deviceTAG, 1, 5, 0, null);
                }
                if (bleBean.getOKBLEDeviceImp() != null) {
                    // Releases the device object after the listeners have been told.
                    bleBean.getOKBLEDeviceImp().remove();
                }
            }
        }

        @Override
        public void onReadBattery(String deviceTAG, int i) {
            if (deviceTAG != null) {
                deviceTAG.toUpperCase();
            }
        }

        @Override
        public void onReceivedValue(String deviceTAG, String uuid, byte[] value) {
            if (deviceTAG != null) {
                deviceTAG = deviceTAG.toUpperCase();
            }
            Timber.d("onReceivedValue value: %1s", ConvertUtils.bytes2HexString(value));
            // The lookup uses the upper-cased tag, so a frame from a device no longer listed is
            // dropped.
            BleBean bleBean = getBleBeanFromMac(deviceTAG);
            if (bleBean != null) {
                // 8: auth command
                if (value != null && value.length >= 20 && BleByteUtil.byteToInt(value[3]) == 8) {
                    // Auth frames are checked and acked here before the bean's listener sees the
                    // same frame below, so this handling always runs first.
                    authProcess(value, bleBean, bleBean.getOKBLEDeviceImp().getMacAddress());
                }
                if (bleBean.getOnBleDeviceListener() == null) {
                    Timber.e("mOnBleDeviceListener == null");
                    return;
                }
                bleBean.getOnBleDeviceListener().onReceivedValue(bleBean.getOKBLEDeviceImp().getMacAddress(), uuid, value);
            }
        }

        @Override
        public void onWriteValue(String deviceTAG, String uuid, byte[] value, boolean isSuccess) {
            if (deviceTAG != null) {
                deviceTAG = deviceTAG.toUpperCase();
            }
            Timber.d("onWriteValue uuid: %1s, value: %2s, success: %3b", uuid, ConvertUtils.bytes2HexString(value), isSuccess);
            BleBean bleBean = getBleBeanFromMac(deviceTAG);
            if (bleBean != null) {
                if (bleBean.getOnBleDeviceListener() == null) {
                    Timber.e("mOnBleDeviceListener == null");
                    return;
                }
                // Write results are only passed on to the bean's listener; nothing is retried
                // here.
                bleBean.getOnBleDeviceListener().onWriteValue(bleBean.getOKBLEDeviceImp().getMacAddress(), uuid, value, isSuccess);
            }
        }

        @Override
        public void onNotifyOrIndicateComplete(String deviceTAG, String uuid, boolean isSuccess, boolean isEnableNotify) {
            if (deviceTAG != null) {
                deviceTAG.toUpperCase();
            }
        }

        @Override
        public void onReadValue(String deviceTAG, String uuid, byte[] value, boolean isSuccess) {
            if (deviceTAG != null) {
                deviceTAG.toUpperCase();
            }
            Timber.d("onReadValue value: %1s", ConvertUtils.bytes2HexString(value));
        }
    };

    /**
     * Shared by every queued write. Failures are only logged, so a failed command is not resent.
     */
    private final OKBLEOperation.WriteOperationListener mWriteOperationListener = new OKBLEOperation.WriteOperationListener() {
        @Override
        public void onWriteValue(byte[] bytes) {
        }

        @Override
        public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {
        }

        @Override
        public void onFail(int i, String s) {
            Timber.e("onFail errMsg: %1s", s + ";code:" + i);
        }
    };

    /**
     * Reads the first manufacturer-data entry and shifts byte 2 right by 3; zero means reset. As a
     * signed byte, 0x05 gives 0 and true, 0x08 gives 1 and false, and values from 0x80 up stay
     * negative and give false.
     */
    private boolean getDeviceResetIndex(BLEScanResult scanResult) {
        boolean isResetState = false;
        if (scanResult == null) {
            return isResetState;
        }

        SparseArray<byte[]> manufacturerSpecificData = scanResult.getManufacturerSpecificData();
        if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
            byte[] bytes = manufacturerSpecificData.valueAt(0);
            // At least four bytes are required, although only index 2 is read.
            if (bytes.length > 3) {
                byte byte6 = bytes[2];
                int iValue = byte6 >> 3;
                if (iValue == 0) {
                    isResetState = true;
                }
            }
        }

        return isResetState;
    }

    /**
     * Encodes with ISO-8859-1, so each char becomes one byte, and chars above U+00FF become the
     * charset's replacement byte.
     */
    private byte[] charToByte(char[] charArray) {
        Charset cs = StandardCharsets.ISO_8859_1;
        CharBuffer cb = CharBuffer.allocate(charArray.length);
        cb.put(charArray);
        ((Buffer) cb).flip();
        ByteBuffer bb = cs.encode(cb);
        return bb.array();
    }

    /**
     * Reads characteristic 2A23, which is System ID in the Bluetooth standard list, and sends the
     * auth command with pwd1, pwd2 and the bytes read. A failed read is ignored, so no auth
     * command follows.
     */
    protected void readService(BleBean bleBean) {
        if (bleBean == null || bleBean.getOKBLEDeviceImp() == null) {
            return;
        }
        bleBean.getOKBLEDeviceImp().addReadOperation("2A23", new OKBLEOperation.ReadOperationListener() {
            @Override
            public void onReadValue(byte[] deviceMac) {
                Timber.d("readServic value: %1s", ConvertUtils.bytes2HexString(deviceMac));
                if (deviceMac != null) {
                    writeControlMsg(BleCommandFactory.authCommand(bleBean.getPwd1(), bleBean.getPwd2(), deviceMac), bleBean.getOKBLEDeviceImp());
                }
            }

            @Override
            public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * Skipped for modes that support function A001A000 or A001A006. Otherwise it reads 2A28
     * (Software Revision String) and passes the raw bytes to the app-wide listener.
     */
    public void readKs06VersionService(BleBean bleBean) {
        if (bleBean == null || bleBean.getOKBLEDeviceImp() == null) {
            return;
        }
        if (FunctionSetManager.getInstance().isSupportFunction(bleBean.getMode(), "admin", "A001A000")
                || FunctionSetManager.getInstance().isSupportFunction(bleBean.getMode(), "admin", "A001A006")) {
            return;
        }
        bleBean.getOKBLEDeviceImp().addReadOperation("2A28", new OKBLEOperation.ReadOperationListener() {
            @Override
            public void onReadValue(byte[] deviceVersion) {
                Timber.d("read ks06 version value: %1s", ConvertUtils.bytes2HexString(deviceVersion));
                // new String here decodes with the platform default charset.
                Timber.d("read ks06 version value: %1s", new String(deviceVersion));
                if (onBleDeviceListener != null) {
                    onBleDeviceListener.onKs06Version(bleBean.getMac(), deviceVersion);
                }
            }

            @Override
            public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * sourceID is the device object's MAC string in both callers in onConnected.
     */
    private void bleConnectedCallback(BleBean bleBean, String sourceID) {
        if (bleBean.getOnBleDeviceListener() == null) {
            Timber.e("mOnBleDeviceListener == null");
            return;
        }
        bleBean.getOnBleDeviceListener().onConnected(sourceID);
    }

    /**
     * Frame layout: byte 0 is 0x01 when encrypted, byte 1 is the TSN echoed in the ack, byte 2 is
     * a checksum over the plain content, byte 3 is the CMD, and bytes 4 to 19 are the 16-byte
     * content. The checksum covers the content after decryption, so a wrong key fails the check. A
     * mismatch posts code 2 and stops.
     */
    private void authProcess(byte[] bytes, BleBean bleBean, String mac) {
        if (bytes == null || bytes.length < 20) {
            return;
        }
        byte[] pwd1 = bleBean.getPwd1();
        // Pair path (auth true) decrypts with pwd2; otherwise pwd3 is used.
        byte[] redPwd = bleBean.isAuth() ? bleBean.getPwd2() : bleBean.getPwd3();
        boolean isEncodeData = bytes[0] == 0x01;
        byte[] content = new byte[16];
        System.arraycopy(bytes, 4, content, 0, 16);
        if (isEncodeData) {
            content = BleResultAnalysis.pwdDecrypt(content, pwd1, redPwd);
        }
        byte sum = BleResultAnalysis.checksum(content);
        if (bytes[2] != sum) {
            Timber.d("authProcess 校验和失败，接收数据中的校验和：%1s，\n接收数据后计算的校验和：%2s", ConvertUtils.int2HexString(bytes[2]), ConvertUtils.int2HexString(sum));
            if (onBleDeviceListener != null) {
                onBleDeviceListener.onPostMessage(mac, 1, 2, 0, null);
            }
            return;
        }

        // The only caller passes frames whose byte 3 is 8, so sn is 8 here.
        int sn = BleByteUtil.byteToInt(bytes[3]);
        // Content byte 0 equal to 2 means auth succeeded; any other value passes silently.
        if (content[0] == 2) {
            if (bleBean.getOnBleDeviceListener() != null) {
                bleBean.getOnBleDeviceListener().onAuthSuc(mac);
            }

            if (FunctionSetManager.getInstance().iSShortOrBleLock(bleBean.getMode(), "admin")) {
                // Admin short/BLE lock modes ack with CMD 0; other modes ack with sn.
                getPwd3(BleCommandFactory.ackCommand(BleByteUtil.byteToInt(bytes[1]), (byte) 0x00, 0), content, bleBean);
            } else {
                getPwd3(BleCommandFactory.ackCommand(BleByteUtil.byteToInt(bytes[1]), (byte) 0x00, sn), content, bleBean);
            }
            // Cleared afterwards so later frames from this bean are decrypted with pwd3.
            bleBean.setAuth(false);
        }
    }

    private void getPwd3(byte[] ack, byte[] bytes, BleBean bleBean) {
        byte[] pwdTemp = new byte[4];
        System.arraycopy(bytes, 1, pwdTemp, 0, 4);
        Timber.d("鉴权成功, pwd3: ***\n");
        // pwd3 is not stored here: the same CMD 8 frame goes on to BleDeviceManager.processKey,
        // where updateBleBean stores it after decrypting the frame with pwd2.
        // When the bean has a listener, onConnected is raised again; then the ack is queued.
        if (bleBean.getOnBleDeviceListener() != null) {
            bleBean.getOnBleDeviceListener().onConnected(bleBean.getOKBLEDeviceImp().getMacAddress());
        }
        writeControlMsg(ack, bleBean.getOKBLEDeviceImp());
    }

    /**
     * Runs 20 ms later on the main thread. Nothing is sent for modes that support A10EA201. Modes
     * with A10EA202 add the zone offset: getTime 1,700,000,000,000 and offset 28,800,000 give
     * 1,700,000,000 + 28,800. All other modes send getTime / 1000 alone.
     */
    private void syNowTime(BleBean bleBean) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!FunctionSetManager.getInstance().isSupportFunction(bleBean.getMode(), "admin", "A10EA201")) {
                if (FunctionSetManager.getInstance().isSupportFunction(bleBean.getMode(), "admin", "A10EA202")) {
                    long zoneHours = ZoneUtil.getZoneOffsetMillis(ZoneUtil.getZone());
                    long zoneSeconds = zoneHours / 1000;
                    long timestamp = ZoneUtil.getTime() / 1000;
                    writeControlMsg(BleCommandFactory.syLockTime(timestamp + zoneSeconds, bleBean.getPwd1(), bleBean.getPwd3()), bleBean.getOKBLEDeviceImp());
                } else {
                    long zoneHours = ZoneUtil.getTime();
                    long zoneSeconds = zoneHours / 1000;
                    writeControlMsg(BleCommandFactory.syLockTime(zoneSeconds, bleBean.getPwd1(), bleBean.getPwd3()), bleBean.getOKBLEDeviceImp());
                }
            }
        }, 20);
    }


    /**
     * 0: control channel
     * other: pair channel
     */
    public void write(int deviceType, String mac, byte[] command) {
        BleBean bleBean = getBleBeanFromMac(mac);
        if (bleBean == null) {
            Timber.e("......................     bleBean == null");
        } else if (bleBean.getOKBLEDeviceImp() == null) {
            Timber.e("......................     bleBean.getOKBLEDeviceImp() == null");
        }
        if (bleBean != null && bleBean.getOKBLEDeviceImp() != null) {
            Timber.e("..........................   write ");
            if (deviceType == 0) {
                writeControlMsg(command, bleBean.getOKBLEDeviceImp());
            } else {
                writePairMsg(command, bleBean.getOKBLEDeviceImp());
            }
        }
    }

    /**
     * Queues the write on the control characteristic; it does not wait for the result, which
     * arrives through mWriteOperationListener and onWriteValue. A null device object is ignored.
     */
    public void writeControlMsg(byte[] bytes, OKBLEDeviceImp okbleDeviceImp) {
        if (okbleDeviceImp != null) {
            okbleDeviceImp.addWriteOperation(sControlWriteCharacteristicUUID, bytes, mWriteOperationListener);
        }
    }

    public void writePairMsg(byte[] bytes, OKBLEDeviceImp okbleDeviceImp) {
        if (okbleDeviceImp != null) {
            okbleDeviceImp.addWriteOperation(sPairWriteCharacteristicUUID, bytes, mWriteOperationListener);
        }
    }

    public void writeOtaMsg(byte[] bytes, OKBLEDeviceImp okbleDeviceImp) {
        if (okbleDeviceImp != null) {
            okbleDeviceImp.addWriteOperation(sOtaWriteCharacteristicUUID, bytes, mWriteOperationListener);
        }
    }

    /**
     * Short characteristic IDs paired as write and notify for the control, OTA and pair channels.
     */
    private static final String sControlWriteCharacteristicUUID = "FFE9";
    private static final String sControlNotifyCharacteristicUUID = "FFE4";
    private static final String sOtaWriteCharacteristicUUID = "FFA3";
    private static final String sOtaNotifyCharacteristicUUID = "FFA4";
    private static final String sPairWriteCharacteristicUUID = "FFC1";
    private static final String sPairNotifyCharacteristicUUID = "FFC6";

    private void openControlNotify(OKBLEDeviceImp okbleDeviceImp) {
        if (okbleDeviceImp != null) {
            okbleDeviceImp.addNotifyOrIndicateOperation(sControlNotifyCharacteristicUUID, true, new OKBLEOperation.NotifyOrIndicateOperationListener() {
                // Each openControlNotify call creates its own listener, so this counter starts at
                // zero for every call.
                private int retries = 0;

                @Override
                public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {
                }

                @Override
                public void onNotifyOrIndicateComplete() {
                    Timber.d("openControlNotify onNotifyOrIndicateComplete 打开控制命令通知成功");
                }

                @Override
                public void onFail(int i, String s) {
                    // Retries at most 10 times. The counter belongs to this call of
                    // openControlNotify, so failures on one device do not use up the retries of
                    // another.
                    if (retries < 10) {
                        retries++;
                        // Re-queues with this same listener, so the counter keeps counting across
                        // retries.
                        okbleDeviceImp.addNotifyOrIndicateOperation(sControlNotifyCharacteristicUUID, true, this);
                    }
                }
            });
        }
    }

    public void openPairNotify(OKBLEDeviceImp okbleDeviceImp) {
        if (okbleDeviceImp != null) {
            // Unlike the control channel, a failure here is only logged and never retried.
            okbleDeviceImp.addNotifyOrIndicateOperation(sPairNotifyCharacteristicUUID, true, new OKBLEOperation.NotifyOrIndicateOperationListener() {
                @Override
                public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {
                }

                @Override
                public void onNotifyOrIndicateComplete() {
                    Timber.d("openControlNotify onNotifyOrIndicateComplete 打开配网通知成功");
                }

                @Override
                public void onFail(int i, String s) {
                    Timber.e("openControlNotify onFail errMsg: %1s", s);
                }
            });
        }
    }

    /**
     * Uploads only when the bean has an ESN and a local device record exists for it. The request
     * carries the user token from UserStateManage.
     */
    private void uploadDeviceTimeZone(BleBean bleBean,String zone) {
        if (TextUtils.isEmpty(bleBean.getEsn())) {
            return;
        }
        BleDeviceLocal entity = DeviceStateManage.getInstance().getDeviceToEsn(bleBean.getEsn());
        if (entity == null) {
            return;
        }
        UploadDeviceTimeZoneReq req = new UploadDeviceTimeZoneReq();
        req.setEsn(bleBean.getEsn());
        req.setTimeZone(zone);
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadDeviceTimeZone(UserStateManage.getInstance().getToken(),req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object objectBaseRsp) {
                        // On success the zone is set on the device record fetched again by ESN;
                        // failures are ignored.
                        BleDeviceLocal deviceInfoEntity = DeviceStateManage.getInstance().getDeviceToEsn(bleBean.getEsn());
                        if (deviceInfoEntity != null) {
                            deviceInfoEntity.setTimeZone(zone);
                        }
                    }
                    @Override
                    public void onFailed(int i, String s) {

                    }
                });
    }

}
