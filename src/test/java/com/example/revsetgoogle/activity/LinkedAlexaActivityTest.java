/*
 * Follows Alexa linking from the app's side. The link screen first opens a web page whose address
 * comes from the backend and carries the user's uid. The deep link coming back with a code and
 * state then makes a new screen instance register the link on the backend and move on to the agree
 * screen.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;
import android.net.Uri;

import com.example.revsetgoogle.R;
import com.example.revsetgoogle.VoiceTestRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.revsetgoogle.VoiceTestRig.tap;
import static com.example.revsetgoogle.VoiceTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkedAlexaActivityTest {
    private final VoiceTestRig rig = new VoiceTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void linkAlexaThroughTheReturnDeepLink() {
        // Without the Alexa app, "Link" opens the web page the backend names for this user.
        LinkedAlexaActivity start = rig.open(LinkedAlexaActivity.class, new Intent());
        tap(start, R.id.tvLinkGoogleAssistant);
        Intent out = null;
        // The page address comes from a backend call answered on other threads, so the looper runs
        // in 100 ms steps for up to 30 s until an activity is started; if none is, out stays null
        // and the next line throws.
        for (long end = System.currentTimeMillis() + 30000; out == null && System.currentTimeMillis() < end; ) {
            VoiceTestRig.idle(100);
            out = shadowOf(start).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertTrue(out.getDataString(), out.getDataString().endsWith("/link/web?uid=" + rig.user.getUid()));
        // Opening the page links nothing yet.
        assertFalse(rig.linked("alexa"));

        // Alexa returns through the deep link with code and state.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("selsavex://selsavex?code=ac-7f31&state=st-42"));
        // A new screen opened with the VIEW intent, as the system delivers the deep link.
        LinkedAlexaActivity screen = rig.open(LinkedAlexaActivity.class, back);
        // The screen finishes only after the backend call with the code and state has answered.
        waitFor(screen::isFinishing);
        assertEquals(AgreeLinkedAlexaActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rig.linked("alexa"));
    }
}
