/*
 * Connects BLE lock traffic with the stored device list. Outbound commands, heartbeats, connect
 * requests, OTA data and time syncs go to the BleDeviceManager singleton. Inbound BLE callbacks
 * are decoded and applied to the inherited mDeviceLists. onUpdateBleDeviceState dispatches on the
 * command byte to decoders that read fields at fixed payload offsets. Each decoder changes the
 * matching BleDeviceLocal, in most cases writes it back through bleDeviceDao, and passes it to
 * setBleDeviceLocal when its mac or esn matches the current one. Replies go to
 * deviceStateManageListener only when that listener is non-null. Entries are matched by mac,
 * exactly in some paths and ignoring case in others, so the form of mac a caller passes decides
 * whether an entry is found.
 */
package com.example.servicedata.device;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.BleDeviceManager;
import com.example.servicedata.manager.ble.IBleDeviceManagerStateListener;
import com.example.servicedata.manager.ble.OKBLEDeviceImp;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.UploadDeviceVersionReq;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.LockRecord;

import java.nio.charset.StandardCharsets;
import java.util.List;

import timber.log.Timber;

/**
 * Uses mDeviceLists, deviceStateManageListener, checkDeviceList, setLockState, setDoorState,
 * setCode, updateKs06State and the current mac/esn getters without declaring them here, and
 * receives BLE events through IBleDeviceManagerStateListener.
 */
public class DeviceBleStateManage extends DeviceMqttStateManage implements IBleDeviceManagerStateListener {
    private static final String TAG = "DeviceBleStateManage";



    /**
     * The parent handling runs first, then the same message object is handed to
     * BleDeviceManager.sendMqttMessage, so one call feeds both paths.
     */
    @Override
    protected void sendBleCmd(LockMessage message) {
        super.sendBleCmd(message);
        Timber.e(TAG + " sendBleCmd:" + message.toString());
        BleDeviceManager.getInstance().sendMqttMessage(message);
    }


    /**
     * The parent cleanup runs before the BLE link is dropped, so anything the parent does still
     * happens while the link is up.
     */
    @Override
    public void onCloseAllDevice() {
        super.onCloseAllDevice();
        Timber.e(TAG + " onCloseAllDevice");
        BleDeviceManager.getInstance().disBleConnect();
    }

    /**
     * 蓝牙连接成功
     */
    @Override
    public void onBleConnectSuccess(String mac) {
        // Connect and disconnect both call updateDevice with an empty first argument and the mac.
        // Neither reads the link state here.
        Timber.e(TAG + " onBleConnectSuccess");
        updateDevice("", mac);
    }

    @Override
    public void onBleDisconnected(String mac) {
        Timber.e(TAG + " onBleDisconnected:" + mac);
        updateDevice("", mac);
    }


    @Override
    public void onBleData(String mac, BleResultBean device) {
        Timber.e(TAG + " onBleData,mac:" + mac + ";device=" + device.toString());
        // Raw data replies are tagged message type 1 with result code 200, whatever the payload
        // holds.
        LockMessageRes lockMessageRes = new LockMessageRes(1, mac, device);
        lockMessageRes.setResultCode(200);
        if (deviceStateManageListener != null) {
            deviceStateManageListener.replyDeviceMessage(lockMessageRes);
        }
    }


