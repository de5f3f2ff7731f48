/*
 * Turns each incoming server message into listener calls and, for the device list, into database
 * changes. getInstance hands out one shared object whose context and listener must be set first:
 * onReply drops every message while the listener is null, and updateDeviceListBeanRsp opens the
 * database with the stored context. Replies outside the special cases are looked up in two static
 * tables filled together by func, one giving the function code and one the bean class to decode
 * into. Decoding and dispatch run inside one try, so a malformed payload is logged and dropped
 * rather than thrown to the caller.
 */
package com.example.servicedata.manager.mqtt;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.mqtt.data.bean.MqttData;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiFittingGetPartsInfoRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockAddPwdAttrResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockAddPwdRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockInsertPwdRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockRemovePasswordResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockSetLockAttrAutoScheduleRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockSetLockAttrDefencesRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockSetLockAttrVolumeRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockUpdatePasswordResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.fitting.AddFingerResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.fitting.AddPartsResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.fitting.QueryPartsAttrResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.hub.AddLockToHubResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.hub.WifiHubInfoRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.video.VideoWanderingResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.video.VoiceSpeakerSettingResponseBean;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.dao.BleDeviceDao;
import com.example.sql.entity.BleDeviceLocal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Decodes what the server sends, over MQTT (MqttStateManager, LockBackGeoService) or over the
 * WebSocket (WebSocketService, reshaped to the MQTT form), and calls back through
 * MQTTDataLinstener. The message's "func" picks the job:
 * <ul>
 * <li>"getAllBindDevice": the user's devices in "data", applied by updateDeviceListBeanRsp;</li>
 * <li>"wfevent": a device event: updateLockState, onOperationCallback(132) and code 132;</li>
 * <li>"setBleBroadcast" with code 200: the lock's iBeacon is on, onDoorSensorAlignmen(wfId);</li>
 * <li>"deviceListRefresh", "tokenInfo", "deviceAddUser" hand the frame's body on;
 * "tokenInvalid" ends the session;</li>
 * <li>a device reply listed in FUNC_CODES goes to the screens with its code (onPostMessage);
 * "setLockAttr" gets 129 (volume), 172 (away mode) or 162 (auto-lock window) by what its params
 * hold.</li>
 * </ul>
 * The result code is 200 when the server delivered the reply (returnCode absent or "200"), else the
 * function code; the device's own outcome is the bean's code.
 */
public class MQTTReply {
    private static final String TAG = "MQTTReply";
    /**
     * Single shared instance, created on the first getInstance call and then reused.
     */
    private static MQTTReply mqttReply;

    /**
     * Function code per reply func; a func must go into both maps through func(), since onReply
     * reads FUNC_BEANS whenever FUNC_CODES has the key.
     */
    private static final Map<String, Integer> FUNC_CODES = new HashMap<>();
    /**
     * Bean class each registered payload is decoded into, e.g. "addPwd" decodes as
     * WifiLockAddPwdRspBean and is posted with code 126.
     */
    private static final Map<String, Class<? extends WifiLockBaseResponseBean>> FUNC_BEANS = new HashMap<>();

    static {
        // wfevent and setLockAttr are not registered here; onReply handles them in earlier
        // branches, so an entry for them would never be reached.
        func("setLock", 125, WifiLockBaseResponseBean.class);
        func("addPwd", 126, WifiLockAddPwdRspBean.class);
        func("addPwdAttr", 127, WifiLockAddPwdAttrResponseBean.class);
        func("updatePwd", 128, WifiLockUpdatePasswordResponseBean.class);
        // Code 129 is also what onReply posts for a setLockAttr volume reply, so the code alone
        // does not tell these two apart; the bean class does.
        func("removePwd", 129, WifiLockRemovePasswordResponseBean.class);
        func("setStayPir", 142, VideoWanderingResponseBean.class);
        func("setSpeaker", 144, VoiceSpeakerSettingResponseBean.class);
        func("addParts", 154, AddPartsResponseBean.class);
        func("unbindParts", 155, WifiLockBaseResponseBean.class);
        func("partTrigger", 156, WifiLockBaseResponseBean.class);
        func("setPartsAttr", 157, WifiLockBaseResponseBean.class);
        func("partsEvent", 158, WifiFittingGetPartsInfoRspBean.class);
        func("addFinger", 159, AddFingerResponseBean.class);
        func("queryPartsAttr", 160, QueryPartsAttrResponseBean.class);
        func("insertPwd", 164, WifiLockInsertPwdRspBean.class);
        func("setFingerMode", 166, WifiLockBaseResponseBean.class);
        func("gwAddDevice", 167, AddLockToHubResponseBean.class);
        func("gwInfo", 168, WifiHubInfoRspBean.class);
        // Decoded into the same event bean type that wfevent uses, not a reply bean.
        func("updateDeviceAdminPwd", 177, WifiLockOperationEventBean.class);
    }

