/*
 * Shows the screen after a hub's BLE connection succeeds, and on the next button forwards to the
 * Wi-Fi setup screen. The reconnect flag read in initData and the device type read in initView are
 * kept in fields only so the click handler can pass them on.
 */
package com.example.revadddevice.hub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.revadddevice.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;

/**
 * @ClassName AddHubBleConnectSucActivity
 * @Description hub页面  ble 连接成功  AddHubBleConnectSucActivity
 */

public class AddHubBleConnectSucActivity extends BaseActivity {

    private String mDeviceType;
    private boolean isResetConnect = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to false, so a plain add flow reaches the Wi-Fi screen with
        // wifiSettingToAddWifi set to false.
        isResetConnect = getIntent().getBooleanExtra("resetBleLockToReconnect", false);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_hub_ble_connect_success;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mDeviceType = getIntent().getStringExtra("deviceType");
        setStatusBarColor(R.color.white);
        TextView tvNext = findViewById(R.id.text_next);
        applyDebouncingClickListener(tvNext);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.text_next) {
            Intent intent = new Intent();
            intent.putExtra("deviceType", mDeviceType);
            // The incoming reconnect flag is passed on under a different extra name.
            intent.putExtra("wifiSettingToAddWifi", isResetConnect);
            // The target is named by a string that ActivityManagerJUmpImp resolves. This screen
            // then finishes, so back does not return here.
            ActivityManagerJUmpImp.getInstance().startActivity(AddHubBleConnectSucActivity.this, "WfvAddWifiActivity", intent);
            finish();
        }
    }
}
