/*
 * Keeps two maps keyed by esn: helpers, for the locks that have a registered geofence, and
 * waiting, for arrivals whose unlock could not be sent. onGeoMessage, on the main thread, routes
 * each EventBus LockGeoMessage to one of the public methods or to onTransition and onLockNear.
 * Those use findDevice and sendUnlock against the device list held by DeviceStateManage. onCreate
 * registers with EventBus and the geofences of stored locks, and onDestroy unregisters from
 * EventBus.
 */
package com.example.revsetgeo.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.example.baserev.msg.LockGeoMessage;
import com.example.baserev.msg.LockGeoMessageCode;
import com.example.revsetgeo.en.GeoFenceHelper;
import com.example.revsetgeo.en.ScanIbeaconEn;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.init.IRequestStatusListener;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.sql.entity.BleDeviceLocal;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The geofence engine App binds through RevGeoManager. It registers a Play-services geofence
 * (request id = esn) around the home point of each of the user's locks that has geofence unlock
 * on, and removes them again. Leaving home arms a lock (SP "SelsavexSP": esn -> "true", esn +
 * "create" -> the time); coming back within the lock's validity time (minutes) sends the unlock:
 * over BLE when the phone holds a link to the lock, else through the server when it is online.
 * A lock not reachable on arrival waits until a scan (1001/1002) reports it near.
 */
public class LockGeoService extends Service {
    private static final String TAG = "LockGeoService ";
    private static final String SP = "SelsavexSP";

    private GeofencingClient geofencingClient;
    /**
     * Filled on demand by helper(). Its keys are the esns whose geofences clearBleDevice() with no
     * argument removes.
     */
    private final Map<String, GeoFenceHelper> helpers = new HashMap<>();
    /**
     * A later failed arrival for the same esn replaces the earlier entry.
     */
    private final Map<String, ScanIbeaconEn> waiting = new HashMap<>();
    private Handler handler;

    /**
     * Returns this service instance itself, so a client bound in the same process calls its public
     * methods directly.
     */
    public class lockBinder extends Binder {
        public LockGeoService getService() {
            return LockGeoService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new lockBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        geofencingClient = LocationServices.getGeofencingClient(this);
        // EventBus throws when a subscriber is registered twice, so the check guards a repeated
        // create.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        addBleDevice();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    private GeoFenceHelper helper(String esn) {
        GeoFenceHelper helper = helpers.get(esn);
        if (helper == null) {
            helper = new GeoFenceHelper(this);
            helpers.put(esn, helper);
        }
        return helper;
    }

    /**
     * Registers (or moves) the geofence of this lock around latLng with radius meters.
     */
    public boolean updateDeviceGeo(BleDeviceLocal deviceLocal, LatLng latLng, float radius) {
        // A null device, a null point or an empty esn gives false. True means only that the
        // request was made; success or failure is logged later.
        if (deviceLocal == null || latLng == null || TextUtils.isEmpty(deviceLocal.getEsn())) {
            return false;
        }
        String esn = deviceLocal.getEsn();
        GeoFenceHelper helper = helper(esn);
        Geofence geofence = helper.getGeoFence(esn, latLng, radius,
                Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT);
        // The old fence with the same request id is removed first, so a new home point or radius
        // replaces it instead of being refused.
        geofencingClient.removeGeofences(Collections.singletonList(esn));
        geofencingClient.addGeofences(helper.getGeoFencingRequest(geofence), helper.getPendingIntent(esn))
                .addOnSuccessListener(v -> Timber.d(TAG + "geofence added: %s", esn))
                .addOnFailureListener(e -> Timber.e(TAG + "geofence add failed: %s", helper.getErrorString(e)));
        return true;
    }

    /**
     * Registers the geofences of all the user's locks that have geofence unlock on.
     */
    public void addBleDevice() {
        for (BleDeviceLocal device : new ArrayList<>(DeviceStateManage.getInstance().getUserDeviceList())) {
            // A home of exactly (0, 0) counts as unset, so such a lock gets no fence even if the
            // fence is on.
            if (device.isOpenElectricFence() && (device.getLatitude() != 0 || device.getLongitude() != 0)) {
                updateDeviceGeo(device, new LatLng(device.getLatitude(), device.getLongitude()), device.getElecFenceDistance());
            }
        }
    }

    public void setFenceTime(String esn, int time) {
        BleDeviceLocal device = findDevice(esn);
        if (device != null) {
            // Changes only the record in the device list, which onTransition reads; an unknown esn
            // is ignored.
            device.setSetElectricFenceTime(time);
        }
    }

    /**
     * The quick test: sends the geofence unlock to the lock with this esn now.
     */
    public void sendMssage(String esn, IRequestStatusListener iRequestStatusListener) {
        // Success means the command was handed to BLE or MQTT, not that the lock opened. The
        // listener is null when called from MSG_LOCK_GEO_SEND_CMD.
        boolean sent = sendUnlock(esn);
        if (iRequestStatusListener != null) {
            if (sent) {
                iRequestStatusListener.onSuccess(esn);
            } else {
                iRequestStatusListener.onFail(-1, "device offline");
            }
        }
    }

    /**
     * Removes the geofence of one lock, named by its esn or its MAC.
     */
    public void clearBleDevice(String esn) {
        BleDeviceLocal device = findDevice(esn);
        // When no device matches, the argument itself is used as the request id, so a fence can be
        // removed even for a lock already gone from the list.
        String id = device != null ? device.getEsn() : esn;
        geofencingClient.removeGeofences(Collections.singletonList(id));
        helpers.remove(id);
        waiting.remove(id);
    }