    /**
     * Used only to open the app database in updateDeviceListBeanRsp, so it must be set before a
     * device list arrives.
     */
    private Context context;
    /**
     * Receiver of every decoded result; when null, onReply returns at once, while
     * updateDeviceListBeanRsp still writes the database and skips only its callbacks.
     */
    private MQTTDataLinstener mqttDataLinstener;

    /**
     * Registers one func in both tables; calling it again with the same func replaces both
     * entries.
     */
    private static void func(String func, int code, Class<? extends WifiLockBaseResponseBean> bean) {
        FUNC_CODES.put(func, code);
        FUNC_BEANS.put(func, bean);
    }

    public static MQTTReply getInstance() {
        if (mqttReply == null) {
            mqttReply = new MQTTReply();
        }
        return mqttReply;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Replaces any earlier listener; only one receiver is kept.
     */
    public void setMqttDataLinstener(MQTTDataLinstener mqttDataLinstener) {
        this.mqttDataLinstener = mqttDataLinstener;
    }

    /**
     * Parses the payload once into js for field checks, but decodes the beans from the raw payload
     * string with Gson; each func is handled by exactly one branch, tried in the order shown.
     */
    public void onReply(MqttData data) {
        Timber.d("%s onReply %s", TAG, data);
        if (mqttDataLinstener == null) {
            return;
        }
        try {
            String func = data.getFunc();
            // Runs before any branch, so a payload that is not a JSON object throws here and the
            // message is only logged, even for funcs that never read js.
            JSONObject js = new JSONObject(data.getPayload());
            if ("getAllBindDevice".equals(func)) {
                // A missing or non-array data leaves the stored devices untouched, whereas an
                // empty array reaches updateDeviceListBeanRsp and clears them.
                JSONArray devices = js.optJSONArray("data");
                if (devices != null) {
                    updateDeviceListBeanRsp(GsonUtils.fromJson(devices.toString(), GsonUtils.getListType(DeviceListDataBean.class)));
                }
            } else if ("wfevent".equals(func)) {
                WifiLockOperationEventBean bean = GsonUtils.fromJson(data.getPayload(), WifiLockOperationEventBean.class);
                mqttDataLinstener.updateLockState(bean);
                // The same event bean goes three ways: the lock state, this callback with code
                // 132, and the screens through post.
                mqttDataLinstener.onOperationCallback(132, bean);
                post(data, 132, bean);
            } else if ("setBleBroadcast".equals(func)) {
                // Any other code, or none at all (optInt then gives 0), is ignored without a
                // callback.
                if (js.optInt("code") == 200) {
                    mqttDataLinstener.onDoorSensorAlignmen(js.optString("wfId"));
                }
            } else if ("deviceListRefresh".equals(func)) {
                mqttDataLinstener.deviceListRefresh(body(data));
            } else if ("tokenInfo".equals(func)) {
                mqttDataLinstener.tokenInfo(body(data));
            } else if ("tokenInvalid".equals(func)) {
                // Nothing from the payload is read; the flag passed is always true.
                mqttDataLinstener.tokenInvalid(true);
            } else if ("deviceAddUser".equals(func)) {
                mqttDataLinstener.deviceAddUser(body(data));
            } else if ("setLockAttr".equals(func)) {
                JSONObject params = js.optJSONObject("params");
                // volume is checked before defences, so params holding both is posted as a volume
                // change (129); params that are missing or hold neither fall through to the
                // auto-lock window (162).
                if (params != null && params.has("volume")) {
                    post(data, 129, GsonUtils.fromJson(data.getPayload(), WifiLockSetLockAttrVolumeRspBean.class));
                } else if (params != null && params.has("defences")) {
                    post(data, 172, GsonUtils.fromJson(data.getPayload(), WifiLockSetLockAttrDefencesRspBean.class));
                } else {
                    post(data, 162, GsonUtils.fromJson(data.getPayload(), WifiLockSetLockAttrAutoScheduleRspBean.class));
                }
            } else if (FUNC_CODES.containsKey(func)) {
                // Both lookups succeed here because func() fills the two maps with the same keys.
                post(data, FUNC_CODES.get(func), GsonUtils.fromJson(data.getPayload(), FUNC_BEANS.get(func)));
            } else {
                // Unregistered funcs fire no callback.
                Timber.e("%s unknown func %s", TAG, func);
            }
        } catch (Exception e) {
            // Also catches exceptions thrown by a listener, so a failing callback skips the later
            // steps of its branch, e.g. an updateLockState failure means onOperationCallback never
            // runs for that wfevent.
            Timber.e(e, "%s onReply", TAG);
        }
    }

    /**
     * Makes the stored devices of the current user match the server's list (hub locks come in
     * subDevices): rows the server no longer has are deleted, the others are inserted or updated
     * and handed to the device list. An empty list clears everything.
     */
    public void updateDeviceListBeanRsp(List<DeviceListDataBean> list) {
        // uid scopes every query, so only the current user's rows are compared, deleted or
        // written.
        String uid = UserStateManage.getInstance().getuId();
        BleDeviceDao dao = AppDatabase.getInstance(context).bleDeviceDao();
        List<BleDeviceLocal> localDevices = dao.findBleDevicesFromUserId(uid);
        // Maps each hub child's wifiSN to its hub's wifiSN, which fill uses when the child carries
        // no masterSn of its own.
        Map<String, String> masterEsns = new HashMap<>();
        // Flattened list: each top-level device followed by its direct subDevices; only one level
        // of nesting is walked.
        List<DeviceListDataBean> devices = new ArrayList<>();
        if (list != null) {
            for (DeviceListDataBean bean : list) {
                devices.add(bean);
                if (bean.getSubDevices() != null) {
                    for (DeviceListDataBean sub : bean.getSubDevices()) {
                        devices.add(sub);
                        // A child listed under two hubs keeps the hub seen last.
                        masterEsns.put(sub.getWifiSN(), bean.getWifiSN());
                    }
                }
            }
        }
        Timber.d("%s updateDeviceListBeanRsp server:%d local:%d", TAG, devices.size(), localDevices.size());
        // Covers both a null list and an empty one, e.g. a server answer with no devices deletes
        // every local row of this user and reports them all through clearNaiDeviceData.
        if (devices.isEmpty()) {
            dao.delete(localDevices);
            if (mqttDataLinstener != null) {
                mqttDataLinstener.clearNaiDeviceData(localDevices);
            }
            return;
        }
        // Rows are matched by esn against wifiSN; a server entry with a null wifiSN never matches,
        // so it keeps no local row.
        for (BleDeviceLocal local : localDevices) {
            boolean listed = false;
            for (DeviceListDataBean bean : devices) {
                listed |= bean.getWifiSN() != null && bean.getWifiSN().equals(local.getEsn());
            }
            if (!listed) {
                dao.delete(local);
                if (mqttDataLinstener != null) {
                    // Uses the esn and MAC of the in-memory row, which still holds them after the
                    // database delete.
                    mqttDataLinstener.deleteNaiDeviceLocal(local.getEsn(), local.getMac());
                }
            }
        }
        for (DeviceListDataBean bean : devices) {
            // A device that appears twice in devices is inserted on its first pass and updated on
            // its second, and onAddDevice fires for both passes.
            BleDeviceLocal device = dao.findBleDeviceFromEsnAndUserId(bean.getWifiSN(), uid);
            boolean isNew = device == null;
            if (isNew) {
                device = new BleDeviceLocal();
                device.setUserId(uid);
            }
            fill(device, bean, masterEsns.get(bean.getWifiSN()));
            if (isNew) {
                // insert's return value becomes the row id, so the object handed to onAddDevice
                // carries it.
                device.setId(dao.insert(device));
            } else {
                dao.update(device);
            }
            if (mqttDataLinstener != null) {
                // Fires for every listed device, new or existing, always with isDelete false.
                mqttDataLinstener.onAddDevice(false, device);
            }
        }
    }

    /**
     * Copies the server's view of a device into its row. Keys (pwd1, pwd2) are kept when the server
     * sends none; connectedType says only whether the device is online over the network (1) or not
     * (4), the BLE part is added by the device list.
     */
    private void fill(BleDeviceLocal device, DeviceListDataBean bean, String hubEsn) {
        device.setEsn(bean.getWifiSN());
        // Prefers bleMac and falls back to mac when bleMac is null or empty.
        device.setMac(TextUtils.isEmpty(bean.getBleMac()) ? bean.getMac() : bean.getBleMac());
        device.setName(bean.getLockNickname());
        device.setDeviceType(bean.getModel());
        device.setType(bean.getProductModel());
        // The server's own masterSn wins; otherwise the hub the device was listed under, or null
        // for a top-level device.
        device.setMasterEsn(TextUtils.isEmpty(bean.getMasterSn()) ? hubEsn : bean.getMasterSn());
        // A null or empty key from the server keeps the stored one, so a list sent without keys
        // does not erase them.
        if (!TextUtils.isEmpty(bean.getPassword1())) {
            device.setPwd1(bean.getPassword1());
        }
        if (!TextUtils.isEmpty(bean.getPassword2())) {
            device.setPwd2(bean.getPassword2());
        }
        device.setRandomCode(bean.getRandomCode());
        // toLong turns null or unparsable text into 0, so a missing createTime is stored as 0.
        device.setCreateTime(toLong(bean.getCreateTime()));
        device.setTimeZone(bean.getTimeZone());
        device.setFunctionSet(bean.getFunctionSet());
        device.setIsAdmin(bean.getIsAdmin());
        device.setAdminUid(bean.getAdminUid());
        device.setShareUserType(bean.getShareUserType());
        device.setShareId(bean.getShareId());
        device.setShareUid(bean.getShareUid());
        device.setLockFirmwareVersion(bean.getLockFirmwareVersion());
        device.setLockSoftwareVersion(bean.getLockSoftwareVersion());
        device.setWifiVer(bean.getWifiVersion());
        device.setTouchVersion(bean.getTouchVersion());
        // Power, door sensor and defences arrive as strings; non-numbers become 0, and the int
        // cast keeps only the low 32 bits of a parsed long.
        device.setLockPower((int) toLong(bean.getPower()));
        device.setOpenSwitch(bean.getOpenSwitch());
        device.setLowPowerMode(bean.getLowPowerMode());
        // Only the exact string "1" turns duress on; null, "0" or "true" leave it off.
        device.setDuress("1".equals(bean.getDuress()));
        device.setDuressEmail(bean.getDuressEmail());
        device.setDoorSensor((int) toLong(bean.getDoorSensor()));
        device.setDefences((int) toLong(bean.getDefences()));
        // amMode 0 is automatic locking, as in the hub's gwBleEvent.
        device.setAutoLock("0".equals(bean.getAmMode()));
        // A null or non-numeric autoLockTime is stored as 0.
        device.setSetAutoLockTime((int) toLong(bean.getAutoLockTime()));
        device.setAutoLockBeginTime(bean.getAutoLockBeginTime());
        device.setAutoLockEndTime(bean.getAutoLockEndTime());
        device.setLockedPush(bean.getLockedPush());
        device.setUnlockedPush(bean.getUnlockedPush());
        device.setDoorClosedPush(bean.getDoorClosedPush());
        device.setDoorOpenedPush(bean.getDoorOpenedPush());
        device.setPowerOnPush(bean.getPowerOnPush());
        device.setLedStatus(bean.getGwLedStatus());
        device.setPowerStatus(bean.getGwPowerStatus());
        // Counts direct children only; a device with no subDevices list gets 0.
        device.setDeviceCount(bean.getSubDevices() == null ? 0 : bean.getSubDevices().size());
        device.setIpAddress(bean.getIp());
        device.setWifiSignal(bean.getWifiSignal());
        device.setLockWifiSignal(bean.getRssi());
        device.setConnectedWifiName(bean.getWifiName());
        device.setRestoreFlag(bean.getRestoreFlag());
        device.setHubFlag(bean.getHubFlag());
        // Any online value other than 1, e.g. 0 or 2, maps to 4.
        device.setConnectedType(bean.getOnline() == 1 ? 1 : 4);
    }

    /**
     * Long.parseLong throws NumberFormatException for null as well as for "", "12.5" or "abc", so
     * each of these gives 0.
     */
    private static long toLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Example: an addPwd reply with returnCode "500" posts 126 as both result and code, while a
     * missing returnCode posts 200 and 126; the sn is the bean's wfId and the message type is 2.
     */
    private void post(MqttData data, int code, WifiLockBaseResponseBean bean) {
        String returnCode = data.getReturnCode();
        int resultCode = TextUtils.isEmpty(returnCode) || "200".equals(returnCode) ? 200 : code;
        mqttDataLinstener.onPostMessage(bean.getWfId(), 2, resultCode, code, bean);
    }

    /**
     * The frame's body: a WebSocket frame keeps it under "body", an MQTT message is the body.
     */
    private String body(MqttData data) throws JSONException {
        // Only an MQTT-framed message is inspected; its bytes are read as UTF-8, and a frame that
        // is not JSON throws JSONException up to onReply.
        if (data.getMqttMessage() != null) {
            JSONObject frame = new JSONObject(new String(data.getMqttMessage().getPayload(), StandardCharsets.UTF_8));
            JSONObject body = frame.optJSONObject("body");
            if (body != null) {
                return body.toString();
            }
        }
        // Reached when there is no MqttMessage or its frame has no object under "body".
        return data.getPayload();
    }
}
