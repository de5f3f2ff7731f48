/*
 * Drives one screen built on the base activity through Robolectric's full start-up and checks, on
 * the live activity, what the base leaves behind. Each test starts its own screen through start(),
 * which keeps the controller so tearDown can pause, stop and destroy it. setUp and tearDown also
 * fill and clear the shared DeviceStateManage device list and plant and uproot a Timber tree, so
 * no state carries from one test to the next. Log lines the screen writes are kept as plain
 * messages, which the EventBus test searches for one exact string.
 */
package com.example.revbaseview.base;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.example.revbaseview.R;
import com.example.revbaseview.title.TitleBar;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.view.dialog.iosloading.LoadingDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Starts the debug screen TestDeviceInfoActivity through BaseActivity's real hooks and checks what
 * the base gives every screen: title bar, EventBus messages, loading dialog, toasts and its place
 * on LockAppManager's stack.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * JUnit makes a new test instance for each method, so this list starts empty in every test.
     */
    private final List<String> logs = new ArrayList<>();
    /**
     * Keeps only the message text and drops priority, tag and throwable, so log assertions must
     * match the message exactly.
     */
    private final Timber.Tree recorder = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            logs.add(message);
        }
    };

    /**
     * Null until start() runs. tearDown checks it, so it skips a test that never started a screen
     * or one that destroyed its own and reset this to null.
     */
    private ActivityController<TestDeviceInfoActivity> controller;

    @Before
    public void setUp() {
        // Gives the utility library the application before the screen starts.
        Utils.init(RuntimeEnvironment.getApplication());
        Timber.plant(recorder);
        // The first test expects exactly this one device: one list row with this ESN and this
        // type. It must be in the list before start().
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn("ESN0001");
        device.setMac("AA:BB:CC:DD:EE:01");
        device.setDeviceType("K20");
        DeviceStateManage.getInstance().getUserDeviceList().add(device);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The device manager is a singleton shared by all tests, so clearing it keeps the one-row
        // count true however the tests are ordered.
        DeviceStateManage.getInstance().getUserDeviceList().clear();
        // Timber's forest is static. Without this, each test would add another tree, and earlier
        // instances' lists would keep getting messages.
        Timber.uproot(recorder);
    }

    private TestDeviceInfoActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so every base hook has run
        // before anything is asserted.
        controller = Robolectric.buildActivity(TestDeviceInfoActivity.class).setup();
        return controller.get();
    }

    @Test
    public void startsThroughTheHooksInOrderWithTitleBarAndList() {
        TestDeviceInfoActivity activity = start();

        // initData read the device list before the content view existed, initView found the
        // views and filled the list, doBusiness then showed the first device in them.
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("ESN0001", ((TextView) activity.findViewById(R.id.esn)).getText().toString());
        assertEquals("K20", ((TextView) activity.findViewById(R.id.type)).getText().toString());
        // Shows a dash, and setUp sets no pwd1 on the device.
        assertEquals("-", ((TextView) activity.findViewById(R.id.pwd1)).getText().toString());

        // useCommonTitleBar found the included title bar and set its title.
        View titleBar = activity.findViewById(R.id.titleBar);
        assertTrue(titleBar instanceof TitleBar);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals("设备信息", ((TextView) titleBar.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals(View.GONE, ((TitleBar) titleBar).getIvRight().getVisibility());

        // After setup the new screen must be the top entry on the stack.
        assertSame(activity, LockAppManager.getAppManager().currentActivity());
        assertTrue(EventBus.getDefault().isRegistered(activity));

        // The title bar's back arrow closes the screen (onTitleCloseActivity).
        ((TitleBar) titleBar).getIvLeft().performClick();
        // isFinishing turns true as soon as finish() is called. The controller still destroys the
        // screen in tearDown.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockMessagePostedOnEventBusReachesOnReadMessage() {
        TestDeviceInfoActivity activity = start();
        LockMessageRes message = new LockMessageRes();
        // Any code works here, because the test only looks for the message's toString in the log.
        message.setMessageCode(150);

        EventBus.getDefault().post(message);
        // Runs any main-looper tasks still pending, so delivery has happened before the log is
        // checked, even if it was queued to the main thread.
        ShadowLooper.idleMainLooper();

        assertTrue(logs.contains("TestDeviceInfoActivity onReadMessage " + message));

        // After destroy the screen is off the bus and off the stack.
        controller.pause().stop().destroy();
        // Cleared so tearDown does not destroy this screen a second time.
        controller = null;
        assertFalse(EventBus.getDefault().isRegistered(activity));
        assertFalse(LockAppManager.getAppManager().isExitsActivity("TestDeviceInfoActivity"));
    }

    @Test
    public void showLoadingShowsTheDialogAndDismissLoadingHidesIt() {
        TestDeviceInfoActivity activity = start();

        activity.initLoading("Please wait");
        activity.showLoading();
        // ShadowDialog records the most recently shown dialog, which here is the one showLoading
        // just displayed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Please wait",
                ((TextView) dialog.findViewById(R.id.base_loading_message)).getText().toString());

        activity.dismissLoading();
        assertFalse(dialog.isShowing());

        // The same dialog comes back with the new message.
        activity.showLoading("Saving");
        // assertSame shows that showLoading reuses one dialog instance and only changes its
        // message.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertEquals("Saving",
                ((TextView) dialog.findViewById(R.id.base_loading_message)).getText().toString());
        activity.dismissLoading();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showToastShowsTheText() {
        TestDeviceInfoActivity activity = start();

        activity.showToast("Saved");
        assertEquals("Saved", textOf(ShadowToast.getLatestToast()));

        // The resource-id overload must resolve the string. Comparing with getString keeps the
        // check independent of the text itself.
        activity.showToast(R.string.dialog_loading);
        assertEquals(activity.getString(R.string.dialog_loading), textOf(ShadowToast.getLatestToast()));
    }

    /**
     * Reads the text from the toast's default view. It fails at once if no toast was shown at all.
     */
    private static String textOf(Toast toast) {
        assertNotNull(toast);
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
