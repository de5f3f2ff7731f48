/*
 * A lazily created singleton that sends two kinds of requests through HttpRequest and
 * ObservableDecorator. getVideoInfo fetches video connection data for a device, replaces the
 * stored DeviceLockVideo row for that device in AppDatabase, and reports the outcome to an
 * optional listener. hitPoint sends one tracking event per call and keeps an event id across calls
 * while the event code stays the same. For APP-UNLOCK-OPER step "1" it arms a six-second
 * main-thread timer, which sends a step "3" timeout event unless step "2" arrives first. The
 * timer, hitPoint and the timeZone field all share the one handler on this instance.
 */
package com.example.servicedata.manager.http.init;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.HitPointBeanReq;
import com.example.servicedata.manager.http.request.VideoInfoBeanReq;
import com.example.servicedata.manager.http.respone.VideoInfoBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.DeviceLockVideo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import timber.log.Timber;

public class HttpReqManagement {
    private static HttpReqManagement outInstance = null;

    /**
     * Each method is called at most through a null check, so callers may pass no listener at all.
     */
    public interface HttpReqManagementRsp {

        void onHttpRsp();

        void onErr();

        void onComplete();

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one stops two racing threads from both creating it.
     */
    public static HttpReqManagement getInstance() {
        if (outInstance == null) {
            synchronized (HttpReqManagement.class) {
                if (outInstance == null) {
                    outInstance = new HttpReqManagement();
                }
            }
        }
        return outInstance;
    }

    /**
     * 获取视频连接参数
     */

    public void getVideoInfo(String esn, HttpReqManagementRsp httpReqManagementRsp, VideoInfoBeanReq videoInfoBeanReq) {

        // Each call reports to the listener it was given.

        Observable<BaseResponse<VideoInfoBeanRsp>> observable = HttpRequest.getInstance()
                .getVideoInfo(esn, videoInfoBeanReq);


        ObservableDecorator.decorate(observable).safeSubscribe(new BaseRspObserver<VideoInfoBeanRsp>() {
            @Override
            public void onComplete() {
                if (httpReqManagementRsp != null) {
                    httpReqManagementRsp.onComplete();
                }
            }

            @Override
            public void onSuccess(VideoInfoBeanRsp videoInfoBeanRsp) {

                // A null response skips storage, but the listener is still told of success below.
                if (videoInfoBeanRsp != null) {

                    DeviceLockVideo videoDao = new DeviceLockVideo();
                    // The stored ESN comes from the response's WifiSN, not the esn argument, and
                    // that value is the key used for the lookup further down.
                    videoDao.setEsn(videoInfoBeanRsp.getWifiSN());
                    videoDao.setVideoDid(videoInfoBeanRsp.getVideoDid());
                    videoDao.setVideoMac(videoInfoBeanRsp.getVideoMac());
                    videoDao.setVideoType(videoInfoBeanRsp.getVideoType());
                    videoDao.setVideoPassword(videoInfoBeanRsp.getVideoPassword());
                    videoDao.setVideoSn(videoInfoBeanRsp.getVideoSn());

                    // Null fields get placeholder strings; videoModel is never copied from the
                    // response, so it takes the placeholder whenever the new entity leaves it
                    // null.
                    if (videoDao.getVideoType() == null) {
                        videoDao.setVideoType("dddd");
                    }

                    if (videoDao.getVideoMac() == null) {
                        videoDao.setVideoMac("ddddd");
                    }

                    if (videoDao.getVideoModel() == null) {
                        videoDao.setVideoModel("ddddd");
                    }


                    Timber.e("HttpReqM ESN:" + videoDao.getEsn());
                    Timber.e("HttpReqM dao:" + videoDao.toString());
                    Timber.e("HttpReqM ret:" + videoInfoBeanRsp.toString());


                    // All stored rows are read only to log them before the write.
                    List<DeviceLockVideo> deviceLockVideoList = AppDatabase.getInstance(UserStateManage.getInstance().getContext()).deviceLockDao().findAllDeviceLockVideo();

                    for (int i = 0; i < deviceLockVideoList.size(); i++) {
                        Timber.e("HttpReqM curr:" + deviceLockVideoList.get(i).toString());

                    }

                    DeviceLockVideo videoDaoOld = AppDatabase.getInstance(UserStateManage.getInstance().getContext()).deviceLockDao().findUserFromESN(videoDao.getEsn());

                    // Replacement is done as delete-then-insert of the single row findUserFromESN
                    // returns for that ESN.
                    if (videoDaoOld == null) {
                        AppDatabase.getInstance(UserStateManage.getInstance().getContext()).deviceLockDao().insert(videoDao);
                        Timber.e("HttpReqM insert");
                    } else {
                        AppDatabase.getInstance(UserStateManage.getInstance().getContext()).deviceLockDao().delete(videoDaoOld);
                        AppDatabase.getInstance(UserStateManage.getInstance().getContext()).deviceLockDao().insert(videoDao);


                        Timber.e("HttpReqM update");
                    }
                }

                if (httpReqManagementRsp != null) {
                    httpReqManagementRsp.onHttpRsp();
                }
            }

            // Failure reports onErr only; onComplete is a separate callback and is not called from
            // here.
            @Override
            public void onFailed(int code, String error) {

                if (httpReqManagementRsp != null) {
                    httpReqManagementRsp.onErr();
                }
            }
        });

    }


