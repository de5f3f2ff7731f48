/*
 * Last screen of the flow for attaching a lock to a hub: it sets the label of its single button
 * and decides where that button leads. initView reads two intent flags and the current device from
 * the DeviceStateManage singleton to choose between the "complete" and "next" labels. doBusiness
 * posts a LockMessage on the EventBus that asks over MQTT for all bound devices. The click handler
 * either continues the add-device steps for a lock with no stored second password, or, when opened
 * from hub detail, makes the lock's master device the current device. In every case the screen
 * then finishes.
 */
package com.example.revadddevice.hub;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cs.functionset.FunctionSetManager;
import com.example.revadddevice.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AddLockToHubConnectSucActivity extends BaseActivity {

    /**
     * Comes from the "hubAddBleLockFromDetail" extra. It sets the "complete" label, and on click
     * it allows the current device to be switched to its master.
     */
    private boolean isFromHubDetail = false;
    /**
     * Comes from the "resetBleLockToReconnect" extra. Together with the feature check in initView,
     * it can override the label chosen from isFromHubDetail.
     */
    private boolean isResetConnect = false;
    private TextView mTvNext;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_lock_to_hub_connect_success;
    }

    @Override
    public void initView(Bundle bundle, View root) {
        setStatusBarColor(R.color.white);
        applyDebouncingClickListener(findViewById(R.id.text_next));

        isFromHubDetail = getIntent().getBooleanExtra("hubAddBleLockFromDetail", false);
        isResetConnect = getIntent().getBooleanExtra("resetBleLockToReconnect", false);

        mTvNext = findViewById(R.id.text_next);
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (isFromHubDetail) {
            mTvNext.setText(getString(R.string.btn_complete));
        } else {
            mTvNext.setText(getString(R.string.btn_next));
        }
        // This check runs after the detail-flag label, so it wins. For example, with from-detail
        // false, reset true and the feature supported, the button shows "complete", not "next".
        // The user type here is fixed to "admin", unlike the click handler, which works it out.
        if (isResetConnect) {
            if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), "admin", "A001A002")) {
                mTvNext.setText(getString(R.string.btn_complete));
            }
        }
    }

    /** 刷新所有的设备列表信息 */
    public void refreshGetAllBindDevicesFromMQTT() {

        // The request payload is built from the user id, so with no user bean nothing is posted.
        if (getUserBean() == null) {
            Timber.e("refreshGetAllBindDevicesFromMQTT getActivity() == null");
            return;
        }

        Timber.e("执行获取设备信息");

        // A message of type 2 for the "/request/app/func" topic, with code getAllBindDevice. It is
        // only posted on the EventBus, so whether it goes out depends on a subscriber registered
        // for LockMessage.
        LockMessage lockMessage = new LockMessage();
        lockMessage.setMessageType(2);
        lockMessage.setMqtt_topic("/request/app/func");
        lockMessage.setMqtt_message_code("getAllBindDevice");
        lockMessage.setMqttMessage(MqttCommandFactory.getAllBindDevices(getUserId_2()));// 获取所有设备

        lockMessage.setSn("");
        lockMessage.setMessageType(2);
        lockMessage.setBytes(null);

        EventBus.getDefault().post(lockMessage);
    }

    @Override
    public void doBusiness() {
        refreshGetAllBindDevicesFromMQTT();
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.text_next) {
            // The incoming intent is reused, so all of its extras are passed on to whichever
            // screen is started next.
            Intent intent1 = getIntent();
            String pwd2 = intent1.getStringExtra("addLockToHubPwd2");
            boolean resetBleLockToReconnect = intent1.getBooleanExtra("resetBleLockToReconnect", false);
            BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
            String userType = FunctionSetManager.getInstance().getUserType(bleDeviceLocal.getIsAdmin(), bleDeviceLocal.getShareUserType());
            // An empty second password and no reconnect flag lead into the feature-driven setup
            // screens. For example, pwd2 null with reset false goes to setup, while a non-empty
            // pwd2 or reset true takes the else branch.
            if (TextUtils.isEmpty(pwd2) && !resetBleLockToReconnect) {
                intent1.putExtra("tvName", "");
                // The checks run in order: the door-sensor screen wins when both feature codes are
                // supported, then the init-password screen, then naming.
                if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), userType, "A102A400")) {
                    ActivityManagerJUmpImp.getInstance().startActivity(this, "DoorSensorCheckActivity", intent1);
                } else if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), userType, "A102A9")) {
                    ActivityManagerJUmpImp.getInstance().startActivity(this, "AddInitPwdActivity", intent1);
                } else {
                    ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", intent1);
                }
            } else {
                if (isFromHubDetail) {
                    if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), userType, "A001A004")) {
                    } else {
                        //返回网关详细
                        BleDeviceLocal deviceToEsn = DeviceStateManage.getInstance().getDeviceToEsn(bleDeviceLocal.getMasterEsn());
                        DeviceStateManage.getInstance().setBleDeviceLocal(deviceToEsn);
                        DeviceStateManage.getInstance().setmCurrMac(deviceToEsn.getMac());
                        DeviceStateManage.getInstance().setmCurrSn(deviceToEsn.getEsn());
                    }
                }
            }
            // Every click on this button ends the screen, including right after another activity
            // is started.
            finish();
        }
    }
}
