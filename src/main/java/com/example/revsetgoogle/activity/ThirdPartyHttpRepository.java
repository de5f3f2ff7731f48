/*
 * Keeps one process-wide repository that passes each third-party link request straight to a
 * ThirdPartyHttpDataSource: Google Assistant binding, PIN-needed get and set, link query and
 * removal, Alexa URLs and the Alexa skill call. Every method returns the data source's Observable
 * unchanged. Subscribing, threading and handling errors are left to callers such as the view
 * models below. Only the data source passed on the first getInstance call is ever used.
 */
package com.example.revsetgoogle.activity;

import com.example.revbaseview.base.BaseModel;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.request.AlexaAppUrlAndWebUrlReq;
import com.example.servicedata.manager.http.request.AlexaSkillBeanReq;
import com.example.servicedata.manager.http.request.BindGoogleBeanReq;
import com.example.servicedata.manager.http.request.DelThirdLinkedBeanReq;
import com.example.servicedata.manager.http.request.GetPinNeededBeanReq;
import com.example.servicedata.manager.http.request.GetThirdLinkedBeanReq;
import com.example.servicedata.manager.http.request.SetPinNeededBeanReq;
import com.example.servicedata.manager.http.respone.AlexaAppUrlAndWebUrlBeanRsp;
import com.example.servicedata.manager.http.respone.GetPinNeededBeanRsp;
import com.example.servicedata.manager.http.respone.SetPinNeededBeanRsp;
import com.example.servicedata.manager.http.respone.ThirdLinkedBeanRsp;

import io.reactivex.Observable;

public class ThirdPartyHttpRepository extends BaseModel implements ThirdPartyHttpDataSource {
    /**
     * volatile is required for double-checked locking, so another thread never sees a reference to
     * a half-built instance.
     */
    private volatile static ThirdPartyHttpRepository INSTANCE = null;
    private final ThirdPartyHttpDataSource mHttpDataSource;

    private ThirdPartyHttpRepository(ThirdPartyHttpDataSource httpDataSource) {
        mHttpDataSource = httpDataSource;
    }

    /**
     * After the first call the argument is ignored, so a later caller cannot swap in a different
     * data source.
     */
    public static ThirdPartyHttpRepository getInstance(ThirdPartyHttpDataSource httpDataSource) {
        if (INSTANCE == null) {
            synchronized (ThirdPartyHttpRepository.class) {
                // The check is repeated inside the lock so two threads that both passed the outer
                // check cannot each create an instance.
                if (INSTANCE == null) {
                    INSTANCE = new ThirdPartyHttpRepository(httpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<SetPinNeededBeanRsp> bindGoogleAssistant(BindGoogleBeanReq requestBean) {
        // Unlike the other calls, this result type is not wrapped in BaseResponse.
        return mHttpDataSource.bindGoogleAssistant(requestBean);
    }

    @Override
    public Observable<BaseResponse<GetPinNeededBeanRsp>> getPinNeeded(GetPinNeededBeanReq requestBean) {
        return mHttpDataSource.getPinNeeded(requestBean);
    }

    @Override
    public Observable<BaseResponse<Object>> setPinNeeded(SetPinNeededBeanReq requestBean) {
        return mHttpDataSource.setPinNeeded(requestBean);
    }

    @Override
    public Observable<BaseResponse<ThirdLinkedBeanRsp>> delThirdLinked(DelThirdLinkedBeanReq requestBean) {
        return mHttpDataSource.delThirdLinked(requestBean);
    }

    @Override
    public Observable<BaseResponse<ThirdLinkedBeanRsp>> getThirdLinked(GetThirdLinkedBeanReq requestBean) {
        return mHttpDataSource.getThirdLinked(requestBean);

    }

    @Override
    public Observable<BaseResponse<AlexaAppUrlAndWebUrlBeanRsp>> getAppUrlAndWebUrl(AlexaAppUrlAndWebUrlReq requestBean) {
        return mHttpDataSource.getAppUrlAndWebUrl(requestBean);

    }

    @Override
    public Observable<BaseResponse<Object>> alexaSkill(AlexaSkillBeanReq requestBean) {
        return mHttpDataSource.alexaSkill(requestBean);
    }
}
