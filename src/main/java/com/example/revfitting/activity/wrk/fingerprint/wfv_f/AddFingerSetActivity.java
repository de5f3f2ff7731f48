/*
 * Lets the user choose a left or right side for fingerprint entry, then starts entry on the lock
 * either directly or through a hub. initView highlights the right option to match the default
 * fingerMode of 3. The left and right buttons swap backgrounds, icons and text colors and set
 * fingerMode to 2 or 3. Next shows a loading indicator and sends a hub request when the device has
 * a master ESN, otherwise a direct request for its own ESN. Replies come through onReadMessage:
 * message code 164 is handled by processPwd, and code 166 posts MSG_ADD_FINGER, which opens
 * AddFingerHintActivity with the chosen fingerMode.
 */
package com.example.revfitting.activity.wrk.fingerprint.wfv_f;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.ViewUtils;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.fingerprint.AddFingerFailActivity;
import com.example.revfitting.activity.wrk.fingerprint.AddFingerprintStepActivity;
import com.example.revfitting.databinding.ActivityAddWfvFingerSetViewBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockInsertPwdRspBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class AddFingerSetActivity extends BaseTwoActivity<ActivityAddWfvFingerSetViewBinding, AddFingerSetModel> implements View.OnClickListener {
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * 2 means left and 3 right; it starts at 3 to agree with the right option highlighted in
     * initView, and is read only by the MSG_ADD_FINGER branch of mHandler.
     */
    private int fingerMode = 3; // 选择的翻转模式

    /**
     * Distinct from 200 and 201 so mHandler can tell the three outcomes apart.
     */
    private static final int MSG_ADD_FINGER = 2541;

    private static final int MSG_START_INSERT_PWD_STATE = 200;
    private static final int MSG_START_INSERT_PWD_ERR = MSG_START_INSERT_PWD_STATE+1;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_wfv_finger_set_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_fingerprint));
        // Shared device record: its master ESN decides hub or direct mode, and its ESN, MAC and
        // device type fill the request.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        binding.addFingerprintBtnNext.setOnClickListener(this);
        binding.addFingerLeft.setOnClickListener(this);
        binding.addFingerRight.setOnClickListener(this);

        binding.addFingerprintHintIcon.setGifResource(R.drawable.add_wfv_f_finger_lr);

        binding.addFingerLeft.setBackground(getResources().getDrawable(R.drawable.activity_add_wifi_edit_back));
        // Initial highlight has right selected and left dimmed, matching fingerMode = 3; onClick
        // repeats the same background, icon and text-color pairs for whichever side is picked.
        binding.addFingerRight.setBackground(getResources().getDrawable(R.drawable.activity_wfv_finger_set_true_back));
        binding.addFingerLeftIcon.setImageDrawable(getResources().getDrawable(R.mipmap.wfv_f_add_finger_false_icon));
        binding.addFingerRightIcon.setImageDrawable(getResources().getDrawable(R.mipmap.wfv_f_add_finger_true_icon));
        binding.addFingerLeftText.setTextColor(getResources().getColor(R.color.c666666));
        binding.addFingerRightText.setTextColor(getResources().getColor(R.color.c4277FF));
        // Clips the animation view to 8 dp corners, converted to pixels for the screen density.
        ViewUtils.setClipViewCornerRadius(binding.addFingerprintHintIcon, SizeUtils.dp2px(8f)); // Set rounded corner
    }

    @Override
    public void initData(Bundle extras) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_START_INSERT_PWD_STATE) {
                Intent intent = new Intent(AddFingerSetActivity.this, AddFingerprintStepActivity.class);
                intent.putExtra(Constant.PARTSESN, mBleDeviceLocal.getEsn());
                intent.putExtra(Constant.ENTER_FINGERPRINT_MODEL, AddFingerFailActivity.ENTER_MODEL_WIFI);
                startActivity(intent);
                finish();
            } else if (message.what == MSG_START_INSERT_PWD_ERR){
                // Shown centered on screen through ToastUtils.
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.dialog_fingerprint_in_use);
            } else if (message.what == MSG_ADD_FINGER){
                Intent intent = new Intent(AddFingerSetActivity.this, AddFingerHintActivity.class);
                // Carries the selected side so AddFingerHintActivity shows the matching animation;
                // that screen treats 2 as left and anything else as right.
                intent.putExtra("addFingerMode", fingerMode);
                startActivity(intent);
                finish();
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
            if (lockMessage.getResultCode() == 200) {
                switch (lockMessage.getMessageCode()) {

                    case 164:
                        processPwd((WifiLockInsertPwdRspBean) lockMessage.getWifiLockBaseResponseBean());
                        break;

                    // Unlike 164, this case carries no response bean to check; receiving the code
                    // with result 200 is enough to clear loading and move to the hint screen.
                    case 166:
                        dismissLoading();
                        mHandler.sendEmptyMessage(MSG_ADD_FINGER);
                        break;

                }
            } else if (lockMessage.getResultCode() == 129) {
                // Result code 129 only clears the indicator, with no toast or navigation.
                dismissLoading();
            }
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AddFingerSetModel initViewModel() {
        return new AddFingerSetModel(getApplication(), Injection.getFittingHttpRepository());
    }
    /**
     * add Finger processing results
     */
    private void processPwd(WifiLockInsertPwdRspBean insertRsp) {
        // A null bean or a code other than 200 both count as failure and post
        // MSG_START_INSERT_PWD_ERR; only code 200 posts the success message.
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
    public void onClick(View v) {
        if (v == binding.addFingerprintBtnNext) {
            showLoading();
            // TextUtils.isEmpty is true for both null and empty, so a device with no master ESN
            // takes the direct branch; otherwise the request targets the master ESN and lists this
            // device's ESN, MAC and type as part fields.
            if (!TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
                viewModel.hubInstallPwd(mBleDeviceLocal.getMasterEsn(), mBleDeviceLocal.getEsn(),
                        mBleDeviceLocal.getMac(), mBleDeviceLocal.getDeviceType()); // If it is Hub mode
            } else {
                viewModel.installPwd(mBleDeviceLocal.getEsn()); // WIFI - F
            }
        }else if (v == binding.addFingerLeft) {
            // Picking a side only changes local state and styling; nothing is sent until Next is
            // pressed, and the value is used only once message code 166 arrives.
            fingerMode = 2;
            binding.addFingerLeft.setBackground(getResources().getDrawable(R.drawable.activity_wfv_finger_set_true_back));
            binding.addFingerRight.setBackground(getResources().getDrawable(R.drawable.activity_add_wifi_edit_back));
            binding.addFingerLeftIcon.setImageDrawable(getResources().getDrawable(R.mipmap.wfv_f_add_finger_true_icon));
            binding.addFingerRightIcon.setImageDrawable(getResources().getDrawable(R.mipmap.wfv_f_add_finger_false_icon));
            binding.addFingerLeftText.setTextColor(getResources().getColor(R.color.c4277FF));
            binding.addFingerRightText.setTextColor(getResources().getColor(R.color.c666666));
        } else if (v == binding.addFingerRight) {
            fingerMode = 3;
            binding.addFingerLeft.setBackground(getResources().getDrawable(R.drawable.activity_add_wifi_edit_back));
            binding.addFingerRight.setBackground(getResources().getDrawable(R.drawable.activity_wfv_finger_set_true_back));
            binding.addFingerLeftIcon.setImageDrawable(getResources().getDrawable(R.mipmap.wfv_f_add_finger_false_icon));
            binding.addFingerRightIcon.setImageDrawable(getResources().getDrawable(R.mipmap.wfv_f_add_finger_true_icon));
            binding.addFingerLeftText.setTextColor(getResources().getColor(R.color.c666666));
            binding.addFingerRightText.setTextColor(getResources().getColor(R.color.c4277FF));
        }
    }
}
