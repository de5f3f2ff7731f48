/*
 * Connects to one camera device at a time and plays, records, snapshots and talks to it, driven by
 * numbered command messages. Commands arrive as VideoPlayMessage events on the main thread, plus
 * any queued in XmManager before the service existed. analysisMessage maps each code onto the
 * stream controller (xmStreamComCtrl) and the decode/display controller (codecInstance). Replies
 * go out as LockMessageRes events, and state goes to PlayVideoServiceUtil. The connection is
 * opened on a ConnectThread and torn down by onClearConnnected, which resets the shared flags that
 * the commands and streamListener callbacks read. streamListener feeds received audio and video
 * frames into the codec, and the codec's listeners report recording, snapshot and first-decode
 * events back.
 */
package com.example.revxm;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.util.LockAppManager;
import com.example.revxm.en.VideoDeviceInfo;
import com.example.revxm.en.VideoPlayMessage;
import com.example.revxm.manager.XmManager;
import com.example.revxm.video.videoutil.PlayVideoServiceUtil;
import com.example.revxm.video.videoutil.VideoFilePathUtil;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.xm.sdk.apis.XMStreamComCtrl;
import com.xm.sdk.bean.ParamConnectDev;
import com.xm.sdk.bean.ParamConnectP2P;
import com.xm.sdk.bean.p2p.P2PInfo;
import com.xm.sdk.interfaces.av.StreamListener;
import com.xm.sdk.log.XMLog;
import com.xm.sdk.struct.stream.AVStreamHeader;
import com.jalvivia.media.sdk.CodecWrapper;
import com.jalvivia.sdk.MP4Info;
import com.jalvivia.sdk.XmMovieViewController;
import com.jalvivia.sdk.frame.AudioFrame;
import com.jalvivia.sdk.frame.FrameAV;
import com.jalvivia.sdk.frame.H264Frame;
import com.jalvivia.sdk.frame.VideoBasic;
import com.jalvivia.sdk.interfaces.AVFilterListener;
import com.jalvivia.sdk.interfaces.VideoPackagedListener;
import com.yuv.display.MyBitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class XMVideoPlayService extends Service {
    private static final String TAG = "XMVideoPlaySe";
    /**
     * Created on first use by getXmStreamComCtrl; every method reaches it through that getter.
     */
    private XMStreamComCtrl xmStreamComCtrl;
    /**
     * Set only at the end of connectDevice. manualSnapshot reads its channel, so a connect attempt
     * must have finished first.
     */
    private ParamConnectDev paramConnectDev;
    /**
     * volatile because the main thread sets and clears it, while connectDevice on the connect
     * thread compares itself against it to find out whether a teardown happened meanwhile.
     */
    private volatile ConnectThread connectThread;
    /**
     * What code of the delayed full-disconnect message: posted by command 1521, removed by 1500
     * and 1502, handled in mHandler.
     */
    private static final int MSG_STOP_VOIDE_OUT_TIEW=2589;
    private XmMovieViewController codecInstance;

    private Bitmap bitmap;
    /**
     * Device DID of the current connection. It starts empty and becomes null after stopConnect;
     * command 1500 treats null or empty as not connected.
     */
    private String currentDid="";
    private Activity mCurrActivity;

    /**
     * True from onStartedPackaged until onStopPackaged; stopCodec and onClearConnnected also clear
     * it. Command 1520 chooses between starting and stopping a recording by this flag.
     */
    private boolean isStartPackaged=false;
    /**
     * -1 means no connection; otherwise it holds the value startConnectDevice returned, where a
     * negative value marks a failed attempt.
     */
    private int mConnectState = -1;
    /**
     * 1 after the device confirms the video stream started, -1 after it confirms a stop or after
     * teardown; command 1500 uses it to pick reply 1617 or 1602.
     */
    private int mVideoPlayState = -1;
    /**
     * Session mode read in sessionStatus; sessionStatus logs mode 0 as P2P and any other value as
     * relay.
     */
    private int connectType=0;

    private static String Folder_Record_Video="/SDK-Test/";

    /**
     * -1 idle, 0 while recording to a path containing XM_VOIDE_HEAD, 1 when the device closed the
     * live stream during such a recording; onStopPackaged reads it to choose between the quiet
     * path and the normal path.
     */
    private int isXMOperation=-1;
    /**
     * 1 only after the device answers "ok" to an audio start, -1 after an "ok" stop or teardown;
     * command 1518 toggles local playback only when it is not negative.
     */
    private int isAudioStart=-1;
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but every binder hands back this same service instance.
        return new lockBinder();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.e("%s oncreate",TAG);
        // The codec wrapper gets its context before the display controller is initialised below.
        CodecWrapper.setContext(getApplicationContext());
        getXmStreamComCtrl();
        //初始化App的Key
        XMStreamComCtrl.initAPI(XmManager.getInstance().getContext(), "YOUR_XM_API_KEY");//Key
        getCodecInstance();
        XmMovieViewController.init(XmManager.getInstance().getContext());
        //初始化解码显示库
        codecInstance.init(XmManager.getInstance().getContext());
        initListener();
        // Messages queued before the service existed are replayed in order here, before EventBus
        // registration, so they run ahead of any live command. The list is cleared afterwards so
        // the next onCreate does not replay them.
        for(VideoPlayMessage videoPlayMessage:XmManager.getInstance().getVideoPlayMessages()){
            analysisMessage(videoPlayMessage);
        }
        XmManager.getInstance().getVideoPlayMessages().clear();
        onRegisterEventBus();
    }
    /**
     * Installs the codec's recording listener and its frame listener. It runs from onCreate and
     * again on command 1619, and each call replaces both listeners.
     */
    private void initListener(){
        getCodecInstance().setVideoPackagedListener(new VideoPackagedListener() {
            @Override
            public void onStartedPackaged() {
                Timber.e("%s device connected p2p:"+"开始录像 回调",TAG);
                // Command 1520 reads this flag, so it must be set before the 139 event lets the UI
                // send its next toggle.
                isStartPackaged = true;
                LockMessageRes lockMessageRes1 = new LockMessageRes();
                lockMessageRes1.setMessgaeType(0);
                lockMessageRes1.setResultCode(200);
                lockMessageRes1.setMessageCode(139);
                EventBus.getDefault().post(lockMessageRes1);

            }

            @Override
            public void onStopPackaged(MP4Info mp4Info) {
                Timber.e(TAG+" device connected p2p "+"生成MP4文件结果:"+mp4Info.toString());
                String filePath=mp4Info.getFilePath();
                isStartPackaged = false;
                // A file whose path contains XM_VOIDE_HEAD is handled quietly here: no media scan
                // and no 140 event. The exception is when
                // isXMOperation is 1, which onPushCmdRet sets after the device closed the live
                // stream during such a recording. Then the normal path runs. Any other value is
                // reset to -1 so the next recording starts clean.
                if (!TextUtils.isEmpty(filePath)&&filePath.indexOf(Constant.XM_VOIDE_HEAD) > -1&&isXMOperation!=1) {
                    isXMOperation=-1;
                    File file=new File(filePath);
                    return;
                }else{
                    //刷新系统相册
                    if (getActivity() != null) {
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + getDCIM())));
                    }
                }
                // Normal completion posts result 140, which pairs with the 139 sent when recording
                // started.
                LockMessageRes lockMessageRes1 = new LockMessageRes();
                lockMessageRes1.setMessgaeType(0);
                lockMessageRes1.setResultCode(200);
                lockMessageRes1.setMessageCode(140);
                EventBus.getDefault().post(lockMessageRes1);

            }
        });

        //音视频数据流回调接口
        getCodecInstance().setFilterListener(new AVFilterListener() {
            @Override
            public void onAudioRecordData(AudioFrame audioFrame) {
                /*对讲声音数据*/
                Timber.e("%s device connected p2p onAudioRecordData:" + audioFrame.getAudioBuff().length,TAG);
                // Microphone frames captured by the codec during talkback are sent whole to the
                // device, from offset 0 to the buffer length.
                getXmStreamComCtrl().sendTalkbackAudioData(audioFrame.getAudioBuff(), 0, audioFrame.getAudioBuff().length);

            }

            @Override
            public void onVideoFrameUsed(H264Frame videoFrame) {

                Timber.e("onVideoFrameUsed:"+videoFrame.frameNum);

            }

            @Override
            public void onAudioFrameUsed(AudioFrame audioFrame) {
                Timber.e("onAudioFrameUsed:");

                Timber.e("onAudioFrameUsed:" +  ConvertUtils.bytes2HexString(audioFrame.AudioBuff));
            }

            @Override
            public void onLastFrameRgbData(int[] pixels, int width, int height, boolean closing) {
                Timber.e("%s device connected p2p LastFrameRgbData:" + closing,TAG);
                Timber.e("%s device connected p2p LastFrameRgbData:" + width + ";;;:" + height,TAG);
                // Frames delivered while the codec is closing are ignored. Otherwise the frame is
                // saved rotated as a JPEG and kept unrotated in the bitmap field, and event 138 is
                // posted. Without an activity, nothing is saved and no event is posted.
                if(closing==false){
                    Bitmap bitmap=MyBitmapFactory.createMyBitmap(pixels,width,height);
                    if (getActivity() != null) {
                        //此bitmap为视频最后一帧图像
                        saveImageToGallery(bitmap,getActivity(),DeviceStateManage.getInstance().getmCurrSn());
                        setBitmap(bitmap);
                        LockMessageRes lockMessageRes1 = new LockMessageRes();
                        lockMessageRes1.setMessgaeType(0);
                        lockMessageRes1.setResultCode(200);
                        lockMessageRes1.setMessageCode(138);
                        EventBus.getDefault().post(lockMessageRes1);
                    }else{
                        Timber.e("截图为null");
                    }
                }
            }

            @Override
            public void onCodecNotify(int notifyCode, Object attachment) {
                // Notification 101 with a VideoBasic of positive width and height marks the first
                // good decode. It sets state 19, asks the device for its information (answered in
                // onGetDeviceInformationProcResult) and posts 1601 through onConnectedOk.
                if(notifyCode== 101){
                    VideoBasic videoBasic= (VideoBasic) attachment;
                    if(videoBasic!=null&&videoBasic.getWidth()>0&&videoBasic.getHeight()>0){
                        PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(19);
                        Timber.e("%s device connected p2p "+"解码正常:" + videoBasic.getWidth() + ";" + videoBasic.getHeight(),TAG);
                        getXmStreamComCtrl().getDeviceInformation();
                        onConnectedOk();
                    }
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e("%s onDestroy()",TAG);
        // Streams are stopped before the connection is cleared. Removing all handler messages
        // afterwards keeps a pending 14-second disconnect from running on a destroyed service.
        stopVideoStream();
        stopAudioStream();
        onClearConnnected();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    private XMStreamComCtrl getXmStreamComCtrl(){
        if(xmStreamComCtrl==null){
            xmStreamComCtrl=new XMStreamComCtrl();
        }
        return xmStreamComCtrl;
    }
    /**
     * Created lazily, so a call before onCreate still gets an instance, but one that has not been
     * initialised.
     */
    public XmMovieViewController getCodecInstance() {
        if(codecInstance==null){
            codecInstance=new XmMovieViewController();
        }
        return codecInstance;
    }
    public boolean ismTalkbackCurrState() {
       return getCodecInstance().isTalkback();
    }

    public boolean isStartPackaged() {
        return isStartPackaged;
    }

    public void setStartPackaged(boolean startPackaged) {
        isStartPackaged = startPackaged;
    }

    public int getmConnectState() {
        return mConnectState;
    }

    public void setmConnectState(int mConnectState) {
        this.mConnectState = mConnectState;
    }

    /**
     * The metadata duration is in milliseconds and is cut down to whole seconds by integer
     * division; for example 12999 ms gives 12. Any exception, such as a missing file or a null
     * duration that makes parseInt fail, returns 0.
     */
    public static int getLocalVideoDuration(String FilePath) {
        int duration = 0;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(FilePath);
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception ex) {
            ex.printStackTrace();
            return duration;
        }
        return duration;
    }
    public void onRegisterEventBus() {
        Timber.e("%s oncreate EventBus",TAG);
        // The isRegistered check makes repeat calls harmless; register would fail for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Delivered on the main thread, so analysisMessage and the handler always run on the same
     * thread and do not need locking among themselves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(VideoPlayMessage videoPlayMessage) {
        Timber.e("%s oncreate EventBus",TAG);
        analysisMessage(videoPlayMessage);
    }
    /**
     * Dispatches one command by its code. Codes 1512 to 1514 only log, and unknown codes are
     * ignored.
     */
    private void analysisMessage(VideoPlayMessage videoPlayMessage){

        String fileSavePath;
        switch (videoPlayMessage.getMessageCode()) {
            case 1500:
                Timber.e("%s MSG_XM_CODE_VIDEO_CONNECTED:%s",TAG,videoPlayMessage.getDeviceInfo().toString());
                // A reconnect request cancels any pending delayed disconnect from 1521, so the
                // connection being reused is not torn down 14 seconds later.
                mHandler.removeMessages(MSG_STOP_VOIDE_OUT_TIEW);
                // A connection counts as live when mConnectState is not negative and currentDid is
                // non-empty. For the same DID nothing reconnects: the reply is 1617 if video is
                // streaming, else 1602. A different DID is torn down first and then connected.
                if(mConnectState>-1&&currentDid!=null&&!"".equals(currentDid)){
                    if(currentDid.equals(videoPlayMessage.getDeviceInfo().getDeviceDid())){
                        if (mVideoPlayState > 0) {
                            Timber.e("当前状态为视频流");
                            LockMessageRes lockMessageRes1 = new LockMessageRes();
                            lockMessageRes1.setMessageItemCode(1617);
                            pushMessage(lockMessageRes1);
                        }else{
                            Timber.e("当前状态为未打开视频流");
                            LockMessageRes lockMessageRes1 = new LockMessageRes();
                            lockMessageRes1.setMessageItemCode(1602);
                            pushMessage(lockMessageRes1);
                        }
                    } else {
                        onClearConnnected();
                        Timber.e("当前状态已连接，去连：" + videoPlayMessage.getDeviceInfo().getDeviceDid());
                        onStartConnectP2P(videoPlayMessage.getDeviceInfo());
                    }
                }else{
                    Timber.e("当前状态未连接，直接去连：" + videoPlayMessage.getDeviceInfo().getDeviceDid());
                    onStartConnectP2P(videoPlayMessage.getDeviceInfo());
                }
                break;
            case 1501:
                Timber.e("%s MSG_XM_CODE_VIDEO_DISCONNECTED",TAG);
                // Full disconnect, the same sequence the delayed handler runs: state 15 with 1,
                // stop both streams, then clear the connection.
                PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(15,1);
                stopVideoStream();
                stopAudioStream();
                onClearConnnected();
                break;
            case 1502:
                Timber.e("%s MSG_XM_CODE_START_VIDEO_STREAM",TAG);
                // Restarting video within the 14-second window after 1521 cancels the pending full
                // disconnect.
                mHandler.removeMessages(MSG_STOP_VOIDE_OUT_TIEW);
                startVideoStream();
                break;
            case 1503:
                Timber.e("%s MSG_XM_CODE_STOP_VIDEO_STREAM",TAG);
                stopVideoStream();
                break;
            case 1505:
                Timber.e("%s MSG_XM_CODE_START_AUDIOSTREAM:",TAG);
                startAudioStream();
                break;
            case 1506:
                Timber.e("%s MSG_XM_CODE_STOP_AUDIOSTREAM",TAG);
                stopAudioStream();
                break;
            case 1507:
                Timber.e("%s MSG_XM_CODE_START_TALKBACK",TAG);
                startTalkback();
                break;
            case 1508:
                Timber.e("%s MSG_XM_CODE_STOP_TALKBACK",TAG);
                stopTalkback();
                break;
            case 1509:
                Timber.e("%s MSG_XM_CODE_MANUAL_SNAPSHOT",TAG);
                manualSnapshot();
                break;
            case 1510:
                Timber.e("%s MSG_XM_CODE_START_RECORD_MP4",TAG);
                 // A null path is turned into "", and startRecordMp4 then builds its default file
                 // name.
                 fileSavePath = videoPlayMessage.getFileSavePath();
                Timber.e(TAG+" MSG_XM_PLAY_DEVICE_RECORDVIDEO savep:" + fileSavePath);
                if (fileSavePath == null) {
                    fileSavePath = "";
                }
                startRecordMp4(fileSavePath);
                break;
            case 1511:
                Timber.e("%s MSG_XM_CODE_STOP_RECORD_MP4",TAG);
                stopRecordMp4();
                break;
            case 1512:
                Timber.e("%s MSG_XM_CODE_SEARCH_RECORD_FILELIST",TAG);
                break;
            case 1513:
                Timber.e("%s MSG_XM_CODE_PLAY_DEVICE_RECORDVIDEO",TAG);
                break;
            case 1514:
                Timber.e("%s MSG_XM_CODE_PLAY_VIDEO",TAG);
                break;
            case 1515:
                Timber.e("%s MSG_XM_CODE_RELEASE_AUDIO",TAG);
                releaseAudio();
                break;
            case 1516:
                Timber.e("%s MSG_XM_CODE_STOP_CODEC",TAG);
                stopCodec();
                break;
            case 1517:
                Timber.e("%s MSG_XM_CODE_START_PLAY",TAG);
                getCodecInstance().play();
                break;
            case 1518:
                Timber.e("%s MSG_XM_CODE_AUDIOSTREAM:"+getCodecInstance().isEnableAudio(),TAG);
                // Once the device has confirmed audio, this only toggles local playback and
                // replies 1605 or 1606 at once. Otherwise it asks the device for audio, and the
                // 1606 reply comes later from onStartAudioStreamProcResult.
                if(isAudioStart>=0){
                    if(getCodecInstance().isEnableAudio()){
                        getCodecInstance().enableAudio(false);
                        LockMessageRes lockMessageRes1 = new LockMessageRes();
                        lockMessageRes1.setMessageItemCode(1605);
                        pushMessage(lockMessageRes1);
                    }else{
                        getCodecInstance().enableAudio(true);
                        LockMessageRes lockMessageRes1 = new LockMessageRes();
                        lockMessageRes1.setMessageItemCode(1606);
                        pushMessage(lockMessageRes1);
                    }
                }else{
                    startAudioStream();
                }
                break;
            case 1519:
                Timber.e("%s MSG_XM_CODE_VIDEO",TAG);
                if(getCodecInstance().isTalkback()){
                    stopTalkback();
                }else{
                    startTalkback();
                }
                break;
            case 1520:
                // The 1609 or 1610 reply is sent at once. The recording callbacks post 139 and 140
                // separately, once the codec has actually started or finished.
                if(isStartPackaged){
                    stopRecordMp4();
                    LockMessageRes lockMessageRes1 = new LockMessageRes();
                    lockMessageRes1.setMessageItemCode(1610);
                    pushMessage(lockMessageRes1);
                }else{
                    startRecordMp4("");
                    LockMessageRes lockMessageRes1 = new LockMessageRes();
                    lockMessageRes1.setMessageItemCode(1609);
                    pushMessage(lockMessageRes1);
                }
                break;
            case 1521:
                // Schedules a full disconnect 14000 ms later and stops talkback, audio, recording
                // and video now. The P2P connection stays open, so a 1500 or 1502 within the
                // window can reuse it.
                mHandler.sendEmptyMessageDelayed(MSG_STOP_VOIDE_OUT_TIEW, 1000 * 14);
                if( getCodecInstance().isTalkback()){
                    stopTalkback();
                }
                if(getCodecInstance().isEnableAudio()){
                    //关闭音频
                    stopAudioStream();
                }
                stopRecordMp4();
                stopVideoStream();
                break;
            case 1522:
                Timber.e("%s MSG_XM_CODE_AUDIO_PLAY",TAG);
                if(!getCodecInstance().isEnableAudio()){
                    getCodecInstance().enableAudio(true);
                }
                break;
            case 1523:
                Timber.e("%s MSG_XM_PLAY_DEVICE_RECORDVIDEO",TAG);
                playDeviceRecordVideo(videoPlayMessage.getFileDate(),videoPlayMessage.getFileName());//开启回放
            break;
            case 1618:
                // Stops media and the codec but leaves the P2P connection and connection state as
                // they are.
                stopAudioStream();
                stopRecordMp4();
                stopVideoStream();
                stopCodec();
                break;
            case 1619:
                initListener();
                break;
            default:
                break;
        }
    }
    /**
     * Every status reply shares type 0, result 200 and code 147; only the item code the caller set
     * tells them apart. For example, onConnectFail sends item 1603.
     */
    private void pushMessage(LockMessageRes lockMessageRes){
        Timber.e("%ssend " + lockMessageRes.getMessageItemCode(),TAG);
        lockMessageRes.setMessgaeType(0);
        lockMessageRes.setResultCode(200);
        lockMessageRes.setMessageCode(147);
        EventBus.getDefault().post(lockMessageRes);
    }
    /**
     * The order matters. stopConnect nulls currentDid and stopCodec ends any recording before the
     * flags reset. Nulling connectThread makes the identity check in connectDevice fail, so a
     * connect still in flight cannot write mConnectState afterwards. postVideoDisState is sent
     * only when a thread existed.
     */
    private void onClearConnnected(){
        PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(8);
        stopConnect();
        stopCodec();
        mConnectState = -1;
        mVideoPlayState = -1;
        isAudioStart=-1;
        isStartPackaged=false;
        if(connectThread!=null){
            // interrupt only sets the thread's flag; whether startConnectDevice reacts to it is up
            // to that call.
            connectThread.interrupt();
            connectThread=null;
            PlayVideoServiceUtil.getPlayVideoServiceUtil().postVideoDisState();
        }
        if(connectThread==null){
            Timber.e("connectThread=null");
        }else{
            Timber.e("connectThread!=null");
        }
    }
    private void onP2PSuccess(){
        Timber.e(TAG+" P2PSuccess");
        LockMessageRes lockMessageRes1 = new LockMessageRes();
        lockMessageRes1.setMessageItemCode(1600);
        pushMessage(lockMessageRes1);
    }
    private void onConnectedOk(){
        Timber.e(TAG+" ConnectedO");
        PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(18);
        LockMessageRes lockMessageRes1 = new LockMessageRes();
        lockMessageRes1.setMessageItemCode(1601);
        pushMessage(lockMessageRes1);
    }
    private void onConnectFail(){
        Timber.e(TAG+" ConnectFail");
        LockMessageRes lockMessageRes1 = new LockMessageRes();
        lockMessageRes1.setMessageItemCode(1603);
        pushMessage(lockMessageRes1);
    }
    /**
     * Bound to the main looper, so the delayed disconnect runs on the same thread as the EventBus
     * commands.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_STOP_VOIDE_OUT_TIEW:
                    //关闭播放
                    Timber.e("%s MSG_STOP_VOIDE_OUT_TIEW",TAG);
                    PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(15,1);
                    stopVideoStream();
                    stopAudioStream();
                    onClearConnnected();
                    break;
                default:
                    break;
            }
        }
    };
    public Bitmap getBitmap() {
        return bitmap;
    }
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    public void setActivity(Activity currActivity) {
        mCurrActivity = currActivity;
    }
    /**
     * An explicitly set activity wins. Otherwise the top activity of LockAppManager is used if its
     * stack is not empty, else null is returned, and callers skip gallery work on null.
     */
    public Activity getActivity() {
        if (mCurrActivity == null && LockAppManager.getAppManager().getActivitySize() > 0) {
            return LockAppManager.getAppManager().currentActivity();
        }
        return mCurrActivity;
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    //拉摄像头流
    public void startVideoStream() {
        Timber.e("%s startVideoStream)",TAG);
        //拉视频流
        getXmStreamComCtrl().startVideoStream();
    }
    public void stopVideoStream() {
        //关闭视频流
        getXmStreamComCtrl().stopVideoStream();
        // Video frames stop arriving once the stream is closed, so an active MP4 recording is
        // finished here too.
        if(getCodecInstance().isRecord()){
            getCodecInstance().stopRecordToMP4();
        }
    }
    public boolean isEnableAudio() {
        Timber.e(TAG+" isEnableAudio");
       return getCodecInstance().isEnableAudio();
    }
    public  void startAudioStream() {
        Timber.e("%s startAudioStream2",TAG);
        // Local playback is switched on only when the request returns 0 or more. isAudioStart
        // changes only when the device's answer arrives.
        int ret=getXmStreamComCtrl().startAudioStream();
        if(ret>=0){
            if(!getCodecInstance().isEnableAudio()){
                Timber.e("%s startAudioStream2 true",TAG);
                getCodecInstance().enableAudio(true);
            }
        }}
    public void stopAudioStream() {
        Timber.e("%s stopAudioStream1",TAG);
        //关闭音频流
        getXmStreamComCtrl().stopAudioStream();
        // Local playback is switched off whatever the stop request returns.
        getCodecInstance().enableAudio(false);
    }

    //双向语音会话
    public void startTalkback() {
        Timber.e("%s startTalkback",TAG);
        getXmStreamComCtrl().startTalkback();
        // The codec's talkback flag is set here at once, and again in onStartTalkbackProcResult
        // when the device confirms.
        getCodecInstance().talkback(true);
    }
    public void stopTalkback() {
        Timber.e("%s stopTalkback",TAG);
        getXmStreamComCtrl().stopTalkback();
        getCodecInstance().talkback(false);
    }
    /**
     * Two separate requests: a file written to the DCIM directory for the stored channel, and an
     * RGB copy that comes back through onLastFrameRgbData. The return value is always 0.
     */
    public int manualSnapshot() {
        Timber.e("%s manualSnapshot",TAG);
        //保存图片路径到指定文件夹
        getCodecInstance().SnapImageFile(getDCIM(), paramConnectDev.getChannel());
        //获取图片数据
        getCodecInstance().snapImageRgb();
        return 0;
    }
    /**
     * 得到当前的DCIM目录
     */
    public String getDCIM(){
        return VideoFilePathUtil.getDCIM(getApplicationContext());
    }
    public void startRecordMp4(String savePath)  {
        Timber.e("%s startRecordMp4",TAG);
        // An empty path becomes DCIM + current SN + current millis + ".mp4". The activity supplies
        // the context when present, otherwise the XmManager context. A given path containing
        // XM_VOIDE_HEAD marks isXMOperation 0 so that onStopPackaged can treat it specially.
        if (TextUtils.isEmpty(savePath)) {
            if(getActivity()==null){
                    savePath = VideoFilePathUtil.getDCIM(XmManager.getInstance().getContext()) +
                            DeviceStateManage.getInstance().getmCurrSn() + System.currentTimeMillis() + ".mp4";
            }else{
                savePath = VideoFilePathUtil.getDCIM(getActivity()) +
                        DeviceStateManage.getInstance().getmCurrSn() + System.currentTimeMillis() + ".mp4";
            }
        }else{
           if(savePath.indexOf(Constant.XM_VOIDE_HEAD) > -1){
                isXMOperation=0;
           }
        }
        Timber.e("record path:" + savePath);
        // 0 x 0 keeps the size the decoder reported; the screen's size is not the video's.
        getCodecInstance().startRecordToMP4(savePath, 0, 0, 1080, 90);
    }

    public void stopRecordMp4() {
        Timber.e("%s stopRecordMp4",TAG);
        // Stopping only when a recording is active keeps repeated stops, such as 1521 followed by
        // 1618, from calling stopRecordToMP4 twice.
        if(getCodecInstance().isRecord()){
            getCodecInstance().stopRecordToMP4();
        }
    }

    /**
     * Rotates by 90 degrees, creates only the last level of the DCIM directory with mkdir, and
     * writes fileName_millis.JPG at quality 100. Write errors are only printed, and the media scan
     * broadcast for the directory is sent either way.
     */
    private void saveImageToGallery(Bitmap bmp,Activity context,String fileName) {
        Timber.e("%s saveImageToGallery",TAG);
        if (bmp == null) {
            return;
        }
        //打开纵向图片转换
        bmp = adjustPhotoRotation(bmp, 90);
        // 首先保存图片
        File appDir = new File(getDCIM());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        fileName = fileName +"_"+ System.currentTimeMillis()+ ".JPG";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+getDCIM())));
    }
    /**图片角度旋转**/
    public static Bitmap adjustPhotoRotation(Bitmap bm, int rotationDegree) {
        Timber.e("%s adjustPhotoRotation",TAG);
        Matrix matrix = new Matrix();
        matrix.setRotate(rotationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {
            return null;
        }
        return bitmap;
    }

    /**
     * 请求设备上录像列表
     */
    public int searchRecordFileList(int fileOffset, String fileDate,int channelId) {
        Timber.e("%s searchRecordFileList",TAG);
        channelId=0;
        return getXmStreamComCtrl().searchRecordFileList(0, "20210511", channelId);
    }
    /**
     * 播放设备上的某一条录像
     * @param fileDate 20190225
     * @param FileName 20190225090628
     * @return
     */
    public int playDeviceRecordVideo(String fileDate, String FileName) {
        Timber.e("%s playDeviceRecordVideo",TAG);

        // The date and name are passed through as they are, with both trailing arguments 0; the
        // device's answer is only logged in onPlayDeviceRecordVideoProcResult.
        return getXmStreamComCtrl().playDeviceRecordVideo(fileDate, FileName, 0, 0);
    }

    /*************************************************************************
     *******************************底层回调代码*****************************
     *************************************************************************/
    StreamListener streamListener = new StreamListener() {
        // time, total and size form a rolling one-second window for the frame-rate log in
        // onVideoDataAVStreamHeader.
        private long time = 0;
        private long total = 0;//一秒钟帧率
        private long size = 0;//一秒钟大小

        @Override
        public void onConnectfailed(int errCode) {
            Timber.e("%s device connected p2p err："+errCode,TAG);
            // Every error tears the connection down with state 15 and 2. -13 and -12 reply 1611,
            // 114 replies 1612, and any other code also sets state 6 with the code and replies
            // 1615. The code is sent along in the reply.
            if (errCode == -13  || errCode == -12) {
                PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(15,2);
                onClearConnnected();
                LockMessageRes lockMessageRes1 = new LockMessageRes();
                lockMessageRes1.setMessageItemCode(1611);
                lockMessageRes1.setErrCode(errCode);
                pushMessage(lockMessageRes1);
            }else if(errCode == 114){
                PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(15,2);
                onClearConnnected();
                LockMessageRes lockMessageRes1 = new LockMessageRes();
                lockMessageRes1.setMessageItemCode(1612);
                lockMessageRes1.setErrCode(errCode);
                pushMessage(lockMessageRes1);
            }
            else{
                PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(6,errCode);
                PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(15,2);
                onClearConnnected();
                LockMessageRes lockMessageRes1 = new LockMessageRes();
                lockMessageRes1.setMessageItemCode(1615);
                lockMessageRes1.setErrCode(errCode);
                pushMessage(lockMessageRes1);
            }

        }
        @Override
        public void onMqttCtrlProResult(JSONObject jsonObject) {
            super.onMqttCtrlProResult(jsonObject);
            Timber.e(TAG+" device connected p2p MqttCtrlProResul："+jsonObject.toString());

        }
        @Override
        public void onManualSnapshotProcResult(JSONObject jsonObject) {
            super.onManualSnapshotProcResult(jsonObject);
            Timber.e(TAG+" device connected p2p SnapshotProcResult 截图:"+jsonObject.toString());

        }

        @Override
        public void onManualRecordVideoProcResult(JSONObject jsonObject) {
            super.onManualRecordVideoProcResult(jsonObject);
            Timber.e(TAG+" device connected p2p VideoProcResult 录屏:"+jsonObject.toString());

        }

        @Override
        public void onPlayDeviceRecordVideoProcResult(JSONObject jsonObject) {
            super.onPlayDeviceRecordVideoProcResult(jsonObject);
            Timber.e(TAG+" device connected p2p RecordVideoProcResult:"+jsonObject.toString());
        }
        @Override
        public void onSearchRecordFileListProcResult(JSONObject jsonObject) {
            super.onSearchRecordFileListProcResult(jsonObject);
            Timber.e(TAG+" device connected p2p SearchRecordFile:"+jsonObject.toString());
        }
        @Override
        public void onRebootDeviceProcResult(JSONObject jsonObject) {
            Timber.e(TAG+" device connected p2p RebootDeviceProcResult:"+jsonObject.toString());
            sendP2PResult(jsonObject, "reboot_device");

        }
        @Override
        public void onGetDeviceInformationProcResult(JSONObject jsonObject) {
            Timber.e(TAG+" onGetDeviceInformationProcResult:"+jsonObject.toString());
            if(jsonObject !=null){
                // optString returns "" for a missing key, so a missing signal field posts nothing.
                // Otherwise LockMessage 148 carries the SN and the signal, and the value is stored
                // as the rssi.
                String width = jsonObject.optString("signal");
                if(!"".equals(width)&&width!=null){
                    LockMessage lockMessage = new LockMessage();
                    lockMessage.setMessageType(0);
                    lockMessage.setMessageCode(148);
                    lockMessage.setSn(DeviceStateManage.getInstance().getmCurrSn());
                    lockMessage.setWfvWifiSignal(width);
                    EventBus.getDefault().post(lockMessage);
                    PlayVideoServiceUtil.getPlayVideoServiceUtil().setRssi(width);
                }
            }

        }
        @Override
        public void onStartAudioStreamProcResult(JSONObject jsonObject) {
            Timber.e(TAG+" device connected p2p StartAudioStreamProcResult:" + jsonObject.toString());
            //打开音频
            if(jsonObject!=null&&"ok".equals(jsonObject.optString("result"))){
                isAudioStart=1;
                LockMessageRes lockMessageRes1 = new LockMessageRes();
                lockMessageRes1.setMessageItemCode(1606);
                pushMessage(lockMessageRes1);
            }
       }

        @Override
        public void onStopAudioStreamProcResult(JSONObject jsonObject) {
           super.onStopAudioStreamProcResult(jsonObject);
           Timber.e(TAG+" device connected p2p StopAudioStreamProcResult:" + jsonObject.toString());
           if(jsonObject!=null&&"ok".equals(jsonObject.optString("result"))){
               //关闭音频
               isAudioStart=-1;
               LockMessageRes lockMessageRes1 = new LockMessageRes();
               lockMessageRes1.setMessageItemCode(1605);
               pushMessage(lockMessageRes1);
           }
       }
        @Override
        public void onStartTalkbackProcResult(JSONObject jsonObject) {
           super.onStartTalkbackProcResult(jsonObject);
           Timber.e(TAG+" device connected p2p StartTalkbackProcResult:" + jsonObject.toString());
           if(jsonObject!=null&&"ok".equals(jsonObject.optString("result"))){
               PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(9,1);
               PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(10);
               getCodecInstance().talkback(true);
               LockMessageRes lockMessageRes1 = new LockMessageRes();
               lockMessageRes1.setMessageItemCode(1607);
               pushMessage(lockMessageRes1);
           }
       }
        @Override
        public void onStopTalkbackProcResult(JSONObject jsonObject) {
           super.onStopTalkbackProcResult(jsonObject);
           Timber.e(TAG+" device connected p2p StopTalkbackProcResult:" + jsonObject.toString());
           if(jsonObject!=null&&"ok".equals(jsonObject.optString("result"))){
               PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(11);
               getCodecInstance().talkback(false);
               LockMessageRes lockMessageRes1 = new LockMessageRes();
               lockMessageRes1.setMessageItemCode(1608);
               pushMessage(lockMessageRes1);
           }
       }
        @Override
        public void onStartVideoStreamProcResult(JSONObject jsonObject) {
            super.onStartVideoStreamProcResult(jsonObject);
            Timber.e(TAG+" device connected p2p StartVideoStreamProcResul:" + jsonObject.toString());
            //视频流正常,打开音频流
            PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(7);
            // Video counts as playing whatever the result field says. Device audio is requested
            // only if local playback is off, and onP2PSuccess replies 1600.
            mVideoPlayState = 1;
            if (!isEnableAudio()) {
                getXmStreamComCtrl().startAudioStream();
            }
            onP2PSuccess();
        }

        @Override
        public void onSetSpotlightProcResult(JSONObject jsonObject) {
            super.onSetSpotlightProcResult(jsonObject);
            Timber.e(TAG+" device connected p2p onSetSpotlightProcResult:" + jsonObject.toString());
        }

        @Override
        public void onSetIRModeProcResult(JSONObject jsonObject) {
            super.onSetIRModeProcResult(jsonObject);
            Timber.e(TAG+" device connected p2p SetIRModeProcResult:" + jsonObject.toString());
        }

        @Override
        public void onStopVideoStreamProcResult(JSONObject jsonObject) {
            super.onStopVideoStreamProcResult(jsonObject);
            Timber.e(TAG+" device connected p2p SetIRModeProcResult:" + jsonObject.toString());
            // Clearing the play state makes a later 1500 for the same device reply 1602 instead of
            // 1617.
            mVideoPlayState=-1;
        }
        @Override
        public void onStartConnect(JSONObject result) {
            Timber.e(TAG+" device connected p2p nStartConnect:" + result.toString());
            try {
                sendP2PResult(result,"START_CONNECT");
                // "ok" replies 1602. A failure with errno 114 tears down and replies 1612. Other
                // failures are only logged by sendP2PResult.
                if (result.optString("result").equals("ok")) {
                    Timber.e(TAG+" ConnectSuccess");
                    LockMessageRes lockMessageRes1 = new LockMessageRes();
                    lockMessageRes1.setMessageItemCode(1602);
                    pushMessage(lockMessageRes1);
                } else if (result.optString("result").equals("failed")
                        && (result.optInt("errno") == 114)) {
                    PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(15,2);
                    onClearConnnected();
                    LockMessageRes lockMessageRes1 = new LockMessageRes();
                    lockMessageRes1.setMessageItemCode(1612);
                    pushMessage(lockMessageRes1);
                }
              } catch (Exception e) {
                e.printStackTrace();
            }

        }
        /**
         * 音频解码数据流
         * @param data
         * @param size
         * @param steamHeader
         */
        @Override
        public void onAudioDataAVStreamHeader(byte[] data, int size, AVStreamHeader steamHeader) {
            Timber.e("%s device connected p2p onAudioDataAVStreamHeader",TAG);
            FrameAV frameAV = new FrameAV();
            // Model 18 maps to frame type 1 and model 16 to frame type 0; any other model keeps
            // FrameAV's default type.
            if (steamHeader.m_VideoFrameModel == 18) {
                frameAV.setFrameType(1);
            } else if(steamHeader.m_VideoFrameModel == 16){
                frameAV.setFrameType(0);
            }
            frameAV.setFrameData(data);
            frameAV.setFrameTimeStamp(steamHeader.m_TimeStamp);
            getCodecInstance().InputMediaAudio(frameAV);
        }
        @Override
        public void onNotifyGateWayNewVersionProcResult(JSONObject jsonObject) {
            Timber.e(TAG+" device connected p2p GateWayNewVersionProcResult:" + jsonObject.toString());
            sendP2PResult(jsonObject, "gateway_update");
        }
        @Override
        public void onPushCmdRet(int pushCmd, JSONObject result) {
            // Push 100 does nothing here. For 101, isXMOperation must become 1 before
            // stopRecordMp4, because the onStopPackaged callback reads it to decide on the media
            // scan and the 140 event. After that the stream, recording and codec stop and 1614 is
            // sent.
            if (pushCmd == 100) {
            } else if (pushCmd == 101) {//关闭直播流
                if(isXMOperation==0){
                    isXMOperation=1;
                }
                stopVideoStream();
                stopRecordMp4();
                stopCodec();
                LockMessageRes lockMessageRes1 = new LockMessageRes();
                lockMessageRes1.setMessageItemCode(1614);
                pushMessage(lockMessageRes1);
            }
            Timber.e(TAG+" device connected p2p onPushCmdRet--->:"+pushCmd+";;;;"+result.toString());
            try {
                // push_cmd is added only to the local result object, which is not passed on after
                // this.
                result.put("push_cmd",pushCmd);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * 视频解码数据流
         * @param data
         * @param size
         * @param avStreamHeader
         */
        @Override
        public void onVideoDataAVStreamHeader(byte[] data, int size, AVStreamHeader avStreamHeader) {
            Timber.e("%s device connected p2p onVideoDataAVStreamHeader-->:",TAG);
            // The window starts at the first frame's timestamp. It counts frames and bytes and
            // logs once the timestamp has advanced 1000 or more past the start, then resets. For
            // example, 15 frames of 61440 bytes in total log "15 , 60 KB/S", since the byte count
            // is divided by 1024 with integer division.
            if(time==0){
                time=avStreamHeader.m_TimeStamp;
            }
            total++;
            this.size+=data.length;
            if(avStreamHeader.m_TimeStamp-time>=1000){
                Timber.e(TAG+" device connected p2p onVideoDataAVStreamHeader-->:"
                +String.format("frame num --> %s , %s KB/S", total , this.size/1024));
                total =0;
                this.size=0;
                time=avStreamHeader.m_TimeStamp;
            }

            H264Frame h264Frame = new H264Frame();
            h264Frame.setH264(data);
            h264Frame.setSize(data.length);
            // The frame rate is fixed at 15, not taken from the header.
            h264Frame.setFrameRate(15);
            h264Frame.setFrameModel(avStreamHeader.m_FrameType);
            h264Frame.setDataType(avStreamHeader.m_VideoType);
            h264Frame.setFrameTimeStamp(avStreamHeader.m_TimeStamp);
            getCodecInstance().InputMediaH264(h264Frame);
        }
    };

    /**
     * Removes "Android/media/<package>" from the first external media directory to reach the
     * storage root, then appends DCIM/DoorVideo/ and creates it. For example,
     * /storage/emulated/0/Android/media/pkg becomes /storage/emulated/0/DCIM/DoorVideo/. It
     * returns "" when storage is not mounted.
     */
    public static String getRecordPath(Context context) {
        if (Environment.getExternalStorageState().equals("mounted")) {
            String path = context.getExternalMediaDirs()[0].toString()
                    .replace("Android/media/" + context.getPackageName(), "") + "DCIM/DoorVideo/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            return path;
        }
        return "";
    }

    /**
     * Runs connectDevice off the main thread. connectDevice compares this thread with
     * connectThread to find out whether it was superseded.
     */
    class ConnectThread extends Thread {
        private VideoDeviceInfo paramDeviceInfo;

        public ConnectThread(VideoDeviceInfo paramDeviceInfo) {
            this.paramDeviceInfo = paramDeviceInfo;
        }
        @Override
        public void run() {
            connectDevice(this.paramDeviceInfo);
        }
    }
    /**
     * Lets bound clients call the public methods, such as setSurfaceView and setActivity, on this
     * service directly.
     */
    public class lockBinder extends Binder {

        public XMVideoPlayService getService() {
            return XMVideoPlayService.this;
        }
    }

    /**
     * Only logs. getString and getInt throw JSONException when a key is missing, so a reply
     * without "result", or a non-ok reply without "errno", falls into the catch.
     */
    public void sendP2PResult(JSONObject jsonObject, String p2p_success) {
        Timber.e(TAG+" sendP2PResult");
        try {
            if (jsonObject.getString("result").equals("ok")) {
                Timber.e(p2p_success,jsonObject.toString());
                Timber.e("----->code");

            } else if (jsonObject.getInt("errno") == 116) {
                Timber.e("err 116");

            } else {
                Timber.e("ERROR_MESSAGE:" + jsonObject.toString());
            }
        } catch (JSONException e) {
            Timber.e("----->BUS_ERROR_MESSAGE:" + jsonObject.toString());
        }
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        Timber.e(TAG+" setSurfaceView");
        getCodecInstance().setSurfaceView(surfaceView);
    }
    public void setRotate(int mRotate) {
        Timber.e(TAG+" setRotate");
        if(codecInstance!=null){
            getCodecInstance().setRotate(90);
        }
    }
    //+++++++++++++++++++++++底层操作++++++++++++++++++++++++++++++++++
    public void stopCodec() {
        Timber.e(TAG+" stopCodec");
        if(getCodecInstance().isRecord()){
            getCodecInstance().stopRecordToMP4();
        }
        getCodecInstance().stop();
        releaseAudio();
        isStartPackaged=false;
    }

    public void stopConnect() {
        Timber.e(TAG+" stopConnect");
        Timber.e("connectDevice -----> stopConnect");
        // currentDid becomes null, which command 1500 reads as not connected.
        getXmStreamComCtrl().stopConnectDevice();
        currentDid=null;
    }
    private void onStartConnectP2P(VideoDeviceInfo videoDeviceInfo){
        // Only one connect thread at a time. A second request is dropped while the thread still
        // runs, until onClearConnnected interrupts the thread and sets it to null.
        if(connectThread==null||!connectThread.isAlive()){
            connectThread = new ConnectThread(videoDeviceInfo);
            connectThread.start();
        }
    }
    /**
     * P2P连接设备
     */
    public int connectDevice(VideoDeviceInfo deviceInfo) {
        XMLog.DEBUG = true;
        Timber.e(TAG+" connectDevice()");
        ParamConnectDev paramDev = new ParamConnectDev();
        paramDev.setChannel(deviceInfo.getCameraChannel());
        Timber.e(TAG+" device connected info:" + deviceInfo.toString());
        paramDev.setDid(deviceInfo.getDeviceDid());
        PlayVideoServiceUtil.getPlayVideoServiceUtil().setVideoDid(deviceInfo.getDeviceDid());
        paramDev.setUserName(deviceInfo.getDeviceSn());
        paramDev.setPassword(deviceInfo.getP2pPassword());
        paramDev.setSn(deviceInfo.getDeviceSn());
        paramDev.setUserId("userId");
        //初始化连接模式及参数
        ParamConnectP2P paramP2p = new ParamConnectP2P();
        paramP2p.setUdpPort(0);
        paramP2p.setConnectMode((byte) 0x7e);
        paramP2p.setSkipUDP(0);
        paramP2p.setServiceString(deviceInfo.getServiceString());
        // The listener must be attached before startConnectDevice, or the onStartConnect and early
        // error callbacks would be lost.
        getXmStreamComCtrl().setStreamListener(streamListener);
        AudioFrame audioFrame = new AudioFrame();
        audioFrame.setFrameType(3);
        audioFrame.setSampRate(8000);
        getCodecInstance().setAudioFrame(audioFrame);
        getCodecInstance().play();
        PlayVideoServiceUtil.getPlayVideoServiceUtil().setSdkVersion(getCodecInstance().getVersion());
        PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(2);

        Timber.e(TAG+" device connected p2p info:" + paramP2p.toString());
        int state = getXmStreamComCtrl().startConnectDevice(paramDev, paramP2p);
        // A teardown (onClearConnnected) while this ran has cleared the state; it stays cleared.
        if (Thread.currentThread() != connectThread) {
            return state;
        }
        mConnectState = state;
        Timber.e(TAG+" device connected p2p state:" + mConnectState);
        //检查连接返回结果
        //该接口返回 <0 表示连接有问题
        if(mConnectState<0){
            currentDid=null;
            onConnectFail();
            PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(5,0);
            PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(6,mConnectState);
        }else{
            PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(17);
            PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(5,1);
            PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(6,mConnectState);
            sessionStatus();
        }
        paramConnectDev=paramDev;
        currentDid=deviceInfo.getDeviceDid();
        Timber.e(TAG+" device connected set videoPack");

        return mConnectState;
    }

    /**
     * Reads the session of the current connection. When none is available it returns without
     * changing connectType. Otherwise it stores the mode and sets state 14 to 1 for mode 0, else
     * to 2.
     */
    private void sessionStatus() {
        Timber.e(TAG+" sessionStatus");
        /**
         * 获取信令连接的具体信息
         */
        P2PInfo p2PInfo = getXmStreamComCtrl().getSessionInfo();
        if (p2PInfo == null) {
            /**
             * 没有连接信息
             */
            Timber.e("----->连接信息=NULL");
            return;
        }
        /**
         * 连接模式
         */
        connectType =p2PInfo.getMode();
        Timber.e("p2p----->Mode=" + p2PInfo.getMode());
        /**
         * 本地IP
         */
        Timber.e("p2p----->MyLocal IP=" + p2PInfo.getLocalAddress());
        /**
         * 广域网IP
         */
        Timber.e("p2p----->MyWan IP=" + p2PInfo.getWanAddress());
        /**
         * 远程IP
         */
        Timber.e("p2p----->Remote IP=" + p2PInfo.getRemoteAddress());

        /**
         * 远程PORT
         */
        Timber.e("p2p----->Remote Port =" + p2PInfo.getRemoteAddressPort());

        if (p2PInfo.getMode() == 0) {
            Timber.e("P2P---->");
            PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(14,1);
        } else {
            Timber.e("Relay---->");
            PlayVideoServiceUtil.getPlayVideoServiceUtil().updateState(14,2);
        }
    }


    public void playVideo() {
        Timber.e("%s playVideo",TAG);
        //开启解码播放
        getCodecInstance().play();
    }

    private void releaseAudio() {
        Timber.e("%s releaseAudio",TAG);
        // Called by stopCodec, so each codec stop or teardown also releases the codec's audio.
        getCodecInstance().releaseAudio();
    }


}
