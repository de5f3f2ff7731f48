/*
 * Bridges the MQTT connection to the device state held in the base class. Connection callbacks
 * call updateAllDevice, and commands leave through sendMqttCmd to the MqttStateManager singleton.
 * Incoming lock events take one of two paths. Operation callbacks go through processRecord, which
 * sets lock or door state on the device found by the event's wfId. State updates go through
 * updateLockStatea, which edits the matching cached device. It then saves that device to the
 * database, pushes it to the view when it is the current device, and replies through
 * deviceStateManageListener. Most other callbacks only forward their arguments to that listener
 * and are dropped when it is null.
 */
package com.example.servicedata.device;

import android.text.TextUtils;

import com.cs.functionset.FunctionSetManager;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleManager;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.mqtt.IMqttStateManagerLinstener;
import com.example.servicedata.manager.mqtt.MqttStateManager;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

import timber.log.Timber;

public class DeviceMqttStateManage extends BaseDeviceStateManage implements IMqttStateManagerLinstener {
    private static final String TAG = "DeviceMqttStateManage";

    /**
     * Only starts the connection through the singleton; the outcome is not returned here.
     */
    public void connectMQTT() {
        Timber.e("DeviceMqttStateManage connectMQTT");
        MqttStateManager.getInstance().connectMQTT();
    }

    public void disConnectMQTT() {
        Timber.e("DeviceMqttStateManage disConnectMQTT");
        MqttStateManager.getInstance().disConnectMQTT();
    }

    @Override
    protected void sendMqttCmd(LockMessage lockMessage){
        // The base class handles the message first, then it is published. sendLockMessage and the
        // device-initialisation branch of processRecord both send through here.
        super.sendMqttCmd(lockMessage);
        Timber.e("DeviceMqttStateManage sendMqttCmd:"+lockMessage.toString());
        MqttStateManager.getInstance().sendMqttMessage(lockMessage);
    }

    @Override
    public void onMqttConnectSuccess() {
        // Success and failure both end in updateAllDevice, so device state is recalculated
        // whichever way the connection goes.
        Timber.e("DeviceMqttStateManage onMqttConnectSuccess");
        /**
         * 连接上mqtt，刷新所有设备状态
         */
        updateAllDevice();
    }

    @Override
    public void onMqttConnectFail() {
        Timber.e("DeviceMqttStateManage onMqttConnectFail");
        /**
         * mqtt连接失败，刷新所有设备状态
         */
        updateAllDevice();
    }

    @Override
    public void addDevice(boolean b, BleDeviceLocal bleDeviceLocal) {
        // A null device only shortens the log line; b and the device are passed on unchanged to
        // addNewDevice.
        if(bleDeviceLocal!=null){
            Timber.e("DeviceMqttStateManage addDevice;;"+b+";;device:"+bleDeviceLocal.toString());
        }else {
            Timber.e("DeviceMqttStateManage addDevice;;"+b);
        }
        addNewDevice(b,bleDeviceLocal);
    }

    @Override
    public void onOperationCallback(WifiLockBaseResponseBean bean) {
        // The bean must be non-null and must actually be a WifiLockOperationEventBean, otherwise
        // toString or the cast throws.
        Timber.e("DeviceMqttStateManage onOperationCallback bean:"+bean.toString());
        processRecord((WifiLockOperationEventBean) bean);
    }

    @Override
    public void onOpenIbeaconSuccess(String uuid) {
        Timber.e("DeviceMqttStateManage onOpenIbeaconSuccess:"+uuid);
        /**
         * 查询设备列表
         */

        BleDeviceLocal deviceToEsn = getDevice(uuid, uuid);
        // The uuid is passed as both arguments of getDevice; an unknown uuid does nothing.
        if(deviceToEsn!=null){
            /**
             * 如果已经连接着蓝牙，就不用广播同步超级开门命令了，直接发送
             */
            if(onGetConnectedState(deviceToEsn.getMac())){
                Timber.e("DeviceMqttStateManage 已连接蓝牙，发送开门命令");
                senGeoFence(deviceToEsn.getMac());
            }else{
                Timber.e("DeviceMqttStateManage  未连接蓝牙，正在监听ibeacon");
                if(deviceStateManageListener!=null){
                    // The last argument is the device's fence time multiplied by 60. For example,
                    // a stored 5 gives 300, and a stored 0 falls back to 600.
                    deviceStateManageListener.onScanIbeacon(deviceToEsn.getMac().toUpperCase(), deviceToEsn.getEsn(),false,deviceToEsn.getSetElectricFenceTime() == 0 ? 600 : deviceToEsn.getSetElectricFenceTime()*60);
                }
            }
        }

    }

