/*
 * Confirms a finished Wi-Fi set-up and closes the screens behind it. On start, doBusiness asks
 * LockAppManager to finish the connect screen and the entry screen by their names. The one button
 * then either just closes this page or, when wifiSettingToAddWifi is false, first passes the same
 * intent on to the device-naming screen.
 */
package com.example.revaddwifi.wfp;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.example.revaddwifi.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.LockAppManager;

/**
 * Success page of the older Wi-Fi set-up (twin of WfvAddWifiSucActivity): the lock is on the
 * network. Outside Wi-Fi settings the flow goes on to naming the device.
 */
public class AddWifiSucActivity extends BaseActivity {

    /**
     * Defaults to true, so a missing extra is handled as a set-up started from Wi-Fi settings;
     * only false leads on to naming.
     */
    private boolean booleanExtra = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        isShowNetState = false;
        booleanExtra = getIntent().getBooleanExtra("wifiSettingToAddWifi", true);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_wifi_suc;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_wifi_connection));
        Button next = findViewById(R.id.btnReDistribution);
        // Outside settings the button reads "next", because pressing it continues the add-device
        // flow instead of ending it.
        if (!booleanExtra) {
            next.setText(R.string.btn_next);
        }
        applyDebouncingClickListener(next);
    }

    @Override
    public void doBusiness() {
        // Runs once the page is shown, so going back from here can't return to the connect or
        // entry screens.
        finishPreAct();
    }

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press only closes this page, so in the add-device flow it skips the naming
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btnReDistribution) {
            if (!booleanExtra) {
                // The incoming intent is passed on so that its extras reach the naming screen.
                ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", getIntent());
            }
            finish();
        }
    }

    private void finishPreAct() {
        LockAppManager.getAppManager().finishActivity("WifiConnectActivity.class");
        LockAppManager.getAppManager().finishActivity("AddWifiActivity.class");
    }
}
