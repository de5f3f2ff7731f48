/*
 * Keeps one shared device manager that links the inherited in-memory device list (mDeviceLists)
 * and current-device state to the local database, BLE and MQTT events, and the server. Creating an
 * instance registers it as the listener of BleDeviceManager and MqttStateManager. Thin wrappers
 * pass device, lock video and user rows to the DAOs of AppDatabase. Wifi and geofence updates edit
 * the matching list entry and, when it is the current device, pass it to setBleDeviceLocal.
 * Overridden hooks run the parent logic first, then send authentication, record-time and
 * record-upload requests over HTTP through ObservableDecorator and BaseRspObserver.
 */
package com.example.servicedata.device;

import com.example.baserev.util.ZoneUtil;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleDeviceManager;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.AuthenticationBeanReq;
import com.example.servicedata.manager.http.request.LockRecordListNewTimeBeanReq;
import com.example.servicedata.manager.http.request.PushLockRecordBeanReq;
import com.example.servicedata.manager.http.respone.BleRecordsBeanRsp;
import com.example.servicedata.manager.mqtt.MqttStateManager;
import com.example.servicedata.manager.mqtt.data.bean.MqttData;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.DeviceLockVideo;
import com.example.sql.entity.LockRecord;
import com.example.sql.entity.User;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeviceStateManage extends DeviceBleStateManage {

    private static String TAG = "DeviceStateManage";
    /**
     * Created on first use; volatile so the unlocked read in getInstance sees a fully built
     * object.
     */
    public static volatile DeviceStateManage deviceStateManage;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner one stops two threads that both saw null from each creating one. The lock is the
     * HttpRequest class object, so it is shared with any other code that synchronizes on that
     * class.
     */
    public static DeviceStateManage getInstance() {
        if (deviceStateManage == null) {
            Timber.e(TAG + " DeviceStateManage");
            synchronized (HttpRequest.class) {
                if (deviceStateManage == null) {
                    deviceStateManage = new DeviceStateManage();
                }
            }
        }
        return deviceStateManage;
    }

    public DeviceStateManage() {
        Timber.e(TAG + " DeviceStateManage()");
        // These registrations run on every construction, not only the first, so getInstance is the
        // way to get the shared object.
        BleDeviceManager.getInstance().setBleDeviceManagerStateListener(this);
        MqttStateManager.getInstance().setMqttDataLinstener(this);

    }

    /**
     * Wraps the single device in a one-element list so the parent's list-based add does the work.
     */
    public void addBleDeviceLocal(BleDeviceLocal ble) {
        List<BleDeviceLocal> bleDeviceLocals = new ArrayList<>();
        bleDeviceLocals.add(ble);
        add(bleDeviceLocals);
    }

    //查询当前数据库所有的sql蓝牙设备
    public List<BleDeviceLocal> getSqlDataAllBleDevices(String currAdminBleStr) {
        // Reads straight from the database through the DAO; mDeviceLists is not touched.
        return AppDatabase.getInstance(getmContext()).bleDeviceDao().findBleDevicesFromUserIdByCreateTimeDesc(currAdminBleStr);
    }

    /**
     * Returns the value the DAO insert gives back; like the other wrappers here it writes only to
     * the database and leaves mDeviceLists unchanged.
     */
    public long insertSqlBleDeviceLocal(BleDeviceLocal ble) {
        return AppDatabase.getInstance(getmContext()).bleDeviceDao().insert(ble);
    }

    public void updateSqlBleDeviceLocal(BleDeviceLocal ble) {
        AppDatabase.getInstance(getmContext()).bleDeviceDao().update(ble);
    }

    public BleDeviceLocal getSqlBleDeviceLocal(long id) {
        return AppDatabase.getInstance(getmContext()).bleDeviceDao().findBleDeviceFromId(id);
    }

    public void deleteSqlBleDeviceLocal(BleDeviceLocal ble) {
        AppDatabase.getInstance(getmContext()).bleDeviceDao().delete(ble);
    }

    public void deleteSqlBleDeviceLocal() {
        // Deletes every device row: all rows are loaded with findAllBleDevice and that list is
        // handed to the list delete.
        AppDatabase.getInstance(getmContext()).bleDeviceDao().delete(AppDatabase.getInstance(getmContext()).bleDeviceDao().findAllBleDevice());
    }

    public void deleteSqlBleDeviceLocal(List<BleDeviceLocal> ble) {
        AppDatabase.getInstance(getmContext()).bleDeviceDao().delete(ble);
    }

    public DeviceLockVideo getDeviceLockVideo(String esn) {
        return AppDatabase.getInstance(getmContext()).deviceLockDao().findUserFromESN(esn);
    }


    public void deleteDeviceLockVideo(DeviceLockVideo deviceLockVideo) {
        AppDatabase.getInstance(getmContext()).deviceLockDao().delete(deviceLockVideo);
    }

    public void insertUser(User user) {
        AppDatabase.getInstance(getmContext()).userDao().insert(user);
    }

    public void updateUser(User user) {
        AppDatabase.getInstance(getmContext()).userDao().update(user);
    }


    public void deleleUser(User user) {
        AppDatabase.getInstance(getmContext()).userDao().delete(user);
    }

    public void disStateCheckBleConnect(List<BleDeviceLocal> deviceLists) {
        Timber.e(TAG + " disStateCheckBleConnect 当前是离线状态下，检测当前的设备蓝牙连接状态：" + deviceLists.size());
        // Works on a copy, so the loop is not affected if addNewDevice changes deviceLists; the
        // copy holds the same objects, so setting the connected type also changes the caller's
        // entries.
        List<BleDeviceLocal> arrayList = new ArrayList<>(deviceLists);
        Timber.e("检测当前的设备蓝牙连接状态arrlist:" + arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            Timber.e(TAG + " 当前是离线状态下，检测当前的设备蓝牙连接状态:" + arrayList.get(i).getEsn());
            arrayList.get(i).setConnectedType(4);//离线状态的时候肯定蓝牙是断连状态的
            // The type is set before this call, so addNewDevice sees each device already marked as
            // type 4.
            addNewDevice(false, arrayList.get(i));
        }
    }

    //更新设备的wifi信号状态UI
    public void updateWFVDeviceWifiState(String sn, String macWf) {
        Timber.e(TAG + " updateWFVDeviceWifiState esn:" + sn + ";mac:" + macWf);
        // With an empty list it returns here, before the message below, so no listener is
        // notified; with a non-empty list the message is sent even when no entry matches sn.
        if (mDeviceLists.size() == 0) return;
        for (int i = 0; i < mDeviceLists.size(); i++) {
            // Only the first entry whose esn equals sn is updated; a null sn matches nothing.
            if (sn != null && (sn).equals(mDeviceLists.get(i).getEsn())) {
                mDeviceLists.get(i).setLockWifiSignal(macWf);
                // The entry is also made the current device when its esn equals getmCurrSn().
                if (mDeviceLists.get(i).getEsn() != null &&
                        mDeviceLists.get(i).getEsn().equals(getmCurrSn())) {
                    Timber.e(TAG + " app service setLockState set BleDeviceLocal");
                    setBleDeviceLocal(mDeviceLists.get(i));
                }
                break;
            }
        }
        // Builds the reply for the listener, if one is set: message type 0, result code 200,
        // message code 134.
        LockMessageRes obj = new LockMessageRes();
        obj.setMessgaeType(0);
        obj.setResultCode(200);
        obj.setMessageCode(134);
        if (deviceStateManageListener != null)
            deviceStateManageListener.replyDeviceMessage(obj);
    }


    //设置当前连接设备的地理围栏UI
    public void updateDeviceGeoState(String mac, BleDeviceLocal deviceLock) {
        Timber.e(TAG + " pdateDeviceGeoState:mac:" + mac + ";;device:" + deviceLock);
        // A null source device returns at once; otherwise entries are matched by mac, not esn, and
        // a null mac matches nothing.
        if (null == deviceLock) return;
        for (int i = 0; i < mDeviceLists.size(); i++) {
            if (mac != null && (mac).equals(mDeviceLists.get(i).getMac())) {
                mDeviceLists.get(i).setOpenElectricFence(deviceLock.isOpenElectricFence());
                mDeviceLists.get(i).setSetElectricFenceSensitivity(deviceLock.getSetElectricFenceSensitivity());
                mDeviceLists.get(i).setSetElectricFenceTime(deviceLock.getSetElectricFenceTime());
                mDeviceLists.get(i).setLongitude(deviceLock.getLongitude());
                mDeviceLists.get(i).setLatitude(deviceLock.getLatitude());
                mDeviceLists.get(i).setElecFenceDistance(deviceLock.getElecFenceDistance());
                mDeviceLists.get(i).setLockElecFenceState(deviceLock.getElecFenceState());
                // The in-memory entry is written back after its fence fields are copied, so the
                // list and the database hold the same values.
                AppDatabase.getInstance(getmContext()).bleDeviceDao().update(mDeviceLists.get(i));
                Timber.e(TAG + " app service updateDeviceGeo curr mac: %s", getmCurrMac());
                Timber.e(TAG + " app service updateDeviceGeo curr sn: %s", getmCurrSn());
                Timber.e(TAG + " app service updateDeviceGeo  mac: %s", mDeviceLists.get(i).getMac());
                Timber.e(TAG + " app service updateDeviceGeo  sn: %s", mDeviceLists.get(i).getEsn());
                // Unlike the wifi update, the current device is recognised when either its mac or
                // its esn matches the current values.
                if ((mDeviceLists.get(i).getMac() != null && mDeviceLists.get(i).getMac().equals(getmCurrMac())) ||
                        (mDeviceLists.get(i).getEsn() != null && mDeviceLists.get(i).getEsn().equals(getmCurrSn()))) {
                    Timber.e(TAG + " app service updateDeviceGeo set BleDeviceLocal");
                    setBleDeviceLocal(mDeviceLists.get(i));
                }
                // Stops at the first mac match, so any later entry with the same mac keeps its old
                // fence settings.
                break;
            }
        }
    }

    @Override
    public void onReply(MqttData data) {
    }

    @Override
    protected void pushServicePwd(String esn, String password, int pwdType) {
        // The parent logic runs before the request; the request carries only the esn, and its
        // result is only logged.
        super.pushServicePwd(esn, password, pwdType);
        Timber.e(TAG + " ");
        AuthenticationBeanReq authenticationBeanReq = new AuthenticationBeanReq();
        authenticationBeanReq.setEsn(esn);
        String token = UserStateManage.getInstance().getToken();
        ObservableDecorator.decorate(HttpRequest.getInstance().updateAuthentication(token, authenticationBeanReq)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String o) {
                Timber.e(TAG+"push to service pwd2 ok");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Timber.e(TAG+"push to service pwd2 fail");

            }
        });
    }

    @Override
    protected void ks06GetRecords(String esn, String model) {
        // After the parent logic, asks the server for this lock's last record and hands its time
        // to ks06Synchronization.
        super.ks06GetRecords(esn, model);
        Timber.e("ks06GetRecordsService");
        LockRecordListNewTimeBeanReq lockBeanReq = new LockRecordListNewTimeBeanReq();
        lockBeanReq.setEsn(esn);
        ObservableDecorator.decorate(HttpRequest.getInstance().getLockRecordListNewTime(UserStateManage.getInstance().getToken(), lockBeanReq)).safeSubscribe(new BaseRspObserver<BleRecordsBeanRsp>() {

            @Override
            public void onSuccess(BleRecordsBeanRsp lockRecordList) {
                long lastTime;
                try {
                    // lastRecord is parsed as a long; if parsing fails, for null or non-numeric
                    // text, lastTime falls back to 0. A value of "1700000000" gives 1700000000.
                    lastTime = Long.parseLong(lockRecordList.getLastRecord());
                } catch (Exception e) {
                    e.printStackTrace();
                    lastTime = 0L;
                }
                // esn is passed as both of the first two arguments.
                ks06Synchronization(esn, esn, lastTime);
            }

            // On failure nothing happens, so ks06Synchronization is not called.
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    protected void ks06PushRecords(String esn, String model, List<LockRecord> lockRecordList) {
        // Builds one upload entry per LockRecord, then posts them all in one request.
        super.ks06PushRecords(esn, model, lockRecordList);
        Timber.e("ks06PushRecords:" + esn);
        PushLockRecordBeanReq pushLockRecordBeanReq = new PushLockRecordBeanReq();
        List<PushLockRecordBeanReq.Records> records = new ArrayList<>();
        // The time zone is that of the device the records come from.
        BleDeviceLocal mBleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(esn);
        for (int i = 0; i < lockRecordList.size(); i++) {
            LockRecord lockRecord = lockRecordList.get(i);
            PushLockRecordBeanReq.Records record = new PushLockRecordBeanReq.Records();
            record.setAppID(255);
            //本地存储的 。userId < 0  表示 是 该userid + 256 ，上传到服务器端的userid 与设备端保持一致
            int muserId = lockRecord.getUserId() >= 0 ? lockRecord.getUserId() : (lockRecord.getUserId() + 256);
            record.setUserID(muserId);
            record.setEventCode(lockRecord.getEventCode());
            record.setEventSource(lockRecord.getEventSource());
            record.setEventType(lockRecord.getEventType());
            // Subtracts the offset that getZoneOffsetMillis gives for the zone, then converts
            // milliseconds to seconds. With a createTime of 1700000000000 and an offset of
            // 28800000, this gives 1699971200.
            record.setTimestamp((int) ((lockRecord.getCreateTime() - ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone())) / 1000));
            records.add(record);
        }
        pushLockRecordBeanReq.setEsn(esn);
        pushLockRecordBeanReq.setRecords(records);
        String token = UserStateManage.getInstance().getToken();
        ObservableDecorator.decorate(HttpRequest.getInstance().pushLockRecordList(token, pushLockRecordBeanReq)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The device is looked up again by esn when the reply arrives, and its mac tells
                // BleDeviceManager which stored records to drop.
                BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(esn);
                BleDeviceManager.getInstance().removeKs06Records(bleDeviceLocal.getMac(), lockRecordList);
            }

            // Records are removed only on success; on failure they are left in place.
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }
}
