/*
 * Collects playback statistics for one video session into a shared PostVideoInfoBean and posts
 * them to the server when the session ends. Callers get the shared instance from
 * getPlayVideoServiceUtil and start a session with setEsn, which builds a new bean, a session id
 * and the time zone. They then record stage times with updateState(int) and status values with
 * updateState(int,int). postVideoDisState sends only when the bean has an esn and a positive event
 * type. videoSend closes open intervals, builds a separate bean to post with the user token, and
 * calls clareData on the live bean.
 */
package com.example.revxm.video.videoutil;

import android.text.TextUtils;

import com.example.baserev.util.ZoneUtil;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.PostVideoInfoBean;
import com.example.servicedata.user.UserStateManage;

import timber.log.Timber;

public class PlayVideoServiceUtil {
    public final static int MSG_MESSAGE_ESN = 0;// 设备esn
    public final static int MSG_MESSAGE_EVENTTYPE = 1;// 消息类型
    public final static int MSG_MESSAGE_VIDEOINITTIME = 2;// 播放器初始化时间
    public final static int MSG_MESSAGE_VIDEOSTATE = 5;// 视频状态
    public final static int MSG_MESSAGE_STATECODE = 6;// 错误状态码
    public final static int MSG_MESSAGE_STREAMSTARTTIME = 7;// 接口开始时间
    public final static int MSG_MESSAGE_STREAMENDTIME = 8;//接口结束时间
    public final static int MSG_MESSAGE_ISVOICE = 9;//是否主动对讲
    public final static int MSG_MESSAGE_VOICESTARTTIME = 10;//点击语音按钮时间
    public final static int MSG_MESSAGE_VOICEENDTIME = 11;//结束语音时间
    public final static int MSG_MESSAGE_TIMEZONE = 13;// 时区
    /**
     * Mutable session id, rebuilt by setEsn as the esn followed by the current milliseconds (esn
     * "A1" at 1234 gives "A11234"), and written onto the bean in videoSend.
     */
    public static String MSG_MESSAGE_CONNECT_ID = "";
    public final static int MSG_MESSAGE_VIDEOMODE = 14;// 视频模式
    public final static int MSG_MESSAGE_VIDEOCLOSEMODE = 15;// 关闭模式
    public final static int MSG_MESSAGE_VIDEORECONNECTION = 16;// 是否重连
    public final static int MSG_MESSAGE_VIDEOLINKEDTIME = 17;// 视频连接成功时间(阶段)
    public final static int MSG_MESSAGE_VIDEODECODETIME = 18;// 视频解码时间(阶段)
    public final static int MSG_MESSAGE_VIDEOSHOWTIME = 19;//视频显示时间(阶段)

    /**
     *视频发送请求 单例
     */
    private static PlayVideoServiceUtil playVideoServiceUtil;
    /**
     * The instance is created on the first call and returned on every later one, so all callers
     * share one bean and one session.
     */
    public static PlayVideoServiceUtil getPlayVideoServiceUtil(){
        if (playVideoServiceUtil==null){
            playVideoServiceUtil=new PlayVideoServiceUtil();
        }
        return playVideoServiceUtil;
    }

    /**
     * 视屏请求接口
     */
    private PostVideoInfoBean videoInfoBean;

    /**
     * 初始化
     */
    public void crateVideo(){
        videoInfoBean=new PostVideoInfoBean();
    }

    /**
     * 创建视频请求实体类
     */
    public void setEsn(String esn){
        //sessionid
        MSG_MESSAGE_CONNECT_ID=esn+System.currentTimeMillis();
        // Replacing the bean drops anything set before this call, such as a did, an rssi or an
        // event type, so setEsn has to come first in a session.
        videoInfoBean=new PostVideoInfoBean();
        videoInfoBean.setEsn(esn);
        // The time zone is stored when the session starts, through the one-argument updateState.
        updateState(MSG_MESSAGE_TIMEZONE);
    }

    /**
     * 更新设备
     * @param videoDid
     */
    public void setVideoDid(String videoDid){
        // The bean is created on demand so this setter works before setEsn, but a later setEsn
        // discards the value.
        if (videoInfoBean==null){
            videoInfoBean=new PostVideoInfoBean();
        }
    videoInfoBean.setVideoDid(videoDid);
    }

    public void setSdkVersion(String version){
        if (videoInfoBean==null){
            videoInfoBean=new PostVideoInfoBean();
        }
        videoInfoBean.setSdkVersion(version);
    }

    /**
     * 信号强度
     * @param level
     */
    public void setRssi(String level){
        if (videoInfoBean==null){
            videoInfoBean=new PostVideoInfoBean();
        }
        videoInfoBean.setRssi(level);
    }

