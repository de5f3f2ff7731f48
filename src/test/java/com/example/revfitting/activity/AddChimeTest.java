/*
 * Walks the chime-adding flow screen by screen: the accessory list's add button opens the kinds
 * screen, the chime row opens two instruction steps, the connect screen waits for the lock to
 * report a paired chime, and the name screen saves a nickname. Each hop is a tap followed by
 * rig.openNext, which returns the screen of the given class that the previous one started, so its
 * intent extras and views can be checked. The paired part is then read back from the server
 * through rig.part, keyed by the Wi-Fi lock's ESN and the chime ESN that the name screen received.
 */
package com.example.revfitting.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baserev.app.Constant;
import com.example.revfitting.FittingTestRig;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.example.revfitting.FittingTestRig.tap;
import static com.example.revfitting.FittingTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a chime to a Wi-Fi stand-in lock: the lock's accessory kinds, the two instruction pages,
 * the wait while the lock pairs the chime it hears (MQTT addParts), then the name.
 */
@RunWith(RobolectricTestRunner.class)
public class AddChimeTest {
    private final FittingTestRig rig = new FittingTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void chimeIsPairedByTheLockAndNamed() throws Exception {
        rig.addWifiLock();
        FittingListActivity list = rig.open(FittingListActivity.class, new Intent());
        tap(list, R.id.tv_add);
        AddFittingActivity kinds = rig.openNext(list, AddFittingActivity.class);

        RecyclerView rows = kinds.findViewById(R.id.recycle_list);
        // The rows load asynchronously, so the test polls until both accessory kinds are shown;
        // reading them earlier could give an empty list and an index of -1.
        waitFor(() -> FittingTestRig.rowTexts(rows, R.id.tv_text).size() == 2);
        List<String> models = FittingTestRig.rowTexts(rows, R.id.tv_text);
        // The chime row's position is looked up rather than assumed, so the test does not depend
        // on the order in which the kinds are listed.
        int chimeRow = models.indexOf(FittingTestRig.CHIME_MODEL);
        assertTrue(models.toString(), chimeRow >= 0);
        tap(rows.getChildAt(chimeRow));

        AddFittingFirstStepActivity first = rig.openNext(kinds, AddFittingFirstStepActivity.class);
        assertEquals(FittingTestRig.CHIME_MODEL, first.getIntent().getStringExtra(Constant.SUPMODEL));
        // The chime row must pass pair mode 2; the default 0 makes this fail if the extra is
        // missing.
        assertEquals(2, first.getIntent().getIntExtra(Constant.PAIRMODE, 0));
        tap(first, R.id.tv_next);
        AddFittingSecondStepActivity second = rig.openNext(first, AddFittingSecondStepActivity.class);
        tap(second, R.id.tv_next);
        FittingConnectActivity connect = rig.openNext(second, FittingConnectActivity.class);

        // the lock reports the chime it paired (MQTT 154); the screen moves on to its name
        waitFor(() -> shadowOf(connect).peekNextStartedActivity() != null);
        AddFittingNameActivity name = rig.openNext(connect, AddFittingNameActivity.class);
        // The connect screen must close itself once it hands over to naming.
        assertTrue(connect.isFinishing());
        // The chime's ESN is first known here, from the extra, and it is the key for the server
        // lookup below.
        String chime = name.getIntent().getStringExtra(Constant.WRK_FITTINGESN);
        FittingListBeanRsp paired = rig.part(FittingTestRig.WIFI_ESN, chime);
        assertNotNull(paired);
        assertEquals(FittingTestRig.CHIME_MODEL, paired.getModel());
        // the suggested name: "WFC" and the last six hex digits of the chime's MAC
        String mac = paired.getBleMac().replace(":", "");
        EditText nameField = name.findViewById(R.id.etFittingName);
        // Worked example: a MAC of AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, whose last six
        // characters DDEEFF give the expected text WFCDDEEFF.
        assertEquals("WFC" + mac.substring(mac.length() - 6), nameField.getText().toString());

        nameField.setText("Hall chime");
        tap(name, R.id.completed);
        // The nickname reaches the server asynchronously, so it is polled rather than asserted
        // once.
        waitFor(() -> "Hall chime".equals(rig.part(FittingTestRig.WIFI_ESN, chime).getLockNickname()));
        waitFor(() -> shadowOf(name).peekNextStartedActivity() != null);
        // Completing the name returns to the accessory list, and the name screen finishes.
        rig.openNext(name, FittingListActivity.class);
        assertTrue(name.isFinishing());
    }
}
