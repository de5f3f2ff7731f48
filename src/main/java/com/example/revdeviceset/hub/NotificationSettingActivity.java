/*
 * Shows one switch for the hub's power-on push notification, read from the device in
 * DeviceStateManage. A tap while the device is reachable sends the opposite value to the server;
 * on success the device is flipped locally, stored back into DeviceStateManage and redrawn.
 */
package com.example.revdeviceset.hub;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.revbaseview.base.BaseActivity;
import com.example.revdeviceset.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SetHubNotificationBeanReq;
import com.example.sql.entity.BleDeviceLocal;

@Deprecated
public class NotificationSettingActivity extends BaseActivity {

    private BleDeviceLocal mBleDeviceLocal;
    private ImageView imageNotification;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_notification_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.menu_notification));
        setStatusBarColor(R.color.cf7f7f7);
        // 查找和声明点击事件
        imageNotification = findViewById(R.id.image_notification);
        applyDebouncingClickListener(imageNotification);
    }

    @Override
    public void doBusiness() {
        if (mBleDeviceLocal == null) {
            return;
        }
        updateView();
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.image_notification) {
            // Only connected types 1 and 3 may change the setting; every other type shows the
            // offline toast.
            if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
                setHubNotification();
            } else {
                showToast(R.string.dialog_device_offline);
            }
        }
    }

    private void setHubNotification() {
        if (!checkNetConnectFail()) {
            // This screen shows its own network toast when checkNetConnectFail() returns false.
            showToast(R.string.dialog_network_not_available);
            return;
        }
        showLoading();
        SetHubNotificationBeanReq req = new SetHubNotificationBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        // Sends the opposite of the stored value: 1 sends 0, and 0 or any other value sends 1.
        req.setPowerOnPush(mBleDeviceLocal.getPowerOnPush() == 1 ? 0 : 1);
        ObservableDecorator.decorate(HttpRequest.getInstance().setHubNotification(getToken(), req)).safeSubscribe(new BaseRspObserver<Object>() {

            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                // Flips the value with the same rule as the request, so a stored 1 becomes 0 and
                // matches what was sent, provided nothing changed it while the request was in
                // flight.
                mBleDeviceLocal.setPowerOnPush(mBleDeviceLocal.getPowerOnPush() == 1 ? 0 : 1);
                DeviceStateManage.getInstance().setBleDeviceLocal(mBleDeviceLocal);
                updateView();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // Code 444 logs the user out; any other failure only shows the setting-failed
                // toast.
                if (code == 444) {
                    onLoginOut(true, NotificationSettingActivity.this);
                } else {
                    showToast(R.string.dialog_setting_fail);
                }
            }
        });

    }

    private void updateView() {
        // Only powerOnPush 1 shows the switch as on.
        imageNotification.setImageResource(mBleDeviceLocal.getPowerOnPush() == 1 ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
    }

}
