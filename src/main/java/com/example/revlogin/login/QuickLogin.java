package com.example.revlogin.login;

import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revlogin.R;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;

/**
 * The quick-login screens' common steps: once the user has proved who they are (gesture, face or
 * fingerprint), the session saved at the last log in (SP "UserLoginInfo") is taken up again and
 * the main screen opens; "log in another way" opens the login screen.
 */
public final class QuickLogin {

    private QuickLogin() {
    }

    /**
     * Resumes the saved session and opens the main screen; without a saved session, the login
     * screen. The quick-login screen closes either way.
     */
    public static void toMainActivity(BaseActivity activity) {
        MailLoginBeanRsp rsp = GsonUtils.fromJson(SPUtils.getInstance("SelsavexSP").getString("UserLoginInfo"), MailLoginBeanRsp.class);
        if (rsp == null || TextUtils.isEmpty(rsp.getToken())) {
            toLoginActivity(activity);
            return;
        }
        activity.setUserBean(rsp);
        activity.toMainActivity(activity);
        ActivityManagerJUmpImp.getInstance().connectWebSocket();
        activity.finish();
    }

    public static void toLoginActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    /**
     * Asks the system for the phone's biometric check (face or fingerprint, whichever the user set
     * up); a pass resumes the session. Phones older than Android 9 have no such check here and go
     * to the login screen.
     */
    public static void authenticate(BaseActivity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            toLoginActivity(activity);
            return;
        }
        BiometricPrompt prompt = new BiometricPrompt.Builder(activity)
                .setTitle(activity.getString(R.string.rlg_biometric_title))
                .setNegativeButton(activity.getString(R.string.rlg_more_unlock), activity.getMainExecutor(),
                        (dialog, which) -> toLoginActivity(activity))
                .build();
        prompt.authenticate(new CancellationSignal(), activity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                toMainActivity(activity);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                activity.showToast(String.valueOf(errString));
            }
        });
    }
}
