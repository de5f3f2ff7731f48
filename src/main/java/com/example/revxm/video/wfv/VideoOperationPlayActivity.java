/*
 * Plays one recorded clip picked from a list screen, either from a matching local file or by
 * fetching it from the lock's camera over a P2P video service. initView reads the
 * VideoOperationBean extra, binds the views and shows a cover image. doBusiness then lets
 * initConnectedVideo choose a path. The remote path runs initConnected, the HTTP lookup, the
 * permission check and startConnect. Replies come back through onReadMessage and the main-thread
 * handler, which send the play commands. Local playback uses a VideoView driven by mPlayState,
 * with a VideoTimePlay thread that posts a time tick every second. Four visibility helpers switch
 * between the cover, loading, local and P2P layouts, and the back key, onPause and onDestroy tear
 * down according to whichever layout is showing.
 */
package com.example.revxm.video.wfv;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.base.RevAppContext;
import com.example.revbaseview.util.PermissionUtil;
import com.example.revbaseview.view.dialog.LocationPermissionHintDialog;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revxm.R;
import com.example.revxm.XMVideoPlayCode;
import com.example.revxm.en.VideoDeviceInfo;
import com.example.revxm.en.VideoPlayMessage;
import com.example.revxm.manager.XmManager;
import com.example.revxm.video.videoutil.PlayVideoServiceUtil;
import com.example.revxm.video.videoutil.VideoFilePathUtil;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.bean.VideoOperationBean;
import com.example.servicedata.manager.http.init.HttpReqManagement;
import com.example.servicedata.manager.http.request.VideoInfoBeanReq;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.DeviceLockVideo;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

//清单控制的详情上面点击的视屏播放页
public class VideoOperationPlayActivity extends BaseActivity {
    /**
     * Becomes true the first time item code 1601 arrives, so MSG_CONNECT_OK is posted at most once
     * per activity instance; nothing shown resets it.
     */
    private boolean isToVoiceActivity = false;
    /**
     * The same code is passed to requestPermissions and checked in onRequestPermissionsResult, so
     * both must keep using this constant.
     */
    private static final int FINE_LOCATION_ACCESS_REQUEST_CODE = 99;
    /**
     * "what" values for mHanlder: connection timeout, post-connect marker, the delayed play
     * commands and the per-second time tick from VideoTimePlay.
     */
    private final static int MSG_CONNECT_OUT_TIME = 200;
    private final static int MSG_CONNECT_OK = 202;
    private final static int MSG_SEND_XM_CMD = 204;
    private final static int MSG_SEND_VIDEO_PLAY_TIME = 205;
    /**
     * On Android 11 and later, isPermissionsAllGranted never reports the storage entry as missing,
     * so only RECORD_AUDIO can hold up the connection there.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"};
    /**
     * Must be non-empty together with fileName, or doBusiness never starts playback; both also go
     * into the 1523 request.
     */
    private String fileDate;//时间 20210311
    private String fileName;//视屏名称 record05-16-13-57
    private String picture_url;
    private BleDeviceLocal mBleDevice;
    /**
     * These are static, so values written by onHttpRsp stay in place for later instances of this
     * activity; startConnect sends whatever they hold at that moment.
     */
    private static String did ="YOUR_DEVICE_DID";
    private static String p2pPassword ="YOUR_P2P_PASSWORD";
    private static String sn="YOUR_DEVICE_SN";
    private ImageView mLoadHintBack;//P2P视屏加载时 之前的图片显示
    private ImageView mPlayHintIcon;//播放的按键

    private SurfaceView mSurfaceView;//直播 时间箱
    private TextView mRecordCurrTime;
    private TextView mRecordAllTime;
    private ImageView mRecordPlayBut;
    private SeekBar mRecordSeek;
    private com.example.revbaseview.view.dialog.SelectDialog selectDialog;
    /**
     * Playback position in milliseconds; onPrepared seeks to it when non-zero, and clearVoieo
     * resets it to 0.
     */
    private int mCurrTime = 0;
    private LinearLayout recordItemView;//底部进度条
    private VideoOperationBean videoOperationBean;
    private ProgressBar mLoadProg;
    /**
     * Target path for the 1523 and 1510 requests and the file startPlay opens; when a local match
     * is found it is replaced with that file's actual path.
     */
    private String saveVideoPath="";
    /**
     * Last error code from item codes 1611 or 1615; when it is still empty, the timeout dialog
     * shows its text without an error code.
     */
    private String errCode = "";
    private VideoView videoView;
    private VideoTimePlay videoTimePlay;//根据视屏播放时间 跟新时间的线程

    /**
     * -1 means not started, 0 means playing and 1 means paused; clickVideoPlay branches on these
     * three values.
     */
    private int mPlayState = -1;//视屏播放状态
    private RelativeLayout mVideoReturn;//顶部返回

    private String videoName;//网络上视屏名称

    @Override
    public void initData(Bundle savedInstanceState) {
        Timber.e("initData");
    }

