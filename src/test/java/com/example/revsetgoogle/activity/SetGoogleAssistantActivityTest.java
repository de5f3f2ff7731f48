/*
 * Checks the PIN screens for Google Assistant against the backend. setUp binds a lock to the test
 * user, stores PIN 2580 for it as enabled, and puts a matching lock in the app's device state. The
 * test reads the shown PIN, toggles it off and on, changes it on the code screen, and returns to
 * see the new value. After each step serverPin reads what the backend stored.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.revsetgoogle.R;
import com.example.revsetgoogle.VoiceTestRig;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.request.GetPinNeededBeanReq;
import com.example.servicedata.manager.http.request.SetPinNeededBeanReq;
import com.example.servicedata.manager.http.respone.GetPinNeededBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revsetgoogle.VoiceTestRig.tap;
import static com.example.revsetgoogle.VoiceTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetGoogleAssistantActivityTest {
    private static final String ESN = "WF00100077001";
    private final VoiceTestRig rig = new VoiceTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
        BackendAccount.bind(rig.user.getToken(), ESN);
        SetPinNeededBeanReq req = new SetPinNeededBeanReq();
        req.setEsn(ESN);
        req.setFirm("google");
        req.setPin("2580");
        // 1 is the state in which the change link shows; the test later sees 0 hide it.
        req.setPinIsEnable(1);
        req.setSetUName("Front door");
        BackendAccount.check(rig.api().setPinNeeded(rig.user.getToken(), req).blockingFirst());
        // Local copy of the lock with the same ESN and name as on the backend, set as the app's
        // current device.
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(ESN);
        device.setName("Front door");
        DeviceStateManage.getInstance().setBleDeviceLocal(device);
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /**
     * The first PIN entry the backend lists for this user, firm and ESN; get(0) throws if the list
     * is empty.
     */
    private GetPinNeededBeanRsp.PinListBean serverPin() {
        GetPinNeededBeanReq req = new GetPinNeededBeanReq();
        req.setSetUid(rig.user.getUid());
        req.setFirm("google");
        req.setEsn(ESN);
        return BackendAccount.check(rig.api().getPinNeeded(rig.user.getToken(), req).blockingFirst()).getPinList().get(0);
    }

    @Test
    public void readToggleAndChangeThePin() {
        SetGoogleAssistantActivity screen = rig.open(SetGoogleAssistantActivity.class, new Intent());
        TextView code = screen.findViewById(R.id.tvCode);
        View change = screen.findViewById(R.id.tvChangeCode);
        // The PIN arrives from the backend asynchronously, so the looper runs until the view shows
        // the stored 2580.
        waitFor(() -> "2580".equals(code.getText().toString()));
        assertEquals(View.VISIBLE, change.getVisibility());

        // Off, then on again: the backend holds each state and the change link follows it.
        tap(screen, R.id.ivOpenAssistant);
        // The first tap turns the PIN off: the change link hides and the backend stores 0. The UI
        // is waited on before the backend is read, so the stored value has been written.
        waitFor(() -> change.getVisibility() == View.GONE);
        assertEquals(0, serverPin().getPinIsEnable());
        tap(screen, R.id.ivOpenAssistant);
        waitFor(() -> change.getVisibility() == View.VISIBLE);
        assertEquals(1, serverPin().getPinIsEnable());

        tap(screen, R.id.tvChangeCode);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetGoogleAssistantCodeActivity.class.getName(), next.getComponent().getClassName());

        // The intent the PIN screen started is opened unchanged, so the code screen gets whatever
        // extras it was sent.
        SetGoogleAssistantCodeActivity codeScreen = rig.open(SetGoogleAssistantCodeActivity.class, next);
        ((EditText) codeScreen.findViewById(R.id.etOne)).setText("1");
        ((EditText) codeScreen.findViewById(R.id.etTwo)).setText("3");
        ((EditText) codeScreen.findViewById(R.id.etThree)).setText("5");
        ((EditText) codeScreen.findViewById(R.id.etFour)).setText("7");
        // Taps closer than a second apart are dropped as repeats.
        VoiceTestRig.idle(1000);
        tap(codeScreen, R.id.tvConfirm);
        waitFor(codeScreen::isFinishing);
        // The four fields 1, 3, 5 and 7 are joined in order into 1357, and the enable flag stays 1
        // through the change.
        assertEquals("1357", serverPin().getPin());
        assertEquals(1, serverPin().getPinIsEnable());

        // Back on the PIN screen, the new PIN shows.
        rig.comeBack(screen);
        // The PIN screen reloads when it comes back, so the same view ends up showing the new
        // value once the backend answers.
        waitFor(() -> "1357".equals(code.getText().toString()));
    }
}
