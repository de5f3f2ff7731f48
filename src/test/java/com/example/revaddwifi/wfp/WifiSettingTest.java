/*
 * Tests a Wi-Fi lock's settings row. The first test shows the network the lock is on, moves the
 * lock to another network over BLE, and checks the server record. It then confirms that the
 * success page returns to settings and that settings shows the new name once resumed. The second
 * test reaches the fail page after a wrong password, then asks for the lock's log while the lock
 * is gone. It expects the progress dialog to close and a toast to appear.
 */
package com.example.revaddwifi.wfp;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revaddwifi.R;
import com.example.revaddwifi.WifiTestRig;
import com.a1anwang.okble.standin.StandInLocks;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revaddwifi.WifiTestRig.tap;
import static com.example.revaddwifi.WifiTestRig.tapWifi;
import static com.example.revaddwifi.WifiTestRig.text;
import static com.example.revaddwifi.WifiTestRig.type;
import static com.example.revaddwifi.WifiTestRig.waitForWifiList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * A Wi-Fi lock's Wi-Fi settings (the lock's "WifiSettingActivity" row of device settings): the
 * network it is on, and putting it on another one over BLE.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSettingTest {
    /**
     * MAC, ESN and MODEL tie the nearby lock to the added device and to the deviceType extra.
     */
    private static final String MAC = "C4:7F:0E:00:00:03";
    private static final String ESN = "WF00100054321";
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

    @Test
    public void settingsShowTheNetworkAndSetUpAnotherOne() {
        // OldWiFi is listed first and HomeWiFi second. The lock is marked as being on OldWiFi
        // before the screens open.
        rig.nearDevice(MAC, "Rev-Lock", ESN, MODEL)
                .addWifi("OldWiFi", null, -60)
                .addWifi("HomeWiFi", "home-pass-1", -45);
        BleDeviceLocal lock = rig.addDevice(MAC, ESN, MODEL);
        // The name is set on the record returned by addDevice, which is what the settings row
        // reads.
        lock.setConnectedWifiName("OldWiFi");

        // As NewDeviceSettingActivity opens the row.
        Intent intent = new Intent();
        // With true, the success page goes back to settings instead of on to naming.
        intent.putExtra("wifiSettingToAddWifi", true);
        intent.putExtra("deviceType", MODEL);
        WifiSettingActivity settings = rig.open(WifiSettingActivity.class, intent);
        assertEquals("OldWiFi", text(settings, R.id.tvWifiName));

        tap(settings, R.id.linear_wifi_setting);
        AddWifiActivity addWifi = rig.next(settings, AddWifiActivity.class);
        // No naming step to skip to from settings.
        assertEquals(View.GONE, addWifi.findViewById(R.id.tvSkip).getVisibility());
        RecyclerView list = waitForWifiList(addWifi);
        // Before any tap, the name field already holds the lock's current network, OldWiFi.
        assertEquals("OldWiFi", text(addWifi, R.id.etWifiName));
        tapWifi(list, "HomeWiFi");
        type(addWifi, R.id.etPwd, "home-pass-1");
        tap(addWifi, R.id.btnNext);

        WifiConnectActivity connect = rig.next(addWifi, WifiConnectActivity.class);
        AddWifiSucActivity suc = rig.next(connect, AddWifiSucActivity.class);
        assertEquals("HomeWiFi", rig.serverDevice(ESN).getWifiName());
        tap(suc, R.id.btnReDistribution);
        // The success tap starts no screen and only closes back to settings.
        assertNull(org.robolectric.Shadows.shadowOf(suc).getNextStartedActivity());

        rig.resume(settings);
        // After resume, settings shows the network that was just set up.
        assertEquals("HomeWiFi", text(settings, R.id.tvWifiName));
    }

    @Test
    public void logPullWithTheLockOutOfReachClosesItsProgressAndSaysWhy() {
        // After a wrong password the user asks for the lock's log as the lock drops: the progress closes, a toast says why.
        rig.nearDevice(MAC, "Rev-Lock", ESN, MODEL).addWifi("HomeWiFi", "home-pass-1", -45);
        // With only HomeWiFi listed, no network is tapped and the password goes straight in.
        rig.addDevice(MAC, ESN, MODEL);
        AddWifiActivity addWifi = rig.open(AddWifiActivity.class, new Intent().putExtra("deviceType", MODEL));
        waitForWifiList(addWifi);
        type(addWifi, R.id.etPwd, "not-the-pass");
        tap(addWifi, R.id.btnNext);
        // rig.next is chained twice: add screen, then connect screen, then fail page.
        AddWifiFailActivity fail = rig.next(rig.next(addWifi, WifiConnectActivity.class), AddWifiFailActivity.class);

        // linear_4 is the log request on the fail page. It opens the dialog confirmed below.
        tap(fail, R.id.linear_4);
        // the lock drops out of reach as the user confirms
        StandInLocks.clear();
        WifiTestRig.confirmDialog();
        // The uploading-log dialog must be gone, not left open.
        assertFalse("the log progress stays shown", WifiTestRig.dialogShows(fail.getString(R.string.rbv_uploading_log)));
        // The toast text is the rig's latest toast, compared literally.
        assertEquals("device not connected", WifiTestRig.latestToast());
    }
}
