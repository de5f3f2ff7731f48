package com.example.revdeviceset;

import android.content.Intent;
import android.widget.ImageView;

import com.cs.functionset.FunctionSetManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revdeviceset.DeviceSetTestRig.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The one-touch locking and private mode pages show the lock's picture (where there is one for
 * the model) and what the mode does;
 * the private mode text names touch to unlock only for a lock that has it (A117).
 */
@RunWith(RobolectricTestRunner.class)
public class ModePagesTest {
    private final DeviceSetTestRig rig = new DeviceSetTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void oneTouchAndPrivateModePages() throws Exception {
        rig.addWifiLock();
        OneTouchModeActivity oneTouch = rig.open(OneTouchModeActivity.class, new Intent());
        assertEquals("One-touch locking", text(oneTouch, R.id.title_bar_title));
        assertNotNull(((ImageView) oneTouch.findViewById(R.id.imageView)).getDrawable());

        PrivateModeActivity privateMode = rig.open(PrivateModeActivity.class, new Intent());
        assertEquals("Private mode", text(privateMode, R.id.title_bar_title));
        // no private-mode picture for this model (DeviceIconManager has none); the backend serves it A117
        assertEquals(privateMode.getString(R.string.tip_answer_private_mode_description), text(privateMode, R.id.textView38));

        FunctionSetManager.getInstance().clearFunctionSetList(); // a model without A117
        privateMode = rig.open(PrivateModeActivity.class, new Intent());
        assertEquals(privateMode.getString(R.string.tip_answer_private_mode_description_no_fence), text(privateMode, R.id.textView38));
    }
}
