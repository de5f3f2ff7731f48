/*
 * Shows a side-specific fingerprint hint and starts fingerprint entry on the lock. initView picks
 * the left or right animation and text from the addFingerMode extra. The Next button shows a
 * loading indicator and asks the view model to send an add-fingerprint request for the current
 * device's ESN. The outcome arrives later through onReadMessage: a type 2 message with result 200
 * and message code 164 goes to processPwd, which posts to mHandler. The handler then either opens
 * AddFingerprintStepActivity and finishes, or shows an in-use toast; both a click and a success
 * message read the ESN from mBleDeviceLocal.
 */
package com.example.revfitting.activity.wrk.fingerprint.wfv_f;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.fingerprint.AddFingerFailActivity;
import com.example.revfitting.activity.wrk.fingerprint.AddFingerprintStepActivity;
import com.example.revfitting.databinding.ActivityAddWfvFingerHintViewBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockInsertPwdRspBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class AddFingerHintActivity extends BaseTwoActivity<ActivityAddWfvFingerHintViewBinding, AddFingerHintModel> implements View.OnClickListener {
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Overwritten in initView from the addFingerMode extra; 2 selects the left-side hint and any
     * other value the right-side hint.
     */
    private int fingerMode = 3; // 选择的翻转模式


    /**
     * Handler message codes used only inside this activity; MSG_START_INSERT_PWD_ERR works out to
     * 200 + 1 = 201, so the two codes stay distinct.
     */
    private static final int MSG_START_INSERT_PWD_STATE = 200;
    private static final int MSG_START_INSERT_PWD_ERR = MSG_START_INSERT_PWD_STATE+1;

    @Override
    public void initData(Bundle extras) {
        // Device whose ESN is sent in the request and passed on to the next screen, read from the
        // shared DeviceStateManage singleton.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_wfv_finger_hint_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_fingerprint));
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        binding.addFingerprintBtnNext.setOnClickListener(this);
        // A missing extra falls back to 2, so the screen then shows the left-side animation and
        // text.
        fingerMode = getIntent().getIntExtra("addFingerMode", 2);
        if (fingerMode == 2) {
            binding.addFingerprintHintIcon.setGifResource(R.drawable.add_wfv_f_finger_l);
            binding.addFingerprintHintViewText.setText(R.string.tip_left_side_entry_ready);
        } else {
            binding.addFingerprintHintIcon.setGifResource(R.drawable.add_wfv_f_finger_r);
            binding.addFingerprintHintViewText.setText(R.string.tip_right_side_entry_ready);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    /**
     * Bound to the main looper so starting the next activity, finishing and toasting run on the UI
     * thread, whatever thread processPwd is called from.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_START_INSERT_PWD_STATE) {
                Intent intent = new Intent(AddFingerHintActivity.this, AddFingerprintStepActivity.class);
                intent.putExtra(Constant.PARTSESN, mBleDeviceLocal.getEsn());
                intent.putExtra(Constant.ENTER_FINGERPRINT_MODEL, AddFingerFailActivity.ENTER_MODEL_WIFI);
                startActivity(intent);
                // Finishing removes this hint screen from the back stack, so Back from the step
                // screen does not return here.
                finish();
            } else if (message.what == MSG_START_INSERT_PWD_ERR){
                showToast(R.string.dialog_fingerprint_in_use);
            }
        }
    };

    @Override
    protected void onReadMessage(LockMessageRes lockMessage) {
        super.onReadMessage(lockMessage);
        Timber.e(getClass().getName() + " onReadMessage");
        if (lockMessage == null) {
            return;
        }
        //蓝牙
        if (lockMessage.getMessgaeType() == 1) {
            lockMessage.getBleResultBea();

        } else if (lockMessage.getMessgaeType() == 2) {
            // Only result code 200 is dispatched by message code; 129 just clears the loading
            // indicator, and other result codes leave the indicator as it is.
            if (lockMessage.getResultCode() == 200) {
                switch (lockMessage.getMessageCode()) {

                    case 164:
                        // The cast assumes message code 164 carries a WifiLockInsertPwdRspBean;
                        // processPwd treats a null bean as a failure.
                        processPwd((WifiLockInsertPwdRspBean) lockMessage.getWifiLockBaseResponseBean());
                        break;
                }
            } else if (lockMessage.getResultCode() == 129) {
                dismissLoading();
            }
        }
    }

    /**
     * add Finger processing results
     */
    private void processPwd(WifiLockInsertPwdRspBean insertRsp) {
        // Loading is cleared first so the indicator disappears on both the success and the failure
        // path.
        dismissLoading();
        if (insertRsp != null) {
            if (insertRsp.getCode() == 200) {
                // 200 成功
                mHandler.sendEmptyMessage(MSG_START_INSERT_PWD_STATE);
            } else {
                // 添加失败
                mHandler.sendEmptyMessage(MSG_START_INSERT_PWD_ERR);
            }
        } else {
            // 添加失败
            mHandler.sendEmptyMessage(MSG_START_INSERT_PWD_ERR);
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AddFingerHintModel initViewModel() {
        return new AddFingerHintModel(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.addFingerprintBtnNext) {
            // The indicator stays up until onReadMessage receives a matching result; the HTTP
            // observer itself only reports failures by toast.
            showLoading();
            viewModel.installPwd(mBleDeviceLocal.getEsn());
        }
    }
}
