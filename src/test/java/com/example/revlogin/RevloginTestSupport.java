package com.example.revlogin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cs.functionset.FunctionSetInitHelper;
import com.example.Injection;
import com.example.baserev.app.Constant;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.view.handPwdUtil.AppUtil;
import com.example.revlogin.login.LoginActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WsConstant;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.selsavex.backend.BackendProcess;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the revlogin screen tests share: the backend stand-in on loopback ports with the app
 * pointed at it through "SelsavexSP" (as App.initData does), a name router in place of the app's,
 * and small steps (type, tap, wait for the server, draw a gesture).
 */
public final class RevloginTestSupport {
    /** Where the router sends "MainActivity"; that screen belongs to another package. */
    public static final String MAIN_ACTIVITY = "com.example.revappset.MainActivity";

    public static BackendProcess backend;

    private RevloginTestSupport() {
    }

    public static void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        FunctionSetInitHelper.init(app, BuildConfig.DEV_MODE);
        backend = BackendProcess.start();
        SPUtils sp = SPUtils.getInstance("SelsavexSP");
        for (Map.Entry<String, String> e : backend.urls().entrySet()) {
            sp.put(e.getKey(), e.getValue());
        }
        HttpRequest.HTTP_BASE_HOST = sp.getString("HttpRequest.getInstance().HTTP_BASE_HOST");
        MQttConstant.MQTT_BASE_URL = sp.getString("MQttConstant.MQTT_BASE_URL");
        WsConstant.WEB_SOCKET_BASE_URL = sp.getString("WsConstant.WEB_SOCKET_BASE_URL");
        Constant.IP_ADDRESS = sp.getString("Constant.IP_ADDRESS");
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        ActivityManagerJUmpImp.getInstance().init(new Router());
    }

    public static void tearDown() throws Exception {
        LockAppManager.getAppManager().finishAllActivity();
        backend.stop();
        // The next test has a new application and data dir: drop what the singletons hold.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        setStatic(AppDatabase.class, "sInstance");
        setStatic(UserStateManage.class, "userStateManage");
    }

    /** As after the app restarts: the session is only in "SelsavexSP" and the database. */
    public static void restartSession() throws Exception {
        setStatic(UserStateManage.class, "userStateManage");
        UserStateManage.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    private static void setStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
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

    /** Logs in on the login screen; returns the screen, whose next started intent tells the result. */
    public static LoginActivity logIn(String mail, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.etMail, mail);
        type(activity, R.id.etPwd, password);
        int toasts = ShadowToast.shownToastCount();
        tap(activity, R.id.btnSignIn);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, then time for the debounced click listeners to take taps again. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1100);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run (and its clock move) until cond holds; the server answers on its own threads. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static String componentOf(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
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

    /** Stands in for the app's router (RevAppManager): names to screens, socket calls ignored. */
    private static class Router implements IActivityManagerJump {
        private static Intent route(Context context, String name, Intent intent) {
            String cls = "LoginActivity".equals(name) ? LoginActivity.class.getName() : MAIN_ACTIVITY;
            return intent.setComponent(new ComponentName(context.getPackageName(), cls));
        }

        @Override
        public void startActivity(Context context, String name, Intent intent) {
            context.startActivity(route(context, name, intent));
        }

        @Override
        public void startActivityForResult(Context context, String name, Intent intent, int i) {
            ((Activity) context).startActivityForResult(route(context, name, intent), i);
        }

        @Override
        public void clearGeoFen() {
        }

        @Override
        public void clearWebSocket() {
        }

        @Override
        public void connectWebSocket() {
        }

        @Override
        public void clearBleDevice(String mac) {
        }

        @Override
        public void clearBleDataSocket() {
        }
    }
}
