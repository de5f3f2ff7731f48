/*
 * Shows the first fingerprint-entry screen. On Next it asks the view model to reserve a password
 * slot on the lock, and the lock's reply arrives through onReadMessage. processPwd turns that
 * reply into a handler message. The handler then either opens AddFingerprintStepActivity with the
 * ESNs it needs or shows an in-use or maximum-reached toast. The lock record and user type set in
 * initData are shared by the click handler and the message handler, and doBusiness reloads the
 * lock record.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.revbaseview.util.LockAppManager;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityAddFingerprintViewBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockInsertPwdRspBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

/**
 * 占用密码前 ui/录入指纹 第一页
 */

public class AddFingerprintActivity extends BaseTwoActivity<ActivityAddFingerprintViewBinding, AddFingerprintMode> implements View
        .OnClickListener {
    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;
    /**
     * Handler message types posted by processPwd. Reply code 200 maps to
     * MSG_START_INSERT_PWD_STATE and 203 maps to MSG_START_INSERT_PWD_FULL. Any other code, or a
     * null reply, maps to MSG_START_INSERT_PWD_ERR.
     */
    private static final int MSG_START_INSERT_PWD_STATE = 200;
    private static final int MSG_START_INSERT_PWD_ERR = 201;
    private static final int MSG_START_INSERT_PWD_FULL = 203;
    /**
     * Accessory values from the intent. They are passed to installPwd and forwarded to the step
     * screen when feature A107A000 is supported.
     */
    private String wrkEsn = "";
    private String wrkPwd1 = "";
    private String wrkMac = "";


    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal != null) {
            mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),
                    mBleDeviceLocal.getShareUserType());
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_START_INSERT_PWD_STATE) {
                //录指纹状态
                Intent intent = new Intent(AddFingerprintActivity.this, AddFingerprintStepActivity.class);
                // Marks the entry mode as WIFI for screens that read
                // Constant.ENTER_FINGERPRINT_MODEL.
                intent.putExtra(Constant.ENTER_FINGERPRINT_MODEL, AddFingerFailActivity.ENTER_MODEL_WIFI);
                if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),
                        mUserType, "A107A000")) {
                    // With feature A107A000 the accessory ESN serves as PARTSESN; otherwise the
                    // lock's own ESN is used.
                    intent.putExtra(Constant.PARTSESN, wrkEsn);
                    intent.putExtra(Constant.WRK_FINGER_ESN, wrkEsn);
                    intent.putExtra(Constant.WRK_FINGER_MAC, wrkMac);
                    intent.putExtra(Constant.WRK_FINGER_PWD1, wrkPwd1);
                } else {
                    intent.putExtra(Constant.PARTSESN, mBleDeviceLocal.getEsn());
                }
                startActivity(intent);
                // Finishing removes this screen, so back navigation from the step screen skips the
                // reserve step.
                finish();
            } else if (msg.what == MSG_START_INSERT_PWD_ERR) {
                showToast(R.string.dialog_fingerprint_in_use);
            } else if (msg.what == MSG_START_INSERT_PWD_FULL) {
                showToast(R.string.dialog_fgp_maximum);
            }
        }
    };

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_fingerprint_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //设置界面标题
        useCommonTitleBar(getString(R.string.title_add_fingerprint));
        LockAppManager.getAppManager().finishActivity("UpdateWrkFingerPrintName.class");
        // These are read whatever the lock supports and become null when the extras are absent,
        // replacing the empty defaults.
        wrkEsn = getIntent().getStringExtra(Constant.WRK_FINGER_ESN);
        wrkMac = getIntent().getStringExtra(Constant.WRK_FINGER_MAC);
        wrkPwd1 = getIntent().getStringExtra(Constant.WRK_FINGER_PWD1);

        binding.addFingerprintBtnNext.setOnClickListener(this);
        if (mBleDeviceLocal != null) {
            // The hint icon depends on the device type; with no lock the layout's icon stays.
            int resourceId = DeviceIconManager.getInstance().getFingerPrintHintIconRes(mBleDeviceLocal.getDeviceType());
            binding.addFingerprintHintIcon.setImageResource(resourceId);
        }
    }

    /**
     * 被动监听消息
     *
     * @param messageRes 数据
     */
    @Override
    protected void onReadMessage(LockMessageRes messageRes) {
        super.onReadMessage(messageRes);
        Timber.e("%s onReadMessage", this.getClass().getName());
        if (messageRes == null) {
            return;
        }

        // Only replies of message type 2 are handled. Result code 200 with message code 164 is the
        // slot reply and goes to processPwd, and result code 129 only hides the loading indicator.
        // Any other message leaves the indicator shown.
        if (messageRes.getMessgaeType() == 2) {
            if (messageRes.getResultCode() == 200) {
                if (messageRes.getMessageCode() == 164) {
                    processPwd((WifiLockInsertPwdRspBean) messageRes.getWifiLockBaseResponseBean());
                }
            } else if (messageRes.getResultCode() == 129) {
                dismissLoading();
            }
        }
    }

    private void processPwd(WifiLockInsertPwdRspBean pwdBean) {
        dismissLoading();
        if (pwdBean != null) {
            if (pwdBean.getCode() == 200) {
                mHandler.sendEmptyMessage(MSG_START_INSERT_PWD_STATE);
            } else if (pwdBean.getCode() == 203) {
                mHandler.sendEmptyMessage(MSG_START_INSERT_PWD_FULL);
            } else {
                //设备返回指纹占用
                mHandler.sendEmptyMessage(MSG_START_INSERT_PWD_ERR);
            }
        } else {
            //指令返回异常
            mHandler.sendEmptyMessage(MSG_START_INSERT_PWD_ERR);
        }
    }

    @Override
    public void doBusiness() {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        viewModel.installPwd.observe(this, aBoolean -> aBoolean.booleanValue());
    }

    @Override
    public AddFingerprintMode initViewModel() {
        return new AddFingerprintMode(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public int initVariableId() {
        return com.example.revfitting.BR.viewModel;
    }

    @Override
    public void onClick(View view) {
        // The loading indicator shown here is hidden only when onReadMessage receives a matching
        // reply.
        showLoading();
        if (view.getId() == binding.addFingerprintBtnNext.getId()) {
            if (mBleDeviceLocal != null) {
                // With feature A107A000 the request also names the accessory ESN and MAC;
                // otherwise only the lock ESN is sent.
                if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),
                        mUserType, "A107A000")) {
                    viewModel.installPwd(mBleDeviceLocal.getEsn(), wrkEsn, wrkMac, "WRK01", "test");
                } else {
                    viewModel.installPwd(mBleDeviceLocal.getEsn());
                }
            }
        }
    }


}
