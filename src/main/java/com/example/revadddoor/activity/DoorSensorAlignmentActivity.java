/*
 * Shows and toggles the door-sensor switch of the device held by DeviceStateManage. A tap asks the
 * server to set the opposite state. Only when the server succeeds is the flag written to the local
 * entity, saved and redrawn, so a failed request leaves the switch as it was. The tip row, shown
 * only while the sensor is on, opens the alignment steps.
 */
package com.example.revadddoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.revadddoor.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SetMagneticBeanReq;
import com.example.sql.entity.BleDeviceLocal;

/**
 * 门磁设置: the door-sensor switch of the current device (HTTP set-magnetic, model 1 on / 0 off;
 * stored on the device once the server took it) and, while it is on, the way into aligning the
 * sensor (DoorSensorStepActivity, then the check).
 */
public class DoorSensorAlignmentActivity extends BaseActivity {
    private ImageView ivDoorMagneticEnable;
    private View clTip;
    private View vLine;
    private BleDeviceLocal mBleDeviceLocal;

    @Override
    public void initData(Bundle savedInstanceState) {
        // There is no return after finish(), so initView still runs; its null check is what keeps
        // it from touching the missing device.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_door_magnet_alignment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.tip_door_sensor));
        setStatusBarColor(R.color.cf7f7f7);
        ivDoorMagneticEnable = findViewById(R.id.ivDoorMagneticEnable);
        clTip = findViewById(R.id.clTip);
        vLine = findViewById(R.id.v_line);
        applyDebouncingClickListener(ivDoorMagneticEnable, clTip);
        if (mBleDeviceLocal != null) {
            updateView();
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.ivDoorMagneticEnable) {
            // The stored flag is not flipped here. It changes only in onSuccess, after the server
            // confirms.
            setMagnetic(!mBleDeviceLocal.isOpenDoorSensor());
        } else if (view.getId() == R.id.clTip) {
            startActivity(new Intent(this, DoorSensorStepActivity.class));
        }
    }

    private void updateView() {
        boolean open = mBleDeviceLocal.isOpenDoorSensor();
        ivDoorMagneticEnable.setImageResource(open ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
        // The tip row and its divider are hidden together while the sensor is off, so alignment
        // can only be started while it is on.
        clTip.setVisibility(open ? View.VISIBLE : View.GONE);
        vLine.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    private void setMagnetic(final boolean open) {
        // A false result from checkNetConnectFail stops here, before the loading dialog is shown.
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();
        SetMagneticBeanReq req = new SetMagneticBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setModel(open ? 1 : 0);
        ObservableDecorator.decorate(HttpRequest.getInstance().setMagnetic(getToken(), req)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // open is the value captured when the request was sent. The entity takes it, is
                // saved to the database and then redraws.
                mBleDeviceLocal.setOpenDoorSensor(open);
                updateSqlBleDeviceLocal(mBleDeviceLocal);
                updateView();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // A failure only hides the loader and shows the server's message if there is one.
                // Switch and stored state stay as they were.
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }
        });
    }
}
