/*
 * Turns the duress switch on or off for the current device and saves the address that its alerts
 * are mailed to. initData loads the device and the user type that isSupport needs, and initView
 * fills the e-mail field and the switch. Each click then ends in one server request, made through
 * send or saveEmail. The device's duress flag and e-mail change locally and in the database only
 * after the server reports success, and updateView then redraws from that flag. Both requests
 * share onRequestFailed, so the loading view is dismissed on every failure.
 */
package com.example.revdeviceset;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.base.BaseActivity;
import com.example.revdeviceset.databinding.ActivityDuressCodeBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SetDuressHubBeanReq;
import com.example.servicedata.manager.http.request.SetLockDuressReq;
import com.example.servicedata.manager.http.request.SettingDuressPwdReceiveEMailBeanReq;
import com.example.servicedata.manager.http.request.UploadDuressStatusBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import io.reactivex.Observable;

/**
 * =========================胁迫密码=============================
 * Turns duress (emergency PIN) alerts on or off and sets the e-mail address they go to. A lock
 * behind a hub is set through its hub and a Wi-Fi lock through the server (A112A000); for a BLE
 * lock (A112A001) the server keeps the switch, since it sends the alerts.
 */
public class DuressCodeActivity extends BaseActivity {
    private ActivityDuressCodeBinding binding;
    /**
     * The device shown here, read once from DeviceStateManage; send and saveEmail write changes
     * into it and persist it with updateSqlBleDeviceLocal.
     */
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Derived from the device's admin flag and share type; isSupport passes it so the supported
     * functions can differ by user.
     */
    private String mUserType;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // Nothing here can run without a device, so the screen closes before the user type is
        // read.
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
        binding = ActivityDuressCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_emergency_pin_key));
        setStatusBarColor(R.color.cf7f7f7);
        // initData leaves this null only after it has already called finish; returning here keeps
        // device data out of the views.
        if (mBleDeviceLocal == null) {
            return;
        }
        binding.etEmail.setText(mBleDeviceLocal.getDuressEmail());
        applyDebouncingClickListener(binding.ivDuressCodeEnable, binding.btnSave);
        updateView();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.ivDuressCodeEnable) {
            // Sends the opposite of the stored flag: 0 while it is on, 1 while it is off. The flag
            // itself flips in send, after success.
            setDuress(mBleDeviceLocal.isDuress() ? 0 : 1);
        } else if (view.getId() == R.id.btnSave) {
            saveEmail();
        }
    }

    /**
     * The e-mail field shows only while alerts are on.
     */
    private void updateView() {
        boolean on = mBleDeviceLocal.isDuress();
        binding.ivDuressCodeEnable.setImageResource(on ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
        binding.clInputEmail.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.btnSave.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private boolean isSupport(String code) {
        return FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, code);
    }

    /**
     * The branches are tried in order, so a hub-attached lock that supports A112A000 goes through
     * its hub and never takes the direct call. When no code is supported, nothing is sent and no
     * message appears.
     */
    private void setDuress(int duress) {
        // Stops here when checkNetConnectFail returns false.
        if (!checkNetConnectFail()) {
            return;
        }
        String masterSn = mBleDeviceLocal.getMasterEsn();
        if (isSupport("A112A000") && FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, masterSn)) {
            BleDeviceLocal hub = DeviceStateManage.getInstance().getDeviceToEsn(masterSn);
            // The hub is found by the lock's master ESN. A missing hub, or one whose connected
            // type is neither 1 nor 3, shows the offline toast and sends nothing.
            if (hub == null || (hub.getConnectedType() != 1 && hub.getConnectedType() != 3)) {
                showToast(R.string.dialog_device_offline);
                return;
            }
            SetDuressHubBeanReq req = new SetDuressHubBeanReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setMasterSn(masterSn);
            req.setMac(mBleDeviceLocal.getMac());
            req.setDuress(duress);
            send(HttpRequest.getInstance().setDuressToHub(getToken(), req), duress);
        } else if (isSupport("A112A000")) {
            if (mBleDeviceLocal.getConnectedType() != 1 && mBleDeviceLocal.getConnectedType() != 3) {
                showToast(R.string.dialog_device_offline);
                return;
            }
            SetLockDuressReq req = new SetLockDuressReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setDuress(duress);
            send(HttpRequest.getInstance().setLockDuress(getToken(), req), duress);
        } else if (isSupport("A112A001")) {
            UploadDuressStatusBeanReq req = new UploadDuressStatusBeanReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setDuress(duress);
            send(HttpRequest.getInstance().uploadDuressStatus(getToken(), req), duress);
        }
    }

    /**
     * The response type T differs per request, and its data is ignored: only success or failure
     * matters. Example: duress 1 succeeds, so isDuress becomes true, the row is saved, and the
     * e-mail field and save button appear.
     */
    private <T> void send(Observable<BaseResponse<T>> observable, int duress) {
        showLoading();
        ObservableDecorator.decorate(observable).safeSubscribe(new BaseRspObserver<T>() {
            @Override
            public void onSuccess(T data) {
                dismissLoading();
                mBleDeviceLocal.setDuress(duress == 1);
                updateSqlBleDeviceLocal(mBleDeviceLocal);
                updateView();
            }

            @Override
            public void onFailed(int code, String msg) {
                onRequestFailed(code);
            }
        });
    }

    private void saveEmail() {
        String email = totrim(binding.etEmail.getText().toString());
        if (TextUtils.isEmpty(email) || !RegexUtils.isEmail(email)) {
            showToast(R.string.tip_duress_email_invalid);
            return;
        }
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();
        SettingDuressPwdReceiveEMailBeanReq req = new SettingDuressPwdReceiveEMailBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setDuressEmail(email);
        ObservableDecorator.decorate(HttpRequest.getInstance().settingDuressPwdReceiveEMail(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        // The local copy changes only here. On failure the field keeps the typed
                        // text but the device keeps its old address.
                        mBleDeviceLocal.setDuressEmail(email);
                        updateSqlBleDeviceLocal(mBleDeviceLocal);
                        showToast(R.string.dialog_set_success);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        onRequestFailed(code);
                    }
                });
    }

    private void onRequestFailed(int code) {
        dismissLoading();
        // A code of 444 goes to onLoginOut instead of the failure toast; every other code shows
        // dialog_setting_fail.
        if (code == 444) {
            onLoginOut(true, DuressCodeActivity.this);
        } else {
            showToast(R.string.dialog_setting_fail);
        }
    }
}
