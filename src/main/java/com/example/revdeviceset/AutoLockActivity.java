package com.example.revdeviceset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.base.BaseActivity;
import com.example.revdeviceset.databinding.ActivityAutoLockBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SetHubAutoLockTimeBeanReq;
import com.example.servicedata.manager.http.request.SetLockAutoOpenReq;
import com.example.servicedata.manager.http.request.SetLockAutoTimeReq;
import com.example.servicedata.manager.http.request.UploadAutoLockModeReq;
import com.example.servicedata.manager.http.request.UploadAutoLockTimeReq;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

import java.util.Locale;

import timber.log.Timber;

/**
 * =========================自动上锁=============================
 * Turns auto-lock on or off, sets how long after closing the lock locks itself, and leads to the
 * auto-lock schedule. A lock behind a hub is set through the hub, a lock connected over Bluetooth
 * over Bluetooth (then the server is told what the lock took), other locks through the server
 * (amMode 0 is auto-lock on, 1 off, as the device list and the hub's events read it).
 */
public class AutoLockActivity extends BaseActivity {
    /**
     * The delay range of the seek bar, in seconds.
     */
    private static final int MIN_TIME = 5;
    private static final int MAX_TIME = 180;
    /**
     * The lock parameters of a BLE lock (BleCommandFactory.lockParameterModificationCommand):
     * auto-lock (1 byte, 1 on, 0 off) and its delay (2 bytes, seconds).
     */
    private static final byte PARAM_AUTO_LOCK = 4;
    private static final byte PARAM_AUTO_LOCK_TIME = 5;

    private ActivityAutoLockBinding binding;
    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;
    private byte mTsn;
    /**
     * Tells the server what the lock took, once the lock's answer to the pending BLE command comes.
     */
    private Runnable mPendingUpload;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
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
     * Whether the lock, not behind a hub, is connected over Bluetooth (connected type 2) and takes
     * this setting there.
     */
    private boolean isBle(String code) {
        return mBleDeviceLocal.getConnectedType() == 2 && isSupport(code)
                && !FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, mBleDeviceLocal.getMasterEsn());
    }

    /**
     * Whether the lock can be reached: a hub lock through its online hub, others online over the
     * network (connected types 1 and 3) or over Bluetooth where they take bleCode there. Tells the
     * user when it cannot.
     */
    private boolean isReachable(String bleCode) {
        if (!checkNetConnectFail()) {
            return false;
        }
        String masterSn = mBleDeviceLocal.getMasterEsn();
        int connectedType = mBleDeviceLocal.getConnectedType();
        if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, masterSn)) {
            BleDeviceLocal hub = DeviceStateManage.getInstance().getDeviceToEsn(masterSn);
            connectedType = hub == null ? 4 : hub.getConnectedType();
        }
        if (connectedType != 1 && connectedType != 3 && !isBle(bleCode)) {
            showToast(R.string.dialog_device_offline);
            return false;
        }
        return true;
    }

    private void setAutoLock(boolean open) {
        if (!isReachable("A109A000")) {
            return;
        }
        int amMode = open ? 0 : 1;
        Runnable apply = () -> mBleDeviceLocal.setAutoLock(open);
        if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, mBleDeviceLocal.getMasterEsn())) {
            SetHubAutoLockTimeBeanReq req = hubReq();
            req.setAmMode(amMode);
            send(HttpRequest.getInstance().setHubAutoLock(getToken(), req), apply);
        } else if (isBle("A109A000")) {
            UploadAutoLockModeReq req = new UploadAutoLockModeReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setAmMode(amMode);
            sendToBle(PARAM_AUTO_LOCK, (byte) 1, open ? 1 : 0, () -> send(HttpRequest.getInstance().uploadAutoLockMode(getToken(), req), apply));
        } else {
            SetLockAutoOpenReq req = new SetLockAutoOpenReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setAmMode(amMode);
            send(HttpRequest.getInstance().setLockAutoOpen(getToken(), req), apply);
        }
    }

    private void setAutoLockTime(int seconds) {
        if (!isReachable("A109A001")) {
            updateView();
            return;
        }
        Runnable apply = () -> mBleDeviceLocal.setSetAutoLockTime(seconds);
        if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, mBleDeviceLocal.getMasterEsn())) {
            SetHubAutoLockTimeBeanReq req = hubReq();
            req.setAutoLockTime(seconds);
            send(HttpRequest.getInstance().setHubAutoLockTime(getToken(), req), apply);
        } else if (isBle("A109A001")) {
            UploadAutoLockTimeReq req = new UploadAutoLockTimeReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setAutoLockTime(seconds);
            sendToBle(PARAM_AUTO_LOCK_TIME, (byte) 2, seconds, () -> send(HttpRequest.getInstance().uploadAutoLockTime(getToken(), req), apply));
        } else {
            SetLockAutoTimeReq req = new SetLockAutoTimeReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setAutoLockTime(seconds);
            send(HttpRequest.getInstance().setLockAutoTime(getToken(), req), apply);
        }
    }

    /**
     * Sets a lock parameter over Bluetooth; the lock's CMD 0 answer with the same TSN tells whether
     * it took it (onReadMessage), and then upload runs.
     */
    private void sendToBle(byte id, byte len, long value, Runnable upload) {
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (bleBean == null || bleBean.getOKBLEDeviceImp() == null || bleBean.getPwd1() == null || bleBean.getPwd3() == null) {
            Timber.e("AutoLockActivity no BLE session");
            showToast(R.string.dialog_device_offline);
            updateView();
            return;
        }
        byte[] bytes = BleCommandFactory.lockParameterModificationCommand(id, len, value, bleBean.getPwd1(), bleBean.getPwd3());
        mTsn = bytes[1];
        mPendingUpload = upload;
        showLoading();
        LockMessage lockMessage = new LockMessage();
        lockMessage.setMessageType(3);
        lockMessage.setBytes(bytes);
        lockMessage.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        EventBus.getDefault().post(lockMessage);
    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        if (lockMessageRes == null || lockMessageRes.getMessgaeType() != 1 || mPendingUpload == null) {
            return;
        }
        BleResultBean bean = lockMessageRes.getBleResultBea();
        if (bean == null || bean.getCMD() != 0 || bean.getTSN() != (mTsn & 0xFF)) {
            return;
        }
        Runnable upload = mPendingUpload;
        mPendingUpload = null;
        if (bean.getPayload()[0] != 0) {
            dismissLoading();
            updateView();
            showToast(R.string.dialog_setting_fail);
            return;
        }
        upload.run();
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
