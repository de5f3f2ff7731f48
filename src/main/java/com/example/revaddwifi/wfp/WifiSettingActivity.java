/*
 * Shows and changes the Wi-Fi state of the current lock. The device is re-read from
 * DeviceStateManage on each resume and showState redraws from it. The switch asks the server for
 * the opposite mode. Only after the server accepts are the local device, its database row and the
 * screen changed. The network row opens the Wi-Fi set-up marked as started from settings.
 */
package com.example.revaddwifi.wfp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.baserev.app.Constant;
import com.example.revaddwifi.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SetLowPowerModeBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

/**
 * Wi-Fi settings of a lock with the power saving mode (A108A000), from device settings: the Wi-Fi
 * switch (off = power saving, lowPowerMode 1), the network the lock is on and, while Wi-Fi is on,
 * setting that network up again through AddWifiActivity.
 */
public class WifiSettingActivity extends BaseActivity {

    /**
     * Replaced on resume by whatever device DeviceStateManage then holds, which picks up a name
     * saved by the connect screen.
     */
    private BleDeviceLocal mBleDeviceLocal;
    private ImageView mIvWifiEnable;
    private TextView mTvWifiName;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            // finish() does not stop the rest of start-up; onResume and the click handler check
            // for null themselves.
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wifi_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.menu_wifi_network));
        mIvWifiEnable = findViewById(R.id.ivWifiEnable);
        mTvWifiName = findViewById(R.id.tvWifiName);
        applyDebouncingClickListener(mIvWifiEnable, findViewById(R.id.linear_wifi_setting));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connect screens store the new name on the current device.
        BleDeviceLocal device = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (device != null) {
            mBleDeviceLocal = device;
        }
        if (mBleDeviceLocal != null) {
            showState();
        }
    }

    private void showState() {
        // Only lowPowerMode 0 counts as Wi-Fi on; any other value shows the switch off.
        boolean wifiOn = mBleDeviceLocal.getLowPowerMode() == 0;
        mIvWifiEnable.setImageResource(wifiOn ? R.drawable.raw_ic_switch_on : R.drawable.raw_ic_switch_off);
        findViewById(R.id.v_line).setVisibility(wifiOn ? View.VISIBLE : View.GONE);
        // While Wi-Fi is off the network row and its divider are hidden, so set-up can only be
        // opened with Wi-Fi on.
        findViewById(R.id.linear_wifi_setting).setVisibility(wifiOn ? View.VISIBLE : View.GONE);
        String name = mBleDeviceLocal.getConnectedWifiName();
        // An empty or null name shows the no-network text.
        mTvWifiName.setText(TextUtils.isEmpty(name) ? getString(R.string.raw_no_network) : name);
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (mBleDeviceLocal == null) {
            return;
        }
        if (v.getId() == R.id.ivWifiEnable) {
            // 0 becomes 1 and any other value becomes 0, so the request is always the opposite of
            // the state shown.
            setLowPowerMode(mBleDeviceLocal.getLowPowerMode() == 0 ? 1 : 0);
        } else if (v.getId() == R.id.linear_wifi_setting) {
            Intent intent = new Intent(this, AddWifiActivity.class);
            intent.putExtra("deviceType", mBleDeviceLocal.getDeviceType());
            intent.putExtra(Constant.CONNECT_WIFI_NAME, mBleDeviceLocal.getConnectedWifiName());
            // Tells the set-up screens that they were opened from settings; the success page then
            // just closes.
            intent.putExtra("wifiSettingToAddWifi", true);
            startActivity(intent);
        }
    }

    private void setLowPowerMode(int mode) {
        // Nothing is sent when checkNetConnectFail returns false.
        if (!checkNetConnectFail()) {
            return;
        }
        SetLowPowerModeBeanReq req = new SetLowPowerModeBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setLowPowerMode(mode);
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().setLowPowerMode(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        // The captured mode is applied only here, so a failed request leaves the
                        // device and the switch unchanged.
                        mBleDeviceLocal.setLowPowerMode(mode);
                        updateSqlBleDeviceLocal(mBleDeviceLocal);
                        showState();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoading();
                        Timber.e("setLowPowerMode failed %d %s", code, message);
                        // Code 444 ends the session through onLoginOut; other failures show the
                        // server message only when it has text.
                        if (code == 444) {
                            onLoginOut(false, WifiSettingActivity.this);
                        } else if (!TextUtils.isEmpty(message)) {
                            showToast(message);
                        }
                    }
                });
    }
}
