/*
 * Shows the one-touch locking screen for the selected device: a title bar and an illustration that
 * DeviceIconManager picks from the device type. initData reads the device from DeviceStateManage
 * and closes the screen when none is selected; clicks are not handled.
 */
package com.example.revdeviceset;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

/**
 * =========================一键锁门=============================
 */
public class OneTouchModeActivity extends BaseActivity {
    private BleDeviceLocal mBleDeviceLocal;
    private ImageView imageView;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_one_touch_mode;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The device may still be null here after initData called finish, so it is checked before
        // its type is read.
        if (mBleDeviceLocal == null) {
            return;
        }
        useCommonTitleBar(getString(R.string.tip_one_touch_locking));
        setStatusBarColor(R.color.cf7f7f7);
        imageView = findViewById(R.id.imageView);
        imageView.setImageResource(DeviceIconManager.getInstance().getOneTouchIconRes(mBleDeviceLocal.getDeviceType()));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {

    }
}
