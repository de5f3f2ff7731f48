/*
 * Robolectric tests for the master-code and first-PIN screens while a lock is being added. Each
 * test prepares the lock and account through a fresh PwdTestRig and opens the screen with the
 * add-flow extras from addFlow. It then types a code, taps next, and checks which screen comes
 * next and what the server now holds. setUp and tearDown bracket every test around the same rig
 * instance.
 */
package com.example.revaddpwd.activity;

import android.app.Dialog;
import android.content.Intent;

import com.example.revaddpwd.PwdTestRig;
import com.example.revaddpwd.R;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.example.revaddpwd.PwdTestRig.BLE_ESN;
import static com.example.revaddpwd.PwdTestRig.ROUTED;
import static com.example.revaddpwd.PwdTestRig.WIFI_ESN;
import static com.example.revaddpwd.PwdTestRig.componentOf;
import static com.example.revaddpwd.PwdTestRig.tap;
import static com.example.revaddpwd.PwdTestRig.type;
import static com.example.revaddpwd.PwdTestRig.waitFor;
import static com.example.revaddpwd.PwdTestRig.waitForNextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The codes set while a lock is being added: the master code (AddAdminPwdActivity) and the first
 * user PIN (AddInitPwdActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class AddLockPinTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own rig, set up before it
     * and torn down after it.
     */
    private final PwdTestRig rig = new PwdTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /**
     * Both flags are false and the name is empty, so the screens take the add path rather than the
     * settings or reconnect path.
     */
    private static Intent addFlow() {
        // As MasterCodeActivity's callers pass it while adding: not from the settings.
        Intent intent = new Intent();
        intent.putExtra("updateAdminPwdFromSetting", false);
        intent.putExtra("resetBleLockToReconnect", false);
        intent.putExtra("tvName", "");
        return intent;
    }

    /**
     * Fetches this user's device list with the rig user's token and blocks for the first answer.
     * It then turns the data into JSON text and searches it for the ESN, so a match in any field
     * counts.
     */
    private boolean boundOnServer(String esn) {
        String list = new Gson().toJson(HttpRequest.getInstance().getDeviceList(rig.user.getToken(), new DeviceListBeanReq())
                .blockingFirst().getData());
        return list.contains(esn);
    }

    @Test
    public void masterCodeSetOnANewBleLockBindsIt() {
        // The password1 returned by pairing is needed to make the lock the app's current device
        // before the screen opens.
        String password1 = rig.pairBleLock();
        rig.currentBleLock(password1);
        AddAdminPwdActivity admin = rig.open(AddAdminPwdActivity.class, addFlow());

        type(admin, R.id.edit_pwd, "13572468");
        tap(admin, R.id.btnNext);

        waitForNextScreen(admin);
        // The next screen belongs to another package, so the test compares its component name,
        // with the ROUTED prefix.
        assertEquals(ROUTED + "BleConnectSucActivity", componentOf(shadowOf(admin).getNextStartedActivity()));
        assertTrue(boundOnServer(BLE_ESN));
    }

    @Test
    public void masterCodeSetOnALockBoundMeanwhileEndsOnTheFailScreen() throws Exception {
        String password1 = rig.pairBleLock();
        rig.currentBleLock(password1);
        AddAdminPwdActivity admin = rig.open(AddAdminPwdActivity.class, addFlow());
        // Meanwhile another account binds the lock, so the server refuses this one.
        BackendAccount.bind(BackendAccount.register(rig.backend, "other@example.com", "pw-24680").getToken(), BLE_ESN);

        type(admin, R.id.edit_pwd, "13572468");
        tap(admin, R.id.btnNext);

        // On refusal there is no success screen to wait for, so the test waits for the loading
        // dialog opened by the tap to close.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("LoadingDialog", loading.getClass().getSimpleName());
        waitFor(() -> !loading.isShowing());
        assertEquals(ROUTED + "BleConnectFailActivity", componentOf(shadowOf(admin).getNextStartedActivity()));
        // The lock is now bound to the other account, so it must not appear in this user's list.
        assertFalse(boundOnServer(BLE_ESN));
    }

    @Test
    public void masterCodeOfALockBehindAHubIsSetThroughTheHub() throws Exception {
        // The hub is bound before the lock, and the lock's master ESN names the hub, so the screen
        // sends the code through the hub.
        rig.bind(PwdTestRig.HUB_ESN, "AA:BB:CC:00:11:33", "GW-H1", "00112233445566778899AABBCCDDEEFF", "0A0B0C0D");
        rig.bind(BLE_ESN, PwdTestRig.BLE_MAC, PwdTestRig.BLE_MODEL, "00112233445566778899AABBCCDDEEFF", "0A0B0C0D");
        BleDeviceLocal lock = new BleDeviceLocal();
        lock.setEsn(BLE_ESN);
        lock.setMac(PwdTestRig.BLE_MAC);
        lock.setDeviceType(PwdTestRig.BLE_MODEL);
        lock.setMasterEsn(PwdTestRig.HUB_ESN);
        rig.makeCurrent(lock);
        AddAdminPwdActivity admin = rig.open(AddAdminPwdActivity.class, addFlow());

        type(admin, R.id.edit_pwd, "13572468");
        tap(admin, R.id.btnNext);

        // The hub's answer comes over MQTT (code 177) and takes the flow on.
        waitForNextScreen(admin);
        assertEquals(ROUTED + "BleConnectSucActivity", componentOf(shadowOf(admin).getNextStartedActivity()));
    }

    @Test
    public void firstPinOfANewBleLockGoesOnWithTheAddFlow() {
        rig.addBleLock();
        AddInitPwdActivity first = rig.open(AddInitPwdActivity.class, addFlow());
        // A first PIN is always shown as the permanent kind.
        assertEquals("Permanent Password", PwdTestRig.text(first, R.id.text_type));

        type(first, R.id.edit_pwd, "135790");
        tap(first, R.id.btnNext);

        waitForNextScreen(first);
        Intent next = shadowOf(first).getNextStartedActivity();
        // The served function set has Wi-Fi setup (A102A8) for this model: that comes next.
        assertEquals(ROUTED + "WfvAddWifiActivity", componentOf(next));
        assertEquals("", next.getStringExtra("tvName"));
        // The PIN is stored on the server as number 0, with type 0, the permanent kind.
        SearchKeyListBeanRsp.PwdListBean key = rig.key(BLE_ESN, 0);
        assertNotNull(key);
        assertEquals(0, key.getType());
    }

    @Test
    public void firstPinOfANewWifiLockIsSentThroughTheServer() throws Exception {
        rig.addWifiLock();
        AddInitPwdActivity first = rig.open(AddInitPwdActivity.class, addFlow());

        type(first, R.id.edit_pwd, "135790");
        tap(first, R.id.btnNext);

        waitForNextScreen(first);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ROUTED + "WfvAddWifiActivity", componentOf(next));
        // Exactly one PIN exists on the server after the add.
        assertEquals(1, rig.keys(WIFI_ESN).getPwdList().size());
    }
}
