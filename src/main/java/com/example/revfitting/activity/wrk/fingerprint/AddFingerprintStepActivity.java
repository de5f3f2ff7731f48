/*
 * Drives the fingerprint-enrollment screen from progress reports that arrive in onReadMessage.
 * These arrive either as BLE results for command 0x35 or as Wi-Fi messages with codes 159 and 158.
 * Each report updates a step counter out of 8 and a per-step icon. On the Wi-Fi path, success,
 * failure and the 15-second timeout are routed through mHandler on the main looper; the BLE final
 * results start the result pages directly. The timeout is queued in initView and re-armed by every
 * intermediate report, so 15 s without one opens the failure page. The back key and the title bar
 * both open a confirm dialog that sends a cancel through the view model or over BLE, depending on
 * feature flags and connection type.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityAddFingerprintStepViewBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;
import com.example.servicedata.manager.http.respone.LockKeyAddBeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiFittingGetPartsInfoRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.fitting.AddFingerResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AddFingerprintStepActivity extends BaseTwoActivity<ActivityAddFingerprintStepViewBinding, AddFingerprintStepActivityMode> implements View.OnClickListener {
    private ImageView addFingerIcon;

    private TextView addFingerStepText;
    private TextView addFingerStepErr;
    private TextView addFingerHintText;
    private TextView addFingerType;

    private SelectDialog mCancelDialog;
    private BleDeviceLocal mBleDeviceLocal;

    /**
     * Taken from the PARTSESN extra and passed on to the success page.
     */
    private String mPartsEsn = "";
    private String mUserType;
    /**
     * Key number assigned by the lock on success: byte 3 of the BLE payload or params.isKeyNum()
     * on Wi-Fi; forwarded as PARESKEYNUM.
     */
    private int mKeyNum = 0;

    /**
     * The wrk* values stay "" unless initView reads them from the intent under feature code
     * "A107A000"; wrkEsn is matched against the serial in code-158 reports and wrkMac drives the
     * hub cancel path.
     */
    private String wrkEsn = "";
    private String wrkPwd1= "";
    private String wrkMac = "";
    /**
     * Starts as the WRK_FINGER_PWD_LIST extra and is replaced by key number + 1 on Wi-Fi success.
     */
    private String wrkPwdSize = "";
    /**
     * -1 until a successful Wi-Fi step reports a hand mode; forwarded to both result pages.
     */
    private int handmode=-1;
    /**
     * 添加成功
     */
    private static final int MSG_ADD_FINGER_OK = 200;
    /**
     * 添加失败
     */
    private static final int MSG_ADD_FINGER_FAIL = 201;
    /**
     * 超时后没有添加成功，也没有失败 需要跳到失败的页面
     */
    private static final int MSG_ADD_OUT_TIME = 202;
    /**超时15秒，跳添加失败页面 */
    private static final int add_finger_out_time = 15*1000;
    /**
     * Runs on the main looper so the result pages are started on the UI thread. Each branch starts
     * one page and finishes this one; failure and timeout share a branch, so both lead to the same
     * failure page.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==MSG_ADD_FINGER_OK){
                // Reuses the incoming intent, so every extra this page was opened with is carried
                // over; the puts below then overwrite the named extras with the current field
                // values.
                Intent intent = getIntent();
                intent.setClass(AddFingerprintStepActivity.this, AddFingerSuccessActivity.class);
                intent.putExtra(Constant.PARTSESN,mPartsEsn);
                intent.putExtra(Constant.PARESKEYNUM,mKeyNum);
                intent.putExtra(Constant.WRK_FINGER_PWD_LIST,wrkPwdSize);
                intent.putExtra(Constant.WRK_FINGER_ESN,wrkEsn);
                intent.putExtra(Constant.WRK_FINGER_MAC,wrkMac);
                intent.putExtra(Constant.WRK_FINGER_PWD1,wrkPwd1);
                intent.putExtra(Constant.WRK_FINGER_TYPE,handmode);
                startActivity(intent);
                finish();
            }else if (msg.what==MSG_ADD_FINGER_FAIL||msg.what==MSG_ADD_OUT_TIME){
                // The failure page gets the wrk fields and hand mode but no fresh key number or
                // password-list extras, only whatever the original intent already held.
                Intent intent = getIntent();
                intent.setClass(AddFingerprintStepActivity.this, AddFingerFailActivity.class);
                intent.putExtra(Constant.WRK_FINGER_ESN,wrkEsn);
                intent.putExtra(Constant.WRK_FINGER_MAC,wrkMac);
                intent.putExtra(Constant.WRK_FINGER_PWD1,wrkPwd1);
                intent.putExtra(Constant.WRK_FINGER_TYPE,handmode);
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all pending messages so none can open a result page after this page is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData(Bundle bundle) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // mUserType is combined with the device type in every isSupportFunction check on this
        // page, including the cancel dialog.
        mUserType = FunctionSetManager.getInstance().getUserType(
                mBleDeviceLocal.getIsAdmin(),
                mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_fingerprint_step_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_fingerprint), v->
                showCancelPwdDialog());

        mPartsEsn = getIntent().getStringExtra(Constant.PARTSESN);
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if(mBleDeviceLocal != null) {
            boolean supportAdminBle =  FunctionSetManager.getInstance().isSupportFunction(
                    mBleDeviceLocal.getDeviceType(),
                    mUserType, "A107A000");
            // The wrk extras are read only for devices and users with feature "A107A000";
            // otherwise wrkEsn, wrkMac and wrkPwd1 remain "".
            if (supportAdminBle) {
                wrkEsn = getIntent().getStringExtra(Constant.WRK_FINGER_ESN);
                wrkMac = getIntent().getStringExtra(Constant.WRK_FINGER_MAC);
                wrkPwd1 = getIntent().getStringExtra(Constant.WRK_FINGER_PWD1);
            }
        }
        // Read without any feature check, so it may be null if the extra is absent until a Wi-Fi
        // success overwrites it.
        wrkPwdSize = getIntent().getStringExtra(Constant.WRK_FINGER_PWD_LIST);

        addFingerIcon = findViewById(R.id.add_fingerprint_imageView);
        addFingerStepText = findViewById(R.id.add_fingerprint_step_textView);
        addFingerStepErr = findViewById(R.id.tv_next);
        addFingerHintText = findViewById(R.id.textView2);

        //超时后没有添加成功，也没有失败 需要跳到失败的页面
        mHandler.sendEmptyMessageDelayed(MSG_ADD_OUT_TIME, add_finger_out_time);

        // The left/right hand label is shown only when the device supports feature "A118A806".
        if (FunctionSetManager.getInstance().isSupportFunction(
                mBleDeviceLocal.getDeviceType(), mUserType,
                "A118A806")) {
            binding.addFingerprintType.setVisibility(View.VISIBLE);
        } else {
            binding.addFingerprintType.setVisibility(View.GONE);
        }

    }

    @Override
    public AddFingerprintStepActivityMode initViewModel() {
        return new  AddFingerprintStepActivityMode(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public boolean isAddFingerprintStepActivity() {
        return true;
    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);

        Timber.e("%s onReadMessage", this.getClass().getName());
        if (lockMessageRes == null){
            return;
        }
        // Type 1 carries a BLE result; only command 0x35 is acted on, and any other command is
        // ignored.
        if (lockMessageRes.getMessgaeType() == 1){

            BleResultBean bleResultBean = lockMessageRes.getBleResultBea();
            if (bleResultBean==null){
                Timber.e("mOnReceivedProcess bleResultBean == null");
                return;
            }
            switch (bleResultBean.getCMD()){
                case 0x35:
                    /**
                     * 添加指纹和密码反馈
                     */
                    addFingerprintPwdResult(bleResultBean);
                    break;
            }
        } else if(lockMessageRes.getMessgaeType() == 2){
            // Type 2 is acted on only with result code 200; code 159 carries enrollment progress
            // and code 158 carries a parts-state report.
            if(lockMessageRes.getResultCode() == 200) {
                Timber.e("%s", lockMessageRes.toString());
                //添加指纹反馈
                if (lockMessageRes.getMessageCode() == 159) {
                    AddFingerResponseBean addFingerResponseBean = (AddFingerResponseBean) lockMessageRes.getWifiLockBaseResponseBean();
                    if (addFingerResponseBean!=null&&addFingerResponseBean.getParams()!=null){
                        updateView(addFingerResponseBean);
                    }
                }else if (lockMessageRes.getMessageCode() ==158){
                    WifiFittingGetPartsInfoRspBean wifiFittingGetPartsInfoRspBean = (WifiFittingGetPartsInfoRspBean)lockMessageRes.getWifiLockBaseResponseBean();
                    if (wifiFittingGetPartsInfoRspBean!=null){
                        if (wifiFittingGetPartsInfoRspBean.getEventparams()!=null){
                            WifiFittingGetPartsInfoRspBean.EventparamsBean eventparamsBean = wifiFittingGetPartsInfoRspBean.getEventparams();
                            if (!TextUtils.isEmpty(eventparamsBean.getSn())){
                                // A report for the part whose serial equals wrkEsn with parts
                                // state 0 fails the enrollment at once, with no delay and no
                                // duplicate check. When wrkEsn is null, equals returns false and
                                // nothing happens.
                                if (eventparamsBean.getSn().equals(wrkEsn)){
                                    if (eventparamsBean.getPartsState()==0){
                                        mHandler.sendEmptyMessage(MSG_ADD_FINGER_FAIL);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Applies one Wi-Fi progress report in three ways: a final failure, a final success, or an
     * intermediate step that re-arms the timeout and shows either an error or the new count.
     */
    private void updateView(AddFingerResponseBean addFingerResponseBean) {
        AddFingerResponseBean.ParamsBean params = addFingerResponseBean.getParams();
        // The error code comes from the response's top-level code, not from params; it is only
        // consulted when a step is not successful.
        int errorCode = addFingerResponseBean.getCode();
        if (params == null) {
            return;
        }
        // Any nonzero count switches the hint to the second text; a count of 0 is reset to the
        // first text in the switch below.
        if (params.getCount() != 0) {
            addFingerHintText.setText(getString(R.string.page_text_add_fingerprint_view_item_2));
        }
        if (params.isFinalfailresult()) {
            // Queued after 500 ms and only when none is already pending, so repeated final-failure
            // reports open the failure page once.
            if (!mHandler.hasMessages(MSG_ADD_FINGER_FAIL)) {
                mHandler.sendEmptyMessageDelayed(MSG_ADD_FINGER_FAIL, 500);
            }
        } else if (params.isFinalsuccessresult()) {
            addFingerStepText.setText(params.getCount() + "/8");
            addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_9_hint_icon);
            addFingerStepErr.setVisibility(View.GONE);
            addFingerHintText.setVisibility(View.GONE);
            mKeyNum = params.isKeyNum();
            // Evaluated left to right as (mKeyNum + 1) + "", so key number 5 gives "6" rather than
            // "51".
            wrkPwdSize = mKeyNum + 1 + "";
            mHandler.removeMessages(MSG_ADD_OUT_TIME);
            if (!mHandler.hasMessages(MSG_ADD_FINGER_OK)) {
                mHandler.sendEmptyMessageDelayed(MSG_ADD_FINGER_OK,50);
            }
        } else {
            // Every intermediate report restarts the 15 s timeout, so the limit applies to the gap
            // between reports, not to the whole enrollment.
            mHandler.removeMessages(MSG_ADD_OUT_TIME);
            mHandler.sendEmptyMessageDelayed(MSG_ADD_OUT_TIME, add_finger_out_time);
            addFingerHintText.setVisibility(View.VISIBLE);
            if (!params.isSuccess()) {
                addFingerStepErr.setVisibility(View.VISIBLE);
                // Error code 204 picks a side tip from the hand mode: 1 shows the right-side text
                // and 0 the left. Any other hand mode leaves the previous error text in place.
                // Other error codes show the generic error.
                if(errorCode == 204){//类型错误提示
                    if(params.getHandmode()==1){
                        addFingerStepErr.setText(R.string.tip_fp_change_right_side_notification);
                    }else if(params.getHandmode()==0){
                        addFingerStepErr.setText(R.string.tip_fp_change_left_side_notification);
                    }
                }else {
                    addFingerStepErr.setText(R.string.page_text_add_fingerprint_view_item_4);
                }
            } else {
                addFingerStepText.setText(params.getCount() + "/8");
                addFingerStepErr.setVisibility(View.GONE);
                // The hand mode is stored even when it is -1; the label is changed only for other
                // values, with 0 choosing left and anything else right.
                handmode=params.getHandmode();
                if(params.getHandmode()!=-1) {
                    binding.addFingerprintType.setText(params.getHandmode() == 0 ?
                            R.string.btn_tip_fingerprint_entry_left
                            : R.string.btn_tip_fingerprint_entry_right);
                }
                // Count n shows step icon n+1, so count 3 shows the step 4 icon. Counts outside
                // 0..8 leave the icon unchanged, and only 0 also resets the hint text.
                switch (params.getCount()) {
                    case 1:
                        addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_2_hint_icon);
                        break;
                    case 2:
                        addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_3_hint_icon);
                        break;
                    case 3:
                        addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_4_hint_icon);
                        break;
                    case 4:
                        addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_5_hint_icon);
                        break;
                    case 5:
                        addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_6_hint_icon);
                        break;
                    case 6:
                        addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_7_hint_icon);
                        break;
                    case 7:
                        addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_8_hint_icon);
                        break;
                    case 8:
                        addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_9_hint_icon);
                        break;
                    case 0:
                        addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_1_hint_icon);
                        addFingerHintText.setText(getString(R.string.page_text_add_fingerprint_view_item_1));
                        break;
                }
            }
        }
    }

    /**
     * Status is byte 2 of the payload: 0xFC is a progress step with the step in byte 4; 0xFE
     * finishes the page; 0xFF is success with the key number in byte 3; 0xFD is failure. Any other
     * status is ignored. The payload must have at least 3 bytes, and 5 for a progress step.
     */
    private void addFingerprintPwdResult(BleResultBean bleResultBean) {
        byte[] data = bleResultBean.getPayload();
        // Masking reads the byte as unsigned so it can equal 0xFC and the other statuses;
        // unmasked, a byte 0xFC would widen to -4.
        int errorCode = 0xFF & data[2];
        /**录入过程中的进度*/
        if (errorCode == 0xFC) {
            byte ks = data[4];

            // A BLE progress step re-arms the same 15 s timeout as the Wi-Fi path.
            mHandler.removeMessages(MSG_ADD_OUT_TIME);
            mHandler.sendEmptyMessageDelayed(MSG_ADD_OUT_TIME, add_finger_out_time);

            // The signed byte is shown as is, e.g. 3 gives "3/8"; the switch below changes the
            // icon only for 0..8.
            addFingerStepText.setText((int)ks+ "/8");
            addFingerStepErr.setVisibility(View.GONE);
            switch (ks){
                case 0:
                    addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_1_hint_icon);
                    addFingerHintText.setText(getString(R.string.page_text_add_fingerprint_view_item_1));
                    break;
                case 1:
                    addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_2_hint_icon);
                    break;
                case 2:
                    addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_3_hint_icon);
                    break;
                case 3:
                    addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_4_hint_icon);
                    break;
                case 4:
                    addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_5_hint_icon);
                    break;
                case 5:
                    addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_6_hint_icon);
                    break;
                case 6:
                    addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_7_hint_icon);
                    break;
                case 7:
                    addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_8_hint_icon);
                    break;
                case 8:
                    addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_9_hint_icon);
                    break;
            }
        }else if (errorCode == 0xFE) {     //取消添加密码
            finish();
        }else if (errorCode == 0xFF){
            mKeyNum = data[3];
            /**上报数据*/
            dataRequestService();

            addFingerIcon.setBackgroundResource(R.mipmap.add_fingerprint_step_9_hint_icon);
            addFingerStepErr.setVisibility(View.GONE);
            addFingerHintText.setVisibility(View.GONE);

            // Success here starts the page directly instead of through mHandler; the timeout still
            // queued is dropped by onDestroy.
            Intent intent = getIntent();
            intent.putExtra(Constant.PARESKEYNUM, mKeyNum);
            // The password-list extra is key number + 1, e.g. key 3 gives "4"; wrkPwdSize is not
            // updated on this path.
            intent.putExtra(Constant.WRK_FINGER_PWD_LIST, mKeyNum + 1 + "");
            intent.setClass(this, AddFingerSuccessActivity.class);
            startActivity(intent);
            finish();
        }else if(errorCode == 0XFD){
            // BLE failure opens the failure page with only the original intent extras; the wrk
            // fields and hand mode are not added here.
            Intent intent = getIntent();
            intent.setClass(this, AddFingerFailActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press opens the dialog and consumes the event; auto-repeated key
        // events fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showCancelPwdDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog is built once and reused, and it is shown only when it is not already visible.
     */
    private void showCancelPwdDialog() {
        /**退出添加指纹密码页面*/
        if (mCancelDialog == null) {
            mCancelDialog = new SelectDialog(this);
            mCancelDialog.setMessage(getString(R.string.dialog_quit_fingerprint_input));

            mCancelDialog.setOnCancelClickListener(v -> mCancelDialog.dismiss());

            // Confirm picks a cancel route and then finishes the page; if the current device is
            // null, nothing is sent and the page stays open.
            mCancelDialog.setOnConfirmListener(v -> {
                mCancelDialog.dismiss();
                BleDeviceLocal local = DeviceStateManage.getInstance().getBleDeviceLocal();
                if(local != null) {
                    boolean supportHubAddFinger =  FunctionSetManager.getInstance().isSupportFunction(
                            local.getDeviceType(),
                            mUserType, "A107A000");
                    // Same feature code that loaded the wrk fields. Connected types 1 and 3 cancel
                    // through the view model with wrkEsn and wrkMac minus colons ("AA:BB" becomes
                    // "AABB"), and only when "A118A800" is supported and wrkMac is not empty. All
                    // other types use the BLE cancel under "A118A801".
                    if(supportHubAddFinger) {
                        if (local.getConnectedType() == 1
                                || local.getConnectedType() == 3) {
                            boolean isSupport = FunctionSetManager.getInstance().isSupportFunction(
                                    local.getDeviceType(),
                                    mUserType, "A118A800");
                            if (isSupport&&!TextUtils.isEmpty(wrkMac)) {
                               String wrkMacStr = wrkMac.replaceAll(":","");
                                viewModel.cancelPwd(wrkEsn,wrkMacStr,local);
                            }
                        } else {
                            boolean isSupport = FunctionSetManager.getInstance().isSupportFunction(
                                    local.getDeviceType(),
                                    mUserType, "A118A801");
                           if (isSupport){
                               /**取消录入**/
                               cancelPwd();
                           }
                        }
                    }
                    else {
                        // Without that feature, types 1 and 3 use HubCancelPwd when the device has
                        // a master ESN and cancelPwd otherwise, both under "A118A800". Type 2 uses
                        // the BLE cancel; any other type sends nothing but still finishes.
                        if (local.getConnectedType() == 1
                                || local.getConnectedType() == 3) {
                            boolean isSupport = FunctionSetManager.getInstance().isSupportFunction(
                                    local.getDeviceType(),
                                    mUserType, "A118A800");
                            if (isSupport) {
                                if (!TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
                                    viewModel.HubCancelPwd(mBleDeviceLocal.getEsn(), mBleDeviceLocal.getMac(), mBleDeviceLocal.getDeviceType(), mBleDeviceLocal.getMasterEsn());
                                } else {
                                    viewModel.cancelPwd(local.getEsn(), local.getMac(), local);
                                }
                            }
                        } else if (local.getConnectedType() == 2) {

                            boolean isSupport = FunctionSetManager.getInstance().isSupportFunction(
                                    local.getDeviceType(),
                                    mUserType, "A118A801");
                            if (isSupport) {
                                /**取消录入**/
                                cancelPwd();
                            }
                        }
                    }
                    finish();
                }
            });
        }
        if (!mCancelDialog.isShowing()) {
            mCancelDialog.show();
        }
    }

    public void cancelPwd() {
        // Both timers are cleared before the checks below, so neither can open the failure page
        // even when no cancel is sent.
        mHandler.removeMessages(MSG_ADD_OUT_TIME);
        mHandler.removeMessages(MSG_ADD_FINGER_FAIL);
        // Needs the BLE session for this device's MAC with both pwd1 and pwd3 present; if any is
        // missing, it logs and returns without sending.
        BleBean mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (mBleBean == null) {
            Timber.e("nextStep mBleBean == null");
            return;
        }

        if (mBleBean.getPwd1() == null) {
            Timber.e("nextStep mBleBean.getPwd1() == null");
            return;
        }

        if (mBleBean.getPwd3() == null) {
            Timber.e("nextStep mBleBean.getPwd3() == null");
            return;
        }
        // Message type 3 carries raw command bytes; it is posted on EventBus for whichever
        // subscriber handles LockMessage, addressed to the session's MAC.
        LockMessage lockMessage = new LockMessage();
        lockMessage.setMessageType(3);

        byte[] dataValue = BleCommandFactory
                .addFingerprintPwd((byte) 0x02,
                        (byte) 0x00,
                        (byte) 0xFF,
                        (byte) 0xFE,
                        mBleBean.getPwd1(),
                        mBleBean.getPwd3());

        lockMessage.setBytes(dataValue);
        lockMessage.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
        EventBus.getDefault().post(lockMessage);
    }

    /**
     * Registers one fingerprint key for the device's ESN, using the key number as both its number
     * and its nickname, with password type 4.
     */
    private void dataRequestService() {
                List<LockKeyAddBeanReq.PwdListBean> addBeans = new ArrayList<>();
                LockKeyAddBeanReq.PwdListBean addBean = new LockKeyAddBeanReq.PwdListBean();
                addBean.setNum(mKeyNum);
                addBean.setNickName(mKeyNum + "");
                // Creation time is in whole seconds: milliseconds divided by 1000, truncated.
                addBean.setCreateTime(System.currentTimeMillis() / 1000);
                addBean.setPwdType(4);
                addBeans.add(addBean);
                LockKeyAddBeanReq lockKeyAddBeanReq = new LockKeyAddBeanReq();
                lockKeyAddBeanReq.setPwdList(addBeans);
                lockKeyAddBeanReq.setEsn(mBleDeviceLocal.getEsn());

                // Success only dismisses the loading indicator and failure does nothing, so
                // navigation never waits on this request.
                ObservableDecorator.decorate(HttpRequest.getInstance().addLockKey(getToken(), lockKeyAddBeanReq)).safeSubscribe(new BaseRspObserver<LockKeyAddBeanRsp>() {
                    @Override
                    public void onSuccess(LockKeyAddBeanRsp lockKeyAddBeanRsp) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });

    }
}
