package com.example.revfitting.activity.wrk.fingerprint;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.baserev.app.Constant;
import com.example.revfitting.FittingTestRig;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.blelock.AddFingerBleLockActivity;
import com.example.revfitting.activity.wrk.fingerprint.wfv_f.AddFingerSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revfitting.FittingTestRig.tap;
import static com.example.revfitting.FittingTestRig.text;
import static com.example.revfitting.FittingTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Enrolling a fingerprint on a BLE stand-in lock (CMD 0x35) and on a Wi-Fi one (through the
 * server): the start, the eight touches the step screen counts, then the name on the success page;
 * and an enrolment given up at the lock, which ends on the fail page.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrolFingerprintTest {
    private final FittingTestRig rig = new FittingTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** From the (empty) fingerprint list to the step screen, the lock having started the enrolment. */
    private AddFingerprintStepActivity startEnrolment() {
        WrkFingerListActivity list = rig.open(WrkFingerListActivity.class, new Intent());
        waitFor(() -> list.findViewById(R.id.text_next) != null && list.findViewById(R.id.text_next).isShown());
        tap(list, R.id.text_next);
        AddFingerBleLockActivity start = rig.openNext(list, AddFingerBleLockActivity.class);
        assertEquals("1", start.getIntent().getStringExtra(Constant.WRK_FINGER_PWD_LIST));
        // the lock answers at once and counts the first touch half a second later: open the step
        // screen as soon as the start is acknowledged
        start.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        AddFingerprintStepActivity steps = rig.openNext(start, AddFingerprintStepActivity.class);
        assertEquals(AddFingerFailActivity.ENTER_MODEL_BLE, steps.getIntent().getIntExtra(Constant.ENTER_FINGERPRINT_MODEL, -1));
        return steps;
    }

    /** The step screen counts the eight touches, then hands over to the success page. */
    private AddFingerSuccessActivity countTouches(AddFingerprintStepActivity steps) {
        for (int touch = 1; touch <= 8; touch++) {
            String count = touch + "/8";
            waitFor(() -> count.equals(text(steps, R.id.add_fingerprint_step_textView)) || steps.isFinishing());
        }
        waitFor(steps::isFinishing);
        return rig.openNext(steps, AddFingerSuccessActivity.class);
    }

    /** Names the new fingerprint on the success page. */
    private void name(AddFingerSuccessActivity success, String name) {
        EditText field = success.findViewById(R.id.add_finger_name);
        assertEquals("Fingerprint 01", field.getText().toString());
        field.setText(name);
        tap(success, R.id.btnCancel);
        waitFor(success::isFinishing);
    }

    @Test
    public void fingerprintIsEnrolledStepByStepAndNamed() throws Exception {
        rig.addBleLock();
        AddFingerSuccessActivity success = countTouches(startEnrolment());
        assertEquals(0, success.getIntent().getIntExtra(Constant.PARESKEYNUM, -1));
        assertTrue(rig.lock.hasFingerprint(0));
        // the step screen has told the server of the new fingerprint
        waitFor(() -> rig.fingerprint(FittingTestRig.BLE_ESN, 0) != null);
        name(success, "Left thumb");
        assertEquals("Left thumb", rig.fingerprint(FittingTestRig.BLE_ESN, 0).getNickName());

        // a Wi-Fi lock enrols through the server: it takes the request (MQTT insertPwd), then
        // reports the touches (MQTT addFinger)
        rig.addWifiLock();
        WrkFingerListActivity list = rig.open(WrkFingerListActivity.class, new Intent());
        waitFor(() -> list.findViewById(R.id.text_next) != null && list.findViewById(R.id.text_next).isShown());
        tap(list, R.id.text_next);
        AddFingerSetActivity hand = rig.openNext(list, AddFingerSetActivity.class);
        tap(hand, R.id.add_finger_left);
        hand.findViewById(R.id.add_fingerprint_btnNext).performClick();
        waitFor(() -> shadowOf(hand).peekNextStartedActivity() != null);
        AddFingerSuccessActivity wifiSuccess = countTouches(rig.openNext(hand, AddFingerprintStepActivity.class));
        int num = wifiSuccess.getIntent().getIntExtra(Constant.PARESKEYNUM, -1);
        name(wifiSuccess, "Right index");
        assertEquals("Right index", rig.fingerprint(FittingTestRig.WIFI_ESN, num).getNickName());
    }

    @Test
    public void enrolmentGivenUpAtTheLockEndsOnTheFailPage() throws Exception {
        rig.addBleLock();
        rig.lock.setEnrolmentGivenUpAfter(3);
        AddFingerprintStepActivity steps = startEnrolment();
        waitFor(() -> "3/8".equals(text(steps, R.id.add_fingerprint_step_textView)));
        waitFor(steps::isFinishing);
        AddFingerFailActivity fail = rig.openNext(steps, AddFingerFailActivity.class);
        assertEquals(fail.getString(R.string.tip_finger_entry_failed_1), text(fail, R.id.finger_fail_hint_1_text));
        assertEquals(View.VISIBLE, fail.findViewById(R.id.finger_fail_hint_2_text).getVisibility());
        assertFalse(rig.lock.hasFingerprint(0));
        assertTrue(rig.fingerprints(FittingTestRig.BLE_ESN).isEmpty());

        // trying again starts over on the start page
        tap(fail, R.id.btnReDistribution);
        rig.openNext(fail, AddFingerBleLockActivity.class);
        assertTrue(fail.isFinishing());
    }
}
