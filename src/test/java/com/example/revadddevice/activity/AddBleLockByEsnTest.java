/*
 * Robolectric tests of adding a BLE lock by typing its ESN. The flow runs through the input,
 * model, reset-check and BLE pairing screens until the app routes to the master-code screen. Each
 * screen is reached through the shared rig's next, which waits for the screen started last. The
 * second test then binds the same lock to another account on the backend before the master code is
 * saved, and checks that saving still writes the code to the lock but ends on the connect-fail
 * page.
 */
package com.example.revadddevice.activity;

import android.content.Intent;
import android.widget.Button;

import com.a1anwang.okble.standin.StandInLock;
import com.example.revadddevice.AddDeviceTestRig;
import com.example.revadddevice.R;
import com.example.revdeviceset.MasterCodeActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revadddevice.AddDeviceTestRig.LOCK_ESN;
import static com.example.revadddevice.AddDeviceTestRig.LOCK_MODEL;
import static com.example.revadddevice.AddDeviceTestRig.routed;
import static com.example.revadddevice.AddDeviceTestRig.tap;
import static com.example.revadddevice.AddDeviceTestRig.text;
import static com.example.revadddevice.AddDeviceTestRig.type;
import static com.example.revadddevice.AddDeviceTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The same kind of lock added by typing its ESN: its model is shown, the user confirms the reset
 * (one tap on the row enables Next) and it is paired up to the master-code step.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBleLockByEsnTest {
    /**
     * JUnit builds a fresh test instance per test, so each test gets its own rig, backend and
     * signed-in owner.
     */
    private final AddDeviceTestRig rig = new AddDeviceTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void typedEsnLeadsThroughModelAndResetToPairing() {
        // A factory-new lock, with the MAC and pwd1 the backend gives for LOCK_ESN, is placed in
        // range before any screen opens.
        StandInLock lock = AddDeviceTestRig.nearLock(LOCK_ESN);

        InputESNActivity input = rig.open(InputESNActivity.class, new Intent());
        type(input, R.id.etESN, LOCK_ESN);
        tap(input, R.id.text_next);

        AddDeviceShowModelActivity model = rig.next(input, AddDeviceShowModelActivity.class);
        // The input screen finishes itself once the model screen has started.
        assertTrue(input.isFinishing());
        assertEquals(LOCK_ESN, text(model, R.id.text_device_esn));
        // The model name is filled in after the screen opens, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> LOCK_MODEL.equals(text(model, R.id.text_device_name)));
        tap(model, R.id.text_next);

        AddDeviceCheckResetActivity reset = rig.next(model, AddDeviceCheckResetActivity.class);
        Button next = reset.findViewById(R.id.btn_next);
        // Next starts disabled, and the single tap on the reset row below is what enables it.
        assertFalse(next.isEnabled());
        tap(reset, R.id.linear_click);
        assertTrue(next.isEnabled());
        tap(reset, R.id.btn_next);

        AddDeviceStep2BleConnectActivity pairing = rig.next(reset, AddDeviceStep2BleConnectActivity.class);
        // The master-code screen sits in another package, so it is reached by name through the
        // router. routed asserts the recorded name and hands back the intent.
        Intent masterCode = routed(pairing, "MasterCodeActivity");
        assertEquals(LOCK_ESN, masterCode.getStringExtra("ESN"));
        // Passing true as the default makes this assertion pass only when the extra is present and
        // set to false.
        assertFalse(masterCode.getBooleanExtra("updateAdminPwdFromSetting", true));
        // Pairing has taken the lock out of its reset state.
        assertFalse(lock.isReset());
        BleDeviceLocal device = DeviceStateManage.getInstance().getBleDeviceLocal();
        assertEquals(LOCK_ESN, device.getEsn());
        assertEquals(LOCK_MODEL, device.getDeviceType());
        // The BLE link stays connected after pairing, ready for the master-code step.
        assertTrue(DeviceStateManage.getInstance().getUserBleBean(device.getMac()).getOKBLEDeviceImp().isConnected());
    }

    @Test
    public void lockBoundByAnotherAccountMeanwhileEndsOnTheConnectFailPage() throws Exception {
        StandInLock lock = AddDeviceTestRig.nearLock(LOCK_ESN);
        InputESNActivity input = rig.open(InputESNActivity.class, new Intent());
        type(input, R.id.etESN, LOCK_ESN);
        tap(input, R.id.text_next);
        AddDeviceShowModelActivity model = rig.next(input, AddDeviceShowModelActivity.class);
        waitFor(() -> LOCK_MODEL.equals(text(model, R.id.text_device_name)));
        tap(model, R.id.text_next);
        AddDeviceCheckResetActivity reset = rig.next(model, AddDeviceCheckResetActivity.class);
        tap(reset, R.id.linear_click);
        tap(reset, R.id.btn_next);
        AddDeviceStep2BleConnectActivity pairing = rig.next(reset, AddDeviceStep2BleConnectActivity.class);
        Intent masterCode = routed(pairing, "MasterCodeActivity");

        // Meanwhile someone else adds the same lock to their account.
        MailLoginBeanRsp other = BackendAccount.register(rig.backend, "neighbour@example.com", "pw-13579");
        // The other account gets its own password1 for the ESN and binds the lock after the app
        // has paired but before the master code is saved.
        BackendAccount.bind(other.getToken(), LOCK_ESN, AddDeviceTestRig.macOf(LOCK_ESN), LOCK_MODEL,
                BackendAccount.password1(other.getToken(), LOCK_ESN), null, "+00:00");

        // The router only records the intent, so the test opens the master-code screen itself with
        // that intent.
        MasterCodeActivity code = rig.open(MasterCodeActivity.class, masterCode);
        type(code, R.id.edit_pwd, "246810");
        type(code, R.id.edit_sure_pwd, "246810");
        tap(code, R.id.btn_save);
        // Saving still ends on the connect-fail page, reached by name, carrying the ESN.
        Intent fail = routed(code, "BleConnectFailActivity");
        assertEquals(LOCK_ESN, fail.getStringExtra("ESN"));
        // The code reached the lock over BLE even though the flow ended on the fail page.
        assertEquals("246810", lock.getAdminPwd());
        assertTrue(code.isFinishing());
    }
}
