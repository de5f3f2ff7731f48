/*
 * Confirms that a Bluetooth connection succeeded and picks the next setup screen from the device
 * type passed in the intent. FunctionSetManager feature codes decide whether the cancel text
 * shows, whether the button reads Complete when reconnecting after a reset, and which screen
 * jumpNextPage opens. The received intent and its extras are forwarded to that screen.
 */
package com.example.revadddevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.revadddevice.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.LocationPermissionHelper;

public class BleConnectSucActivity extends BaseActivity {
    private Button mBtnNext;
    /**
     * Read from the deviceType extra; it feeds the feature checks in the click handler and
     * jumpNextPage.
     */
    private String deviceType = "";
    /**
     * True when the intent's resetBleLockToReconnect extra is set.
     */
    private boolean mIsReconnect;

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceType = getIntent().getStringExtra("deviceType");
        mIsReconnect = getIntent().getBooleanExtra("resetBleLockToReconnect", false);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ble_connect_suc;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        TextView mTvOwner = findViewById(R.id.text_cancel);
        mBtnNext = findViewById(R.id.btnAddWifi);
        applyDebouncingClickListener(findViewById(R.id.btnAddWifi), mTvOwner);
        // This local reads the same extra as the field and is used only for the label decisions
        // below.
        String deviceType =
                getIntent().getStringExtra("deviceType");
        boolean supportFunction =
                FunctionSetManager.getInstance().isSupportFunction(deviceType, "admin",
                        "A001A001");
        // Devices with feature A001A001 hide the cancel text.
        if (supportFunction) {
            mTvOwner.setVisibility(View.GONE);
        }
        boolean isResetTextToEdit =
                FunctionSetManager.getInstance().isSupportFunction(deviceType, "admin",
                        "A001A002");
        // The label changes only when reconnecting and the device has A001A002; the same pair of
        // conditions makes the click below skip the next page.
        if (mIsReconnect && isResetTextToEdit) {
            mBtnNext.setText(getString(R.string.btn_complete));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            //这里重写返回键
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doBusiness() {
        // Closes the add-device and ESN input screens behind this one.
        finishPreActivities();
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btnAddWifi) {
            // Set on this activity's intent, which jumpNextPage forwards, so the next screen
            // receives false.
            getIntent().putExtra("wifiSettingToAddWifi", false);
            if (!mIsReconnect) {
                jumpNextPage();
            } else {
                boolean isResetTextToEdit =
                        FunctionSetManager.getInstance().isSupportFunction(deviceType,
                                "admin", "A001A002");
                // When reconnecting with A001A002, no next page opens and the button only closes
                // this screen, matching its Complete label.
                if (!isResetTextToEdit) {
                    jumpNextPage();
                }
            }
            finish();
        }
        if (v.getId() == R.id.text_cancel) {
            finishPreActivities();
            finish();
        }


    }

    private void jumpNextPage() {
        Intent intent = getIntent();
        // Checks run in priority order: A102A400, then A102A9, then A102A8, else naming. A type
        // supporting both A102A400 and A102A9 goes to the door sensor check.
        if (FunctionSetManager.getInstance().isSupportFunction(deviceType,
                "admin",
                "A102A400")) {
            ActivityManagerJUmpImp.getInstance().startActivity(BleConnectSucActivity.this, "DoorSensorCheckActivity", intent);
        } else {
            if (FunctionSetManager.getInstance().isSupportFunction(deviceType,
                    "admin",
                    "A102A9")) {
                // An empty tvName is added for the init-password and naming screens only.
                intent.putExtra("tvName", "");
                ActivityManagerJUmpImp.getInstance().startActivity(BleConnectSucActivity.this, "AddInitPwdActivity", intent);
            } else if (FunctionSetManager.getInstance().isSupportFunction(deviceType,
                    "admin",
                    "A102A8")) {
                ActivityManagerJUmpImp.getInstance().startActivity(BleConnectSucActivity.this, "WfvAddWifiActivity",
                        intent);
            } else {
                intent.putExtra("tvName", "");
                ActivityManagerJUmpImp.getInstance().startActivity(BleConnectSucActivity.this, "AddSetDeviceNameActivity",
                        intent);
            }
        }
    }

    /**
     * 关闭上一个页面
     */
    private void finishPreActivities() {
        ActivityUtils.finishActivity(AddDeviceActivity.class);
        ActivityUtils.finishActivity(InputESNActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 110 is handled; its grant results go to LocationPermissionHelper, and
        // other codes are ignored.
        if (requestCode == 110) {
            LocationPermissionHelper.getInstance().savePermission(grantResults);
        }
    }
}
