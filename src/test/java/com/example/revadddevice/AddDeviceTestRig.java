package com.example.revadddevice;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import com.example.revbaseview.BackendRig;
import com.example.servicedata.device.SupportDeviceListManager;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the add-device tests share (see BackendRig): the backend stand-in with a signed-up user,
 * the function sets and product list it serves, BLE stand-in locks and hubs made with the MAC and
 * pwd1 the backend hands out for their ESN, and the app's MQTT receive path. Screen names go
 * through a stand-in router that records them as "routed.&lt;name&gt;".
 */
public final class AddDeviceTestRig extends BackendRig {
    /** BLE lock (model BL-L1, product id BLL). */
    public static final String LOCK_ESN = "BLL0010012345";
    public static final String LOCK_MODEL = "BL-L1";
    /** Hub (model GW-H1, product id GWH). */
    public static final String HUB_ESN = "GWH0010012345";
    public static final String HUB_MODEL = "GW-H1";

    public AddDeviceTestRig() {
        super(null);
    }

    public void setUp() throws Exception {
        logWhen("rad.log");
        // The connect screens run endless view animations; with frames delivered the looper would
        // never be idle. No frames are drawn (lists are laid out by tapRow).
        ShadowChoreographer.setPaused(true);
        Application app = app(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        startBackend(app);
        signIn("owner@example.com");
        loadFunctionSets(app);
        SupportDeviceListManager.getInstance().setSupportDeviceList(new ArrayList<>());
        startDevices(app);
    }

    // ---------------------------------------------------------------- accounts and devices

    /** Signs up an account on the backend and makes it the app's session (as after its log in). */
    public MailLoginBeanRsp signIn(String mail) throws Exception {
        user = BackendAccount.register(backend, mail, "pw-" + mail.hashCode());
        BackendAccount.use(user, mail);
        return user;
    }

    /** The MAC the backend gives for an ESN: the first 6 bytes of SHA-256("mac:" + esn). */
    public static String macOf(String esn) {
        byte[] h = sha256("mac:" + esn);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(i == 0 ? "" : ":").append(String.format("%02X", h[i] & 0xff));
        }
        return sb.toString();
    }

    /** The pwd1 the backend gives for an ESN: SHA-256("pwd1:" + esn), of which a lock keeps 12 bytes. */
    public static byte[] pwd1Of(String esn) {
        return Arrays.copyOf(sha256("pwd1:" + esn), 12);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A factory-new (reset) BLE lock near the phone. */
    public static StandInLock nearLock(String esn) {
        return StandInLocks.add(new StandInLock(macOf(esn), "Rev-Lock", esn, LOCK_MODEL, pwd1Of(esn)).setShortOrBleLock(true));
    }

    /** A factory-new (reset) hub near the phone. */
    public static StandInLock nearHub(String esn) {
        return StandInLocks.add(new StandInLock(macOf(esn), "Rev-Hub", esn, HUB_MODEL, pwd1Of(esn)));
    }

    /** The account's device with this ESN as the backend lists it (not looking under hubs), or null. */
    public DeviceListDataBean listed(String esn) {
        for (DeviceListDataBean d : deviceList()) {
            if (esn.equals(d.getWifiSN())) {
                return d;
            }
        }
        return null;
    }

    /**
     * Asks for all bound devices on the app's MQTT session ("getAllBindDevice", posted as the
     * screens after a device was added post it); the answer updates the app's device list.
     */
    public void refreshDevices() {
        LockMessage lockMessage = new LockMessage();
        lockMessage.setMessageType(2);
        lockMessage.setMqtt_topic("/request/app/func");
        lockMessage.setMqtt_message_code("getAllBindDevice");
        lockMessage.setMqttMessage(MqttCommandFactory.getAllBindDevices(user.getUid()));
        EventBus.getDefault().post(lockMessage);
    }

    // ---------------------------------------------------------------- screens

    /** Opens the screen the last one started (waiting for it), checking that it is this one. */
    @Override
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        waitForNextScreen(from);
        return super.next(from, screen);
    }

    /** The intent of the screen the last one opened by name through the router. */
    public static Intent routed(Activity from, String name) {
        waitForNextScreen(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ROUTED + name, componentOf(intent));
        return intent;
    }

    /** Taps a row of a list. */
    public static void tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        row.itemView.performClick();
        idle(100);
    }

    /**
     * Runs the nearby search to its end (15 s): first waits for the product list it matches the
     * found devices against.
     */
    public static void searchToTheEnd() {
        waitFor(() -> !SupportDeviceListManager.getInstance().getSupportDeviceList().isEmpty());
        idle(16000);
    }
}
