/*
 * Drives Alexa account linking. Without a token the screen goes to login and finishes. The link
 * button calls viewModel.joinAlexa(). Its gotoThirdApplication event supplies an app URL and a web
 * fallback URL; the app URL opens if the Alexa app package is installed, otherwise the web URL
 * opens. When the screen is reopened with a redirect URI, doBusiness parses code, state, error and
 * linkstatus into fields. With both code and state present, it shows loading and a handler message
 * delayed by one second calls viewModel.linkedAlexa. A true linkedResult or linkstatus "1" moves
 * on to AgreeLinkedAlexaActivity. The intent data is cleared after parsing so that the same URI is
 * not handled twice.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.view.dialog.CancelLinkAlexaDialog;
import com.example.revsetgoogle.BR;
import com.example.revsetgoogle.Injection;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.databinding.ActivityLinkedAlexaBinding;

import java.util.List;

import timber.log.Timber;

public class LinkedAlexaActivity extends BaseTwoActivity<ActivityLinkedAlexaBinding, LinkedAlexaViewModel> {

    /**
     * This request code is passed to startActivityForResult; onActivityResult only calls super.
     */
    private static final int REQUEST_CODE = 0x0F01;
    /**
     * The handler below reads these fields when it fires, not when the message is posted.
     */
    private String code = "";
    private String state = "";

    @Override
    public void initData(Bundle bundle) {
        // getToken comes from the base class. An empty or null token routes to "LoginActivity" and
        // closes this screen.
        if (TextUtils.isEmpty(getToken())) {
            ActivityManagerJUmpImp.getInstance().startActivity(LinkedAlexaActivity.this, "LoginActivity", new Intent());
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_linked_alexa;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        useCommonTitleBar(getString(R.string.title_link_with_alexa));
        findViewById(R.id.tvLinkGoogleAssistant).setOnClickListener(v -> {
            // 去链接
            viewModel.joinAlexa();
        });
        findViewById(R.id.tvLinkedCancel).setOnClickListener(v -> {
            // 取消链接
            finish();
        });
        // The dialog's only listener here dismisses it, and onDestroy dismisses it again.
        cancelLinkAlexaDialog = new CancelLinkAlexaDialog(this);
        cancelLinkAlexaDialog.setOnGotItClickListener(v -> {
            if (cancelLinkAlexaDialog != null) {
                cancelLinkAlexaDialog.dismiss();
            }
        });
    }

    /**
     * Any message on this main-thread handler calls linkedAlexa with the current code and state.
     * Messages with what 1 are removed in onPause and onDestroy, so leaving within the 1000 ms
     * delay cancels the request.
     */
    private  final Handler mHandler  = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewModel.linkedAlexa(code, state);
        }
    };

    @Override
    public void doBusiness() {
        // For a redirect such as ...?code=abc&state=xyz, code becomes "abc" and state "xyz".
        // getQueryParameter returns null for missing parameters, so error and linkStatus may be
        // null, and TextUtils.isEmpty treats null as empty.
        if (getIntent() != null && null != getIntent().getData()) {
            Uri uri = getIntent().getData();
            Timber.e("uriHost = %s", uri.getHost());
            host = uri.getHost();
            code = uri.getQueryParameter("code");
            state = uri.getQueryParameter("state");
            error = uri.getQueryParameter("error");
            linkStatus = uri.getQueryParameter("linkstatus");
        }
        viewModel.gotoThirdApplication.observe(this, response -> {
            // The choice rests only on an exact package-name match from checkAppInstalled.
            if (checkAppInstalled("com.amazon.dee.app")) {
                gotoThirdApplication(response.getAppUrl());
            } else {
                gotoThirdApplication(response.getWebFallbackUrl());
            }
        });
        viewModel.linkedResult.observe(this, result -> {
            // Loading is dismissed on both outcomes because showLoading ran before the delayed
            // request.
            dismissLoading();
            if (result) { // 授权成功 跳转
                finish();
                Intent it = new Intent(this, AgreeLinkedAlexaActivity.class);
                startActivity(it);
            } else {
                showToast(R.string.dialog_link_fail);
            }
        });
        // Any error parameter skips the link request. Both branches clear the intent data, so a
        // later doBusiness run does not reprocess this URI.
        if (!TextUtils.isEmpty(error)) {
            if (error.equals("access_denied")) { // 用户拒绝授权
            }
            this.getIntent().setData(null);
            error = "";
        } else { // 授权成功 发起链接
            this.getIntent().setData(null);
            error = "";
            // Both values are required. For example, a URI with code but no state clears the data
            // and sends no request.
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(state)) {
                showLoading(getString(R.string.dialog_loading));
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }

        // linkstatus "1" counts as success. "2" only compares host with Constant.K_TENANT. Any
        // other non-empty value shows the failure toast.
        if (!TextUtils.isEmpty(linkStatus)) {
            if (linkStatus.equals("1")) { // 链接成功
                finish();
                Intent it = new Intent(this, AgreeLinkedAlexaActivity.class);
                startActivity(it);
            } else if (linkStatus.equals("2")){
                if (host.equals(Constant.K_TENANT)) {

                }
            } else {
                showToast(R.string.dialog_link_fail);
            }
            // These are reset so that a later pass does not repeat this branch.
            linkStatus = "";
            host = "";
            this.getIntent().setData(null);
        }
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    /**
     * The screen finishes right after launching, so the link continues through the redirect URI,
     * which doBusiness handles.
     */
    private void gotoThirdApplication(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, REQUEST_CODE);
        finish();
    }

    /**
     * Scans the installed packages for an exact name match; a null or empty list counts as not
     * installed.
     */
    private boolean checkAppInstalled(String packageName) {
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos == null || packageInfos.isEmpty()) {
            return false;
        }
        for (PackageInfo info : packageInfos) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private CancelLinkAlexaDialog cancelLinkAlexaDialog;

    @Override
    protected void onPause() {
        super.onPause();
        if (null !=mHandler) {
            mHandler.removeMessages(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != cancelLinkAlexaDialog) {
            cancelLinkAlexaDialog.dismiss();
        }
        if (null !=mHandler) {
            mHandler.removeMessages(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public LinkedAlexaViewModel initViewModel() {
        return new LinkedAlexaViewModel(
                getApplication(),
                Injection.getThirdPartyHttpRepository()
        );
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Filled from the redirect URI in doBusiness and reset to "" once handled.
     */
    private String error = "";
    private String host = "";
    private String linkStatus = "";
}
