package com.example.revaddwifi.wfv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.baserev.app.Constant;
import com.example.revaddwifi.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

/**
 * Wi-Fi settings of the current Wi-Fi video lock or hub (from device settings, the hub screens and
 * the PIN list): shows the network the device is on and sets it up again through
 * WfvAddWifiActivity.
 */
public class WfvWifiSettingActivity extends BaseActivity {

    private BleDeviceLocal mBleDeviceLocal;
    private TextView mTvWifiName;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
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
        // These devices have no Wi-Fi switch, only the network row.
        findViewById(R.id.linear_wifi_enable).setVisibility(View.GONE);
        findViewById(R.id.v_line).setVisibility(View.GONE);
        mTvWifiName = findViewById(R.id.tvWifiName);
        applyDebouncingClickListener(findViewById(R.id.linear_wifi_setting));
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
            String name = mBleDeviceLocal.getConnectedWifiName();
            mTvWifiName.setText(TextUtils.isEmpty(name) ? getString(R.string.raw_no_network) : name);
        }
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.linear_wifi_setting && mBleDeviceLocal != null) {
            Intent intent = new Intent(this, WfvAddWifiActivity.class);
            intent.putExtra("deviceType", mBleDeviceLocal.getDeviceType());
            intent.putExtra(Constant.CONNECT_WIFI_NAME, mBleDeviceLocal.getConnectedWifiName());
            intent.putExtra("wifiSettingToAddWifi", true);
            startActivity(intent);
        }
    }
}
