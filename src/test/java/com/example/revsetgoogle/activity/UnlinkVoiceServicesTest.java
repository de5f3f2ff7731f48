/*
 * Starts with both services linked on the backend, then unlinks each through its own screen. Each
 * unlink is confirmed with confirmDialog, and the backend is checked to show that only that link
 * went away. The Alexa screen's path depends on its extras: isDisableSkillUrl 1 with an alexaWeb
 * URL opens that page and keeps the link, while no extras unlinks through the backend.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;

import com.example.revsetgoogle.R;
import com.example.revsetgoogle.VoiceTestRig;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.request.AlexaSkillBeanReq;
import com.example.servicedata.manager.http.request.BindGoogleBeanReq;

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
public class UnlinkVoiceServicesTest {
    private final VoiceTestRig rig = new VoiceTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
        AlexaSkillBeanReq alexa = new AlexaSkillBeanReq();
        alexa.setCode("alexa-code-2");
        alexa.setState("state-2");
        BackendAccount.check(rig.api().alexaSkill(rig.user.getToken(), alexa).blockingFirst());
        BindGoogleBeanReq google = new BindGoogleBeanReq();
        google.setClientId("google-client");
        // The bind response isn't checked; the test asserts the Google link before unlinking
        // anything.
        rig.api().bindGoogleAssistant(rig.user.getToken(), google).blockingFirst();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void unlinkAlexaAndGoogle() {
        assertTrue(rig.linked("alexa"));
        assertTrue(rig.linked("google"));

        // The server asked for the Alexa web page: no backend call, the page is opened.
        Intent viaWeb = new Intent().putExtra("isDisableSkillUrl", 1).putExtra("alexaWeb", "https://alexa.example/skills/unlink");
        // With isDisableSkillUrl 1 the unlink path is the page named in alexaWeb.
        UnLinkedAlexaActivity web = rig.open(UnLinkedAlexaActivity.class, viaWeb);
        tap(web, R.id.tvUnlink);
        VoiceTestRig.confirmDialog();
        Intent page = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://alexa.example/skills/unlink", page.getDataString());
        // Opening the page makes no backend call, so the link stays.
        assertTrue(rig.linked("alexa"));

        // With no extras the screen unlinks through the backend instead.
        UnLinkedAlexaActivity alexa = rig.open(UnLinkedAlexaActivity.class, new Intent());
        tap(alexa, R.id.tvUnlink);
        VoiceTestRig.confirmDialog();
        // The unlink is answered on other threads, and the screen closes only after it.
        waitFor(alexa::isFinishing);
        assertFalse(rig.linked("alexa"));
        // Removing Alexa leaves the Google link in place.
        assertTrue(rig.linked("google"));

        UnLinkedGoogleAssistantActivity google = rig.open(UnLinkedGoogleAssistantActivity.class, new Intent());
        tap(google, R.id.tvUnlinkGoogleAssistant);
        VoiceTestRig.confirmDialog();
        // Same pattern for Google: the screen finishes once the backend has removed the link.
        waitFor(google::isFinishing);
        assertFalse(rig.linked("google"));

        // "Link again" sends the user to the Google Home app's linking page.
        UnLinkedGoogleAssistantActivity again = rig.open(UnLinkedGoogleAssistantActivity.class, new Intent());
        // Opened again after the unlink, the screen's other button leads back to the linking page.
        tap(again, R.id.tvReLogin);
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, home.getAction());
        assertTrue(home.getDataString().startsWith("https://madeby.google.com/home-app/?deeplink=setup/ha_linking"));
    }
}
