/*
 * Collects the home Wi‑Fi name and password for a lock that was reached through its hotspot, and
 * carries along the wifiSn and random code from the start intent. Next validates the fields and
 * passes all four values to ShortWifiConnectActivity. Leaving by back or by the title-bar left
 * button instead runs a one-shot thread. That thread sends a close command over the shared
 * SocketManager, tears the socket down, disconnects Wi‑Fi and finishes the screen.
 */
package com.example.revaddwifi.shortconnection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.revaddwifi.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.SocketManager;
import com.example.revbaseview.util.WifiUtils;

import timber.log.Timber;

public class ShortConnectInputWifiActivity extends BaseActivity {

    private EditText etWifiName,etWifiPwd;
    private String mWifiSn,mRandom;

    public static void start(Context context,String wifiSn,String random){
        Intent intent = new Intent(context,ShortConnectInputWifiActivity.class);
        intent.putExtra("wifiSn",wifiSn);
        intent.putExtra("wifiLockRandomCode",random);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        mWifiSn = getIntent().getStringExtra("wifiSn");
        mRandom = getIntent().getStringExtra("wifiLockRandomCode");
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_short_connect_input_wifi;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_device_connection))
                .useCommonLeft(v -> {
                    // A Thread can be started only once, so the NEW check makes every tap on back
                    // or the left button after the first one do nothing.
                    if (thread.getState() == Thread.State.NEW) thread.start();
                });
        applyDebouncingClickListener(findViewById(R.id.btNext));


        etWifiName = findViewById(R.id.etWifiName);
        etWifiPwd = findViewById(R.id.etWifiPwd);
    }

    @Override
    public void onDeBouncingClick(View view) {
        if(view.getId() == R.id.btNext){
            String wifiName = totrim(etWifiName.getText().toString());
            String wifiPwd = totrim(etWifiPwd.getText().toString());
            if(TextUtils.isEmpty(wifiName)) {
                ToastUtils.make().setGravity(Gravity.CENTER,0,0).show(R.string.dialog_please_input_wifi_name);
                return;
            }

            // An empty password is accepted as is. A non-empty one needs at least 8 characters, so
            // "abc1234" (7) shows the format error and "abc12345" (8) passes.
            if(!"".equals(wifiPwd)){
                if(wifiPwd.length()<8){
                    ToastUtils.make().setGravity(Gravity.CENTER,0,0).show(R.string.dialog_password_form_error);
                    return;
                }
            }

            // This screen is not finished here, so it stays in the back stack;
            // ShortConnectFailedActivity.jumpToGuide closes it later.
            ShortWifiConnectActivity.start(ShortConnectInputWifiActivity.this,mWifiSn,mRandom,wifiName,wifiPwd);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (thread.getState() == Thread.State.NEW) thread.start();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does the socket and Wi‑Fi work off the main thread. Write, destroy and disconnect run in
     * that order, so the close command goes out before the socket is torn down.
     */
    private final Thread thread = new Thread() {
        @Override
        public void run() {
            super.run();
            byte[] data = "************************************************************************************************APClose".getBytes();
            Timber.e("发送"+new String(data));
            SocketManager.getInstance().writeData(data);
            SocketManager.getInstance().destroy();
            WifiUtils.getInstance(getApplicationContext()).disconnect();

            // Closes every running instance of this screen, then this one.
            ActivityUtils.finishActivity(ShortConnectInputWifiActivity.class);
            finish();
        }
    };
}
