package com.example.revsetgoogle;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.example.revbaseview.util.LockAppManager;
import com.example.revsetgoogle.activity.ThirdPartyHttpDataSourceImpl;
import com.example.revsetgoogle.activity.ThirdPartyHttpRepository;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.ApiService;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.GetThirdLinkedBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.User;
import com.selsavex.backend.BackendProcess;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the voice-assistant tests share: the backend stand-in with a signed-up user the app is
 * pointed at, and the screens the test opened.
 */
public final class VoiceTestRig {
    public static final String MAIL = "voice-owner@example.com";

    public BackendProcess backend;
    public MailLoginBeanRsp user;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        backend = BackendProcess.start();
        BackendAccount.pointAppAt(backend);
        UserStateManage.getInstance().setContext(app);
        DeviceStateManage.getInstance().setmContext(app);
        user = BackendAccount.signUp(backend, MAIL, "pw-13579");
        UserStateManage.getInstance().setUserBean(user);
        User local = new User();
        local.setMail(MAIL);
        UserStateManage.getInstance().setUser(local);
        // The data source keeps the ApiService of its first use: drop one built for an earlier port.
        setStatic(ThirdPartyHttpDataSourceImpl.class, "INSTANCE");
        setStatic(ThirdPartyHttpRepository.class, "INSTANCE");
        // The global tap debouncing re-arms through a runnable on the main looper; an earlier
        // test's looper may have been reset before it ran.
        Field enabled = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener").getDeclaredField("mEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public void tearDown() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed
            }
        }
        LockAppManager.getAppManager().finishAllActivity();
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        idle(100);
        backend.stop();
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        setStatic(AppDatabase.class, "sInstance");
        setStatic(UserStateManage.class, "userStateManage");
    }

    private static void setStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    public ApiService api() {
        return HttpRequest.getInstance().getService();
    }

    public static <T> T check(BaseResponse<T> rsp) {
        assertEquals("backend answered " + rsp.getMsg(), 200, rsp.getCode());
        return rsp.getData();
    }

    /** Whether the backend holds a link of this firm ("alexa" or "google") for the user. */
    public boolean linked(String firm) {
        GetThirdLinkedBeanReq req = new GetThirdLinkedBeanReq();
        req.setFirm(firm);
        return check(api().getThirdLinked(user.getToken(), req).blockingFirst()).isIsExists();
    }

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        idle(100);
        return activity;
    }

    /** The screen goes to the background and comes back (onRestart). */
    public void comeBack(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
                idle(100);
                return;
            }
        }
        throw new AssertionError("not opened by the test: " + activity);
    }

    public static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        idle(100);
    }

    /** Taps the confirm button of the dialog on screen. */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle(100);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run until cond holds; the backend answers on its own threads. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000;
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
}
