/*
 * Drives the app-flip consent screen under Robolectric against the backend that VoiceTestRig
 * starts and signs a user into before each test. Each case builds the screen from the same
 * app-flip intent with a faked calling package. It then checks what the screen hands back: a
 * result code, echoed extras and a backend link when the Google app agrees, a VIEW intent carrying
 * access_denied when it declines, and a cancelled result with no link when any other package
 * calls.
 */
package com.example.revsetgoogle.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.example.revsetgoogle.R;
import com.example.revsetgoogle.VoiceTestRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.example.revsetgoogle.VoiceTestRig.tap;
import static com.example.revsetgoogle.VoiceTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreeLinkedGoogleAssistantActivityTest {
    /**
     * The caller package that passes the screen's check; startedBy fakes it as the calling
     * activity.
     */
    private static final String GOOGLE_APP = "com.google.android.googlequicksearchbox";
    /**
     * JUnit makes a new instance per test method, so each case gets its own rig, backend and user.
     */
    private final VoiceTestRig rig = new VoiceTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /**
     * The agree case expects all three extras back unchanged in the result intent.
     */
    private static Intent appFlip() {
        return new Intent("com.selsavex.home.APP_FLIP")
                .putExtra("CLIENT_ID", "google-home-client")
                .putExtra("SCOPE", "devices")
                .putExtra("REDIRECT_URI", "https://oauth-redirect.example/r/agent");
    }

    /** The consent screen as the app of that package starts it for a result. */
    private static AgreeLinkedGoogleAssistantActivity startedBy(String caller) {
        ActivityController<AgreeLinkedGoogleAssistantActivity> controller =
                Robolectric.buildActivity(AgreeLinkedGoogleAssistantActivity.class, appFlip());
        // The caller is set on the shadow before setup() runs onCreate, because the other-app case
        // finds the screen already finishing when setup returns.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(caller, caller + ".Caller"));
        return controller.setup().get();
    }

    @Test
    public void appFlipConsentReturnsAnAuthorizationCode() {
        AgreeLinkedGoogleAssistantActivity screen = startedBy(GOOGLE_APP);
        tap(screen, R.id.tv_agree);
        // The code is issued through a backend round-trip answered on other threads, so the looper
        // runs until the screen finishes before its result is read.
        waitFor(screen::isFinishing);
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The code must be exactly 16 hex digits; the message shows the actual value, and a
        // missing extra fails here with a NullPointerException.
        assertTrue(result.getStringExtra("AUTHORIZATION_CODE"), result.getStringExtra("AUTHORIZATION_CODE").matches("[0-9A-Fa-f]{16}"));
        assertEquals("google-home-client", result.getStringExtra("CLIENT_ID"));
        assertEquals("devices", result.getStringExtra("SCOPE"));
        assertEquals("https://oauth-redirect.example/r/agent", result.getStringExtra("REDIRECT_URI"));
        // Agreeing also stores the link on the backend.
        assertTrue(rig.linked("google"));

        // Declining sends the Google app an access_denied error.
        AgreeLinkedGoogleAssistantActivity decline = startedBy(GOOGLE_APP);
        // Declining starts an activity instead of setting a result, so the intent is taken from
        // the started-activity queue.
        tap(decline, R.id.tv_cancel);
        Intent denied = shadowOf(decline).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, denied.getAction());
        assertEquals("https://madeby.google.com/home-app/?error=access_denied", denied.getDataString());
    }

    @Test
    public void anotherAppGetsNoAuthorizationCode() {
        // Some other app asks for the code: the screen closes without one, and nothing is linked.
        AgreeLinkedGoogleAssistantActivity screen = startedBy("com.example.other");
        // No waitFor: the refusal is already made by the time setup() returns.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertFalse(rig.linked("google"));
    }
}
