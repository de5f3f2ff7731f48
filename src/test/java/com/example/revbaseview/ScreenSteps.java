package com.example.revbaseview;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.MQTTManager;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps on the app's screens under Robolectric that the package test rigs share: let the main
 * looper run or wait on it, tap, type, read texts, toasts and dialogs, the stand-in name router,
 * and dropping the singletons a test leaves behind.
 */
public class ScreenSteps {
    /** Where the stand-in router sends a screen name: the component "routed.&lt;name&gt;". */
    public static final String ROUTED = "routed.";

    /** False from keepOffMqtt to endMqtt: a log in then opens no session. */
    private static boolean mqttBindable = true;

    protected ScreenSteps() {
    }

    // ---------------------------------------------------------------- the application

    /** The test's application, with Utils on it and these permissions granted. */
    public static Application app(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        if (permissions.length > 0) {
            shadowOf(app).grantPermissions(permissions);
        }
        return app;
    }

    /** Sets a static field (a singleton's instance) to null. */
    public static void clearStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Closes the app's database and drops it; the next test has a new application and data dir. */
    public static void closeDatabase() throws Exception {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        clearStatic(AppDatabase.class, "sInstance");
    }

    /**
     * Runs logIn, which answers whether it opened the app's MQTT session, and then waits as a user
     * waits for the app to come online: until the app has handled the session's connectComplete.
     * A log out before that (endMqtt) removes Paho's client handle, and the late connectComplete
     * then fails on it.
     */
    public static void goOnline(BooleanSupplier logIn) {
        AtomicBoolean online = new AtomicBoolean();
        BroadcastReceiver paho = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Paho's MqttServiceConstants (package-private): CALLBACK_ACTION, CONNECT_EXTENDED_ACTION
                if ("connectExtended".equals(intent.getStringExtra("MqttService.callbackAction"))) {
                    online.set(true);
                }
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // CALLBACK_TO_ACTIVITY; the app's receiver gets each broadcast in the same pass as this one
        broadcasts.registerReceiver(paho, new IntentFilter("MqttService.callbackToActivity.v0"));
        try {
            if (logIn.getAsBoolean()) {
                waitFor(online::get);
            }
        } finally {
            broadcasts.unregisterReceiver(paho);
        }
    }

    /**
     * Makes the login answer the app's user (UserStateManage.setUserBean, which opens the MQTT
     * session unless one is connected or the app is kept off MQTT) and waits until the app is
     * online (goOnline).
     */
    public static void setUserOnline(MailLoginBeanRsp user) {
        goOnline(() -> {
            boolean opens = mqttBindable && !MQTTManager.getInstance().onGetMQTTConnectedState();
            UserStateManage.getInstance().setUserBean(user);
            return opens;
        });
    }

    /** Keeps the app off MQTT: its Paho client cannot bind its service, as when it is offline. */
    public static void keepOffMqtt(Application app) {
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, "org.eclipse.paho.android.service.MqttService"));
        mqttBindable = false;
    }

    /**
     * Closes the app's MQTT session as its log-out does and waits until MQTTManager has let the
     * client go (the next test's log in opens a new one). Call while the backend still runs.
     */
    public static void endMqtt() throws Exception {
        mqttBindable = true;
        MQTTManager.getInstance().mqttDisconnect();
        Field client = MQTTManager.class.getDeclaredField("mqttClient");
        client.setAccessible(true);
        waitFor(() -> {
            try {
                return client.get(MQTTManager.getInstance()) == null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Closes the database and drops it and the session singleton (UserStateManage). */
    public static void dropDatabaseAndSession() throws Exception {
        closeDatabase();
        clearStatic(UserStateManage.class, "userStateManage");
    }

    // ---------------------------------------------------------------- the main looper

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the main looper run (and its clock move) until cond holds, for up to 30 s; the server
     * and locks answer on their own threads.
     */
    public static void waitFor(BooleanSupplier cond) {
        waitFor(cond, 30000);
    }

    /** Lets the main looper run (and its clock move) until cond holds, for up to timeoutMillis. */
    public static void waitFor(BooleanSupplier cond, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(100);
            sleep(10);
        }
    }

    /** Waits until the screen opens another one. */
    public static void waitForNextScreen(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    // ---------------------------------------------------------------- views

    /**
     * A tap, then time (ClickUtils' one second) for the debounced click listeners to take taps
     * again: their shared switch is turned back on by a task posted on the tapped view.
     */
    public static void tap(View view) {
        view.performClick();
        idle(1100);
    }

    /** Taps the view with this id, as tap(View). */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The class name of the intent's component, or null (no intent, or no component). */
    public static String componentOf(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The text of the toast shown last (the app's own toast view, or a plain one), or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    // ---------------------------------------------------------------- dialogs

    /** Whether a dialog on screen shows this text. */
    public static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && hasText(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view or one inside it is a TextView showing this text. */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the confirm button of the dialog shown last (the app's SelectDialog). */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle(100);
    }

    // ---------------------------------------------------------------- the name router

    /** Puts the stand-in router in place of the app's: a name becomes "routed.&lt;name&gt;". */
    public static void routeNames() {
        ActivityManagerJUmpImp.getInstance().init(new Router());
    }

    /**
     * Stands in for the app's router (RevAppManager): a screen name becomes the component
     * classFor(name), by default "routed.&lt;name&gt;"; the socket and geofence calls do nothing.
     */
    public static class Router implements IActivityManagerJump {
        /** The class name of the component the screen name goes to. */
        protected String classFor(String name, Intent intent) {
            return ROUTED + name;
        }

        private Intent route(Context context, String name, Intent intent) {
            return intent.setComponent(new ComponentName(context.getPackageName(), classFor(name, intent)));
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

    /** A router that sends "LoginActivity" to the login screen and every other name to MainActivity. */
    public static class LoginOrMainRouter extends Router {
        public static final String LOGIN_ACTIVITY = "com.example.revlogin.login.LoginActivity";
        public static final String MAIN_ACTIVITY = "com.example.revappset.MainActivity";

        @Override
        protected String classFor(String name, Intent intent) {
            return "LoginActivity".equals(name) ? LOGIN_ACTIVITY : MAIN_ACTIVITY;
        }
    }

    /** Passes output on and keeps each line in lines (for what a stand-in process prints). */
    public static class LineTee extends OutputStream {
        private final PrintStream out;
        private final List<String> lines;
        private final ByteArrayOutputStream line = new ByteArrayOutputStream();

        public LineTee(PrintStream out, List<String> lines) {
            this.out = out;
            this.lines = lines;
        }

        @Override
        public synchronized void write(int b) {
            out.write(b);
            if (b == '\n') {
                synchronized (lines) {
                    lines.add(new String(line.toByteArray(), StandardCharsets.UTF_8).trim());
                }
                line.reset();
            } else {
                line.write(b);
            }
        }
    }
}