    @Override
    public int bindLayout() {
        Timber.e("bindLayout");
        return R.layout.activity_video_record_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        useCommonTitleBar(getString(R.string.menu_fdb));
        Timber.e("initview");
        // From Lollipop on, the layout is drawn under a transparent status bar instead of a
        // translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        PlayVideoServiceUtil.getPlayVideoServiceUtil().crateVideo();
        // The extra "operationBean" is required: getParcelableExtra returns null when it is
        // absent, and the next call would then throw.
        videoOperationBean = getIntent().getParcelableExtra("operationBean");
        fileDate = videoOperationBean.getFileDate();
        fileName = videoOperationBean.getFileName();
        picture_url = videoOperationBean.getPicture_url();//录像的封面

        // A cover bitmap already held by RevAppContext takes precedence over picture_url in init.
        // Audio is muted before the views are bound.
        Bitmap videoOperDrawable = RevAppContext.getInstance().getVideoOperDrawable();
        pauseMusic();
        init(videoOperDrawable);
    }

    @Override
    public void doBusiness() {
        Timber.e("doBusiness");
        // Sent on every entry, before it is known whether the local or the remote path will be
        // taken.
        VideoPlayMessage xmBean = new VideoPlayMessage();
        xmBean.setMessageCode(1619);//不显示surfaceView
        XmManager.getInstance().startVideoService(xmBean);
        // If either value is empty, nothing is started and the page stays on whatever layout init
        // left showing.
        if (!TextUtils.isEmpty(fileDate)&&!TextUtils.isEmpty(fileName))
            initConnectedVideo();//有无音视频都点了录像
    }

