/*
 * Edits a lock's auto-lock schedule, held as begin and end seconds from midnight, where 0 and 0
 * means always. initData loads the current device, initView draws either the always option or the
 * schedule window, and clicks change select, startTime and endTime. Save publishes the request
 * over MQTT, either through the lock's hub or straight to the lock. The reply arrives in
 * onReadMessage, and a confirmed reply stores the values the device reports and closes the screen.
 */
package com.example.revdeviceset;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.request.SetAutoLockScheduleParamsReq;
import com.example.servicedata.manager.http.request.SetHubAutoLockSlotBeanReq;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockSetLockAttrAutoScheduleRspBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class AutoLockScheduleActivity extends BaseActivity {

    private ImageView mIvAlways;
    private ImageView mIvSchedule;
    private ConstraintLayout mLayoutTime;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private LinearLayout mLayoutAlways;
    private LinearLayout mLayoutSchedule;
    private View mLine;

    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;

    /**
     * These are seconds from midnight and are filled from the device in initView.
     */
    private int startTime = 0;
    private int endTime = 0;
    /**
     * A value of 0 means the always option is chosen and 1 means the schedule window is chosen.
     * Only this field decides what save sends.
     */
    private int select = 0;

    @Override
    public void initData(Bundle saveInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            // The device is unknown, so the screen closes. initView repeats the null check because
            // finish() does not stop the remaining setup.
            finish();
            return;
        }
        // The user type is used later by publishAutoLockSchedule to decide whether to route
        // through the hub.
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_auto_lock_schedule;
    }

    @Override
    public void initView(Bundle saveInstanceState, View contentView) {
        if (mBleDeviceLocal == null) {
            return;
        }
    	useCommonTitleBar(getString(R.string.menu_schedule));
        mIvAlways = findViewById(R.id.iv_always);
        mIvSchedule = findViewById(R.id.iv_schedule);
        mLayoutTime = findViewById(R.id.layout_time);
        mLine = findViewById(R.id.v_line);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mLayoutAlways = findViewById(R.id.layout_always);
        mLayoutSchedule = findViewById(R.id.layout_schedule);
        // Save, both time labels and both option rows all report to onDeBouncingClick.
        applyDebouncingClickListener(findViewById(R.id.btn_save), mTvStartTime, mTvEndTime, mLayoutAlways,
                mLayoutSchedule);

        startTime = mBleDeviceLocal.getAutoLockBeginTime();
        endTime = mBleDeviceLocal.getAutoLockEndTime();
        // Begin and end both 0 is the stored form of always, so the time rows are hidden.
        if (startTime == 0 && endTime == 0) {
            mIvAlways.setImageResource(R.drawable.ic_sign_in_icon_selected);
            mLayoutTime.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mIvSchedule.setImageResource(R.drawable.ic_sign_in_icon_default);
            mLayoutAlways.setBackgroundResource(R.drawable.shape_btn_bg_14);
            mLayoutSchedule.setBackgroundResource(R.color.white);
            select = 0;
        } else {
            // The times are split into hours and minutes, and any leftover seconds are dropped.
            // For example, 30600 gives sh 8 and sm 1800/60 = 30, which displays as 08:30.
            int sh = startTime / 3600;
            int sm = startTime % 3600 / 60;
            int eh = endTime / 3600;
            int em = endTime % 3600 / 60;
            String start = "";
            String end = "";
            // Each part is padded to two digits, so 8 becomes "08" and 12 stays "12".
            if (sh > 9) {
                start += sh;
            } else {
                start += "0" + sh;
            }
            start += ":";
            if (sm > 9) {
                start += sm;
            } else {
                start += "0" + sm;
            }
            if (eh > 9) {
                end += eh;
            } else {
                end += "0" + eh;
            }
            end += ":";
            if (em > 9) {
                end += em;
            } else {
                end += "0" + em;
            }

            mIvSchedule.setImageResource(R.drawable.ic_sign_in_icon_selected);
            mLayoutTime.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mIvAlways.setImageResource(R.drawable.ic_sign_in_icon_default);
            select = 1;
            mLayoutSchedule.setBackgroundResource(R.drawable.shape_btn_bg_14);
            mLayoutAlways.setBackgroundResource(R.color.white);
            mTvStartTime.setText(start);
            mTvEndTime.setText(end);
        }
    }


    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.btn_save) {
            if (select == 0) {
                // Always is sent as 0 and 0, whatever times were picked earlier.
                publishAutoLockSchedule(mBleDeviceLocal.getEsn(), 0, 0);
            } else {
                // The end must be strictly later than the start. A window such as 22:00 to 06:00,
                // or equal times, shows a toast and sends nothing.
                if (endTime > startTime) {
                    publishAutoLockSchedule(mBleDeviceLocal.getEsn(), startTime, endTime);
                } else {
                    showToast(R.string.dialog_end_time_limit);
                }
            }
        } else if (view.getId() == R.id.tv_start_time) {
            showSelectTimeDialog(R.id.tv_start_time);
        } else if (view.getId() == R.id.tv_end_time) {
            showSelectTimeDialog(R.id.tv_end_time);
        } else if (view.getId() == R.id.layout_always) {
            mIvAlways.setImageResource(R.drawable.ic_sign_in_icon_selected);
            mLayoutTime.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            mIvSchedule.setImageResource(R.drawable.ic_sign_in_icon_default);
            select = 0;
            mLayoutAlways.setBackgroundResource(R.drawable.shape_btn_bg_14);
            mLayoutSchedule.setBackgroundResource(R.color.white);
        } else if (view.getId() == R.id.layout_schedule) {
            mIvSchedule.setImageResource(R.drawable.ic_sign_in_icon_selected);
            mLayoutTime.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mIvAlways.setImageResource(R.drawable.ic_sign_in_icon_default);
            select = 1;
            mLayoutSchedule.setBackgroundResource(R.drawable.shape_btn_bg_14);
            mLayoutAlways.setBackgroundResource(R.color.white);
            // If no end time is set yet, it defaults to 86340 seconds, which is 23:59. The start
            // keeps its current value, which is 0 (00:00) if never set.
            if (endTime == 0) {
                endTime = 3600 * 24 - 60;
            }
        }
    }

    private void showSelectTimeDialog(int res) {
        // The picker always opens at 00:00 in 24-hour mode. Its callback writes an HH:mm label and
        // stores the time as seconds; for example, 7:05 shows 07:05 and stores 25500.
        TimePickerDialog mTimePickerDialog = new TimePickerDialog(AutoLockScheduleActivity.this,
                R.style.MyTimePickerDialogTheme, (view, hourOfDay, minute) -> {
            String str = "";
            if (hourOfDay < 10) {
                str += "0" + hourOfDay;
            } else {
                str += hourOfDay;
            }

            str += ":";
            if (minute < 10) {
                str += "0" + minute;
            } else {
                str += minute;
            }
            // res selects which label and which field the picked time updates.
            if (res == R.id.tv_start_time) {
                mTvStartTime.setText(str);
                startTime = hourOfDay * 60 * 60 + minute * 60;
            } else if (res == R.id.tv_end_time) {
                mTvEndTime.setText(str);
                endTime = hourOfDay * 60 * 60 + minute * 60;
            }
        }, 0, 0, true);
        mTimePickerDialog.show();
    }

    private void publishAutoLockSchedule(String esn, int beginTime, int endTime) {
        // The loading state stays until a reply reaches onReadMessage, or until the offline branch
        // below clears it.
        showLoading();
        boolean gatewayBleLock = FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, mBleDeviceLocal.getMasterEsn());
        if (gatewayBleLock) {
            BleDeviceLocal hubSql = DeviceStateManage.getInstance().getDeviceToEsn(mBleDeviceLocal.getMasterEsn());
            // connected types 1 and 3 mean the hub is online; an unknown or offline hub ends the
            // wait at once
            if (hubSql != null && (hubSql.getConnectedType() == 1 || hubSql.getConnectedType() == 3)) {
                SetHubAutoLockSlotBeanReq req = new SetHubAutoLockSlotBeanReq();
                req.setAutoLockBeginTime(beginTime);
                req.setEsn(esn);
                req.setAutoLockEndTime(endTime);
                req.setMasterSn(mBleDeviceLocal.getMasterEsn());
                MqttCommandFactory.setBleLockToHubAutoLockSlot(req);
            } else {
                dismissLoading();
                showToast(R.string.dialog_device_offline);
            }
        } else {
            // This is the direct route, which sets the lock attribute over MQTT without any online
            // check first.
            SetAutoLockScheduleParamsReq req = new SetAutoLockScheduleParamsReq();
            req.setEsn(esn);
            req.setAutoLockBeginTime(beginTime);
            req.setAutoLockEndTime(endTime);
            MqttCommandFactory.setLockAttr(req);
        }
    }


    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        Timber.e("%s onReadMessage", getClass().getName());
        if (lockMessageRes == null) return;
        // Only type 2 messages are handled. Of these, only result 200 with message code 162
        // carries the schedule reply.
        if (lockMessageRes.getMessgaeType() == 2) {
            if (lockMessageRes.getResultCode() == 200) {
                Timber.e("%s", lockMessageRes.toString());
                if (lockMessageRes.getMessageCode() == 162) {
                    // 获得自动落栓结构体
                    WifiLockSetLockAttrAutoScheduleRspBean wifiLockBaseResponseBean = (WifiLockSetLockAttrAutoScheduleRspBean) lockMessageRes.getWifiLockBaseResponseBean();
                    processAutoLockSchedule(wifiLockBaseResponseBean);
                }
            } else {
                // Only result codes 125 and 126 clear the loading state; any other failure code
                // leaves it showing.
                if (lockMessageRes.getResultCode() == 125 || lockMessageRes.getResultCode() == 126) {
                    dismissLoading();
                }
            }
        }
    }


    private void processAutoLockSchedule(WifiLockSetLockAttrAutoScheduleRspBean bean) {
        // Loading is cleared first, so every return below leaves the screen usable.
        dismissLoading();
        if (bean == null) {
            Timber.e("%s", "publishAutoLockTime bean == null");
            return;
        }
        if (bean.getParams() == null) {
            Timber.e("%s", "publishAutoLockTime bean.getParams() == null");
            return;
        }
        // The bean's own code is checked apart from the outer result code, which was already 200.
        if (bean.getCode() != 200) {
            Timber.e("%s %1d", "publishAutoLockTime code :", bean.getCode());
            return;
        }
        // The values the device reports are saved, not the ones that were requested.
        int autoLockBeginTime = bean.getParams().getAutoLockBeginTime();
        int autoLockEndTime = bean.getParams().getAutoLockEndTime();

        mBleDeviceLocal.setAutoLockBeginTime(autoLockBeginTime);
        mBleDeviceLocal.setAutoLockEndTime(autoLockEndTime);
        // The new times are persisted before the screen finishes, so the next open reads them in
        // initView.
        updateSqlBleDeviceLocal(mBleDeviceLocal);
        showToast(R.string.dialog_set_success);
        finish();
    }

    @Override
    public void doBusiness() {

    }

}
