/*
 * Shows the screen after a fingerprint is entered, lets the user name it, and saves the name
 * through AddFingerSuccessActivityModel. initView reads the lock, the accessory and key-number
 * extras, and raises the shared count of fingerprints added. Both buttons call pushNameToService,
 * and the isNext flag each one sets decides what happens next. When the model reports back through
 * isUpdateName, toAddFingerprin opens another entry screen if isNext is true, and then this screen
 * finishes.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.DeviceSpecialHelper;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.blelock.AddFingerBleLockActivity;
import com.example.revfitting.activity.wrk.fingerprint.wfv_f.AddFingerSetActivity;
import com.example.revfitting.databinding.ActivityAddFingerSuccessViewBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

/**
 * ui/录入指纹界面  成功界面
 */

public class AddFingerSuccessActivity extends BaseTwoActivity<ActivityAddFingerSuccessViewBinding, AddFingerSuccessActivityModel> implements View
        .OnClickListener {
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Index of the fingerprint just entered, as a decimal string from the WRK_FINGER_PWD_LIST
     * extra; it may be null or empty.
     */
    private String addPwdSize = "";
    private String wrkEsn = "";
    private String mPartsEsn;
    private String wrkPwd1 = "";
    private String wrkMac = "";
    /**
     * Hand chosen on the previous screen: 0 selects the left-hand texts, any other value except -1
     * selects the right-hand texts, and -1 (extra missing) keeps the layout texts.
     */
    private int handmode = -1;
    /**
     * Set by onClick before the name is saved and read by the isUpdateName observer; true means
     * another entry screen opens after the save.
     */
    private boolean isNext = false;
    /**
     * Key number sent with the rename request; it is 0 when the extra is absent.
     */
    private int mKeyNum;
    private String mUserType;

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_finger_success_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //设置界面标题
        useCommonTitleBar(getString(R.string.title_add_fingerprint));
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal != null) {
            mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
        }

        if (mBleDeviceLocal != null && FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),
                mUserType, "A107A000")) {
            wrkEsn = getIntent().getStringExtra(Constant.WRK_FINGER_ESN);
            wrkMac = getIntent().getStringExtra(Constant.WRK_FINGER_MAC);
            wrkPwd1 = getIntent().getStringExtra(Constant.WRK_FINGER_PWD1);
        }
        handmode = getIntent().getIntExtra(Constant.WRK_FINGER_TYPE, -1);
        mPartsEsn = getIntent().getStringExtra(Constant.PARTSESN);
        mKeyNum = getIntent().getIntExtra(Constant.PARESKEYNUM, 0);
        Timber.e("上传mKeyNum" + mKeyNum);
        addPwdSize = getIntent().getStringExtra(Constant.WRK_FINGER_PWD_LIST);

        binding.btnCancel.setOnClickListener(this);
        binding.btnReDistribution.setOnClickListener(this);
        // Adds one to the shared count each time this screen builds its view. toAddFingerprin
        // compares that count against the device type's fingerprint limit.
        DeviceStateManage.getInstance().setAddFingerPwdSize(DeviceStateManage.getInstance().getAddFingerPwdSize() + 1);

        if (!TextUtils.isEmpty(addPwdSize)) {
            String replace = getString(R.string.page_text_add_finger_success_edit_input);
            // Removes "01" from the prompt text and appends the two-digit index in its place. An
            // index of "3" shows the shortened text followed by "03", while "12" stays "12".
            replace = replace.replace("01", "");
            binding.addFingerName.setText(replace + (addPwdSize.length() < 2 ? "0" + addPwdSize : addPwdSize));
        }

        TextView mFingerFailHint1Text = findViewById(R.id.textView14);
        TextView mFingerFailHint2Text = findViewById(R.id.textView15);
        // Hand-specific hints need both feature A118A806 and a hand mode passed in the intent.
        if (mBleDeviceLocal != null && FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),
                mUserType, "A118A806") && handmode != -1) {
            mFingerFailHint1Text.setText(handmode == 0 ? R.string.tip_left_finger_entry_succeed : R.string.tip_right_finger_entry_succeed);
            mFingerFailHint2Text.setText(handmode == 0 ?
                    R.string.tip_name_left_finger_and_unlock_notification : R.string.tip_name_right_finger_and_unlock_notification);
        }
    }

    @Override
    public void doBusiness() {
        isNext = false;
        // Follows the model's request state, so the loading indicator is visible while the rename
        // request is in flight.
        viewModel.isShowDialog.observe(this, aBoolean -> {
            if (aBoolean) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
        // Any result, true or false, closes this screen, and when isNext is set the next entry
        // screen opens first. A failed name check in pushNameToService emits nothing, so the
        // screen stays open in that case.
        viewModel.isUpdateName.observe(this, aBoolean -> {
            if (isNext) {
                toAddFingerprin();
            }
            finish();
        });
    }

    @Override
    public int initVariableId() {
        return com.example.revfitting.BR.viewModel;
    }

    @Override
    public AddFingerSuccessActivityModel initViewModel() {
        return new AddFingerSuccessActivityModel(this.getApplication(), Injection.getFittingHttpRepository());
    }

    private void toAddFingerprin() {

        // The next screen receives this index plus one. An empty index counts as 1 and sends "2",
        // and "4" sends "5".
        int pwdListSize = 1;
        if (!TextUtils.isEmpty(addPwdSize)) {
            pwdListSize = Integer.parseInt(addPwdSize);
        }
        // Once the count raised in initView reaches the device type's limit, the screen closes
        // without opening another entry screen.
        boolean isReach = DeviceSpecialHelper.isReachFingerMaxByLocal(mBleDeviceLocal.getDeviceType(),
                DeviceStateManage.getInstance().getAddFingerPwdSize());
        if (isReach) {
            finish();
            return;
        }
        // Routes like the failure screen's retry: connected type 1 or 3 picks one of three entry
        // screens, type 2 uses the BLE lock screen only with feature A118A801, and other types
        // only show an offline toast. A new intent is built here, so only the extras put below are
        // passed on.
        if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
            Intent intent;
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),
                    mUserType, "A118A806")) {
                intent = new Intent(this, AddFingerSetActivity.class);
            } else {
                if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType,
                        mBleDeviceLocal.getMasterEsn())) {
                    intent = new Intent(this, AddFingerBleLockActivity.class);
                } else {
                    intent = new Intent(this, AddFingerprintActivity.class);
                }
            }
            // The accessory ESN, MAC and password are forwarded under the same A107A000 check that
            // initView used to read them.
            if (mBleDeviceLocal != null && FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),
                    mUserType, "A107A000")) {
                intent.putExtra(Constant.WRK_FINGER_ESN, wrkEsn);
                intent.putExtra(Constant.WRK_FINGER_MAC, wrkMac);
                intent.putExtra(Constant.WRK_FINGER_PWD1, wrkPwd1);
            }
            intent.putExtra(Constant.WRK_FINGER_PWD_LIST, "" + (pwdListSize + 1));
            startActivity(intent);
        } else if (mBleDeviceLocal.getConnectedType() == 2) {
            //网关锁录入密码
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),
                    mUserType, "A118A801")) {
                Intent intent = new Intent(this, AddFingerBleLockActivity.class);
                intent.putExtra(Constant.WRK_FINGER_PWD_LIST, "" + (pwdListSize + 1));
                startActivity(intent);
            }
        } else {
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),
                    mUserType, "A107A000")) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.dialog_fingerprint_input_accessory_offline);
            } else {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.tip_device_offline);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnCancel) {
            isNext = false;
            pushNameToService();
        } else if (view == binding.btnReDistribution) {
            isNext = true;
            pushNameToService();
        }
    }

    private void pushNameToService() {
        if (mBleDeviceLocal != null) {
            String nickName = binding.addFingerName.getText().toString();
            // Accepts names of 2 to 30 characters. Any other length shows a toast and emits
            // nothing, so the screen stays open.
            if (TextUtils.isEmpty(nickName) || nickName.length() <= 1 || nickName.length() >= 31) {
                showToast(R.string.dialog_lock_name_length_limit);
            } else {
                viewModel.sendPwdDataToServiceAndLocal(mBleDeviceLocal.getEsn(), nickName, mKeyNum);
            }
        } else {
            // With no lock nothing is sent, but emitting false still triggers the isUpdateName
            // observer.
            viewModel.isUpdateName.setValue(false);
        }
    }
}
