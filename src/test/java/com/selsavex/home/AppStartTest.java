package com.selsavex.home;

import android.app.Activity;

import com.cs.functionset.FunctionSetManager;
import com.example.revappset.MainActivity;
import com.example.revlogin.login.LoginActivity;
import com.example.revsetgeo.manager.RevGeoManager;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.websocket.WebSeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.selsavex.home.AppRig.backend;
import static com.selsavex.home.AppRig.launch;
import static com.selsavex.home.AppRig.next;
import static com.selsavex.home.AppRig.tap;
import static com.selsavex.home.AppRig.texts;
import static com.selsavex.home.AppRig.type;
import static com.selsavex.home.AppRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app started as Android starts it (App, then the launcher), against the backend stand-in:
 * a first start ends on the login screen; after a log in the next start goes straight to the
 * main screen with the user's devices.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheLoginScreen() throws Exception {
        App app = App.getInstance();
        assertEquals(backend.urls().get(TestApp.HTTP), HttpRequest.HTTP_BASE_HOST);
        waitFor(() -> lockService(app) != null && WebSeviceManager.getInstance().getWebSocketService() != null);
        waitFor(() -> !FunctionSetManager.getInstance().getFunctionSetList().isEmpty());

        Activity splash = launch();
        assertTrue(splash instanceof SignSelectActivity);
        assertTrue(texts(splash).contains(app.getString(R.string.app_name)));
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        assertTrue(texts(login).contains(app.getString(com.example.revlogin.R.string.rlg_sign_in)));
        // 4 s after the start App hands the geofence service its context and binds it
        waitFor(() -> RevGeoManager.getInstance().getLockGeoService() != null);
    }

    @Test
    public void afterALogInTheNextStartGoesStraightToTheDevices() throws Exception {
        BackendAccount.bind(BackendAccount.signUp(backend, "ann@example.com", "Secret123").getToken(), "WF0001AB");

        launch();
        Activity login = next();
        type(login, com.example.revlogin.R.id.etMail, "ann@example.com");
        type(login, com.example.revlogin.R.id.etPwd, "Secret123");
        tap(login.findViewById(com.example.revlogin.R.id.btnSignIn));
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        waitFor(() -> texts(main).contains("WF0001AB"));

        AppRig.restart();
        launch();
        Activity next = next();
        assertTrue(next.getClass().getName(), next instanceof MainActivity);
        waitFor(() -> texts(next).contains("WF0001AB"));
    }

    /** The LockService App holds once its bind has connected. */
    private static Object lockService(App app) {
        try {
            Field f = App.class.getDeclaredField("lockAppService");
            f.setAccessible(true);
            return f.get(app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
