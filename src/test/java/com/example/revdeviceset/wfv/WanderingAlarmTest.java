/*
 * Checks the camera lock's wandering alarm screen. The test switches the alarm on, then sets
 * detection sensitivity and stay time. After each step it polls the server's camera info, read
 * fresh through camera(), until the value appears. It also checks which parts of the screen become
 * visible.
 */
package com.example.revdeviceset.wfv;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.example.revdeviceset.DeviceSetTestRig;
import com.example.revdeviceset.R;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.CameraInfoBeanReq;
import com.example.servicedata.manager.http.respone.CameraInfoBeanRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revdeviceset.DeviceSetTestRig.WIFI_ESN;
import static com.example.servicedata.manager.http.init.BackendAccount.check;
import static com.example.revdeviceset.DeviceSetTestRig.text;
import static com.example.revdeviceset.DeviceSetTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wandering alarm of the camera lock: on, then its sensitivity and stay time; the lock
 * confirms each over MQTT and the server's camera info has them.
 */
@RunWith(RobolectricTestRunner.class)
public class WanderingAlarmTest {
    private final DeviceSetTestRig rig = new DeviceSetTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    private CameraInfoBeanRsp camera() {
        CameraInfoBeanReq req = new CameraInfoBeanReq();
        req.setDeviceSN(WIFI_ESN);
        return check(HttpRequest.getInstance().getCameraInfo(rig.user.getToken(), req).blockingFirst());
    }

    @Test
    public void wanderingAlarmOnWithSensitivityAndStayTime() throws Exception {
        rig.addWifiLock();
        WanderingAlarmActivity screen = rig.open(WanderingAlarmActivity.class, new Intent());
        // The screen is not driven until the server's camera info can be read; the short idle lets
        // the screen draw from it.
        waitFor(() -> camera() != null);
        DeviceSetTestRig.idle(500);
        // While the alarm is off, the distance section is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.clWanderingAlarmDistance).getVisibility());

        screen.findViewById(R.id.ivWanderingAlarmEnable).performClick();
        // Switching the alarm on sets stay_status to 1 and reveals the distance and time sections.
        waitFor(() -> camera().getStay_status() == 1);
        waitFor(() -> screen.findViewById(R.id.clWanderingAlarmDistance).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clWanderingAlarmTime).getVisibility());

        SeekBar sensitivity = screen.findViewById(R.id.sbDetectionSensitivity);
        sensitivity.setProgress(60);
        shadowOf(sensitivity).getOnSeekBarChangeListener().onStopTrackingTouch(sensitivity);
        waitFor(() -> camera().getSetPir().getPir_sen() == 60);
        // The label beside the bar shows the sensitivity value, here "60".
        assertEquals("60", text(screen, R.id.sbDetectionSensitivity_text));

        SeekBar stay = screen.findViewById(R.id.sbWanderingTime);
        stay.setProgress(2);
        shadowOf(stay).getOnSeekBarChangeListener().onStopTrackingTouch(stay);
        // The stay bar's progress is a step, not seconds. Progress 2 is stored as a stay time of
        // 30.
        waitFor(() -> camera().getSetPir().getStay_time() == 30);
        // Setting the stay time leaves the earlier sensitivity and the enabled state unchanged.
        assertEquals(60, camera().getSetPir().getPir_sen());
        assertEquals(1, camera().getStay_status());
    }
}
