package com.example.revdeviceset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.base.BaseActivity;
import com.example.revdeviceset.databinding.ActivityAutoLockBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SetHubAutoLockTimeBeanReq;
import com.example.servicedata.manager.http.request.SetLockAutoOpenReq;
import com.example.servicedata.manager.http.request.SetLockAutoTimeReq;
import com.example.sql.entity.BleDeviceLocal;

import io.reactivex.Observable;

import java.util.Locale;

/**
 * =========================自动上锁=============================
 * Turns auto-lock on or off, sets how long after closing the lock locks itself, and leads to the
 * auto-lock schedule. A lock behind a hub is set through the hub, other locks through the server
 * (amMode 0 is auto-lock on, 1 off, as the device list and the hub's events read it).
 */
public class AutoLockActivity extends BaseActivity {
    /**
     * The delay range of the seek bar, in seconds.
     */
    private static final int MIN_TIME = 5;
    private static final int MAX_TIME = 180;

    private ActivityAutoLockBinding binding;
    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivityAutoLockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_auto_lock));
        setStatusBarColor(R.color.cf7f7f7);
        binding.startHintTitleTime.setText(getString(R.string.tip_auto_lock_seconds, MIN_TIME));
        binding.endHintTitleTime.setText(getString(R.string.tip_auto_lock_seconds, MAX_TIME));
        binding.seekBar.setMax(MAX_TIME - MIN_TIME);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvTime.setText(getString(R.string.tip_auto_lock_seconds, MIN_TIME + progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setAutoLockTime(MIN_TIME + seekBar.getProgress());
            }
        });
        applyDebouncingClickListener(binding.ivAutoLockEnable, binding.layoutSchedule);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The schedule screen saves into the same device record, so its result shows on return.
        updateView();
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.ivAutoLockEnable) {
            setAutoLock(!mBleDeviceLocal.isAutoLock());
        } else if (view.getId() == R.id.layout_schedule) {
            startActivity(new Intent(this, AutoLockScheduleActivity.class));
        }
    }

    private boolean isSupport(String code) {
        return FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, code);
    }

    /**
     * The delay and the schedule show only while auto-lock is on, each where the lock has it.
     */
    private void updateView() {
        boolean on = mBleDeviceLocal.isAutoLock();
        binding.ivAutoLockEnable.setImageResource(on ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
        boolean showTime = on && (isSupport("A109A101") || isSupport("A109A001"));
        binding.clSetLockTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
        boolean showSchedule = on && isSupport("A109A102");
        binding.layoutSchedule.setVisibility(showSchedule ? View.VISIBLE : View.GONE);
        binding.vLine.setVisibility(showSchedule ? View.VISIBLE : View.GONE);
        int time = Math.max(MIN_TIME, Math.min(MAX_TIME, mBleDeviceLocal.getSetAutoLockTime()));
        binding.seekBar.setProgress(time - MIN_TIME);
        binding.tvTime.setText(getString(R.string.tip_auto_lock_seconds, time));
        binding.tvSchedule.setText(getScheduleText());
    }

    /**
     * "Always", or the daily window as HH:mm - HH:mm (times are seconds after midnight).
     */
    private String getScheduleText() {
        int begin = mBleDeviceLocal.getAutoLockBeginTime();
        int end = mBleDeviceLocal.getAutoLockEndTime();
        if (begin == 0 && end == 0) {
            return getString(R.string.tip_auto_lock_always);
        }
        return String.format(Locale.US, "%02d:%02d - %02d:%02d", begin / 3600, begin % 3600 / 60, end / 3600, end % 3600 / 60);
    }

    /**
     * Whether the lock can be reached: a hub lock through its online hub, others online over the
     * network (connected types 1 and 3). Tells the user when it cannot.
     */
    private boolean isReachable() {
        if (!checkNetConnectFail()) {
            return false;
        }
        String masterSn = mBleDeviceLocal.getMasterEsn();
        int connectedType = mBleDeviceLocal.getConnectedType();
        if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, masterSn)) {
            BleDeviceLocal hub = DeviceStateManage.getInstance().getDeviceToEsn(masterSn);
            connectedType = hub == null ? 4 : hub.getConnectedType();
        }
        if (connectedType != 1 && connectedType != 3) {
            showToast(R.string.dialog_device_offline);
            return false;
        }
        return true;
    }

    private void setAutoLock(boolean open) {
        if (!isReachable()) {
            return;
        }
        int amMode = open ? 0 : 1;
        Runnable apply = () -> mBleDeviceLocal.setAutoLock(open);
        if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, mBleDeviceLocal.getMasterEsn())) {
            SetHubAutoLockTimeBeanReq req = hubReq();
            req.setAmMode(amMode);
            send(HttpRequest.getInstance().setHubAutoLock(getToken(), req), apply);
        } else {
            SetLockAutoOpenReq req = new SetLockAutoOpenReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setAmMode(amMode);
            send(HttpRequest.getInstance().setLockAutoOpen(getToken(), req), apply);
        }
    }

    private void setAutoLockTime(int seconds) {
        if (!isReachable()) {
            updateView();
            return;
        }
        Runnable apply = () -> mBleDeviceLocal.setSetAutoLockTime(seconds);
        if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, mBleDeviceLocal.getMasterEsn())) {
            SetHubAutoLockTimeBeanReq req = hubReq();
            req.setAutoLockTime(seconds);
            send(HttpRequest.getInstance().setHubAutoLockTime(getToken(), req), apply);
        } else {
            SetLockAutoTimeReq req = new SetLockAutoTimeReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setAutoLockTime(seconds);
            send(HttpRequest.getInstance().setLockAutoTime(getToken(), req), apply);
        }
    }

    private SetHubAutoLockTimeBeanReq hubReq() {
        SetHubAutoLockTimeBeanReq req = new SetHubAutoLockTimeBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setMasterSn(mBleDeviceLocal.getMasterEsn());
        req.setMac(mBleDeviceLocal.getMac());
        return req;
    }

    /**
     * Sends the request; on success the change is applied to the device record and saved.
     */
    private <T> void send(Observable<BaseResponse<T>> observable, Runnable apply) {
        showLoading();
        ObservableDecorator.decorate(observable).safeSubscribe(new BaseRspObserver<T>() {
            @Override
            public void onSuccess(T data) {
                dismissLoading();
                apply.run();
                updateSqlBleDeviceLocal(mBleDeviceLocal);
                updateView();
                showToast(R.string.dialog_set_success);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                updateView();
                if (code == 444) {
                    onLoginOut(true, AutoLockActivity.this);
                } else {
                    showToast(R.string.dialog_setting_fail);
                }
            }
        });
    }
}
