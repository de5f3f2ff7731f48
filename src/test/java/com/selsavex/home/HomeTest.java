package com.selsavex.home;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.revadddevice.activity.AddDeviceQRCodeStep2Activity;
import com.example.revadddevice.activity.AddDeviceShowModelActivity;
import com.example.revadddevice.activity.InputESNActivity;
import com.example.revappset.MainActivity;
import com.example.revshare.activity.AuthUserDetailActivity;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AcceptShareBeanReq;
import com.example.servicedata.manager.http.request.GainKeyBeanReq;
import com.example.servicedata.manager.http.request.SystemMessageListReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.selsavex.home.AppRig.backend;
import static com.selsavex.home.AppRig.launch;
import static com.selsavex.home.AppRig.next;
import static com.selsavex.home.AppRig.tap;
import static com.selsavex.home.AppRig.texts;
import static com.selsavex.home.AppRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of a logged-in user: "+ Add device" opens the add-device chooser; the Users tab
 * lists the accounts the user shares a lock with, and a row opens that user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    @Test
    public void addDeviceOpensTheChooserForADeviceOfItsOwn() throws Exception {
        AppRig.loggedIn("cy@example.com", "Secret123", "WF0001AB");
        // the user let the app use the camera earlier
        AppRig.app(Manifest.permission.CAMERA);
        launch();
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        // Home asks for Bluetooth, without which no BLE lock is reached
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)));
        // a look at the bound lock first, then back home
        RecyclerView devices = main.findViewById(com.example.revappset.R.id.rv_device);
        // The list fills only after the devices load, so the one bound lock's row must exist
        // before it is tapped.
        waitFor(() -> devices.getChildCount() == 1);
        tap(devices.getChildAt(0));
        // Going back returns to main, whose views the rest of the test keeps using.
        next().onBackPressed();

        tap(main.findViewById(com.example.revappset.R.id.tv_add_device));
        Activity chooser = next();
        assertTrue(chooser.getClass().getName(), chooser instanceof AddDeviceQRCodeStep2Activity);
        // taps count again a second after the tapped Home view is drawn (ClickUtils' debouncing)
        AppRig.idle(1100);
        tap(chooser.findViewById(com.example.revadddevice.R.id.tvManualInput));
        Activity input = next();
        assertTrue(input instanceof InputESNActivity);
        AppRig.type(input, com.example.revadddevice.R.id.etESN, "WF0002CD");
        tap(input.findViewById(com.example.revadddevice.R.id.text_next));
        Activity model = next();
        assertTrue(model instanceof AddDeviceShowModelActivity);
        // A device entered by hand on this path is its own device, so the model screen gets no
        // master ESN extra.
        assertNull(model.getIntent().getStringExtra("masterESN"));
    }

    @Test
    public void usersTabListsASharedUserAndOpensIt() throws Exception {
        // Bob signs up first so that ann's share can name his account; ann is the owner of lock
        // BL20240003.
        MailLoginBeanRsp bob = BackendAccount.signUp(backend, "bob@example.com", "Secret123");
        MailLoginBeanRsp ann = AppRig.loggedIn("ann@example.com", "Secret123", "BL20240003");
        GainKeyBeanReq share = new GainKeyBeanReq();
        share.setEsn("BL20240003");
        share.setShareUserType(1);
        share.setShareAccount("bob@example.com");
        BackendAccount.check(HttpRequest.getInstance().gainShare(ann.getToken(), share).blockingFirst());
        SystemMessageListReq messages = new SystemMessageListReq();
        messages.setPageNum(1);
        messages.setTimeType(0);
        AcceptShareBeanReq accept = new AcceptShareBeanReq();
        // The share key comes from bob's first system message (index 0), so the share must be made
        // before his messages are listed.
        accept.setShareKey(BackendAccount.check(HttpRequest.getInstance().systemMessageList(bob.getToken(), messages)
                .blockingFirst()).get(0).getShareKey());
        // Once bob accepts, he is a user who shares ann's lock, which the Users tab should list.
        BackendAccount.check(HttpRequest.getInstance().acceptShare(bob.getToken(), accept).blockingFirst());

        launch();
        Activity main = next();
        tap(main.findViewById(com.example.revappset.R.id.tv_tab_user));
        RecyclerView users = main.findViewById(com.example.revappset.R.id.rv_user);
        // The wait also needs no pending adapter updates, so that the row's text is bound before
        // texts(main) reads it.
        waitFor(() -> users.getChildCount() == 1 && !users.hasPendingAdapterUpdates() && texts(main).contains("bob"));
        // Bob shares exactly one lock with ann here, so his row reads "1 devices".
        assertTrue(texts(main).contains("1 devices"));
        // With a user listed, the empty-list notice must stay hidden.
        assertEquals(View.GONE, main.findViewById(com.example.revappset.R.id.tv_no_user).getVisibility());

        tap(users.getChildAt(0));
        Activity detail = next();
        assertTrue(detail.getClass().getName(), detail instanceof AuthUserDetailActivity);
        // The detail screen fills in after it opens, so the test waits for both bob's mail and the
        // shared lock's ESN.
        waitFor(() -> texts(detail).contains("bob@example.com") && texts(detail).contains("BL20240003"));
    }
}
