/*
 * Shows a device-specific animated hint for entering a password, falling back to a default GIF
 * when no device is known. The Next button and the first back key press both just close the page.
 */
package com.example.revaddpwd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.example.revaddpwd.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.revbaseview.view.GifImageView;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

public class PasswordHintActivity extends BaseActivity {
    private GifImageView mAddPwdGif;
    private BleDeviceLocal mBleDeviceLocal;

    @Override
    public void initData(Bundle bundle) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_password_hint_view;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        useCommonTitleBar(getString(R.string.menu_pin_key));
        // The device is read again here, so initView does not depend on initData having run first.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        mAddPwdGif = findViewById(R.id.imageView8);

        if (mBleDeviceLocal != null){
            // DeviceIconManager picks the GIF for this device type.
            int passwordHintGifIcon = DeviceIconManager.getInstance().getPasswordHintGifIcon(mBleDeviceLocal.getDeviceType());
            mAddPwdGif.setGifResource(passwordHintGifIcon);
        }else {
            mAddPwdGif.setGifResource(R.drawable.activity_add_pwd_icon_gif);
        }

        applyDebouncingClickListener(findViewById(R.id.btnNext));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK ) {
            // Held-key repeats are passed to the default handling instead of closing again.
            if (event.getRepeatCount() == 0) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btnNext) {
            finish();
        }
    }

    @Override
    public void doBusiness() {

    }
}