    /**
     * 设置时间
     * @param message
     */
    public void updateState(int message){
        if (videoInfoBean==null){
            videoInfoBean=new PostVideoInfoBean();
        }
        switch (message){
            // Resetting the end time to 0 marks the stream as open, which the end-time checks
            // below and in videoSend rely on.
            case MSG_MESSAGE_STREAMSTARTTIME:
                videoInfoBean.setStreamStartTime(ZoneUtil.getZeroTime());
                videoInfoBean.setStreamEndTime(0);
                break;
            case MSG_MESSAGE_STREAMENDTIME:
                // The end time is set only when a start exists (neither 0 nor -1) and no end is
                // set yet (0 or -1), so a second end call keeps the first end time.
                if (videoInfoBean.getStreamStartTime()!=0&&videoInfoBean.getStreamStartTime()!=-1
                        &&(videoInfoBean.getStreamEndTime()==0||videoInfoBean.getStreamEndTime()==-1)){
                    videoInfoBean.setStreamEndTime(ZoneUtil.getZeroTime());
                }

                break;
            case MSG_MESSAGE_VOICESTARTTIME:
                videoInfoBean.setVoiceStartTime(ZoneUtil.getZeroTime());
                break;
            case MSG_MESSAGE_VOICEENDTIME:
                videoInfoBean.setVoiceEndTime(ZoneUtil.getZeroTime());
                break;
            case MSG_MESSAGE_VIDEODECODETIME:
                videoInfoBean.setVideoDecodeTime(ZoneUtil.getZeroTime());
                break;
            case MSG_MESSAGE_VIDEOINITTIME:
                videoInfoBean.setVideoInitTime(ZoneUtil.getZeroTime());
                break;
            case MSG_MESSAGE_VIDEOLINKEDTIME:
                videoInfoBean.setVideoLinkedTime(ZoneUtil.getZeroTime());
                break;
            case MSG_MESSAGE_VIDEOSHOWTIME:
                videoInfoBean.setVideoShowTime(ZoneUtil.getZeroTime());
                break;
            case MSG_MESSAGE_TIMEZONE:
                videoInfoBean.setTimeZone(ZoneUtil.getZone());
                break;
            default:
                // Codes not handled here, including the two-argument codes such as
                // MSG_MESSAGE_VIDEOSTATE, throw instead of being ignored.
                throw new IllegalStateException("Unexpected value: " + message);
        }
    }

    /**
     * 初始化信息状态
     * @param message
     * @param params
     */
    public void updateState(int message,int params){
        // Unlike the one-argument version, this does nothing when no bean exists yet, and unknown
        // codes fall through silently.
        if (videoInfoBean!=null){
            switch (message){
                case MSG_MESSAGE_VIDEOSTATE:
                    videoInfoBean.setVideoState(params);
                    break;
                case MSG_MESSAGE_STATECODE:
                    // The state code is stored as text, so 404 becomes "404".
                    videoInfoBean.setStateCode(params+"");
                    break;
                case MSG_MESSAGE_ISVOICE:
                    videoInfoBean.setIsVoice(params);
                    break;
                case MSG_MESSAGE_VIDEOCLOSEMODE:
                    videoInfoBean.setVideoCloseMode(params);
                    break;
                case MSG_MESSAGE_VIDEOMODE:
                    videoInfoBean.setVideoMode(params);
                    break;
                case MSG_MESSAGE_VIDEORECONNECTION:
                    videoInfoBean.setVideoReconnection(params);
                    break;
            }
        }
    }

    /**
     * 设置视频类型
     * @param params
     */
    public void setEventType(int params){
        if (videoInfoBean==null){
            videoInfoBean=new PostVideoInfoBean();
        }
        videoInfoBean.setEventType(params);
    }

    /**
     * 断开
     */
    public void postVideoDisState(){
        Timber.e("推送：断开时");
        // A disconnect posts only for a started session, so one before setEsn or before a positive
        // setEventType sends nothing.
        if (videoInfoBean!=null&&!TextUtils.isEmpty(videoInfoBean.getEsn())&&videoInfoBean.getEventType()>0){
            videoSend();
        }
    }

    /**
     * 统计请求 过滤请求数据
     */

    private void videoSend(){
        if (videoInfoBean!=null){
            String token= UserStateManage.getInstance().getToken();
            // Without a token the method returns before the session id is written and before the
            // bean is cleared, so the collected values stay for a later send.
            if (TextUtils.isEmpty(token)){
                Timber.e("checkUserToken token is Empty");
                return;
            }
            videoInfoBean.setVideoSession(MSG_MESSAGE_CONNECT_ID);
            // Stream and voice intervals that were started but never ended are closed with the
            // current time, so the posted record carries end times.
            if (videoInfoBean.getStreamStartTime()!=0&&videoInfoBean.getStreamStartTime()!=-1
                    &&(videoInfoBean.getStreamEndTime()==0||videoInfoBean.getStreamEndTime()==-1)){
                videoInfoBean.setStreamEndTime(ZoneUtil.getZeroTime());
            }
            if (videoInfoBean.getVoiceStartTime()!=0&&videoInfoBean.getVoiceStartTime()!=-1
                    &&(videoInfoBean.getVoiceEndTime()==0||videoInfoBean.getVoiceEndTime()==-1)) {
                videoInfoBean.setVoiceEndTime(ZoneUtil.getZeroTime());
            }
            Timber.e("sdddddddddddddd:"+videoInfoBean.toString());
            // The request uses this separate bean, because clareData is called on the live bean
            // right after and before the request is made.
            PostVideoInfoBean stateBean=new PostVideoInfoBean(videoInfoBean);
            videoInfoBean.clareData();
            // Neither the result nor a failure is handled, so a failed post is not retried.
            ObservableDecorator.decorate(HttpRequest.getInstance().postVideoInfo(token,stateBean))
                    .safeSubscribe(new BaseRspObserver<String>() {
                        @Override
                        public void onFailed(int errorCode, String msg) {
                        }

                        @Override
                        public void onSuccess(String result) {
                        }
                    });
        }else {
            Timber.e("video push service is null");
        }
    }
}
