/*
 * Opens the about, help and support screens with no signed-in user and checks what their rows do.
 * Navigation through the app's router is read from the names and intents recorded in
 * RevappsetTestSupport. Intents for system apps are read from the activity's shadow. The support
 * popup is private, so a helper pulls it out of the activity by reflection to reach its confirm
 * button.
 */
package com.example.revappset.appset;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.revappset.R;
import com.example.revappset.RevappsetTestSupport;
import com.example.revbaseview.view.popup.SupportPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static com.example.revappset.RevappsetTestSupport.lastRouted;
import static com.example.revappset.RevappsetTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The about, help and support screens open and do what their rows say.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpSupportTest {

    @Before
    public void setUp() throws Exception {
        RevappsetTestSupport.setUp();
    }

    @After
    public void tearDown() throws Exception {
        RevappsetTestSupport.tearDown();
    }

    @Test
    public void aboutHelpAndSupportOpen() throws Exception {
        // about: the version, no update known, the privacy terms
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tvVersion)).getText().toString().startsWith("V"));
        assertTrue(((TextView) about.findViewById(R.id.tv_version_new)).getText().toString().endsWith("(Latest)"));
        tap(about, R.id.clVersionUpdate);
        // With no newer version known, the update row only shows a toast; latestToast reads the
        // most recent one.
        assertEquals(about.getString(R.string.dialog_no_new_app_version), RevappsetTestSupport.latestToast());
        tap(about, R.id.clPrivacyAgreement);
        assertEquals("TermActivity", lastRouted());
        // Index 0 is the privacy intent because setUp clears the recorded intents and nothing
        // routes before this tap.
        assertEquals("TermTypePrivacy", RevappsetTestSupport.routedIntents.get(0).getStringExtra("TermType"));

        // help: the FAQ page in the web view
        String faq = about.getString(R.string.menu_faq);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra("title", faq)).setup().get();
        assertEquals(faq, ((TextView) help.findViewById(R.id.title_bar_title)).getText().toString());
        WebView web = help.findViewById(R.id.webView);
        // Only the path and query name are checked, so the host the web view loads from can change
        // without breaking the test.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/faq?languageType="));

        // support: mail and phone through the system apps
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        tap(support, R.id.support_mail);
        // The mail row opens the popup, whose confirm text is the support mail address itself.
        View confirm = popup(support).getContentView().findViewById(R.id.tvPicSelect);
        assertEquals(support.getString(R.string.support_activity_mail_text), ((TextView) confirm).getText().toString());
        tap(confirm);
        Intent mail = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:" + support.getString(R.string.support_activity_mail_text)));
        tap(support, R.id.support_call);
        // The call row reuses the same popup view, so the same confirm id starts the dial intent.
        tap(popup(support).getContentView().findViewById(R.id.tvPicSelect));
        Intent call = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals("tel:" + support.getString(R.string.support_activity_call_num), call.getData().toString());
    }

    /**
     * Reads the private supportPopup field of the given activity; it is set only after a row tap,
     * so calling this earlier would return null.
     */
    private static SupportPopup popup(SupportActivity activity) throws Exception {
        Field f = SupportActivity.class.getDeclaredField("supportPopup");
        f.setAccessible(true);
        return (SupportPopup) f.get(activity);
    }
}
