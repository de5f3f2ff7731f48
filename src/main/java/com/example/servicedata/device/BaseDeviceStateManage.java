/*
 * Keeps the app's in-memory list of lock devices, merging each incoming BleDeviceLocal by esn or
 * mac and recomputing its connection-type code from a Bluetooth flag and an MQTT flag. Whenever a
 * list entry matches the current mac or sn, that same instance is mirrored into mBleDeviceLocal,
 * so readers of getBleDeviceLocal see the latest state. Changes are reported to the listener as
 * LockMessageRes objects carrying a message type and code (137, 119, 134 or 163). Lock, door and
 * jam-code changes are also written through the Room DAO, which needs setmContext to have been
 * called first. Connecting, command sending, password push and record handling are protected hooks
 * that only log or do nothing here, and onGetConnectedState returns false.
 */
package com.example.servicedata.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleDeviceManager;
import com.example.servicedata.manager.ble.BleManager;
import com.example.servicedata.manager.ble.OKBLEDeviceImp;
import com.example.servicedata.manager.http.init.HttpReqManagement;
import com.example.servicedata.manager.http.request.HitPointBeanReq;
import com.example.servicedata.manager.mqtt.MqttStateManager;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.DeviceModeContent;
import com.example.sql.entity.LockRecord;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BaseDeviceStateManage {
    private static String TAG = "BaseDeviceStateManage";

    /**
     * Matched by esn or mac. When an entry is updated, the old entry is removed and the new one
     * appended, so the most recently merged device is always last.
     */
    protected List<BleDeviceLocal> mDeviceLists = new ArrayList<>();
    /**
     * May be null. Every notification checks it first, so events raised before
     * setDeviceStateManageListener are dropped rather than queued.
     */
    protected IDeviceStateManageListener deviceStateManageListener;
    /**
     * Holds the same instance as the list entry matching mCurrMac or mCurrSn. Each mutator below
     * re-assigns it after changing that entry.
     */
    private BleDeviceLocal mBleDeviceLocal;

    private Context mContext;
    /**
     * Only stored and returned; no method in this class reads it.
     */
    private int addFingerPwdSize;

    public void setDeviceStateManageListener(IDeviceStateManageListener deviceStateManageListener) {
        this.deviceStateManageListener = deviceStateManageListener;

    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Also hands the context to the BleDeviceManager and MqttStateManager singletons. Call this
     * before any database method or getBluetoothAdapter, because both use mContext.
     */
    public void setmContext(Context context) {
        this.mContext = context;
        BleDeviceManager.getInstance().setContext(mContext);
        MqttStateManager.getInstance().setContext(mContext);
    }


    public int getAddFingerPwdSize() {
        return addFingerPwdSize;
    }

    public void setAddFingerPwdSize(int addFingerPwdSize) {
        this.addFingerPwdSize = addFingerPwdSize;
    }

    public BleDeviceLocal getBleDeviceLocal() {
        return mBleDeviceLocal;
    }

    public void setBleDeviceLocal(BleDeviceLocal mBleDeviceLocal) {
        this.mBleDeviceLocal = mBleDeviceLocal;
    }

    /**
     * Together with mCurrMac, this picks the current device. A list entry counts as current if
     * either its mac or its esn matches.
     */
    private String mCurrSn;

    public String getmCurrSn() {
        return mCurrSn;
    }

    public void setmCurrSn(String mCurrSn) {
        this.mCurrSn = mCurrSn;
    }

    private String mCurrMac;

    public String getmCurrMac() {
        return mCurrMac;
    }

    public void setmCurrMac(String mCurrMac) {
        this.mCurrMac = mCurrMac;
    }

    /**
     * Filled lazily by getBluetoothAdapter and kept once non-null.
     */
    protected BluetoothAdapter bluetoothAdapter;

    /**
     * Returns the live list, not a copy, so callers that modify it change this manager's state. A
     * new empty list is returned only when the field is null.
     */
    public List<BleDeviceLocal> getUserDeviceList() {
        Timber.e(TAG + " getUserDeviceLis");
        if (mDeviceLists == null) {
            return new ArrayList<>();
        }
        return mDeviceLists;
    }


    //设备添加++++++++++++++++++
    public void add(List<BleDeviceLocal> deviceLocals) {
        // Each entry goes through the non-delete path of addNewDevice. Every device therefore gets
        // its state recomputed, may trigger a connect, and causes its own 119 reply. A null list
        // does nothing.
        Timber.e(TAG + " add");
        if (deviceLocals != null) {
            for (BleDeviceLocal device : deviceLocals) {
                addNewDevice(false, device);
            }
        }
    }

    /**
     * With isDelete true, a null device wipes the whole list and every BLE link, while a non-null
     * device removes only its own entry and connection. With isDelete false, the device must be
     * non-null, because its mac is read without a check.
     */
    protected void addNewDevice(boolean isDelete, BleDeviceLocal device) {
        if (null != device) {
            Timber.e(TAG + " addDevice:isDelete:" + isDelete + ";device:" + device.toString());
        }
        if (isDelete) {
            if (null == device) {
                if (mDeviceLists != null) {
                    mDeviceLists.clear();
                }
                removeDeviceList();
            } else {
                removeDevice(device.getEsn(), device.getMac());
                BleDeviceManager.getInstance().removeBleConnect(device.getMac());
            }
            //删除设备
            LockMessageRes deviceState = new LockMessageRes();
            deviceState.setMessgaeType(0);
            deviceState.setResultCode(200);
            deviceState.setMessageCode(137);
            if (deviceStateManageListener != null) {
                deviceStateManageListener.replyDeviceMessage(deviceState);
            }
        } else {
            if (mDeviceLists == null) {
                mDeviceLists = new ArrayList<>();
            }
            // The Bluetooth flag comes from the hook. The MQTT flag is inferred from the device's
            // incoming type, where 1 and 3 both mean MQTT is up. For example, an incoming type 3
            // with Bluetooth now down gives checkDeviceState(false, true) = 1.
            boolean onGetConnectedState = onGetConnectedState(device.getMac());
            boolean isMqttState = false;
            if (device.getConnectedType() == 1 || device.getConnectedType() == 3) {
                isMqttState = true;
            }
            device.setConnectedType(checkDeviceState(onGetConnectedState, isMqttState));
            Timber.d(TAG + " add device：type:%s;bleState:%s;mqttState:%s", "" + device.getConnectedType(),
                    onGetConnectedState, isMqttState);
            Timber.d(TAG + " add device：type:%s", "" + device.getConnectedType());

            Timber.e(TAG + " device :" + device.toString());

            // A match on esn or mac replaces the stored entry in place of the old one. Otherwise
            // the device is appended.
            int indexTmp = checkDeviceList(device.getEsn(), device.getMac());
            if (indexTmp < 0) {

                mDeviceLists.add(device);
            } else {
                Timber.e(TAG + " update device content:" + device.getEsn());
                mDeviceLists.remove(indexTmp);
                mDeviceLists.add(device);
            }

            // Only the current device triggers the mirror update and an extra 137 message. Other
            // devices are merged silently apart from the final 119.
            if ((null != device.getMac() && device.getMac().equals(getmCurrMac())) ||
                    (null != device.getEsn() && device.getEsn().equals(getmCurrSn()))) {
                Timber.e(TAG + " app service 更新 updateDeviceState set BleDeviceLocal");
                setBleDeviceLocal(device);

                LockMessageRes deviceState = new LockMessageRes();
                deviceState.setMessgaeType(0);
                deviceState.setResultCode(200);
                deviceState.setMessageCode(137);
                if (deviceStateManageListener != null) {
                    deviceStateManageListener.replyDeviceMessage(deviceState);
                }
            }
            Timber.e(TAG + " 当前设备的连接状态：" + device.getConnectedType());
            // An automatic connect is tried only when neither link is up. If the function set
            // reports "A102A104" as supported for this device type and user type, a device with a
            // non-empty masterEsn is skipped. When that function is not supported, the connect is
            // always tried.
            if (!onGetConnectedState && !isMqttState) {

                String deviceUserType = FunctionSetManager.getInstance().getUserType(device.getIsAdmin(), device.getShareUserType());
                boolean isSupport = FunctionSetManager.getInstance().isSupportFunction(device.getDeviceType(),
                        deviceUserType, "A102A104");
                if (isSupport) {
                    if (TextUtils.isEmpty(device.getMasterEsn())) {
                        connectDevice(device);
                    }
                } else {
                    connectDevice(device);
                }
            }
        }

        //用户返回
        LockMessageRes deviceUser = new LockMessageRes();
        // Sent at the end of both branches, so every addNewDevice call ends with a type 2, code
        // 119 reply, even when earlier 137 messages were sent.
        deviceUser.setMessgaeType(2);
        deviceUser.setResultCode(200);
        deviceUser.setMessageCode(119);
        if (deviceStateManageListener != null) {
            deviceStateManageListener.replyDeviceMessage(deviceUser);
        }
    }


    //设备添加++++++++++++++++++end

    //设备连接状态
    protected int checkDeviceState(boolean bleState, boolean mqttState) {
        // Encodes the two flags as one code: both up gives 3, MQTT only gives 1, Bluetooth only
        // gives 2, neither gives 4. Callers later treat 1 and 3 as "MQTT up".
        Timber.e(TAG + " checkDeviceState:blestate:" + bleState + ";;mqttstate:" + mqttState);
        if (bleState && mqttState) {
            return 3;
        } else if (!bleState && mqttState) {
            return 1;
        } else if (bleState && !mqttState) {
            return 2;
        }
        return 4;
    }

    //检测蓝牙连接状态
    public void checkBleConnect(String mac) {
        // Does nothing if BleDeviceManager already reports an add-device connection for this mac,
        // or if no list entry has this mac. Otherwise it connects the first entry with this mac,
        // and only when the hook says it is not already connected.
        Timber.e(TAG + " checkBleConnect:" + mac);
        Timber.e(TAG + "电子围栏之蓝牙连接：" + mac);
        if (BleDeviceManager.getInstance().getAddDeviceConnectState(mac)) {
            Timber.e(TAG + "电子围栏之蓝牙连接：已连接" + mac);
            return;
        }
        boolean onGetConnectedState = onGetConnectedState(mac);
        BleDeviceLocal deviceLocal = null;
        if (mDeviceLists != null) {
            for (BleDeviceLocal deviceLocal_tmp : mDeviceLists) {
                if (deviceLocal_tmp.getMac().equals(mac)) {
                    deviceLocal = deviceLocal_tmp;
                    break;
                }
            }
        }
        if (deviceLocal == null) {
            return;
        }
        if (!onGetConnectedState) {
            connectDevice(deviceLocal);
        }
    }

    //断开蓝牙连接
    public void removeBleConnect(String mac) {
        // Drops only the BLE link through BleManager. The list entry and its connection type are
        // left as they are.
        BleManager.getInstance().removeConnectDevice(mac);

    }

    public void removeConnectedBleDevice(String mac) {
        // Null or empty mac is ignored, so nothing is removed and no connection call is made.
        if (null == mac || "".equals(mac)) {
            return;
        }
        // The mac is passed as both keys, so an entry whose esn equals this string is also
        // removed.
        removeDevice(mac, mac);
        BleDeviceManager.getInstance().removeBleConnect(mac);
    }

    //删除设备
    public void removeDevice(String esn, String mac) {
        // Because of the break, only the first entry matching either key is removed. Any
        // duplicates stay.
        Timber.e(TAG + " removeDevice esn:" + esn + ";;mac:" + mac);
        if (mDeviceLists != null) {
            for (int i = 0; i < mDeviceLists.size(); i++) {
                if ((null != esn && esn.equals(mDeviceLists.get(i).getEsn())) || (null != mac && mac.equals(mDeviceLists.get(i).getMac()))) {
                    mDeviceLists.remove(i);
                    break;
                }
            }
        }
    }


    //断开所有WIFI+蓝牙连接设备的蓝牙连接
    public void disWifiToBleDevice() {
        // Type 3 means both links are up. Only the BLE side is dropped here, and the stored type
        // is not recomputed.
        Timber.e(TAG + "disWifiToBleDevice");
        if (mDeviceLists != null) {
            for (int i = 0; i < mDeviceLists.size(); i++) {
                if (mDeviceLists.get(i).getConnectedType() == 3) {
                    Timber.e(TAG + "disWifiToBleDevice:%s", mDeviceLists.get(i).getEsn());
                    removeBleConnect(mDeviceLists.get(i).getMac());
                }
            }
        }
    }

    /**
     * 判断列表中是否有该设备
     *
     * @return 设备在列表中的下标，没有则为 -1
     */
    protected int checkDeviceList(String esn, String mac) {
        // Returns the first index whose esn or mac matches. A null key simply skips that
        // comparison, so both keys null always gives -1.
        Timber.e(TAG + " checkDevicelist esn:" + esn + ";mac:" + mac);
        if (mDeviceLists.size() == 0) {
            return -1;
        }
        for (int i = 0; i < mDeviceLists.size(); i++) {
            if ((null != esn && esn.equals(mDeviceLists.get(i).getEsn())) || (null != mac && mac.equals(mDeviceLists.get(i).getMac()))) {
                return i;
            }
        }

        return -1;
    }


    /**
     * 删除设备列表
     */
    public void removeDeviceList() {
        // Clears the cache and asks BleManager to disconnect every device, not just those in the
        // list.
        Timber.e(TAG + " removeDeviceList");
        if (mDeviceLists != null) {
            mDeviceLists.clear();
        }
        //断开所有链接
        BleManager.getInstance().removeBleConnected();
    }


    public void updateDeviceBleDis() {
        // Marks Bluetooth down on every entry while keeping the MQTT side: 3 becomes 1, 2 becomes
        // 4, and 1 and 4 stay. An empty list returns before the 134 message is sent.
        Timber.e(TAG + " updateDeviceBleDis");
        if (mDeviceLists.size() == 0) {
            return;
        }
        for (int i = 0; i < mDeviceLists.size(); i++) {
            boolean isMqttState = false;

            if (mDeviceLists.get(i).getConnectedType() == 1 || mDeviceLists.get(i).getConnectedType() == 3) {
                isMqttState = true;
            }
            mDeviceLists.get(i).setConnectedType(checkDeviceState(false, isMqttState));
        }


        LockMessageRes deviceState = new LockMessageRes();
        deviceState.setMessgaeType(0);
        deviceState.setResultCode(200);
        deviceState.setMessageCode(134);
        if (deviceStateManageListener != null) {
            deviceStateManageListener.replyDeviceMessage(deviceState);

        }
    }

    public void updateAllDevice() {
        Timber.e(TAG + " updateAllDevice");
        // Recomputes every entry from the hook and the stored MQTT flag. Unlike addNewDevice, it
        // sends no message and starts no connects.
        for (int j = 0; j < mDeviceLists.size(); j++) {

            boolean onGetConnectedState = onGetConnectedState(mDeviceLists.get(j).getMac());

            boolean isMqttState = false;

            if (mDeviceLists.get(j).getConnectedType() == 1 || mDeviceLists.get(j).getConnectedType() == 3) {
                isMqttState = true;
            }

            mDeviceLists.get(j).setConnectedType(checkDeviceState(onGetConnectedState, isMqttState));
        }
    }


    public BleDeviceLocal getDevice(String esn, String mac) {
        // Returns the first entry matching either key, or null. The entry itself is returned, so
        // changes to it affect the cache.
        Timber.e(TAG + " getDevice esn:" + esn + ";mac:" + mac);
        if (mDeviceLists.size() == 0) {
            return null;
        }
        for (BleDeviceLocal device : mDeviceLists) {
            if ((null != esn && esn.equals(device.getEsn())) || (null != mac && mac.equals(device.getMac()))) {
                return device;
            }
        }
        return null;
    }


    public BleDeviceLocal getDeviceToEsn(String esn) {
        // Matches on esn only. A null or empty esn always returns null.
        Timber.e(TAG + " getDevice esn:" + esn);
        if (mDeviceLists.size() == 0) {
            return null;
        }
        for (BleDeviceLocal device : mDeviceLists) {
            if (!TextUtils.isEmpty(esn) && esn.equals(device.getEsn())) {
                return device;
            }
        }
        return null;
    }


    public void updateDeviceLowPowerMode(String esn, int lowPowerMode) {
        // Updates only the first entry with this esn. It re-mirrors that entry if it is the
        // current device, and sends no message.
        Timber.e(TAG + " updateDeviceLowPowerMode esn:" + esn + ";;low:" + lowPowerMode);
        for (int i = 0; i < mDeviceLists.size(); i++) {
            if (null != esn && esn.equals(mDeviceLists.get(i).getEsn())) {
                mDeviceLists.get(i).setLowPowerMode(lowPowerMode);

                if ((null != mDeviceLists.get(i).getMac() && mDeviceLists.get(i).getMac().equals(getmCurrMac())) ||
                        (null != mDeviceLists.get(i).getEsn() && mDeviceLists.get(i).getEsn().equals(getmCurrSn()))) {
                    Timber.e(TAG + " app service updateDeviceLowPowerMode set BleDeviceLocal");
                    setBleDeviceLocal(mDeviceLists.get(i));
                }

                break;
            }
        }

    }

    /**
     * When the stored pwd2 differs from the given one, it saves the new value and sets
     * password2Time to the time divided by 1000 and cast to int. It then clears the stored Wi-Fi
     * name and passes everything to pushServicePwd. The current device is re-mirrored whether or
     * not the value changed.
     */
    protected void checkDevicePwd(String mac, String pwd) {
        Timber.e(TAG + " checkDevicePwd 当前检测设备的pwd：" + mac);
        if (mDeviceLists != null) {
            for (int j = 0; j < mDeviceLists.size(); j++) {
                if (mDeviceLists.get(j).getMac().equals(mac)) {
                    if (mDeviceLists.get(j).getPwd2().equals(pwd)) {
                        Timber.e(TAG + " 当前设备的pwd一致：" + mac);
                    } else {
                        Timber.e(TAG + " 当前设备的pwd不一致，需要同步：" + mac);

                        mDeviceLists.get(j).setPwd2(pwd);
                        mDeviceLists.get(j).setPassword2Time((int) (ZoneUtil.getTime() / 1000));
                        mDeviceLists.get(j).setConnectedWifiName("");
                        pushServicePwd(mDeviceLists.get(j).getEsn(), pwd, mDeviceLists.get(j).getPassword2Time());
                    }
                    if ((null != mDeviceLists.get(j).getMac() && mDeviceLists.get(j).getMac().equals(getmCurrMac())) ||
                            (null != mDeviceLists.get(j).getEsn() && mDeviceLists.get(j).getEsn().equals(getmCurrSn()))) {
                        Timber.e(TAG + " app service setLockState set BleDeviceLocal");
                        setBleDeviceLocal(mDeviceLists.get(j));
                    }
                    break;
                }
            }
        }
    }

    /**
     * For the first entry with this mac, it reports a type 1, code 163 message carrying mac and
     * sn, then clears the stored Wi-Fi name. It then re-pushes the unchanged pwd2 and
     * password2Time through pushServicePwd.
     */
    protected void checkDevicePwd(String mac) {
        Timber.e(TAG + "checkDevicePwd 当前检测设备的pwd：" + mac);
        if (mDeviceLists != null) {
            for (int j = 0; j < mDeviceLists.size(); j++) {
                if (mDeviceLists.get(j).getMac().equals(mac)) {

                    Timber.e(TAG + " 初始化后，清理本地数据 离线模式下，锁恢复出厂设置，清理本地数据：" + mac);

                    LockMessageRes lockMessage = new LockMessageRes();
                    lockMessage.setMac(mac);
                    lockMessage.setSn(mDeviceLists.get(j).getEsn());
                    lockMessage.setMessgaeType(1);
                    lockMessage.setMessageCode(163);
                    if (deviceStateManageListener != null) {
                        deviceStateManageListener.replyDeviceMessage(lockMessage);
                    }

                    mDeviceLists.get(j).setConnectedWifiName("");
                    pushServicePwd(mDeviceLists.get(j).getEsn(), mDeviceLists.get(j).getPwd2(), mDeviceLists.get(j).getPassword2Time());
                    if ((null != mDeviceLists.get(j).getMac() && mDeviceLists.get(j).getMac().equals(getmCurrMac())) ||
                            (null != mDeviceLists.get(j).getEsn() && mDeviceLists.get(j).getEsn().equals(getmCurrSn()))) {
                        Timber.e(TAG + " app service setLockState set BleDeviceLocal");
                        setBleDeviceLocal(mDeviceLists.get(j));
                    }
                    break;
                }
            }
        }
    }

    /**
     * des 更新设备信息
     */
    public void updateDevice(String esn, String mac) {
        // Recomputes only the first matching entry, then sends a 134 message even when nothing
        // matched. An empty list returns before any message is sent.
        Timber.e(TAG + " updateDevice esn:" + esn + ";mac:" + mac);
        if (mDeviceLists.size() == 0) {
            return;
        }
        for (int i = 0; i < mDeviceLists.size(); i++) {
            if ((null != esn && esn.equals(mDeviceLists.get(i).getEsn())) || (null != mac && mac.equals(mDeviceLists.get(i).getMac()))) {
                boolean onGetConnectedState = onGetConnectedState(mDeviceLists.get(i).getMac());

                boolean isMqttState = false;

                if (mDeviceLists.get(i).getConnectedType() == 1 || mDeviceLists.get(i).getConnectedType() == 3) {
                    isMqttState = true;
                }

                mDeviceLists.get(i).setConnectedType(checkDeviceState(onGetConnectedState, isMqttState));
                Timber.d("add device：type:%s;bleState:%s;mqttState:%s;", "" + mDeviceLists.get(i).getConnectedType(), onGetConnectedState, isMqttState);

                break;
            }
        }

        LockMessageRes deviceState = new LockMessageRes();
        deviceState.setMessgaeType(0);
        deviceState.setResultCode(200);
        deviceState.setMessageCode(134);
        if (deviceStateManageListener != null) {
            deviceStateManageListener.replyDeviceMessage(deviceState);

        }
    }


    //锁状态
    protected void setLockState(int index, int lockState) {

        // Index must be -1 or a valid list position; -1 means "not found" and is ignored. The
        // operation hit point is reported on every call, before the state is compared.
        Timber.e(TAG + " setLockState:" + index + ";state:" + lockState);

        if (index == -1) {
            return;
        }
        if (mDeviceLists.get(index) != null) {

            hitPointSetLockResult(mDeviceLists.get(index).getEsn(), mDeviceLists.get(index).getTimeZone());
            // A real change of lock state clears the stored jam code to 0. Setting the same state
            // again keeps the code.
            if (mDeviceLists.get(index).getLockState() != lockState) {
                Timber.e("解除堵转1");
                mDeviceLists.get(index).setCode(0);
            }


            mDeviceLists.get(index).setLockState(lockState);
            Timber.d(TAG + " setLockState wifiId: %1s %2s", mDeviceLists.get(index).getEsn(), lockState == 1 ? "锁开了" : "锁关了");
            // Persists the whole entry, not just the lock state, so other in-memory changes to it
            // are saved too.
            AppDatabase.getInstance(mContext).bleDeviceDao().update(mDeviceLists.get(index));

            Timber.e(TAG + " app service setLockState curr mac: %s", getmCurrMac());
            Timber.e(TAG + " app service setLockState curr sn: %s", getmCurrSn());
            Timber.e(TAG + " app service setLockState  mac: %s", mDeviceLists.get(index).getMac());
            Timber.e(TAG + " app service setLockState  sn: %s", mDeviceLists.get(index).getEsn());
            if ((null != mDeviceLists.get(index).getMac() && mDeviceLists.get(index).getMac().equals(getmCurrMac())) ||
                    (null != mDeviceLists.get(index).getEsn() && mDeviceLists.get(index).getEsn().equals(getmCurrSn()))) {
                Timber.e(TAG + " app service setLockState set BleDeviceLocal");
                setBleDeviceLocal(mDeviceLists.get(index));
            }

        }

    }


    /**
     * Same index rule as setLockState. It stores and persists the jam code and mirrors the current
     * device, but reports no hit point.
     */
    protected void setCode(int index, int code) {
        if (index == -1) {
            return;
        }
        if (mDeviceLists.get(index) != null) {
            //堵转
            Timber.e("堵转：" + code);

            mDeviceLists.get(index).setCode(code);
            AppDatabase.getInstance(getmContext()).bleDeviceDao().update(mDeviceLists.get(index));

            if ((null != mDeviceLists.get(index).getMac() && mDeviceLists.get(index).getMac().equals(getmCurrMac())) ||
                    (null != mDeviceLists.get(index).getEsn() && mDeviceLists.get(index).getEsn().equals(getmCurrSn()))) {
                setBleDeviceLocal(mDeviceLists.get(index));
            }
        }

    }

    protected void setDoorState(int index, int doorState) {
        // Same index rule. The door sensor value is stored, the entry is persisted, and the
        // current device is mirrored.
        Timber.e(TAG + " setDoorState:index:" + index + ";state:" + doorState);
        if (index == -1) {
            return;
        }
        if (mDeviceLists.get(index) != null) {
            Timber.d(TAG + " setDoorState wifiId: %1s %2s", mDeviceLists.get(index).getEsn(), doorState == 1 ? "开门了" : "关门了");
            mDeviceLists.get(index).setDoorSensor(doorState);
            AppDatabase.getInstance(mContext).bleDeviceDao().update(mDeviceLists.get(index));

            Timber.e(TAG + " app service setDoorState curr mac: %s", getmCurrMac());
            Timber.e(TAG + " app service setDoorState curr sn: %s", getmCurrSn());
            Timber.e(TAG + " app service setDoorState  mac: %s", mDeviceLists.get(index).getMac());
            Timber.e(TAG + " app service setDoorState  sn: %s", mDeviceLists.get(index).getEsn());
            if ((null != mDeviceLists.get(index).getMac() && mDeviceLists.get(index).getMac().equals(getmCurrMac())) ||
                    (null != mDeviceLists.get(index).getEsn() && mDeviceLists.get(index).getEsn().equals(getmCurrSn()))) {
                Timber.e(TAG + " app service setDoorState set BleDeviceLocal");
                setBleDeviceLocal(mDeviceLists.get(index));
            }
        }
    }


    public BluetoothAdapter getBluetoothAdapter() {
        Timber.e(TAG + " getBluetoothAdapter");
        // Below API 23 it uses the static default adapter. Otherwise, or if that returned null, it
        // asks the BluetoothManager system service from mContext. The result may still be null,
        // and a non-null result is cached for later calls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && null == bluetoothAdapter) {
            Timber.e("new  bluetoothAdapter get");
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (null == bluetoothAdapter) {
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (null != bluetoothManager) {
                Timber.e("new  bluetoothAdapter manager");
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
        }
        return bluetoothAdapter;
    }


    /**
     * des 所有设备开始连接
     */
    public void onAddAllDeviceConnect() {
        // Works on a copy because add calls addNewDevice, which removes and appends entries in
        // mDeviceLists. Iterating the live list while it changes would make the for-each loop
        // throw ConcurrentModificationException. Each device is re-merged and may be reconnected.
        Timber.e(TAG + " onAddAllDeviceConnect");
        List<BleDeviceLocal> tmp = new ArrayList<>();
        if (mDeviceLists != null) {
            tmp.addAll(mDeviceLists);
        }
        add(tmp);
    }

    //所有设备断开
    public void onCloseAllDevice() {
        // Only the cached state is marked as Bluetooth-down, and a 134 message is sent. No BLE
        // disconnect call is made here.
        Timber.e(TAG + " onCloseAllDevice");
        updateDeviceBleDis();

    }


    public void sendCmd(LockMessage message) {
        // Type 2 goes to the MQTT hook, and only when an MQTT payload is present. Type 3 goes to
        // the BLE hook. Any other type is ignored.
        Timber.e(TAG + " sendCmd:" + message.toString());
        if (message.getMessageType() == 2) {
            if (null != message.getMqttMessage()) {
                sendMqttCmd(message);
            }
        } else if (message.getMessageType() == 3) {
            sendBleCmd(message);
        }


    }


    public void insert(DeviceModeContent deviceModeContent) {
        // Wrappers over the device-mode DAO; each one requires mContext to be set.
        AppDatabase.getInstance(mContext).DeviceModeContentDao().insert(deviceModeContent);
    }

    public void delete(DeviceModeContent deviceModeContent) {
        AppDatabase.getInstance(mContext).DeviceModeContentDao().delete(deviceModeContent);
    }

    public void delete(List<DeviceModeContent> deviceModeContent) {
        AppDatabase.getInstance(mContext).DeviceModeContentDao().delete(deviceModeContent);
    }

    public List<DeviceModeContent> findAllDeviceMode() {
        return AppDatabase.getInstance(mContext).DeviceModeContentDao().findAllDeviceMode();

    }

    public List<DeviceModeContent> findDeviceModeFromUserModel(String userModel) {
        return AppDatabase.getInstance(mContext).DeviceModeContentDao().findDeviceModeFromUserModel(userModel);

    }

    protected void ks06GetRecordsService(String address, String model) {
        // Forwards the esn of the first entry with this mac to the ks06GetRecords hook. An unknown
        // mac does nothing.
        Timber.e(TAG + "ks06GetRecordsService：" + address);
        if (mDeviceLists != null) {
            for (int j = 0; j < mDeviceLists.size(); j++) {
                if (mDeviceLists.get(j).getMac().equals(address)) {
                    ks06GetRecords(mDeviceLists.get(j).getEsn(), model);
                    break;
                }
            }
        }

    }

    protected void ks06PushRecordsService(String address, String model, List<LockRecord> listdata) {
        // Records are forwarded only when the matched entry has an empty connected Wi-Fi name. The
        // loop stops at the first mac match either way.
        Timber.e(TAG + "ks06GetRecordsService：" + address);
        if (mDeviceLists != null) {
            for (int j = 0; j < mDeviceLists.size(); j++) {
                if (mDeviceLists.get(j).getMac().equals(address)) {
                    if (TextUtils.isEmpty(mDeviceLists.get(j).getConnectedWifiName())) {
                        ks06PushRecords(mDeviceLists.get(j).getEsn(), model, listdata);
                    }
                    break;
                }
            }
        }

    }


    private static void hitPointSetLockResult(String esn, String timeZone) {
        // The params are built before the token check. Without a login token the method returns
        // and nothing is sent.
        HitPointBeanReq.DataBean.ParamsBean params = new HitPointBeanReq.DataBean.ParamsBean();
        params.setModeCode("LOCK-OPER");
        params.setResult("success");
        params.setAction("clickBtnLock");
        String token = UserStateManage.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        //上报锁操作打点
        HttpReqManagement.getInstance().hitPoint(esn, "2",
                "APP-UNLOCK-OPER", params, timeZone, false);

    }


    /**
     * Empty hooks, so records fetched or pushed through the methods above go nowhere in this
     * class.
     */
    protected void ks06GetRecords(String sn, String model) {

    }

    protected void ks06PushRecords(String sn, String model, List<LockRecord> listdata) {

    }

    /**
     * Always false here.
     */
    public boolean sendHeartbeatCmd(LockMessage message) {
        return false;
    }

    protected void sendMqttCmd(LockMessage message) {
        Timber.e(TAG + " sendMqttCmd:" + message.toString());

    }

    protected void sendBleCmd(LockMessage message) {
        Timber.e(TAG + " sendBleCmd:" + message.toString());
    }

    protected void pushServicePwd(String esn, String pwd, int time) {
        Timber.e(TAG + " pushServicePwd:" + esn + ";" + time);
    }

    /**
     * Forwards to updateKs06Records only for an entry that the function set classes as a
     * short-range or BLE lock. A matching mac on a non-BLE entry does not stop the loop, so later
     * entries with the same mac are still checked.
     */
    protected void updateKs06State(String mac, int state, int security, int battery, int type, int curSteps, long remainSteps) {
        Timber.e(TAG + "updateKs06State：" + mac);
        if (mDeviceLists != null) {
            for (int j = 0; j < mDeviceLists.size(); j++) {
                if (mDeviceLists.get(j).getMac().equals(mac)) {
                    String uerType = FunctionSetManager.getInstance().getUserType(mDeviceLists.get(j).getIsAdmin(), mDeviceLists.get(j).getShareUserType());
                    boolean isBle = FunctionSetManager.getInstance().iSShortOrBleLock(mDeviceLists.get(j).getDeviceType(), uerType);
                    if (isBle) {
                        Timber.e("当前为蓝牙锁");
                        updateKs06Records(mac, state, security, battery, type, curSteps, remainSteps);
                        break;
                    }
                }
            }
        }


    }

    protected void updateKs06Records(String mac, int state, int security, int battery, int type, int curSteps, long remainSteps) {

    }

    protected void ks06Synchronization(String esn, String mac, long time) {
    }

    protected void ks06OtaSendData(OKBLEDeviceImp bleDevice, byte[] data) {
    }

    /**
     * Public entry that forwards to the protected ks06OtaSendData hook, which is empty here.
     */
    public void ks06OtaWrite(OKBLEDeviceImp bleDevice, byte[] data) {
        ks06OtaSendData(bleDevice, data);

    }

    /**
     * Only logs here, so the connect attempts in addNewDevice and checkBleConnect do nothing in
     * this class.
     */
    protected void connectDevice(BleDeviceLocal device) {
        Timber.e(TAG + " connectDevice：" + device.toString());
    }

    /**
     * Always false here. Every recompute in this class therefore treats Bluetooth as down, and
     * addNewDevice tries a connect whenever the MQTT flag is false.
     */
    protected boolean onGetConnectedState(String mac) {
        Timber.e(TAG + " onGetConnectedState：" + mac);
        return false;
    }

    /**
     * Only logs the message here.
     */
    protected void senGeoFence(String message) {
        Timber.e(TAG + " senGeoFence：" + message);
    }
}
