/*
 * Checks the list of voice services against the backend. An Alexa link is created before the
 * screen opens and Google is left unlinked, so the two rows must show opposite states once the
 * backend answers. Taps on the rows show which screen each state leads to. A tap on the Google
 * link screen then opens a VIEW intent on a fixed Google Home app page.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.example.revsetgoogle.R;
import com.example.revsetgoogle.VoiceTestRig;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.request.AlexaSkillBeanReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.revsetgoogle.VoiceTestRig.tap;
import static com.example.revsetgoogle.VoiceTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyVoiceServicesActivityTest {
    private final VoiceTestRig rig = new VoiceTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
        // The screen logs the fingerprint of the app's signing certificate.
        PackageInfo self = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // The screen reads the signatures of the app's own package, so one is put into
        // Robolectric's package info before any screen opens.
        self.signatures = new Signature[]{new Signature("3003020100")};
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    @Test
    public void listShowsTheLinkStatesFromTheBackend() {
        AlexaSkillBeanReq req = new AlexaSkillBeanReq();
        req.setCode("alexa-code-1");
        req.setState("state-1");
        // A code and state sent with alexaSkill leave the user with an Alexa link on the backend
        // before the list loads.
        BackendAccount.check(rig.api().alexaSkill(rig.user.getToken(), req).blockingFirst());

        ThirdPartyVoiceServicesActivity screen = rig.open(ThirdPartyVoiceServicesActivity.class, new Intent());
        View alexaRow = screen.findViewById(R.id.clJoinAlexa);
        View googleRow = screen.findViewById(R.id.clGoogleAssistant);
        // Read straight after opening, before any backend answer: the rows start disabled and are
        // enabled only once the link states load.
        assertFalse(alexaRow.isEnabled());
        waitFor(() -> alexaRow.isEnabled() && googleRow.isEnabled());
        // The linked tip shows only for the linked service.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.alexaLinkedTip).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.googleLinkedTip).getVisibility());

        // Linked Alexa opens its unlink screen with the backend's choice of unlink path.
        tap(screen, R.id.clJoinAlexa);
        Intent alexa = shadowOf(screen).getNextStartedActivity();
        assertEquals(UnLinkedAlexaActivity.class.getName(), alexa.getComponent().getClassName());
        // -1 is the default for a missing extra; 0 is what the backend gives here, and
        // UnlinkVoiceServicesTest shows that a missing or 0 value unlinks through the backend
        // rather than a web page.
        assertEquals(0, alexa.getIntExtra("isDisableSkillUrl", -1));
        // Unlinked Google opens the link screen, which sends the user to the Google Home app.
        tap(screen, R.id.clGoogleAssistant);
        Intent google = shadowOf(screen).getNextStartedActivity();
        assertEquals(LinkedGoogleAssistantActivity.class.getName(), google.getComponent().getClassName());

        // The link screen is opened with the intent the list started.
        LinkedGoogleAssistantActivity link = rig.open(LinkedGoogleAssistantActivity.class, google);
        tap(link, R.id.tvLinkGoogleAssistant);
        Intent home = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, home.getAction());
        assertEquals("https://madeby.google.com/home-app/?deeplink=setup/ha_linking?agent_id=YOUR_AGENT_ID",
                home.getDataString());
    }
}
