/*
 * Failure screen of the accessory bind flow, offering a retry or an exit. Retry starts a new
 * AddWrkConnectActivity with the extras this screen received, then closes itself. Cancel and the
 * title-bar close both finish the flow's earlier screens that are still open, then this one. The
 * hardware back key only finishes this screen.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.LockAppManager;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;

public class AddWrkFailActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_add_wrk_fail_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_accessory));
        applyDebouncingClickListener(findViewById(R.id.btnReDistribution), findViewById(R.id.tvCancel));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btnReDistribution) {
            reWrkConnect();
        } else if (v.getId() == R.id.tvCancel) {
            gotoAddWifi();
        }
    }


    @Override
    protected void onTitleCloseActivity() {
        super.onTitleCloseActivity();
        // The title-bar close leaves the whole flow, just as cancel does.
        gotoAddWifi();
    }

    private void gotoAddWifi() {
        // Closes each earlier screen of the flow by class through ActivityUtils; one screen is
        // closed through LockAppManager by name string instead.
        ActivityUtils.finishActivity(AddWrkActivity.class);
        ActivityUtils.finishActivity(AddWrkConnectActivity.class);
        ActivityUtils.finishActivity(AddScanWrkDeviceActivity.class);
        LockAppManager.getAppManager().finishActivity("AddDeviceQRCodeStep2Activity.class");
        ActivityUtils.finishActivity(WrkInputEsnActivity.class);

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void reWrkConnect() {
        Intent intent = new Intent(this, AddWrkConnectActivity.class);
        Intent it = getIntent();
        // Copies the device content and ESN from this screen's own intent, since
        // AddWrkConnectActivity needs both to rebuild its request.
        GetCheckPwd1BeanRsp pwd1BeanRsp = it.getParcelableExtra("searchDeviceContent");
        String mEsn=it.getStringExtra("ESN");
        intent.putExtra("searchDeviceContent", pwd1BeanRsp);
        intent.putExtra("ESN", mEsn);
        // Pair mode defaults to 2 here when the extra is missing, while the other screens of the
        // flow default to 1.
        intent.putExtra(Constant.PAIRMODE, getIntent().getIntExtra(Constant.PAIRMODE, 2));
        intent.putExtra(Constant.SUPMODEL, getIntent().getStringExtra(Constant.SUPMODEL));
        startActivity(intent);
        finish();
    }
}
