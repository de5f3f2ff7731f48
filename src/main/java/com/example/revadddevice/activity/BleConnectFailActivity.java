package com.example.revadddevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.revadddevice.R;
import com.example.revbaseview.base.BaseActivity;

/**
 * Shown when pairing a lock over BLE failed. Its intent is the one of the add flow (with
 * searchDeviceContent and ESN), so Reconnect pairs the same lock again; the caller has already
 * dropped the half-added device.
 */
public class BleConnectFailActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ble_connect_fail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_device_connection));
        setStatusBarColor(R.color.white);
        applyDebouncingClickListener(findViewById(R.id.btnReconnect), findViewById(R.id.tvCancel));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.btnReconnect) {
            Intent intent = getIntent();
            intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tvCancel) {
            // Leaves the add flow.
            ActivityUtils.finishActivity(AddDeviceQRCodeStep2Activity.class);
            ActivityUtils.finishActivity(BleSearchNearbyDeviceActivity.class);
            ActivityUtils.finishActivity(InputESNActivity.class);
            finish();
        }
    }
}
