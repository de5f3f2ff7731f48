/*
 * Acts as the hub between the app, the DeviceStateManage singleton and the websocket manager.
 * onCreate registers this service as a listener on both managers, starts the websocket, registers
 * a Bluetooth state receiver and subscribes to EventBus. App commands arrive as LockMessage
 * events: type 0 is handled here by message code, and any other type goes to
 * DeviceStateManage.sendCmd. Manager callbacks become LockMessageRes or LockGeoMessage objects
 * posted back on the default EventBus. A Handler chain resends a BLE heartbeat every 10 seconds
 * for one MAC, and several of these paths start or stop it.
 */
package com.example.servicedata.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.devicestate.DeviceListRefreshBean;
import com.example.baserev.msg.LockGeoMessage;
import com.example.baserev.msg.LockGeoMessageCode;
import com.example.baserev.network.NetWorkStateBean;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.device.IDeviceStateManageListener;
import com.example.servicedata.lockMsg.LockConnected;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.LoginTokenInfoBean;
import com.example.servicedata.manager.websocket.IWebSeviceManagerLinstener;
import com.example.servicedata.manager.websocket.WebSeviceManager;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LockService extends Service implements ILockService, IAppStateReceiverListener, IDeviceStateManageListener, IWebSeviceManagerLinstener {

    private static String TAG = "LockService";

    // 蓝牙设备状态改变的监听广播
    private AppStateReceiver appStateReceiver;
    /**
     * This is the what-code for heartbeat messages. removeMessages and hasMessages match on this
     * value alone, so they act on the heartbeat for every MAC at once.
     */
    private static int MSG_UPDATE_BLE_HEARTBEAT = 0x863;
    //多设备连接，是否影响监听
    private static int MSG_UPDATE_BLE_HEARTBEAT_TIME = 1000 * 10;// 10s更新一次蓝牙心跳包

    /**
     * Built with Looper.myLooper() of the thread that creates the service, which is the main
     * thread for an Android Service, so every heartbeat is sent from there whichever EventBus
     * thread scheduled it.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(final Message msg) {
            // Each heartbeat message carries its target MAC in obj; String.valueOf turns a null
            // obj into the text null rather than failing.
            if (msg.what == MSG_UPDATE_BLE_HEARTBEAT) {

                Timber.e("%s handler 发送心跳包", TAG);
                LockMessage lockMessage = new LockMessage();
                lockMessage.setMessageType(3);
                lockMessage.setMac(String.valueOf(msg.obj));
                DeviceStateManage.getInstance().sendHeartbeatCmd(lockMessage);

                // 没有待发送的心跳包时，继续定时发送
                if (!mHandler.hasMessages(MSG_UPDATE_BLE_HEARTBEAT)) {
                    // A fresh Message is needed because the Looper recycles the handled one after
                    // handleMessage returns.
                    Message msg1 = new Message();
                    msg1.what = MSG_UPDATE_BLE_HEARTBEAT;
                    // The new message reuses the same MAC, so the chain stays on one device until
                    // it is removed.
                    msg1.obj = msg.obj;
                    mHandler.sendMessageDelayed(msg1, MSG_UPDATE_BLE_HEARTBEAT_TIME);
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.e(TAG + " onCreate");

        //初始化设备状态管理类
        DeviceStateManage.getInstance().setDeviceStateManageListener(this);

        //初始化web service
        WebSeviceManager.getInstance().setContext(this.getApplicationContext());
        // The listener is set before initWebSocketService so that callbacks raised while the
        // socket starts already reach this service.
        WebSeviceManager.getInstance().setSeviceManagerLinstener(this);
        WebSeviceManager.getInstance().initWebSocketService();

        //注册蓝牙状态监听
        registerBluetoothState();

        //注册eventbus
        onRegisterEventBus();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Timber.e(TAG + "bind");
        // Each bind gets a new lockBinder, but every one of them returns this same service
        // instance.
        return new lockBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.e(TAG + "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // This is Context.unbindService, which runs when this service drops a binding it made
        // itself, not when a client unbinds from it; it also removes the Bluetooth receiver.
        super.unbindService(conn);

        Timber.e(TAG + "unbindService");
        unRegisterBluetoothState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e(TAG + "onDestroy()");
        mHandler.removeMessages(MSG_UPDATE_BLE_HEARTBEAT);
        unRegisterBluetoothState();
        //关闭activity 然后关闭所有
        ActivityUtils.finishAllActivities();
        // System.exit(0) ends the whole process after all activities are finished, so destroying
        // this service closes the app.
        System.exit(0);
    }

    // 注册本地广播
    private void registerBluetoothState() {
        //防止多次注册广播--已经注册了，那么就不在注册
        if (appStateReceiver == null) {
            Timber.e(TAG + " registerBluetoothState");
            appStateReceiver = new AppStateReceiver();
            appStateReceiver.setAppStateReceiverListener(this);
            // Only ACTION_STATE_CHANGED is listened for, so the receiver's ACL branches get
            // nothing from this registration.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(appStateReceiver, intentFilter);
        }
    }

    // 注销本地广播
    private void unRegisterBluetoothState() {
        Timber.e(TAG + " unRegisterBluetoothState");
        if (appStateReceiver != null) {
            unregisterReceiver(appStateReceiver);
            // Clearing the field lets registerBluetoothState register again. It also makes a
            // second call, from unbindService and then onDestroy, do nothing, since
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered.
            appStateReceiver = null;
        }
    }

    public void onRegisterEventBus() {
        Timber.e(TAG + " onRegisterEventBus");
        // EventBus.register throws if the subscriber is already registered, so this check makes
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * app端主动发的命令
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getEventBus(LockMessage lockMessage) {
        // ASYNC delivery runs each event on a pool thread, so several commands may be handled at
        // the same time; heartbeat scheduling goes through mHandler, which posts to its own
        // looper.
        Timber.e("%s service cmd", TAG);

        if (lockMessage == null) {
            return;
        }

        if (lockMessage.getMessageType() == 0) { // 0表示交给服务处理的命令

            int code = lockMessage.getMessageCode();
            // Codes not listed here are dropped without a log.
            switch (code) {
                case 120: // MSG_LOCK_MESSAGE_REMOVE_DEVICE
                    //通知多设备管理，删除某台设备
                    Timber.e(TAG + " MSG_LOCK_MESSAGE_REMOVE_DEVICE");
                    // Heartbeats stop only once the manager reports no devices left; while any
                    // device remains, the running chain keeps its MAC even if that MAC belonged to
                    // the removed device.
                    DeviceStateManage.getInstance().removeDevice(lockMessage.getSn(), lockMessage.getMac());
                    //没有设备时停止心跳包
                    if (DeviceStateManage.getInstance().getUserDeviceList().isEmpty()) {
                        mHandler.removeMessages(MSG_UPDATE_BLE_HEARTBEAT);
                    }
                    break;
                case 135: // MSG_LOCK_MESSAGE_CLASE_DEVICE
                    //清空所有到设备
                    Timber.e(TAG + " MSG_LOCK_MESSAGE_CLASE_DEVICE");
                    DeviceStateManage.getInstance().removeDeviceList();
                    //没有设备时停止心跳包
                    if (DeviceStateManage.getInstance().getUserDeviceList().isEmpty()) {
                        mHandler.removeMessages(MSG_UPDATE_BLE_HEARTBEAT);
                    }
                    break;
                case 148: // MSG_LOCK_WIFI_SIGNAL_CMD
                    Timber.e(TAG + " MSG_LOCK_WIFI_SIGNAL_CMD");
                    // The Wi-Fi signal value and the SN are handed to updateWFVDeviceWifiState as
                    // they arrive.
                    String mac = lockMessage.getWfvWifiSignal();
                    String esn = lockMessage.getSn();
                    DeviceStateManage.getInstance().updateWFVDeviceWifiState(esn,mac);
                    break;

                case 145: // MSG_CALL_START_VIDEO
                    Timber.e(TAG + " MSG_CALL_START_VIDEO");
                    break;
                case 146: // MSG_CALL_STOP_VIDEO
                    Timber.e(TAG + " MSG_CALL_STOP_VIDEO");
                    break;
                case 149: // MSG_OPEN_BLE_KONCK
                    // Nothing is sent when no BleBean is known for the MAC.
                    BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(lockMessage.getMac());
                    if (userBleBean != null) {
                        LockMessage lockMessage1 = new LockMessage();
                        lockMessage1.setMessageType(3);
                        lockMessage1.setMac(lockMessage.getMac());
                        //通过全功能集，判断是哪个锁的开关
                        byte[] bytes;
                        // The device mode and the admin role decide the builder. When the checked
                        // function code is supported, the blue-lock builder runs with 0 as its
                        // first argument; otherwise the plain builder runs with 1. Both get pwd1
                        // and pwd3.
                        boolean support = FunctionSetManager.getInstance().isSupportFunction(userBleBean.getMode(), "admin", "A001A002");
                        if (support) {//蓝牙门锁，布防撤防，使用敲门开门协议
                            bytes = BleCommandFactory.setKnockDoorAndUnlockTimeBlueLock(0, userBleBean.getPwd1(), userBleBean.getPwd3());
                        } else {//如果是普通的智能锁，那么使用敲门开门协议
                            bytes = BleCommandFactory.setKnockDoorAndUnlockTime(1, userBleBean.getPwd1(), userBleBean.getPwd3());
                        }
                        lockMessage1.setBytes(bytes);
                        // sendMessage forwards this type-3 message to sendCmd, since it filters
                        // only type 2 without an MQTT payload.
                        sendMessage(lockMessage1);
                    }
                    break;
                case 175: // MSG_START_BLE_HEART_BEAT 开始发送心跳包
                    Timber.e("******************     MSG_START_BLE_HEART_BEAT     ******************");
                    // Unlike the other start paths, this does not check hasMessages. A second
                    // start while a chain runs leaves two messages pending; the first to fire
                    // stops, and only the later one continues, as traced in handleMessage.
                    Message msg = new Message();
                    msg.what = MSG_UPDATE_BLE_HEARTBEAT;
                    msg.obj = lockMessage.getMac();
                    mHandler.sendMessageDelayed(msg, MSG_UPDATE_BLE_HEARTBEAT_TIME);
                    break;
                case 174: // MSG_STOP_BLE_HEART_BEAT 停止发送心跳包
                    Timber.e("******************     MSG_STOP_BLE_HEART_BEAT     ******************");
                    // Removes every pending heartbeat, whatever MAC it carries.
                    mHandler.removeMessages(MSG_UPDATE_BLE_HEARTBEAT);
                    break;
            }
        } else {// 其他类型直接发送
            Timber.e("%s send cmd", TAG);
            // Non-zero types go straight to sendCmd, skipping the type-2 MQTT check that
            // sendMessage applies.
            DeviceStateManage.getInstance().sendCmd(lockMessage);
        }
    }

    /**
     * 蓝牙连接到广播
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void getConnected(LockConnected connected) {
        // Being sticky, this receives the last LockConnected posted with postSticky as soon as the
        // service registers. BACKGROUND runs it on a background thread, or on the posting thread
        // when that is not the main thread.
        Timber.e("%s get connected", TAG);
        if (connected == null) {
            return;
        }
        if (connected.getConnectType() == 0) {
            // Type 0 is only logged, and types other than 0, 1, 3 and 4 are ignored.
            Timber.e("%s connected type:0", TAG);

        } else if (connected.getConnectType() == 1) {
            Timber.e("%s connected type:1", TAG);
            //配置蓝牙心跳包
            String deviceMode = connected.getDeviceMode();
            // A heartbeat is scheduled only for modes that pass the short-or-BLE check under the
            // fixed admin role, only when none is pending, and only when a scan result supplies
            // the MAC; the first device to connect therefore owns the chain.
            if (FunctionSetManager.getInstance().iSShortOrBleLock(deviceMode, "admin")) {
                if (!mHandler.hasMessages(MSG_UPDATE_BLE_HEARTBEAT)) {
                    if (connected.getBleScanResult() != null) {
                        Message msg = new Message();
                        msg.what = MSG_UPDATE_BLE_HEARTBEAT;
                        msg.obj = connected.getBleScanResult().getMacAddress();
                        mHandler.sendMessageDelayed(msg, MSG_UPDATE_BLE_HEARTBEAT_TIME);
                    }
                }
            }
            // onBleConnect runs for every type-1 event, whether or not a heartbeat was scheduled,
            // with null as its fourth argument.
            DeviceStateManage.getInstance().onBleConnect(connected.getDeviceMode(),
                    connected.getmEsn(),
                    connected.getBleScanResult(),
                    null,
                    connected.getPwd1(),
                    connected.getPwd2(),
                    connected.getAdminPwd());
        } else if (connected.getConnectType() == 3) {//需要配置门锁到连接
            Timber.e("%s CONNECT_STATE_MQTT_CONFIG_DOOR", TAG);
            BleDeviceLocal connectLocalDevice = connected.getBleDeviceLocal();
            if (connectLocalDevice != null) {
                // Type 3 connects a single local device and does nothing when the event carries
                // none.
                DeviceStateManage.getInstance().connectDevice(connectLocalDevice);
            }
        } else if (connected.getConnectType() == 4) {// 正常离线的蓝牙通道连接
            Timber.e("%s CONNECT_STATE_CHECK_BLE", TAG);
            // Type 4 hands the whole local device list to the manager's offline BLE check.
            DeviceStateManage.getInstance().disStateCheckBleConnect(connected.getBleDeviceLocalList());
        }
    }

    //网络状态监测
    private boolean beforeNetWork = true;

    /**
     * 网络状态变化
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void netWorkState(NetWorkStateBean netWorkStateBean) {
        // Runs on the main thread, and because it is sticky it also receives the last posted
        // network state when the service registers.
        Timber.e("%s netWorkState", TAG);
        if (netWorkStateBean == null) {
            return;
        }
        //防止 由于网络环境不稳定，服务检测网络状态过于频繁
        boolean nowNetWork = netWorkStateBean.isPingResult();
        if (nowNetWork != beforeNetWork) {
            if (nowNetWork) {
                //网络恢复正常，刷新数据，查询所有绑定设备
                LockMessage lockMessage = new LockMessage();
                lockMessage.setMessageType(2);
                lockMessage.setMqtt_topic("/request/app/func");
                lockMessage.setMqtt_message_code("getAllBindDevice");
                // If getAllBindDevices returns null, sendMessage logs this type-2 request and
                // drops it.
                lockMessage.setMqttMessage(MqttCommandFactory.getAllBindDevices(UserStateManage.getInstance().getuId()));
                // The request carries an empty SN and no bytes; setting the type to 2 a second
                // time changes nothing.
                lockMessage.setSn("");
                lockMessage.setMessageType(2);
                lockMessage.setBytes(null);
                sendMessage(lockMessage);
            } else {
                //网络断开，将MQTT连接的设备标记为断开
                List<BleDeviceLocal> userDeviceList = DeviceStateManage.getInstance().getUserDeviceList();
                //设置连接状态
                if (userDeviceList != null && !userDeviceList.isEmpty()) {
                    for (BleDeviceLocal bleDeviceLocal : userDeviceList) {
                        // Only entries with connected type 1 are changed, to 4; entries of any
                        // other type keep their value.
                        if (bleDeviceLocal.getConnectedType() == 1) {
                            bleDeviceLocal.setConnectedType(4);
                        }
                    }
                }
            }
            // The stored state changes only inside this block, so repeated events with the same
            // result keep being ignored.
            beforeNetWork = nowNetWork;
        }
    }

    // 蓝牙开关打开呢
    @Override
    public void onOpenBluetooth() {
        // Called from AppStateReceiver once the adapter reports STATE_ON.
        Timber.e(TAG + " onOpenBluetooth");
        DeviceStateManage.getInstance().onAddAllDeviceConnect();
    }

    /**
     * 蓝牙关闭
     */
    @Override
    public void onCloseBluetooth() {
        // Called from AppStateReceiver on STATE_OFF; heartbeats are not stopped here.
        Timber.e(TAG + " onCloseBluetooth");
        DeviceStateManage.getInstance().onCloseAllDevice();
    }

    /**
     * 给客户回复消息 -- 经过设备状态管理
     */
    @Override
    public void replyDeviceMessage(LockMessageRes lockMessageRes) {
        Timber.e(TAG + " replyDeviceMessage:" + lockMessageRes.toString());
        replyMessage(lockMessageRes);
    }

    @Override
    public void onScanIbeacon(String mac, String esn, boolean isAuto, int fenceSeconds) {
        LockGeoMessage lockMessage = new LockGeoMessage();
        lockMessage.setEsn(esn);
        lockMessage.setMac(mac);
        // isAuto travels as setBle.
        lockMessage.setLockGeoMessageType(LockGeoMessageCode.MSG_LOCK_GEO_2_SCAN_IBEACON);
        lockMessage.setBle(isAuto);
        replyGeoMessage(lockMessage);
    }


    @Override
    public void senGeoFence(String esn) {
        LockGeoMessage lockMessage = new LockGeoMessage();
        // The esn argument is stored in the message's mac field, and no ESN is set.
        lockMessage.setMac(esn);
        lockMessage.setLockGeoMessageType(LockGeoMessageCode.MSG_LOCK_GEO_SEND_CMD);
        replyGeoMessage(lockMessage);
    }

    @Override
    public void deleteUpdateGeoFen(String esn, boolean isReport) {
        //删除本地数据
        SPUtils.getInstance("SelsavexSP").put(esn, "false");
        // Local geofence state is kept in the SelsavexSP preferences under two keys per device.
        // For esn E1, the key E1 becomes the string false and E1create becomes 0L before the clear
        // message is posted.
        SPUtils.getInstance("SelsavexSP").put(esn + "create", 0L);

        LockGeoMessage lockMessage = new LockGeoMessage();
        lockMessage.setEsn(esn);
        lockMessage.setLockGeoMessageType(LockGeoMessageCode.MSG_LOCK_GEO_CLEAR_MESSAGE);
        replyGeoMessage(lockMessage);
    }

    @Override
    public void clearNaiDeviceData(List<BleDeviceLocal> currentBleDevice) {
        Timber.e("删除本地设备数据地理围栏信息");
        LockGeoMessage lockMessage = new LockGeoMessage();
        lockMessage.setLockGeoMessageType(LockGeoMessageCode.MSG_LOCK_GEO_CLEAR_ALL_MESSAGE);
        replyGeoMessage(lockMessage);
    }

    @Override
    public void deleteNaiBleDeviceLocal(BleDeviceLocal bleDeviceLocal) {
        Timber.e("服务端不存在此设备数据，删除地理围栏:%s", bleDeviceLocal.toString());
        LockGeoMessage lockMessage = new LockGeoMessage();
        // Clears one device by ESN with the same message type deleteUpdateGeoFen posts, but leaves
        // the local preferences alone.
        lockMessage.setEsn(bleDeviceLocal.getEsn());
        lockMessage.setLockGeoMessageType(LockGeoMessageCode.MSG_LOCK_GEO_CLEAR_MESSAGE);
        replyGeoMessage(lockMessage);
    }

    @Override
    public void deviceListRefresh(String json) {
        // Only the parsed title is forwarded, as code 150 with result 200; when parsing yields
        // null, nothing is posted.
        DeviceListRefreshBean bean = GsonUtils.fromJson(json, DeviceListRefreshBean.class);
        if (bean != null) {
            String title = bean.getTitle();
            LockMessageRes lockMessageRes = new LockMessageRes();
            lockMessageRes.setMessgaeType(0);
            lockMessageRes.setResultCode(200);
            lockMessageRes.setMessageCode(150);
            lockMessageRes.setJson(title);
            replyMessage(lockMessageRes);
        }
    }

    @Override
    public void tokenInfo(String body) {
        Timber.d(body);
        Timber.e("tokenInfo");
        LoginTokenInfoBean bean = GsonUtils.fromJson(body, LoginTokenInfoBean.class);
        if (bean != null) {
            String token = UserStateManage.getInstance().getToken();
            String newToken = bean.getToken();
            // A reply is posted only when a token is already stored and the new one differs.
            // Stored t1 and received t2 give code 152, the code onForceOffline also uses; with
            // nothing stored, no reply is sent.
            if (!TextUtils.isEmpty(token) && !newToken.equals(token)) {
                //token已变更，通知下线
                LockMessageRes messageRes = new LockMessageRes();
                messageRes.setMessgaeType(0);
                messageRes.setResultCode(200);
                messageRes.setMessageCode(152);
                replyMessage(messageRes);
            }
        }
    }

    @Override
    public void tokenInvalid(boolean isInvalid) {
        //replytoken失效
        LockMessageRes messageRes = new LockMessageRes();
        messageRes.setMessgaeType(0);
        messageRes.setResultCode(200);
        messageRes.setMessageCode(151);
        replyMessage(messageRes);
        //清空用户信息
        if (UserStateManage.getInstance().getUserDeleteDataLinstener() != null) {
            UserStateManage.getInstance().getUserDeleteDataLinstener().onUserDeleteToken();
        }
    }

    @Override
    public void deviceAddUser(String body) {
        LockMessageRes lockMessageRes = new LockMessageRes();
        lockMessageRes.setMessgaeType(0);
        lockMessageRes.setResultCode(200);
        // The raw body is forwarded unparsed as the JSON of code 165.
        lockMessageRes.setMessageCode(165);
        lockMessageRes.setJson(body);
        replyMessage(lockMessageRes);
    }

    @Override
    public void deviceConnect(BleDeviceLocal bleDeviceLocal) {
        if (bleDeviceLocal != null) {
            Timber.e("device connect:%s", bleDeviceLocal.toString());
            // The role comes from the device's admin flag and share type, whereas getConnected
            // always checks as admin.
            String userType = FunctionSetManager.getInstance().getUserType(bleDeviceLocal.getIsAdmin(), bleDeviceLocal.getShareUserType());// 通过用户判断
            if (FunctionSetManager.getInstance().iSShortOrBleLock(bleDeviceLocal.getDeviceType(), userType)) {
                //配置蓝牙心跳包
                if (!mHandler.hasMessages(MSG_UPDATE_BLE_HEARTBEAT)) {
                    Message msg = new Message();
                    msg.what = MSG_UPDATE_BLE_HEARTBEAT;
                    msg.obj = bleDeviceLocal.getMac();
                    mHandler.sendMessageDelayed(msg, MSG_UPDATE_BLE_HEARTBEAT_TIME);
                }
            }
        }
    }

    @Override
    public void onForceOffline() {
        LockMessageRes messageRes = new LockMessageRes();
        messageRes.setMessgaeType(0);
        messageRes.setResultCode(200);
        messageRes.setMessageCode(152);
        replyMessage(messageRes);
        if (UserStateManage.getInstance().getUserDeleteDataLinstener() != null) {
            UserStateManage.getInstance().getUserDeleteDataLinstener().onUserDeleteToken();
        }
        //关闭蓝牙心跳包
        mHandler.removeMessages(MSG_UPDATE_BLE_HEARTBEAT);
    }

    @Override
    public void onLoginErr() {
        // Code 153 reports the login error; the heartbeat chain is not touched.
        LockMessageRes messageRes = new LockMessageRes();
        messageRes.setMessgaeType(0);
        messageRes.setResultCode(200);
        messageRes.setMessageCode(153);
        replyMessage(messageRes);
        if (UserStateManage.getInstance().getUserDeleteDataLinstener() != null) {
            UserStateManage.getInstance().getUserDeleteDataLinstener().onUserDeleteToken();
        }

    }

    @Override
    public void checkMQTTConnectState() {
        // Only logs; no connection check is performed.
        Timber.e(TAG + " checkMQTTConnectState");
    }

    @Override
    public void checkSocketConnectState() {
        Timber.e(TAG + " checkSocketConnectState");
    }

    @Override
    public void addBleDevice(LockConnected lockConnected) {
        // Only logs the event; the device is not stored.
        Timber.e(TAG + " addBleDevice：" + lockConnected.toString());
    }

    @Override
    public void sendMessage(LockMessage lockMessage) {
        Timber.e(TAG + " sendMessage:" + lockMessage.toString());
        //联网操作没有MQTT消息时不发送
        if (lockMessage.getMessageType() == 2
                && lockMessage.getMqttMessage() == null) {
            Timber.e(TAG + "MQTT ==null sendMessage:" + lockMessage.toString());
            return;
        }
        // Every message not filtered above, of any type, goes to sendCmd.
        DeviceStateManage.getInstance().sendCmd(lockMessage);
    }

    @Override
    public void replyMessage(LockMessageRes lockMessageRes) {
        Timber.e(TAG + " replyMessage:" + lockMessageRes.toString());
        // The post is non-sticky, so only subscribers registered at this moment receive it; this
        // service has no LockMessageRes subscriber, so its own posts do not loop back.
        EventBus.getDefault().post(lockMessageRes);
    }

    @Override
    public void replyGeoMessage(LockGeoMessage geoMessage) {
        Timber.e(TAG + " replyGeoMessage:" + geoMessage.toString());
        // Geo messages use the same non-sticky post, and this class subscribes to no
        // LockGeoMessage.
        EventBus.getDefault().post(geoMessage);
    }

    /**
     * Local binder whose getService returns the running instance directly, which works only for
     * clients in the same process.
     */
    public class lockBinder extends Binder {
        public LockService getService() {
            return LockService.this;
        }
    }


}
