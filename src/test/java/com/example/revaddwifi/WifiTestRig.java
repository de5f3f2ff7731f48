package com.example.revaddwifi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import com.blankj.utilcode.util.ConvertUtils;
import com.example.revbaseview.BackendRig;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.sql.entity.BleDeviceLocal;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the Wi-Fi set-up tests share (see BackendRig): the backend stand-in with a signed-up user,
 * BLE stand-in devices paired over the app's BLE stack and bound on the server, and a name router
 * that records the screens of other packages as "routed.&lt;name&gt;". Its waits let the main
 * looper's clock run at about twice real time.
 */
public final class WifiTestRig extends BackendRig {

    public WifiTestRig() {
        super("+01:00");
    }

    public void setUp() throws Exception {
        logWhen("wifi.log");
        // The connect screens run endless view animations; Robolectric's stand-in animation runner
        // would spin them forever inside one idle, the real ones run frame by frame.
        ShadowView.setUseRealViewAnimations(true);
        Application app = app(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The set-up screens run with the app off MQTT (the stand-in reports a bound lock online at
        // once): the app's Paho client cannot bind its service, and a message the screens publish
        // is dropped as when the app is offline.
        keepOffMqtt(app);
        start("wifi-owner@example.com", "pw-24680");
    }

    // ---------------------------------------------------------------- devices

    /**
     * Puts a factory-new BLE stand-in device near (set up further by the caller through the
     * returned lock before it is paired), with the pwd1 the server hands out for its ESN.
     */
    public StandInLock nearDevice(String mac, String name, String esn, String model) {
        String password1 = BackendAccount.password1(user.getToken(), esn);
        return StandInLocks.add(new StandInLock(mac, name, esn, model, Arrays.copyOf(ConvertUtils.hexString2Bytes(password1), 12)));
    }

    /**
     * Pairs the device near with this MAC as the add screens do, binds it on the server and makes
     * it the app's current device (connected over BLE).
     */
    public BleDeviceLocal addDevice(String mac, String esn, String model) {
        String password1 = BackendAccount.password1(user.getToken(), esn);
        connect(mac, esn, model, Arrays.copyOf(ConvertUtils.hexString2Bytes(password1), 12));
        waitFor(() -> paired(mac));
        bleBean = DeviceStateManage.getInstance().getUserBleBean(mac);
        String password2 = ConvertUtils.bytes2HexString(bleBean.getPwd2());
        bind(esn, mac, model, password1, password2);
        return makeCurrent(localDevice(esn, mac, model, password1, password2, 2));
    }

    /** A device bound on the server only (no BLE), made the app's current device. */
    public BleDeviceLocal addServerDevice(String esn, String mac, String model) {
        bind(esn, mac, model, null, null);
        BleDeviceLocal device = localDevice(esn, mac, model, null, null, 1);
        device.setIsAdmin(1);
        device.setTimeZone(zone);
        device.setUserId(user.getUid());
        return storeAsCurrent(device);
    }

    /** The device as the server lists it to the user (the home screen's device list). */
    public DeviceListDataBean serverDevice(String esn) {
        for (DeviceListDataBean d : deviceList()) {
            if (esn.equals(d.getWifiSN())) {
                return d;
            }
        }
        throw new AssertionError("the server does not list " + esn);
    }

    // ---------------------------------------------------------------- screens

    /** The screen comes to the front again (after the screens it opened are done). */
    public void resume(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().resume();
                idle(100);
                return;
            }
        }
        throw new AssertionError("not opened here: " + activity);
    }

    /** Opens the screen the last one started (waiting for it), checking that it is this one. */
    @Override
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        waitForNextScreen(from);
        return super.next(from, screen);
    }

    /** The intent of the next screen the activity started (waiting for it). */
    public static Intent nextIntent(Activity from) {
        waitForNextScreen(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits (as waitFor) until the screen opens another one. */
    public static void waitForNextScreen(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Waits until the screen's network list has entries and returns it. */
    public static RecyclerView waitForWifiList(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.ssid_list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idle(100);
        return list;
    }

    /** Taps the row of the network list that shows this name. */
    public static void tapWifi(RecyclerView list, String ssid) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.wifi_list_item_wifiname);
            if (ssid.equals(name.getText().toString())) {
                list.getChildAt(i).performClick();
                idle(600);
                return;
            }
        }
        throw new AssertionError("no row " + ssid);
    }

    /** The names the network list shows, top to bottom. */
    public static List<String> wifiNames(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.wifi_list_item_wifiname)).getText().toString());
        }
        return names;
    }

    /**
     * Lets the main looper run (and its clock move, about twice as fast as real time) until cond
     * holds, for some 30 s of real time; the server, the lock and the socket threads answer on
     * their own.
     */
    public static void waitFor(BooleanSupplier cond) {
        for (int i = 0; !cond.getAsBoolean(); i++) {
            if (i > 3000) {
                throw new AssertionError("timed out");
            }
            idle(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
