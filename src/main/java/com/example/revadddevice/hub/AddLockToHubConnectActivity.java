/*
 * Adds a BLE lock to a hub. initView sends one of two HTTP requests, reconnect or add, and the
 * hub's answer arrives later as a lock message in onReadMessage. That handler stores the lock
 * locally and moves on to the success, master-code or fail screen. A main-looper handler runs the
 * ripple and center-frame animations, marks the first step done after 1.5 s, and opens the fail
 * screen after two minutes without an outcome. When the hub rejects the admin password, a dialog
 * lets the user enter it again. Every next screen gets this screen's own intent, so all received
 * extras travel forward.
 */
package com.example.revadddevice.hub;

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
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.baserev.app.Constant;
import com.example.baserev.util.ZoneUtil;
import com.example.revadddevice.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.InputAdminPwdDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.HubAddLockBeanReq;
import com.example.servicedata.manager.http.request.HubConnectDeviceBeanReq;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.hub.AddLockToHubResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

/**
 * describe 添加门锁到hub 连接mqtt 界面
 */
public class AddLockToHubConnectActivity extends BaseActivity {

    private ImageView mImageAnimOne;
    private ImageView mImageAnimTwo;
    private ImageView mImageAnimThree;
    private ImageView mImageAnimFour;
    private ImageView mImageCenter;
    private LinearLayout linearLayout1, linearLayout2;
    private ImageView imageView1, imageView2;
    private TextView textView1, textView2;

    /**
     * Read once from the intent in initView and used to build both request types.
     */
    private String masterEsn;
    private String lockEsn;
    private String mac;
    private String model;
    private String pwd1;
    private String pwd2;

    /**
     * Two minutes, which is 120000 ms. The timeout is armed once in initView, whichever request
     * was sent.
     */
    private static final int MSG_BLE_SCAN_TIME = 1000 * 60 * 2;
    /**
     * Handler message code for the timeout. The other codes this handler uses are 1 to 4 and 6.
     */
    private static final int MSG_BLE_SCAN_OUT_TIME = 103;

    /**
     * Frame counter for message 4. index % 3 picks one of three center images, so counts 0, 1, 2,
     * 3 show frames 1, 2, 3, 1.
     */
    private int index = 0;
    /**
     * Counts how many 203 answers have reopened the password dialog. doBusiness resets it to zero.
     */
    private int errorCount = 0;

