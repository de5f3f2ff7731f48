/*
 * Asks the bound device to bind an accessory, then waits for the device's reply while showing
 * progress animations. initView sends the bind request and sets a 90-second timeout on the
 * main-thread handler. doBusiness starts two animation loops on that same handler. A read message
 * with code 154 and result 200 leads either to the naming screen, closing the earlier add-flow
 * screens, or to the failure screen; the timeout also leads to the failure screen. onDestroy drops
 * every pending handler message, so no loop or timeout fires after the screen is gone.
 */
package com.example.revfitting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.LockAppManager;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityFittingConnectBinding;
import com.example.revfitting.vm.FittingConnectViewModel;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.fitting.AddPartsResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class FittingConnectActivity extends BaseTwoActivity<ActivityFittingConnectBinding, FittingConnectViewModel> {
    private BleDeviceLocal bleDeviceLocal;

    /**
     * Copy of the intent's pair mode, kept so toFailedActivity can pass it back for a retry.
     */
    private int pairMode = 2;

    private String supModel = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // Without a bound device there is no serial to bind against, so the screen closes before
        // any request or timer starts.
        if(bleDeviceLocal==null){
            finish();
            return;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fitting_connect;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_accessory));

        pairMode = getIntent().getIntExtra(Constant.PAIRMODE,2);
        supModel = getIntent().getStringExtra(Constant.SUPMODEL);

        // the activity is already finishing when no device is bound
        if (bleDeviceLocal == null) {
            return;
        }
        viewModel.bindPart(bleDeviceLocal.getEsn(),pairMode,supModel);

        // Prevents a second timeout from being set if initView runs again while one is still
        // pending.
        if (!handler.hasMessages(TIME_OUT)) {
            handler.sendEmptyMessageDelayed(TIME_OUT, 90 * 1000);
        }
    }

    @Override
    public void doBusiness() {
        // Resets the frame counter so the center image starts again from the first frame.
        index=0;
        viewModel.toastContent.observe(this, string -> showToast(string));
        // Starts the ripple sequence after 666 ms; message 4 starts the center-image cycle after
        // 500 ms.
        handler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, 666);
        handler.sendEmptyMessageDelayed(4, 500);
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public FittingConnectViewModel initViewModel() {
        return new FittingConnectViewModel(this.getApplication(), Injection.getFittingHttpRepository());
    }

    /**
     * TIME_OUT is the only code sent besides MSG_SHOW_ANIM and 4, so it is the message that
     * reaches the failure branch in handleMessage.
     */
    private static final int TIME_OUT = 1;
    private static final int MSG_SHOW_ANIM = 0X102;
    /**
     * Counts how many of the four ripple views have started; the sequence stops once it reaches 4.
     */
    private int mAnimPage = 0;//动画
    /**
     * Frame counter for the center image; index % 3 picks one of three drawables.
     */
    private int index = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each MSG_SHOW_ANIM starts the next ripple view and schedules itself again 666 ms
            // later, so the four start staggered, at 666, 1332, 1998 and 2664 ms. After the
            // fourth, the counter reaches 4 and the loop stops, while the animations already
            // started keep repeating.
            if (msg.what == MSG_SHOW_ANIM) {
                //显示动画
                if (mAnimPage < 4) {
                    if (mAnimPage == 0) {
                        startAnimation(binding.activityWifiConnect1Anim);
                    } else if (mAnimPage == 1) {
                        startAnimation(binding.activityWifiConnect2Anim);
                    } else if (mAnimPage == 2) {
                        startAnimation(binding.activityWifiConnect3Anim);
                    } else if (mAnimPage == 3) {
                        startAnimation(binding.activityWifiConnect4Anim);
                    }
                    mAnimPage++;
                    handler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, 666);
                }
                return;
            }
            // Message 4 swaps the center image every 500 ms, cycling frames 1, 2, 3, 1 and so on
            // until the screen is destroyed.
            if (msg.what == 0x04) {
                if (index % 3 == 0)
                    binding.imageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_1);
                else if (index % 3 == 1)
                    binding.imageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_2);
                else if (index % 3 == 2)
                    binding.imageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_3);
                index++;
                handler.sendEmptyMessageDelayed(0x04, 500);
            } else {
                toFailedActivity();
            }
        }
    };

    @Override
    protected void onReadMessage(LockMessageRes readMessage) {
        super.onReadMessage(readMessage);
        Timber.e("%s onReadMessage", this.getClass().getName());
        if (null == readMessage)
            return;

        // Only type-2 results with code 200 are handled; anything else is ignored and the timeout
        // stays set.
        if (readMessage.getMessgaeType() == 2 &&
                readMessage.getResultCode() == 200) {
            Timber.e("%s", readMessage.toString());
            if (readMessage.getMessageCode() == 154) {
                AddPartsResponseBean addPartsResponseBean = (AddPartsResponseBean) readMessage.getWifiLockBaseResponseBean();

                // A reply without params is dropped and the screen stays open, leaving the outcome
                // to the timeout.
                if (addPartsResponseBean == null || addPartsResponseBean.getParams() == null) return;

                if (addPartsResponseBean.getCode() == 200) {
                    //添加成功，
                    Intent intent = new Intent(FittingConnectActivity.this, AddFittingNameActivity.class);

                    String fittingEsn = "";
                    // The serial uses partSn first and falls back to sn; if both are empty, an
                    // empty serial is passed on.
                    if (!TextUtils.isEmpty(addPartsResponseBean.getParams().getPartSn())) {
                        fittingEsn = addPartsResponseBean.getParams().getPartSn();
                    } else if (!TextUtils.isEmpty(addPartsResponseBean.getParams().getSn())) {
                        fittingEsn = addPartsResponseBean.getParams().getSn();
                    }

                    intent.putExtra(Constant.WRK_FITTINGESN, fittingEsn);

                    String mac = addPartsResponseBean.getParams().getMac();

                    // An empty mac falls back to partsMac.
                    if(TextUtils.isEmpty(mac)){
                        mac = addPartsResponseBean.getParams().getPartsMac();
                    }

                    // With no MAC at all, the suggested name is the serial itself.
                    if (TextUtils.isEmpty(mac)) {
                        intent.putExtra(Constant.WRK_FITTINGNAME, fittingEsn);
                    } else {
                        // The suggested name is WFC plus the last six hex characters of the MAC,
                        // upper-cased with colons removed; for example "aa:bb:cc:dd:ee:ff" becomes
                        // "AABBCCDDEEFF" and then "WFCDDEEFF".
                        mac = mac.replace(":", "").toUpperCase();
                        int len = mac.length();
                        mac = mac.substring(len - 6, len);
                        String name = "WFC" + mac;
                        intent.putExtra(Constant.WRK_FITTINGNAME, name);
                    }
                    startActivity(intent);
                    // Closes both instruction steps and the accessory list, so Back from the
                    // naming screen does not return to them.
                    LockAppManager.getAppManager().finishActivity(AddFittingFirstStepActivity.class);
                    LockAppManager.getAppManager().finishActivity(AddFittingSecondStepActivity.class);
                    LockAppManager.getAppManager().finishActivity(AddFittingActivity.class);
                    finish();
                } else {
                    // A non-200 code inside the response counts as a failed add.
                    toFailedActivity();
                }
            }
        }
    }

    /**
     * Passes the same supModel and pairMode so the failure screen's retry binds again with
     * identical parameters. It then closes this screen, whose onDestroy cancels the timeout and
     * the animation loops.
     */
    private void toFailedActivity() {
        Intent intent = new Intent(FittingConnectActivity.this,AddFittingFailedActivity.class);
        intent.putExtra(Constant.SUPMODEL,supModel);
        intent.putExtra(Constant.PAIRMODE,pairMode);
        startActivity(intent);
        finish();
    }

    /**
     * Each ripple grows around its center to 2.5 times its size while fading to transparent over 2
     * seconds, restarting without end.
     */
    private void startAnimation(ImageView mView) {

        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 2.5f, 1, 2.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new LinearInterpolator());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        scaleAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setFillAfter(false);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);

        mView.startAnimation(set);

    }
}
