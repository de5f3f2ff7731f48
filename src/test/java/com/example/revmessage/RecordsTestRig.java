package com.example.revmessage;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.cs.functionset.FunctionSetInitHelper;
import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.LockRecordNoTimeBeanReq;
import com.example.servicedata.manager.http.request.PushLockRecordBeanReq;
import com.example.servicedata.manager.http.request.SetLockOpenCloseReq;
import com.example.servicedata.manager.http.request.VideoNoTimeListBeanReq;
import com.example.servicedata.manager.http.respone.LockRecordBeanRsp;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.http.respone.VideoListBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;
import com.selsavex.backend.BackendProcess;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the revmessage tests share: the backend stand-in (its own process) with a signed-up user,
 * the app pointed at it and the function sets it serves; stand-in Wi-Fi locks (with camera) bound
 * to the user and in the app's device list; a router that names other packages' screens
 * "routed.<name>".
 */
public final class RecordsTestRig {
    public static final String ROUTED = "routed.";
    public static final String MODEL = "WF-L1";
    public static final String ZONE = "+01:00";

    public BackendProcess backend;
    public MailLoginBeanRsp user;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        backend = BackendProcess.start();
        BackendAccount.pointAppAt(backend);
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        user = BackendAccount.signUp(backend, "records@example.com", "pw-13579");
        FunctionSetInitHelper.init(app, true);
        FunctionSetManager.getInstance().clearFunctionSetList();
        FunctionSetManager.getInstance().setFunctionSetList(HttpRequest.getInstance().getFunctionSetList().blockingFirst().getData());
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        ActivityManagerJUmpImp.getInstance().init(new Router());
    }

    public void tearDown() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed
            }
        }
        LockAppManager.getAppManager().finishAllActivity();
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        idle(100);
        backend.stop();
        FunctionSetManager.getInstance().clearFunctionSetList();
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        setStatic(AppDatabase.class, "sInstance");
        setStatic(UserStateManage.class, "userStateManage");
    }

    private static void setStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    public static <T> T check(BaseResponse<T> rsp) {
        assertEquals("backend answered " + rsp.getMsg(), 200, rsp.getCode());
        return rsp.getData();
    }

    // ---------------------------------------------------------------- devices and records

    /** Binds a stand-in Wi-Fi lock and puts it in the app's device list, as the main screen does. */
    public BleDeviceLocal addLock(String esn, String name) {
        BackendAccount.bind(user.getToken(), esn);
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(esn);
        // a MAC of its own: the device list tells devices apart by it
        device.setMac("00:11:22:33:" + esn.substring(esn.length() - 4, esn.length() - 2) + ":" + esn.substring(esn.length() - 2));
        device.setName(name);
        device.setDeviceType(MODEL);
        device.setIsAdmin(1);
        device.setTimeZone(ZONE);
        device.setUserId(user.getUid());
        device.setConnectedType(1);
        device.setCreateTime(System.currentTimeMillis() / 1000);
        device.setId(DeviceStateManage.getInstance().insertSqlBleDeviceLocal(device));
        DeviceStateManage.getInstance().addBleDeviceLocal(device);
        return device;
    }

    public static void makeCurrent(BleDeviceLocal device) {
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

    // ---------------------------------------------------------------- screens

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        return controller(screen, intent).get();
    }

    /** The screen started and shown, with its controller (to leave it and come back). */
    public <T extends Activity> ActivityController<T> controller(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        controller.setup();
        idle(100);
        return controller;
    }

    /** Whether a dialog on screen shows this text. */
    public static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && hasText(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the confirm button of the dialog shown last (the app's SelectDialog). */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle(100);
    }

    /** A tap, then time (ClickUtils' one second) for the debounced click listeners to take taps again. */
    public static void tap(View view) {
        view.performClick();
        idle(1100);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run (and its clock move) until cond holds; the server answers on its own. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(100);
            sleep(10);
        }
    }

    /** Stands in for the app's router (RevAppManager): a name becomes the component "routed.<name>". */
    private static class Router implements IActivityManagerJump {
        private static Intent route(Context context, String name, Intent intent) {
            return intent.setComponent(new ComponentName(context.getPackageName(), ROUTED + name));
        }

        @Override
        public void startActivity(Context context, String name, Intent intent) {
            context.startActivity(route(context, name, intent));
        }

        @Override
        public void startActivityForResult(Context context, String name, Intent intent, int i) {
            ((Activity) context).startActivityForResult(route(context, name, intent), i);
        }

        @Override
        public void clearGeoFen() {
        }

        @Override
        public void clearWebSocket() {
        }

        @Override
        public void connectWebSocket() {
        }

        @Override
        public void clearBleDevice(String mac) {
        }

        @Override
        public void clearBleDataSocket() {
        }
    }
}
