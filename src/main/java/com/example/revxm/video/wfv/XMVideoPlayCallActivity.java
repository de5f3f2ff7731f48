/*
 * Runs a live video call screen for a lock's camera, either dialed by the user or answered from a
 * push-notification bundle in the launch intent. initView resolves the current device or redirects
 * away, then init() binds the views. doBusiness starts the video service, and in dial mode
 * connectVideo either answers a fresh notification or fetches the camera's connection data and
 * sends code 1500 with it. Results come back through onReadMessage, which drives the screen
 * through mHandler on the main looper. mHandler also runs the connect and load timeouts that end a
 * stalled call. The lock button toggles the lock over BLE or MQTT, or shows a temporary password;
 * the fields mVideoModel, intent and mBleDeviceLocal carry state between these steps.
 */
package com.example.revxm.video.wfv;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.example.baserev.util.ZoneUtil;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.util.PermissionUtil;
import com.example.revbaseview.view.dialog.LocationPermissionHintDialog;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revxm.R;
import com.example.revxm.XMVideoPlayCode;
import com.example.revxm.en.VideoDeviceInfo;
import com.example.revxm.en.VideoPlayMessage;
import com.example.revxm.manager.XmManager;
import com.example.revxm.video.videoutil.PlayVideoServiceUtil;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpReqManagement;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.CheckUserTokenBeanReq;
import com.example.servicedata.manager.http.request.SetWakeLockBeanReq;
import com.example.servicedata.manager.http.request.TemporaryPwdBeanReq;
import com.example.servicedata.manager.http.request.VideoInfoBeanReq;
import com.example.servicedata.manager.http.respone.TemporaryPwdRspBean;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.DeviceLockVideo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * UI state and timers live in this activity, while the stream itself is owned by the service
 * reached through XmManager. Every command goes out as a VideoPlayMessage code, and every result
 * returns as a LockMessageRes in onReadMessage. doBusiness and updateView read views found by
 * init(), so they depend on initView having run first.
 */
public class XMVideoPlayCallActivity extends BaseActivity {
    private static final String TAG = "XMVideoPlayCall";
    //消息200  20秒超时
    private static final int MSG_CONNECT_OUT_TIME_20 = 200;
    // 消息201  显示加载动画
    private static final int MSG_SHOW_ANIM = 201;
    // 消息203  加载超时
    private static final int MSG_LOAD_OUT_TIME = 203;

    /**
     * These request codes only reach onRequestPermissionsResult, while the handler message ids
     * only reach mHandler. So the shared value 203 with the load-timeout message id causes no
     * clash.
     */
    private static final int XM_WRITE_RECORDING_REQUEST_CODE = 203;
    private static final int XM_RECORD_AUDIO_TALKBACK_REQUEST_COD = 204;
    private static final int XM_WRITE_SCREENSHO_REQUEST_CODE = 205;
    /**
     * Sent from RecordTimeThread with the formatted "hh:mm:ss" string as msg.obj, so the label is
     * updated on the main thread.
     */
    private static final int MSG_UPDATE_RECORD_TIME = 652; // 更新录像时间
    private static final int MSG_CLOSE_LOAD_VIEW = 653; // 关闭加载画面
    private static final int MSG_START_LOAD_VIEW = 654; // 展开加载画面
    /**
     * Codes 656 to 659 have no case in handleMessage. Each is posted with a 500 ms delay only so
     * that hasMessages() reports a busy window, and any tap on the same control inside that window
     * is dropped. MSG_OPEN_CLOSE_VIDEO guards the talkback button, not video.
     */
    private static final int MSG_OPEN_CLOSE_AUDIO = 656; // 关闭开启音频
    private static final int MSG_OPEN_CLOSE_VIDEO = 657; // 开启关闭对讲
    private static final int MSG_OPEN_CLOSE_RECORD = 658; // 打开关闭录像
    private static final int MSG_CODE_MANUAL_SNAPSHOT = 659; // 手动截图

    /**
     * Posted when a screenshot result (message code 138) arrives. The handler then pulls the
     * bitmap from the video service.
     */
    private static final int MSG_SHOW_SCREENSHOT = 2004;  // 显示截图
    /**
     * Posted 1200 ms after a screenshot preview appears to hide it again. screenshotViewAnim
     * removes any pending copy, so a new screenshot restarts the full 1200 ms.
     */
    private static final int MSG_SHOW_SCREENSHOT_OUT_TIME = 2005;  // 显示截图超时消息  隐藏截图

    /**
     * Fired when service item code 1601 arrives. It only hides the loading view and stops the
     * ripple animation.
     */
    private static final int MSG_VIEW_SHOW_2 = 2002;  // 隐藏加载画面
    /**
     * Fired 500 ms after service item code 1617. Unlike MSG_VIEW_SHOW_2, it also attaches the
     * surface and reveals the video container.
     */
    private static final int MSG_VIEW_SHOW_1 = 2003;  // 显示视频画面

    /**
     * Passed to the permission checks and request calls. PermissionUtil tracks it under the key
     * "RECORD_AUDIO".
     */
    private static String audioPermission = Manifest.permission.RECORD_AUDIO;

    /**
     * Checked only below API 30. From API 30 on, checkWritePermission returns true without asking.
     */
    private static String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    // 默认显示20秒超时
    private static int MSG_LOAD_TIME = 20 * 1000 ;

    // 呼叫布局
    private ConstraintLayout mCallLayout;
    // 接听画面
    private ImageView videoAnswerView;
    //挂断画面
    private ImageView videoHangUpView;

    // 视频母体
    private ConstraintLayout mVideoView;

    // 内容布局
    private ConstraintLayout mLoadView;

    /**
     * Handed to the video service, together with a 90 degree rotation, once the stream starts or
     * the video is shown.
     */
    private SurfaceView mSurfaceView;

    // 开关锁按钮
    private ImageView video_lock_view;

    // 开关锁文字显示
    private TextView video_lock_text;
    /**
     * Wraps the lock button. A tap on it counts as a lock tap, and its width is animated between
     * 64 dp and 148 dp to open or close the temporary-password panel.
     */
    private RelativeLayout relativeLayout;
    /**
     * Filled by getTemporaryPwd. They stay hidden until the panel has finished widening and are
     * hidden again before it shrinks.
     */
    private TextView password, timeOut;

    // 相册按钮
    private ImageView video_album_view;
    // 录屏按钮
    private ImageView video_recording_screen_view;

    /**
     * Label under the record button. It switches between "recording" and "record" on message codes
     * 139 and 140, or from the service state in updateView.
     */
    private  TextView video_recording_screen_view_text;

    // 呼叫对讲
    private ImageView video_Intercom_view;
    // 呼叫对讲文字显示
    private TextView videoIntercomText;

    // 录屏时间显示
    private TextView record_rec_time;
    // 录屏展示
    private ConstraintLayout record_rec_view;

    // 拍照按钮
    private ImageView video_screenshot_view;

    // 截图展示
    private ImageView screenshot_show_view;

    // 静音按钮
    private ImageView video_mute_view;

    // 静音按钮显示
    private TextView video_mute_view_text;

    // 返回按钮
    private RelativeLayout mVideoReturn;
    // 视频设备 esn 显示
    private TextView mVideoEsn;
    // 设备连接 esn 显示
    private TextView mDeviceEsn;
    // 进度条
    private ProgressBar mLoadProgress;
    // 连接通道
    private ImageView mConnectTypeView;
    // 呼叫设备
    private ImageView load_video_anim_view;

    // 当前设备
    private BleDeviceLocal mBleDeviceLocal;

    // 当前视频类型 dial 为拨打  Answer 为接听
    private String mVideoModel = "dial";
    // 记录当前连接设备的SN
    private String mConnectedDeviceSn = "";

    /**
     * Values passed to PlayVideoServiceUtil.setEventType. They mirror mVideoModel, with "Answer"
     * matching 2 and "dial" matching 1.
     */
    private int VIDEO_MODEL_ANSWER = 2;
    private int VIDEO_MODEL_DIAL = 1;

    /**
     * Two ripple images behind the device icon. MSG_SHOW_ANIM starts the first at once and the
     * second 2000 ms later.
     */
    private ImageView ivAnimation1;
    private ImageView ivAnimation2;

    // 连接提示文字
    private TextView mConnectHintText;
    /**
     * Built once and reused. It is shown when a Wi-Fi lock "record" event for this device carries
     * event type 1 and code 2, 9 or 14.
     */
    private SelectDialog mDisVideoDialog;
    /**
     * True while the temporary-password panel is open. A lock tap then closes the panel instead of
     * fetching a new password.
     */
    private boolean isShowOpen = false;

    /**
     * Null until getVideoInfo finds a video record for the esn. startConnect does nothing while it
     * is null.
     */
    private VideoDeviceInfo deviceInfo;
    /**
     * Ticks of the ripple sequence, counted 0 to 4 by MSG_SHOW_ANIM. onDestroy sets it to 5, so an
     * already queued MSG_SHOW_ANIM exits without reposting.
     */
    private int mAnim = 0;

    // 录像线程
    private RecordTimeThread recordTimeThread;

    /**
     * Back area shown over the loading view. Tapping it leaves to the main screen like the return
     * button does.
     */
    private RelativeLayout mRlLoadBackView;

    /**
     * Created on first need and reused, with only its text replaced, for both the audio and the
     * storage permission hints.
     */
    private LocationPermissionHintDialog permissionHintDialog;

    private String permissionErrHintString = "";

