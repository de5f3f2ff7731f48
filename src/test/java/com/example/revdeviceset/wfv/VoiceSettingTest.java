/*
 * Checks the sound screen. For the Wi-Fi lock the speaker volume is set and mute is toggled on and
 * off; for the BLE lock mute is set. Each change is then polled for in the server's data, in the
 * phone's device record, and for the BLE lock in the lock itself. speaker reads the server's
 * camera-info speaker value for a serial, failing through check if the call fails.
 */
package com.example.revdeviceset.wfv;

import android.content.Intent;
import android.widget.SeekBar;

import com.example.revdeviceset.DeviceSetTestRig;
import com.example.revdeviceset.R;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.CameraInfoBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revdeviceset.DeviceSetTestRig.BLE_ESN;
import static com.example.revdeviceset.DeviceSetTestRig.WIFI_ESN;
import static com.example.servicedata.manager.http.init.BackendAccount.check;
import static com.example.revdeviceset.DeviceSetTestRig.tap;
import static com.example.revdeviceset.DeviceSetTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sound: the Wi-Fi lock's speaker volume and mute go through the lock over MQTT, the BLE lock's
 * mute over BLE; the server and the lock keep what was set.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSettingTest {
    private final DeviceSetTestRig rig = new DeviceSetTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    private int speaker(String esn) {
        CameraInfoBeanReq req = new CameraInfoBeanReq();
        req.setDeviceSN(esn);
        return check(HttpRequest.getInstance().getCameraInfo(rig.user.getToken(), req).blockingFirst()).getSp();
    }

    @Test
    public void soundAndMute() throws Exception {
        BleDeviceLocal wifiLock = rig.addWifiLock();
        VoiceSettingActivity screen = rig.open(VoiceSettingActivity.class, new Intent());

        SeekBar speaker = screen.findViewById(R.id.seekBarSpeaker);
        speaker.setProgress(70);
        // The test calls the listener's onStopTrackingTouch as the end of a drag would, rather
        // than relying on setProgress alone to send the new value.
        shadowOf(speaker).getOnSeekBarChangeListener().onStopTrackingTouch(speaker);
        waitFor(() -> speaker(WIFI_ESN) == 70);
        // After a further second the bar must still read 70, so no later refresh has reset it.
        DeviceSetTestRig.idle(1000);
        assertEquals(70, speaker.getProgress());

        tap(screen, R.id.image_mute);
        waitFor(wifiLock::isMute);
        // On the server, mute shows up as a volume of "0" and unmute as "1".
        waitFor(() -> "0".equals(rig.serverDevice(WIFI_ESN).getVolume()));

        tap(screen, R.id.image_mute);
        waitFor(() -> !wifiLock.isMute());
        waitFor(() -> "1".equals(rig.serverDevice(WIFI_ESN).getVolume()));

        // The BLE lock mutes itself over BLE.
        BleDeviceLocal bleLock = rig.addBleLock();
        VoiceSettingActivity bleScreen = rig.open(VoiceSettingActivity.class, new Intent());
        tap(bleScreen, R.id.image_mute);
        waitFor(bleLock::isMute);
        // The BLE lock's own state is muted, not only the app's record of it.
        assertTrue(rig.lock.isMute());
        waitFor(() -> "0".equals(rig.serverDevice(BLE_ESN).getVolume()));
    }
}
