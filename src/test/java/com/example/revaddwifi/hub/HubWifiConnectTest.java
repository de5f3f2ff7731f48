/*
 * Drives a hub through Wi-Fi setup using the shared rig. The rig offers a nearby device that
 * reports one network and its password, and the same MAC, ESN and model are registered as an added
 * device. Each test then walks the screens: the network list, the password, the hub's connect
 * screen, and finally the success or fail page. The new-hub test ends by routing to naming, and
 * the settings test returns to settings instead. Results are checked on the local current device,
 * the server record and the next intent each screen starts.
 */
package com.example.revaddwifi.hub;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revaddwifi.R;
import com.example.revaddwifi.WifiTestRig;
import com.example.revaddwifi.wfv.WfvAddWifiActivity;
import com.example.revaddwifi.wfv.WfvAddWifiFailActivity;
import com.example.revaddwifi.wfv.WfvAddWifiSucActivity;
import com.example.revaddwifi.wfv.WfvWifiSettingActivity;
import com.example.servicedata.device.DeviceStateManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revaddwifi.WifiTestRig.nextIntent;
import static com.example.revaddwifi.WifiTestRig.tap;
import static com.example.revaddwifi.WifiTestRig.tapWifi;
import static com.example.revaddwifi.WifiTestRig.text;
import static com.example.revaddwifi.WifiTestRig.type;
import static com.example.revaddwifi.WifiTestRig.waitForWifiList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A hub (the BLE stand-in of a "GW-H1") put on Wi-Fi after it was added: the same network screen,
 * then the hub's own connect screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HubWifiConnectTest {
    /**
     * One identity is shared by the nearby device and the added device. MODEL is also the
     * deviceType extra that picks the hub's screens.
     */
    private static final String MAC = "C4:7F:0E:00:00:02";
    private static final String ESN = "GW00100012345";
    private static final String MODEL = "GW-H1";

    /**
     * JUnit makes a fresh test instance per test method, so each test gets its own rig, set up in
     * setUp and released in tearDown.
     */
    private final WifiTestRig rig = new WifiTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
        // The device reports only "HomeWiFi", which accepts "home-pass-1". Typing anything else is
        // what sends a test down the fail path.
        rig.nearDevice(MAC, "Rev-Hub", ESN, MODEL).addWifi("HomeWiFi", "home-pass-1", -50);
        // Registering the device here is what the later rig.serverDevice(ESN) lookups read back.
        rig.addDevice(MAC, ESN, MODEL);
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** As AddHubBleConnectSucActivity opens it for a new hub. */
    private HubWifiConnectActivity sendWifi(String password) {
        Intent intent = new Intent();
        intent.putExtra("deviceType", MODEL);
        // With false, the success page goes on to naming. The settings test leaves this extra out
        // and its success page starts nothing.
        intent.putExtra("wifiSettingToAddWifi", false);
        WfvAddWifiActivity addWifi = rig.open(WfvAddWifiActivity.class, intent);
        // The list must be filled from the device before a network can be tapped.
        RecyclerView list = waitForWifiList(addWifi);
        tapWifi(list, "HomeWiFi");
        type(addWifi, R.id.etPwd, password);
        tap(addWifi, R.id.btnNext);
        // After btnNext the expected next screen is the hub's own connect screen, not the lock one
        // from the same package.
        return rig.next(addWifi, HubWifiConnectActivity.class);
    }

    @Test
    public void hubIsPutOnWifiAndGoesOnToItsName() {
        HubWifiConnectActivity connect = sendWifi("home-pass-1");
        WfvAddWifiSucActivity suc = rig.next(connect, WfvAddWifiSucActivity.class);

        // The network name is checked in two places: on the local current device here, and in the
        // server record on the next line.
        assertEquals("HomeWiFi", DeviceStateManage.getInstance().getBleDeviceLocal().getConnectedWifiName());
        assertEquals("HomeWiFi", rig.serverDevice(ESN).getWifiName());
        tap(suc, R.id.btnReDistribution);
        // A routed screen is compared as the ROUTED prefix plus the screen name, because it is
        // reached by route rather than by class.
        assertEquals(WifiTestRig.ROUTED + "SetHubNameActivity", WifiTestRig.componentOf(nextIntent(suc)));
    }

    @Test
    public void hubWifiSettingsShowTheNetworkAndSetItUpAgain() {
        // As HubSettingActivity opens its Wi-Fi row.
        Intent intent = new Intent();
        intent.putExtra("deviceType", MODEL);
        WfvWifiSettingActivity settings = rig.open(WfvWifiSettingActivity.class, intent);
        // Before any setup the row shows the no-network string rather than an empty name.
        assertEquals(settings.getString(R.string.raw_no_network), text(settings, R.id.tvWifiName));

        tap(settings, R.id.linear_wifi_setting);
        WfvAddWifiActivity addWifi = rig.next(settings, WfvAddWifiActivity.class);
        // In settings there is no naming step, so Skip is hidden.
        assertEquals(View.GONE, addWifi.findViewById(R.id.tvSkip).getVisibility());
        RecyclerView list = waitForWifiList(addWifi);
        tapWifi(list, "HomeWiFi");
        type(addWifi, R.id.etPwd, "home-pass-1");
        tap(addWifi, R.id.btnNext);
        HubWifiConnectActivity connect = rig.next(addWifi, HubWifiConnectActivity.class);
        WfvAddWifiSucActivity suc = rig.next(connect, WfvAddWifiSucActivity.class);
        assertEquals("HomeWiFi", rig.serverDevice(ESN).getWifiName());
        // Back to settings, not on to naming.
        tap(suc, R.id.btnReDistribution);
        // Null means the success button started nothing and only closed the flow.
        assertNull(shadowOf(suc).getNextStartedActivity());

        // The name only appears once settings is resumed, so the check on the next line depends on
        // this call.
        rig.resume(settings);
        assertEquals("HomeWiFi", text(settings, R.id.tvWifiName));
    }

    @Test
    public void hubRefusingThePasswordShowsWhyOnTheFailPage() {
        HubWifiConnectActivity connect = sendWifi("not-the-pass");
        // A wrong password leads from the connect screen to the fail page rather than the success
        // page.
        WfvAddWifiFailActivity fail = rig.next(connect, WfvAddWifiFailActivity.class);

        // The hub's status (0x85) reaches the fail page, not its default text.
        assertEquals(fail.getString(R.string.page_text_wifi_password_fail), text(fail, R.id.textView15));
        // The second line of the fail page gives the cause string.
        assertEquals(fail.getString(R.string.page_text_connect_fail_cause_4), text(fail, R.id.textView16));
    }
}
