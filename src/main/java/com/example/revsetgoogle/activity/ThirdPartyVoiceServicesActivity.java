/*
 * Shows whether Google Assistant and Alexa are linked and sends each row's tap to that service's
 * link or unlink screen. doBusiness shows a loading dialog and posts a delayed message; a second
 * later the view model queries both services. Observers then set each row's "linked" tip, enable
 * the row and keep the Alexa response so it can be passed as extras to UnLinkedAlexaActivity. The
 * tip's visibility is the only link state the click handlers read. Leaving without an activity
 * named "MainActivity" in the stack first launches another package's start screen.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.LockAppManager;
import com.example.revsetgoogle.BR;
import com.example.revsetgoogle.Injection;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.databinding.ActivityThirdPartyBinding;
import com.example.servicedata.manager.http.respone.ThirdLinkedBeanRsp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Formatter;

import timber.log.Timber;

public class ThirdPartyVoiceServicesActivity extends BaseTwoActivity<ActivityThirdPartyBinding, ThirdPartyVoiceServicesViewModel> {
    /**
     * Last Alexa link response, read when opening the Alexa unlink screen. It is null until a
     * result arrives, and a failed Alexa query sets it back to null.
     */
    private ThirdLinkedBeanRsp thirdLinkedBeanRsp;
    // Queries the link state of both voice services once the delayed message arrives
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both queries run in parallel; each result dismisses loading, so whichever answers
            // first hides the dialog.
            viewModel.getThirdLinked("google");
            viewModel.getThirdLinked("alexa");
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_third_party;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // The title-bar back arrow repeats onBackPressed: when LockAppManager reports no
        // "MainActivity", it starts the home package's launch intent before finishing.
        useCommonTitleBar(getString(R.string.title_third_party_voice_services)).getIvLeft().setOnClickListener(v -> {
            if (!LockAppManager.getAppManager().isExitsActivity("MainActivity")) {
                startActivity(getPackageManager().getLaunchIntentForPackage("com.selsavex.home"));
            }
            finish();
        });
        setStatusBarColor(R.color.cf7f7f7);
        binding.clJoinAlexa.setOnClickListener(v -> {
            // GONE means not linked; only the showAlexaTip observer changes this visibility.
            int visibility = binding.alexaLinkedTip.getVisibility();
            if (visibility == View.GONE) {
                //未授权
                startActivity(new Intent(this, LinkedAlexaActivity.class));
            } else {
                //已授权
                Intent intent = new Intent(this, UnLinkedAlexaActivity.class);
                // Null before the Alexa result arrives or after it fails; then no extras are sent,
                // and UnLinkedAlexaActivity reads isDisableSkillUrl as 0 and unlinks through the
                // backend.
                if (thirdLinkedBeanRsp != null) {
                    int isDisableSkillUrl = thirdLinkedBeanRsp.getIsDisableSkillUrl();
                    ThirdLinkedBeanRsp.DisableSkillUrlBean disableSkillUrlBean = thirdLinkedBeanRsp.getDisableSkillUrl();
                    intent.putExtra("isDisableSkillUrl", isDisableSkillUrl);
                    // Without the bean the URL extras are absent and read as null there, which
                    // also leads to the backend unlink.
                    if (disableSkillUrlBean != null) {
                        String alexaAppAndroid = disableSkillUrlBean.getAlexaAppAndroid();
                        String alexaWeb = disableSkillUrlBean.getAlexaWeb();
                        intent.putExtra("alexaAppAndroid", alexaAppAndroid);
                        intent.putExtra("alexaWeb", alexaWeb);
                    }
                }
                startActivity(intent);
            }
        });
        binding.clGoogleAssistant.setOnClickListener(v -> {
            int visibility = binding.googleLinkedTip.getVisibility();
            if (visibility == View.GONE) {
                //未授权
                startActivity(new Intent(this, LinkedGoogleAssistantActivity.class));
            } else {
                //已授权
                startActivity(new Intent(this, UnLinkedGoogleAssistantActivity.class));
            }
        });
        // Rows stay disabled until their own result arrives, so a tap can't treat the layout's
        // initial tip visibility as the link state.
        binding.clJoinAlexa.setEnabled(false);
        binding.clGoogleAssistant.setEnabled(false);
        // Only writes the fingerprint to the log; it has no effect on the screen.
        getCertificateFingerprint();


    }




    @Override
    public void onBackPressed() {
        if (!LockAppManager.getAppManager().isExitsActivity("MainActivity")) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.selsavex.home"));
        }
        super.onBackPressed();
    }

    @Override
    public void doBusiness() {

        showLoading(getString(R.string.dialog_loading));
        // The message's what value is not checked by the handler; onDestroy removes it if the
        // screen closes within the 1000 ms.
        mHandler.sendEmptyMessageDelayed(1, 1000);
        // Observers are registered after posting, but the message is delivered later on the same
        // looper, so they are in place before any result.
        viewModel.showAlexaTip.observe(this, isShown -> {
            dismissLoading();
            binding.alexaLinkedTip.setVisibility(isShown ? View.VISIBLE : View.GONE);
            binding.clJoinAlexa.setEnabled(true);
        });
        viewModel.showGoogleTip.observe(this, isShown -> {
            dismissLoading();
            binding.googleLinkedTip.setVisibility(isShown ? View.VISIBLE : View.GONE);
            binding.clGoogleAssistant.setEnabled(true);
        });
        // Only Alexa results reach this event, or null after a failed Alexa query.
        viewModel.getThirdLinkedResult.observe(this, rsp -> thirdLinkedBeanRsp = rsp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending query message so no request starts after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Logs the SHA-256 fingerprint of the app's signing certificate
    private void getCertificateFingerprint() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signing certificate is hashed.
            InputStream input = new ByteArrayInputStream(signatures[0].toByteArray());
            CertificateFactory certFactory = CertificateFactory.getInstance("X509");
            X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(input);
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // The digest covers the whole DER-encoded certificate.
            byte[] publicKey = sha256.digest(x509Cert.getEncoded());
            String finger = byte2HexFormatted(publicKey);
            // Any failure is swallowed without logging, so the missing log line is the only sign.
            Timber.e(finger);
        } catch (CertificateException | NoSuchAlgorithmException | PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Writes lowercase two-digit hex pairs joined by colons, e.g. {0x0a, 0xff} gives "0a:ff";
     * needs at least one byte, and a 32-byte SHA-256 digest gives 95 characters.
     */
    private static String byte2HexFormatted(byte[] arr) {
        Formatter formatter = new Formatter();
        for (int i = 0; i < arr.length - 1; i++) {
            formatter.format("%02x:", arr[i]);
        }
        formatter.format("%02x", arr[arr.length - 1]);

        return formatter.toString();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ThirdPartyVoiceServicesViewModel initViewModel() {
        // Built on the shared repository singleton, as are the unlink screens' view models.
        return new ThirdPartyVoiceServicesViewModel(getApplication(), Injection.getThirdPartyHttpRepository());
    }

    @Override
    public void initData(Bundle extras) {
    }

    @Override
    public void onDeBouncingClick(View v) {

    }
}
