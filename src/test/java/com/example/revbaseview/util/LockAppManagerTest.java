/*
 * Checks that LockAppManager's stack follows base screens as Robolectric creates them. It also
 * checks that the finish methods find a screen by the "Name.class" string, the plain simple name,
 * or the Class object. Every screen started through start() is remembered, and tearDown destroys
 * each one, even those the manager already finished. It then clears the shared device list that
 * setUp filled.
 */
package com.example.revbaseview.util;

import com.blankj.utilcode.util.Utils;
import com.example.revbaseview.base.TestDeviceInfoActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The base activities feed LockAppManager's stack; callers name screens either as
 * "XxxActivity.class" or as "XxxActivity".
 */
@RunWith(RobolectricTestRunner.class)
public class LockAppManagerTest {

    /**
     * Holds every controller so tearDown can destroy all of them, including screens the manager
     * has already finished.
     */
    private final List<ActivityController<TestDeviceInfoActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn("ESN0002");
        // Gives each started screen a device to read; tearDown clears the list again.
        DeviceStateManage.getInstance().getUserDeviceList().add(device);
    }

    @After
    public void tearDown() {
        for (ActivityController<TestDeviceInfoActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
        DeviceStateManage.getInstance().getUserDeviceList().clear();
    }

    private TestDeviceInfoActivity start() {
        ActivityController<TestDeviceInfoActivity> controller =
                Robolectric.buildActivity(TestDeviceInfoActivity.class).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void finishesAScreenByTheClassNameForm() {
        LockAppManager manager = LockAppManager.getAppManager();
        // The stack is a singleton that may still hold entries from other tests, so sizes are
        // compared to this count. For example, 2 before, 3 after start, and back to 2 after
        // finish.
        int before = manager.getActivitySize();
        TestDeviceInfoActivity activity = start();
        assertEquals(before + 1, manager.getActivitySize());
        assertSame(activity, manager.currentActivity());
        assertTrue(manager.isExitsActivity("TestDeviceInfoActivity"));

        // The ".class" suffix form. The asserts after it show it also removes the entry from the
        // stack, not only finishing the screen.
        manager.finishActivity("TestDeviceInfoActivity.class");

        assertTrue(activity.isFinishing());
        assertEquals(before, manager.getActivitySize());
        assertFalse(manager.isExitsActivity("TestDeviceInfoActivity"));
    }

    @Test
    public void finishesAScreenByItsSimpleNameOrClassAndLoginOutKeepsOne() {
        LockAppManager manager = LockAppManager.getAppManager();
        TestDeviceInfoActivity first = start();
        manager.finishActivity("TestDeviceInfoActivity");
        assertTrue(first.isFinishing());

        TestDeviceInfoActivity second = start();
        manager.finishActivity(TestDeviceInfoActivity.class);
        assertTrue(second.isFinishing());

        TestDeviceInfoActivity third = start();
        TestDeviceInfoActivity login = start();
        // loginOut is passed the screen to keep. third, below it on the stack, is finished, while
        // login stays and remains the top entry.
        manager.loginOut(login);
        assertTrue(third.isFinishing());
        assertFalse(login.isFinishing());
        assertSame(login, manager.currentActivity());

        // Empties the stack, so isExitsActivity then finds no TestDeviceInfoActivity.
        manager.finishAllActivity();
        assertTrue(login.isFinishing());
        assertFalse(manager.isExitsActivity("TestDeviceInfoActivity"));
    }
}
