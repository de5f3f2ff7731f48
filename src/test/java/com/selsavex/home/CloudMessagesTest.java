/*
 * Checks that pushes from the cloud to a logged-in app reach its screens. Each test sets up
 * accounts and devices on the test backend, logs in through the real login screen with logIn, then
 * changes state from outside the app's screens: through HttpRequest calls with a session token, or
 * through a second log in. It then waits for the result on screen. logIn only returns once the
 * WebSocket is open and has had time to log in, so that later changes arrive as pushes and are not
 * already part of the first screen load. The session token is read from the UserStateManage
 * singleton, and AppTestBase ends each test's app afterwards.
 */
package com.selsavex.home;

import android.app.Activity;

import com.example.revappset.MainActivity;
import com.example.revlogin.login.LoginActivity;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.request.ChangeDeviceNameBeanReq;
import com.example.servicedata.manager.http.request.GainCodeShareBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.websocket.WebSeviceManager;
import com.example.servicedata.manager.websocket.WebSocketService;
import com.example.servicedata.user.UserStateManage;

import org.java_websocket.client.WebSocketClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.selsavex.home.AppRig.backend;
import static com.selsavex.home.AppRig.dialogShows;
import static com.selsavex.home.AppRig.idle;
import static com.selsavex.home.AppRig.launch;
import static com.selsavex.home.AppRig.next;
import static com.selsavex.home.AppRig.tap;
import static com.selsavex.home.AppRig.texts;
import static com.selsavex.home.AppRig.type;
import static com.selsavex.home.AppRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the cloud pushes to a logged-in app over the WebSocket reaches its screens: a device
 * renamed elsewhere shows its new name in the list; a share taken up by a second account shows
 * that account on the users tab; a log in of the same account elsewhere takes this phone to the
 * log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudMessagesTest extends AppTestBase {

    @Test
    public void aDeviceRenamedOnAnotherPhoneShowsItsNewNameInTheList() throws Exception {
        // The device is bound before the log in, so the main screen's first list already holds it
        // and the wait below has a known starting point.
        MailLoginBeanRsp ann = BackendAccount.signUp(backend, "ann@example.com", "Secret123");
        BackendAccount.bind(ann.getToken(), "WF0041AB");
        Activity main = logIn("ann@example.com", "Secret123");
        waitFor(() -> texts(main).contains("WF0041AB"));

        ChangeDeviceNameBeanReq req = new ChangeDeviceNameBeanReq();
        req.setEsn("WF0041AB");
        req.setNickname("Front door");
        // The rename is sent with the app's own HttpRequest and the logged-in session token, and
        // the test taps nothing on the screen afterwards, so the new name can only reach the list
        // through the socket.
        BackendAccount.check(HttpRequest.getInstance().changeDeviceNickName(UserStateManage.getInstance().getToken(), req).blockingFirst());

        waitFor(() -> texts(main).contains("Front door"));
    }

    @Test
    public void aShareTakenUpOnASecondAccountShowsThatAccountOnTheUsersTab() throws Exception {
        // The account that logs in is made with signUp, while the second account is made with
        // register and is used only through its token.
        MailLoginBeanRsp cat = BackendAccount.signUp(backend, "cat@example.com", "Secret123");
        BackendAccount.bind(cat.getToken(), "WF0043AB");
        MailLoginBeanRsp dan = BackendAccount.register(backend, "dan@example.com", "Secret123");
        Activity main = logIn("cat@example.com", "Secret123");
        tap(main, com.example.revappset.R.id.tv_tab_user);
        // Waiting for the empty-users text proves the tab has loaded before the share exists, so
        // the name that appears later is an update.
        waitFor(() -> texts(main).contains(main.getString(com.example.revappset.R.string.ras_no_user)));

        GainCodeShareBeanReq gain = new GainCodeShareBeanReq();
        gain.setEsn("WF0043AB");
        gain.setShareUserType(1);
        AddShareCodeBeanReq take = new AddShareCodeBeanReq();
        // The owner's token gains a share code for the device, and that code is taken up with the
        // second account's token in the next step.
        take.setShareCode(BackendAccount.check(HttpRequest.getInstance().gainCodeShare(UserStateManage.getInstance().getToken(), gain).blockingFirst()).getShareCode());
        BackendAccount.check(HttpRequest.getInstance().addShareCode(dan.getToken(), take).blockingFirst());

        // The test passes once the text before the at sign in the second account's mail appears on
        // the users tab.
        waitFor(() -> texts(main).contains("dan"));
    }

    @Test
    public void aLogInOfTheSameAccountElsewhereEndsOnTheLogInScreen() throws Exception {
        BackendAccount.signUp(backend, "bob@example.com", "Secret123");
        Activity main = logIn("bob@example.com", "Secret123");

        // The same mail and password log in from the test side, opening a second session for the
        // account this phone is using.
        BackendAccount.login("bob@example.com", "Secret123");

        // The pushed message must start a new login screen, show the token-fail dialog, finish the
        // main screen and leave the stored token as an empty string.
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        waitFor(() -> dialogShows(login.getString(com.example.revlogin.R.string.dialog_account_login_token_fail)));
        assertTrue(main.isFinishing());
        assertEquals("", UserStateManage.getInstance().getToken());
    }

    /** Logs in on the login screen of the app's start; returns the main screen, its socket open. */
    private static Activity logIn(String mail, String password) {
        launch();
        Activity login = next();
        type(login, com.example.revlogin.R.id.etMail, mail);
        type(login, com.example.revlogin.R.id.etPwd, password);
        tap(login.findViewById(com.example.revlogin.R.id.btnSignIn));
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        // waitFor needs a predicate, and socketOpen is polled until the client reports open.
        waitFor(CloudMessagesTest::socketOpen);
        // the socket's log in is sent as it opens: time for the stand-in to take it
        idle(500);
        // idle lets the app's queued main-thread work run, and the real 500 ms sleep gives time to
        // work that runs outside it.
        AppRig.sleep(500);
        return main;
    }

    /** The app's WebSocket to the stand-in is open. */
    private static boolean socketOpen() {
        try {
            // The client is kept in a private field of WebSocketService, so reflection is the only
            // way to read it. A missing field becomes an AssertionError, which fails the test, and
            // wrapping it also lets the method serve as a predicate that throws no checked
            // exception.
            Field f = WebSocketService.class.getDeclaredField("client");
            f.setAccessible(true);
            WebSocketClient client = (WebSocketClient) f.get(WebSeviceManager.getInstance().getWebSocketService());
            return client != null && client.isOpen();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