    @Override
    public void updateLockState(WifiLockOperationEventBean bean) {
        Timber.e("DeviceMqttStateManage updateLockState :"+bean.toString());
        updateLockStatea(bean);
    }

    @Override
    public void sendLockMessage(LockMessage lockMessage) {
        sendMqttCmd(lockMessage);
    }

    @Override
    public void onPostMessage(String sn, int messgaeType, int resultCode,int messageCode,WifiLockBaseResponseBean bean) {
        // The reply values are copied as given; without a listener the built reply is discarded.
        LockMessageRes lockMessageRes = new LockMessageRes();
        lockMessageRes.setSn(sn);
        lockMessageRes.setResultCode(resultCode);
        lockMessageRes.setMessgaeType(messgaeType);
        lockMessageRes.setMessageCode(messageCode);
        lockMessageRes.setWifiLockBaseResponseBean(bean);
        Timber.e("DeviceMqttStateManage onPostMessage :"+lockMessageRes.toString());
        if(deviceStateManageListener!=null){
            deviceStateManageListener.replyDeviceMessage(lockMessageRes);
        }
    }

    @Override
    public void deleteNaiDeviceLocal(String sn,String mac ) {
        // Only the BLE connection for mac is removed; sn appears only in the log.
        Timber.e("服务端不存在此设备数据，删除蓝牙连接:%s",sn+";mac:"+mac);
        removeConnectedBleDevice(mac);
    }

    @Override
    public void clearNaiDeviceData(List<BleDeviceLocal> list) {
        // The listener is told about the list before the BLE connections are removed.
        if(deviceStateManageListener!=null){
            deviceStateManageListener.clearNaiDeviceData(list);
        }
        Timber.e("删除本地设备数据蓝牙连接信息");
        removeDeviceList();
    }

    @Override
    public void deviceListRefresh(String uid) {
        // This callback and the token and user callbacks below pass their data straight to the
        // listener, or drop it when none is set.
        if(deviceStateManageListener!=null){
            deviceStateManageListener.deviceListRefresh(uid);
        }
    }

    @Override
    public void tokenInfo(String data) {
        if(deviceStateManageListener!=null){
            deviceStateManageListener.tokenInfo(data);
        }
    }

    @Override
    public void tokenInvalid(boolean reinit) {
        if(deviceStateManageListener!=null){
            deviceStateManageListener.tokenInvalid(reinit);
        }
    }

    @Override
    public void deviceAddUser(String data) {
        if(deviceStateManageListener!=null){
            deviceStateManageListener.deviceAddUser(data);
        }
    }

