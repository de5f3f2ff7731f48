package com.example.revmessage;

import android.app.Application;

import com.example.revbaseview.BackendRig;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.LockRecordNoTimeBeanReq;
import com.example.servicedata.manager.http.request.PushLockRecordBeanReq;
import com.example.servicedata.manager.http.request.SetLockOpenCloseReq;
import com.example.servicedata.manager.http.request.VideoNoTimeListBeanReq;
import com.example.servicedata.manager.http.respone.LockRecordBeanRsp;
import com.example.servicedata.manager.http.respone.VideoListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.example.servicedata.manager.http.init.BackendAccount.check;

/**
 * What the revmessage tests share (see BackendRig): the backend stand-in with a signed-up user,
 * the app pointed at it and the function sets it serves; stand-in Wi-Fi locks (with camera) bound
 * to the user and in the app's device list; a router that names other packages' screens
 * "routed.&lt;name&gt;".
 */
public final class RecordsTestRig extends BackendRig {
    public static final String MODEL = "WF-L1";
    public static final String ZONE = "+01:00";

    public RecordsTestRig() {
        super(ZONE);
    }

    public void setUp() throws Exception {
        Application app = app();
        startBackend(app);
        user = BackendAccount.signUp(backend, "records@example.com", "pw-13579");
        loadFunctionSets(app);
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        routeNames();
    }

    // ---------------------------------------------------------------- devices and records

    /** Binds a stand-in Wi-Fi lock and puts it in the app's device list, as the main screen does. */
    public BleDeviceLocal addLock(String esn, String name) {
        BackendAccount.bind(user.getToken(), esn);
        // a MAC of its own: the device list tells devices apart by it
        String mac = "00:11:22:33:" + esn.substring(esn.length() - 4, esn.length() - 2) + ":" + esn.substring(esn.length() - 2);
        BleDeviceLocal device = owned(localDevice(esn, mac, MODEL, null, null, 1));
        device.setName(name);
        device.setId(DeviceStateManage.getInstance().insertSqlBleDeviceLocal(device));
        DeviceStateManage.getInstance().addBleDeviceLocal(device);
        return device;
    }

    /** Makes a device of the app's list the current one, as tapping it on the main screen does. */
    public static void select(BleDeviceLocal device) {
        DeviceStateManage.getInstance().setmCurrMac(device.getMac());
        DeviceStateManage.getInstance().setmCurrSn(device.getEsn());
        DeviceStateManage.getInstance().setBleDeviceLocal(device);
    }

    /** Unlocks (true) or locks the stand-in lock from the app, as the lock screen does. */
    public void operate(String esn, boolean open) {
        SetLockOpenCloseReq req = new SetLockOpenCloseReq();
        req.setEsn(esn);
        check(open ? HttpRequest.getInstance().setLockOpen(user.getToken(), req).blockingFirst()
                : HttpRequest.getInstance().setLockClose(user.getToken(), req).blockingFirst());
    }

    /**
     * An unlock made at the door (eventSource 3, not the app), as the app uploads what it reads
     * from a lock.
     */
    public void doorUnlock(String esn) {
        PushLockRecordBeanReq.Records record = new PushLockRecordBeanReq.Records();
        record.setEventType(1);
        record.setEventCode(2);
        record.setEventSource(3);
        record.setTimestamp((int) (System.currentTimeMillis() / 1000));
        PushLockRecordBeanReq req = new PushLockRecordBeanReq();
        req.setEsn(esn);
        req.setRecords(Collections.singletonList(record));
        check(HttpRequest.getInstance().pushLockRecordList(user.getToken(), req).blockingFirst());
    }

    /** All of the lock's records the server lists, page by page. */
    public List<LockRecordBeanRsp> records(String esn) {
        List<LockRecordBeanRsp> all = new ArrayList<>();
        for (int page = 1; ; page++) {
            LockRecordNoTimeBeanReq req = new LockRecordNoTimeBeanReq();
            req.setEsn(esn);
            req.setPage(page);
            List<LockRecordBeanRsp> list = check(HttpRequest.getInstance().getLockRecordNoTimeList(user.getToken(), req).blockingFirst());
            all.addAll(list);
            if (list.size() < 20) {
                return all;
            }
        }
    }

    /** The first page of the lock's video events (type 1) or visitors (type 2). */
    public List<VideoListBeanRsp> videos(String esn, int type) {
        VideoNoTimeListBeanReq req = new VideoNoTimeListBeanReq();
        req.setEsn(esn);
        req.setPage(1);
        req.setType(type);
        return check(HttpRequest.getInstance().videoNoTimeList(user.getToken(), req).blockingFirst());
    }

    /** Waits until the stand-in lock has reported count records to the server. */
    public void waitForRecords(String esn, int count) {
        long end = System.currentTimeMillis() + 30000;
        while (records(esn).size() < count) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the lock reported " + records(esn).size() + " of " + count + " records");
            }
            sleep(100);
        }
    }
}