    /**
     * Both fields live on the singleton, so the event-id grouping spans calls from every caller.
     */
    private String beforeEventCode = "";
    private String eventID = "";

    /**
     * 门锁埋点接口
     */
    public void hitPoint(String esn, String step, String eventCode, HitPointBeanReq.DataBean.ParamsBean params, String timeZone, boolean isNextEventID) {
        // A fresh id (esn plus current millis, e.g. esn "E1" at 1000 gives "E11000") is made on
        // the first call and whenever the event code changes; otherwise the previous id is reused.
        if (TextUtils.isEmpty(beforeEventCode)) {

            eventID = esn + System.currentTimeMillis();

            beforeEventCode = eventCode;
        } else {
            if (!beforeEventCode.equals(eventCode)) {
                eventID = esn + System.currentTimeMillis();
                beforeEventCode = eventCode;
            }
        }

        // Forces a new id even when the event code is unchanged.
        if (isNextEventID) {
            eventID = esn + System.currentTimeMillis();
        }


        // Each step-1 call queues another what=1 message carrying the esn after 6000 ms, and
        // stores timeZone in the field the handler reads.
        if (eventCode.equals("APP-UNLOCK-OPER") && step.equals("1")) {
            Message message = new Message();
            message.what = 1;
            message.obj = esn;
            this.timeZone = timeZone;
            handler.sendMessageDelayed(message, 6 * 1000);
        }
        // removeMessages(1) drops every pending timeout message, not just the latest.
        if (eventCode.equals("APP-UNLOCK-OPER") && step.equals("2")) {
            handler.removeMessages(1);
        }


        HitPointBeanReq hitPointBeanReq = new HitPointBeanReq();
        HitPointBeanReq.DataBean hitPointBean = new HitPointBeanReq.DataBean();
        hitPointBean.setEsn(esn);
        hitPointBean.setEventCode(eventCode);
        hitPointBean.setEventId(eventID);
        hitPointBean.setStep(step);
        // The event time is the moment of sending, separate from the time embedded in the event
        // id.
        hitPointBean.setTime(String.valueOf(System.currentTimeMillis()));
        hitPointBean.setTimeZone(timeZone);
        hitPointBean.setParams(params);

        List<HitPointBeanReq.DataBean> list = new ArrayList<>();
        list.add(hitPointBean);

        hitPointBeanReq.setData(list);

        // Results are ignored; both callbacks below are empty.
        Observable<BaseResponse<Object>> observable = HttpRequest.getInstance().hitPoint(UserStateManage.getInstance().getToken(), hitPointBeanReq);

        ObservableDecorator.decorate(observable)
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object command) {

                    }

                    @Override
                    public void onFailed(int code, String error) {

                    }
                });
    }


    /**
     * Holds the time zone from the most recent step-1 call, read when the timeout fires.
     */
    private String timeZone = "";

    /**
     * Bound to the main looper, so delayed messages are handled on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {


                hitPointSetLockTimeOut((String) msg.obj, timeZone);
            }

        }
    };

    /***
     * 闭锁超时
     */
    private static void hitPointSetLockTimeOut(String esn, String tp) {

        HitPointBeanReq.DataBean.ParamsBean paramsBeanReq = new HitPointBeanReq.DataBean.ParamsBean();
        paramsBeanReq.setModeCode("LOCK-OPER");
        paramsBeanReq.setResult("timeOut");
        paramsBeanReq.setAction("clickBtnLock");
        // Without a token no timeout event is sent; step "3" uses the same event code, so it keeps
        // the current event id unless the code changed meanwhile, and it does not arm a new timer.
        if (TextUtils.isEmpty(UserStateManage.getInstance().getToken())) {
            return;
        }

        HttpReqManagement.getInstance().hitPoint(esn, "3", "APP-UNLOCK-OPER", paramsBeanReq, tp, false);
    }


}
