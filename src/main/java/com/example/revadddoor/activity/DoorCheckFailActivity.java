/*
 * Shows the door-sensor check failure screen for the device held by DeviceStateManage and offers a
 * retry or a cancel/skip button. initData reads the wifiSettingToAddWifi extra and resolves the
 * user type from the device's admin and share flags. initView labels the cancel button from that
 * flag. The click handler either relaunches the sensor check or, when the flag is false, forwards
 * the received intent to a next add-device step chosen by the device's supported functions.
 */
package com.example.revadddoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cs.functionset.FunctionSetManager;
import com.example.revadddoor.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

/**
 * 安装失败
 */
public class DoorCheckFailActivity extends BaseActivity {
    private TextView btnCancel;
    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;
    /**
     * Defaults to true, so without the extra the button reads cancel and only closes this screen.
     */
    private boolean wifiSettingToAddWifi = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("wifiSettingToAddWifi")){
            wifiSettingToAddWifi = intent.getBooleanExtra("wifiSettingToAddWifi",true);
        }

        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // Without a current device the screen closes before the user type is resolved, since both
        // it and the later function checks read this device.
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_door_check_fail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        btnCancel = findViewById(R.id.btnCancel);
        if (!wifiSettingToAddWifi){
            btnCancel.setText(getString(R.string.btn_skip));
        }else {
            btnCancel.setText(getString(R.string.btn_cancel));
        }
        applyDebouncingClickListener(findViewById(R.id.btnTryAgain),findViewById(R.id.btnCancel));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is consumed; it closes the screen without
        // opening another step.
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&  event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId()==R.id.btnCancel){
            // A false flag turns cancel into skip: A102A9 is checked before A102A8, so a device
            // supporting both goes to AddInitPwdActivity. A device supporting neither goes to
            // AddSetDeviceNameActivity. All three targets reuse the received extras, and tvName is
            // blanked only for the password and name screens.
            if (!wifiSettingToAddWifi){
                Intent intent = getIntent();
                if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A102A9")) {
                    intent.putExtra("tvName","");
                    ActivityManagerJUmpImp.getInstance().startActivity(this, "AddInitPwdActivity", intent);
                }else if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A102A8")) {
                    ActivityManagerJUmpImp.getInstance().startActivity(this, "WfvAddWifiActivity", intent);
                } else {
                    intent.putExtra("tvName","");
                    ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", intent);
                }

            }
            finish();
        }else if (view.getId()==R.id.btnTryAgain){
            Intent intent = getIntent();
            // Retargets the same intent so the check screen gets back the extras this screen
            // received.
            intent.setClass(this,DoorSensorCheckActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }
}
