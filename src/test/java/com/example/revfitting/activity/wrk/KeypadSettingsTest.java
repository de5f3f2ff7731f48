package com.example.revfitting.activity.wrk;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baserev.app.Constant;
import com.example.revfitting.FittingTestRig;
import com.example.revfitting.R;
import com.example.revfitting.activity.FittingListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revfitting.FittingTestRig.confirmDialog;
import static com.example.revfitting.FittingTestRig.dialogShows;
import static com.example.revfitting.FittingTestRig.tap;
import static com.example.revfitting.FittingTestRig.text;
import static com.example.revfitting.FittingTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A keypad's settings, reached from the accessory list of a Wi-Fi stand-in lock: what it is,
 * muting it and turning the sound back on through the lock (MQTT setPartsAttr), renaming it, and
 * updating its firmware (checked under its own serial, carried out by the lock, whose otaResult
 * event the screen reads).
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadSettingsTest {
    private static final String KEYPAD = "KPK0010001234";
    private final FittingTestRig rig = new FittingTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String volume() {
        return rig.part(FittingTestRig.WIFI_ESN, KEYPAD).getVolumeValue();
    }

    /** The Wi-Fi lock with its keypad paired: accessory list, the keypad's row, its settings. */
    private WrkSetActivity openKeypadSettings() throws Exception {
        rig.addWifiLock();
        rig.pairPart(FittingTestRig.WIFI_ESN, KEYPAD, FittingTestRig.KEYPAD_MODEL, 1);
        FittingListActivity list = rig.open(FittingListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycle_list);
        waitFor(() -> FittingTestRig.rowTexts(rows, R.id.tv_text).contains(KEYPAD));
        tap(rows.getChildAt(0));
        return rig.openNext(list, WrkSetActivity.class);
    }

    @Test
    public void keypadIsMutedUnmutedAndRenamed() throws Exception {
        WrkSetActivity settings = openKeypadSettings();
        assertEquals(KEYPAD, text(settings, R.id.set_wrk_accessory_name_value));
        assertEquals(FittingTestRig.KEYPAD_MODEL, text(settings, R.id.set_wrk_model_value));
        assertEquals(KEYPAD, text(settings, R.id.set_wrk_esn_value));
        assertEquals(rig.part(FittingTestRig.WIFI_ESN, KEYPAD).getBleMac(), text(settings, R.id.set_wrk_bt_mac_value));
        assertEquals("100%", text(settings, R.id.set_wrk_electricity_value));
        ImageView mute = settings.findViewById(R.id.ivMuteEnable);
        assertEquals(R.drawable.ic_icon_switch_close, icon(mute));

        // mute: volume 0, confirmed by the lock (MQTT 157)
        tap(settings, R.id.clMute);
        waitFor(() -> icon(mute) == R.drawable.ic_icon_switch_open);
        assertEquals("0", volume());
        // and the sound back on
        tap(settings, R.id.clMute);
        waitFor(() -> icon(mute) == R.drawable.ic_icon_switch_close);
        assertEquals("100", volume());

        // rename: the new name comes back to the settings screen in "returnEsn"
        tap(settings, R.id.set_wrk_accessory_name_layout);
        WrkUpdateEsnNameActivity rename = rig.openNext(settings, WrkUpdateEsnNameActivity.class);
        EditText nameField = rename.findViewById(R.id.etESN);
        assertEquals(KEYPAD, nameField.getText().toString());
        nameField.setText("Garage keypad ");
        tap(rename, R.id.btnNext);
        waitFor(rename::isFinishing);
        assertEquals("Garage keypad", rig.part(FittingTestRig.WIFI_ESN, KEYPAD).getLockNickname());
        Intent back = shadowOf(rename).getNextStartedActivity();
        assertEquals(WrkSetActivity.class.getName(), back.getComponent().getClassName());
        rig.newIntent(settings, back);
        assertEquals("Garage keypad", text(settings, R.id.set_wrk_accessory_name_value));
        assertEquals(KEYPAD, rename.getIntent().getStringExtra(Constant.PARTSESN));
    }

    @Test
    public void keypadFirmwareIsUpdatedThroughTheLock() throws Exception {
        WrkSetActivity settings = openKeypadSettings();
        assertEquals("1.0.0", text(settings, R.id.set_wrk_mcu_versionvalue));
        // the server offers newer firmware for the keypad (devNum 13): the version row is marked
        waitFor(() -> settings.findViewById(R.id.set_wrk_mcu_version_vVersion).getVisibility() == View.VISIBLE);

        tap(settings, R.id.set_wrk_mcu_version_layout);
        confirmDialog();
        waitFor(() -> "2.0.0".equals(text(settings, R.id.set_wrk_mcu_versionvalue)));
        assertTrue(dialogShows(settings.getString(R.string.dialog_upgrade_success)));
        assertEquals("2.0.0", rig.part(FittingTestRig.WIFI_ESN, KEYPAD).getPartsVersion());
    }
}
