/*
 * Shown after setting the master code fails, offering a retry or a skip. The wifiSettingToAddWifi
 * extra picks the route for both buttons. When it is false, retry opens AddInitPwdActivity and
 * skip continues binding through jumpNextPage. When it is true, retry opens AddInputNewPwdActivity
 * and skip just closes the screen. Both buttons finish this screen.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.cs.functionset.FunctionSetManager;
import com.example.revaddpwd.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

public class AddInitPwdFailActivity extends BaseActivity {
    private boolean         isGoToAddWifi = false;
    private String          mUserType;
    private BleDeviceLocal  mBleDeviceLocal;

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the extra the flag stays false, which gives the binding-flow routes.
        if (intent.hasExtra("wifiSettingToAddWifi")) {
            isGoToAddWifi = intent.getBooleanExtra("wifiSettingToAddWifi", false);
        }

        // DeviceStateManage must already hold a device here, since its admin and share-type fields
        // are read at once.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
        mUserType = functionSetManager.getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_add_init_pwd_next_view;
    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_password));
        setStatusBarColor(R.color.cf7f7f7);

        View tvSkip = findViewById(R.id.tvSkip);
        View btnTryAgain = findViewById(R.id.btnTryAgain);
        applyDebouncingClickListener(tvSkip, btnTryAgain);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event finishes the screen; held-key repeats fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDeBouncingClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSkip) {
            if (isGoToAddWifi) {
                finish();
            } else {
                jumpNextPage();
            }
        } else if (id == R.id.btnTryAgain) {
            if (!isGoToAddWifi) {
                // The fresh intent carries none of the extras from this screen's intent.
                startActivity(new Intent(AddInitPwdFailActivity.this, AddInitPwdActivity.class));
            } else {
                Intent intent = new Intent(this, AddInputNewPwdActivity.class);
                startActivity(intent);
            }
            finish();
        }

    }

    private void jumpNextPage() {
        Intent intent = getIntent();
        FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
        // Continues to WfvAddWifiActivity only when the device type supports the admin function
        // "A102A8", otherwise to AddSetDeviceNameActivity. Either way the incoming intent is
        // forwarded with its extras.
        boolean isSupport = functionSetManager.isSupportFunction(mBleDeviceLocal.getDeviceType(), "admin", "A102A8");
        if (isSupport) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "WfvAddWifiActivity", intent);
        } else {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", intent);
        }
        finish();
    }

}
