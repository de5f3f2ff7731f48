/*
 * Shows the installed version and the links for update, privacy and user terms.
 * Constant.isNewAppVersion decides whether the new-version mark or the version label is visible,
 * and whether tapping the update row opens the store or shows a toast. The two terms rows open
 * TermActivity by name through ActivityManagerJUmpImp, with a TermType extra that selects which
 * text it shows.
 */
package com.example.revappset.appset;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.example.baserev.app.Constant;
import com.example.revappset.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;

import timber.log.Timber;

public class AboutActivity extends BaseActivity {

    private View vMark;

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.menu_about));
        setStatusBarColor(R.color.cf7f7f7);
        TextView tvVersion = findViewById(R.id.tvVersion);
        // replace swaps every lowercase v in the formatted string, not only a leading one.
        tvVersion.setText(getString(R.string.about_ver, AppUtils.getAppVersionName()).replace("v", "V"));
        vMark = findViewById(R.id.v_mark);
        TextView tvVersionNew = findViewById(R.id.tv_version_new);
        String str = "";
        if (Constant.isNewAppVersion) {

            // contains is called before the emptiness checks, so newAppVersion must be non-null on
            // this path. A value of 1.2.0 becomes V1.2.0, V1.2.0 is kept as is, and an empty value
            // becomes just V.
            if(Constant.newAppVersion.contains("V")){
                str = TextUtils.isEmpty(Constant.newAppVersion) ? "" : Constant.newAppVersion;
            }else{
                str = "V"+(TextUtils.isEmpty(Constant.newAppVersion) ? "" : Constant.newAppVersion);
            }



        } else {
            str = getString(R.string.about_ver, AppUtils.getAppVersionName()).replace("v", "V");
        }
        // The Latest suffix is added only when no newer version is flagged.
        str=Constant.isNewAppVersion?str:str+"(Latest)";
        tvVersionNew.setText(str);


        applyDebouncingClickListener(findViewById(R.id.clPrivacyAgreement),
                findViewById(R.id.clVersionUpdate),

                findViewById(R.id.clUserAgreement));

        // The two visibilities are opposite, so exactly one of the mark and the version label is
        // shown.
        vMark.setVisibility(Constant.isNewAppVersion ? View.VISIBLE : View.GONE);
        tvVersionNew.setVisibility(Constant.isNewAppVersion ? View.GONE : View.VISIBLE);
        Timber.i("...................................  " + Constant.isNewAppVersion + "...............................................");

    }

    @Override
    public void doBusiness() {

    }


    /**
     * The first back press finishes the screen; repeated events from a held key fall through to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //继续执行父类其他点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.clVersionUpdate) {
            if (Constant.isNewAppVersion) {
                // Opens this package's store listing, restricted to the given store app.
                launchAppDetail("com.selsavex.home", "com.android.vending");
            } else {
                showToast(R.string.dialog_no_new_app_version);
            }
        } else if (view.getId() == R.id.clPrivacyAgreement) {
            Intent intent = new Intent();
            intent.putExtra("TermType", "TermTypePrivacy");
            ActivityManagerJUmpImp.getInstance().startActivity(this, "TermActivity", intent);

        } else if (view.getId() == R.id.clUserAgreement) {
            Intent intent = new Intent();
            intent.putExtra("TermType", "TermTypeUser");
            ActivityManagerJUmpImp.getInstance().startActivity(this, "TermActivity", intent);
        }
    }

    /**
     * Does nothing for an empty appPkg. An empty marketPkg leaves the intent unrestricted, so any
     * app handling market URIs may open it. A failure to start, such as no matching activity, is
     * caught and only printed.
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
