/*
 * Drives one chime's settings screen through each of its sub-screens in turn, checking both the UI
 * and the server's copy after each change. The chime is paired to the Wi-Fi lock directly through
 * rig.pairPart and reached by tapping the single row in the accessory list. Each sub-screen opened
 * with rig.openForResult is closed, and its result is passed back with FittingTestRig.returnResult
 * before the settings screen's labels are checked. The chime field is set by the test before part
 * and attributes read it, so those helpers only work after pairing.
 */
package com.example.revfitting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revfitting.FittingTestRig;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.FittingDetailBeanReq;
import com.example.servicedata.manager.http.respone.FittingDetailBeanRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.example.revfitting.FittingTestRig.confirmDialog;
import static com.example.revfitting.FittingTestRig.tap;
import static com.example.revfitting.FittingTestRig.text;
import static com.example.revfitting.FittingTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A chime's settings, reached from the accessory list of a Wi-Fi stand-in lock: the key beep,
 * its name, ringtone and volume (each set through the lock, MQTT setPartsAttr), its information,
 * and removing it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChimeSettingsTest {
    private final FittingTestRig rig = new FittingTestRig();
    /**
     * ESN of the chime paired in the test; it is null until pairPart returns, and both helpers
     * below key their lookups on it.
     */
    private String chime;

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /**
     * Finds the chime in the server's part list for the Wi-Fi lock, which holds its nickname,
     * tick, volume, MAC and version.
     */
    private FittingListBeanRsp part() {
        return rig.part(FittingTestRig.WIFI_ESN, chime);
    }

    /** The chime's attributes as the server answers get-part-attr. */
    private FittingDetailBeanRsp attributes() {
        FittingDetailBeanReq req = new FittingDetailBeanReq();
        req.setEsn(chime);
        // blockingFirst waits for the reply, so this call can be polled inside waitFor; the reply
        // passes through BackendAccount.check before its attributes are read.
        return BackendAccount.check(HttpRequest.getInstance().getService().getPartAttr(rig.user.getToken(), req).blockingFirst());
    }

    /**
     * Icons are compared by the drawable resource they were created from, as recorded by
     * Robolectric's shadow.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chimeSettingsChangeTheChimeThroughTheLock() throws Exception {
        rig.addWifiLock();
        // A null ESN and pair mode 2, as the chime uses in the adding flow; pairPart returns the
        // ESN the chime is listed under.
        chime = rig.pairPart(FittingTestRig.WIFI_ESN, null, FittingTestRig.CHIME_MODEL, 2);
        FittingListActivity list = rig.open(FittingListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycle_list);
        // Exactly one row is expected, so tapping child 0 opens the chime's settings.
        waitFor(() -> FittingTestRig.rowTexts(rows, R.id.tv_name).size() == 1);
        tap(rows.getChildAt(0));
        FittingSettingActivity settings = rig.openNext(list, FittingSettingActivity.class);
        // Until it is renamed, the chime's name shows as its ESN.
        assertEquals(chime, text(settings, R.id.tv_name));
        assertEquals("Ringtone 1", text(settings, R.id.tv_ringtone));
        ImageView beep = settings.findViewById(R.id.iv_beep);
        // the beep as the server has it (get-part-attr): on
        waitFor(() -> icon(beep) == R.drawable.ic_icon_switch_open);

        // key beep off: the lock confirms (MQTT 157)
        tap(beep);
        waitFor(() -> icon(beep) == R.drawable.ic_icon_switch_close);
        // The icon alone is not enough: the server's sound attribute must also read 0.
        waitFor(() -> attributes().getSoundNode() == 0);

        // name
        tap(settings, R.id.accessory_name);
        FittingNameActivity name = rig.openForResult(settings, FittingNameActivity.class);
        EditText nameField = name.findViewById(R.id.etFittingName);
        assertEquals(chime, nameField.getText().toString());
        nameField.setText("Porch chime");
        tap(name, R.id.completed);
        waitFor(name::isFinishing);
        // returnResult feeds the name screen's result back to settings, after which tv_name must
        // show the new name.
        FittingTestRig.returnResult(settings, name);
        assertEquals("Porch chime", text(settings, R.id.tv_name));
        assertEquals("Porch chime", part().getLockNickname());

        // ringtone: the lock plays tick 3 from now on
        tap(settings, R.id.ringtone_setting);
        FittingRingtoneActivity ringtones = rig.openForResult(settings, FittingRingtoneActivity.class);
        RecyclerView tones = ringtones.findViewById(R.id.ringtone_list);
        waitFor(() -> FittingTestRig.rowTexts(tones, R.id.tv_name).size() == 5);
        assertEquals(Arrays.asList("Ringtone 1", "Ringtone 2", "Ringtone 3", "Ringtone 4", "Ringtone 5"),
                FittingTestRig.rowTexts(tones, R.id.tv_name));
        // Child 2 is the third tone, so the stored bellTick is 3: ticks count from one while rows
        // count from zero.
        tap(tones.getChildAt(2));
        waitFor(() -> {
            // Calling rowTexts first lays the rows out again, so the icon is read from rows bound
            // after the choice.
            FittingTestRig.rowTexts(tones, R.id.tv_name);
            return icon(tones.getChildAt(2).findViewById(R.id.iv_state)) == R.drawable.icon_state_choose;
        });
        assertEquals(R.drawable.icon_state_not_choose, icon(tones.getChildAt(0).findViewById(R.id.iv_state)));
        assertEquals(3, part().getBellTick());
        ringtones.onBackPressed();
        FittingTestRig.returnResult(settings, ringtones);
        assertEquals("Ringtone 3", text(settings, R.id.tv_ringtone));

        // volume: step 5 of 6 is level 88
        tap(settings, R.id.volume_setting);
        FittingVolumeSettingActivity volume = rig.openForResult(settings, FittingVolumeSettingActivity.class);
        SeekBar bar = volume.findViewById(R.id.seekBar_speaker);
        assertEquals(2, bar.getProgress());
        // Start and stop tracking are fired around setProgress as a drag would fire them; the
        // server is then polled for the level that step 5 maps to.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(5);
        drag.onStopTrackingTouch(bar);
        waitFor(() -> "88".equals(part().getVolumeValue()));
        assertEquals(5, bar.getProgress());
        volume.onBackPressed();
        // Going back returns the level, not the step, under volumeValue.
        assertEquals(88, shadowOf(volume).getResultIntent().getIntExtra("volumeValue", 0));
        FittingTestRig.returnResult(settings, volume);

        // information
        tap(settings, R.id.accessories_information);
        FittingInformationActivity info = rig.openForResult(settings, FittingInformationActivity.class);
        assertEquals(FittingTestRig.CHIME_MODEL, text(info, R.id.tv_model_value));
        assertEquals(chime, text(info, R.id.tv_lock_esn_value));
        // The information screen shows the MAC in upper case, the version with a V prefix, a dash
        // for the IP, and a visible signal icon.
        assertEquals(part().getBleMac().toUpperCase(), text(info, R.id.tv_wifi_mac_value));
        assertEquals("V" + part().getPartsVersion(), text(info, R.id.tv_mcu_version_value));
        assertEquals("-", text(info, R.id.tv_wifi_ip_value));
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_signal).getVisibility());
        // the server offers newer firmware for the chime (devNum 1): the version row is marked
        waitFor(() -> info.findViewById(R.id.vVersion).getVisibility() == View.VISIBLE);
        info.onBackPressed();
        FittingTestRig.returnResult(settings, info);

        // remove it
        tap(settings, R.id.unbind);
        // confirmDialog accepts the unbind prompt; the settings screen then closes itself and the
        // lock's part list must be empty.
        confirmDialog();
        waitFor(settings::isFinishing);
        List<FittingListBeanRsp> left = rig.parts(FittingTestRig.WIFI_ESN);
        assertTrue(left.toString(), left.isEmpty());
    }
}