     /*点击的是音视频播放时*/
    private void initConnectedVideo(){
        // The device must be present here, since getEsn is called without a null check. With
        // fileDate 20210311 and fileName record05-16-13-57, videoName ends in
        // "_20210311_record05-16-13-57".
        mBleDevice = DeviceStateManage.getInstance().getBleDeviceLocal();
        videoName = Constant.XM_VOIDE_HEAD +"_"+mBleDevice.getEsn()+"_"+fileDate+"_"+fileName;//abbb_aaaa_日期_文件名称
        String mSaveVideoPath = VideoFilePathUtil.getDCIM(this);
        // The DCIM string is joined directly to the name, with no separator added, so the folder
        // value has to carry its own trailing separator.
        saveVideoPath = mSaveVideoPath + videoName+".mp4";//全路径
        Timber.e("init view save path:" + saveVideoPath);
        boolean bool = false;//标记 存在或不存在
        String path = "";
        // Scans the folder for the first entry whose name contains videoName. It is a substring
        // match, so any suffix or extension also counts.
        if (mSaveVideoPath != null && !"".equals(mSaveVideoPath)) {
            File mFile = new File(mSaveVideoPath);//路径文件夹
            if (mFile.exists()){
                String[] files = mFile.list();
                if (files!=null){
                    for (int i=0;i<files.length;i++){
                        // The search stops at the first name match even when that file is too
                        // small. An 8000-byte match leaves bool false with path set, so the remote
                        // branch is taken.
                        if (files[i].indexOf(videoName)>-1){
                            path = mSaveVideoPath+files[i];//找到了路径文件夹内存在这个视屏文件的名称
                            File file = new File(path);
                            if (file.exists()){
                                Timber.e("voide len:" + file.length());
                                if (file.length() > 10000){
                                    bool = true;//文件存在且大小超过 10000 字节才视为有效
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        // The remote branch runs both when no file matched and when the matched file is 10000
        // bytes or less.
        if ("".equals(path) || path == null || !bool) {//不存在文件
            showLoadView();//显示加载的图片 中间的转圈, 显示结束后 再根据连接状态 隐藏
            // With no video service at all, the full sequence runs: timeout, HTTP lookup,
            // permissions, then startConnect.
            if (XmManager.getInstance().getVideoPlayService() == null){//P2P服务没有
                Timber.e("play video connect p2p");
                initConnected();//P2P连接开始一系列赋值
            } else {
                // A connect state of zero or above is an open P2P link, so the play commands are
                // sent at once without reconnecting.
                if (XmManager.getInstance().getVideoPlayService().getmConnectState() > -1) { //此时已连接P2P
                    pauseMusic();
                    Timber.e("play video connect p2p ok");
                    if (XmManager.getInstance().getVideoPlayService() != null) {
                        // The surface and a rotation of 90 are handed to the service before 1517
                        // and 1522 are sent, so the stream is drawn into this activity's surface.
                        XmManager.getInstance().getVideoPlayService().setSurfaceView(mSurfaceView);
                        XmManager.getInstance().getVideoPlayService().setRotate(90);
                    }

                    VideoPlayMessage xmBean = new VideoPlayMessage();
                    xmBean.setMessageCode(1517);//显示surfaceView
                    XmManager.getInstance().startVideoService(xmBean);
                    VideoPlayMessage xmBean1 = new VideoPlayMessage();
                    xmBean1.setMessageCode(1522);
                    XmManager.getInstance().startVideoService(xmBean1);

                    // Unlike the delayed MSG_SEND_XM_CMD path, this request also carries
                    // saveVideoPath.
                    if(!"".equals(fileDate) && !"".equals(fileName)){//有时间 有文件名 都视为播放当前视屏文件
                        VideoPlayMessage openMessageCode = new VideoPlayMessage();
                        openMessageCode.setMessageCode(1523);
                        openMessageCode.setFileDate(fileDate);
                        openMessageCode.setFileName(fileName);
                        openMessageCode.setFileSavePath(saveVideoPath);
                        Timber.e("revo path:" + openMessageCode.getFileSavePath());
                        XmManager.getInstance().startVideoService(openMessageCode);
                    }
                } else {
                    // A service object exists but its connect state is below zero, so the link is
                    // rebuilt from the start.
                    initConnected();
                }
            }
        } else {
                //视屏已存在于本地时 直接播放本地文件
            saveVideoPath = path;
            shownaiVideo();
            clickVideoPlay();//选择了存储路径
            Timber.e("nva play video:" + path);
        }
    }

    //消息接收
    @Override
    protected void onReadMessage(LockMessageRes msg) {
        super.onReadMessage(msg);
        Timber.e(getClass().getName()+" onReadMessage");
        // Only messages with type 0, result 200 and message code 147 are acted on; the item code
        // then selects the step.
        if (msg == null) return;
        if (msg.getMessgaeType() == 0) {
            if (msg.getResultCode() == 200) {
                if (msg.getMessageCode() == 147){
                    switch (msg.getMessageItemCode()) {
                        case 1600://Surface连接正常
                            Timber.e("MSG_XM_CODE_SURFACEVIEW:");
                            VideoPlayMessage videoPlayMessage = new VideoPlayMessage();
                            videoPlayMessage.setMessageCode(1505);//sufaceView活动
                            XmManager.getInstance().startVideoService(videoPlayMessage);
                            break;
                        case 1601:
                            Timber.e("MSG_XM_CODE_TO_VIDEO_ACTIVITY:");
                            // The stream is up, so both the pending timeout and any earlier
                            // MSG_CONNECT_OK are dropped before switching to the surface and
                            // sending 1510 with the save path.
                            mHanlder.removeMessages(MSG_CONNECT_OUT_TIME);
                            mHanlder.removeMessages(MSG_CONNECT_OK);
                            showP2PVideo();
                            VideoPlayMessage orderBean = new VideoPlayMessage();
                            orderBean.setMessageCode(1510);
                            orderBean.setFileSavePath(saveVideoPath);
                            XmManager.getInstance().startVideoService(orderBean);
                            if (!isToVoiceActivity){
                                isToVoiceActivity = true;
                                // The handler only logs MSG_CONNECT_OK, so this delay has no
                                // visible effect.
                                mHanlder.sendEmptyMessageDelayed(MSG_CONNECT_OK,500);
                            }
                            break;
                        case 1602://P2P连接成功
                            pauseMusic();
                            // The play commands are deferred by 1000 ms through MSG_SEND_XM_CMD
                            // instead of being sent at once.
                            mHanlder.sendEmptyMessageDelayed(MSG_SEND_XM_CMD,1000);
                            Timber.e("xm MSG_XM_P2P_CONNECTED_OK");
                            break;
                        case 1603://P2P连接失败
                            Timber.e("xm MSG_XM_P2P_CONNECT_FAIL");
                            break;
                        case 1611://连接出错
                            // Records the code, cancels the timeout so only one dialog appears,
                            // then returns to the cover with the play icon.
                            errCode = msg.getErrCode()+"";
                            mHanlder.removeMessages(MSG_CONNECT_OUT_TIME);
                            showErrConnectDialog(getString(R.string.dialog_live_video_time_out)+" err Code:"+errCode);
                            initShowView();
                            break;
                        case 1612://超过最大用户数
                            // The timeout is cancelled, but the layout is left as it is, unlike
                            // the 1611 case.
                            mHanlder.removeMessages(MSG_CONNECT_OUT_TIME);
                            showErrConnectDialog(getString(R.string.dialog_user_max_limit));
                            break;
                        case 1614://关闭加载界面
                            // Sends 1501 to close the link, then shows the cover and the play
                            // icon.
                            closeActivity();
                            initShowView();
                            break;
                        case 1615:
                            // Only stores the code; it is shown if the timeout fires later.
                            errCode = msg.getErrCode()+"";
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }


    /**
     * Bound to the main looper, so ticks posted from the VideoTimePlay thread update views on the
     * UI thread.
     */
    private Handler mHanlder =new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what ==MSG_CONNECT_OUT_TIME){
                Timber.e("P2PStreamCall handler");
                // Unmutes and closes the link, but leaves the current layout as it is; the
                // dialog's confirm button starts initConnected again.
                muteAudio(false);
                closeActivity();
                if ("".equals(errCode))
                    showErrConnectDialog(getString(R.string.dialog_live_video_time_out));
                else
                showErrConnectDialog(getString(R.string.dialog_live_video_time_out)+" err Code:"+errCode);
            } else if (msg.what ==MSG_CONNECT_OK){
                Timber.e("MSG_CONNECT_OK");
            } else if (msg.what == MSG_SEND_XM_CMD){
                if (XmManager.getInstance().getVideoPlayService() != null) {
                    XmManager.getInstance().getVideoPlayService().setSurfaceView(mSurfaceView);
                    XmManager.getInstance().getVideoPlayService().setRotate(90);
                }

                VideoPlayMessage xmBean = new VideoPlayMessage();//可以播放音视频了
                xmBean.setMessageCode(1517);//显示surfaceview
                XmManager.getInstance().startVideoService(xmBean);
                VideoPlayMessage xmBean1 = new VideoPlayMessage();
                xmBean1.setMessageCode(1522);//播放音视频
                XmManager.getInstance().startVideoService(xmBean1);

                // This request carries date and name but no save path, unlike the one sent
                // directly from initConnectedVideo.
                if(!"".equals(fileDate) && !"".equals(fileName)){
                    VideoPlayMessage openMessageCode = new VideoPlayMessage();
                    openMessageCode.setMessageCode(1523);
                    openMessageCode.setFileDate(fileDate);
                    openMessageCode.setFileName(fileName);
                    XmManager.getInstance().startVideoService(openMessageCode);
                }
            } else if (msg.what ==MSG_SEND_VIDEO_PLAY_TIME){
                // arg1 carries the tick time in milliseconds.
                setCurrTimeShow(msg.arg1);
            }
        }
    };


    private void initConnected() {
        // The 20 000 ms timeout is armed before the lookup. Only 1601, 1611, 1612 or onDestroy
        // cancel it, so any other stall ends in the timeout dialog.
        mHanlder.sendEmptyMessageDelayed(MSG_CONNECT_OUT_TIME,20 * 1000);
        mBleDevice = DeviceStateManage.getInstance().getBleDeviceLocal();
        // With no device, the method only logs, and the already-armed timeout shows its dialog 20
        // seconds later.
        if (mBleDevice != null) {
            Timber.e("============================" + mBleDevice.getEsn());
            VideoInfoBeanReq videoInfoBeanReq = new VideoInfoBeanReq();//音视频 一定要用这个mBleDevice 真实的esn 否则拿不到数据

            videoInfoBeanReq.setEsn(mBleDevice.getEsn());

            HttpReqManagement.getInstance().getVideoInfo(getToken(), new HttpReqManagement.HttpReqManagementRsp() {
                @Override
                public void onHttpRsp() {
                    // Reads the camera record for the same esn from DeviceStateManage. If none is
                    // found, nothing further happens, and the empty onComplete and onErr leave the
                    // timeout as the only way out.
                    DeviceLockVideo deviceLockVideo = DeviceStateManage.getInstance().getDeviceLockVideo(mBleDevice.getEsn());
                    if (deviceLockVideo != null) {
                        did = deviceLockVideo.getVideoDid();
                        sn = deviceLockVideo.getVideoSn();
                        PlayVideoServiceUtil.getPlayVideoServiceUtil().setVideoDid(did);
                        p2pPassword = deviceLockVideo.getVideoPassword();
                        // Continues to startConnect only once Requestpermission finds nothing
                        // missing.
                        Requestpermission(PERMISSIONS, FINE_LOCATION_ACCESS_REQUEST_CODE,"需要权限");//录音权限
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onErr() {

                }
            }, videoInfoBeanReq);
        } else {
            Timber.e("null========================bldevice");
        }
    }

    /*开启连接*/
    private void startConnect(){
        // Packs the did, password and sn last stored by onHttpRsp, plus the shared service string,
        // into a 1500 request to open the link.
        VideoDeviceInfo videoDeviceInfo = new VideoDeviceInfo();
        videoDeviceInfo.setDeviceDid(did);
        videoDeviceInfo.setP2pPassword(p2pPassword);
        videoDeviceInfo.setDeviceSn(sn);
        videoDeviceInfo.setServiceString(XMVideoPlayCode.serviceString);

        VideoPlayMessage xmBean = new VideoPlayMessage();
        xmBean.setMessageCode(1500);
        xmBean.setDeviceInfo(videoDeviceInfo);
        XmManager.getInstance().startVideoService(xmBean);
    }

    private void closeActivity(){
        Timber.e("P2PStreamCall onKeyDown2");
        // Used by the timeout, item code 1614, a refused permission and the hint dialog's cancel
        // to close an open link.
        VideoPlayMessage xmBeanBack = new VideoPlayMessage();//关闭之前已经开启了的p2p
        xmBeanBack.setMessageCode(1501);
        XmManager.getInstance().startVideoService(xmBeanBack);
    }

    private void stopActivity(){
        // The surface is visible only while P2P video is showing, so 1618 is sent only in that
        // layout.
        if (mSurfaceView.getVisibility() ==View.VISIBLE){
            Timber.e("onDestroy 当前p2p视频正常在播放，应该主动停止");
            VideoPlayMessage xmBeanBack = new VideoPlayMessage();
            xmBeanBack.setMessageCode(1618);
            XmManager.getInstance().startVideoService(xmBeanBack);
        }
    }

    private void showErrConnectDialog(String message) {
        // The dialog is built once. Later calls only swap the message, and the listeners set here
        // keep working: reconnect arms a fresh timeout and lookup, cancel finishes the activity.
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this);
            selectDialog.setConfirmText(getString(R.string.btn_reconnect));
            selectDialog.setCancelText(getString(R.string.btn_cancel));
            selectDialog.setTvConfirmColor(Color.parseColor("#2C68FF"));
            selectDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDialog.dismiss();
                    initConnected();
                }
            });

            selectDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDialog.dismiss();
                    finish();
                }
            });
        }
        selectDialog.setMessage(message);
        if(!selectDialog.isShowing())
            selectDialog.show();
    }

    /*显示控件赋值*/
    public void init(Bitmap bitmap){
        // All the visibility helpers dereference these fields, so init must run before any of
        // them, as initView ensures.
        mSurfaceView = findViewById(R.id.surfaceView1);
        mLoadHintBack = findViewById(R.id.activity_video_record_hint_back);
        mLoadProg = findViewById(R.id.activity_video_record_progressBar1);//在直播加载之前 转圈
        mRecordPlayBut = findViewById(R.id.record_item_view_play);
        mRecordCurrTime = findViewById(R.id.record_item_view_curr_time);
        mRecordAllTime = findViewById(R.id.record_item_view_all_time);
        mRecordSeek = findViewById(R.id.record_item_view_seek);
        recordItemView = findViewById(R.id.record_item_view);
        videoView = findViewById(R.id.imageView_voice);
        mVideoReturn = findViewById(R.id.activity_video_return_view);
        // Cover source, in order: the cached bitmap, then picture_url loaded by Glide and rotated,
        // then the error icon; the icon is also Glide's fallback when loading fails.
        if (bitmap != null) {
            mLoadHintBack.setImageBitmap(bitmap);
        } else {
            if (picture_url != null && !"".equals(picture_url)) {
                Glide.with(this)
                        .load(picture_url)
                        .apply(RequestOptions.bitmapTransform(new BitmapTransformation() {
                            @Override
                            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90);
                                return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
                            }
                            @Override
                            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                            }
                        }))
                        .error(R.mipmap.picture_data_error_icon).into(mLoadHintBack);
            } else {
                mLoadHintBack.setImageDrawable(getDrawable(R.mipmap.picture_data_error_icon));
            }
        }
        // Registers the player and seek bar listeners before the play icon is looked up; none of
        // them fire until playback starts, so this order is harmless.
        initVideo();
        mPlayHintIcon = findViewById(R.id.activity_video_record_play_back);
        // Clicks on these views arrive in onDeBouncingClick; mSurfaceView has no branch there, so
        // tapping it does nothing.
        applyDebouncingClickListener(mRecordPlayBut,mPlayHintIcon,mLoadHintBack,mVideoReturn,mSurfaceView);

    }

    /*显示控件 加载中*/
    private void initShowView(){//关闭p2p 连接,切换界面时 再显示这个图片
        // Idle layout: cover and play icon shown, everything else hidden. The visibility checks
        // make repeated calls no-ops.
        if (mLoadHintBack.getVisibility() ==View.GONE)
            mLoadHintBack.setVisibility(View.VISIBLE);
        if (mSurfaceView.getVisibility() ==View.VISIBLE)
            mSurfaceView.setVisibility(View.GONE);
        if (videoView.getVisibility() ==View.VISIBLE){
            videoView.setVisibility(View.GONE);
        }
        if (recordItemView.getVisibility() ==View.VISIBLE)
            recordItemView.setVisibility(View.GONE);
        if (mLoadProg.getVisibility() ==View.VISIBLE){
            mLoadProg.setVisibility(View.GONE);
        }
        if (mPlayHintIcon.getVisibility() ==View.GONE)
            mPlayHintIcon.setVisibility(View.VISIBLE);
    }
    /*显示控件 加载播放音视频中*/
    private void showLoadView(){
        // Loading layout: cover and spinner shown; surface, local player, progress bar and play
        // icon hidden.
        Timber.e("showLoadView");
        if (mLoadHintBack.getVisibility() ==View.GONE)//加载图片  就是视屏封面图
            mLoadHintBack.setVisibility(View.VISIBLE);
        if (mSurfaceView.getVisibility() ==View.VISIBLE)
            mSurfaceView.setVisibility(View.GONE);
        if (videoView.getVisibility() ==View.VISIBLE){
            videoView.setVisibility(View.GONE);
        }
        if (recordItemView.getVisibility() ==View.VISIBLE)//底部进度条
            recordItemView.setVisibility(View.GONE);
        if (mLoadProg.getVisibility() ==View.GONE)
            mLoadProg.setVisibility(View.VISIBLE);
        if (mPlayHintIcon.getVisibility() ==View.VISIBLE)
            mPlayHintIcon.setVisibility(View.GONE);
    }
    /*显示本地视屏播放 隐藏加载*/
    private void shownaiVideo(){
        // Local layout: player and progress bar shown. The cover's visibility is left unchanged.
        if (mSurfaceView.getVisibility() ==View.VISIBLE)
            mSurfaceView.setVisibility(View.GONE);
        if (videoView.getVisibility() ==View.GONE){
            videoView.setVisibility(View.VISIBLE);
        }
        if (recordItemView.getVisibility() ==View.GONE)
            recordItemView.setVisibility(View.VISIBLE);
        if (mLoadProg.getVisibility() ==View.VISIBLE)
            mLoadProg.setVisibility(View.GONE);
        if (mPlayHintIcon.getVisibility() ==View.VISIBLE)
            mPlayHintIcon.setVisibility(View.GONE);
    }
    /*显示p2p播放音视频*/
    private void showP2PVideo(){
        // P2P layout: only the surface is switched on. The cover's visibility is left unchanged
        // here as well.
        if (mSurfaceView.getVisibility() ==View.GONE)
            mSurfaceView.setVisibility(View.VISIBLE);
        if (videoView.getVisibility() ==View.VISIBLE){
            videoView.setVisibility(View.GONE);
        }
        if (recordItemView.getVisibility() ==View.VISIBLE)
            recordItemView.setVisibility(View.GONE);
        if (mLoadProg.getVisibility() ==View.VISIBLE)
            mLoadProg.setVisibility(View.GONE);
        if (mPlayHintIcon.getVisibility() ==View.VISIBLE)
            mPlayHintIcon.setVisibility(View.GONE);
    }

    /*初始化播放音视频*/
    private void initVideo(){
        // The seek bar works in milliseconds, because setTimeShow sets its maximum to the player's
        // duration.
        mRecordSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // After a drag the player seeks to the new point. The ticker restarts from there
                // only while playing; when paused, only the label and bar move.
                mCurrTime = seekBar.getProgress();
                Timber.d("*********************   onStopTrackingTouch = " + mCurrTime + "   **********************");
                videoView.seekTo(mCurrTime);
                if (mPlayState == 0)
                    startVideoTime(mCurrTime);
                setCurrTimeShow(mCurrTime);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Normal end of playback returns to the idle layout and resets the state to -1, so
                // the next click starts from the beginning.
                initShowView();
                clearVoieo();
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Timber.e("onPrepared:"+mCurrTime);
                // A non-zero mCurrTime comes from an earlier seek or pause, so playback resumes
                // there. The ticker and the total-time label start only once the player is
                // prepared.
                if (mCurrTime != 0)//当前播放的时间点
                    videoView.seekTo(mCurrTime);
                startVideoTime(mCurrTime);
                setCurrTimeShow(mCurrTime);
                int duration = mp.getDuration();
                setTimeShow(duration);

            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                initShowView();
                clearVoieo();
                // Returning false leaves VideoView's own error handling to run after the layout
                // reset.
                return false;
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, dropping the sub-second part. For 3 725
     * 000 ms: 3725 s gives 1 h (3600 used), then 125/60 = 2 min (3720 used), then 5 s, so
     * "01:02:05". For 65 000 ms the display is "01:05", because the hour part is dropped when it
     * is 00.
     */
    private void setTimeShow(int duration){
        Timber.e("setUpdateTimeShow duration:"+duration);
        // The maximum is in milliseconds, matching the positions that the player and VideoTimePlay
        // report.
        mRecordSeek.setMax(duration);//相当于 进度条的最大值
        String hourShow = "";
        String minShow = "";
        String secShow = "";
        int addTime = 0;
        int durationTime = duration;
        durationTime = durationTime / 1000;
        int hour = 0;//时
        int min = 0;//分
        int sec = 0;//秒
        if (durationTime/3600 > 0){//有小时
            hour = durationTime/3600;
            addTime += hour*3600;
        }
        if ((durationTime-addTime)/60 > 0){//有分钟
            min = (durationTime-addTime)/60;
            addTime += min*60;
        }
        if (durationTime-addTime > 0){//有秒
            sec = durationTime-addTime;
        }
        Timber.e("set show time:"+hour+":"+min+":"+sec);
        hourShow = toCheckString(""+hour);
        minShow = toCheckString(""+min);
        secShow = toCheckString(""+sec);
        if ("00".equals(hourShow)){//小时是 00 ,便不显示小时
            mRecordAllTime.setText(minShow+":"+secShow);
        } else
            mRecordAllTime.setText(hourShow+":"+minShow+":"+secShow);
    }

    /*更新音视频界面时间*/
    private void setCurrTimeShow(int currTime){

        Timber.e("setUpdateTimeShow urrTime:"+currTime);
        // Uses the same arithmetic as setTimeShow, but also moves the seek bar to currTime. For
        // 999 ms the label reads "00:00".
        mRecordSeek.setProgress(currTime);
        String hourShow = "";
        String minShow = "";
        String secShow = "";
        int addTime = 0;
        int durationTime = currTime;
        durationTime = durationTime / 1000;
        int hour = 0;//时
        int min = 0;//分
        int sec = 0;//秒
        if (durationTime/3600 > 0){//有小时
            hour = durationTime/3600;
            addTime += hour*3600;
        }
        if ((durationTime-addTime)/60 > 0){//有分钟
            min = (durationTime-addTime)/60;
            addTime += min*60;
        }
        if (durationTime-addTime > 0){//有秒
            sec = durationTime-addTime;
        }
        Timber.e("set show time:"+hour+":"+min+":"+sec);
        hourShow = toCheckString(""+hour);
        minShow = toCheckString(""+min);
        secShow = toCheckString(""+sec);
        if ("00".equals(hourShow)){//小时是 00 ,便不显示小时
            mRecordCurrTime.setText(minShow+":"+secShow);
        } else
            mRecordCurrTime.setText(hourShow+":"+minShow+":"+secShow);
    }

    /**
     * Left-pads single characters: "7" becomes "07", while "12" and "100" pass through unchanged.
     */
    private String toCheckString(String str){
        if (str.length()>1){
            return str;
        } else {
            return "0"+str;
        }
    }

    /**
     * 点击播放事件处理函数
     */
    private void clickVideoPlay() {
        // One toggle for every click source: -1 calls startPlay, 0 calls pausePlay, and 1 calls
        // rePlay.
        if (mPlayState == -1) { // 开始播放状态
            startPlay();
        } else if (mPlayState == 0) { // 暂停播放状态
            pausePlay();
        } else { // 继续播放状态
            rePlay();
        }
    }

    /**
     * 结束播放
     */
    private void clearVoieo() {
        // Stops the ticker, resets the label and the bar to 0, and returns mPlayState and
        // mCurrTime to their starting values, so the next play starts fresh.
        if (videoView != null) {
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.setVisibility(View.GONE);
            }
            mRecordPlayBut.setBackgroundResource(R.drawable.record_item_play_icon);
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            videoView.suspend();
        }
        stopVideoTime();
        setCurrTimeShow(0);
        mPlayState = -1;
        mCurrTime = 0;
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        // An empty path shows a toast and returns to idle. A path whose file is gone reruns
        // initConnectedVideo, which may fall back to the P2P download.
        if (saveVideoPath != null && !"".equals(saveVideoPath)) {
            File mFile = new File(saveVideoPath);//路径文件夹
            if (!mFile.exists()) {
               initConnectedVideo();//如果文件地址的音视频不存在 我们就去初始化一波
            } else {
                // The state becomes "playing" before the player is prepared; the ticker itself is
                // started later, in onPrepared.
                mPlayState = 0;
                if (videoView.getVisibility() == View.GONE) {
                    videoView.setVisibility(View.VISIBLE);
                }
                mRecordPlayBut.setBackgroundResource(R.drawable.record_item_play_true_icon);

                Uri uri = Uri.parse("file://" + saveVideoPath);//本地路径 使用本地视屏
                videoView.setVideoURI(uri);
                videoView.requestFocus();
                videoView.start();
            }
        } else {
            showToast(R.string.dialog_record_video_error);
            initShowView();
        }
    }

    /**
     * 继续播放
     */
    private void rePlay() {
        mPlayState = 0;
        mRecordPlayBut.setBackgroundResource(R.drawable.record_item_play_true_icon);
        // Reads the position from the player, not mCurrTime, so a seek made while paused is picked
        // up.
        mCurrTime = videoView.getCurrentPosition();
        startVideoTime(mCurrTime);
        videoView.start();
    }

    /**
     * 暂停播放
     */
    private void pausePlay() {
        mPlayState = 1;
        // The position is saved and the ticker is stopped before pausing, so the label freezes on
        // the paused time.
        mCurrTime = videoView.getCurrentPosition();
        setCurrTimeShow(mCurrTime);
        stopVideoTime();
        mRecordPlayBut.setBackgroundResource(R.drawable.record_item_play_icon);
        Timber.e("dsagag:"+mCurrTime);
        videoView.pause();
    }


    /*
    *  isPermissionsAllGranted
    *   权限检测 存在3种状态：已授权 ；解释说明过Failure；不在提醒过Failure
    * */
    public List<String> isPermissionsAllGranted(String[] permission) {//准备要申请的权限
        // Returns the permissions that are still missing; an empty list means "go ahead". Below
        // Android 6 the list is always empty. Each granted permission also clears its stored
        // "asked before" flag through PermissionUtil.
        List<String> mList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return mList;//版本号太低   （小于安卓6.0） 直接可以使用
        } else {
            for (int i = 0; permission != null && i < permission.length; i++) {
                if (checkSelfPermission(permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    if (permission[i].contains("WRITE_EXTERNAL_STORAGE")
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    } else {
                        mList.add(permission[i]);
                    }
                } else {//存在 则清除错误提示
                    if (permission[i].contains("WRITE_EXTERNAL_STORAGE")) {//存储
                        PermissionUtil.deletePermission("WRITE_EXTERNAL_STORAGE");
                    } else if (permission[i].contains("RECORD_AUDIO")) {//录音
                        PermissionUtil.deletePermission("RECORD_AUDIO");
                    }
                }
            }
        }
        return mList;
    }

    private LocationPermissionHintDialog permissionHintDialog;

    /**
     * With nothing missing, it connects at once. Otherwise each missing permission is either
     * requested or, if it was asked before and no rationale is due, counted as permanently refused
     * by appending "1" or "2" to permissionType.
     */
    protected void Requestpermission(String[] permission, int requestCode, String permissionDescrible) {
        if (permission.length != 0) {//
            List<String> mList = isPermissionsAllGranted(permission);//查看权限请求数和返回数
            String permissionType = "";//权限说明
            if (mList.size() == 0) {//全部存在
                startConnect();
                return;
            } else {//未授权；解释说明Failure；不在提醒Failure
                List<String> shouldRequestPermission = new ArrayList<>();//要请求授权的哪一些
                for (String per : mList) {
                    if ((per.contains("WRITE_EXTERNAL_STORAGE"))) {
                        if ((Build.VERSION.SDK_INT >= 30)) {
                            PermissionUtil.savePermission("WRITE_EXTERNAL_STORAGE");

                        } else {
                            boolean isHasGot = PermissionUtil.getPermission("WRITE_EXTERNAL_STORAGE");//是否曾请求过
                            boolean ifHint = ActivityCompat.shouldShowRequestPermissionRationale(this, per);//判断 弹框提示文字
                            if (isHasGot && !ifHint) {//曾经请求过 又不弹框,就证明点了拒绝 并且选死拒绝
                                permissionType += "1";

                            } else {
                                shouldRequestPermission.add(per);
                                PermissionUtil.savePermission("WRITE_EXTERNAL_STORAGE");
                            }
                        }
                        continue;
                    }
                    if ((per.contains("RECORD_AUDIO"))) {
                        boolean isHasGot = PermissionUtil.getPermission("RECORD_AUDIO");//是否曾请求过
                        boolean ifHint = ActivityCompat.shouldShowRequestPermissionRationale(this, per);//判断 弹框提示文字
                        if (isHasGot && !ifHint) {//曾经请求过 又不弹框,就证明点了拒绝 并且选死拒绝
                            permissionType += "2";
                        } else {
                            shouldRequestPermission.add(per);
                            PermissionUtil.savePermission("RECORD_AUDIO");
                        }
                        continue;
                    }
                }

                // Anything still requestable goes to the system dialog, and the answer returns
                // through onRequestPermissionsResult.
                if (shouldRequestPermission.size() > 0) {//正常弹窗请求授权
                    ActivityCompat.requestPermissions(this, shouldRequestPermission.toArray(new String[shouldRequestPermission.size()]), requestCode);
                } else {//都是选死拒绝了

                    // An empty permissionType means nothing was counted as refused either, so it
                    // returns without connecting or showing a hint.
                    if (TextUtils.isEmpty(permissionType)){
                        return;
                    }
                    // The hint dialog is built once. Confirm opens this app's details settings
                    // page; cancel unmutes, closes the link and finishes.
                    if (permissionHintDialog == null) {
                        permissionHintDialog = new LocationPermissionHintDialog(this, new LocationPermissionHintDialog.onLocationPermissionHintDialogLinstener() {
                            @Override
                            public void onPermissionListener() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    // From Android 11 only the audio permission can be missing,
                                    // so this also opens the app details page for this package.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onPermissionCancel() {
                                muteAudio(false);
                                closeActivity();
                                finish();
                            }
                        });
                    }
                    permissionHintDialog.setContentText(getString(R.string.dialog_video_play_permission));
                    if (!permissionHintDialog.isShowing()) {
                        permissionHintDialog.show();
                    }

                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. On a grant, Requestpermission runs again, which
        // rechecks every entry and connects only when none is missing. On a refusal the link is
        // closed, but the pending timeout still shows its dialog.
        if (requestCode == FINE_LOCATION_ACCESS_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Requestpermission(PERMISSIONS, FINE_LOCATION_ACCESS_REQUEST_CODE, "需要权限");//录音权限
            } else {
                muteAudio(false);
                closeActivity();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled here; auto-repeat events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitActivity() {
        //当前哪里在显示就返回哪里
        if (mPlayHintIcon.getVisibility() == View.VISIBLE){
            muteAudio(false);
            finish();
        } else if (videoView.getVisibility() == View.VISIBLE) {
            muteAudio(false);
            finish();
        } else {
            muteAudio(false);
            VideoPlayMessage xmBeanBack = new VideoPlayMessage();//返回时  停止视屏直播
            xmBeanBack.setMessageCode(1501);
            XmManager.getInstance().startVideoService(xmBeanBack);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is done when the play icon is showing. Local playback is stopped and reset to
        // idle, and otherwise stopActivity sends 1618 if the P2P surface is showing.
        if (mPlayHintIcon.getVisibility() != View.VISIBLE){//如果当前是转圈界面  keyDown返回backkey 才能保证正常的关闭切换回首页
            if (videoView.getVisibility() == View.VISIBLE){
                stopVideoTime();
                clearVoieo();
                initShowView();
            } else {
                stopActivity();
            }

        }
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == mRecordPlayBut.getId()) {
            clickVideoPlay();
        } else if (v.getId() == mPlayHintIcon.getId() || v.getId() ==mLoadHintBack.getId()) {
            shownaiVideo();
            clickVideoPlay();
        } else if (v.getId() ==mVideoReturn.getId()) {
            exitActivity();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are removed so the 20-second timeout and the delayed play
        // commands cannot fire after the activity is gone.
        super.onDestroy();
        if (selectDialog != null){
            selectDialog.dismiss();
            selectDialog = null;
        }

        stopVideoTime();
        clearVoieo();
        Timber.e("onDestroy()");
        mHanlder.removeMessages(MSG_CONNECT_OK);
        mHanlder.removeMessages(MSG_CONNECT_OUT_TIME);
        mHanlder.removeMessages(MSG_SEND_XM_CMD);
    }

    /* 静音 */
    private void pauseMusic() {
        // Audio is muted on entry and when the P2P link comes up; muteAudio(false) on the exit
        // paths undoes it.
        muteAudio(true);
    }

    /*开始启动根据播放时间更新界面时间*/
    private void startVideoTime(int time){
        // stopVideoTime always clears the old thread first, so at most one ticker runs and the
        // null check that follows is always true.
        stopVideoTime();
        if (videoTimePlay == null){
            videoTimePlay = new VideoTimePlay();
            videoTimePlay.setmCurrTime(time);
            videoTimePlay.isRun = true;
        }
        videoTimePlay.start();
    }

    /*根据播放时间更新界面时间关闭*/
    private void stopVideoTime(){
        // Clearing the flag and interrupting wake the thread from its sleep, and the thread then
        // exits without adding another second.
        if (videoTimePlay != null){
            videoTimePlay.isRun = false;
            videoTimePlay.interrupt();
            videoTimePlay = null;
        }
    }

    /*根据播放时间更新界面时间线程类*/
    private class VideoTimePlay extends Thread{
        /**
         * Counts time on its own instead of asking the player: it starts from the given position
         * and adds 1000 ms after each one-second sleep. Starting at 5000, it posts 5000, 6000,
         * 7000 and so on.
         */
        private int mCurrTime = 0;
        public boolean isRun = false;
        public int getmCurrTime() {
            return mCurrTime;
        }

        public void setmCurrTime(int mCurrTime) {
            this.mCurrTime = mCurrTime;
        }

        @Override
        public void run() {
            while (isRun){
                Timber.e("VideoPlay time:"+mCurrTime);
                // The time goes into both arg1 and arg2; the handler reads only arg1.
                mHanlder.obtainMessage(MSG_SEND_VIDEO_PLAY_TIME,mCurrTime,mCurrTime).sendToTarget();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Checked again after the sleep so that an interrupt from stopVideoTime does not
                // advance the counter once more.
                if (isRun)
                    mCurrTime += 1000;
            }
        }
    }
}
