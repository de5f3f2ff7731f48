/*
 * Confirms an Alexa unlink and picks the route from intent extras. When isDisableSkillUrl is 0 the
 * view model unlinks through the backend. Otherwise the screen opens the Alexa app URL if package
 * com.amazon.dee.app is installed, or the web URL if not, and falls back to the backend when the
 * chosen URL is empty. On the backend route loading shows until finishActivity fires; on the URL
 * route the screen finishes right away.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.view.dialog.UnlinkAmazonAlexaDialog;
import com.example.revsetgoogle.BR;
import com.example.revsetgoogle.Injection;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.databinding.ActivityUnlinkedAlexaBinding;

import java.util.List;

public class UnLinkedAlexaActivity extends BaseTwoActivity<ActivityUnlinkedAlexaBinding, UnLinkedAlexaViewModel> {
    private UnlinkAmazonAlexaDialog unlinkAlexaDialog;
    /**
     * Read from the intent in initView, defaulting to 0 when the extra is absent.
     */
    private int isDisableSkillUrl;
    private String alexaAppAndroid;
    private String alexaWeb;

    @Override
    public int bindLayout() {
        return R.layout.activity_unlinked_alexa;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        useCommonTitleBar(getString(R.string.menu_alexa));
        // The isShowing check stops repeated taps from showing the dialog twice.
        binding.tvUnlink.setOnClickListener(v -> {
            if (unlinkAlexaDialog != null) {
                if (!unlinkAlexaDialog.isShowing()) {
                    unlinkAlexaDialog.show();
                }
            }
        });
        unlinkAlexaDialog = new UnlinkAmazonAlexaDialog(this);
        unlinkAlexaDialog.setOnCancelClickListener(v -> {
            if (unlinkAlexaDialog != null) {
                unlinkAlexaDialog.dismiss();
            }
        });
        unlinkAlexaDialog.setOnConfirmListener(v -> {
            showLoading(getString(R.string.dialog_loading));
            if (unlinkAlexaDialog != null) {
                unlinkAlexaDialog.dismiss();
            }
            // Any nonzero value, not only 1, takes the URL route.
            if (isDisableSkillUrl == 0) {
                //如果isDisableSkillUrl为0则直接走本地后台的解绑借口
                viewModel.unLinkAlexa();
            } else {
                //如果isDisableSkillUrl为1，则优先看是否安装了Alexa的app，如果安装了则跳转到Alexa进行解绑；没有安装则跳转到Alexa的网页进行解绑；如果网页也没有则跳转到本地后台的解绑借口
                boolean isInstalledAlexa = checkAppInstalled("com.amazon.dee.app");
                if (isInstalledAlexa) {
                    //已安装
                    if (!TextUtils.isEmpty(alexaAppAndroid)) {
                        gotoThirdApplication(alexaAppAndroid);
                    } else {
                        viewModel.unLinkAlexa();
                    }
                } else {
                    //未安装
                    if (!TextUtils.isEmpty(alexaWeb)) {
                        gotoThirdApplication(alexaWeb);
                    } else {
                        viewModel.unLinkAlexa();
                    }
                }
            }
        });
        Intent intent = getIntent();
        // Extras are read after the listeners are set, but before any tap can reach them.
        isDisableSkillUrl = intent.getIntExtra("isDisableSkillUrl", 0);
        alexaAppAndroid = intent.getStringExtra("alexaAppAndroid");
        alexaWeb = intent.getStringExtra("alexaWeb");

    }

    @Override
    public void doBusiness() {
        // On false the screen stays open after the failure toast; loading is dismissed either way.
        viewModel.finishActivity.observe(this, aBoolean -> {
            dismissLoading();
            if (aBoolean) {
                finish();
            }
        });
    }

    private void gotoThirdApplication(String url) {
        if (unlinkAlexaDialog != null) {
            unlinkAlexaDialog.dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // NEW_TASK opens the target outside this app's task before this screen finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private boolean checkAppInstalled(String pkgName) {
        // Scans the full installed-package list for an exact package-name match.
        List<PackageInfo> packageInfoList = getPackageManager().getInstalledPackages(0);
        if (packageInfoList == null || packageInfoList.isEmpty()) {
            return false;
        }
        for (PackageInfo packageInfo : packageInfoList) {
            if (packageInfo.packageName.equals(pkgName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UnLinkedAlexaViewModel initViewModel() {
        return new UnLinkedAlexaViewModel(getApplication(), Injection.getThirdPartyHttpRepository());
    }

    @Override
    public void initData(Bundle extras) {

    }

    @Override
    public void onDeBouncingClick(View v) {

    }
}
