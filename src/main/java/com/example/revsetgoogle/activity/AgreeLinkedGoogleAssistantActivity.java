/*
 * Consent screen for linking the account with Google Assistant, run when the Google app starts it
 * for a result. It reads the client ID, scope and redirect URI extras. On agreement it asks the
 * view model to request an authorization code from the server. When the view model's bindResult
 * delivers a response with data, the screen returns the code together with the three echoed extras
 * as RESULT_OK. Cancel or back opens an access_denied URL and closes the screen. A launch from any
 * other caller ends at once.
 */
package com.example.revsetgoogle.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revsetgoogle.BR;
import com.example.revsetgoogle.Injection;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.databinding.ActivityAgreeLinkedGoogleAssistantBinding;

public class AgreeLinkedGoogleAssistantActivity
        extends BaseTwoActivity<ActivityAgreeLinkedGoogleAssistantBinding, AgreeLinkedGoogleAssistantViewModel> {

    /**
     * These keys are used both to read the incoming extras and to write the result, so the caller
     * gets its values back under the same names.
     */
    private static final String EXTRA_APP_FLIP_AUTHORIZATION_CODE = "AUTHORIZATION_CODE";
    private static final String EXTRA_APP_FLIP_SCOPES = "SCOPE";
    private static final String EXTRA_APP_FLIP_CLIENT_ID = "CLIENT_ID";
    private static final String EXTRA_APP_FLIP_REDIRECT_URI = "REDIRECT_URI";
    private static final String GOOGLE_APP_PACKAGE = "com.google.android.googlequicksearchbox";
    /**
     * These fields keep the incoming extras so that the bindResult observer can echo them back.
     */
    private String clientId;
    private String scopes;
    private String redirectUri;
    @Override
    public AgreeLinkedGoogleAssistantViewModel initViewModel() {
        return new AgreeLinkedGoogleAssistantViewModel(
                getApplication(),
                Injection.getThirdPartyHttpRepository()
        );
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_agree_linked_google_assistant;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The authorization code goes to the Google app alone: another caller is turned away.
        ComponentName caller = getCallingActivity();
        if (caller == null || !GOOGLE_APP_PACKAGE.equals(caller.getPackageName())) {
            finish();
            return;
        }
        useCommonTitleBar("")
        .getIvLeft().setOnClickListener(v -> {
            // The error=access_denied URL tells the other side that the user refused. It is opened
            // with ACTION_VIEW in whichever app the system picks.
            gotoThirdApplication("https://madeby.google.com/home-app/?error=access_denied");
            finish();
        });
        clientId = getIntent().getExtras().getString(EXTRA_APP_FLIP_CLIENT_ID);
        scopes = getIntent().getExtras().getString(EXTRA_APP_FLIP_SCOPES);
        redirectUri = getIntent().getExtras().getString(EXTRA_APP_FLIP_REDIRECT_URI);
        // Only the client ID goes to the server; scopes and redirectUri are used only in the
        // returned intent.
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // 同意
            viewModel.bindGoogleAssistant(clientId);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // 取消
            gotoThirdApplication("https://madeby.google.com/home-app/?error=access_denied");
            finish();
        });
    }

    @Override
    public void doBusiness() {
        viewModel.bindResult.observe(this, response -> {
            // A null response, or one whose getData() is null, is ignored and the screen stays
            // open. The view model has already shown a toast for a response with an empty code.
            if (response != null && response.getData() != null) {
                Intent it = new Intent();
                it.putExtra(EXTRA_APP_FLIP_AUTHORIZATION_CODE, response.getData().getAuthCode());
                it.putExtra(EXTRA_APP_FLIP_CLIENT_ID, clientId);
                it.putExtra(EXTRA_APP_FLIP_SCOPES, scopes);
                it.putExtra(EXTRA_APP_FLIP_REDIRECT_URI, redirectUri);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }

    /**
     * This also calls finish(), so the screen closes even if a caller omits its own finish().
     */
    private void gotoThirdApplication(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url)); // 传入URL
        startActivity(intent);
        finish();
    }

    @Override
    public void onDeBouncingClick(View view) {

    }
}
