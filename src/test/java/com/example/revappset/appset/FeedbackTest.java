/*
 * Sends feedback through three steps: the model grid, the feedback form and the picture picker's
 * result, fed straight into onActivityResult. The backend process prints each feedback it receives
 * as JSON after a prefix that names the sender. The test parses that line to check the text,
 * category and model. It then downloads the single uploaded image address and compares its bytes
 * with the file. A TemporaryFolder rule holds the picture file and is removed after each test.
 */
package com.example.revappset.appset;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revappset.R;
import com.example.revappset.RevappsetTestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.example.revappset.RevappsetTestSupport.tap;
import static com.example.revappset.RevappsetTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback: pick the lock model, a type, a text and a picture; the picture is uploaded and the
 * feedback with its address reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        RevappsetTestSupport.setUp();
    }

    @After
    public void tearDown() throws Exception {
        RevappsetTestSupport.tearDown();
    }

    @Test
    public void feedbackWithTextAndPictureReachesTheBackend() throws Exception {
        RevappsetTestSupport.logIn("ida@example.com", "Secret123");

        FeedBackDeviceListActivity models = Robolectric.buildActivity(FeedBackDeviceListActivity.class).setup().get();
        RecyclerView grid = models.findViewById(R.id.recycleView);
        // Waiting for both counts matters: the adapter can hold two items before the RecyclerView
        // has laid out two children, and getChildAt(1) needs the child.
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        assertEquals("BL-L1", ((TextView) grid.getChildAt(1).findViewById(R.id.textView)).getText().toString());
        tap(grid.getChildAt(1));
        Intent next = shadowOf(models).getNextStartedActivity();
        assertEquals("BL-L1", next.getStringExtra("deviceModel"));

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        // The model chosen in the grid arrives as the "deviceModel" extra and is shown at the top
        // of the form.
        assertEquals("BL-L1", ((TextView) feedback.findViewById(R.id.text_type)).getText().toString());
        // The app radio button is the choice that arrives at the backend as the "App features"
        // category.
        tap(feedback, R.id.radio_app);
        String text = "The lock does not answer in the app after a restart.";
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText(text);

        // the picture, as the picture picker hands it back
        File picture = tmp.newFile("door.jpg");
        // The bytes follow i * 7 + 3 (byte 0 is 3, byte 1 is 10, byte 2 is 17), so a truncated or
        // reordered upload would not compare equal.
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7 + 3);
        }
        Files.write(picture.toPath(), bytes);
        LocalMedia media = LocalMedia.create();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // PictureSelector.putIntentResult builds the same result intent the picker returns, so the
        // form handles it as a real pick.
        feedback.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        RecyclerView pictures = feedback.findViewById(R.id.picture_recycler);
        // The list holds 2 items with the one picture added.
        assertEquals(2, pictures.getAdapter().getItemCount());

        tap(feedback, R.id.btnSubmit);
        // printedAfter blocks for up to 20 s while the main looper runs, which also gives the
        // upload and the submit time to finish.
        JsonObject sent = JsonParser.parseString(
                RevappsetTestSupport.printedAfter("[backend] feedback from ida@example.com:")).getAsJsonObject();
        assertEquals(text, sent.get("content").getAsString());
        assertEquals("App features", sent.get("category").getAsString());
        assertEquals("BL-L1", sent.get("productModel").getAsString());
        assertEquals(1, sent.getAsJsonArray("imgs").size());
        // The address the backend received must serve exactly the written bytes, proving the
        // upload and the feedback refer to the same file.
        assertArrayEquals(bytes, RevappsetTestSupport.download(sent.getAsJsonArray("imgs").get(0).getAsString()));

        // The form finishes only after the submit is answered; the toast is checked after that.
        waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.dialog_fdb_state_1), RevappsetTestSupport.latestToast());
    }
}