    public void clearBleDevice() {
        // Removes only the fences known through helpers, and makes no call when there are none.
        if (!helpers.isEmpty()) {
            geofencingClient.removeGeofences(new ArrayList<>(helpers.keySet()));
        }
        helpers.clear();
        waiting.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeoMessage(LockGeoMessage message) {
        Timber.d(TAG + "type %d esn %s", message.getLockGeoMessageType(), message.getEsn());
        switch (message.getLockGeoMessageType()) {
            case LockGeoMessageCode.MSG_LOCK_GEO_RECEIVER:
                onTransition(message.getEsn(), message.getTransitionType());
                break;
            case LockGeoMessageCode.MSG_LOCK_GEO_SCAN_IBEACON:
            case LockGeoMessageCode.MSG_LOCK_GEO_2_SCAN_IBEACON:
                onLockNear(message.getEsn(), message.getMac());
                break;
            case LockGeoMessageCode.MSG_LOCK_GEO_CLEAR_MESSAGE:
                clearBleDevice(message.getEsn());
                break;
            case LockGeoMessageCode.MSG_LOCK_GEO_CLEAR_ALL_MESSAGE:
                clearBleDevice();
                break;
            case LockGeoMessageCode.MSG_LOCK_GEO_SEND_CMD:
                // LockService.senGeoFence puts the esn in the mac field.
                sendMssage(message.getMac(), null);
                break;
            case LockGeoMessageCode.MSG_LOCK_GEO_ADD_DEVICE:
                addBleDevice();
                break;
            default:
                break;
        }
    }

    private void onTransition(String esn, int transition) {
        BleDeviceLocal device = findDevice(esn);
        // Transitions for unknown locks, or for locks with the fence off, change nothing.
        if (device == null || !device.isOpenElectricFence()) {
            return;
        }
        if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            SPUtils.getInstance(SP).put(esn, "true");
            SPUtils.getInstance(SP).put(esn + "create", System.currentTimeMillis());
        } else if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            // An entry with no earlier exit, or a second entry after one exit, does nothing.
            if (!"true".equals(SPUtils.getInstance(SP).getString(esn))) {
                return;
            }
            long left = SPUtils.getInstance(SP).getLong(esn + "create", 0L);
            // Disarms before the time check, so one exit gives at most one unlock attempt even if
            // it is too late.
            SPUtils.getInstance(SP).put(esn, "false");
            // With 5 minutes the validity is 300000 ms. Arriving 6 minutes (360000 ms) after
            // leaving is too late and ignored. A time of 0 means no limit, and a missing exit time
            // of 0 makes any positive validity fail.
            long validity = device.getSetElectricFenceTime() * 60000L;
            if (validity > 0 && System.currentTimeMillis() - left > validity) {
                Timber.d(TAG + "arrival after the validity time: %s", esn);
                return;
            }
            if (!sendUnlock(esn)) {
                ScanIbeaconEn scan = new ScanIbeaconEn();
                scan.setEsn(esn);
                scan.setMac(device.getMac());
                // The queue time is kept in whole seconds since the epoch.
                scan.setTime((int) (System.currentTimeMillis() / 1000));
                waiting.put(esn, scan);
            }
        }
    }

    private void onLockNear(String esn, String mac) {
        // Iterates over a copy because successful entries are removed in the loop. The unlock is
        // retried on every matching near report until one is sent.
        for (ScanIbeaconEn scan : new ArrayList<>(waiting.values())) {
            if ((esn != null && esn.equals(scan.getEsn())) || (mac != null && mac.equalsIgnoreCase(scan.getMac()))) {
                scan.setScanCycle();
                if (sendUnlock(scan.getEsn())) {
                    waiting.remove(scan.getEsn());
                }
            }
        }
    }

    /**
     * The unlock: over BLE when the phone holds a link to the lock, else through the server when
     * the lock is online (connected types 1 and 3). False when neither reaches it.
     */
    private boolean sendUnlock(String esn) {
        BleDeviceLocal device = findDevice(esn);
        if (device == null) {
            return false;
        }
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(device.getMac());
        // BLE is used only with a link object and both keys present. Otherwise the server path is
        // tried.
        if (bleBean != null && bleBean.getOKBLEDeviceImp() != null && bleBean.getPwd1() != null && bleBean.getPwd3() != null) {
            LockMessage message = new LockMessage();
            message.setMessageType(3);
            message.setMac(device.getMac());
            message.setBytes(BleCommandFactory.lockControlCommand(device.getEsn(), 0, (byte) 4, (byte) 1,
                    bleBean.getPwd1(), bleBean.getPwd3()));
            // Returns true as soon as the command is posted on EventBus, without waiting for the
            // lock's reply.
            EventBus.getDefault().post(message);
            return true;
        }
        int type = device.getConnectedType();
        if (type == 1 || type == 3) {
            MqttCommandFactory.setLock(device.getEsn(), 1, 0);
            return true;
        }
        return false;
    }

    private BleDeviceLocal findDevice(String esnOrMac) {
        // Null or empty gives null. Otherwise the first device whose esn matches exactly, or whose
        // MAC matches ignoring case, is returned.
        if (TextUtils.isEmpty(esnOrMac)) {
            return null;
        }
        for (BleDeviceLocal device : DeviceStateManage.getInstance().getUserDeviceList()) {
            if (esnOrMac.equals(device.getEsn()) || esnOrMac.equalsIgnoreCase(device.getMac())) {
                return device;
            }
        }
        return null;
    }
}
