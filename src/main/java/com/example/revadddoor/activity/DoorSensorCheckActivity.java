/*
 * Runs a two-step door test on the current lock. showStep arms a 60 s timeout and waits.
 * onReadMessage passes incoming lock messages through isDoorEvent, then reads the door state
 * DeviceStateManage stored for the device and moves on from open to close to done. mStep and the
 * single mTimeOut runnable are the shared state, and every step change and every exit removes the
 * pending timeout first. An abnormal state or a timeout goes to the fail page, while Next or Skip
 * goes to gotoNextStep, which either continues lock setup or just closes.
 */
package com.example.revadddoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.functionset.FunctionSetManager;
import com.example.revadddoor.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

/**
 * 门磁检测: asks the user to open the door, then to close it, and waits for the current lock to
 * report each (a door event: BLE CMD 5 event type 4, or the MQTT "wfevent" of event type 4, both
 * decoded by DeviceStateManage into the device's door state). Closed after open passes; no report
 * in time, or a sensor fault, opens DoorCheckFailActivity with the same intent.
 */
public class DoorSensorCheckActivity extends BaseActivity {

    /**
     * How long the lock has to report the door for each step.
     */
    private static final long STEP_TIME_OUT = 60 * 1000L;

    /**
     * Steps only move forward in this order. Once STEP_DONE is reached, onReadMessage stops
     * reacting.
     */
    private static final int STEP_OPEN = 1;
    private static final int STEP_CLOSE = 2;
    private static final int STEP_DONE = 3;

    /**
     * Door states of BleDeviceLocal.getDoorSensor().
     */
    private static final int DOOR_OPEN = 1;
    private static final int DOOR_CLOSED = 2;
    private static final int DOOR_ABNORMAL = 3;

    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;
    /**
     * Defaults to true, the settings case, when the caller passed no extra.
     */
    private boolean wifiSettingToAddWifi = true;
    private int mStep;

    private ImageView imageStep;
    private ImageView ivDoorState;
    private TextView tvStep;
    private TextView stepHint;
    private TextView tvTip;
    private Button btnNext;

