/*
 * Walks a Wi-Fi video lock through Wi-Fi setup over BLE during device addition. A nearby lock
 * reports its networks and the same lock is added to the account before the add screen opens. The
 * first test checks the list order and that tapping a network fills in the name. It then checks
 * that the right password ends on the success page, saves the name locally and on the server, and
 * routes on to naming. The second test sends a wrong password, checks the fail page's reason and
 * empty local name, and checks that retrying reopens the add screen with the same model.
 */
package com.example.revaddwifi.wfv;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revaddwifi.R;
import com.example.revaddwifi.WifiTestRig;
import com.example.servicedata.device.DeviceStateManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.example.revaddwifi.WifiTestRig.nextIntent;
import static com.example.revaddwifi.WifiTestRig.tap;
import static com.example.revaddwifi.WifiTestRig.tapWifi;
import static com.example.revaddwifi.WifiTestRig.text;
import static com.example.revaddwifi.WifiTestRig.type;
import static com.example.revaddwifi.WifiTestRig.waitForWifiList;
import static com.example.revaddwifi.WifiTestRig.wifiNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A Wi-Fi video lock (the BLE stand-in of a "WF-L1") put on Wi-Fi over BLE during set-up: it lists
 * the networks it sees, takes the SSID and password, and the result page follows its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WfvAddWifiTest {
    /**
     * One identity is shared by the nearby lock, the added device and the deviceType extra.
     */
    private static final String MAC = "C4:7F:0E:00:00:01";
    private static final String ESN = "WF00100012345";
    private static final String MODEL = "WF-L1";

    private final WifiTestRig rig = new WifiTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** Opens the set-up Wi-Fi screen as the add-device flow does and waits for the lock's list. */
    private WfvAddWifiActivity openAddWifi() {
        Intent intent = new Intent();
        intent.putExtra("deviceType", MODEL);
        // False marks the add-device path, so the success button routes on to naming.
        intent.putExtra("wifiSettingToAddWifi", false);
        return rig.open(WfvAddWifiActivity.class, intent);
    }

    @Test
    public void lockListsNetworksTakesTheChoiceAndTheDeviceShowsTheWifiName() {
        // The long office name is listed before HomeWiFi, so the list check also covers a name
        // that arrives in pieces.
        rig.nearDevice(MAC, "Rev-Lock", ESN, MODEL)
                .addWifi("Office-Network-5th-Floor", null, -70)
                .addWifi("HomeWiFi", "home-pass-1", -45);
        rig.addDevice(MAC, ESN, MODEL);

        WfvAddWifiActivity addWifi = openAddWifi();
        RecyclerView list = waitForWifiList(addWifi);
        // In the lock's order; the long name came in 11-byte pieces.
        assertEquals(Arrays.asList("Office-Network-5th-Floor", "HomeWiFi"), wifiNames(list));

        tapWifi(list, "HomeWiFi");
        // Tapping a row fills the name field with that SSID.
        assertEquals("HomeWiFi", text(addWifi, R.id.etWifiName));
        type(addWifi, R.id.etPwd, "home-pass-1");
        tap(addWifi, R.id.btnNext);

        // The lock's connect screen follows btnNext, and its result decides which page opens next.
        WfvWifiConnectActivity connect = rig.next(addWifi, WfvWifiConnectActivity.class);
        WfvAddWifiSucActivity suc = rig.next(connect, WfvAddWifiSucActivity.class);

        // The local current device and the server record both hold the chosen name.
        assertEquals("HomeWiFi", DeviceStateManage.getInstance().getBleDeviceLocal().getConnectedWifiName());
        assertEquals("HomeWiFi", rig.serverDevice(ESN).getWifiName());
        // Set-up goes on to naming the lock.
        assertEquals(addWifi.getString(R.string.btn_next), text(suc, R.id.btnReDistribution));
        tap(suc, R.id.btnReDistribution);
        // Naming is reached by route, so the target is compared as ROUTED plus the screen name.
        assertEquals(WifiTestRig.ROUTED + "AddSetDeviceNameActivity", WifiTestRig.componentOf(nextIntent(suc)));
    }

    @Test
    public void wrongWifiPasswordEndsOnTheFailPageWithItsReason() {
        // HomeWiFi is the only network, so it is already filled in and no row is tapped.
        rig.nearDevice(MAC, "Rev-Lock", ESN, MODEL).addWifi("HomeWiFi", "home-pass-1", -45);
        rig.addDevice(MAC, ESN, MODEL);

        WfvAddWifiActivity addWifi = openAddWifi();
        waitForWifiList(addWifi);
        assertEquals("HomeWiFi", text(addWifi, R.id.etWifiName));
        type(addWifi, R.id.etPwd, "not-the-pass");
        tap(addWifi, R.id.btnNext);

        WfvWifiConnectActivity connect = rig.next(addWifi, WfvWifiConnectActivity.class);
        WfvAddWifiFailActivity fail = rig.next(connect, WfvAddWifiFailActivity.class);

        assertEquals(fail.getString(R.string.page_text_wifi_password_fail), text(fail, R.id.textView15));
        assertEquals(fail.getString(R.string.page_text_connect_fail_cause_4), text(fail, R.id.textView16));
        // A failed join leaves the local Wi-Fi name empty.
        assertTrue(DeviceStateManage.getInstance().getBleDeviceLocal().getConnectedWifiName().isEmpty());

        // Trying again goes back to the network list with the same flow.
        tap(fail, R.id.btnReDistribution);
        Intent retry = nextIntent(fail);
        assertEquals(WfvAddWifiActivity.class.getName(), WifiTestRig.componentOf(retry));
        // The retry intent carries the model over, so the same lock's flow reopens.
        assertEquals(MODEL, retry.getStringExtra("deviceType"));
    }
}
