/*
 * Adds two keypads to the Wi-Fi lock by the two routes the add screens offer: picking one from a
 * BLE scan, and typing its ESN. Two scannable devices are registered before the scan, one whose
 * name passes the filter and one whose name does not, so the list's count shows the filter at
 * work. Both routes end on the connect screen, where pairAndName waits for the hand-over to the
 * success screen, checks the suggested name and saves a new one. At the end, the server's part
 * list for the lock must hold both keypads.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import com.example.baserev.app.Constant;
import com.example.revfitting.FittingTestRig;
import com.example.revfitting.R;
import com.example.revfitting.activity.AddFittingActivity;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.example.revfitting.FittingTestRig.tap;
import static com.example.revfitting.FittingTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding keypads to a Wi-Fi stand-in lock: one found by the BLE scan, one by its typed ESN; the
 * lock pairs each (MQTT addParts) and the user names it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddKeypadTest {
    /**
     * ESN of the device the scan finds; TYPED is entered by hand and never appears in the scan.
     */
    private static final String SCANNED = "KPK0010001234";
    private static final String TYPED = "KPK0010005678";
    private final FittingTestRig rig = new FittingTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
        // ACCESS_FINE_LOCATION is granted before any screen opens, since BLE scans on Android need
        // a location permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** From the pairing wait to the named keypad; the keypad as the server lists it. */
    private FittingListBeanRsp pairAndName(AddWrkConnectActivity connect, String esn, String name) {
        // The connect screen starts the success screen only after the lock reports the pairing, so
        // its next intent is polled.
        waitFor(() -> shadowOf(connect).peekNextStartedActivity() != null);
        AddWrkSuccessActivity success = rig.openNext(connect, AddWrkSuccessActivity.class);
        // The ESN handed to the success screen must be the one being paired.
        assertEquals(esn, success.getIntent().getStringExtra(Constant.WRK_FITTINGESN));
        FittingListBeanRsp paired = rig.part(FittingTestRig.WIFI_ESN, esn);
        assertNotNull(paired);
        // the suggested name: the product model and the last six hex digits of the keypad's MAC
        String mac = paired.getBleMac().replace(":", "");
        EditText nameField = success.findViewById(R.id.add_wrk_success_name);
        // Worked example: a MAC of C4:7F:0E:AA:00:01 becomes C47F0EAA0001, so the expected text is
        // the keypad model followed by AA0001.
        assertEquals(FittingTestRig.KEYPAD_MODEL + mac.substring(mac.length() - 6), nameField.getText().toString());
        nameField.setText(name);
        tap(success, R.id.add_wrk_btnNext);
        waitFor(success::isFinishing);
        // The part is read again after naming, so the caller sees the saved nickname rather than
        // the copy read before.
        return rig.part(FittingTestRig.WIFI_ESN, esn);
    }

    @Test
    public void keypadsAreAddedByScanAndByTypedEsnAndNamed() throws Exception {
        rig.addWifiLock();
        // Its broadcast name is the only one that contains Rev, so it is the only device the scan
        // lists.
        StandInLocks.add(new StandInLock("C4:7F:0E:AA:00:01", "Rev-Keypad", SCANNED, FittingTestRig.KEYPAD_MODEL, new byte[12]));
        // Same model but a name without Rev, so the scan must leave it out.
        StandInLocks.add(new StandInLock("C4:7F:0E:AA:00:02", "Other-Tag", "KPK0010009999", FittingTestRig.KEYPAD_MODEL, new byte[12]));

        AddFittingActivity kinds = rig.open(AddFittingActivity.class, new Intent());
        RecyclerView rows = kinds.findViewById(R.id.recycle_list);
        waitFor(() -> FittingTestRig.rowTexts(rows, R.id.tv_text).contains(FittingTestRig.KEYPAD_MODEL));
        // The keypad kind's row is found by its model text rather than by a fixed index.
        tap(rows.getChildAt(FittingTestRig.rowTexts(rows, R.id.tv_text).indexOf(FittingTestRig.KEYPAD_MODEL)));
        AddWrkActivity start = rig.openNext(kinds, AddWrkActivity.class);
        tap(start, R.id.add_fingerprint_btnNext);

        // the model and pair mode reach the scan screen under their own keys
        AddScanWrkDeviceActivity scan = rig.openNext(start, AddScanWrkDeviceActivity.class);
        assertEquals(FittingTestRig.KEYPAD_MODEL, scan.getIntent().getStringExtra(Constant.SUPMODEL));
        // Keypads use pair mode 1; the default 0 makes this fail if the extra is missing.
        assertEquals(1, scan.getIntent().getIntExtra(Constant.PAIRMODE, 0));
        // the scan runs 15 s; only keypads named "Rev" are listed
        FittingTestRig.idle(16000);
        ListView found = scan.findViewById(R.id.add_wrk_sear_list);
        assertEquals(View.VISIBLE, found.getVisibility());
        // Exactly one device is listed, and its row must show the scanned ESN.
        assertEquals(1, found.getAdapter().getCount());
        assertEquals(scan.getString(R.string.tip_accessories_found, "1"), FittingTestRig.text(scan, R.id.add_wrk_sear_list_size));
        // getView with a null convertView inflates a fresh row to read and click.
        View row = found.getAdapter().getView(0, null, found);
        assertEquals(SCANNED, ((TextView) row.findViewById(R.id.wrk_device_esn)).getText().toString());
        found.performItemClick(row, 0, 0);
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        AddWrkConnectActivity connect = rig.openNext(scan, AddWrkConnectActivity.class);

        FittingListBeanRsp scanned = pairAndName(connect, SCANNED, "Front keypad");
        assertEquals("Front keypad", scanned.getLockNickname());
        assertEquals(FittingTestRig.KEYPAD_MODEL, scanned.getModel());

        // the second one by its ESN, typed on the manual screen the scan screen offers
        AddScanWrkDeviceActivity scanAgain = rig.open(AddScanWrkDeviceActivity.class, scan.getIntent());
        tap(scanAgain, R.id.add_wrk_sear_input_esn);
        WrkInputEsnActivity typed = rig.openNext(scanAgain, WrkInputEsnActivity.class);
        ((EditText) typed.findViewById(R.id.etESN)).setText(" " + TYPED + " ");
        tap(typed, R.id.btnNext);
        waitFor(() -> shadowOf(typed).peekNextStartedActivity() != null);
        AddWrkConnectActivity connectTyped = rig.openNext(typed, AddWrkConnectActivity.class);
        FittingListBeanRsp entered = pairAndName(connectTyped, TYPED, "Back keypad");
        assertEquals("Back keypad", entered.getLockNickname());
        assertEquals(FittingTestRig.KEYPAD_MODEL, entered.getModel());

        // Both keypads are now on the lock, and the first scan screen has finished.
        List<FittingListBeanRsp> all = rig.parts(FittingTestRig.WIFI_ESN);
        assertEquals(2, all.size());
        assertTrue(scan.isFinishing());
    }
}
