/*
 * Screen for renaming one fingerprint of the current device. initView reads the fingerprint from
 * the intent and fills the edit field. doBusiness binds the view model's loading and result
 * events. The debounced complete button checks the name and hands it to
 * UpdateWrkFingerPrintNameModel, which sends it to the server. Any value posted to isUpdateName,
 * success or failure, closes the screen.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityUpdateFingerprintNameViewBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.sql.entity.BleDeviceLocal;

/**
 * 锁_指纹_修改指纹名称
 */
public class UpdateWrkFingerPrintNameActivity extends BaseTwoActivity<ActivityUpdateFingerprintNameViewBinding, UpdateWrkFingerPrintNameModel> {
    private DevicePwdBean mItemPwd;//修改指纹名称的当前指纹
    private BleDeviceLocal mBleDeviceLocal;//当前执行的设备

    private String mPartsEsn;//配件Esn

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_update_fingerprint_name_view;
    }


    @Override
    public UpdateWrkFingerPrintNameModel initViewModel() {
        return new UpdateWrkFingerPrintNameModel(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        useCommonTitleBar(getString(R.string.title_fingerprint));

        // The device comes from the shared DeviceStateManage singleton, not the intent. If it is
        // null, the save path below posts false and the screen closes.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();


        applyDebouncingClickListener(binding.btnComplete);

        mItemPwd = getIntent().getParcelableExtra("PwdDetail");
        mPartsEsn = getIntent().getStringExtra(Constant.PARTSESN);
        if (mItemPwd != null) {
            if (!TextUtils.isEmpty(mItemPwd.getPwdName())) {
                binding.etPwdName.setText(mItemPwd.getPwdName());
            } else {
                // An unnamed fingerprint gets a default of the fingerprint label plus its
                // one-based number padded to two digits. For example, pwdNum 4 gives the label
                // followed by 05, and pwdNum 9 gives the label followed by 10.
                binding.etPwdName.setText(getString(R.string.menu_fingerprint) + addStringCode(mItemPwd.getPwdNum() + 1));
            }
        }
    }

    @Override
    public void doBusiness() {
        viewModel.isShowDialog.observe(this, show -> {
            if (show) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
        // The observer ignores the posted flag, so both a successful rename and a rejected one
        // finish the activity.
        viewModel.isUpdateName.observe(this, updated -> finish());
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == binding.btnComplete.getId()) {
            String keyName = binding.etPwdName.getText().toString();
            // A name is accepted only if it is 2 to 30 characters long. A one-character name fails
            // keyName.length() > 1 and shows the length toast without sending anything.
            if (!TextUtils.isEmpty(keyName) && keyName.length() > 1 && keyName.length() < 31) {
                if (mItemPwd != null && mBleDeviceLocal != null) {
                    viewModel.sendPwdDataToServiceAndLocal(mBleDeviceLocal.getEsn(), keyName, mItemPwd.getPwdNum());
                } else {
                    viewModel.isUpdateName.setValue(false);
                }
            } else {
                showToast(R.string.dialog_lock_name_length_limit);
                return;
            }
        }
    }

    private String addStringCode(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return num + "";
        }
    }

}
