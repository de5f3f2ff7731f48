/*
 * Shown when adding a lock to a hub fails. On opening it removes the lock's local record, then
 * lets the user retry with the same intent or cancel and close earlier screens of the add flow.
 */
package com.example.revadddevice.hub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.revadddevice.R;
import com.example.revadddevice.activity.AddDeviceQRCodeStep2Activity;
import com.example.revadddevice.activity.BleSearchNearbyDeviceActivity;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

/**
 * describe 添加门锁到hub 连接失败界面
 */
public class AddLockToHubConnectFailActivity extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_lock_to_hub_connect_fail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        TextView tvNext = findViewById(R.id.text_next);
        TextView tvCance = findViewById(R.id.text_cancel);
        applyDebouncingClickListener(tvNext, tvCance);
    }

    @Override
    public void doBusiness() {
        Intent intent = getIntent();
        // This ESN comes from AddLockToHubConnectActivity, which forwards its own intent unchanged
        // apart from the class and any error code.
        String lockEsn = intent.getStringExtra("ESN");
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(lockEsn);
        // The SQL record is deleted only if a local device exists for this ESN. removeDevice is
        // called either way, with the ESN as both arguments.
        if (bleDeviceLocal != null) {
            DeviceStateManage.getInstance().deleteSqlBleDeviceLocal(bleDeviceLocal);
        }
        DeviceStateManage.getInstance().removeDevice(lockEsn, lockEsn);
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.text_next) {
            Intent intent = getIntent();
            // Reusing this intent gives the connect screen every extra it read before, including
            // searchDeviceContent, which it needs for mac and model.
            intent.setClass(this, AddLockToHubConnectActivity.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.text_cancel) {
            // Cancel closes the QR-code step and nearby-search screens if they are open, then this
            // screen.
            ActivityUtils.finishActivity(AddDeviceQRCodeStep2Activity.class);
            ActivityUtils.finishActivity(BleSearchNearbyDeviceActivity.class);
            finish();
        }
    }
}
