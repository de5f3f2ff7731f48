/*
 * Singleton that sits between BleManager and the app-level IBleDeviceManagerStateListener:
 * BleManager's connection and write callbacks and BleResultAnalysis's parsed results both arrive
 * here, are passed on to the listener, and for some command codes trigger replies written back
 * through BleManager as BleCommandFactory frames. Raw notifications go through onBleReceiveValue,
 * which picks the keys for BleResultAnalysis, and parsed results come back in processResult, whose
 * switch on CMD drives authentication retries, time sync, acknowledgements and record fetching. A
 * per-device 60-second timeout is armed in onAddConnect and cleared on success or disconnect; if
 * it fires, the connection is dropped. Lock records are gathered per MAC in Ks06PushGetRecordsUtil
 * helpers. A locked queue of LockMessage objects is written head first, and the queue advances 500
 * ms after each write.
 */
package com.example.servicedata.manager.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.ble.util.ks06.Ks06PushGetRecordsUtil;
import com.example.sql.entity.LockRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

import static com.blankj.utilcode.util.ConvertUtils.bytes2HexString;

public class BleDeviceManager implements OnBleDeviceListener,
        BleResultAnalysis.OnReceivedProcess {

    private static final String TAG = "DeviceManager";
    /**
     * Handler "what" code posted 500 ms after every queued write; handling it advances the
     * LockMessage queue.
     */
    private static final int MSG_MESSAGE_SEND_OUT_TIME = 800;
    private static final int MSG_MESSAGE_NEXT_SEND = 801;

    private static final int MSG_BLE_AUTO = 200;
    /**
     * Stored in Message.arg2, not in "what", because "what" holds the per-device id from
     * nextBleConnectId; mHandler tests arg2 to recognise a connection timeout.
     */
    private static final int MSG_BLE_CONNECT_TIME = 201;

    //连接超时
    private Map<String, Integer> bleConnectTimes = new HashMap<>();
    /**
     * Source of per-device timeout ids; addBleOut takes the current value and increments it, so
     * ids run 1000, 1001, 1002 and so on for the life of the instance.
     */
    private int nextBleConnectId = 1000;

    /**
     * Lazily created by getInstance; the constructor is public, but getInstance returns only this
     * stored instance.
     */
    private static BleDeviceManager bleDeviceManager;
    private Context context;

    /**
     * Receives every callback this class forwards; each use is null-checked, so events before
     * setBleDeviceManagerStateListener are dropped silently.
     */
    private IBleDeviceManagerStateListener iBleDeviceManagerStateListener;

    /**
     * FIFO of outgoing LockMessage objects; the head is the message currently being written.
     * Structural changes happen under messageLock.
     */
    private List<LockMessage> lockMessageList = new ArrayList<>();
    private Lock messageLock = new ReentrantLock();

    //KS06锁记录获取控制
    private List<String> ks06GetRecords = new ArrayList<>();

    //KS06锁记录获取处理
    private Map<String, Ks06PushGetRecordsUtil> ks06PuSynch = new HashMap<>();

    //记载命令type
    private byte ks06Cmdtype = 0;
    //记载命令TSN
    private byte ks06Tsn = 0;

    /**
     * Creates the instance on first call; later calls return the same object, and the
     * constructor's listener registrations happen only once through this path.
     */
    public static BleDeviceManager getInstance() {
        Timber.e("DeviceManager getInstance");
        if (bleDeviceManager == null) {
            bleDeviceManager = new BleDeviceManager();
        }
        return bleDeviceManager;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Also forwards the context to BleManager, so it should be called before connecting devices.
     */
    public void setContext(Context context) {
        this.context = context;
        BleManager.getInstance().setContext(context);
    }

    /**
     * Registers this object as BleManager's device listener and as BleResultAnalysis's result
     * processor, so connection events and parsed frames all arrive in this class.
     */
    public BleDeviceManager() {
        BleManager.getInstance().setOnBleDeviceListener(this);
        BleResultAnalysis.setOnReceivedProcess(this);
    }

    /**
     * 设置蓝牙主监听器
     *
     * @param listener 监听器
     */
    public void setBleDeviceManagerStateListener(IBleDeviceManagerStateListener listener) {
        Timber.e("DeviceManager setBleDeviceManagerStateListener");
        iBleDeviceManagerStateListener = listener;
    }

    /**
     * Both codes lead to nextMessage, which removes the queue head and writes the next one, so
     * each send keeps the queue moving once its 500 ms timer fires.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_MESSAGE_SEND_OUT_TIME) {
                Timber.e("DeviceManager handle MSG_MESSAGE_SEND_OUT_TIME");
                nextMessage();
            } else if (msg.what == MSG_MESSAGE_NEXT_SEND) {
                Timber.e("DeviceManager MSG_MESSAGE_NEXT_SEND");
                nextMessage();
            }
        }
    };

    // 密码不以明文写入日志
    private static String maskPwd(byte[] pwd) {
        // Returns "null" for a missing key and a fixed six-star mask otherwise, so the key's
        // length is not revealed either.
        return pwd == null ? "null" : "******";
    }

    @Override
    public void onConnected(String mac) {
        Timber.e("DeviceManager onConnected：" + mac);
        if (iBleDeviceManagerStateListener != null) {
            iBleDeviceManagerStateListener.onBleConnectSuccess(mac);
        }
    }

    @Override
    public void onDisconnected(String mac) {
        // The listener is told first; the connect timeout is then cancelled so the 60-second timer
        // cannot later call removeBleConnect on a device that is already gone.
        Timber.e("DeviceManager onDisconnected：" + mac);
        if (iBleDeviceManagerStateListener != null) {
            iBleDeviceManagerStateListener.onBleDisconnected(mac);
        }
        clearBleOut(mac);
    }

    @Override
    public void onReceivedValue(String mac, String service, byte[] bytes) {
        Timber.e("DeviceManager onReceivedValue");
        onBleReceiveValue(mac, service, bytes);
    }

    @Override
    public void onWriteValue(String mac, String service, byte[] value, boolean success) {
        Timber.e("DeviceManager onWriteValue：" + mac + "   value: " + bytes2HexString(value));

        // Frames with 0x13 at index 3 have their index-1 byte kept in ks06Tsn, so the matching
        // acknowledgement (CMD 0x00 in processResult) can be tied back to this write. A value
        // shorter than four bytes would throw here.
        if (value[3] == (byte) 0x13) {
            ks06Tsn = value[1];
        }
    }

    @Override
    public void onAuthSuc(String mac) {
        Timber.e("DeviceManager onAuthSuc：" + mac);
    }

    @Override
    public void onAddConnect(String mac) {
        Timber.e("DeviceManager onAddConnect：" + mac);
        // Arms the 60-second setup timeout for this device; processKey, CMD 0x28 or a disconnect
        // cancel it.
        addBleOut(mac);
    }

    @Override
    public void onPostMessage(String mac, int messageType, int resultCode, int messageCode, BleResultBean bleResultBean) {
        if (iBleDeviceManagerStateListener != null) {
            iBleDeviceManagerStateListener.onPostMessage(mac, messageType, resultCode, messageCode, bleResultBean);
        }

        // The lookup uses the upper-cased MAC, while the listener above gets the MAC as passed in.
        BleBean bleBean = BleManager.getInstance().getBleBeanFromMac(mac.toUpperCase());
        if (bleBean != null && FunctionSetManager.getInstance().iSShortOrBleLock(bleBean.getMode(), "admin")) {
            // Result code 200 starts a record session: the MAC is appended to ks06GetRecords
            // (duplicates are possible on repeated 200s), a record helper is created or reset, and
            // the lock version is read. Code 5 removes the helper.
            if (resultCode == 200) {//连接成功
                //记录ks06锁的记录
                ks06GetRecords.add(mac);
                Timber.e("记录 onPostMessage：" + mac);

                addKs06Sy(mac);
                BleManager.getInstance().readKs06VersionService(bleBean);
            } else if (resultCode == 5) {//连接断开
                removeKs06Sy(mac);
            }
        }
    }

    @Override
    public void onKs06Version(String mac, byte[] bytes) {
        if (iBleDeviceManagerStateListener != null) {
            iBleDeviceManagerStateListener.onKs06Version(mac, bytes);
        }
    }

    @Override
    public void processResult(String mac, BleResultBean bleResultBean) {

        // The listener gets onUpdateBleDeviceState before the switch and onBleData after it, for
        // every CMD including ones the switch ignores.
        Timber.e("DeviceManager processResult 解析完成 CMD: %1d，mac: %1s\n", bleResultBean.getCMD(), mac);
        bleResultBean.setmMac(mac);

        if (iBleDeviceManagerStateListener != null) {
            iBleDeviceManagerStateListener.onUpdateBleDeviceState((byte) bleResultBean.getCMD(), mac, bleResultBean);
        }

        BleBean bleBean = BleManager.getInstance().getBleBeanFromMac(mac.toUpperCase());

        switch (bleResultBean.getCMD()) {
            //应答
            case 0x00:
                if (bleBean != null && FunctionSetManager.getInstance().iSShortOrBleLock(bleBean.getMode(), "admin")) {
                    // An acknowledgement is matched by TSN. If it matches ks06Cmdtype (index 1 of
                    // the time command sent in processKey), the base-info query follows.
                    // Otherwise, if it matches ks06Tsn from onWriteValue and the first payload
                    // byte is non-zero, the listener gets code 173. If both values are equal, only
                    // the first branch runs.
                    if ((ks06Cmdtype & 0xFF) == bleResultBean.getTSN()) {
                        BleManager.getInstance().writeControlMsg(BleCommandFactory.checkLockBaseInfoCommand(bleBean.getPwd1(),
                                bleBean.getPwd3()), bleBean.getOKBLEDeviceImp());
                    } else if ((ks06Tsn & 0xFF) == bleResultBean.getTSN() && bleResultBean.getPayload()[0] != 0) {
                        Timber.e("%s admin password error", TAG);
                        if (iBleDeviceManagerStateListener != null) {
                            iBleDeviceManagerStateListener.onPostMessage(mac, 1, 201, 173, bleResultBean);
                        }
                    }
                }
                break;

            //认证
            case 1:
                // The first payload byte selects the outcome: 0 only logs; 0xC2 or 0x7E drops the
                // connection and reports code 176; 0x01 or 0x91 resends the auth command after one
                // second; any other value only logs.
                Timber.e("processResult  CMD content: %1s", bytes2HexString(bleResultBean.getPayload()));
                byte[] receive = bleResultBean.getPayload();
                // Looked up with the MAC as received, without upper-casing, unlike bleBean above.
                BleBean bleBeanSuc = BleManager.getInstance().getBleBeanFromMac(mac);

                if (bleBeanSuc != null && receive != null) {
                    if ((receive[0] & 0xFF) == 0) {
                        Timber.e("authentication: %1s", bytes2HexString(bleResultBean.getPayload()) + "回复");
                        Timber.e("authentication MAC：" + bleBeanSuc.getMac());
                        Timber.e("authentication ESN：" + bleBeanSuc.getEsn());
                        Timber.e("authentication pwd1：" + maskPwd(bleBeanSuc.getPwd1()));
                        Timber.e("authentication pwd2：" + maskPwd(bleBeanSuc.getPwd2()));
                    } else if ((receive[0] & 0xFF) == 0xc2 || (receive[0] & 0xFF) == 0x7e) {
                        Timber.e("authentication pwd2 err");
                        Timber.e("authentication MAC：" + bleBeanSuc.getMac());
                        Timber.e("authentication ESN：" + bleBeanSuc.getEsn());
                        Timber.e("authentication pwd1：" + maskPwd(bleBeanSuc.getPwd1()));
                        Timber.e("authentication pwd2：" + maskPwd(bleBeanSuc.getPwd2()));
                        removeBleConnect(bleBeanSuc.getMac());

                        if (iBleDeviceManagerStateListener != null) {
                            iBleDeviceManagerStateListener.onPostMessage(mac, 1, 201, 176, bleResultBean);
                        }
                    } else if ((receive[0] & 0xFF) == 0x01 || (receive[0] & 0xFF) == 0x91) {

                        // Posted on mHandler one second later. Each 0x01 or 0x91 reply schedules
                        // one more auth attempt with the same pwd1, pwd2 and ESN bytes.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Timber.e("authentication err：two");
                                Timber.e("authentication MAC：" + bleBeanSuc.getMac());
                                Timber.e("authentication ESN：" + bleBeanSuc.getEsn());
                                Timber.e("authentication pwd1：" + maskPwd(bleBeanSuc.getPwd1()));
                                Timber.e("authentication pwd2：" + maskPwd(bleBeanSuc.getPwd2()));

                                BleManager.getInstance().writeControlMsg(BleCommandFactory.authCommand(bleBeanSuc.getPwd1(), bleBeanSuc.getPwd2(),
                                        bleBeanSuc.getEsn().getBytes(StandardCharsets.UTF_8)), bleBeanSuc.getOKBLEDeviceImp());
                            }
                        }, 1000);
                    } else {
                        Timber.e("authentication err3：" + (receive[0] & 0xFF));
                        Timber.e("authentication3 MAC：" + bleBeanSuc.getMac());
                        Timber.e("authentication3 ESN：" + bleBeanSuc.getEsn());
                        Timber.e("authentication3 pwd1：" + maskPwd(bleBeanSuc.getPwd1()));
                        Timber.e("authentication3 pwd2：" + maskPwd(bleBeanSuc.getPwd2()));
                    }
                }
                break;

            case 0x08://key同步
                // Both 0x08 and 0x07 go to processKey, but processKey acts only on 0x08, so a 0x07
                // result is just logged there.
                processKey(bleResultBean);
                break;
            case 0x07:
                processKey(bleResultBean);
                break;

            case 0x05://设备推送时间同步  05

                if (bleBean != null && FunctionSetManager.getInstance().iSShortOrBleLock(bleBean.getMode(),
                        "admin")) {
                    // The time-sync push is acknowledged with its own TSN, its first payload byte
                    // and 0 as the last argument. Only locks for which iSShortOrBleLock(mode,
                    // "admin") is true get this reply.
                    BleManager.getInstance().writeControlMsg(BleCommandFactory.ackCommand(bleResultBean.getTSN(),
                            bleResultBean.getPayload()[0], 0), bleBean.getOKBLEDeviceImp());
                }
                break;

            case 18:
                if (bleBean != null && FunctionSetManager.getInstance().iSShortOrBleLock(bleBean.getMode(),
                        "admin")) {
                    // Only the first entry equal to this device's MAC is removed, and the listener
                    // is told only when an entry was found. So each earlier 200 result in
                    // onPostMessage allows one onKS06Records callback. The match is exact, so case
                    // differences between the stored MAC and bleBean.getMac() prevent it.
                    if (ks06GetRecords != null) {
                        boolean isRemove = false;
                        for (int i = 0; i < ks06GetRecords.size(); i++) {
                            if (ks06GetRecords.get(i).equals(bleBean.getMac())) {
                                ks06GetRecords.remove(i);
                                isRemove = true;
                                break;
                            }
                        }

                        if (isRemove) {
                            if (iBleDeviceManagerStateListener != null) {
                                iBleDeviceManagerStateListener.onKS06Records(bleBean.getMac().toUpperCase(), bleBean.getMode());
                            }
                        }
                    }
                }
                break;

            case 24://ks06锁记录
                // Passed to this device's record helper; ignored if onPostMessage never created
                // one.
                arKs06Ky(mac, bleResultBean);
                break;

            case 0x22://关联设备  22
                // A first payload byte of 0 makes the app drop the connection itself.
                if (bleResultBean.getPayload()[0] == 0) {
                    removeBleConnect(mac);
                }
                break;

            case 0x28://密码同步  28
                // Any first payload byte except 0xC2 cancels the setup timeout and is followed by
                // the base-info query with pwd1 and pwd3.
                if ((bleResultBean.getPayload()[0] & 0xFF) != 0xc2) {
                    clearBleOut(mac.toUpperCase());

                    if (bleBean != null) {
                        BleManager.getInstance().writeControlMsg(BleCommandFactory.checkLockBaseInfoCommand(bleBean.getPwd1(),
                                bleBean.getPwd3()), bleBean.getOKBLEDeviceImp());
                    }
                }
                break;

            case 0xA2://密码更改
                if (bleBean != null) {
                    // Acknowledged with 0 as the last argument, while the 0x95, 0x97, 0x92 and
                    // 0x93 cases below pass their own CMD value there.
                    BleManager.getInstance().writeControlMsg(BleCommandFactory.ackCommand(bleResultBean.getTSN(),
                            bleResultBean.getPayload()[0], 0), bleBean.getOKBLEDeviceImp());
                }
                break;

            case 0x95://电子钥匙下发
                if (bleBean != null) {
                    BleManager.getInstance().writeControlMsg(BleCommandFactory.ackCommand(bleResultBean.getTSN(),
                            bleResultBean.getPayload()[0], 0x95), bleBean.getOKBLEDeviceImp());
                }
                break;

            case 0x97:
                if (bleBean != null) {
                    BleManager.getInstance().writeControlMsg(BleCommandFactory.ackCommand(bleResultBean.getTSN(),
                            bleResultBean.getPayload()[0], 0x97), bleBean.getOKBLEDeviceImp());
                }
                break;

            case 0x92://电子钥匙解绑
                if (bleBean != null) {
                    BleManager.getInstance().writeControlMsg(BleCommandFactory.ackCommand(bleResultBean.getTSN(),
                            bleResultBean.getPayload()[0], 0x92), bleBean.getOKBLEDeviceImp());
                }
                break;

            case 0x93://电子钥匙认证
                if (bleBean != null) {
                    BleManager.getInstance().writeControlMsg(BleCommandFactory.ackCommand(bleResultBean.getTSN(),
                            bleResultBean.getPayload()[0], 0x93), bleBean.getOKBLEDeviceImp());
                }
                break;

            case 0xAA://蓝牙锁心跳包  170
                Timber.e("蓝牙锁心跳包");
                //记录ks06锁的记录
                if (iBleDeviceManagerStateListener != null) {
                    // The heartbeat carries the records gathered so far for this MAC;
                    // getKs06Records returns a new list, empty when no helper exists.
                    iBleDeviceManagerStateListener.onKS06PushRecords(mac.toUpperCase(), "", getKs06Records(mac.toUpperCase()));
                }
                break;

            default:
                break;
        }

        if (iBleDeviceManagerStateListener != null) {
            iBleDeviceManagerStateListener.onBleData(mac, bleResultBean);
        }
    }

    /**
     * 蓝牙接收数据处理
     *
     * @param mac     mac地址
     * @param service 服务的Uuid
     * @param bytes   数据
     */
    private void onBleReceiveValue(String mac, String service, byte[] bytes) {

        Timber.e("DeviceManager onReceivedValue Value: %1s\n", bytes2HexString(bytes));

        // Empty frames, unknown devices and devices without a device handle or pwd1 are not
        // parsed. The last case is reported as result code 6.
        if (bytes == null) {
            return;
        }

        BleBean bleBean = BleManager.getInstance().getBleBeanFromMac(mac);

        if (bleBean == null) {
            return;
        }

        if (bleBean.getOKBLEDeviceImp() == null
                || bleBean.getPwd1() == null) {
            if (iBleDeviceManagerStateListener != null) {
                iBleDeviceManagerStateListener.onPostMessage(mac, 1, 6, 0, null);
            }
            return;
        }

        byte[] pwd3 = null;

        // The second key is pwd3 if present, else pwd2, and it is passed only when isHavePwd2Or3
        // is true. Example: flag true, pwd3 null, pwd2 set gives pwd2; flag false gives null even
        // if both are set.
        if (bleBean.isHavePwd2Or3()) {

            if (bleBean.getPwd3() != null) {
                pwd3 = bleBean.getPwd3();
            } else if (bleBean.getPwd2() != null) {
                pwd3 = bleBean.getPwd2();
            }
        }

        Timber.e("onReceivedValue pwd1: %1s\n", maskPwd(bleBean.getPwd1()));

        if (bleBean.getPwd2() == null) {
            Timber.e("onReceivedValue pwd2=null");
        } else {
            Timber.e("onReceivedValue pwd2: %1s\n", maskPwd(bleBean.getPwd2()));
        }

        if (bleBean.getPwd3() == null) {
            Timber.e("onReceivedValue pwd3=null");
        } else {
            Timber.e("onReceivedValue pwd3: %1s\n", maskPwd(bleBean.getPwd3()));
        }

        if (pwd3 != null) {
            Timber.e("onReceivedValue pwd2Or3: %1s\n", maskPwd(pwd3));
        } else {
            Timber.e("onReceivedValue pwd2Or3=null");
        }

        Timber.e("onReceivedValue bleBean.isHavePwd2Or3():" + bleBean.isHavePwd2Or3());

        // The MAC comes from the device handle, not the caller's string. The parsed result comes
        // back through processResult, because the constructor registered this object with
        // BleResultAnalysis.
        BleResultAnalysis.processReceivedData(bleBean.getOKBLEDeviceImp().getMacAddress(),
                bytes, bleBean.getPwd1(), (bleBean.isHavePwd2Or3() ? pwd3 : null), bleBean.getOKBLEDeviceImp().getBleScanResult());
    }

    @SuppressLint("MissingPermission")
    public void onBleConnect(String mac,
                             boolean isAutoConnect,
                             String nick,
                             BLEScanResult scanResult,
                             BluetoothDevice bluetoothDevice,
                             byte[] pwd1,
                             byte[] pwd2,
                             String tag) {

        Timber.e("DeviceManager onBleConnect");

        // At least one of scanResult and bluetoothDevice must be given; the address logged comes
        // from whichever is present.
        if (scanResult == null && bluetoothDevice == null) {
            Timber.e("onBleConnect bleScanResult=null，bluetoothDevice=null");
            return;
        }

        if (scanResult == null) {
            Timber.e("onBleConnect bluetoothDevice Mac：%s", bluetoothDevice.getAddress());
        } else {
            Timber.e("onBleConnect bleScanResult mac：%s", scanResult.getBluetoothDevice().getAddress());
        }
        BleManager.getInstance().connectDevice(mac, nick, scanResult, bluetoothDevice, pwd1, pwd2, isAutoConnect, tag);
    }

    public void sendMqttMessage(LockMessage lockMessage) {
        Timber.e("DeviceManager sendMqttMessage");

        // The new message is appended, then a head whose send frequency is already above zero is
        // removed before sendMessage writes the new head. Example: with one message already
        // written, adding a second removes the first and writes the second at once.
        messageLock.lock();
        lockMessageList.add(lockMessage);
        if (lockMessageList.size() > 0
                && lockMessageList.get(0).getSendFrequency() > 0) {
            lockMessageList.remove(0);
        }

        messageLock.unlock();

        sendMessage();
    }

    /**
     * Called from the handler timer. It drops the head, returning a copy of it, then writes the
     * new head if any, so the queue drains one message per 500 ms timer.
     */
    private LockMessage nextMessage() {

        Timber.e("DeviceManager nextMessage " + lockMessageList.size());

        LockMessage nextMessage = null;

        messageLock.lock();
        if (lockMessageList.size() > 0) {
            nextMessage = new LockMessage(lockMessageList.get(0));
            lockMessageList.remove(0);
        }
        messageLock.unlock();

        nextSendMessage();

        return nextMessage;
    }

    /**
     * Returns a copy of the head without removing it, or null when the queue is empty.
     */
    private LockMessage getCurrMessage() {

        Timber.e("DeviceManager getCurrMessage " + lockMessageList.size());

        LockMessage localLockMessage = null;

        messageLock.lock();
        if (lockMessageList.size() > 0) {
            localLockMessage = new LockMessage(lockMessageList.get(0));
        }
        messageLock.unlock();

        return localLockMessage;
    }

    private void sendMessage() {

        Timber.e("DeviceManager sendMessage " + lockMessageList.size());
        if (lockMessageList.size() >= 1) {
            sendMessageMQTT(lockMessageList.get(0));
        }
    }

    private void nextSendMessage() {

        Timber.e("DeviceManager nextSendMessage " + lockMessageList.size());

        if (lockMessageList.size() > 0) {
            sendMessageMQTT(lockMessageList.get(0));
        }

    }

    /**
     * The timeout is posted before the write, so the queue still advances 500 ms later when
     * BleManager.write throws and the exception is only printed.
     */
    private void sendMessageMQTT(LockMessage message) {

        Timber.e("DeviceManager sendMessageMQTT ");

        message.addSendFre();
        handler.sendEmptyMessageDelayed(MSG_MESSAGE_SEND_OUT_TIME, 500);
        try {
            BleManager.getInstance().write(message.getBleChr(), message.getMac(), message.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by auth failures, CMD 0x22, the setup timeout and external callers.
     */
    public void removeBleConnect(String mac) {
        Timber.e("DeviceManager removeBleConnect："+mac);
        BleManager.getInstance().removeConnectDevice(mac);
    }

    public void disBleConnect() {
        Timber.e("DeviceManager disBleConnect");
        BleManager.getInstance().removeBleConnected();
    }

    public boolean onGetConnectedState(String mac) {
        Timber.e("DeviceManager onGetConnectedState："+mac);
        return BleManager.getInstance().getBleBeanCoonectedState(mac);
    }

    public BleBean getUserBleBean(String mac) {
        Timber.e("DeviceManager getUserBleBean："+mac);
        return BleManager.getInstance().getBleBeanFromMac(mac);
    }

    @SuppressLint("WrongConstant")
    private void addBleOut(String mac) {
        Timber.e("DeviceManager addBleOut开始添加连接超时msg："+mac);

        if (bleConnectTimes.containsKey(mac)) {
            Timber.e("DeviceManager 开始添加ble连接存在超时msg：准备删除："+mac);

            // A stale id is cancelled and forgotten before a new one is issued, so at most one
            // pending timeout per MAC is tracked.
            if (mHandler.hasMessages(bleConnectTimes.get(mac))) {
                Timber.e("DeviceManager 开始添加ble连接存在超时msg：删除："+mac);

                mHandler.removeMessages(bleConnectTimes.get(mac));
                bleConnectTimes.remove(mac);
            }
        }

        Timber.e("DeviceManager 添加ble连接超时msg："+mac);

        // The per-device message id is taken from a counter that starts at 1000 and grows with
        // each added timeout, so no two pending timeouts share an id. The id goes in "what" so that
        // removeMessages and hasMessages can target one device's timeout. The timeout marker goes
        // in arg2.
        int index = nextBleConnectId++;

        bleConnectTimes.put(mac, index);
        Message message = new Message();
        message.what = index;
        message.obj = mac;
        message.arg2 = MSG_BLE_CONNECT_TIME;

        // The message fires after 60 seconds unless clearBleOut removes it by its "what" id first.
        mHandler.sendMessageDelayed(message, 60000);

    }

    public boolean getAddDeviceConnectState(String mac) {
        Timber.e("DeviceManager getAddDeviceConnectState："+mac);

        // True only while this MAC's setup timeout is still pending, meaning the connection was
        // added but has not yet been cleared or timed out.
        if (bleConnectTimes.containsKey(mac) && mHandler.hasMessages(bleConnectTimes.get(mac))) {
            Timber.e("map 连接列表中存在超时msg："+mac);

            return true;
        }
        Timber.e("map 连接列表中未存在存在超时msg："+mac);
        return false;
    }

    @SuppressLint("WrongConstant")
    private void clearBleOut(String mac) {
        Timber.e("DeviceManager clearBleOut："+mac);
        Timber.e("DeviceManager 开始清理ble连接超时msg："+mac);

        // Keys are matched exactly, so a MAC upper-cased by the caller clears only an entry stored
        // under the upper-case form.
        if (bleConnectTimes.containsKey(mac)) {
            Timber.e("DeviceManager ble连接超时监听列表中存在："+mac+",开始清理");

            mHandler.removeMessages(bleConnectTimes.get(mac));
            bleConnectTimes.remove(mac);
        }
    }

    @SuppressLint("WrongConstant")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            // Only timeout messages carry MSG_BLE_CONNECT_TIME in arg2; the map entry is cleared
            // before the disconnect so the id is not left behind.
            if (msg.arg2 == MSG_BLE_CONNECT_TIME) {
                Timber.e("DeviceManager ble连接超时处理："+msg.obj);

                clearBleOut((String) msg.obj);

                //断开连接
                Timber.e("DeviceManager ble连接超时主动清理："+msg.obj);

                removeBleConnect((String) msg.obj);
            }
        }
    };

    //键盘同步
    private void processKey(BleResultBean bleResultBean) {
        Timber.e("DeviceManager processKey");

        if (bleResultBean.getCMD() == 0x08) {//键盘同步

            byte[] receive = bleResultBean.getPayload();
            String mac;
            // The MAC comes from the scan result when the parser attached one, else from mMac set
            // in processResult.
            if (bleResultBean.getScanResult() == null) {
                mac = bleResultBean.getmMac();
            } else {
                mac = bleResultBean.getScanResult().getMacAddress();
            }

            // BleManager updates the stored device from this payload; a null result means the
            // device is unknown and nothing is sent.
            BleBean bleBean = BleManager.getInstance().updateBleBean(mac, receive, bleResultBean);

            if (bleBean == null) {
                Timber.e("processKey bleBean == null");
                return;
            }

            // First byte 0x01 starts authentication after 50 ms. For locks that pass
            // iSShortOrBleLock(mode, "admin") the service is read; for all others the auth command
            // is built from pwd1, pwd2 and the ESN's UTF-8 bytes.
            if (receive[0] == 0x01) {
                //auth 认证
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    Timber.d("getPwd2AndSendAuthCommand 延时发送鉴权指令, pwd2: %1s\n",
                            maskPwd(bleBean.getPwd2()));

                    if (FunctionSetManager.getInstance().iSShortOrBleLock(bleBean.getMode(), "admin")) {
                        BleManager.getInstance().readService(bleBean);
                    } else {
                        BleManager.getInstance().writeControlMsg(BleCommandFactory.authCommand(bleBean.getPwd1(), bleBean.getPwd2(),
                                bleBean.getEsn().getBytes(StandardCharsets.UTF_8)), bleBean.getOKBLEDeviceImp());
                    }
                }, 50);
            } else if (receive[0] == 0x02) {
                // First byte 0x02 on a device that is not app-paired sends a time command chosen
                // by supported function: A10EA201 gets a parameter-modification frame, A10EA202
                // gets a plain time sync, and with neither nothing is sent. A paired device only
                // has its timeout cleared.
                if (!bleBean.isAppPair()) {//WaitForEnterPassword

                    if (FunctionSetManager.getInstance().isSupportFunction(bleBean.getMode(),
                            "admin", "A10EA201")) {

                        clearBleOut(bleBean.getMac().toUpperCase());

                        // All times are divided by 1000 to get seconds, and the local zone offset
                        // is added to the current time. Example: with a +8 h zone, zoneTime is
                        // 28800, and time is the local seconds elapsed since the 2000-01-01 base.
                        long initTime = ZoneUtil.getTime("01-01-2000 00:00:00") / 1000;
                        long zoneTime = ZoneUtil.getZoneOffsetMillis(ZoneUtil.getZone()) / 1000;
                        long nowTime = ZoneUtil.getTime() / 1000 + zoneTime;
                        long time = nowTime - initTime;

                        Timber.e("*****************    initTime = %1s   time = %2s   zoneTime = %3s    nowTime = %4s     *****************",
                                initTime, time, zoneTime, nowTime);

                        byte[] cmd = BleCommandFactory.lockParameterModificationCommand((byte) 0x3, (byte) 4, time,
                                bleBean.getPwd1(), bleBean.getPwd3());

                        // Byte 1 of the sent frame is kept so that the matching 0x00
                        // acknowledgement in processResult triggers the base-info query.
                        ks06Cmdtype = cmd[1];
                        BleManager.getInstance().writeControlMsg(cmd, bleBean.getOKBLEDeviceImp());
                    } else if (FunctionSetManager.getInstance().isSupportFunction(bleBean.getMode(),
                            "admin", "A10EA202")) {

                        clearBleOut(bleBean.getMac().toUpperCase());
                        long zoneTime = ZoneUtil.getZoneOffsetMillis(ZoneUtil.getZone()) / 1000;
                        long nowTime = ZoneUtil.getTime() / 1000 + zoneTime;

                        // Unlike the A10EA201 branch, this sends local seconds since the epoch
                        // with no base subtracted.
                        byte[] cmd = BleCommandFactory.syLockTime(nowTime, bleBean.getPwd1(), bleBean.getPwd3());

                        ks06Cmdtype = cmd[1];
                        BleManager.getInstance().writeControlMsg(cmd, bleBean.getOKBLEDeviceImp());
                    }
                } else {//PasswordCorrect
                    Timber.e("authentication ok，clearCmdBleInitOut");
                    clearBleOut(bleBean.getMac().toUpperCase());
                }
            }
        }
    }

    private void syNowTime(BleBean bleBean) {
        Timber.e("DeviceManager syNowTime");

        if (bleBean.getOKBLEDeviceImp() == null) {
            Timber.e("syNowTime bleBean.getOKBLEDeviceImp() == null");
            return;
        }

        // The same local-seconds value as the A10EA202 branch, sent 20 ms later on the main
        // looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            long zoneTime = ZoneUtil.getZoneOffsetMillis(ZoneUtil.getZone()) / 1000;
            long nowTime = ZoneUtil.getTime() / 1000 + zoneTime;

            Timber.e("**************************   nowTime = " + nowTime
                    + " timeZone = +" + ZoneUtil.getZone() + "    **************************");

            BleManager.getInstance().writeControlMsg(BleCommandFactory.syLockTime(nowTime, bleBean.getPwd1(),
                    bleBean.getPwd3()), bleBean.getOKBLEDeviceImp());
        }, 20);
    }

    private void addKs06Sy(String mac) {
        // On reconnect an existing helper is reset with clearData instead of being replaced, so
        // any other reference to it stays valid.
        if (ks06PuSynch != null) {
            if (!ks06PuSynch.containsKey(mac)) {
                ks06PuSynch.put(mac, new Ks06PushGetRecordsUtil(mac));
            } else {
                ks06PuSynch.get(mac).clearData();
            }
        }
    }

    private void removeKs06Sy(String mac) {
        if (ks06PuSynch != null && ks06PuSynch.containsKey(mac)) {
            ks06PuSynch.remove(mac);
        }
    }

    public void startKs06Sy(String mac, long time) {
        if (ks06PuSynch != null && ks06PuSynch.containsKey(mac)) {
            // The caller's time is multiplied by 1000 before it is stored, e.g. 5 becomes 5000,
            // and then the helper starts requesting records. Nothing happens for a MAC without a
            // helper.
            ks06PuSynch.get(mac).setmStartTime(time*1000);
            ks06PuSynch.get(mac).pushGetRecords();
        }
    }

    public void addKs06Records(String mac, int index, int type, int userId, int alarmId, int openMode,
                               long localTime) {
        if (ks06PuSynch != null && ks06PuSynch.containsKey(mac)) {
            ks06PuSynch.get(mac).addKs06Records(index, type, userId, alarmId, openMode, localTime);
        }
    }

    private void arKs06Ky(String mac, BleResultBean bleResultBean) {
        if (ks06PuSynch != null && ks06PuSynch.containsKey(mac)) {
            ks06PuSynch.get(mac).pushKs06Records(bleResultBean);
        }
    }

    public List<LockRecord> getKs06Records(String mac) {
        // A new list is returned, so a caller that adds to or removes from it does not change the
        // helper's own list; with no helper it is empty.
        List<LockRecord> lockRecords = new ArrayList<>();

        if (ks06PuSynch != null && ks06PuSynch.containsKey(mac)) {
            lockRecords.addAll(ks06PuSynch.get(mac).getLockRecordList());
        }

        return lockRecords;
    }

    public void ks06OtaSendData(OKBLEDeviceImp okbleDeviceImp, byte[] bytes) {
        // OTA data goes through BleManager's OTA write path, not writeControlMsg.
        BleManager.getInstance().writeOtaMsg(bytes, okbleDeviceImp);
    }

    public void removeKs06Records(String mac, List<LockRecord> lockRecords) {
        if (ks06PuSynch != null && ks06PuSynch.containsKey(mac)) {
            // Records are matched by reference (==), so only LockRecord objects taken from this
            // helper's list, for example via getKs06Records, can be removed.
            Iterator iterator = ks06PuSynch.get(mac).getLockRecordList().iterator();
            for (LockRecord record : lockRecords) {
                while (iterator.hasNext()) {
                    if (iterator.next() == record) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }
}