    /**
     * Used only to time out the current step, on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeOut = new Runnable() {
        @Override
        public void run() {
            Timber.e("DoorSensorCheckActivity no door report in step %d", mStep);
            gotoCheckFail();
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("wifiSettingToAddWifi")) {
            wifiSettingToAddWifi = intent.getBooleanExtra("wifiSettingToAddWifi", true);
        }
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        // User type for the function-support checks in gotoNextStep.
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_door_sensor_check;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.rdoor_title_check));
        setStatusBarColor(R.color.white);
        imageStep = findViewById(R.id.image_step);
        ivDoorState = findViewById(R.id.ivDoorState);
        tvStep = findViewById(R.id.tvStep);
        stepHint = findViewById(R.id.step_hint);
        tvTip = findViewById(R.id.tvTip);
        btnNext = findViewById(R.id.btnNext);
        TextView tvSkip = findViewById(R.id.tvSkip);
        // Coming from settings the button reads Cancel, and while adding a lock it reads Skip.
        // Both lead to gotoNextStep.
        tvSkip.setText(wifiSettingToAddWifi ? R.string.btn_cancel : R.string.btn_skip);
        applyDebouncingClickListener(btnNext, tvSkip);
        // Skips drawing when initData has already called finish.
        if (mBleDeviceLocal != null) {
            showStep(STEP_OPEN);
        }
    }

    @Override
    public void doBusiness() {

    }

    private void showStep(int step) {
        mStep = step;
        // Cancels the previous step's timeout, so each step gets a fresh 60 s window.
        mHandler.removeCallbacks(mTimeOut);
        String model = mBleDeviceLocal.getDeviceType();
        if (step == STEP_OPEN) {
            tvStep.setText(R.string.rdoor_step_1);
            stepHint.setText(R.string.rdoor_hint_open);
            tvTip.setText(R.string.rdoor_tip_open);
            imageStep.setImageResource(DeviceIconManager.getInstance().getDeviceDoorSensorStep1IconRes(model));
            ivDoorState.setImageResource(R.drawable.rdoor_ic_door_wait);
            // Next stays disabled until both door reports have arrived.
            btnNext.setEnabled(false);
            mHandler.postDelayed(mTimeOut, STEP_TIME_OUT);
        } else if (step == STEP_CLOSE) {
            tvStep.setText(R.string.rdoor_step_2);
            stepHint.setText(R.string.rdoor_hint_close);
            tvTip.setText(R.string.rdoor_tip_close);
            imageStep.setImageResource(DeviceIconManager.getInstance().getDeviceDoorSensorStep2IconRes(model));
            ivDoorState.setImageResource(R.drawable.rdoor_ic_door_wait);
            btnNext.setEnabled(false);
            mHandler.postDelayed(mTimeOut, STEP_TIME_OUT);
        } else {
            tvStep.setVisibility(View.INVISIBLE);
            stepHint.setText(R.string.rdoor_hint_done);
            tvTip.setText(R.string.rdoor_tip_done);
            ivDoorState.setImageResource(R.drawable.rdoor_ic_check_ok);
            btnNext.setEnabled(true);
        }
    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        // Messages after completion or while finishing are ignored, so a late report cannot reopen
        // a step.
        if (lockMessageRes == null || mBleDeviceLocal == null || mStep == STEP_DONE || isFinishing()) {
            return;
        }
        if (!isDoorEvent(lockMessageRes)) {
            return;
        }
        // The event itself is not parsed here. The door state is read from the device copy
        // DeviceStateManage keeps, looked up by ESN and MAC.
        BleDeviceLocal device = DeviceStateManage.getInstance().getDevice(mBleDeviceLocal.getEsn(), mBleDeviceLocal.getMac());
        if (device == null) {
            return;
        }
        int doorState = device.getDoorSensor();
        Timber.d("DoorSensorCheckActivity step %d, door state %d", mStep, doorState);
        // An abnormal state fails at any step. A report that doesn't fit the step is ignored: a
        // door already closed at the start still needs an open report, then a closed one.
        if (doorState == DOOR_ABNORMAL) {
            gotoCheckFail();
        } else if (mStep == STEP_OPEN && doorState == DOOR_OPEN) {
            showStep(STEP_CLOSE);
        } else if (mStep == STEP_CLOSE && doorState == DOOR_CLOSED) {
            showStep(STEP_DONE);
        }
    }

    /**
     * A door-state report of the current lock: BLE CMD 5 with event type 4 from its MAC, or the
     * MQTT device event (132) of event type 4 from its ESN.
     */
    private boolean isDoorEvent(LockMessageRes lockMessageRes) {
        if (lockMessageRes.getMessgaeType() == 1) {
            BleResultBean bean = lockMessageRes.getBleResultBea();
            // The event type is the first payload byte. The MAC match ignores case and is skipped
            // when the device has no MAC.
            return bean != null && bean.getCMD() == 0x05 && bean.getPayload() != null && bean.getPayload()[0] == 0x04
                    && mBleDeviceLocal.getMac() != null && mBleDeviceLocal.getMac().equalsIgnoreCase(bean.getmMac());
        } else if (lockMessageRes.getMessgaeType() == 2 && lockMessageRes.getMessageCode() == 132) {
            // instanceof also rejects a null bean before the cast.
            if (!(lockMessageRes.getWifiLockBaseResponseBean() instanceof WifiLockOperationEventBean)) {
                return false;
            }
            WifiLockOperationEventBean bean = (WifiLockOperationEventBean) lockMessageRes.getWifiLockBaseResponseBean();
            return bean.getEventparams() != null && bean.getEventparams().getEventType() == 4
                    && mBleDeviceLocal.getEsn() != null && mBleDeviceLocal.getEsn().equals(bean.getWfId());
        }
        return false;
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.btnNext || view.getId() == R.id.tvSkip) {
            // Cancels the timeout first, so it cannot open the fail page after the user has moved
            // on.
            mHandler.removeCallbacks(mTimeOut);
            gotoNextStep();
        }
    }

    /**
     * While adding a lock (wifiSettingToAddWifi false) the set-up goes on as DoorCheckFailActivity
     * does: A102A9 the first PIN, A102A8 Wi-Fi, otherwise the device name; the incoming extras are
     * forwarded. From the settings it only closes.
     */
    private void gotoNextStep() {
        // Reuses getIntent, so the extras carried through the add flow reach the next screen.
        if (!wifiSettingToAddWifi) {
            Intent intent = getIntent();
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A102A9")) {
                intent.putExtra("tvName", "");
                ActivityManagerJUmpImp.getInstance().startActivity(this, "AddInitPwdActivity", intent);
            } else if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A102A8")) {
                ActivityManagerJUmpImp.getInstance().startActivity(this, "WfvAddWifiActivity", intent);
            } else {
                intent.putExtra("tvName", "");
                ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", intent);
            }
        }
        finish();
    }

    private void gotoCheckFail() {
        mHandler.removeCallbacks(mTimeOut);
        // The same intent, including wifiSettingToAddWifi, goes to the fail page.
        Intent intent = getIntent();
        intent.setClass(this, DoorCheckFailActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only closes this page. Unlike Skip, it does not go on with the add flow.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also removes the timeout on destroy, so a pending step cannot start the fail page from a
        // closed screen.
        mHandler.removeCallbacks(mTimeOut);
    }

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }
}
