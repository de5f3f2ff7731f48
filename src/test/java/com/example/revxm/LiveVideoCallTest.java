package com.example.revxm;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.example.revdeviceinfo.DeviceInfoTestRig;
import com.example.revxm.manager.XmManager;
import com.example.revxm.video.wfv.XMVideoPlayCallActivity;
import com.jalvivia.media.sdk.ShadowCodecWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live video of a Wi-Fi video lock, opened from its detail screen: the call screen connects to the
 * camera stand-in through XMVideoPlayService and shows the picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCodecWrapper.class, instrumentedPackages = "com.jalvivia.media.sdk")
public class LiveVideoCallTest {
    private final DeviceInfoTestRig rig = new DeviceInfoTestRig();
    private ServiceController<XMVideoPlayService> service;

    @Before
    public void setUp() throws Exception {
        rig.setUp();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        XmManager.getInstance().setContext(app);
        // What Android does for the app's bindService: the service is created and its binder handed over.
        service = Robolectric.buildService(XMVideoPlayService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, XMVideoPlayService.class), service.get().onBind(new Intent()));
        rig.addWifiLock();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
        service.destroy();
        Field f = XmManager.class.getDeclaredField("xmManager");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void connectsAndShowsVideo() {
        XMVideoPlayCallActivity screen = rig.open(XMVideoPlayCallActivity.class, new Intent());
        View loading = screen.findViewById(R.id.load_voido_view);
        DeviceInfoTestRig.waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_video_view).getVisibility());
    }
}