    /**
     * Created only on the first-add path without pwd2. It stays null on the reconnect and pwd2
     * paths, so a 203 answer there shows no dialog.
     */
    private InputAdminPwdDialog dialog;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_lock_to_hub_connect;
    }

    @Override
    public void onDeBouncingClick(View view) {

    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_device_connection));
        mImageAnimOne = findViewById(R.id.image_anim_one);
        mImageAnimTwo = findViewById(R.id.image_anim_two);
        mImageAnimThree = findViewById(R.id.image_anim_three);
        mImageAnimFour = findViewById(R.id.image_anim_four);
        mImageCenter = findViewById(R.id.image_center);

        startAnimation(mImageAnimOne);
        Intent intent = getIntent();
        // The mac, model and pwd1 all come from this parcelable, so it must be present in the
        // intent.
        GetCheckPwd1BeanRsp searchDeviceContent = intent.getParcelableExtra("searchDeviceContent");
        masterEsn = intent.getStringExtra("masterESN");
        lockEsn = intent.getStringExtra("ESN");
        mac = searchDeviceContent.getMac();
        model = searchDeviceContent.getModel();
        pwd1 = searchDeviceContent.getPassword1();
        pwd2 = intent.getStringExtra("addLockToHubPwd2");

        // When true, hubReconnectLock is used instead of hubAddLock.
        boolean isReset = intent.getBooleanExtra("resetBleLockToReconnect", false);

        linearLayout1 = findViewById(R.id.linear_1);
        linearLayout2 = findViewById(R.id.linear_2);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);

        if (isReset) {
            // onReadMessage reads this shared flag to choose the success screen (true) or
            // MasterCodeActivity (false).
            Constant.isResetAdmin = false;
            linearLayout1.setVisibility(View.VISIBLE);
            startRotateAnim(imageView1);
            startRotateAnim(imageView2);
            // Message 6 switches the first row to its done state after 1.5 s, whatever the
            // request's outcome.
            mHandler.sendEmptyMessageDelayed(6, 1500);

            // The reconnect request always carries this fixed password string.
            hubReconnectLock("12345678");
        } else {
            // With no pwd2, the add request verifies an admin password. With pwd2 set, it is sent
            // without one.
            if (TextUtils.isEmpty(pwd2)) {
                linearLayout1.setVisibility(View.VISIBLE);
                startRotateAnim(imageView1);
                startRotateAnim(imageView2);
                mHandler.sendEmptyMessageDelayed(6, 1500);

                dialog = new InputAdminPwdDialog(this);
                // An empty entry leaves the dialog open. A non-empty one sets isResetAdmin,
                // resends the add request with that password, and shows row two as verifying
                // again.
                dialog.setOnListener(v -> {
                    String pwd = dialog.getEditPwd();
                    if (!TextUtils.isEmpty(pwd)) {
                        Constant.isResetAdmin = true;
                        hubAddLock(pwd);
                        imageView2.setImageResource(R.drawable.icon_load_anim);
                        startRotateAnim(imageView2);
                        textView2.setText(R.string.tip_verify_administrator_pwd);
                        dialog.dismiss();
                    }
                });

                // The first attempt uses the fixed password with isResetAdmin false. The dialog
                // appears only after the hub answers 203.
                Constant.isResetAdmin = false;
                hubAddLock("12345678");
            } else {
                // An empty password makes hubAddLock leave adminPwd unset and send pairMode 2.
                hubAddLock("");
            }
        }

        // Armed on every path. Only onDestroy removes it, so it fires unless this screen is
        // destroyed first.
        mHandler.sendEmptyMessageDelayed(MSG_BLE_SCAN_OUT_TIME, MSG_BLE_SCAN_TIME);
    }

    @Override
    public void doBusiness() {
        errorCount = 0;
        // Starts the ripple chain. Messages 1, 2 and 3 start images two, three and four about 666,
        // 1332 and 1998 ms after image one, which initView already started.
        mHandler.sendEmptyMessageDelayed(1, 666);
        // Starts the center-image loop, which repeats every 500 ms until onDestroy clears the
        // handler.
        mHandler.sendEmptyMessageDelayed(4, 500);
    }

    @Override
    protected void onReadMessage(LockMessageRes jsonBean) {
        super.onReadMessage(jsonBean);
        Timber.e(getClass().getName() + " onReadMessage");
        // Only type 2 messages are handled. A type 2 message whose result code is not 200 opens
        // the fail screen, and message codes other than 167 are ignored.
        if (jsonBean == null) {
            return;
        }
        if (jsonBean.getMessgaeType() == 2) {
            if (jsonBean.getResultCode() == 200) {
                Timber.e(jsonBean.toString());
                if (jsonBean.getMessageCode() == 167) {
                    // The cast relies on message code 167 carrying an AddLockToHubResponseBean.
                    AddLockToHubResponseBean wifiLockBaseResponseBean = (AddLockToHubResponseBean) jsonBean.getWifiLockBaseResponseBean();
                    if (wifiLockBaseResponseBean != null && wifiLockBaseResponseBean.getCode() == 200) {
                        //增加指令返回成功
                        if (TextUtils.isEmpty(pwd2)) {
                            //没有绑定布防密码的时候才进行绑定设备到本地
                            imageView2.setImageResource(R.drawable.icon_load_ok);
                            textView2.setText(R.string.tip_password_verification_succeeded);
                            stopRotateAnim(imageView2);

                            // These locals shadow the fields and read the same intent values
                            // again.
                            String masterEsn = getIntent().getStringExtra("masterESN");
                            String lockEsn = getIntent().getStringExtra("ESN");
                            // Looked up before addDeviceToLocal, so a non-null result means the
                            // lock was already stored before this flow.
                            BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(lockEsn);
                            GetCheckPwd1BeanRsp searchDeviceContent = getIntent().getParcelableExtra("searchDeviceContent");
                            // The model is stored as the device type.
                            addDeviceToLocal(masterEsn, lockEsn, searchDeviceContent.getMac(), searchDeviceContent.getModel());
                            boolean isReset = getIntent().getBooleanExtra("resetBleLockToReconnect", false);
                            //已绑定过的设备，根据是否重连及管理员密码是否重置决定跳转页面
                            if (bleDeviceLocal != null) {
                                Intent intent = getIntent();
                                // An already-bound lock that is reconnecting goes to the success
                                // screen only if a password was entered in the dialog; otherwise
                                // it goes to MasterCodeActivity. An already-bound lock that is not
                                // reconnecting goes to the success screen with the reconnect flag
                                // forced to true.
                                if (isReset) {
                                    if (Constant.isResetAdmin) {
                                        intent.setClass(this, AddLockToHubConnectSucActivity.class);
                                        intent.putExtra("resetBleLockToReconnect", true);
                                        startActivity(intent);
                                    } else {
                                        intent.putExtra("updateAdminPwdFromSetting", false);
                                        ActivityManagerJUmpImp.getInstance().startActivity(this, "MasterCodeActivity", intent);
                                    }
                                } else {
                                    intent.setClass(this, AddLockToHubConnectSucActivity.class);
                                    intent.putExtra("resetBleLockToReconnect", true);
                                    startActivity(intent);
                                }
                            } else {
                                // A newly bound lock reaches the success screen only after a
                                // dialog-entered password. With the fixed password it goes to
                                // MasterCodeActivity.
                                if (Constant.isResetAdmin) {
                                    Intent intent = getIntent().setClass(this, AddLockToHubConnectSucActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = getIntent();
                                    intent.putExtra("updateAdminPwdFromSetting", false);
                                    ActivityManagerJUmpImp.getInstance().startActivity(this, "MasterCodeActivity", intent);
                                }
                            }
                        } else {
                            //绑定布防密码状态
                            Intent intent = getIntent().setClass(this, AddLockToHubConnectSucActivity.class);
                            // With pwd2 set, nothing is stored locally and the success screen
                            // opens directly.
                            startActivity(intent);
                        }
                        // Every code 200 path ends here, and the pending timeout is then cleared
                        // in onDestroy.
                        finish();
                    } else if (wifiLockBaseResponseBean != null && wifiLockBaseResponseBean.getCode() == 203) {
                        //管理员验证错误
                        imageView2.setImageResource(R.drawable.icon_load_fail);
                        textView2.setText(R.string.tip_password_verification_failed);
                        stopRotateAnim(imageView2);
                        // The first 203 shows the dialog, the second shows it with a re-enter
                        // message, and the next one opens the fail screen. The count rises only
                        // when the dialog was actually shown. Example: fixed password rejected (0
                        // to 1), first user entry rejected (1 to 2), second entry rejected, then
                        // fail screen.
                        if (errorCount == 0) {
                            if (dialog != null && !dialog.isShowing()) {
                                dialog.show();
                                errorCount++;
                            }
                        } else if (errorCount == 1) {
                            if (dialog != null && !dialog.isShowing()) {
                                dialog.setMessage(getString(R.string.dialog_re_enter_administrator_password));
                                dialog.show();
                                errorCount++;
                            }
                        } else {
                            Intent intent = getIntent().setClass(this, AddLockToHubConnectFailActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else if (wifiLockBaseResponseBean != null && wifiLockBaseResponseBean.getCode() == 205) {
                        //绑定布防密码
                        if (TextUtils.isEmpty(pwd2)) {
                            String masterEsn = getIntent().getStringExtra("masterESN");
                            String lockEsn = getIntent().getStringExtra("ESN");
                            BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(lockEsn);
                            GetCheckPwd1BeanRsp searchDeviceContent = getIntent().getParcelableExtra("searchDeviceContent");
                            // Stores the lock exactly as the code 200 path does.
                            addDeviceToLocal(masterEsn, lockEsn, searchDeviceContent.getMac(), searchDeviceContent.getModel());
                            //已绑定过的设备，根据是否重连及管理员密码是否重置决定跳转页面
                            if (bleDeviceLocal != null) {
                                boolean isReset = getIntent().getBooleanExtra("resetBleLockToReconnect", false);
                                if (isReset) {
                                    if (Constant.isResetAdmin) {
                                        Intent intent = getIntent().setClass(this, AddLockToHubConnectSucActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = getIntent();
                                        intent.putExtra("updateAdminPwdFromSetting", false);
                                        ActivityManagerJUmpImp.getInstance().startActivity(this, "MasterCodeActivity", intent);
                                    }
                                } else {
                                    Intent intent = getIntent().setClass(this, AddLockToHubConnectSucActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = getIntent();
                                intent.putExtra("updateAdminPwdFromSetting", false);
                                ActivityManagerJUmpImp.getInstance().startActivity(this, "MasterCodeActivity", intent);
                            }
                        }

                        // Also closes AddLockToHubListActivity, if it is open, before this screen
                        // finishes.
                        ActivityUtils.finishActivity(AddLockToHubListActivity.class);
                        finish();
                    } else {
                        if (wifiLockBaseResponseBean != null) {
                            // The code is written into this screen's own intent, so the fail
                            // screen receives it along with the other extras.
                            getIntent().putExtra("errorCode", wifiLockBaseResponseBean.getCode());
                        }
                        Intent intent = getIntent().setClass(this, AddLockToHubConnectFailActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                //控制失败
                Intent intent = getIntent().setClass(this, AddLockToHubConnectFailActivity.class);
                // Reached when a type 2 message's result code is not 200.
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        mHandler.removeMessages(MSG_BLE_SCAN_OUT_TIME);
        // Clears every pending message, including the self-rescheduling animation loops and the
        // timeout, so none of them runs after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Colons are stripped from the mac here, while hubAddLock sends it unchanged. A failed request
     * opens the fail screen; otherwise this screen moves on only through onReadMessage or the
     * timeout.
     */
    private void hubReconnectLock(String pwd) {
        // Unlike hubAddLock, there is no network check and no pairMode, and both the admin
        // password and pwd1 are always sent.
        HubConnectDeviceBeanReq req = new HubConnectDeviceBeanReq();
        req.setAdminPwd(pwd);
        req.setMac(mac.replace(":", ""));
        // Null or empty ESNs are sent as empty strings.
        req.setMasterSn(!TextUtils.isEmpty(masterEsn) ? masterEsn : "");
        req.setPartSn(!TextUtils.isEmpty(lockEsn) ? lockEsn : "");
        req.setPartModel(model);
        req.setPwd1(pwd1);

        ObservableDecorator.decorate(HttpRequest.getInstance().hubReconnectDevice(getToken(), req)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onFailed(int code, String message) {
                Intent intent = getIntent().setClass(AddLockToHubConnectActivity.this, AddLockToHubConnectFailActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onSuccess(Object bean) {

            }
        });
    }

    private void hubAddLock(String pwd) {
        // When checkNetConnectFail returns false, nothing is sent and the screen waits for the
        // two-minute timeout.
        if (!checkNetConnectFail()) {
            return;
        }
        HubAddLockBeanReq req = new HubAddLockBeanReq();
        if (!TextUtils.isEmpty(pwd)) {
            req.setAdminPwd(pwd);
        }
        // The mac is sent as read, with any colons kept.
        req.setMac(mac);
        req.setMasterSn(!TextUtils.isEmpty(masterEsn) ? masterEsn : "");
        // Example: hubAddLock("") sends pairMode 2 with no adminPwd, while the fixed password
        // sends pairMode 1 with it.
        req.setPairMode(TextUtils.isEmpty(pwd) ? 2 : 1);
        req.setPartSn(!TextUtils.isEmpty(lockEsn) ? lockEsn : "");
        req.setPartModel(model);
        if (!TextUtils.isEmpty(pwd2)) {
            req.setPwd2(pwd2);
        }
        ObservableDecorator.decorate(HttpRequest.getInstance().hubAddLock(getToken(), req)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onFailed(int code, String message) {
                Intent intent = getIntent().setClass(AddLockToHubConnectActivity.this, AddLockToHubConnectFailActivity.class);
                startActivity(intent);
                finish();
            }

            // Nothing happens here. The screen moves on only through onReadMessage or the timeout.
            @Override
            public void onSuccess(Object bean) {

            }
        });
    }

    private void startRotateAnim(ImageView view) {
        // Makes one full turn about the view's center every 1200 ms, linear and endless, until
        // stopRotateAnim cancels it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(AnimationSet.INFINITE);
        rotateAnimation.setDuration(1200);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    private void stopRotateAnim(ImageView view) {
        if (view != null) {
            // Cancels whatever animation is attached. A view with none is left unchanged.
            Animation animation = view.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }
    }

    private void startAnimation(ImageView v) {
        // Each ripple grows from 1x to 2.5x about its center while fading from opaque to clear
        // over 2 s, then restarts. Staggering four such views by 666 ms keeps rings continuously
        // in motion.
        ScaleAnimation animation = new ScaleAnimation(1, 2.5f, 1, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setFillAfter(false);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(AnimationSet.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(2000);
        animation1.setRepeatCount(AnimationSet.INFINITE);
        animation1.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation1.setFillAfter(false);
        // The set runs the scale and fade together on the same view.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(animation1);
        v.startAnimation(animationSet);
    }

    /**
     * The deviceType argument receives the model. The record is stored with connected type 2,
     * power 100, switch 1 and mute on.
     */
    private void addDeviceToLocal(String masterEsn, String lockEsn, String mac, String deviceType) {
        BleDeviceLocal bleDeviceLocal = new BleDeviceLocal();
        bleDeviceLocal.setEsn(lockEsn);
        bleDeviceLocal.setMac(mac);
        bleDeviceLocal.setMasterEsn(masterEsn);
        bleDeviceLocal.setDeviceType(deviceType);
        bleDeviceLocal.setUserId(getUserId_2());
        bleDeviceLocal.setConnectedType(2);
        bleDeviceLocal.setLockPower(100);
        // Stored in seconds: for example, 123456 ms becomes 123.
        bleDeviceLocal.setCreateTime(TimeUtils.getNowMills() / 1000);
        bleDeviceLocal.setTimeZone(ZoneUtil.getZone());
        bleDeviceLocal.setOpenSwitch(1);
        bleDeviceLocal.setMute(true);

        // Reads the row back by the id the insert returned, and that stored record is what gets
        // registered below.
        long id = insertSqlBleDeviceLocal(bleDeviceLocal);
        BleDeviceLocal bleDeviceLocal1 = getSqlBleDeviceLocal(id);
        DeviceStateManage.getInstance().addBleDeviceLocal(bleDeviceLocal1);
        // Makes this lock the current mac, ESN and device in DeviceStateManage.
        DeviceStateManage.getInstance().setmCurrMac(bleDeviceLocal1.getMac());
        DeviceStateManage.getInstance().setmCurrSn(bleDeviceLocal1.getEsn());
        DeviceStateManage.getInstance().setBleDeviceLocal(bleDeviceLocal1);
    }

    /**
     * Bound to the main looper, so every message updates views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //启动动画
                startAnimation(mImageAnimTwo);
                // Each step schedules the next one 666 ms later, and message 3 ends the chain.
                mHandler.sendEmptyMessageDelayed(2, 666);
            } else if (msg.what == 2) {
                //启动动画
                startAnimation(mImageAnimThree);
                mHandler.sendEmptyMessageDelayed(3, 666);
            } else if (msg.what == 3) {
                //启动动画
                startAnimation(mImageAnimFour);
            } else if (msg.what == 4) {
                if (index % 3 == 0) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_1);
                } else if (index % 3 == 1) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_2);
                } else if (index % 3 == 2) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_3);
                }
                index++;
                // Reschedules itself, so the frames keep cycling until onDestroy.
                mHandler.sendEmptyMessageDelayed(4, 500);
            } else if (msg.what == MSG_BLE_SCAN_OUT_TIME) {
                //超时跳转失败页面
                Intent intent = getIntent().setClass(AddLockToHubConnectActivity.this, AddLockToHubConnectFailActivity.class);
                // Reached only if this screen is still alive two minutes after initView. The fail
                // screen gets the same intent, so a retry can start over.
                startActivity(intent);
                finish();
            } else if (msg.what == 6) {
                // Marks the first row done and reveals row two, whose spinner keeps turning until
                // the hub answers.
                imageView1.setImageResource(R.drawable.icon_load_ok);
                textView1.setText(R.string.tip_connect_ble_success);
                stopRotateAnim(imageView1);
                linearLayout2.setVisibility(View.VISIBLE);
            }

        }
    };
}
