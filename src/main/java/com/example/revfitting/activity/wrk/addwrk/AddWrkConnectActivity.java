/*
 * Waiting screen that sends an accessory bind request and waits for the device's answer. initView
 * arms a 90-second timeout, starts a pulse animation on four rings, and sends the bind using the
 * ESN of the device held by DeviceStateManage as master and the ESN extra as accessory. A device
 * message with code 0x9a and inner code 200 opens AddWrkSuccessActivity and closes the earlier
 * add-accessory screens. Any other inner code, the timeout, or a false isAddWrkSue event opens
 * AddWrkFailActivity with the same extras, so a retry can rebuild this screen. A false tokenErr
 * event logs the user out.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.LockAppManager;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.activity.AddFittingActivity;
import com.example.revfitting.activity.AddFittingFirstStepActivity;
import com.example.revfitting.activity.AddFittingSecondStepActivity;
import com.example.revfitting.databinding.ActivityAddWrkConnectViewBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.fitting.AddPartsResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class AddWrkConnectActivity extends BaseTwoActivity<ActivityAddWrkConnectViewBinding, AddWrkConnectActivityModel> {

    private static final int MSG_SHOW_ANIM = 0x9f;
    /**
     * Timeout message; the handler's final else branch catches it, so any message code other than
     * MSG_SHOW_ANIM and 4 also leads to the fail screen.
     */
    private static final int MSG_CONGIG_OUT_TIME = 0xeb;
    /**
     * Number of rings already started, from 0 to 4; each MSG_SHOW_ANIM starts the next ring until
     * all four run.
     */
    private int mAnimPage = 0;
    private String deviceType = "";

    private int pairMode = 1;
    private String supModel = "";

    /**
     * Frame counter for the centre image; its value modulo 3 picks one of three drawables.
     */
    private int index = 0;

    private GetCheckPwd1BeanRsp pwd1BeanRsp;
    private BleDeviceLocal bleDeviceLocal;
    private String mEsn,mMac;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_wrk_connect_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        useCommonTitleBar(getString(R.string.title_set_accessories));

        pairMode = getIntent().getIntExtra(Constant.PAIRMODE, 1);
        supModel = getIntent().getStringExtra(Constant.SUPMODEL);

        // The hasMessages check keeps at most one pending timeout.
        if (!handler.hasMessages(MSG_CONGIG_OUT_TIME)) {
            handler.sendEmptyMessageDelayed(MSG_CONGIG_OUT_TIME, 1000 * 90);
        }
        // Observers are registered before processGetPwd1 sends the request, so events raised by
        // the view model reach this screen.
        initModel();
        index = 0;
        handler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, 0);
        // Message 4 is queued only here and the handler does not queue it again, so it shows the
        // frame for index 0.
        handler.sendEmptyMessageDelayed(4, 0);
        pwd1BeanRsp = getIntent().getParcelableExtra("searchDeviceContent");
        mEsn=getIntent().getStringExtra("ESN");
        // Requires the searchDeviceContent extra; without it pwd1BeanRsp is null and getModel
        // throws here.
        deviceType = pwd1BeanRsp.getModel();
        processGetPwd1();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initModel() {
        viewModel.isAddWrkSue.observe(this, AddSue -> {
            if (!AddSue) {
                gotoBleConnectFail();
            }
        });

        viewModel.tokenErr.observe(this,b->{
            if(!b){
                onLoginOut(true,this);
            }
        });
    }

    private void gotoBleConnectFail() {
        // Drops the pending timeout first, so the timer cannot open the fail screen a second time
        // before this screen is destroyed.
        handler.removeMessages(MSG_CONGIG_OUT_TIME);
        Intent mediatorLiveIntent = new Intent(this, AddWrkFailActivity.class);
        mediatorLiveIntent.putExtra(Constant.PAIRMODE, pairMode);
        mediatorLiveIntent.putExtra(Constant.SUPMODEL, supModel);
        // Forwards the four extras this screen was started with; AddWrkFailActivity copies them
        // back into the retry intent.
        mediatorLiveIntent.putExtra("searchDeviceContent", pwd1BeanRsp);
        mediatorLiveIntent.putExtra("ESN", mEsn);
        startActivity(mediatorLiveIntent);
        finish();
    }


    /**
     * Main-looper handler that drives the ring pulses, the centre image and the timeout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SHOW_ANIM) {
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
                    // Rings start 666 ms apart, so the four 2000 ms pulses are staggered: ring 1
                    // at 0 ms, ring 2 at 666, ring 3 at 1332, ring 4 at 1998. After the fourth,
                    // mAnimPage is 4 and nothing more is queued.
                    handler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, 666);
                }
            } else if (msg.what == 4) {
                if (index % 3 == 0) {
                    binding.imageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_1);
                } else if (index % 3 == 1) {
                    binding.imageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_2);
                } else if (index % 3 == 2) {
                    binding.imageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_3);
                }
                index++;
            } else {
                gotoBleConnectFail();
            }
        }
    };

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press only finishes this screen; repeat events from a held key fall through
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onReadMessage(LockMessageRes deviceResponse) {
        super.onReadMessage(deviceResponse);
        Timber.e("%s onReadMessage", this.getClass().getName());
        if (deviceResponse == null) {
            return;
        }
        // Only messages of type 2 with result 200 are examined; every other message is ignored and
        // the timeout keeps running.
        if (deviceResponse.getMessgaeType() == 2 && deviceResponse.getResultCode() == 200) {
            Timber.e("%s", deviceResponse.toString());
            int mode = deviceResponse.getMessageCode();
            if (mode == 0x9a) {
                AddPartsResponseBean wifiBaseResponseBean = (AddPartsResponseBean) deviceResponse.getWifiLockBaseResponseBean();
                // A reply without params is dropped rather than treated as failure, so the screen
                // keeps waiting until the timeout.
                if (wifiBaseResponseBean == null||wifiBaseResponseBean.getParams()==null) {
                    return;
                }

                if (wifiBaseResponseBean.getCode() == 200) {
                    //设备绑定成功,绑定配件
                    Intent intent = new Intent(this, AddWrkSuccessActivity.class);

                      // The success screen gets the accessory serial and MAC from the device's
                      // reply, not from this screen's intent.
                      intent.putExtra(Constant.WRK_FITTINGESN, wifiBaseResponseBean.getParams().getPartSn());
                      intent.putExtra(Constant.WRK_FITTINGMAC, wifiBaseResponseBean.getParams().getPartsMac());
                     startActivity(intent);

                     // Closes the earlier add-accessory screens tracked by LockAppManager before
                     // finishing this one.
                     LockAppManager.getAppManager().finishActivity(AddFittingFirstStepActivity.class);
                      LockAppManager.getAppManager().finishActivity(AddFittingSecondStepActivity.class);
                      LockAppManager.getAppManager().finishActivity(AddFittingActivity.class);
                      finish();
                } else {
                    gotoBleConnectFail();
                }
            }
        }


    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AddWrkConnectActivityModel initViewModel() {
        // Builds the view model by hand so it receives the fitting HTTP repository from Injection.
        return new AddWrkConnectActivityModel(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the timeout and queued animation messages so that they cannot fire after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        // Runs on every exit (success, failure, timeout and back), since each of these ends in
        // finish.
        finishPreAct();
        super.onDestroy();
    }

    private void startAnimation(ImageView view) {

        // Each ring grows to 2.5 times its size around its own centre while fading from 0.5 to 0
        // opacity over 2000 ms, restarting forever; setFillAfter(false) lets it return to normal
        // between cycles.
        ScaleAnimation animation = new ScaleAnimation(1, 2.5f, 1, 2.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setFillAfter(false);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setFillAfter(false);

        // true makes both animations in the set share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }


    /**
     * 结束前面的相关流程页面
     */
    private void finishPreAct() {
        LockAppManager.getAppManager().finishActivity("AddDeviceQRCodeStep2Activity.class");
    }

    private void processGetPwd1() {
        // The bind needs the current device's ESN as master; if DeviceStateManage holds no device,
        // nothing is sent and only the timeout can end the wait.
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (bleDeviceLocal != null) {
            viewModel.bindPart(bleDeviceLocal.getEsn(),mEsn,pairMode, supModel);
        }
    }


}