    /**
     *  fat update net device status
     * @param operationEventBean
     */
    protected void updateLockStatea(WifiLockOperationEventBean operationEventBean){
        Timber.e("DeviceMqttStateManage updateLockStatea:"+operationEventBean.toString());
        // Both null checks are for eventparams. The one in the match condition below means the
        // branches for action, alarm and gwBleEvent can read eventparams without another null
        // check.
        WifiLockOperationEventBean.EventparamsBean eventparams = operationEventBean.getEventparams();
        String wfId = operationEventBean.getWfId();
        if(mDeviceLists != null) {
            for (int i = 0; i < mDeviceLists.size(); i++) {
                Timber.e("DeviceMqttStateManage Esn:"+mDeviceLists.get(i).getEsn()+";;;;;;wfid:"+wfId);
                String deviceESN = mDeviceLists.get(i).getEsn();
                if(deviceESN.equals(wfId) && eventparams!=null) {
                    // Operating mode 1 sets lock state 3 for every event type, before the event
                    // type is inspected.
                    if(eventparams.getOperatingMode() == 1){
                        mDeviceLists.get(i).setLockState(3);
                    }
                    if (operationEventBean.getEventtype().equals("wifiState")) {
                        int state = operationEventBean.getState();
                        Timber.e("DeviceMqttStateManage 更新锁的上报状态："+state);

                        BleBean bleBeanFromMac = BleManager.getInstance().getBleBeanFromMac(mDeviceLists.get(i).getMac());
                        // BLE counts as online only if the mac has a BleBean with a device
                        // implementation and a getBleConning() of 2.
                        if(bleBeanFromMac!=null&&bleBeanFromMac.getOKBLEDeviceImp()!=null&&bleBeanFromMac.getBleConning()== 2){
                            Timber.e("DeviceMqttStateManage 更新锁的上报状态：蓝牙在线"+state);
                            // With BLE online there are two outcomes. A reported state of 1 gives
                            // connectedType 3, and any other state gives 2.
                            if(state==1){
                                String userType = FunctionSetManager.getInstance().getUserType(mDeviceLists.get(i).getIsAdmin(), mDeviceLists.get(i).getShareUserType());
                                boolean supportFunction = FunctionSetManager.getInstance().isSupportFunction(mDeviceLists.get(i).getDeviceType(), userType,"A001A001");
                                // The early return skips the database save, the view refresh and
                                // the reply message. Any lock state already set above stays only
                                // in memory.
                                if(supportFunction){
                                    return;
                                }
                                mDeviceLists.get(i).setConnectedType(3);//主动断开蓝牙
                                Timber.e("DeviceMqttStateManage 更新锁的上报状态：蓝牙在线，主动断开蓝牙"+state);
                            }else{
                                mDeviceLists.get(i).setConnectedType(2);
                            }
                        }else{
                            Timber.e("DeviceMqttStateManage 更新锁的上报状态：蓝牙断开，"+state);
                            // With BLE offline there are also two outcomes. State 1 gives
                            // connectedType 1. Any other state gives connectedType 4 and calls
                            // checkBleConnect on the device's mac.
                            if(state==1){
                                mDeviceLists.get(i).setConnectedType(1);
                            }else{
                                mDeviceLists.get(i).setConnectedType(4);//主动连接蓝牙
                                Timber.e("DeviceMqttStateManage 更新锁的上报状态：当前蓝牙断开，主动连接："+state);
                                String mac = mDeviceLists.get(i).getMac();
                                checkBleConnect(mac);
                            }
                        }

                    }else if (operationEventBean.getEventtype().equals("action")) {
                        // How volume is read depends on function A001A001. With it, volume 1 means
                        // mute; without it, volume 0 means mute. For example, volume 1 sets mute
                        // true on a supporting device and false on any other.
                        String userType = FunctionSetManager.getInstance().getUserType(mDeviceLists.get(i).getIsAdmin(), mDeviceLists.get(i).getShareUserType());
                        boolean isWay = FunctionSetManager.getInstance().isSupportFunction(mDeviceLists.get(i).getDeviceType(), userType, "A001A001");
                        if(isWay){
                            /**
                             * 0普通 1静音
                             */
                            mDeviceLists.get(i).setMute(eventparams.getVolume()==1);
                        }else{
                            /**
                             * 0静音 1普通
                             */
                            mDeviceLists.get(i).setMute(eventparams.getVolume()==0);//修改配置 mute数据
                        }
                        if(eventparams.getOperatingMode()==1){
                            mDeviceLists.get(i).setLockState(3);
                        }
                    } else if (operationEventBean.getEventtype().equals("record")) {
                        // Only operation events (type 1) with code 16 or 17 set lock state 1.
                        // Other codes change nothing here, but the device is still saved and the
                        // reply is still sent.
                        if(operationEventBean.getEventparams()!=null&&operationEventBean.getEventparams().getEventType()==1){
                            if(operationEventBean.getEventparams().getEventCode()==16){
                                Timber.e("%s 敲门开锁更新状态",TAG);
                                mDeviceLists.get(i).setLockState(1);
                            }else if(operationEventBean.getEventparams().getEventCode()==17){
                                Timber.e("%s 触摸开锁更新状态",TAG);
                                mDeviceLists.get(i).setLockState(1);
                            }
                        }

                    } else if (operationEventBean.getEventtype().equals("alarm")) {
                        // Only alarm code 65 changes anything: the device code becomes 1103.
                        if (eventparams.getAlarmCode() == 65) {
                            Timber.e("堵转4：65");
                            mDeviceLists.get(i).setCode(1103);
                        }
                    }else if (operationEventBean.getEventtype().equals("gwBleEvent")) {
                        int openStatus = eventparams.getOpenStatus();
                        int amMode = eventparams.getAmMode();
                        // amMode 0 turns auto lock on, and any other value turns it off.
                        if(amMode==0){
                            mDeviceLists.get(i).setAutoLock(true);
                        }else{
                            mDeviceLists.get(i).setAutoLock(false);
                        }
                        // Lock state follows a priority order. Operating mode 1 gives 3; otherwise
                        // openStatus 1 gives 2 and openStatus 2 gives 1. Any other openStatus
                        // leaves the state as it was.
                        if(eventparams.getOperatingMode()==1){
                            mDeviceLists.get(i).setLockState(3);
                        }else if(openStatus==1){
                            mDeviceLists.get(i).setLockState(2);
                        }else if(openStatus==2){
                            mDeviceLists.get(i).setLockState(1);
                        }
                        String partsStates = eventparams.getPartsState();
                        Timber.e("*************     gwBleEvent  amMode = %1s,   openStatus = %2s,    partsState = %3s     **************",amMode,openStatus,partsStates);
                        // partsState "0" gives connectedType 4, and any other non-empty value
                        // gives 2. The change goes on the object returned by getDeviceToEsn for
                        // the event's esn, not on the loop entry. It is covered by the save below
                        // only if that object is the loop entry itself.
                        if(!TextUtils.isEmpty(partsStates)){
                            String  esn = operationEventBean.getEsn();
                            if(!TextUtils.isEmpty(esn)){
                                BleDeviceLocal deviceToEsn = DeviceStateManage.getInstance().getDeviceToEsn(esn);
                                if(deviceToEsn!=null){
                                    if(partsStates.equals("0")){
                                        deviceToEsn.setConnectedType(4);
                                    }else {
                                        deviceToEsn.setConnectedType(2);
                                    }
                                }
                            }
                        }
                    }

                    // Every matched event reaches this save unless the BLE-online early return was
                    // taken, including event types that changed nothing.
                    AppDatabase.getInstance(getmContext()).bleDeviceDao().update(mDeviceLists.get(i));//更新数据库
                    // The device is pushed to the view if its mac matches the current mac or its
                    // ESN matches the current serial. A null mac or ESN skips that half of the
                    // test.
                    if ((mDeviceLists.get(i).getMac() != null && mDeviceLists.get(i).getMac().equals(getmCurrMac())) || (mDeviceLists.get(i).getEsn() != null && mDeviceLists.get(i).getEsn().equals(getmCurrSn()))){//取出的设备与当前选择的设备相同,则刷新Activity,视图数据
                        Timber.e("%s app service setDoorState set BleDeviceLocal",TAG);
                        setBleDeviceLocal(mDeviceLists.get(i));
                    }

                    // The reply carries type 0, result 200 and code 134, with no serial set.
                    LockMessageRes lockMessageRes = new LockMessageRes();
                    lockMessageRes.setMessgaeType(0);
                    lockMessageRes.setResultCode(200);
                    lockMessageRes.setMessageCode(134);
                    if(deviceStateManageListener!=null){
                        deviceStateManageListener.replyDeviceMessage(lockMessageRes);
                    }
                    // Only the first cached device whose ESN equals wfId is updated.
                    break;
                }
            }
        }
    }
    /**
     * Events missing wfId, eventparams or eventtype are logged and ignored. Only "record" and
     * "gwBleEvent" events change state, and each lookup passes wfId as both arguments of
     * checkDeviceList.
     */
    protected void processRecord(WifiLockOperationEventBean lockOperationEventBean) {
        Timber.e("DeviceMqttStateManage processRecord,bean:"+lockOperationEventBean.toString());
        if (lockOperationEventBean.getWfId() == null) {
            Timber.e("DeviceMqttStateManage processRecord RECORD bean.getWfId() == null");
            return;
        }
        if (lockOperationEventBean.getEventparams() == null) {
            Timber.e("DeviceMqttStateManage processRecord RECORD bean.getEventparams() == null");
            return;
        }
        if (lockOperationEventBean.getEventtype() == null) {
            Timber.e("DeviceMqttStateManage processRecord RECORD bean.getEventtype() == null");
            return;
        }
        if (lockOperationEventBean.getEventtype().equals("record")||lockOperationEventBean.getEventtype().equals("gwBleEvent")) {//系统状态
            if (lockOperationEventBean.getEventparams().getEventType() == 1) {//1:操作事件。获取锁的状态
                // Operation codes 1, 7, 8, 10 and 13 give lock state 2, and codes 2, 9 and 14 give
                // 1. Any code not listed leaves the lock state unchanged.
                switch (lockOperationEventBean.getEventparams().getEventCode()) {
                    case 0x01:
                    case 0x07:
                    case 0x08:
                    case 0x0A:
                    case 0x0D:
                        setLockState(checkDeviceList(lockOperationEventBean.getWfId(), lockOperationEventBean.getWfId()), 2);
                        break;
                    case 0x02:
                    case 0x09:
                    case 0x0E:
                        setLockState(checkDeviceList(lockOperationEventBean.getWfId(), lockOperationEventBean.getWfId()), 1);
                        break;
                    case 0x12:
                        // 反锁
                        setLockState(checkDeviceList(lockOperationEventBean.getWfId(), lockOperationEventBean.getWfId()), 3);
                        break;
                }
            } else if (lockOperationEventBean.getEventparams().getEventType() == 2) {//设备事件
                int code = lockOperationEventBean.getEventparams().getEventCode();
                int source = lockOperationEventBean.getEventparams().getEventSource();
                // Only event code 15 coming from source 255 triggers a bound-device list request.
                // It is sent only when a user id is known.
                if (code == 0x0F && source == 0xFF) {
                    // 设备初始化
                    Timber.e("init wifi data");
                    String uId = UserStateManage.getInstance().getuId();
                    if (!TextUtils.isEmpty(uId)) {
                        LockMessage lockMessage = new LockMessage();
                        // The request is sent as message type 2 on the app function topic, with
                        // the getAllBindDevice code and a body built from the user id.
                        lockMessage.setMessageType(2);
                        lockMessage.setMqtt_topic("/request/app/func");
                        lockMessage.setMqtt_message_code("getAllBindDevice");
                        lockMessage.setMqttMessage(MqttCommandFactory.getAllBindDevices(uId));
                        sendMqttCmd(lockMessage);
                    }
                }
            } else if (lockOperationEventBean.getEventparams().getEventType() == 4) {//当前门的状态
                // Door-state events map codes 1, 2 and 3 directly to door states 1, 2 and 3; any
                // other code is ignored.
                if (lockOperationEventBean.getEventparams().getEventCode() == 0x01) {
                    setDoorState(checkDeviceList(lockOperationEventBean.getWfId(), lockOperationEventBean.getWfId()), 1);
                } else if (lockOperationEventBean.getEventparams().getEventCode() == 0x02) {
                    setDoorState(checkDeviceList(lockOperationEventBean.getWfId(), lockOperationEventBean.getWfId()), 2);
                } else if (lockOperationEventBean.getEventparams().getEventCode() == 0x03) {
                    // 门磁异常
                    Timber.e("DeviceMqttStateManage processRecord 门磁异常");
                    setDoorState(checkDeviceList(lockOperationEventBean.getWfId(), lockOperationEventBean.getWfId()), 3);
                }
            }
        } else {
            // Other event types are only logged.
            Timber.e("DeviceMqttStateManage processRecord RECORD eventType: %1s", lockOperationEventBean.getEventtype());
        }
    }
}
