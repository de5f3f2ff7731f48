/*
 * Shows the current device's time and time zone and changes the zone. A zone picked in
 * SetTimeZoneActivity, or a tap on the summer-time switch, leads to setZone. setZone either sends
 * the zone to the server directly or, for a BLE lock, first writes the lock's clock and waits in
 * onReadMessage for the lock's answer before uploading. Every path ends in send, which stores the
 * zone on the device only after the server succeeds and then redraws. mZoneId keeps the last
 * region id, so an offset stored while summer time is off can be turned back into that region.
 */
package com.example.revdeviceset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.revbaseview.base.BaseActivity;
import com.example.revdeviceset.databinding.ActivityTimeSettingBinding;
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
import com.example.servicedata.manager.http.request.SetDeviceZoneReq;
import com.example.servicedata.manager.http.request.UploadDeviceTimeZoneReq;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.Observable;

import timber.log.Timber;

/**
 * =========================时间设置=============================
 * Shows the device's time and time zone, opens the time-zone list and sets the chosen zone: a hub
 * and a Wi-Fi lock through the server, a BLE lock by setting its clock to the zone's time and then
 * telling the server. The zone is kept as a region/city id while summer time is on, and as the
 * zone's standard offset ("+01:00") while it is off.
 */
public class TimeSettingActivity extends BaseActivity {
    /**
     * Request code for the zone list; only results with this code and RESULT_OK are used.
     */
    private static final int REQUEST_TIME_ZONE = 1;
    /**
     * 2000-01-01 00:00:00 UTC in seconds since 1970: the BLE locks count their clock from it.
     */
    private static final long SECONDS_1970_TO_2000 = 946684800L;

