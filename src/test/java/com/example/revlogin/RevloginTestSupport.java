package com.example.revlogin;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cs.functionset.FunctionSetInitHelper;
import com.example.Injection;
import com.example.revbaseview.ScreenSteps;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.view.handPwdUtil.AppUtil;
import com.example.revlogin.login.LoginActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.selsavex.backend.BackendProcess;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the revlogin screen tests share: the backend stand-in on loopback ports with the app
 * pointed at it through "SelsavexSP" (as App.initData does), a name router in place of the app's,
 * and small steps (type, tap, wait for the server, draw a gesture).
 */
public final class RevloginTestSupport extends ScreenSteps {
    /** Where the router sends "MainActivity"; that screen belongs to another package. */
    public static final String MAIN_ACTIVITY = LoginOrMainRouter.MAIN_ACTIVITY;

    public static BackendProcess backend;

    private RevloginTestSupport() {
    }

    public static void setUp() throws Exception {
        Application app = app();
        FunctionSetInitHelper.init(app, BuildConfig.DEV_MODE);
        backend = BackendAccount.startBackend();
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        ActivityManagerJUmpImp.getInstance().init(new LoginOrMainRouter());
    }

    public static void tearDown() throws Exception {
        LockAppManager.getAppManager().finishAllActivity();
        endMqtt();
        backend.stop();
        // The next test has a new application and data dir: drop what the singletons hold.
        dropDatabaseAndSession();
    }

    /** As after the app restarts: the session is only in "SelsavexSP" and the database. */
    public static void restartSession() throws Exception {
        clearStatic(UserStateManage.class, "userStateManage");
        UserStateManage.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    /** An account on the backend, made as the app does it (mail code, then register). */
    public static void registerAccount(String mail, String password) throws InterruptedException {
        GetCodeBeanReq code = new GetCodeBeanReq();
        code.setMail(mail);
        assertEquals(200, Injection.getLoginHttpRepository().getCode(code).blockingFirst().getCode());
        MailRegisterBeanReq req = new MailRegisterBeanReq();
        req.setMail(mail);
        req.setPassword(password);
        req.setVerificationCode(backend.mailCode(mail));
        assertEquals(200, Injection.getLoginHttpRepository().register(req).blockingFirst().getCode());
    }

    /** The backend's answer to a log in with these details (it starts a new session). */
    public static BaseResponse<MailLoginBeanRsp> serverLogin(String mail, String password) {
        MailLoginBeanReq req = new MailLoginBeanReq();
        req.setMail(mail);
        req.setPassword(password);
        return Injection.getLoginHttpRepository().login(req).blockingFirst();
    }

    /**
     * Logs in on the login screen; returns the screen, whose next started intent tells the result.
     * After a log in that went through it waits until the app is online (goOnline).
     */
    public static LoginActivity logIn(String mail, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.etMail, mail);
        type(activity, R.id.etPwd, password);
        int toasts = ShadowToast.shownToastCount();
        goOnline(() -> {
            tap(activity, R.id.btnSignIn);
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return activity;
    }

    /** Lets the main looper run (and its clock move) until cond holds, for up to 20 s. */
    public static void waitFor(BooleanSupplier cond) {
        waitFor(cond, 20000);
    }

    /**
     * Draws a gesture through the points (1 to 9, row by row) on the gesture layer the screen put
     * in R.id.gesture_container.
     */
    public static void drawGesture(Activity activity, int... points) {
        ViewGroup container = activity.findViewById(R.id.gesture_container);
        View line = container.getChildAt(0);
        int block = AppUtil.getScreenDisplay(activity)[0] / 3;
        long t = 0;
        for (int i = 0; i < points.length; i++) {
            float x = block * ((points[i] - 1) % 3) + block / 2f;
            float y = block * ((points[i] - 1) / 3) + block / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            line.dispatchTouchEvent(MotionEvent.obtain(0, t++, action, x, y, 0));
            if (i == points.length - 1) {
                line.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle(100);
    }
}
