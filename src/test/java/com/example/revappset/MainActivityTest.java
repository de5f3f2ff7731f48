/*
 * Logs a user in, binds two device serials to the returned token, and opens the main screen. The
 * test waits until the list has both items and both rows laid out, then checks each row's name and
 * state text. Tapping the second row routes to the detail screen and makes that serial the current
 * device. setUp and tearDown prepare and reset the shared support around the test.
 */
package com.example.revappset;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.revappset.RevappsetTestSupport.lastRouted;
import static com.example.revappset.RevappsetTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * After log in the main screen lists the user's bound devices, each with its state, and a tap
 * opens the device's detail screen with that device made the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        RevappsetTestSupport.setUp();
    }

    @After
    public void tearDown() throws Exception {
        RevappsetTestSupport.tearDown();
    }

    @Test
    public void listsTheBoundDevicesAndOpensOne() throws Exception {
        // The returned token is what each bind call needs.
        MailLoginBeanRsp user = RevappsetTestSupport.logIn("mia@example.com", "Secret123");
        RevappsetTestSupport.bind(user.getToken(), "WF0001AB");
        RevappsetTestSupport.bind(user.getToken(), "BL0002CD");

        // setup() runs the activity through create, start and resume, so the list begins loading.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_device);
        // Both counts are awaited: the adapter count alone does not mean rows exist for
        // getChildAt.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        assertEquals(View.GONE, main.findViewById(R.id.tv_no_device).getVisibility());
        // Rows appear in bind order, with the first shown online and the second offline.
        assertEquals("WF0001AB", text(list.getChildAt(0), R.id.tvLockName));
        assertEquals(main.getString(R.string.ras_device_online), text(list.getChildAt(0), R.id.tvDoorState));
        assertEquals("BL0002CD", text(list.getChildAt(1), R.id.tvLockName));
        assertEquals(main.getString(R.string.ras_device_offline), text(list.getChildAt(1), R.id.tvDoorState));

        // Tapping the offline row also selects it, as the next lines show.
        RevappsetTestSupport.tap(list.getChildAt(1));
        assertEquals("DeviceDetailActivity", lastRouted());
        assertEquals("BL0002CD", DeviceStateManage.getInstance().getBleDeviceLocal().getEsn());
        // The current serial is set as well as the local device record.
        assertEquals("BL0002CD", DeviceStateManage.getInstance().getmCurrSn());
    }

    /**
     * Reads a row's TextView by id. It assumes the view exists and is a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