    private ActivityTimeSettingBinding binding;
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Derived from the admin flag and share type; isSupport passes it.
     */
    private String mUserType;
    /**
     * The zone id last in use here, so that summer time can be turned on again after it was
     * turned off (the stored offset no longer names the region).
     */
    private String mZoneId;
    /**
     * The zone being set over BLE and the TSN of that command, until the lock answers.
     */
    private String mPendingZone;
    /**
     * Kept as the raw byte from the command and compared with the answer's TSN after masking it to
     * 0..255.
     */
    private byte mTsn = -1;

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
        binding = ActivityTimeSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_time_setting));
        setStatusBarColor(R.color.cf7f7f7);
        if (mBleDeviceLocal == null) {
            return;
        }
        // A stored offset leaves mZoneId null, so the list opens with nothing ticked and summer
        // time cannot be turned on until a zone is picked.
        if (isZoneId(mBleDeviceLocal.getTimeZone())) {
            mZoneId = mBleDeviceLocal.getTimeZone();
        }
        applyDebouncingClickListener(binding.constraintLayout, binding.ivSummerTimeValue);
        updateView();
    }

    @Override
    public void doBusiness() {
    }

    /**
     * True for a non-empty value that does not start with a sign: "Europe/Berlin" is an id,
     * "+01:00" is not. Null counts as empty.
     */
    private static boolean isZoneId(String zone) {
        return !TextUtils.isEmpty(zone) && !zone.startsWith("+") && !zone.startsWith("-");
    }

    /**
     * Tells whether the zone ever uses summer time, not whether summer time is in effect now. An
     * id that TimeZone does not know resolves to GMT, which has none, so it reads as false.
     */
    private static boolean hasSummerTime(String zone) {
        return isZoneId(zone) && TimeZone.getTimeZone(zone).useDaylightTime();
    }

    private void updateView() {
        String zone = mBleDeviceLocal.getTimeZone();
        binding.tvTimeValue.setText(ZoneUtil.getDate(zone, System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        // An offset such as "+08:00" shows as "GMT+08:00"; an id shows as the id followed by its
        // offset.
        binding.tvTimeZoneValue.setText(TextUtils.isEmpty(zone) ? "" : TimeZoneAdapter.getZoneText(zone));
        // The switch shows on only while a region id with summer time is stored; a stored offset
        // always shows off.
        binding.ivSummerTimeValue.setImageResource(hasSummerTime(zone) ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.constraintLayout) {
            Intent intent = new Intent(this, SetTimeZoneActivity.class);
            // Passes the last region id so the list ticks it, even while an offset is stored.
            intent.putExtra(SetTimeZoneActivity.EXTRA_TIME_ZONE, mZoneId);
            startActivityForResult(intent, REQUEST_TIME_ZONE);
        } else if (view.getId() == R.id.iv_summer_time_value) {
            String zone = mBleDeviceLocal.getTimeZone();
            // The order matters. A zone with summer time is switched to its fixed standard offset.
            // Otherwise the remembered id is restored if it has summer time. Otherwise the toast
            // says there is none.
            if (hasSummerTime(zone)) {
                setZone(standardOffset(zone));
            } else if (hasSummerTime(mZoneId)) {
                setZone(mZoneId);
            } else {
                showToast(R.string.tip_no_summer_time);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TIME_ZONE && resultCode == RESULT_OK && data != null) {
            String zone = data.getStringExtra(SetTimeZoneActivity.EXTRA_TIME_ZONE);
            if (!TextUtils.isEmpty(zone)) {
                // Remembered before the request is made, so it stays the picked zone even if
                // setting it fails.
                mZoneId = zone;
                setZone(zone);
            }
        }
    }

    /**
     * The zone's offset without summer time, e.g. "+01:00" for Europe/Berlin.
     */
    private static String standardOffset(String zone) {
        // getRawOffset leaves summer time out. Example: -12600000 ms gives -210 minutes; the
        // absolute value splits into 3 hours and 30 minutes, giving "-03:30". Taking the absolute
        // value first keeps the remainder from going negative.
        int minutes = TimeZone.getTimeZone(zone).getRawOffset() / 60000;
        return String.format(Locale.US, "%c%02d:%02d", minutes < 0 ? '-' : '+', Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    private boolean isSupport(String code) {
        return FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, code);
    }

    private void setZone(String zone) {
        // The BLE path needs the network too, since it ends in an upload.
        if (!checkNetConnectFail()) {
            return;
        }
        int connectedType = mBleDeviceLocal.getConnectedType();
        // A lock with connected type 2 that supports A10EA201 is set over BLE and skips the
        // connection check below. Other devices must have connected type 1 or 3.
        if (connectedType == 2 && isSupport("A10EA201")) {
            setBleLockClock(zone);
            return;
        }
        if (connectedType != 1 && connectedType != 3) {
            showToast(R.string.dialog_device_offline);
            return;
        }
        SetDeviceZoneReq req = new SetDeviceZoneReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setTimeZone(zone);
        // A001A004 picks the hub endpoint; both endpoints take the same request body.
        if (isSupport("A001A004")) {
            send(HttpRequest.getInstance().setHubTimeZone(getToken(), req), zone);
        } else {
            send(HttpRequest.getInstance().setDeviceZone(getToken(), req), zone);
        }
    }

    /**
     * Sets the lock's clock (parameter 3, seconds since 2000 on the zone's wall clock); the lock's
     * CMD 0 answer with the same TSN then sends the zone to the server.
     */
    private void setBleLockClock(String zone) {
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        // All four are needed: the connection for its MAC, and both passwords to build the
        // command.
        if (bleBean == null || bleBean.getOKBLEDeviceImp() == null || bleBean.getPwd1() == null || bleBean.getPwd3() == null) {
            Timber.e("setBleLockClock no BLE session");
            showToast(R.string.dialog_device_offline);
            return;
        }
        long now = System.currentTimeMillis();
        // Adding the zone's offset makes the lock count from its local wall clock. Example: at
        // 946684800000 ms with a +3600000 ms offset, the sum is 946688400 s, minus 946684800,
        // giving 3600.
        long time = (now + ZoneUtil.getZoneOffsetMillis(zone)) / 1000 - SECONDS_1970_TO_2000;
        byte[] bytes = BleCommandFactory.lockParameterModificationCommand((byte) 3, (byte) 4, time, bleBean.getPwd1(), bleBean.getPwd3());
        // Byte 1 of the command carries its TSN, which onReadMessage matches against the answer.
        mTsn = bytes[1];
        // Set only after the command is built, so an early return above leaves no zone pending.
        mPendingZone = zone;
        showLoading();
        LockMessage lockMessage = new LockMessage();
        lockMessage.setMessageType(3);
        lockMessage.setBytes(bytes);
        lockMessage.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        // The command leaves through EventBus, and the answer comes back through onReadMessage.
        EventBus.getDefault().post(lockMessage);
    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        // Only message type 1 is examined, and only while a zone is pending, so other lock
        // messages reaching this screen are ignored.
        if (lockMessageRes == null || lockMessageRes.getMessgaeType() != 1 || mPendingZone == null) {
            return;
        }
        BleResultBean bean = lockMessageRes.getBleResultBea();
        // getTSN is compared with the unsigned value of the byte: a TSN byte of -56 matches 200.
        if (bean == null || bean.getCMD() != 0 || bean.getTSN() != (mTsn & 0xFF)) {
            return;
        }
        String zone = mPendingZone;
        // Cleared before the result is checked, so a repeated answer with the same TSN does
        // nothing.
        mPendingZone = null;
        // A nonzero first payload byte ends as failure; the zone is neither uploaded nor stored.
        if (bean.getPayload()[0] != 0) {
            dismissLoading();
            showToast(R.string.dialog_setting_fail);
            return;
        }
        UploadDeviceTimeZoneReq req = new UploadDeviceTimeZoneReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setTimeZone(zone);
        send(HttpRequest.getInstance().uploadDeviceTimeZone(getToken(), req), zone);
    }

    private <T> void send(Observable<BaseResponse<T>> observable, String zone) {
        showLoading();
        ObservableDecorator.decorate(observable).safeSubscribe(new BaseRspObserver<T>() {
            @Override
            public void onSuccess(T data) {
                dismissLoading();
                // The device's zone changes only here, after the server succeeds. On failure the
                // old zone stays shown.
                mBleDeviceLocal.setTimeZone(zone);
                updateSqlBleDeviceLocal(mBleDeviceLocal);
                updateView();
                showToast(R.string.dialog_set_success);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // Code 444 goes to onLoginOut; any other code shows dialog_setting_fail.
                if (code == 444) {
                    onLoginOut(true, TimeSettingActivity.this);
                } else {
                    showToast(R.string.dialog_setting_fail);
                }
            }
        });
    }
}
