package com.example.revfitting;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revbaseview.BackendRig;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.BindFittingBeanReq;
import com.example.servicedata.manager.http.request.FittingListBeanReq;
import com.example.servicedata.manager.http.request.SearchKeyListBeanReq;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.List;

import static com.example.servicedata.manager.http.init.BackendAccount.check;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the revfitting tests share (see BackendRig): the backend stand-in with a signed-up user, a
 * Wi-Fi stand-in lock whose MQTT frames reach the app's receive path, or a BLE stand-in lock
 * paired over the app's BLE stack, and the accessories and fingerprints the server keeps.
 */
public final class FittingTestRig extends BackendRig {
    public static final String WIFI_ESN = "WF00100054321";
    public static final String WIFI_MAC = "AA:BB:CC:00:54:32";
    public static final String WIFI_MODEL = "WF-L1";
    public static final String BLE_ESN = "BL00100054321";
    public static final String BLE_MAC = "C4:7F:0E:54:32:10";
    public static final String BLE_MODEL = "BL-L1";
    public static final String KEYPAD_MODEL = "KP-K1";
    public static final String CHIME_MODEL = "CH-C1";

    public FittingTestRig() {
        super("+00:00");
    }

    public void setUp() throws Exception {
        logWhen("rft.log");
        // The pairing screens run endless view animations; Robolectric's stand-in animation runner
        // would spin them forever inside one idle, the real ones run frame by frame.
        ShadowView.setUseRealViewAnimations(true);
        app(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        start("fitting-owner@example.com", "pw-13579");
        awaitMqtt();
        // The accessory repository keeps the ApiService of its first use: drop the one an earlier
        // test built for another port.
        clearStatic(FittingHttpDataSourceImpl.class, "INSTANCE");
        clearStatic(FittingRepository.class, "INSTANCE");
    }

    @Override
    public void tearDown() throws Exception {
        super.tearDown();
        ShadowView.setUseRealViewAnimations(false);
    }

    // ---------------------------------------------------------------- devices

    /**
     * Binds a stand-in Wi-Fi lock, makes it the current device (online over MQTT) and opens the
     * app's MQTT receive path.
     */
    public BleDeviceLocal addWifiLock() throws Exception {
        return addWifiLock(WIFI_ESN, WIFI_MAC, WIFI_MODEL);
    }

    /**
     * Puts a BLE stand-in lock (its pwd1 as the server derives it) near, pairs it as the add
     * screens do, binds it on the server and makes it the current device, connected over BLE.
     */
    public BleDeviceLocal addBleLock() {
        return addBleLock(BLE_MAC, BLE_ESN, BLE_MODEL);
    }

    /** The user's device as the phone keeps it (owned, the user its admin, battery at 90 %), stored and made current. */
    @Override
    public BleDeviceLocal makeCurrent(BleDeviceLocal device) {
        owned(device).setLockPower(90);
        device.setAdminUid(user.getUid());
        return storeAsCurrent(device);
    }

    // ---------------------------------------------------------------- accessories and keys

    /** The accessories the server lists for a lock. */
    public List<FittingListBeanRsp> parts(String masterSn) {
        FittingListBeanReq req = new FittingListBeanReq();
        req.setMasterSn(masterSn);
        req.setAdminUid(user.getUid());
        List<FittingListBeanRsp> list = check(HttpRequest.getInstance().fittingList(user.getToken(), req).blockingFirst());
        return list == null ? new ArrayList<>() : list;
    }

    public FittingListBeanRsp part(String masterSn, String partSn) {
        for (FittingListBeanRsp p : parts(masterSn)) {
            if (p.getWifiSN().equals(partSn)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Pairs an accessory with the lock through the server, as the add screens do (partSn null: a
     * chime in pairing mode), and waits until it is listed; its serial.
     */
    public String pairPart(String masterSn, String partSn, String model, int pairMode) {
        int before = parts(masterSn).size();
        BindFittingBeanReq req = new BindFittingBeanReq();
        req.setMasterSn(masterSn);
        req.setPairMode(pairMode);
        req.setPartModel(model);
        if (partSn != null) {
            req.setPartSn(partSn);
        }
        check(HttpRequest.getInstance().getService().bindPart(user.getToken(), req).blockingFirst());
        waitFor(() -> parts(masterSn).size() > before);
        List<FittingListBeanRsp> all = parts(masterSn);
        return all.get(all.size() - 1).getWifiSN();
    }

    /** The fingerprints the server keeps for a device. */
    public List<SearchKeyListBeanRsp.PwdFingerListBean> fingerprints(String esn) {
        SearchKeyListBeanReq req = new SearchKeyListBeanReq();
        req.setEsn(esn);
        req.setPwdType(4);
        SearchKeyListBeanRsp rsp = check(HttpRequest.getInstance().searchLockKey(user.getToken(), req).blockingFirst());
        return rsp.getFingerprintList() == null ? new ArrayList<>() : rsp.getFingerprintList();
    }

    public SearchKeyListBeanRsp.PwdFingerListBean fingerprint(String esn, int num) {
        for (SearchKeyListBeanRsp.PwdFingerListBean f : fingerprints(esn)) {
            if (f.getNum() == num) {
                return f;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- screens

    /** The screen from tells Android to start next, now started (it must be one of this package). */
    public <T extends Activity> T openNext(Activity from, Class<T> expected) {
        return next(from, expected);
    }

    /** Delivers intent to an open screen as Android does for one already at the top of its task. */
    public void newIntent(Activity screen, Intent intent) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                controller.newIntent(intent);
                idle(100);
                return;
            }
        }
        throw new AssertionError("not opened by the rig: " + screen);
    }

    /** The screen from starts for a result next, now started; its request stays with the shadow. */
    public <T extends Activity> T openForResult(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** Hands the result child set back to from, as Android does when child finishes. */
    public static void returnResult(Activity from, Activity child) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(100);
    }

    /** The texts of the rows a list shows (row views with that text view), laid out as on a phone screen. */
    public static List<String> rowTexts(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // an adapter's empty view is no row
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
