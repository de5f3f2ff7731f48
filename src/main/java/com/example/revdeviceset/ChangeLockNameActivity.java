/*
 * Checks the edited name in order: empty, then fewer than two characters, then the RegularUtil
 * nickname pattern. It sends the name to the server, and only on success does it write the name
 * into the shared device record, save it and close the screen. On failure the screen stays open
 * with the text as typed.
 */
package com.example.revdeviceset;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.RegularUtil;
import com.example.revdeviceset.databinding.ActivityChangeLockNameBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.ChangeDeviceNameBeanReq;
import com.example.sql.entity.BleDeviceLocal;

/**
 * =========================修改设备名称=============================
 * Renames the current device (lock or hub) on the server and keeps the new name on the local
 * record. The field starts with the name passed as "tvName", else the device's name or ESN.
 */
public class ChangeLockNameActivity extends BaseActivity {
    private ActivityChangeLockNameBinding binding;
    private BleDeviceLocal mBleDeviceLocal;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // No return follows finish here, so initView checks the record for null again before using
        // it.
        if (mBleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivityChangeLockNameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        if (mBleDeviceLocal == null) {
            return;
        }
        useCommonTitleBar(getString(R.string.menu_device_name));
        setStatusBarColor(R.color.cf7f7f7);
        String name = getIntent().getStringExtra("tvName");
        if (TextUtils.isEmpty(name)) {
            name = TextUtils.isEmpty(mBleDeviceLocal.getName()) ? mBleDeviceLocal.getEsn() : mBleDeviceLocal.getName();
        }
        binding.etLockName.setText(name);
        // Puts the cursor after the last character so the user can keep typing or delete from the
        // end.
        binding.etLockName.setSelection(binding.etLockName.getText().length());
        applyDebouncingClickListener(binding.textNext, binding.textCancel);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.text_next) {
            changeDeviceName();
        } else if (view.getId() == R.id.text_cancel) {
            finish();
        }
    }

    private void changeDeviceName() {
        // A false result stops the rename before the name is validated or any request is made.
        if (!checkNetConnectFail()) {
            return;
        }
        // The value returned by totrim is the one that is validated, sent and saved, not the raw
        // field text.
        String name = totrim(binding.etLockName.getText().toString());
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.dialog_input_name);
            return;
        }
        // For example, "A" stops here, while "AB" goes on to the pattern check.
        if (name.length() < 2) {
            showToast(R.string.dialog_lock_name_length_limit);
            return;
        }
        if (!RegularUtil.isUserNickName(name)) {
            showToast(R.string.tip_input_not_supported);
            return;
        }
        // The loading indicator is dismissed in both callbacks below, so every path after this
        // line clears it.
        showLoading();
        ChangeDeviceNameBeanReq req = new ChangeDeviceNameBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setNickname(name);
        ObservableDecorator.decorate(HttpRequest.getInstance().changeDeviceNickName(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        // The local record changes only after the server accepts the name, so a
                        // failed request leaves the stored name as it was.
                        mBleDeviceLocal.setName(name);
                        updateSqlBleDeviceLocal(mBleDeviceLocal);
                        showToast(R.string.dialog_modify_success);
                        // The screen closes only on success; on failure it stays open so the user
                        // can correct the name and try again.
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // Code 444 is handed to onLoginOut rather than shown as an error; any
                        // other failure shows the server's own message text.
                        if (code == 444) {
                            onLoginOut(true, ChangeLockNameActivity.this);
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }
}