    /**
     * Only logs. The device and intent are read in initView and doBusiness instead.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Timber.e("XMVideoPlayCall initData");
    }

    @Override
    public int bindLayout() {
        Timber.e("XMVideoPlayCall bindLayout");
        // Layout holding the loading view, the answer/hang-up layout and the video controls that
        // init() binds.
        return R.layout.activity_xm_video_play_call_view;
    }

    /**
     * Sets up the screen for a resolved device. When checkNoite finds no current device it
     * redirects and finishes, and the early return keeps init() from dereferencing a null device
     * when it picks the call icon.
     */
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        Timber.e("XMVideoPlayCall initView");
        checkNoite();
        if (mBleDeviceLocal == null) {
            return;
        }
        useCommonTitleBar(getString(R.string.menu_fdb));
        setWindowSystemUiVisibilit();
        // Stored so that connectVideo can read the "notification" bundle. startConnectVideo and
        // startCallVideo clear it, so a later connectVideo call does not replay the same
        // notification.
        intent = getIntent();
        // 关闭音乐播放
        pauseMusic();
        // Binds every view and starts the ripple animation. It must come after the device check
        // because it reads the device type.
        init();
        PlayVideoServiceUtil.getPlayVideoServiceUtil().crateVideo();
        // Fire-and-forget request for this device's esn. Both callbacks are empty, so a failure
        // changes nothing on screen.
        setWakeLock();
    }

    /**
     * Handles a new launch while the activity is alive. In dial mode only the event type is reset
     * and the new intent is ignored. In answer mode, a notification whose esn differs from the
     * call being answered replaces the intent field and runs connectVideo again. The same esn, or
     * no earlier answered call (mAnswerNoti null), is ignored. Only the field is replaced;
     * getIntent() still returns the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.e("XMVideoPlayCall onNewIntent");
        if ("dial".equals(mVideoModel)) {
            PlayVideoServiceUtil.getPlayVideoServiceUtil().setEventType(VIDEO_MODEL_DIAL);
        } else {
            //收到远程通知
            if (intent != null) {
                Bundle bundle = intent.getBundleExtra("notification");
                // "".equals(null) is false, so a missing esn passes the first test and is rejected
                // by the null check that follows.
                if (bundle != null && !"".equals(bundle.getString("esn")) && bundle.getString("esn") != null) {
                    if (mAnswerNoti != null && !TextUtils.isEmpty(mAnswerNoti.getString("esn")) && !mAnswerNoti.getString("esn").equals(bundle.getString("esn"))) {
                        //与之前的 sn 不一样  看作有新的消息呼叫
                        PlayVideoServiceUtil.getPlayVideoServiceUtil().setEsn(bundle.getString("esn"));
                        this.intent = intent;
                        PlayVideoServiceUtil.getPlayVideoServiceUtil().setEventType(VIDEO_MODEL_ANSWER);
                        connectVideo();
                    }
                }
            }
        }
    }

    /**
     * Returns at once if checkNoite already finished the activity. Otherwise it re-reads the
     * current device, gives its esn to PlayVideoServiceUtil, and sends code 1619 to the video
     * service. In dial mode it fills the screen from the device and service state, then lets
     * connectVideo decide between answering a notification and dialing.
     */
    @Override
    public void doBusiness() {
        Timber.e("XMVideoPlayCall doBusiness");
        if (isFinishing()) {
            return;
        }
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal != null) {
            PlayVideoServiceUtil.getPlayVideoServiceUtil().setEsn(mBleDeviceLocal.getEsn());
        }
        VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
        videoPlayMessage.setMessageCode(1619);
        XmManager.getInstance().startVideoService(videoPlayMessage);

        // mVideoModel only becomes "Answer" inside the token-check callback of connectVideo, after
        // the answer path has been chosen.
        if ("dial".equals(mVideoModel)) {
            PlayVideoServiceUtil.getPlayVideoServiceUtil().setEventType(VIDEO_MODEL_DIAL);
            updateView();
            connectVideo();
        } else {
            PlayVideoServiceUtil.getPlayVideoServiceUtil().setEventType(VIDEO_MODEL_ANSWER);
        }
    }

    /**
     * Acts only during a dial call whose video is already showing, that is, when the loading view
     * is gone. It stops the recording timer, resets the record icon and sends code 1501. During an
     * answer, or while still loading, leaving the screen does nothing here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if ("dial".equals(mVideoModel) && mLoadView.getVisibility() == View.GONE) {
            record_rec_view.setVisibility(View.GONE);
            stopRecord();
            video_recording_screen_view.setBackgroundResource(R.drawable.video_recording_screen_view_off_icon);
            VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
            videoPlayMessage.setMessageCode(1501);
            XmManager.getInstance().startVideoService(videoPlayMessage);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Sends a wake-lock request for the current device's esn. Without a device, no request is
     * made.
     */
    private void setWakeLock() {
        if (mBleDeviceLocal != null) {
            SetWakeLockBeanReq req = new SetWakeLockBeanReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            ObservableDecorator.decorate(HttpRequest.getInstance().setWakeLock(getToken(), req)).safeSubscribe(new BaseRspObserver<String>() {
                @Override
                public void onSuccess(String bean) {
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    /**
     * checkDevice supplies the notification bundle, if any. When no current device is known, the
     * activity opens "SignSelectActivity", forwarding that bundle so the notification is not lost,
     * and finishes.
     */
    private void checkNoite() {
        // 校验消息是否是消息触发过来的
        Bundle bundle = checkDevice(getIntent());
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            Intent intent = new Intent();
            if (bundle != null) {
                intent.putExtra("notification", bundle);
            }
            ActivityManagerJUmpImp.getInstance().startActivity(this, "SignSelectActivity", intent);
            finish();
        }
    }

    private Intent intent;

    private Bundle mAnswerNoti;

    /**
     * The layout is drawn under a transparent status bar. On versions below LOLLIPOP the window is
     * left as it is.
     */
    private void setWindowSystemUiVisibilit() {
        // 设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Chooses between answering and dialing. An intent with a notification bundle holding a
     * non-empty esn takes the answer path, gated by a token check. Any other intent, or none,
     * dials through startConnectVideo.
     */
    private void connectVideo() {
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("notification");
            // The null check is needed because "".equals(null) is false and would let a missing
            // esn through.
            if (bundle != null && !"".equals(bundle.getString("esn")) && bundle.getString("esn") != null) {
                String time = bundle.getString("ts");
                Timber.e("notification time:" + bundle.get("ts"));
                String token = getToken();
                // With an empty token nothing further happens, and the screen stays on its loading
                // view until the user leaves. A failed token check arms the load timeout, which
                // returns to the main screen.
                if (TextUtils.isEmpty(token)) {
                    //token 失效，不进行跳转
                    Timber.e("checkUserToken token is Empty");
                } else {
                    // token 不为空才进行校验
                    CheckUserTokenBeanReq checkUserTokenBeanReq = new CheckUserTokenBeanReq();
                    // The server's response time from this call serves as the clock for judging
                    // the notification's age, so the device clock does not affect the decision.
                    ObservableDecorator.decorate(HttpRequest.getInstance().checkUserToken(token, checkUserTokenBeanReq)).safeSubscribe(new Observer<BaseResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> stringBaseResponse) {
                            // A null or empty "ts" skips the age check and answers the call at
                            // once.
                            if (!"".equals(time) && time != null) {
                                // Worked example: a response time of 120000 ms gives 120 s, and a
                                // ts of "100" gives 120 - 100 = 20, which exceeds 15, so the
                                // operation records screen opens instead of the call. A ts of
                                // "110" gives 10 and the call is answered.
                                long time1 = 0;
                                try {
                                    // If ts cannot be parsed, time1 stays 0. The age then equals
                                    // the full response time in seconds, which is above 15 for any
                                    // response time over 15000 ms, so the records screen opens.
                                    time1 = Long.parseLong(time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // 通知超过 15 秒则跳转到操作记录
                                if (stringBaseResponse.getRespTime() / 1000 - time1 > 15) {
                                    // The records screen receives the esn, the target activity
                                    // name and the operation type "video", and this screen
                                    // finishes.
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("esn", bundle.getString("esn"));
                                    bundle1.putString("activity", "OperationRecordsActivity");
                                    bundle1.putString("operatio_type", "video");
                                    Intent intent = new Intent();
                                    intent.putExtra("notification", bundle1);
                                    ActivityManagerJUmpImp.getInstance().startActivity(XMVideoPlayCallActivity.this, "OperationRecordsActivity", intent);
                                    finish();
                                    return;
                                }
                            }
                            // mAnswerNoti is kept so that onNewIntent can tell a call from another
                            // device apart from a repeat of this one.
                            mVideoModel = "Answer";
                            PlayVideoServiceUtil.getPlayVideoServiceUtil().setEventType(VIDEO_MODEL_ANSWER);
                            mAnswerNoti = bundle;
                            // 进入接听界面
                            startCallVideo(bundle);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            // After a failed token check the screen is not torn down at once. The
                            // load timeout returns to the main screen after MSG_LOAD_TIME.
                            mHandler.sendEmptyMessageDelayed(MSG_LOAD_OUT_TIME, MSG_LOAD_TIME);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            } else {
                // A bundle without an esn is treated like no notification, and a dial starts.
                startConnectVideo();
            }
        } else {
            startConnectVideo();
        }
    }

    /**
     * Hides the answer/hang-up layout and shows the connecting hint before dialing.
     */
    private void startConnectVideo() {
        if (intent != null) {
            intent = null;
        }
        mCallLayout.setVisibility(View.GONE);
        mConnectHintText.setVisibility(View.VISIBLE);
        initConnected();
    }

    // 连接设备
    private void initConnected() {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mLoadView.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(MSG_CONNECT_OUT_TIME_20, 20 * 1000);
            if (mBleDeviceLocal != null) {
                // The esn is shown when the name is null, empty or identical to the esn. For
                // example, a device named "Front door" shows that name, while a device whose name
                // equals its esn shows the esn.
                if (mBleDeviceLocal.getName() == null || "".equals(mBleDeviceLocal.getName()) || mBleDeviceLocal.getEsn().equals(mBleDeviceLocal.getName())) {
                    mDeviceEsn.setText(mBleDeviceLocal.getEsn());
                } else {
                    mDeviceEsn.setText(mBleDeviceLocal.getName());
                }
            }
            if (mBleDeviceLocal != null) {
                Timber.e("null============================video");
                getVideoInfo(mBleDeviceLocal.getEsn());
            } else {
                Timber.e("null========================bldevice");
            }
        } else {
            mHandler.sendEmptyMessage(MSG_START_LOAD_VIEW);
            mHandler.sendEmptyMessageDelayed(MSG_LOAD_OUT_TIME, MSG_LOAD_TIME);
            if (mBleDeviceLocal != null) {
                if (XmManager.getInstance().getVideoPlayService() != null && XmManager.getInstance().getVideoPlayService().getmConnectState() < 0) {
                    getVideoInfo(mBleDeviceLocal.getEsn());
                } else {
                    VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
                    videoPlayMessage.setMessageCode(1502);
                    XmManager.getInstance().startVideoService(videoPlayMessage);
                }
            }
        }
    }

    /**
     * The success callback carries no data; the camera's DID, serial and password are read from
     * DeviceStateManage for this esn. If no record exists, or onErr fires, nothing happens here
     * and an already armed timeout ends the attempt.
     */
    private void getVideoInfo(String esn) {
        VideoInfoBeanReq videoInfoBeanReq = new VideoInfoBeanReq();
        videoInfoBeanReq.setEsn(esn);

        HttpReqManagement.getInstance().getVideoInfo(getToken(), new HttpReqManagement.HttpReqManagementRsp() {
            @Override
            public void onHttpRsp() {
                DeviceLockVideo deviceLockVideo = DeviceStateManage.getInstance().getDeviceLockVideo(esn);
                if (deviceLockVideo != null) {
                    deviceInfo = new VideoDeviceInfo();
                    deviceInfo.setDeviceDid(deviceLockVideo.getVideoDid());
                    deviceInfo.setDeviceSn(deviceLockVideo.getVideoSn());
                    deviceInfo.setP2pPassword(deviceLockVideo.getVideoPassword());
                    // The connected serial is taken from the video record's esn. It is readable
                    // through getmConnectedDeviceSn.
                    mConnectedDeviceSn = deviceLockVideo.getEsn();
                    startConnect();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr() {

            }
        }, videoInfoBeanReq);
    }

    // 开始连接
    private void startConnect() {
        // Only the load timeout is cleared. The 20 s connect timeout stays armed until a service
        // result (1601, 1612 or 1617) removes it.
        mHandler.removeMessages(MSG_LOAD_OUT_TIME);
        if (deviceInfo != null) {
            // The service string is attached here, just before the device info is sent with code
            // 1500.
            deviceInfo.setServiceString(XMVideoPlayCode.serviceString);
            Timber.e("startConnect()");
            VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
            videoPlayMessage.setMessageCode(1500);
            videoPlayMessage.setDeviceInfo(deviceInfo);
            XmManager.getInstance().startVideoService(videoPlayMessage);
            // Reset to "dial" even when this connect follows an answered call. From then on
            // onNewIntent and onPause treat the call as a dial.
            mVideoModel = "dial";
        }
    }

    // 进入视频呼叫界面
    private void startCallVideo(Bundle bundle) {
        if (intent != null) {
            intent = null;
        }
        Timber.e("startCallVideo:" + bundle.toString());
        String esn = bundle.getString("esn");
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getDevice(esn,esn);
        Timber.e("startCallVideo:bleDeviceLocal len:" + LockAppManager.getAppManager().getActivitySize());
        // getDevice is called with the esn as both arguments; no other key is available from the
        // notification.
        if (bleDeviceLocal == null) {
            bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();

            if (bleDeviceLocal != null) {
                if (bleDeviceLocal.getEsn().equals(esn)){
                    DeviceStateManage.getInstance().addBleDeviceLocal(bleDeviceLocal);
                    Timber.e("startCallVideo:bleDeviceLocal all ！= null");
                }else {
                    Timber.e("startCallVideo:bleDeviceLocal Esn:" + bleDeviceLocal.getEsn() + ";;;" + esn);
                    finish();
                }
            }else {
                Timber.e("startCallVideo:bleDeviceLocal all null");
            }
        }
        mBleDeviceLocal = bleDeviceLocal;
        if (mBleDeviceLocal != null) {
            mCallLayout.setVisibility(View.VISIBLE);
            mConnectHintText.setVisibility(View.GONE);
            // If the user neither answers nor hangs up, the load timeout returns to the main
            // screen after 20 s.
            mHandler.sendEmptyMessageDelayed(MSG_LOAD_OUT_TIME, 20 * 1000);
            mConnectedDeviceSn = bleDeviceLocal.getEsn();
            if (mBleDeviceLocal == null || mBleDeviceLocal.getName() == null || "".equals(mBleDeviceLocal.getName()) || mBleDeviceLocal.getEsn().equals(mBleDeviceLocal.getName())) {
                mDeviceEsn.setText(mBleDeviceLocal.getEsn());
            } else {
                mDeviceEsn.setText(mBleDeviceLocal.getName());
            }
        }else {
            Timber.e("startCallVideo:bleDeviceLocal==null");
        }
    }

    /**
     * Dispatches on message type and result code. Type 0 with result 200 carries either
     * video-service items (message code 147) or lock and media results. Type 1 carries BLE
     * results. Type 2 with result 200 carries lock events. Any other type or result code is
     * ignored.
     */
    @Override
    protected void onReadMessage(LockMessageRes message) {
        super.onReadMessage(message);
        Timber.e(this.getClass().getName() + " onReadMessage");
        if (message == null) {
            return;
        }
        Timber.e("XMVideoPlayCall getEventBus:" + message.toString());
        if (message.getMessgaeType() == 0) {
            if (message.getResultCode() == 200) {
                if (message.getMessageCode() == 147) {
                    // 视频服务消息
                    switch (message.getMessageItemCode()) {
                        // The loading progress is closed only if the video container is already
                        // visible. Otherwise the load timeout keeps running.
                        case 1600:
                            // 视频图层已显示时关闭加载进度
                            Timber.e("MSG_XM_CODE_SURFACEVIEW:");
                            if (mVideoView.getVisibility() == View.VISIBLE) {
                                mHandler.sendEmptyMessage(MSG_CLOSE_LOAD_VIEW);
                            }
                            break;
                        // The connection result arrived, so the 20 s connect timeout is cancelled
                        // before the loading view is hidden.
                        case 1601:
                            Timber.e("MSG_XM_CODE_TO_VIDEO_ACTIVITY:");
                            mHandler.removeMessages(MSG_CONNECT_OUT_TIME_20);
                            mHandler.sendEmptyMessage(MSG_VIEW_SHOW_2);
                            break;
                        // Other audio is paused and code 1517 sent. Then, 500 ms later, handler
                        // message 2001 attaches the surface and sends code 1502.
                        case 1602: {
                            pauseMusic();
                            VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
                            videoPlayMessage.setMessageCode(1517);
                            XmManager.getInstance().startVideoService(videoPlayMessage);
                            mHandler.sendEmptyMessageDelayed(2001, 500);
                            Timber.e("xm MSG_XM_P2P_CONNECTED_OK");
                            break;
                        }
                        case 1603:
                            Timber.e("xm MSG_XM_P2P_CONNECT_FAIL");
                            break;
                        // Both mute results only change the icon and label. The toggle itself is
                        // sent as code 1518 from the mute button.
                        case 1605:
                            Timber.e("MSG_XM_STOP_AUDIO_STREAM_OKK");
                            video_mute_view.setBackgroundResource(R.drawable.video_mute_view_on_icon);
                            video_mute_view_text.setText(getString(R.string.menu_mute));
                            break;
                        // The unmuted look is shown only if the service also reports audio
                        // enabled. Otherwise the button keeps its current look.
                        case 1606:
                            Timber.e("MSG_XM_START_AUDIO_STREAM_OK");
                            if (XmManager.getInstance().getVideoPlayService().isEnableAudio()) {
                                video_mute_view.setBackgroundResource(R.drawable.video_mute_view_off_icon);
                                video_mute_view_text.setText(getString(R.string.btn_unmute));
                            }else {
                                Timber.e("MSG_XM_START_AUDIO_STREAM_OK false");
                            }
                            break;
                        // Codes 1607 and 1608 only swap the talkback label and icon. The toggle is
                        // in onTalkback.
                        case 1607:
                            videoIntercomText.setText(getString(R.string.btn_talking));
                            video_Intercom_view.setBackgroundResource(R.drawable.video_intercom_view_on_icon);
                            break;
                        case 1608:
                            videoIntercomText.setText(getString(R.string.btn_talk));
                            video_Intercom_view.setBackgroundResource(R.drawable.video_intercom_view_off_icon);
                            break;
                        case 1609:
                            Timber.e("startRecordMp4: MSG_XM_OPEN_RECORD_OK");
                            video_recording_screen_view.setBackgroundResource(R.drawable.video_recording_screen_view_on_2_icon);
                            break;
                        // Code 1609 and this one only change the record icon. The label and timer
                        // follow message codes 139 and 140.
                        case 1610:
                            Timber.e("startRecordMp4: MSG_XM_CLOSE_RECORD_OK");
                            video_recording_screen_view.setBackgroundResource(R.drawable.video_recording_screen_view_off_icon);
                            break;
                        // The 20 s connect timeout is not removed here, unlike for 1612. The same
                        // dialog is reused, and a later timeout only replaces its message.
                        case 1611:
                            showErrConnectDialog(getString(R.string.dialog_video_network_error));
                            break;
                        case 1612:
                            mHandler.removeMessages(MSG_CONNECT_OUT_TIME_20);
                            showErrConnectDialog(getString(R.string.dialog_user_max_limit));
                            break;
                        // The error code is kept so that closeActivity can append it to the
                        // timeout dialog text.
                        case 1615:
                            errCode = message.getErrCode() + "";
                            break;
                        // Connect timeout cancelled, and the video is shown 500 ms later through
                        // MSG_VIEW_SHOW_1.
                        case 1617:
                            mHandler.removeMessages(MSG_CONNECT_OUT_TIME_20);
                            mHandler.sendEmptyMessageDelayed(MSG_VIEW_SHOW_1, 500);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (message.getMessageCode()) {
                        case 134:
                        case 137:
                            // updateLockState reads the field, so the latest device state is
                            // fetched before refreshing.
                            this.mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
                            updateLockState();
                            break;
                        case 138:
                            // 截图成功
                            Timber.e("截图返回");
                            mHandler.sendEmptyMessage(MSG_SHOW_SCREENSHOT);
                            break;
                        case 139:
                            // 开始录像成功
                            record_rec_time.setText("00:00:00");
                            // The timer label is reset before the view appears, so it starts from
                            // zero rather than from the last recording's time.
                            record_rec_view.setVisibility(View.VISIBLE);
                            video_recording_screen_view_text.setText(R.string.btn_recording);
                            startRecord();
                            break;
                        case 140:
                            // 结束录像成功
                            record_rec_view.setVisibility(View.GONE);
                            video_recording_screen_view_text.setText(R.string.btn_record);
                            // Stops and drops the timer thread. A later recording starts a new one
                            // from zero.
                            stopRecord();
                            break;
                        default:
                            break;
                    }
                }
            }
        }else if (message.getMessgaeType() == 1){
            // 处理蓝牙返回的信息
            if (message.getBleResultBea() != null) {
                // A BLE message without a result bean is ignored.
                processBleResult(message.getBleResultBea());
            }
        }else if(message.getMessgaeType() == 2){
            // 处理 lock 返回的信息
            if (message.getResultCode() == 200) {
                int msgType = message.getMessageCode();
                switch (msgType) {
                    case 125:
                        // The lock views are refreshed only when the lock named by the current
                        // serial is the device on this screen.
                        Timber.e("MSG_LOCK_MESSAGE_SET_LOCK curr0 sn:%s", DeviceStateManage.getInstance().getmCurrSn());
                        if (mBleDeviceLocal != null) {
                            Timber.e("MSG_LOCK_MESSAGE_SET_LOCK Esn:%s", mBleDeviceLocal.getEsn());
                            if (DeviceStateManage.getInstance().getmCurrSn().equals(mBleDeviceLocal.getEsn())) {
                                Timber.e("MSG_LOCK_MESSAGE_SET_LOCK curr sn:%s", DeviceStateManage.getInstance().getmCurrSn());
                                updateLockState();
                            }
                        }
                        break;
                    case 132:
                        Timber.e("MSG_LOCK_MESSAGE_WF_EVEN curr0 sn:%s", DeviceStateManage.getInstance().getmCurrSn());
                        // The current device is re-read so the esn match below uses fresh state.
                        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
                        Timber.e("MSG_LOCK_MESSAGE_WF_EVEN Esn:%s", mBleDeviceLocal.getEsn());
                        WifiLockOperationEventBean bean = (WifiLockOperationEventBean) message.getWifiLockBaseResponseBean();
                        // Events whose Wi-Fi id is not this device's esn are ignored.
                        if (bean != null && mBleDeviceLocal.getEsn().equals(bean.getWfId())) {
                            Timber.e("MSG_LOCK_MESSAGE_WF_EVEN cursr sn:%s", DeviceStateManage.getInstance().getmCurrSn());
                            updateShowDialog(bean);
                            updateLockState();
                        }
                        break;

                }
            }
        }
    }

    // 处理蓝牙返回的结果
    private void processBleResult(BleResultBean resultBean) {
        // Accepts only results from the BLE device currently selected in DeviceStateManage.
        Timber.e("processBleResult curr0 mac:%s", DeviceStateManage.getInstance().getmCurrMac());
        Timber.e("processBleResult  bean mac:%s", resultBean.getmMac());
        if (DeviceStateManage.getInstance().getmCurrMac().equals(resultBean.getmMac())) {
            // For CMD 18 and CMD 5, the loading dialog from openDoor is closed and the lock views
            // refreshed from the latest device. CMD 7 only closes the dialog. Other commands are
            // ignored.
            if (resultBean.getCMD() == 18) {
                dismissLoading();
                mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
                if (mBleDeviceLocal != null) {
                    updateLockState();
                }
            } else if (resultBean.getCMD() == 5) {
                dismissLoading();
                mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
                if (mBleDeviceLocal != null) {
                    updateLockState();
                }
            } else if (resultBean.getCMD() == 7) {
                dismissLoading();
            }
        }
    }


    /**
     * Maps device state to the lock button. With openSwitch 1, lockState 1 shows the unlocked icon
     * and lockState 0 or 2 shows the locked icon, on a transparent background. Any other
     * openSwitch shows the passcode icon on a rounded background. Other lock states, such as 3,
     * leave the views unchanged but still close the loading dialog.
     */
    private void updateLockState() {
        if (mBleDeviceLocal == null) {
            return;
        }
        if (mBleDeviceLocal.getLockState() == 1) {
            if (mBleDeviceLocal.getOpenSwitch() == 1) {
                video_lock_view.setBackgroundResource(R.drawable.video_lock_view_unlock_icon);
                video_lock_text.setText(getString(R.string.btn_unlocked));
                relativeLayout.setBackgroundResource(R.color.transparent);
            } else {
                video_lock_view.setImageResource(R.drawable.icon_passcode_open_video);
                video_lock_text.setText(getString(R.string.title_pass_code));
                relativeLayout.setBackgroundResource(R.drawable.shape_btn_bg_18);
            }
        } else if (mBleDeviceLocal.getLockState() == 2 || mBleDeviceLocal.getLockState() == 0) {
            if (mBleDeviceLocal.getOpenSwitch() == 1) {
                video_lock_view.setBackgroundResource(R.drawable.video_lock_view_lock_icon);
                video_lock_text.setText(getString(R.string.btn_locked));
                relativeLayout.setBackgroundResource(R.color.transparent);
            } else {
                video_lock_view.setImageResource(R.drawable.icon_passcode_open_video);
                video_lock_text.setText(getString(R.string.title_pass_code));
                relativeLayout.setBackgroundResource(R.drawable.shape_btn_bg_18);
            }
        }
        dismissLoading();
    }

    /**
     * Checks that the Wi-Fi id, event params and event type are all present before reading them; a
     * missing one is logged and the event dropped. Only a "record" event with params event type 1
     * and codes 2, 9 or 14 raises the dialog.
     */
    private void updateShowDialog(WifiLockOperationEventBean bean) {
        if (bean.getWfId() == null) {
            Timber.e("processRecord RECORD bean.getWfId() == null");
            return;
        }
        if (bean.getEventparams() == null){
            Timber.e("processRecord RECORD bean.getEventparams() == null");
            return;
        }
        if (bean.getEventtype() == null) {
            Timber.e("processRecord RECORD bean.getEventtype() == null");
            return;
        }

        if (bean.getEventtype().equals("record")) {
            if (bean.getEventparams().getEventType() == 1) {
                switch (bean.getEventparams().getEventCode()) {
                    case 2:
                    case 9:
                    case 14:
                        // 开门了　弹出提示
                        showDisVideoDialog();
                        break;
                    default:
                        break;
                }
            }
        } else {
            Timber.e("processRecord RECORD eventType: %1s", bean.getEventtype());
        }
    }

    /**
     * Runs when the 20 s connect timeout fires. It sends code 1501, then offers reconnect or
     * cancel in the error dialog instead of finishing. When a 1615 error code is stored, it is
     * appended, so errCode "-3" yields the timeout text followed by " err Code:-3".
     */
    private void closeActivity() {
        Timber.e("P2PStreamCall onKeyDown");
        VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
        videoPlayMessage.setMessageCode(1501);
        XmManager.getInstance().startVideoService(videoPlayMessage);
        if ("".equals(errCode)) {
            showErrConnectDialog(getString(R.string.dialog_live_video_time_out));
        } else {
            showErrConnectDialog(getString(R.string.dialog_live_video_time_out) + " err Code:" + errCode);
        }
    }


    private SelectDialog selectDialog;

    /**
     * Reuses one dialog. init() normally builds it through initDialogView, so the builder branch
     * only runs when it is null, for example after onDestroy has cleared it. Each call replaces
     * the message, and show() is skipped if the dialog is already up, so repeated errors just
     * update the text.
     */
    private void showErrConnectDialog(String errMessage) {
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this);
            selectDialog.setConfirmText(getString(R.string.btn_reconnect));
            selectDialog.setCancelText(getString(R.string.btn_cancel));
            selectDialog.setTvConfirmColor(Color.parseColor("#2C68FF"));
            // Reconnect switches to dial mode, posts state (16, 1) and reruns initConnected. Which
            // branch initConnected takes depends on whether the loading view is still visible.
            selectDialog.setOnConfirmListener(view -> {
                selectDialog.dismiss();
                mCallLayout.setVisibility(View.GONE);
                mConnectHintText.setVisibility(View.VISIBLE);
                PlayVideoServiceUtil.getPlayVideoServiceUtil().setEventType(VIDEO_MODEL_DIAL);
                PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(16, 1);
                initConnected();
            });
            // Cancel leaves the call for the main screen.
            selectDialog.setOnCancelClickListener(view -> {
                selectDialog.dismiss();
                toMainActivity(XMVideoPlayCallActivity.this);
                XMVideoPlayCallActivity.this.finish();
            });
        }
        selectDialog.setMessage(errMessage);
        if (!selectDialog.isShowing()) {
            selectDialog.show();
        }
    }

    /**
     * Binds all views and registers the clickable ones. Along the way it gives the video service
     * this activity, starts the ripple sequence and prebuilds the dialogs. mBleDeviceLocal must be
     * non-null here because the call icon depends on its device type.
     */
    public void init() {
        // 视频画面加载 View
        mLoadView = findViewById(R.id.load_voido_view);
        // 视频画面
        mVideoView = findViewById(R.id.video_video_view);

        // Back area on the loading view. It is registered for clicks below together with the
        // return button.
        mRlLoadBackView = findViewById(R.id.rl_load_back_view);

        mSurfaceView = findViewById(R.id.surfaceView1);
        // The service receives the activity only if it already exists at this point.
        if (XmManager.getInstance().getVideoPlayService() != null) {
            XmManager.getInstance().getVideoPlayService().setActivity(this);
        }

        ivAnimation1 = findViewById(R.id.load_video_view_1_anim);
        ivAnimation2 = findViewById(R.id.load_video_view_2_anim);

        videoAnswerView = findViewById(R.id.answer_video_answer_view);
        videoHangUpView = findViewById(R.id.answer_video_hang_up_view);
        mConnectHintText = findViewById(R.id.load_video_view_hint_text);
        mDeviceEsn = findViewById(R.id.load_video_view_esn);
        mCallLayout = findViewById(R.id.answer_video_call_view);
        // A zero delay still runs through the message queue, so the first ripple starts after
        // init() returns.
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, 0);

        video_mute_view = findViewById(R.id.video_mute_view);
        video_Intercom_view = findViewById(R.id.video_Intercom_view);
        videoIntercomText = findViewById(R.id.video_Intercom_view_text);
        video_lock_view = findViewById(R.id.video_lock_view);
        video_recording_screen_view = findViewById(R.id.video_recording_screen_view);
        video_screenshot_view = findViewById(R.id.video_screenshot_view);
        video_album_view = findViewById(R.id.video_album_view);
        video_lock_text = findViewById(R.id.video_lock_view_text);
        screenshot_show_view = findViewById(R.id.screenshot_show_view);
        video_recording_screen_view_text = findViewById(R.id.video_recording_screen_view_text);
        record_rec_view = findViewById(R.id.record_rec_view);
        record_rec_time = findViewById(R.id.record_rec_time);
        video_mute_view_text = findViewById(R.id.video_mute_view_text);
        mVideoReturn = findViewById(R.id.activity_video_return_view);
        mVideoEsn = findViewById(R.id.activity_video_esn_view);
        mLoadProgress = findViewById(R.id.progressBar1);
        mConnectTypeView = findViewById(R.id.video_connect_test_p);
        load_video_anim_view = findViewById(R.id.load_video_anim_view);

        relativeLayout = findViewById(R.id.linear);

        password = findViewById(R.id.password);
        timeOut = findViewById(R.id.time_out);

        // All listed views route taps to onDeBouncingClick, which tells them apart by identity.
        applyDebouncingClickListener(video_mute_view, video_Intercom_view, video_lock_view, video_recording_screen_view, video_screenshot_view, video_album_view, mVideoReturn, videoAnswerView, videoHangUpView, relativeLayout, mRlLoadBackView);

        // The call icon depends on the device type, which is why init() needs a non-null device.
        load_video_anim_view.setImageResource(DeviceIconManager.getInstance().getVideoCallIconRes(mBleDeviceLocal.getDeviceType()));

        initDialogView();
    }

    /**
     * Builds both dialogs up front with the same handlers that showErrConnectDialog and
     * showDisVideoDialog would attach, so those methods normally only set the message and show.
     */
    private void initDialogView() {
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this);
            selectDialog.setConfirmText(getString(R.string.btn_reconnect));
            selectDialog.setCancelText(getString(R.string.btn_cancel));
            selectDialog.setTvConfirmColor(Color.parseColor("#2C68FF"));
            selectDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectDialog.dismiss();
                    mCallLayout.setVisibility(View.GONE);
                    mConnectHintText.setVisibility(View.VISIBLE);
                    PlayVideoServiceUtil.getPlayVideoServiceUtil().setEventType(VIDEO_MODEL_DIAL);
                    PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(16, 1);
                    initConnected();
                }
            });
            selectDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectDialog.dismiss();
                    toMainActivity(XMVideoPlayCallActivity.this);
                    XMVideoPlayCallActivity.this.finish();
                }
            });
        }

        // The door-opened dialog: confirm only dismisses it and keeps the video running, while
        // cancel leaves for the main screen.
        if (mDisVideoDialog == null) {
            mDisVideoDialog = new SelectDialog(this);
            mDisVideoDialog.setConfirmText(getString(R.string.btn_confirm));
            mDisVideoDialog.setCancelText(getString(R.string.btn_cancel));
            mDisVideoDialog.setMessage(getString(R.string.dialog_live_video_lock_open));
            mDisVideoDialog.setTvConfirmColor(Color.parseColor("#2C68FF"));
            mDisVideoDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDisVideoDialog.dismiss();
                }
            });
            mDisVideoDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDisVideoDialog.dismiss();
                    toMainActivity(XMVideoPlayCallActivity.this);
                    XMVideoPlayCallActivity.this.finish();
                }
            });
        }
    }

    /**
     * Empty until service item code 1615 arrives. It stays set for the rest of this activity's
     * life.
     */
    private String errCode = "";

    /**
     * Fills the controls from the device and from the video service's live state, so a reopened
     * screen shows an ongoing talkback, recording or audio state. When no service exists, the
     * talkback, record and mute controls are reset to their off looks.
     */
    public void updateView() {
        if (mBleDeviceLocal != null) {
            mDeviceEsn.setText(mBleDeviceLocal.getEsn());
        }
        if (XmManager.getInstance().getVideoPlayService() != null) {
            // Connect type 0 selects one connection icon; every other value selects the other.
            if (XmManager.getInstance().getVideoPlayService().getConnectType() == 0) {
                mConnectTypeView.setBackgroundResource(R.drawable.video_connect_test_p);
            } else {
                mConnectTypeView.setBackgroundResource(R.drawable.video_connect_test_f);
            }
        }
        if (mBleDeviceLocal.getLockState() == 1) {
            if (mBleDeviceLocal.getOpenSwitch() == 1) {
                video_lock_view.setBackgroundResource(R.drawable.video_lock_view_unlock_icon);
                video_lock_text.setText(getString(R.string.btn_unlocked));
                relativeLayout.setBackgroundResource(R.color.transparent);
            } else {
                video_lock_view.setImageResource(R.drawable.icon_passcode_open_video);
                video_lock_text.setText(getString(R.string.title_pass_code));
                relativeLayout.setBackgroundResource(R.drawable.shape_btn_bg_18);
            }
        } else if (mBleDeviceLocal.getLockState() == 2 || mBleDeviceLocal.getLockState() == 0) {
            if (mBleDeviceLocal.getOpenSwitch() == 1) {
                video_lock_view.setBackgroundResource(R.drawable.video_lock_view_lock_icon);
                video_lock_text.setText(getString(R.string.btn_locked));
                relativeLayout.setBackgroundResource(R.color.transparent);
            } else {
                video_lock_view.setImageResource(R.drawable.icon_passcode_open_video);
                video_lock_text.setText(getString(R.string.title_pass_code));
                relativeLayout.setBackgroundResource(R.drawable.shape_btn_bg_18);
            }
        }

        if (mBleDeviceLocal != null) {
            mVideoEsn.setText(mBleDeviceLocal.getEsn());
        }
        if (XmManager.getInstance().getVideoPlayService() != null) {
            if (XmManager.getInstance().getVideoPlayService().ismTalkbackCurrState()) {
                videoIntercomText.setText(getString(R.string.btn_talking));
                video_Intercom_view.setBackgroundResource(R.drawable.video_intercom_view_on_icon);
            } else {
                videoIntercomText.setText(getString(R.string.btn_talk));
                video_Intercom_view.setBackgroundResource(R.drawable.video_intercom_view_off_icon);
            }
            if (XmManager.getInstance().getVideoPlayService().isStartPackaged()) {
                video_recording_screen_view.setBackgroundResource(R.drawable.video_recording_screen_view_on_2_icon);
                video_recording_screen_view_text.setText(R.string.btn_recording);
            } else {
                video_recording_screen_view.setBackgroundResource(R.drawable.video_recording_screen_view_off_icon);
                video_recording_screen_view_text.setText(R.string.btn_record);
            }
            if (XmManager.getInstance().getVideoPlayService().isEnableAudio()) {
                video_mute_view.setBackgroundResource(R.drawable.video_mute_view_off_icon);
                video_mute_view_text.setText(getString(R.string.btn_unmute));
            }else {
                video_mute_view.setBackgroundResource(R.drawable.video_mute_view_on_icon);
                video_mute_view_text.setText(getString(R.string.menu_mute));
            }
        } else {
            video_Intercom_view.setBackgroundResource(R.drawable.video_intercom_view_off_icon);
            video_recording_screen_view.setBackgroundResource(R.drawable.video_recording_screen_view_off_icon);
            video_mute_view.setBackgroundResource(R.drawable.video_mute_view_on_icon);
            video_mute_view_text.setText(getString(R.string.menu_mute));
        }

        load_video_anim_view.setImageResource(DeviceIconManager.getInstance().getVideoCallIconRes(mBleDeviceLocal.getDeviceType()));
    }

    /**
     * Grows the image from 1x to 2.5x around its centre while fading from 0.5 to 0 alpha, over
     * 2000 ms and repeating forever. AnimationSet(true) makes both parts share one interpolator.
     */
    private void startAnimation(ImageView ivAnimation) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 2.5f, 1, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setFillAfter(false);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        ivAnimation.startAnimation(set);
    }

    /**
     * Cancels whatever animation each ripple image carries. It can safely run before init()
     * because of the null checks.
     */
    private void stopAnimation() {
        if (ivAnimation1 != null) {
            Animation animation = ivAnimation1.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }
        if (ivAnimation2 != null) {
            Animation animation = ivAnimation2.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }
    }

    /**
     * Returns true when the action may proceed. From API 30 it always returns true and only
     * records the flag. Below that, if the permission is missing: when it was asked for before and
     * the system will not show a rationale, a hint dialog points to settings; otherwise the flag
     * is saved and the permission requested. Both of these return false. A granted permission
     * clears the flag.
     */
    private boolean checkWritePermission(int typeCode) {
        if (Build.VERSION.SDK_INT >= 30) {
            PermissionUtil.savePermission("WRITE_EXTERNAL_STORAGE");
            return true;
        }

        if (checkSelfPermission(writePermission) != PackageManager.PERMISSION_GRANTED) {
            // The saved flag separates a first request from a repeated refusal.
            // shouldShowRequestPermissionRationale is false in both of those cases.
            if (PermissionUtil.getPermission("WRITE_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(this, writePermission)) {
                String condition = getString(R.string.dialog_video_write_permission);
                showPermissionErrDialog(condition);
            } else {
                PermissionUtil.savePermission("WRITE_EXTERNAL_STORAGE");
                ActivityCompat.requestPermissions(this, new String[]{writePermission}, typeCode);
            }

            return false;
        }
        PermissionUtil.deletePermission("WRITE_EXTERNAL_STORAGE");
        return true;
    }

    /**
     * Same rules as checkWritePermission, for the microphone, with no API-level shortcut. The
     * result code passed in brings the flow back to onTalkback after a grant.
     */
    private boolean checkAudioPermission(int typeCode) {
        if (checkSelfPermission(audioPermission) != PackageManager.PERMISSION_GRANTED) {
            if (PermissionUtil.getPermission("RECORD_AUDIO") && !ActivityCompat.shouldShowRequestPermissionRationale(this, audioPermission)) {
                String condition = getString(R.string.dialog_video_record_permission);
                showPermissionErrDialog(condition);
            } else {
                PermissionUtil.savePermission("RECORD_AUDIO");
                ActivityCompat.requestPermissions(this, new String[]{audioPermission}, typeCode);
            }
            return false;
        }
        PermissionUtil.deletePermission("RECORD_AUDIO");
        return true;
    }


    /**
     * Shows a hint whose confirm action opens this app's settings details page. Cancel does
     * nothing.
     */
    private void showPermissionErrDialog(String condition) {

        if (permissionHintDialog == null) {
            permissionHintDialog = new LocationPermissionHintDialog(this,
                    new LocationPermissionHintDialog.onLocationPermissionHintDialogLinstener() {
                        @Override
                        public void onPermissionListener() {
                            // On every API level the app details page for this package is opened,
                            // where runtime permissions are granted.
                            if (Build.VERSION.SDK_INT >= 30) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onPermissionCancel() {

                        }
                    });
        }
        // The text is set on each call, so a reused dialog shows the latest reason.
        permissionHintDialog.setContentText(condition);
        if (!permissionHintDialog.isShowing()) {
            permissionHintDialog.show();
        }
    }

    /**
     * Resumes the action that triggered the request once it is granted, and clears the saved flag.
     * An empty grantResults array, as when the request is dismissed, counts as a denial and only
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 此处为动态申请权限的回调，在用户同意或者拒绝之后会进入该方法
        if (requestCode == XM_WRITE_RECORDING_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 成功
                PermissionUtil.deletePermission("WRITE_EXTERNAL_STORAGE");
                recording();
            } else {
                // 失败
                showToast(R.string.dialog_video_write_permission);
            }
        } else if (requestCode == XM_WRITE_SCREENSHO_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 成功
                PermissionUtil.deletePermission("WRITE_EXTERNAL_STORAGE");
                screenshot();
            } else {
                showToast(R.string.dialog_video_write_permission);
            }
        } else if (requestCode == XM_RECORD_AUDIO_TALKBACK_REQUEST_COD) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 成功
                PermissionUtil.deletePermission("RECORD_AUDIO");
                onTalkback();
            } else {
                showToast(R.string.dialog_video_record_permission);
            }
        }
    }

    /**
     * 开启/关闭对讲按钮操作
     */
    private void onTalkback() {
        // The talkback state is read from the codec and the opposite command is sent. The
        // on-screen state only changes when service item code 1607 or 1608 arrives.
        if (!mHandler.hasMessages(MSG_OPEN_CLOSE_VIDEO)) {
            mHandler.sendEmptyMessageDelayed(MSG_OPEN_CLOSE_VIDEO, 500);
            if (XmManager.getInstance().getVideoPlayService().getCodecInstance().isTalkback()) {
                XmManager.getInstance().getVideoPlayService().stopTalkback();
            } else {
                XmManager.getInstance().getVideoPlayService().startTalkback();
            }
        }
    }

    /**
     * Sends code 1520 inside a 500 ms debounce window. The label and timer change only when
     * message code 139 or 140 comes back.
     */
    private void recording() {
        if (!mHandler.hasMessages(MSG_OPEN_CLOSE_RECORD)) {
            mHandler.sendEmptyMessageDelayed(MSG_OPEN_CLOSE_RECORD, 500);
            VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
            videoPlayMessage.setMessageCode(1520);
            XmManager.getInstance().startVideoService(videoPlayMessage);
        }
    }

    /**
     * Sends code 1509 inside a 500 ms debounce window. The preview appears only when message code
     * 138 returns.
     */
    private void screenshot() {
        if (!mHandler.hasMessages(MSG_CODE_MANUAL_SNAPSHOT)) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_MANUAL_SNAPSHOT, 500);
            VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
            videoPlayMessage.setMessageCode(1509);
            XmManager.getInstance().startVideoService(videoPlayMessage);
        }
    }

    /**
     * Bound to the main looper, so RecordTimeThread can post to it and every case may touch views.
     * It is created with the activity, before init() uses it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The 20 s connect timeout. It clears the load timeout so that only one timeout
                // path runs, unmutes, and opens the reconnect dialog through closeActivity. The
                // activity stays open.
                case MSG_CONNECT_OUT_TIME_20: {
                    mHandler.removeMessages(MSG_LOAD_OUT_TIME);
                    Timber.e("P2PStreamCall handler");
                    muteAudio(false);
                    closeActivity();
                    break;
                }
                // The load timeout, armed with MSG_LOAD_TIME or 20 s. Unlike the connect timeout
                // it ends the call outright: it clears the connect timeout, sends 1501, unmutes,
                // posts state (15, 2), returns to the main screen and finishes.
                case MSG_LOAD_OUT_TIME: {
                    Timber.e("P2PStreamCall onKeyDown333");
                    mHandler.removeMessages(MSG_CONNECT_OUT_TIME_20);
                    VideoPlayMessage stopMessage = new VideoPlayMessage();
                    stopMessage.setMessageCode(1501);
                    XmManager.getInstance().startVideoService(stopMessage);
                    muteAudio(false);
                    PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(15, 2);
                    PlayVideoServiceUtil.getPlayVideoServiceUtil().postVideoDisState();
                    toMainActivity(XMVideoPlayCallActivity.this);
                    XMVideoPlayCallActivity.this.finish();
                    break;
                }
                // Runs at 0, 2000, 4000 and 6000 ms. Trace: tick 0 starts the first ripple, tick 1
                // the second, ticks 2 and 3 only count, and at 4 nothing is reposted. onDestroy's
                // value of 5 also stops it.
                case MSG_SHOW_ANIM:
                    Timber.e("MSG_SHOW_ANIM:" + mAnim);
                    if (mAnim < 4) {
                        if (mAnim == 0) {
                            startAnimation(ivAnimation1);
                        } else if (mAnim == 1) {
                            startAnimation(ivAnimation2);
                        }
                        mAnim++;
                        mHandler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, 2000);
                    }
                    break;
                case MSG_UPDATE_RECORD_TIME: {
                    String time = (String) msg.obj;
                    record_rec_time.setText(time);
                    break;
                }
                // 关闭加载页面
                case MSG_CLOSE_LOAD_VIEW:
                    // Hides only the progress bar. The loading view itself is hidden by
                    // MSG_VIEW_SHOW_1 or MSG_VIEW_SHOW_2.
                    mLoadProgress.setVisibility(View.GONE);
                    // 清除加载超时消息
                    mHandler.removeMessages(MSG_LOAD_OUT_TIME);
                    break;
                case MSG_VIEW_SHOW_2:
                    if (mLoadView.getVisibility() == View.VISIBLE) {
                        mLoadView.setVisibility(View.GONE);
                        stopAnimation();
                    }
                    break;
                case MSG_START_LOAD_VIEW:
                    mLoadProgress.setVisibility(View.VISIBLE);
                    break;
                // Posted 500 ms after service item code 1602. The surface and its 90 degree
                // rotation are handed over before code 1502 is sent.
                case 2001: {
                    // 开始视频流
                    Timber.e("MSG_XM_CODE_START_VIDEO_STREAM");
                    if (XmManager.getInstance().getVideoPlayService() != null) {
                        XmManager.getInstance().getVideoPlayService().setSurfaceView(mSurfaceView);
                        XmManager.getInstance().getVideoPlayService().setRotate(90);
                    }
                    if (mVideoView.getVisibility() == View.GONE) {
                        mVideoView.setVisibility(View.VISIBLE);
                    }
                    VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
                    videoPlayMessage.setMessageCode(1502);
                    XmManager.getInstance().startVideoService(videoPlayMessage);
                    break;
                }
                case MSG_SHOW_SCREENSHOT:

                    // A null bitmap from the service shows no preview.
                    if (XmManager.getInstance().getVideoPlayService() != null) {
                        Bitmap bitmap = XmManager.getInstance().getVideoPlayService().getBitmap();
                        if (bitmap != null) {
                            screenshotViewAnim(bitmap);
                        }
                    }
                    break;

                case MSG_VIEW_SHOW_1:
                    if (XmManager.getInstance().getVideoPlayService() != null) {
                        XmManager.getInstance().getVideoPlayService().setSurfaceView(mSurfaceView);
                        XmManager.getInstance().getVideoPlayService().setRotate(90);
                    }
                    if (mVideoView.getVisibility() == View.GONE) {
                        mVideoView.setVisibility(View.VISIBLE);
                    }
                    if (mLoadView.getVisibility() == View.VISIBLE) {
                        mLoadView.setVisibility(View.GONE);
                        stopAnimation();
                    }
                    break;
                // Hides the screenshot preview and cancels its animation, which was set with
                // fill-after and would otherwise keep its end state.
                case MSG_SHOW_SCREENSHOT_OUT_TIME:
                    screenshot_show_view.setVisibility(View.GONE);
                    Animation animation = screenshot_show_view.getAnimation();
                    if (animation != null) {
                        animation.cancel();
                    }
                    screenshot_show_view.clearAnimation();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Only the first back press is handled, since held-key repeats go to super. Both branches
     * leave for the main screen. Once video has been shown, audio is also unmuted first. Returning
     * true keeps the default back handling from running as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mLoadView.getVisibility() == View.VISIBLE) {
                toMainActivity(XMVideoPlayCallActivity.this);
                XMVideoPlayCallActivity.this.finish();
            } else {
                muteAudio(false);
                Timber.e("P2PStreamCall onKeyDown4444");
                toMainActivity(XMVideoPlayCallActivity.this);
                XMVideoPlayCallActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeBouncingClick(View view) {
        // The hang-up button posts state (15, 1), then leaves to the main screen. The answer
        // button closes the album, picture and playback screens, sends code 1501 and starts a dial
        // connection through initConnected().
        if (videoHangUpView == view) {
            PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(15, 1);
            PlayVideoServiceUtil.getPlayVideoServiceUtil().postVideoDisState();
            toMainActivity(XMVideoPlayCallActivity.this);
            XMVideoPlayCallActivity.this.finish();
        }else if (view == videoAnswerView) {
            mCallLayout.setVisibility(View.GONE);
            mConnectHintText.setVisibility(View.VISIBLE);
            LockAppManager.getAppManager().finishActivity("AlbumActivity.class");
            LockAppManager.getAppManager().finishActivity("PictureActivity.class");
            LockAppManager.getAppManager().finishActivity(VideoOperationPlayActivity.class);
            VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
            videoPlayMessage.setMessageCode(1501);
            XmManager.getInstance().startVideoService(videoPlayMessage);
            initConnected();
        }

        // Code 1518 is sent inside a 500 ms window. The icon follows service item codes 1605 and
        // 1606.
        if (view == video_mute_view) {
            if (!mHandler.hasMessages(MSG_OPEN_CLOSE_AUDIO)) {
                mHandler.sendEmptyMessageDelayed(MSG_OPEN_CLOSE_AUDIO, 500);
                VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
                videoPlayMessage.setMessageCode(1518);
                XmManager.getInstance().startVideoService(videoPlayMessage);
            }
        }else if (view == video_Intercom_view) {
            // On a first refusal the request result comes back later, and
            // onRequestPermissionsResult calls onTalkback.
            if (checkAudioPermission(XM_RECORD_AUDIO_TALKBACK_REQUEST_COD)) {
                onTalkback();
            }
        } else if (view == video_recording_screen_view) {
            // Recording and screenshots use separate request codes, so a grant resumes the right
            // action.
            if (checkWritePermission(XM_WRITE_RECORDING_REQUEST_CODE)) {
                recording();
            }
        }
        else if (view == video_screenshot_view) {
            if (checkWritePermission(XM_WRITE_SCREENSHO_REQUEST_CODE)) {
                screenshot();
            }
        }
        else if (view == video_lock_view || view == relativeLayout) {
            // Checks in order: a connected type of 4 shows the offline toast; lock state 3 shows
            // that the current mode does not allow the action; openSwitch 1 toggles the lock;
            // otherwise the temporary-password panel is handled.
            if (mBleDeviceLocal != null) {
                // 判断设备
                if (mBleDeviceLocal.getConnectedType() == 4) {
                    // 如果连接断开
                    showToast(R.string.dialog_device_offline);
                } else if (mBleDeviceLocal.getLockState() == 3) {
                    // 当前模式不可操作
                    showToast(R.string.dialog_cannot_operate_in_current_mode);
                }else {

                    // 首先判断是否打开开关锁
                    if (mBleDeviceLocal.getOpenSwitch() == 1) {
                        // 如果为 1，开关锁
                        openDoor();
                    }else {
                        // 否则显示临时密码
                        if (mBleDeviceLocal.getShareUserType() == 2) {
                            // Share user type 2 only gets a toast and never requests a temporary
                            // password.
                            showToast(R.string.dialog_guest_click_unlock_button);
                        } else if (!isShowOpen) {
                            // The panel opens only after the password request succeeds, inside
                            // getTemporaryPwd.
                            getTemporaryPwd();
                        } else {
                            closeTemporaryPwdAnimation();
                        }
                    }
                }

            }
        }
        else if (view == video_album_view) {
            // Opens the album with the "intoPlayVideo" flag and collapses an open password panel,
            // without ending the call.
            Intent intent1 = new Intent();
            intent1.putExtra("intoPlayVideo", true);
            ActivityManagerJUmpImp.getInstance().startActivity(this, "AlbumActivity", intent1);
            if (isShowOpen){
                closeTemporaryPwdAnimation();
            }
        } else if (view == mVideoReturn || view == mRlLoadBackView) {
            toMainActivity(XMVideoPlayCallActivity.this);
            XMVideoPlayCallActivity.this.finish();
        }
    }

    /**
     * Requests a temporary password for this device's esn. On success the panel opens and shows
     * the key and its expiry. On failure the server message is shown as a toast. The loading
     * dialog is closed in both cases.
     */
    private void getTemporaryPwd() {
        showLoading(getString(R.string.dialog_loading));
        TemporaryPwdBeanReq req = new TemporaryPwdBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().getTemporaryPwd(getToken(), req)).safeSubscribe(new BaseRspObserver<TemporaryPwdRspBean>() {
            @Override
            public void onSuccess(TemporaryPwdRspBean bean) {
                //显示 临时密码
                openTemporaryPwdAnimation();
                String pwd = bean.getKey();
                long endTime = bean.getEndTimeUTC();
                password.setText(pwd);
                // endTimeUTC is in seconds and is scaled to milliseconds before formatting as
                // HH:mm in the device's time zone. For example, 3600 becomes 3600000 ms.
                String str = ZoneUtil.getTestDate(mBleDeviceLocal.getTimeZone(), endTime * 1000, "HH:mm");
                timeOut.setText(getString(R.string.tip_valid_time, str));
                dismissLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
                dismissLoading();
            }
        });
    }

    private void openTemporaryPwdAnimation() {
        isShowOpen = true;
        // Widens the lock button from 64 dp to 148 dp over 250 ms. Each frame writes the width
        // into the layout params and requests a layout.
        ValueAnimator animator = ValueAnimator.ofInt(SizeUtils.dp2px(64), SizeUtils.dp2px(148)).setDuration(250);
        animator.addUpdateListener(animation -> {
            relativeLayout.getLayoutParams().width = ((int) animation.getAnimatedValue());
            relativeLayout.requestLayout();
        });
        animator.start();
        // The lock icon and label are hidden as the widening starts. The password and expiry
        // appear only when it ends, so they never show in a half-width box.
        video_lock_view.setVisibility(View.INVISIBLE);
        video_lock_text.setVisibility(View.INVISIBLE);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                password.setVisibility(View.VISIBLE);
                timeOut.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void closeTemporaryPwdAnimation() {
        isShowOpen = false;
        // The reverse of opening: the password and expiry are hidden at once, and the lock icon
        // returns when the button is back at 64 dp.
        ValueAnimator animator = ValueAnimator.ofInt(SizeUtils.dp2px(148), SizeUtils.dp2px(64)).setDuration(250);
        animator.addUpdateListener(animation -> {
            relativeLayout.getLayoutParams().width = ((int) animation.getAnimatedValue());
            relativeLayout.requestLayout();
        });
        password.setVisibility(View.GONE);
        timeOut.setVisibility(View.GONE);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                video_lock_view.setVisibility(View.VISIBLE);
                video_lock_text.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }


    /**
     * Tears down the call. It dismisses the error dialog, stops the ripple sequence, removes
     * pending timeouts so none can open the main screen or finish later, unmutes, stops the record
     * timer, sends code 1501 and resets the mode to dial.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectDialog != null) {
            selectDialog.dismiss();
            selectDialog = null;
        }
        Timber.e("onDestroy()");
        // A queued MSG_SHOW_ANIM is not removed, but with mAnim at 5 it does nothing.
        mAnim = 5;
        stopAnimation();
        mHandler.removeMessages(MSG_LOAD_OUT_TIME);
        mHandler.removeMessages(MSG_CONNECT_OUT_TIME_20);
        mHandler.removeMessages(MSG_SHOW_SCREENSHOT_OUT_TIME);
        mHandler.removeMessages(MSG_SHOW_SCREENSHOT);
        Timber.e("XMVideoPlayCallonDestroy");
        mHandler.removeMessages(MSG_CLOSE_LOAD_VIEW);
        mHandler.removeMessages(MSG_LOAD_OUT_TIME);
        mHandler.removeMessages(MSG_START_LOAD_VIEW);
        mHandler.removeMessages(2001);

        muteAudio(false);
        stopRecord();
        VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
        videoPlayMessage.setMessageCode(1501);
        XmManager.getInstance().startVideoService(videoPlayMessage);
        mVideoModel = "dial";
    }

    /**
     * 暂停音乐播放
     */
    private void pauseMusic() {
        // Delegates to the base class's muteAudio(true). onDestroy always calls muteAudio(false).
        muteAudio(true);
    }

    // 开关锁
    private void openDoor() {
        // The next state is the opposite of the current one: lockState 1 goes to 0, and every
        // other value goes to 1. Only an opening shows a loading dialog, which a later BLE result
        // or lock event closes. Connected types 2 and 3 go over BLE when the BLE bean, its device
        // and both keys are present. Without them, type 3 falls back to MQTT and type 2 just
        // closes the dialog. Other connected types use MQTT.
        int nextState;
        int lockState = mBleDeviceLocal.getLockState();
        // openDoor repeats the lock-state and offline checks of the click handler, so it can also
        // be called on its own.
        if (lockState == 3) {
            // 当前模式不可操作
            return;
        }
        if (mBleDeviceLocal.getConnectedType() == 4) {
            showToast(R.string.dialog_device_offline);
            return;
        }
        if (lockState == 1) {
            nextState = 0;
        } else {
            nextState = 1;
        }
        String tipStr;
        if (nextState == 1) {
            tipStr = getString(R.string.tip_opening_door_lock);
            showLoading(tipStr);
        } else if (nextState == 0) {
            showToast(R.string.btn_locked);
        }
        if (mBleDeviceLocal.getConnectedType() == 2 || mBleDeviceLocal.getConnectedType() == 3) {
            BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
            if (bleBean == null || bleBean.getOKBLEDeviceImp() == null || bleBean.getPwd1() == null || bleBean.getPwd3() == null) {
                Timber.e("openDoor bleBean == null");
                if (mBleDeviceLocal.getConnectedType() == 3) {
                    publishOpenOrCloseLock(mBleDeviceLocal.getEsn(), nextState, mBleDeviceLocal.getRandomCode(), 0);
                } else {
                    dismissLoading();
                }
                return;
            }
            LockMessage message = new LockMessage();
            message.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
            // The command byte is derived from the current lock state (0x01 when lockState is 1),
            // and the message is handed to the BLE layer over EventBus as message type 3.
            message.setBytes(BleCommandFactory.lockControlCommand(mBleDeviceLocal.getEsn(), (byte) (mBleDeviceLocal.getLockState() == 1 ? 0x01 : 0x00), (byte) 4, (byte) 0x01, bleBean.getPwd1(), bleBean.getPwd3()));
            message.setMessageType(3);
            EventBus.getDefault().post(message);
        } else {
            publishOpenOrCloseLock(mBleDeviceLocal.getEsn(), nextState, mBleDeviceLocal.getRandomCode(), 0);
        }
    }

    /**
     * Only the esn, next state and password type are passed to MqttCommandFactory.setLock.
     */
    public void publishOpenOrCloseLock(String esn, int nextState, String randomCode, int pwdType) {
        MqttCommandFactory.setLock(esn, nextState, pwdType);
    }

    /**
     * Shows the latest screenshot rotated 90 degrees to match the video's rotation, then schedules
     * it to hide. Clearing the old animation and pending hide first makes back-to-back screenshots
     * restart the 1200 ms display time.
     */
    public void screenshotViewAnim(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        screenshot_show_view.clearAnimation();
        mHandler.removeMessages(MSG_SHOW_SCREENSHOT_OUT_TIME);
        bitmap = adjustPhotoRotation(bitmap, 90);
        screenshot_show_view.setImageBitmap(bitmap);
        screenshot_show_view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.screenshot_show_view_anim);
        animation.setFillAfter(true);
        screenshot_show_view.setAnimation(animation);
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_SCREENSHOT_OUT_TIME, 1200);
    }

    /**
     * Rotates about the bitmap's centre with filtering. For 90 degrees the size swaps, so 1280x720
     * becomes 720x1280. Returns null if memory runs out.
     */
    public static Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        Matrix m = new Matrix();
        m.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        Bitmap bm1;
        try {
            bm1 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        } catch (OutOfMemoryError e) {
            bm1 = null;
        }
        return bm1;
    }

    /**
     * Counts recording seconds on a background thread. Each second it formats hh:mm:ss and posts
     * it to mHandler, because views may only be changed on the main thread. stopRecord ends it by
     * clearing isRun and interrupting its sleep.
     */
    class RecordTimeThread extends Thread {
        private boolean isRun = true;
        private int time = 0;

        @Override
        public void run() {
            while (isRun) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                time++;
                // Worked example: time 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and second
                // 3725 - 3600 - 120 = 5, so the label reads "01:02:05".
                int hour = time / 60 / 60;
                int minute = (time - (hour * 60 * 60)) / 60;
                int second = time - ((hour * 60 * 60) + (minute * 60));

                Message m = mHandler.obtainMessage(MSG_UPDATE_RECORD_TIME, addStringLen(hour + "") + ":" + addStringLen(minute + "") + ":" + addStringLen(second + ""));
                m.sendToTarget();

            }
        }

        /**
         * Pads to two digits: "5" becomes "00".substring(0, 1) + "5" = "05". Strings of two or
         * more characters are returned unchanged, so 100 hours shows "100".
         */
        String addStringLen(String string) {
            if (string.length() > 1) {
                return string;
            }
            String str = "00";
            return str.substring(0, 2 - string.length()) + string;
        }
    }

    /**
     * Builds the dialog lazily if initDialogView has not run, and shows it only if it is not
     * already showing.
     */
    private void showDisVideoDialog() {
        if (mDisVideoDialog == null) {
            mDisVideoDialog = new SelectDialog(this);
            mDisVideoDialog.setConfirmText(getString(R.string.btn_confirm));
            mDisVideoDialog.setCancelText(getString(R.string.btn_cancel));
            mDisVideoDialog.setMessage(getString(R.string.dialog_live_video_lock_open));
            mDisVideoDialog.setTvConfirmColor(Color.parseColor("#2C68FF"));
            mDisVideoDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDisVideoDialog.dismiss();
                }
            });
            mDisVideoDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDisVideoDialog.dismiss();
                    toMainActivity(XMVideoPlayCallActivity.this);
                    XMVideoPlayCallActivity.this.finish();
                }
            });

        }
        if (!mDisVideoDialog.isShowing()) {
            mDisVideoDialog.show();
        }
    }

    /**
     * Always starts a fresh thread. stopRecord has already nulled the field, and a Java Thread
     * cannot be started twice, so reusing an old instance would throw.
     */
    private void startRecord() {
        stopRecord();
        if (recordTimeThread == null) {
            recordTimeThread = new RecordTimeThread();
            recordTimeThread.isRun = true;
        }
        recordTimeThread.start();
    }

    /**
     * Safe to call repeatedly. With no running timer it does nothing.
     */
    private void stopRecord() {
        if (recordTimeThread != null) {
            recordTimeThread.isRun = false;
            recordTimeThread.interrupt();
            recordTimeThread = null;
        }
    }

    /**
     * Serial of the device being viewed, taken from the video record or from the answered call's
     * device. It is empty until one of those paths runs.
     */
    public String getmConnectedDeviceSn() {
        return mConnectedDeviceSn;
    }

    public void setmConnectedDeviceSn(String mConnectedDeviceSn) {
        this.mConnectedDeviceSn = mConnectedDeviceSn;
    }
}
