package com.example.revsetgoogle;

import android.app.Activity;

import com.example.revbaseview.BackendRig;
import com.example.revsetgoogle.activity.ThirdPartyHttpDataSourceImpl;
import com.example.revsetgoogle.activity.ThirdPartyHttpRepository;
import com.example.servicedata.manager.http.init.ApiService;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.GetThirdLinkedBeanReq;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;

import java.lang.reflect.Field;

import static com.example.servicedata.manager.http.init.BackendAccount.check;

/**
 * What the voice-assistant tests share (see BackendRig): the backend stand-in with a signed-up user
 * the app is pointed at, and the screens the test opened. Its taps leave the looper 100 ms.
 */
public final class VoiceTestRig extends BackendRig {
    public static final String MAIL = "voice-owner@example.com";

    public VoiceTestRig() {
        super(null);
    }

    public void setUp() throws Exception {
        startBackend(app());
        user = BackendAccount.register(backend, MAIL, "pw-13579");
        BackendAccount.use(user);
        User local = new User();
        local.setMail(MAIL);
        UserStateManage.getInstance().setUser(local);
        // The data source keeps the ApiService of its first use: drop one built for an earlier port.
        clearStatic(ThirdPartyHttpDataSourceImpl.class, "INSTANCE");
        clearStatic(ThirdPartyHttpRepository.class, "INSTANCE");
        // The global tap debouncing re-arms through a runnable on the main looper; an earlier
        // test's looper may have been reset before it ran.
        Field enabled = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener").getDeclaredField("mEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public ApiService api() {
        return HttpRequest.getInstance().getService();
    }

    /** Whether the backend holds a link of this firm ("alexa" or "google") for the user. */
    public boolean linked(String firm) {
        GetThirdLinkedBeanReq req = new GetThirdLinkedBeanReq();
        req.setFirm(firm);
        return check(api().getThirdLinked(user.getToken(), req).blockingFirst()).isIsExists();
    }

    /** A tap, then 100 ms on the main looper. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }
}
