/*
 * Checks the Wi-Fi lock's accessory list with a chime and a keypad paired to it: the rows it
 * shows, ringing the chime, removing the keypad, and where its divider decoration draws. Row
 * lookups go through names, which lays the list out and joins each row's two text views, so a row
 * is found by the text the user sees whichever view holds it. The second test overrides drawRect
 * on a Canvas to capture the strips that the list's first item decoration paints.
 */
package com.example.revfitting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revbaseview.view.SlideRecyclerView;
import com.example.revfitting.FittingTestRig;
import com.example.revfitting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.revfitting.FittingTestRig.confirmDialog;
import static com.example.revfitting.FittingTestRig.tap;
import static com.example.revfitting.FittingTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The accessory list of a Wi-Fi stand-in lock shows the chime and the keypad the lock has paired,
 * rings the chime through the lock, and removes the keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class FittingListActivityTest {
    private final FittingTestRig rig = new FittingTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** Each row's name (chimes show it in tv_name, keypads in tv_text), laid out as on a phone. */
    private static List<String> names(FittingListActivity screen) {
        SlideRecyclerView list = screen.findViewById(R.id.recycle_list);
        // Calling rowTexts first lays the rows out, so getChildCount and the child views match the
        // loaded data.
        FittingTestRig.rowTexts(list, R.id.tv_name);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only one of the two views carries text for a given row kind, so joining them gives
            // that row's name; a keypad row with an empty tv_name and tv_text KPK0010001234 yields
            // KPK0010001234.
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString()
                    + ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
        }
        return names;
    }

    private static View row(FittingListActivity screen, String name) {
        SlideRecyclerView list = screen.findViewById(R.id.recycle_list);
        List<String> names = names(screen);
        // A name that is not listed gives index -1, for which getChildAt returns null and the
        // caller's findViewById fails.
        return list.getChildAt(names.indexOf(name));
    }

    @Test
    public void listsRingsAndRemovesTheLocksAccessories() throws Exception {
        rig.addWifiLock();
        String chime = rig.pairPart(FittingTestRig.WIFI_ESN, null, FittingTestRig.CHIME_MODEL, 2);
        // The keypad is paired under a fixed ESN with pair mode 1; the chime uses pair mode 2 and
        // the ESN that pairPart returns.
        String keypad = rig.pairPart(FittingTestRig.WIFI_ESN, "KPK0010001234", FittingTestRig.KEYPAD_MODEL, 1);

        FittingListActivity screen = rig.open(FittingListActivity.class, new Intent());
        waitFor(() -> names(screen).size() == 2);
        // The expected order is the chime first, then the keypad.
        assertEquals(Arrays.asList(chime, keypad), names(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_add).getVisibility());

        // ring the chime: the lock triggers it and answers (MQTT 156), which ends the loading
        tap(row(screen, chime).findViewById(R.id.iv_ring));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is identified only by its class's simple name.
        assertEquals("LoadingDialog", loading.getClass().getSimpleName());
        // The dialog closing is the sign that the lock's reply to the ring came back.
        waitFor(() -> !loading.isShowing());

        // remove the keypad: swipe menu, confirm, the list is loaded again
        tap(row(screen, keypad).findViewById(R.id.tv_delete));
        // The unbind prompt must be showing before confirmDialog is called.
        assertTrue(FittingTestRig.dialogShows(screen.getString(R.string.tip_qs_unbind_accessory)));
        confirmDialog();
        waitFor(() -> names(screen).size() == 1);
        assertEquals(Arrays.asList(chime), names(screen));
        assertEquals(1, rig.parts(FittingTestRig.WIFI_ESN).size());
        // The part that is left must not carry the keypad's ESN.
        assertFalse(rig.parts(FittingTestRig.WIFI_ESN).get(0).getWifiSN().equals(keypad));
    }

    @Test
    public void dividerStripsLieBelowTheRows() throws Exception {
        // The user opens the accessory list: a strip is drawn below the row, across the list
        rig.addWifiLock();
        rig.pairPart(FittingTestRig.WIFI_ESN, null, FittingTestRig.CHIME_MODEL, 2);
        FittingListActivity screen = rig.open(FittingListActivity.class, new Intent());
        waitFor(() -> names(screen).size() == 1);
        SlideRecyclerView list = screen.findViewById(R.id.recycle_list);
        List<RectF> strips = new ArrayList<>();
        // This Canvas records each drawRect call instead of drawing, so the decoration's strips
        // can be read back as RectF values.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                strips.add(new RectF(left, top, right, bottom));
            }
        };
        // onDraw is called directly with a fresh State instead of through a real draw pass.
        list.getItemDecorationAt(0).onDraw(canvas, list, new RecyclerView.State());
        View row = list.getChildAt(0);
        // The strip for the row is the one whose top equals the row's bottom edge; any other
        // strips are ignored.
        RectF strip = strips.stream().filter(r -> r.top == row.getBottom()).findFirst().orElse(null);
        assertNotNull("no strip below the row: " + strips, strip);
        // The strip must span the list's content area exactly: with a width of 1080 and padding of
        // 16 on each side, that is 16 to 1064.
        assertEquals(list.getPaddingLeft(), strip.left, 0);
        assertEquals(list.getWidth() - list.getPaddingRight(), strip.right, 0);
    }
}
