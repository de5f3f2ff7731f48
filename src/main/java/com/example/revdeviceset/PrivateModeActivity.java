/*
 * Shows the private-mode information screen for the selected device: an illustration chosen by
 * device type and one of two descriptions. The text depends on whether function A117 is supported
 * for this device type and the user type worked out in initData. initData closes the screen when
 * no device is selected, and the first back press closes it directly.
 */
package com.example.revdeviceset;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

/**
 * =========================私密模式=============================
 */
public class PrivateModeActivity extends BaseActivity {
    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;
    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_private_mode;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_private_mode));
        setStatusBarColor(R.color.cf7f7f7);
        ImageView imageView = findViewById(R.id.imageView);
        TextView textView38 = findViewById(R.id.textView38);
        // With no device the title bar is still set, but the icon and description are left as the
        // layout defines them.
        if (mBleDeviceLocal == null) {
            return;
        }
        String deviceType = mBleDeviceLocal.getDeviceType();
        imageView.setImageResource(DeviceIconManager.getInstance().getPrivateModeIconRes(deviceType));
        // With A117 supported the full description is shown; otherwise the _no_fence variant.
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A117")) {
            textView38.setText(R.string.tip_answer_private_mode_description);
        } else {
            textView38.setText(R.string.tip_answer_private_mode_description_no_fence);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press finishes the screen and returns true, so the base class never sees
        // it; repeats and other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