    @Override
    public void onUpdateBleDeviceState(byte cmd, String mac, BleResultBean device) {
        Timber.e(TAG + " onUpdateBleDeviceStat:" + cmd + ";;;mac:" + mac + ";;;;;;;;device:" + device.toString());
        // The mask turns the signed command byte into 0 to 255 so that cases above 127 can match.
        // For example, byte 0x97 is -105 as a Java byte, and -105 & 0xFF gives 151.
        switch (cmd & 0xFF) {
            case 5:
                updateLockState(mac, device);
                break;
            case 34:
                // Requires a payload of at least one byte. Only a leading 0x00 clears the fence
                // state through updateDeviceState.
                if (device.getPayload()[0] == 0x00) {
                    updateDeviceState(mac);
                }
                break;

            case 18:
                // The mask is needed because 0xC2 stored in a byte is -62 and would never equal
                // the int 0xC2. Payloads that start with 0xC2 skip the lock info decode. The same
                // filter guards command 52 below.
                if ((device.getPayload()[0] & 0XFF) != 0XC2) {
                    updateLockInfo(mac, device);
                }
                break;
            case 151:
                // Command 151 only logs. No device state changes.
                if (device.getPayload()[0] == 0x00) {
                    Timber.e("CMD_BLE_NETWORK_STATE_OK");
                }
                break;
            case 7:
                UpdateLockAlarm(mac, device);
                break;
            case 39:
                // The mac is upper-cased here, and updateVersion compares it with the stored mac
                // ignoring case.
                updateBleVersion(mac.toUpperCase(), device);
                break;
            case 52:
                if ((device.getPayload()[0] & 0XFF) != 0XC2) {
                    updateLockAttr(mac, device);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onPostMessage(final String mac, final int messageType, final int resultCode, final int messageCode, final BleResultBean device) {
        // Copies all five arguments into a fresh LockMessageRes. Unlike onBleData, the result code
        // comes from the caller.
        LockMessageRes lockMessageRes = new LockMessageRes();
        lockMessageRes.setMac(mac);
        lockMessageRes.setMessgaeType(messageType);
        lockMessageRes.setResultCode(resultCode);
        lockMessageRes.setMessageCode(messageCode);
        lockMessageRes.setBleResultBea(device);
        if (deviceStateManageListener != null) {
            deviceStateManageListener.replyDeviceMessage(lockMessageRes);
        }
    }

    @Override
    public void onKS06Records(String mac, String model) {
        ks06GetRecordsService(mac, model);
    }

    @Override
    public void onKS06PushRecords(String mac, String model, List<LockRecord> list) {
        /**
         * keyService 上传记录
         */
        Timber.e("onKS06PushRecords:" + mac + ";;size:" + list.size());
        // The list must be non-null because size() is read for logging before this check. An empty
        // list sends nothing to ks06PushRecordsService.
        if (list.isEmpty()) {
            return;
        }
        ks06PushRecordsService(mac, model, list);
    }

    @Override
    public void onKs06Version(String mac, byte[] version) {
        updateKs06Version(mac, version);
    }

    @Override
    protected void ks06Synchronization(String esn, String mac, long time) {
        super.ks06Synchronization(esn, mac, time);
        /**
         * ks06同步时间
         */
        if (mDeviceLists != null) {
            // Only the first entry whose esn equals the argument is synced. If no entry matches,
            // no sync is started.
            for (int i = 0; i < mDeviceLists.size(); i++) {
                final BleDeviceLocal bleDeviceLocal = mDeviceLists.get(i);
                if (bleDeviceLocal.getEsn().equals(esn)) {
                    final String userType = FunctionSetManager.getInstance().getUserType(bleDeviceLocal.getIsAdmin(), bleDeviceLocal.getShareUserType());
                    // Boolean from isSupportFunction is auto-unboxed in the if below. The zone
                    // shift is applied only for devices with function A10EA202.
                    Boolean getPostponeFunction = FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), userType, "A10EA202");
                    if (getPostponeFunction) {
                        long testTime = time;
                        // The offset is divided by 1000 before being added. An offset of 3600000
                        // therefore adds 3600 to time.
                        testTime += ZoneUtil.getZoneOffsetMillis(bleDeviceLocal.getTimeZone()) / 1000L;
                        time = testTime;
                    }
                    // The mac is upper-cased before it reaches the BLE manager. The time passed is
                    // either the original value or the shifted one.
                    BleDeviceManager.getInstance().startKs06Sy(bleDeviceLocal.getMac().toUpperCase(), time);
                    break;
                }
            }
        }
    }

    @Override
    protected void updateKs06Records(String esn, int index, int eventSource, int event_type, int event_code, int user_id, long userTime) {
        super.updateKs06Records(esn, index, eventSource, event_type, event_code, user_id, userTime);
        if (mDeviceLists != null) {
            for (int i = 0; i < mDeviceLists.size(); i++) {
                final BleDeviceLocal bleDeviceLocal = mDeviceLists.get(i);
                // The esn argument is compared with each entry's mac, both upper-cased, so the
                // case of either side does not matter. The records are forwarded with esn
                // unchanged, and only when such an entry exists.
                if (bleDeviceLocal.getMac().toUpperCase().equals(esn.toUpperCase())) {
                    BleDeviceManager.getInstance().addKs06Records(esn, index, eventSource, event_type, event_code, user_id, userTime);
                    break;
                }
            }
        }
    }


    @Override
    protected void ks06OtaSendData(final OKBLEDeviceImp mBleDevice, byte[] byteData) {
        super.ks06OtaSendData(mBleDevice, byteData);
        // The parent hook runs first. The BLE manager then writes the OTA chunk to the given
        // device.
        BleDeviceManager.getInstance().ks06OtaSendData(mBleDevice, byteData);
    }


    public void onBleConnect(String deviceType, String mac, BLEScanResult bleScanResult, BluetoothDevice bluetoothDevice, byte[] pwd1, byte[] pwd2, String password) {
        Timber.e(TAG + " onBleConnect:" + mac);
        // From Android 12 (API S), both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted at
        // runtime. If either is missing, the connect is not attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_SCAN) || !PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                Timber.e(TAG + " onBleConnect:当前为Android 12及以上，未检测到有权限，不能去连接蓝牙连接" + mac);
                // The failure reply carries message type 0, result code 200 and message code 170,
                // and has no mac set. Listeners tell it apart by the message code.
                LockMessageRes lockMessageRes = new LockMessageRes();
                lockMessageRes.setMessgaeType(0);
                lockMessageRes.setResultCode(200);
                lockMessageRes.setMessageCode(170);
                if (deviceStateManageListener != null) {
                    deviceStateManageListener.replyDeviceMessage(lockMessageRes);
                }
                return;
            }
        }
        // The second argument is true when getDevice(mac, mac) finds a known device, so the BLE
        // manager can treat stored and unknown locks differently.
        BleDeviceManager.getInstance().onBleConnect(deviceType, !(getDevice(mac, mac) == null), mac, bleScanResult, bluetoothDevice, pwd1, pwd2, password);
    }

    @Override
    protected boolean onGetConnectedState(String esn) {
        /**
         * 判断当前设备的链接状态 true 链接
         */
        Timber.e(TAG + " onGetConnectedState:" + esn);
        // Delegates to the BLE manager, which decides whether a link for this esn is open.
        return BleDeviceManager.getInstance().onGetConnectedState(esn);
    }


    /**
     * 发送蓝牙心跳
     */
    @Override
    public boolean sendHeartbeatCmd(LockMessage lockMessage) {
        Timber.e("%s sendHeartbeatCmd", TAG);
        // mDeviceLists must be non-null here because isEmpty() is called on it directly.
        if (!mDeviceLists.isEmpty()) {
            /**
             * 默认蓝牙未链接
             */
            boolean isBluttoothConnect = false;
            // The same lockMessage instance is rewritten with each device's bytes and mac before
            // each send. Example: with two BLE locks, one with connected type 2 and a registered
            // BleBean and one with type 1, exactly one heartbeat is sent and the method returns
            // true.
            for (int i = 0; i < mDeviceLists.size(); i++) {
                final BleDeviceLocal bleDeviceLocal = mDeviceLists.get(i);
                Timber.e("%1s sendHeartbeatCmd esn : %2s", TAG, bleDeviceLocal.getEsn());
                final String userType = FunctionSetManager.getInstance().getUserType(bleDeviceLocal.getIsAdmin(), bleDeviceLocal.getShareUserType());
                Boolean bleLock = FunctionSetManager.getInstance().iSShortOrBleLock(bleDeviceLocal.getDeviceType(), userType);
                // 判断是否是蓝牙设备
                if (bleLock) {
                    // Only short-range or BLE locks whose connected type is 2 or 3 get a
                    // heartbeat.
                    if (2 == bleDeviceLocal.getConnectedType() || 3 == bleDeviceLocal.getConnectedType()) {
                        // The BleBean is looked up by the upper-cased mac. Without a bean, the
                        // device is skipped and does not count as connected.
                        BleBean bleBean = BleDeviceManager.getInstance().getUserBleBean(bleDeviceLocal.getMac().toUpperCase());
                        Timber.e("蓝牙发送心跳 获取蓝牙对象");
                        if (null != bleBean) {
                            Timber.e("蓝牙发送心跳 获取蓝牙对象 获取到了蓝牙对象");
                            // The heartbeat is built from the bean's two stored keys, and the
                            // message is addressed to the bean's mac rather than the list entry's.
                            lockMessage.setBytes(BleCommandFactory.bleHeartbeat(bleBean.getPwd1(), bleBean.getPwd2()));
                            lockMessage.setMac(bleBean.getMac());
                            BleDeviceManager.getInstance().sendMqttMessage(lockMessage);
                            isBluttoothConnect = true;
                        }
                    }
                }
            }
            // True if at least one heartbeat went out, false if the list held only devices that
            // were skipped.
            return isBluttoothConnect;
        } else {
            Timber.e("%s sendHeartbeatCmd list no device", TAG);
            // With no stored devices, a heartbeat with null keys is still sent, and the method
            // reports success.
            lockMessage.setBytes(BleCommandFactory.bleHeartbeat(null, null));
            BleDeviceManager.getInstance().sendMqttMessage(lockMessage);
            return true;
        }
    }


    public BleBean getUserBleBean(String esn) {
        Timber.e(TAG + " getUserBleBean:" + esn);
        return BleDeviceManager.getInstance().getUserBleBean(esn);
    }


    @Override
    public void connectDevice(BleDeviceLocal bleDeviceLocal) {
        Timber.e(TAG + " connectDevice:" + bleDeviceLocal.toString());
        // Without a login token, the method returns before touching Bluetooth and the listener is
        // not told of any connect.
        if (TextUtils.isEmpty(UserStateManage.getInstance().getToken())) {
            Timber.e(TAG + "用户登录token异常，无法进行连接");
            return;
        }
        // When the adapter is off, the method only logs. Neither onBleConnect nor deviceConnect is
        // called.
        if (!getBluetoothAdapter().isEnabled()) {
            Timber.e(TAG + " 当前蓝牙已关闭，无法进行连接");
        } else {
            Timber.e(TAG + " 当前蓝牙正常，正进行连接");
            BluetoothDevice bluetoothAdapter = null;
            // getRemoteDevice throws IllegalArgumentException for a malformed address. The
            // exception is caught, and the connect goes ahead with a null BluetoothDevice.
            try {
                bluetoothAdapter = getBluetoothAdapter().getRemoteDevice(bleDeviceLocal.getMac());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // pwd1 is hex-decoded into a zero-filled 16-byte buffer. A 12-byte key ends with 4
            // zero bytes, and a key longer than 16 bytes makes arraycopy throw. pwd2 is passed as
            // decoded, without padding.
            byte[] bytes = new byte[16];
            byte[] bytes1 = ConvertUtils.hexString2Bytes(bleDeviceLocal.getPwd1());
            System.arraycopy(bytes1, 0, bytes, 0, bytes1.length);
            // The entry's esn is passed in the mac position, and no scan result is given. The
            // device comes only from the remote address.
            onBleConnect(bleDeviceLocal.getDeviceType(), bleDeviceLocal.getEsn(), null, bluetoothAdapter, bytes, ConvertUtils.hexString2Bytes(bleDeviceLocal.getPwd2()), "");
            // deviceConnect is reported once onBleConnect returns, including when the permission
            // check there stopped the connect.
            if (deviceStateManageListener != null) {
                deviceStateManageListener.deviceConnect(bleDeviceLocal);
            }
        }
    }

    @Override
    protected void senGeoFence(String esn) {
        // The parent hook runs before the listener is asked to send the geo-fence for this esn.
        super.senGeoFence(esn);
        Timber.e(TAG + " senGeoFence:" + esn);
        if (deviceStateManageListener != null) {
            deviceStateManageListener.senGeoFence(esn);
        }
    }

    private void updateLockState(String mac, BleResultBean bleBean) {
        Timber.e("##########################################    updateLockState    ##########################################");
        // Payload layout: byte 0 event type, 1 source, 2 code, 3 user id, and 4 to 7 a timestamp.
        // At least 8 bytes are required.
        byte eventType = bleBean.getPayload()[0]; // 设备事件
        byte eventSource = bleBean.getPayload()[1];// 设备事件源
        byte eventCode = bleBean.getPayload()[2];// 设备事件编码
        byte userId = bleBean.getPayload()[3];    // 用户编号
        byte[] tensTimeBytes = new byte[4];
        System.arraycopy(bleBean.getPayload(), 4, tensTimeBytes, 0, 4);
        // The four time bytes are reordered by littleMode, turned into a long and multiplied by
        // 1000.
        long tensTimes = BleByteUtil.bytesToLong(BleCommandFactory.littleMode(tensTimeBytes)) * 1000;

        Timber.d("lockUpdateInfo CMD: %1d, eventType: %2d, eventSource: %3d, eventCode: %4d, userID: %5d, time: %6d", bleBean.getCMD(), eventType, eventSource, eventCode, userId, tensTimes);
        // Every event is passed on to updateKs06State before any state change, including events
        // that change nothing below.
        updateKs06State(mac, 0xFF, eventType, eventSource, eventCode, userId, tensTimes);
        if (eventType == 0x01) {
            // Source 10 always runs updateDeviceState. Only code 0x02 also sets lock state 1.
            if (eventSource == 10) {
                updateDeviceState(mac);
                Timber.e("震动方式开锁：" + eventCode);
                if (eventCode == 0x02) {
                    setLockState(checkDeviceList(mac, mac), 1);
                }
            } else if (eventSource == 11) {
                Timber.e("触摸方式：" + eventCode);
                updateDeviceState(mac);

            } else if (eventSource == 9) {
                // For source 9, only element 0 of byteToBit(eventCode) is checked. When it is 1,
                // lock state becomes 3.
                byte[] bcd = BleByteUtil.byteToBit(eventCode);
                Timber.e("dagaggg :%s", bcd[0] + "");
                if (bcd[0] == 1) {
                    final int old = checkDeviceList(mac, mac);
                    setLockState(checkDeviceList(mac, mac), 3);
                }
            } else if ((eventSource & 0xff) == 255 || eventSource == 2) {
                // Code 0x12 gives state 3, codes 0x07, 0x08 and 0x0A give state 2, and codes 0x09
                // and 0x10 give state 1. Any other code falls back to the generic 1 to 2 and 2 to
                // 1 mapping.
                switch (eventCode & 0xff) {
                    case 0x12:
                        setLockState(checkDeviceList(mac, mac), 3);
                        break;
                    case 0x08:
                    case 0x07:
                    case 0x0A:
                        setLockState(checkDeviceList(mac, mac), 2);
                        break;
                    case 0x09:
                    case 0x10:
                        setLockState(checkDeviceList(mac, mac), 1);
                        break;
                    default:
                        if (eventCode == 0x01) {
                            setLockState(checkDeviceList(mac, mac), 2);
                        } else if (eventCode == 0x02) {
                            setLockState(checkDeviceList(mac, mac), 1);
                        }
                        break;
                }
            } else {
                if (eventCode == 0x01) {
                    setLockState(checkDeviceList(mac, mac), 2);
                } else if (eventCode == 0x02) {
                    setLockState(checkDeviceList(mac, mac), 1);
                }
            }
        }
        else if (eventType == 0x02) {
            // Type 2 acts only on source 255 with code 15, which triggers a password check for
            // this mac.
            if (((eventSource & 0xff) == 255) && ((eventCode & 0xff) == 15)) {
                Timber.e("蓝牙模式下恢复出厂");
                // 检查蓝牙的密码
                checkDevicePwd(mac);
            }
        }
        else if (eventType == 0x03) {
            /**堵转*/
            if (eventType == 0x03 && (eventSource & 0xff) == 255 && (eventCode & 0xff) == 0x41) {
                Timber.e("0x03 堵转");
                setCode(checkDeviceList(mac, mac), 1103);
            }
        }
        else if (eventType == 0x04) {
            // Door events from source 10 are first checked to have a valid index into mDeviceLists
            // before the entry is read.
            if ((0xff & eventSource) == 10) {
                int is = checkDeviceList(mac, mac);
                /**
                 * 检测长度
                 */
                if (is > -1 && mDeviceLists != null && mDeviceLists.size() > is) {
                    final String userType = FunctionSetManager.getInstance().getUserType(mDeviceLists.get(is).getIsAdmin(), mDeviceLists.get(is).getShareUserType());
                    // Devices with function A11DA100 use codes 1, 2 and 3 for door states 1, 2 and
                    // 3. Other devices use codes 0, 1 and 2. Code 0x02 therefore gives state 2 on
                    // one kind and state 3 on the other.
                    if (FunctionSetManager.getInstance().isSupportFunction(mDeviceLists.get(is).getDeviceType(), userType, "A11DA100")) {
                        if (eventCode == 0x01) {
                            setDoorState(checkDeviceList(mac, mac), 1);
                        } else if (eventCode == 0x02) {
                            setDoorState(checkDeviceList(mac, mac), 2);
                        } else if (eventCode == 0x03) {
                            Timber.d("lockUpdateInfo 门磁异常");
                            setDoorState(checkDeviceList(mac, mac), 3);
                        }
                    } else {
                        if (eventCode == 0x00) {
                            setDoorState(checkDeviceList(mac, mac), 1);
                        } else if (eventCode == 0x01) {
                            setDoorState(checkDeviceList(mac, mac), 2);
                        } else if (eventCode == 0x02) {
                            Timber.d("lockUpdateInfo 门磁异常");
                            setDoorState(checkDeviceList(mac, mac), 3);
                        }
                    }
                }
            } else {
                if (eventCode == 0x00) {
                    setDoorState(checkDeviceList(mac, mac), 1);
                } else if (eventCode == 0x01) {
                    setDoorState(checkDeviceList(mac, mac), 2);
                } else if (eventCode == 0x02) {
                    Timber.d("lockUpdateInfo 门磁异常");
                    setDoorState(checkDeviceList(mac, mac), 3);
                } else if (eventCode == 0x03) {
                    Timber.e("电子围栏超时");
                    /**
                     * 关闭蓝牙连接
                     */
                    updateDeviceState(mac);
                    BleDeviceManager.getInstance().removeBleConnect(mac);
                }
            }
        }
    }

    protected void updateDeviceState(String esn) {
        Timber.e("##########################################    updateDeviceState(String mac)    ##########################################");
        // Nothing happens unless the BLE manager holds a BleBean for this value. The value is then
        // compared with each entry's mac, exactly and case-sensitively.
        BleBean bleBean = BleDeviceManager.getInstance().getUserBleBean(esn);
        if (null != bleBean) {
            for (int i = 0; i < mDeviceLists.size(); i++) {
                if (esn != null && esn.equals(mDeviceLists.get(i).getMac())) {
                    mDeviceLists.get(i).setLockElecFenceState(false);
                    if (deviceStateManageListener != null) {
                        deviceStateManageListener.deleteUpdateGeoFen(mDeviceLists.get(i).getEsn(), true);
                    }
                    // The cleared fence flag is persisted before the entry is mirrored to the
                    // current device. The loop stops at the first match.
                    AppDatabase.getInstance(getmContext()).bleDeviceDao().update(mDeviceLists.get(i));
                    Timber.e("app service updateDeviceState curr mac: %s", getmCurrMac());
                    Timber.e("app service updateDeviceState curr sn: %s", getmCurrSn());
                    Timber.e("app service updateDeviceState  mac: %s", mDeviceLists.get(i).getMac());
                    Timber.e("app service updateDeviceState  sn: %s", mDeviceLists.get(i).getEsn());
                    // The entry becomes the current device when either its mac or its esn matches
                    // the current one. The same test appears in updateVersion and updateLockInfo.
                    if ((mDeviceLists.get(i).getMac() != null && mDeviceLists.get(i).getMac().equals(getmCurrMac())) || (mDeviceLists.get(i).getEsn() != null && mDeviceLists.get(i).getEsn().equals(getmCurrSn()))) {
                        Timber.e("app service updateDeviceState set BleDeviceLocal");
                        setBleDeviceLocal(mDeviceLists.get(i));
                    }
                    break;
                }
            }
        }
    }

    /**
     * 更新锁的属性，如自动上锁时间
     *
     * @param esn
     * @param bleBean
     */
    private void updateLockAttr(String esn, BleResultBean bleBean) {
        Timber.e("DeviceBleStateManage **************    updateLockAttr   ******************** ");
        // An unknown device returns early, so no database write happens.
        final int index = checkDeviceList(esn, esn);
        if (-1 == index) {
            Timber.e("update lock info return null");
            return;
        }
        byte[] lockFunBytes = new byte[2];
        // lockFunBytes[0] is payload byte 1. Payload bytes 4 and 5 hold the auto-lock time when
        // that byte is 0x46.
        System.arraycopy(bleBean.getPayload(), 1, lockFunBytes, 0, 2);
        Timber.e("lockInfo CMD: %1d     lockFunBytes : %2s", bleBean.getCMD(), ConvertUtils.bytes2HexString(lockFunBytes));
        if ((lockFunBytes[0] & 0xff) == 0x46) {
            // 自动上锁时间
            byte[] timeBytes = new byte[2];
            System.arraycopy(bleBean.getPayload(), 4, timeBytes, 0, 2);
            // Little-endian, unsigned: bytes 0x2C, 0x01 give 300.
            int len = ((timeBytes[1] & 0xff) << 8) + (timeBytes[0] & 0xff);
            Timber.e("lockInfo CMD: %1d     autoTime : %2s    autoLockTime : %3d", bleBean.getCMD(), ConvertUtils.bytes2HexString(timeBytes), len);
            mDeviceLists.get(index).setSetAutoLockTime(len);
        }
        // The entry is written back even when the attribute byte was not 0x46 and nothing changed.
        AppDatabase.getInstance(getmContext()).bleDeviceDao().update(mDeviceLists.get(index));
    }

    protected void updateBleVersion(String mac, BleResultBean bleBean) {
        Timber.e("##########################################    updateBleVersion    ##########################################");
        // Requires payload byte 0 to be 0. Subtype 0x06 is stored as firmware and 0x02 as
        // software. Other subtypes are ignored.
        if (bleBean.getPayload()[0] == 0x0) {
            if (bleBean.getPayload()[1] == 0x06) {
                // Reads 9 bytes from offset 2, so the payload must hold at least 11 bytes. The
                // string is not trimmed, so any zero bytes in the field become characters in the
                // string.
                byte[] firmwareVersionByte = new byte[9];
                System.arraycopy(bleBean.getPayload(), 2, firmwareVersionByte, 0, firmwareVersionByte.length);

                String firmwareVersion = new String(firmwareVersionByte, StandardCharsets.UTF_8);

                updateVersion(mac, firmwareVersion, null);
            } else if (bleBean.getPayload()[1] == 0x02) {
                byte[] softwareVersionByte = new byte[9];
                System.arraycopy(bleBean.getPayload(), 2, softwareVersionByte, 0, softwareVersionByte.length);

                String softwareVersion = new String(softwareVersionByte, StandardCharsets.UTF_8);

                updateVersion(mac, null, softwareVersion);

            }
        }
    }

    protected void updateKs06Version(String mac, byte[] version) {
        // Decoded with the platform default charset, not the explicit UTF-8 used in
        // updateBleVersion.
        String firmwareVersion = new String(version);
        updateVersion(mac, firmwareVersion, null);
    }

    protected void updateVersion(String mac, String firmwareVersion, String softwareVersion) {
        // A null list makes the call do nothing. Only the first entry whose mac matches ignoring
        // case is changed.
        if (null != mDeviceLists) {
            for (int i = 0; i < mDeviceLists.size(); i++) {
                if (mDeviceLists.get(i).getMac().equalsIgnoreCase(mac)) {
                    // Null or empty versions leave the stored field as it is, so a firmware-only
                    // update keeps the old software value.
                    if (null != firmwareVersion && !"".equals(firmwareVersion)) {
                        mDeviceLists.get(i).setLockFirmwareVersion(firmwareVersion);
                    }
                    if (null != softwareVersion && !"".equals(softwareVersion)) {
                        mDeviceLists.get(i).setWifiVer(softwareVersion);
                    }
                    // The entry is changed in memory and mirrored to the current device. This
                    // method makes no bleDeviceDao().update call.
                    if ((mDeviceLists.get(i).getMac() != null && mDeviceLists.get(i).getMac().equals(getmCurrMac())) || (mDeviceLists.get(i).getEsn() != null && mDeviceLists.get(i).getEsn().equals(getmCurrSn()))) {
                        Timber.e("app service updatedeviceVersion set BleDeviceLocal");
                        setBleDeviceLocal(mDeviceLists.get(i));
                    }
                    /**
                     * 更新版本写入到服务器上
                     */
                    uploadDeviceVersionBle(mDeviceLists.get(i).getEsn(), firmwareVersion, softwareVersion);
                    break;
                }
            }
        }
    }


    /**
     * 锁的告警上报
     */
    private void UpdateLockAlarm(String mac, BleResultBean bleBean) {
        Timber.e("##########################################    UpdateLockAlarm    ##########################################");
        // Payload layout: bytes 0 to 3 are the time, handled as in updateLockState, and bytes 4 to
        // 7 are alarm flags. Only the first two flag bytes are examined.
        byte[] tensTimeBytes = new byte[4];
        System.arraycopy(bleBean.getPayload(), 0, tensTimeBytes, 0, 4);
        long tensTimes = BleByteUtil.bytesToLong(BleCommandFactory.littleMode(tensTimeBytes)) * 1000;
        byte[] lockAlarmBytes = new byte[4];
        System.arraycopy(bleBean.getPayload(), 4, lockAlarmBytes, 0, 4);
        // When element 6 of the first flag byte is set, the password check runs in addition to the
        // alarm code chosen below.
        final byte[] lockAlarmBits = BleByteUtil.byteToBit(lockAlarmBytes[0]);
        if (lockAlarmBits[6] == 1) {
            Timber.e("蓝牙模式下恢复出厂");
            // 检查蓝牙的密码
            checkDevicePwd(mac);
        }

        final byte[] lockAlarmBits0 = BleByteUtil.byteToBit(lockAlarmBytes[0]);
        final byte[] lockAlarmBits1 = BleByteUtil.byteToBit(lockAlarmBytes[1]);

        // The first set element in this order wins. If elements 1 and 3 are both set, alarmCode is
        // 1, so the 1102 arming code below is not raised. Element 4 and the no-flag case both
        // yield 255.
        int alarmCode;
        if (lockAlarmBits0[0] == 1) {
            alarmCode = 16;
        } else if (lockAlarmBits0[1] == 1) {
            // 锁定
            alarmCode = 1;
        } else if (lockAlarmBits0[2] == 1) {
            alarmCode = 3;
        } else if (lockAlarmBits0[3] == 1) {
            // 布防告警
            alarmCode = 64;
        } else if (lockAlarmBits0[4] == 1) {
            alarmCode = 0xff;
        } else if (lockAlarmBits0[5] == 1) {
            alarmCode = 2;
        } else if (lockAlarmBits0[6] == 1) {
            alarmCode = 0;
        } else if (lockAlarmBits0[7] == 1) {
            alarmCode = 32;
        } else if (lockAlarmBits1[2] == 1) {
            // 堵转
            alarmCode = 65;
        } else if (lockAlarmBits1[5] == 1) {
            alarmCode = 8;
        } else {
            alarmCode = 255;
        }
        Timber.d("UpdateLockAlarm CMD: %1d, eventType: %2d, eventSource: %3d, eventCode: %4d, userID: %5d, time: %6d", bleBean.getCMD(), 3,
                0, alarmCode, 255, tensTimes);

        // Only codes 0x41, 0x40 and 0x01 map to the 1103, 1102 and 1101 codes. The result is then
        // reported to updateKs06State as event type 3, source 0, user 255.
        if ((alarmCode & 0xff) == 0x41) {
            Timber.e("0x03 堵转");
            setCode(checkDeviceList(mac, mac), 1103);
        }

        if ((alarmCode & 0xff) == 0x40) {
            Timber.e("布防告警");
            setCode(checkDeviceList(mac, mac), 1102);
        }

        if ((alarmCode & 0xff) == 0x01) {
            Timber.e("锁定告警");
            setCode(checkDeviceList(mac, mac), 1101);
        }
        /**
         * 记录更新到keyService上
         */
        updateKs06State(mac, 255, 3, 0, alarmCode, 255, tensTimes);
    }





    private void updateLockInfo(String mac, BleResultBean bleBean) {
        Timber.e(TAG + "##########################################   updateLockInfo    ##########################################");
        Timber.e("update lock info");
        // A mac missing from the list returns early, and no fields are decoded.
        final int index = checkDeviceList(mac, mac);
        if (-1 == index) {
            Timber.e("update lock info return null");
            return;
        }
        BleDeviceLocal bleDeviceLocal = mDeviceLists.get(index);

        // Function bytes 1 and 2 are used only for logging. All state comes from payload bytes 4
        // to 7, so at least 16 bytes are required because of the time field.
        byte[] lockFunByte = new byte[4];
        System.arraycopy(bleBean.getPayload(), 0, lockFunByte, 0, 4);
        byte[] lockFunBytes0 = BleByteUtil.byteToBit(lockFunByte[2]);
        byte[] lockFunBytes1 = BleByteUtil.byteToBit(lockFunByte[1]);


        // 锁的状态
        byte[] lockStateByte = new byte[4];
        System.arraycopy(bleBean.getPayload(), 4, lockStateByte, 0, 4);
        byte[] lockStateBit3 = BleByteUtil.byteToBit(lockStateByte[3]);
        byte[] lockStateBit2 = BleByteUtil.byteToBit(lockStateByte[2]);
        byte[] lockStateBit1 = BleByteUtil.byteToBit(lockStateByte[1]);
        byte[] lockStateBit0 = BleByteUtil.byteToBit(lockStateByte[0]);
        // 电量
        byte battery = bleBean.getPayload()[11];
        // 声音，0 为静音
        byte isOpenSound = bleBean.getPayload()[8];
        // 语言
        byte[] ISO6639Byte = new byte[2];
        // Payload bytes 9 and 10 give a two-character language string, which is only logged.
        System.arraycopy(bleBean.getPayload(), 9, ISO6639Byte, 0, 2);
        String ISO6639 = new String(ISO6639Byte, StandardCharsets.UTF_8);
        // 时间
        byte[] longTime = new byte[4];
        System.arraycopy(bleBean.getPayload(), 12, longTime, 0, 4);

        // The 4-byte value is reordered, increased by 946656000 and multiplied by 1000. A raw
        // value of 0 gives 946656000000.
        long time = BleByteUtil.bytesToLong(BleCommandFactory.littleMode(longTime)) + 946656000L;
        time = time * 1000;

        Timber.d("lockInfo CMD: %1d, lockFunBytes: " + "bit7_0: %2s, bit15_8: %3s, bit23_16: %4s, lockStateBit7_0: %5s," +
                        "lockStateBit15_8: %6s, lockStateBit23_16: %7s, soundVolume: %8d, language: %9s, battery: %10d, time: %11d",
                bleBean.getCMD(), ConvertUtils.bytes2HexString(lockStateBit0), ConvertUtils.bytes2HexString(lockFunBytes0),
                ConvertUtils.bytes2HexString(lockFunBytes1), ConvertUtils.bytes2HexString(lockStateBit3),
                ConvertUtils.bytes2HexString(lockStateBit1), ConvertUtils.bytes2HexString(lockStateBit2),
                isOpenSound, ISO6639, battery, time);

        // The battery value is a signed byte. Readings above 127 are stored as negative numbers.
        bleDeviceLocal.setLockPower(battery);    // 电量
        boolean isMute = isOpenSound == 0;
        bleDeviceLocal.setMute(isMute);
        // 门磁功能开关
        byte lockStateLenthBit2 = lockStateBit0[4];
        // 门状态位
        byte lockStateLenthBit3 = lockStateBit0[3];
        // 自动锁
        byte lockStateLenthBit8 = lockStateBit0[7];
        // 布防
        byte defences = lockStateBit1[0];

        // Door state bit 0 is stored as door sensor 2, and any other value as 1.
        if (lockStateLenthBit3 == 0) {
            bleDeviceLocal.setDoorSensor(2);
        } else {
            bleDeviceLocal.setDoorSensor(1);
        }

        final String userType = FunctionSetManager.getInstance().getUserType(mDeviceLists.get(index).getIsAdmin(), mDeviceLists.get(index).getShareUserType());
        // The auto-lock flag is updated only for short-range or BLE locks. Other locks keep their
        // stored value.
        Boolean bleLock = FunctionSetManager.getInstance().iSShortOrBleLock(bleDeviceLocal.getDeviceType(), userType);
        if (bleLock) {
            // 自动锁是否开启
            boolean openAutoLock = (lockStateLenthBit8 != 0);
            bleDeviceLocal.setAutoLock(openAutoLock);
        }
        // 布防状态
        bleDeviceLocal.setDefences(defences);
        // 门磁功能是否开启
        boolean isOpenDoorSensor = (lockStateLenthBit2 == 1);
        // 隐私模式位
        byte lockStateLenthBit1 = lockStateBit0[2];
        // 锁状态位
        byte lockStateLenthBit0 = lockStateBit0[1];

        Timber.d("是否支持隐私模式:%s", (lockFunBytes0[6] == 1));
        // 短距离或蓝牙锁以 0 表示隐私模式，其他锁以 1 表示
        boolean isPrivacyMode = FunctionSetManager.getInstance().iSShortOrBleLock(bleDeviceLocal.getDeviceType(), userType) ?
                (lockStateLenthBit1 == 0)
                :
                (lockStateLenthBit1 == 1);

        // Devices with function A001A004 never report privacy mode, whatever the bit says.
        if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), userType, "A001A004")) {
            isPrivacyMode = false;
        }

        bleDeviceLocal.setOpenDoorSensor(isOpenDoorSensor);

        Timber.d("电量：%1d, 是否静音 %2b, 门磁功能是否开启：%3b, 隐私模式：%3b, 门状态：%4d, 自动上锁：%5d, 布防模式：%6d", battery, isMute,
                isOpenDoorSensor, isPrivacyMode, lockStateLenthBit0, lockStateLenthBit8, defences);

        // A battery above 20 sets the per-esn low_battery_dialog preference to "true". Lower
        // readings leave the preference unchanged. A reading of 0x64 (100) sets it.
        if (battery > 20) {
            SPUtils.getInstance().put(bleDeviceLocal.getEsn() + "low_battery_dialog", "true");
        }
        // Privacy mode overrides the lock bit with state 3. Otherwise a lock bit of 0 gives state
        // 2 and any other value gives state 1.
        if (isPrivacyMode) {
            bleDeviceLocal.setLockState(3);
        } else {
            if (lockStateLenthBit0 == 0) {
                bleDeviceLocal.setLockState(2);
            } else {
                bleDeviceLocal.setLockState(1);
            }
        }

        Timber.d("setLockState wifiId: %1s %2s", bleDeviceLocal.getEsn(), bleDeviceLocal.getLockState() == 1 ? "锁开了" : "锁关了");
        Timber.e("app service updateLockInfo curr mac: %s", getmCurrMac());
        Timber.e("app service updateLockInfo curr sn: %s", getmCurrSn());
        Timber.e("app service updateLockInfo  mac: %s", bleDeviceLocal.getMac());
        Timber.e("app service updateLockInfo  sn: %s", bleDeviceLocal.getEsn());

        // The current device is updated before the database write, so both hold the same decoded
        // entry.
        if ((bleDeviceLocal.getMac() != null && bleDeviceLocal.getMac().equals(getmCurrMac())) || (bleDeviceLocal.getEsn() != null && bleDeviceLocal.getEsn().equals(getmCurrSn()))) {
            Timber.e("app service updateLockInfo set BleDeviceLocal");
            setBleDeviceLocal(bleDeviceLocal);
        }

        /**
         * 保存到数据库
         */
        AppDatabase.getInstance(getmContext()).bleDeviceDao().update(bleDeviceLocal);
        Timber.e("devices %s:", bleDeviceLocal.toString());
    }

    /**
     * 上传版本到服务器
     */
    private void uploadDeviceVersionBle(String wifiId, String hardWareVer, String softWareVer) {
        // An empty or null esn skips the upload. Null or empty versions are left out of the
        // request.
        if (TextUtils.isEmpty(wifiId) == true) {
            return;
        }
        final UploadDeviceVersionReq uploadDeviceVersionReq = new UploadDeviceVersionReq();
        uploadDeviceVersionReq.setEsn(wifiId);
        if (!TextUtils.isEmpty(hardWareVer)) {
            uploadDeviceVersionReq.setLockFirmwareVersion(hardWareVer);
        }
        if (!TextUtils.isEmpty(softWareVer)) {
            uploadDeviceVersionReq.setLockSoftwareVersion(softWareVer);
        }
        // Sent with the current login token. Both callbacks are empty, so the upload result,
        // success or failure, changes nothing here.
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadDeviceVersionBle(UserStateManage.getInstance().getToken(), uploadDeviceVersionReq))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onFailed(int errCode, String msg) {
                        // 版本上报
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // 版本上报
                    }
                });
    }


}
